/*
 * Maps integer category codes to string keys and to Android string resource ids for a default post
 * intro and post name. getGClassKey turns a code into its key, and any code it has no case for,
 * including 1 to 11, gets "KEY_DEFAULT". getDefaultDesignIntro and getDefaultDesignName take a
 * signed code: the negative of 21 or 32 picks a variant text, and an unmatched code gives 0,
 * meaning no text.
 */
package com.peldeto.hairsalonstyles.utils.constants;

import com.peldeto.hairsalonstyles.R;

public class GClassConstants {
    /**
     * Codes 1 to 11 have no case in any method below, so only their numeric values are used from
     * this class.
     */
    public static final int GCLASS_1_popular_hair = 1;
    public static final int GCLASS_2_Cool_hair = 2;
    public static final int GCLASS_3_Short_hair = 3;
    public static final int GCLASS_4_Long_hair = 4;
    public static final int GCLASS_5_Straight_hair = 5;
    public static final int GCLASS_6_Curly_hair = 6;
    public static final int GCLASS_7_Lovely_hair = 7;
    public static final int GCLASS_8_Rainbow_hair = 8;
    public static final int GCLASS_9_ = 9;
    public static final int GCLASS_10_ = 10;
    public static final int GCLASS_11_ = 11;
    public static final int GCLASS_15_MUGS = 15;
    public static final int GCLASS_20_PHONE_CASE = 20;
    public static final int GCLASS_21_MAGIC_EYE = 21;
    public static final int GCLASS_23_JEWELRY = 23;
    public static final int GCLASS_24_T_SHIRT = 24;
    public static final int GCLASS_28_HAIRSTYLE = 28;
    public static final int GCLASS_29_VOTE = 29;
    public static final int GCLASS_30_HAIRCARE = 30;
    public static final int GCLASS_31_HEADWEAR = 31;
    public static final int GCLASS_32_SWAP_FACE_HAIR = 32;
    public static final int GCLASS_42_ = 42;
    public static final int GCLASS_43_ = 43;

    public static final String KEY_15_MUGS = "KEY_15_MUGS";
    public static final String KEY_20_PHONE_CASE = "KEY_20_PHONE_CASE";
    public static final String KEY_21_MAGIC_EYE = "KEY_21_MAGIC_EYE";
    public static final String KEY_23_JEWELRY = "KEY_23_JEWELRY";
    public static final String KEY_24_T_SHIRT = "KEY_24_T_SHIRT";
    public static final String KEY_28_HAIRSTYLE = "KEY_28_HAIRSTYLE";
    public static final String KEY_29_VOTE = "KEY_29_VOTE";
    public static final String KEY_30_HAIRCARE = "KEY_30_HAIRCARE";
    public static final String KEY_31_HEADWEAR = "KEY_31_HEADWEAR";
    public static final String KEY_32_SWAP_FACE_HAIR = "KEY_32_SWAP_FACE_HAIR";
    public static final String KEY_42 = "KEY_42";
    /**
     * KEY_43 is the same string as KEY_42, so codes 42 and 43 cannot be told apart by key.
     */
    public static final String KEY_43 = KEY_42;

    /**
     * Looks up the key for a code, for example 28 gives "KEY_28_HAIRSTYLE" and 9 gives
     * "KEY_DEFAULT".
     */
    public static String getGClassKey(int gClass) {
        switch (gClass) {
            case GCLASS_15_MUGS:
                return KEY_15_MUGS;

            case GCLASS_20_PHONE_CASE:
                return KEY_20_PHONE_CASE;

            case GCLASS_21_MAGIC_EYE:
                return KEY_21_MAGIC_EYE;

            case GCLASS_23_JEWELRY:
                return KEY_23_JEWELRY;

            case GCLASS_24_T_SHIRT:
                return KEY_24_T_SHIRT;

            case GCLASS_28_HAIRSTYLE:
                return KEY_28_HAIRSTYLE;

            case GCLASS_29_VOTE:
                return KEY_29_VOTE;

            case GCLASS_30_HAIRCARE:
                return KEY_30_HAIRCARE;

            case GCLASS_31_HEADWEAR:
                return KEY_31_HEADWEAR;

            case GCLASS_32_SWAP_FACE_HAIR:
                return KEY_32_SWAP_FACE_HAIR;

            // Codes 42 and 43 fall through to one return, matching the KEY_43 alias above.
            case GCLASS_42_:
            case GCLASS_43_:
                return KEY_42;

            default:
                return "KEY_DEFAULT";
        }
    }

    /**
     * A negated code selects a different text from its positive form: -21 gives
     * post_intro_animation_eyes_21, 21 gives post_intro_common_eyes_21. Only 21, 23, 28, 29 and 32
     * and the negatives of 21 and 32 match.
     */
    public static int getDefaultDesignIntro(int filterType) {
        switch (filterType) {
            // A unary minus on a static final int is still a constant expression, so it is legal
            // as a case label.
            case -GCLASS_32_SWAP_FACE_HAIR:
                return R.string.post_intro_pop_star_hair_32;

            case -GCLASS_21_MAGIC_EYE:
                return R.string.post_intro_animation_eyes_21;

            case GCLASS_23_JEWELRY:
                return R.string.post_intro_fashion_bling_23;

            case GCLASS_21_MAGIC_EYE:
                return R.string.post_intro_common_eyes_21;

            case GCLASS_28_HAIRSTYLE:
                return R.string.post_intro_hair_28;

            case GCLASS_32_SWAP_FACE_HAIR:
                return R.string.post_intro_swap_face_32;

            case GCLASS_29_VOTE:
                return R.string.post_intro_vote_29;

            // 0 stands for no intro text for this type.
            default:
                return 0;
        }
    }

    /**
     * Matches the same codes as getDefaultDesignIntro, but -21 and 21 share one name text while
     * -32 and 32 do not.
     */
    public static int getDefaultDesignName(int filterType) {

        switch (filterType) {
            case -GCLASS_32_SWAP_FACE_HAIR:
                return R.string.post_name_pop_star_hair_32;

            case -GCLASS_21_MAGIC_EYE:
            case GCLASS_21_MAGIC_EYE:
                return R.string.post_name_eyes_21;

            case GCLASS_23_JEWELRY:
                return R.string.post_name_fashion_bling_23;

            case GCLASS_28_HAIRSTYLE:
                return R.string.post_name_hair_28;

            case GCLASS_32_SWAP_FACE_HAIR:
                return R.string.post_name_swap_face_32;

            case GCLASS_29_VOTE:
                return R.string.post_name_vote_29;

            default:
                return 0;

        }
    }

}
