/*
 * Holds static lookup tables of resource ids indexed by a brand row and a model column, plus two
 * methods that pick an image by case type and colour code, and one that turns a chosen brand and
 * model into a rectangle in a caller's view. The tables xy, wh, filters, srcs, backs, models and
 * gclass0 share one jagged shape of seven brand rows holding seven, three, two, one, one, one and
 * one entries, so a single (brand, model) pair indexes all of them. getDefaultPhone and getPhones
 * choose among the soft, rubber and grind tables, while setDestRect scales the xy and wh corners
 * from the 4608 by 6144 source space into a target size. Everything is static and stateless, so
 * the methods can be called in any order.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import com.peldeto.phoneshirtlibrary.R;

/**
 * Every member is static, so callers read the tables and call the methods on the class itself.
 */
public class PhoneModelUtil {
    /**
     * Colour codes passed as the color argument of getPhones. Only PHONE_BLACK, PHONE_WHITE,
     * PHONE_JIN and PHONE_MEI are matched there; PHONE_RED and PHONE_YIN are reached only as the
     * fallbacks of the rubber and grind branches. The six values are distinct, which the switch
     * cases rely on.
     */
    public static final int PHONE_WHITE = 1001;
    public static final int PHONE_BLACK = 1002;
    public static final int PHONE_RED = 1003;
    public static final int PHONE_JIN = 1004;
    public static final int PHONE_MEI = 1005;
    public static final int PHONE_YIN = 1006;

    /**
     * Pixel size of the source artwork in which xy and wh are given; setDestRect divides the
     * target size by these to get its scale, so changing them rescales every rectangle it returns.
     */
    public static final int srcWidth = 4608;
    public static final int srcHeight = 6144;

    /**
     * Top-left corner of each model's rectangle in source pixels, one row per brand and one entry
     * per model. setDestRect reads xy[brand][model] as the left and top edges, so each inner array
     * must be as long as the matching row of wh.
     */
    public static final PointF xy[][] = new PointF[][]{
            new PointF[]{new PointF(840, 786), new PointF(840, 770), new PointF(990, 853), new PointF(1007, 861), new PointF(986, 931)
                    , new PointF(853, 1700), new PointF(853, 1700)},
            new PointF[]{new PointF(814, 778), new PointF(794, 770), new PointF(815, 778)},
            new PointF[]{new PointF(760, 787), new PointF(810, 783)},
            new PointF[]{new PointF(815, 787)},
            new PointF[]{new PointF(815, 787)},
            new PointF[]{new PointF(802, 783)},
            new PointF[]{new PointF(802, 783)},
    };
    /**
     * setDestRect passes these straight into RectF as the right and bottom edges, not as a width
     * and height, so each value must exceed its xy partner. Example: brand 0, model 0 spans 840 to
     * 2800 across and 786 to 4794 down in source pixels, a box 1960 by 4008.
     */
    public static final PointF wh[][] = new PointF[][]{
            new PointF[]{new PointF(2800, 4794), new PointF(2760, 4795), new PointF(2854, 4772), new PointF(2842, 4742), new PointF(2901, 4641)
                    , new PointF(2935, 4782), new PointF(2944, 4782)},
            new PointF[]{new PointF(2653, 4778), new PointF(2718, 4783), new PointF(2650, 4787)},
            new PointF[]{new PointF(2739, 4788), new PointF(2739, 4788)},
            new PointF[]{new PointF(2735, 4797)},
            new PointF[]{new PointF(2700, 4797)},
            new PointF[]{new PointF(2790, 4797)},
            new PointF[]{new PointF(2777, 4838)},
    };
    /**
     * One tag drawable per brand, seven in all, in the same brand order as the rows of the
     * per-brand tables.
     */
    public static int[] brandTags = {R.drawable.ic_phone_type_apple, R.drawable.ic_phone_type_samsung, R.drawable.ic_phone_type_huawei,
            R.drawable.ic_phone_type_one, R.drawable.ic_phone_type_mi, R.drawable.ic_phone_type_meizu, R.drawable.ic_phone_type_goole};
    /**
     * Seven rows of seven drawables with every row identical, so the brand index never changes the
     * result and only the column does.
     */
    public static int[][] types = {
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone5, R.drawable.choose_iphone4
                    , R.drawable.choose_ipadair, R.drawable.choose_ipadmini},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone5, R.drawable.choose_iphone4
                    , R.drawable.choose_ipadair, R.drawable.choose_ipadmini},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone5, R.drawable.choose_iphone4
                    , R.drawable.choose_ipadair, R.drawable.choose_ipadmini},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone5, R.drawable.choose_iphone4
                    , R.drawable.choose_ipadair, R.drawable.choose_ipadmini},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone5, R.drawable.choose_iphone4
                    , R.drawable.choose_ipadair, R.drawable.choose_ipadmini},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone5, R.drawable.choose_iphone4
                    , R.drawable.choose_ipadair, R.drawable.choose_ipadmini},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone5, R.drawable.choose_iphone4
                    , R.drawable.choose_ipadair, R.drawable.choose_ipadmini},
    };
    /**
     * Seven rows of seven in which every cell holds the same drawable, so any in-range lookup
     * yields that one image.
     */
    public static int[][] types1 = {
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6
                    , R.drawable.choose_iphone6, R.drawable.choose_iphone6},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6
                    , R.drawable.choose_iphone6, R.drawable.choose_iphone6},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6
                    , R.drawable.choose_iphone6, R.drawable.choose_iphone6},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6
                    , R.drawable.choose_iphone6, R.drawable.choose_iphone6},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6
                    , R.drawable.choose_iphone6, R.drawable.choose_iphone6},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6
                    , R.drawable.choose_iphone6, R.drawable.choose_iphone6},
            new int[]{R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6, R.drawable.choose_iphone6
                    , R.drawable.choose_iphone6, R.drawable.choose_iphone6},
    };
    /**
     * Two rows of seven array resource ids, one per brand in each row; the first index picks the
     * row and the second the brand, so the brand index must stay below seven.
     */
    public static int[][] strs = {
            new int[]{R.array.iphone_types, R.array.samsung_types, R.array.huawei_types,
                    R.array.one_types, R.array.xiaomi_types, R.array.meizu_types, R.array.google_types},
            new int[]{R.array.iphone_types1, R.array.samsung_types1, R.array.huawei_types1,
                    R.array.one_types1, R.array.xiaomi_types1, R.array.meizu_types1, R.array.google_types1}};

    /**
     * Per-brand drawables shaped like xy. Model indices valid here are valid for xy, wh, srcs,
     * backs, models and gclass0 too, so adding a model means adding an entry at the same position
     * in each of them.
     */
    public static final int[][] filters = {
            new int[]{
                    R.drawable.iphone7_filterpaper, R.drawable.iphone6plus_filterpaper, R.drawable.iphone6_filterpaper,
                    R.drawable.iphone5_filterpaper, R.drawable.iphone4_filterpaper, R.drawable.ipadairfilterpaper, R.drawable.ipadminifilterpaper
            },
            new int[]{
                    R.drawable.sx_s8_filterpaper, R.drawable.sx_c8_filterpaper, R.drawable.sx_note8_filterpaper
            },
            new int[]{
                    R.drawable.hw_cx7s_filterpaper, R.drawable.hw_mm6_filterpaper
            },
            new int[]{
                    R.drawable.op_5t_filterpaper
            },
            new int[]{
                    R.drawable.mi_hm5plus_filterpaper
            },
            new int[]{
                    R.drawable.mz_filterpaper
            },
            new int[]{
                    R.drawable.gg_pixel2xl_filterpaper
            }
    };
    /**
     * Same brand and model layout as filters, one drawable per model.
     */
    public static final int[][] srcs = {
            new int[]{
                    R.drawable.model_iphone7all, R.drawable.model_iphone6plusall, R.drawable.model_iphone6all,
                    R.drawable.model_iphone5all, R.drawable.model_iphone4all, R.drawable.model_ipadairall, R.drawable.model_ipadminiall
            },
            new int[]{
                    R.drawable.model_sx_s8all, R.drawable.model_sx_c8all, R.drawable.model_sx_note8all
            },
            new int[]{
                    R.drawable.model_hw_cx7sall, R.drawable.model_hw_mm6all
            },
            new int[]{
                    R.drawable.model_op_5tall
            },
            new int[]{
                    R.drawable.model_mi_hm5plusall
            },
            new int[]{
                    R.drawable.model_mz_all
            },
            new int[]{
                    R.drawable.model_gg_pixel2xlall
            }
    };
    /**
     * Same brand and model layout as filters and srcs, one drawable per model.
     */
    public static final int[][] backs = {
            new int[]{
                    R.drawable.model_iphone7back, R.drawable.model_iphone6plusback, R.drawable.model_iphone6back,
                    R.drawable.model_iphone5back, R.drawable.model_iphone4back, R.drawable.model_ipadairback, R.drawable.model_ipadminiback
            },
            new int[]{
                    R.drawable.model_sx_s8back, R.drawable.model_sx_c8back, R.drawable.model_sx_note8back
            },
            new int[]{
                    R.drawable.model_hw_cx7sback, R.drawable.model_hw_mm6back
            },
            new int[]{
                    R.drawable.model_op_5tback
            },
            new int[]{
                    R.drawable.model_mi_hm5plusback
            },
            new int[]{
                    R.drawable.model_mz_back
            },
            new int[]{
                    R.drawable.model_gg_pixel2xlback
            }
    };
    /**
     * Same layout again; keeping the seven per-brand tables aligned is what lets one (brand,
     * model) pair address all of them.
     */
    public static final int[][] models = {
            new int[]{
                    R.drawable.model_iphone7, R.drawable.model_iphone6plus, R.drawable.model_iphone6,
                    R.drawable.model_iphone5, R.drawable.model_iphone4, R.drawable.model_ipadair, R.drawable.model_ipadmini
            },
            new int[]{
                    R.drawable.model_sx_s8, R.drawable.model_sx_c8, R.drawable.model_sx_note8
            },
            new int[]{
                    R.drawable.model_hw_cx7s, R.drawable.model_hw_mm6
            },
            new int[]{
                    R.drawable.model_op_5t
            },
            new int[]{
                    R.drawable.model_mi_hm5plus
            },
            new int[]{
                    R.drawable.model_mz
            },
            new int[]{
                    R.drawable.model_gg_pixel2xl
            }
    };

    /*
    phoneType:
    1 软壳
    2 硬壳
    3 磨砂
     */
    public static int getDefaultPhone(int phoneType) {
        // Returns the first entry of the table for each case type: types 1 and 2 take row 0 column
        // 0, and type 3 takes index 0 of the flat grindPhones list. Any other type falls out of
        // the switch and gets 0, which Android never assigns as a resource id.
        switch (phoneType) {
            case 1:
                return softPhones[0][0];
            case 2:
                return rubberBlackPhones[0][0];
            case 3:
                return grindPhones[0];
        }
        return 0;
    }

    /**
     * Looks up a case drawable from case type, brand row, model column and colour code. row and
     * col are used unchecked, so both must lie in 0 to 6 for the seven-by-seven tables or an
     * ArrayIndexOutOfBoundsException is thrown; the grind fallback only checks col, since it
     * always reads row 0.
     */
    public static int getPhones(int phoneType, int row, int col, int color) {
        switch (phoneType) {
            // Soft cases have a single table, so color is ignored here.
            case 1:
                return softPhones[row][col];
            case 2:
                // Only black and white are matched; PHONE_RED and every other code, for example
                // PHONE_JIN passed with type 2, return the red table.
                switch (color) {
                    case PHONE_BLACK:
                        return rubberBlackPhones[row][col];
                    case PHONE_WHITE:
                        return rubberWhitePhones[row][col];
                }
                return rubberRedPhones[row][col];
            case 3:
                switch (color) {
                    case PHONE_JIN:
                        return grindJinPhones[row][col];
                    case PHONE_MEI:
                        return grindMeiPhones[row][col];
                }
                // Any colour other than PHONE_JIN or PHONE_MEI falls through to the yin table,
                // whose one row serves every brand.
                return grindYinPhones[0][col];
        }

        // Unknown case types fall back to the soft table instead of returning 0 as getDefaultPhone
        // does.
        return softPhones[row][col];
    }

    /**
     * Seven identical rows of seven soft drawables, so only col changes the image; several columns
     * share one drawable, for example columns 0 and 2.
     */
    public static int[][] softPhones = {
            new int[]{R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone5},
            new int[]{R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone5},
            new int[]{R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone5},
            new int[]{R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone5},
            new int[]{R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone5},
            new int[]{R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone5},
            new int[]{R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone78plus, R.drawable.phone_soft_iphone78, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone66s, R.drawable.phone_soft_iphone5},
    };

    /**
     * Every cell holds the same black drawable; the seven-by-seven shape exists so that any row
     * and col accepted by getPhones stays in range.
     */
    public static int[][] rubberBlackPhones = {
            new int[]{R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black},
            new int[]{R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black},
            new int[]{R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black},
            new int[]{R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black},
            new int[]{R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black},
            new int[]{R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black},
            new int[]{R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black, R.drawable.phone_rubber_black},
    };

    /**
     * Same uniform seven-by-seven layout as rubberBlackPhones, with the white drawable in every
     * cell.
     */
    public static int[][] rubberWhitePhones = {
            new int[]{R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white},
            new int[]{R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white},
            new int[]{R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white},
            new int[]{R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white},
            new int[]{R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white},
            new int[]{R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white},
            new int[]{R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white, R.drawable.phone_rubber_white},
    };

    /**
     * Same uniform layout, with the red drawable in every cell; getPhones reads it for every
     * colour code it does not match.
     */
    public static int[][] rubberRedPhones = {
            new int[]{R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red},
            new int[]{R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red},
            new int[]{R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red},
            new int[]{R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red},
            new int[]{R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red},
            new int[]{R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red},
            new int[]{R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red, R.drawable.phone_rubber_red},
    };

    /**
     * Flat list of nine grind drawables, three per size and ordered jin, mei, yin within each
     * size; getDefaultPhone reads index 0.
     */
    public static int[] grindPhones = {
            R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_yin78plus
            , R.drawable.phone_grind_jin78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_yin78
            , R.drawable.phone_grind_jin5, R.drawable.phone_grind_mei5, R.drawable.phone_grind_yin5
    };

    /**
     * Seven identical rows of seven jin drawables; columns 4 and 5 reuse the 78 image and column 6
     * uses the 5 image.
     */
    public static int[][] grindJinPhones = {
            new int[]{R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin5},
            new int[]{R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin5},
            new int[]{R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin5},
            new int[]{R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin5},
            new int[]{R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin5},
            new int[]{R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin5},
            new int[]{R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78plus, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin78, R.drawable.phone_grind_jin5},
    };

    /**
     * Laid out exactly like grindJinPhones, column for column, with the mei drawables.
     */
    public static int[][] grindMeiPhones = {
            new int[]{R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei5},
            new int[]{R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei5},
            new int[]{R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei5},
            new int[]{R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei5},
            new int[]{R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei5},
            new int[]{R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei5},
            new int[]{R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78plus, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei78, R.drawable.phone_grind_mei5},
    };

    /**
     * Holds a single row, which getPhones uses for every brand.
     */
    public static int[][] grindYinPhones = {
            new int[]{R.drawable.phone_grind_yin78plus, R.drawable.phone_grind_yin78, R.drawable.phone_grind_yin78plus, R.drawable.phone_grind_yin78, R.drawable.phone_grind_yin78, R.drawable.phone_grind_yin78, R.drawable.phone_grind_yin5}
    };

    /**
     * Per-brand numbers shaped like xy, read by getPhoneGClass for every case type other than 1.
     * Because the rows are jagged, only col 0 is valid for brands 3 to 6, so gclass0[3][1] throws
     * an ArrayIndexOutOfBoundsException.
     */
    public static final int[][] gclass0 = {
            new int[]{20, 20, 19, 18, 17, 27, 26},
            new int[]{20, 20, 20},
            new int[]{20, 20},
            new int[]{20},
            new int[]{20},
            new int[]{20},
            new int[]{20}
    };

    /**
     * Returns gclass0[row][col] for case types 2, 3 and any unknown type, so those calls need a
     * (row, col) inside the jagged gclass0 shape rather than the seven-by-seven shape of the phone
     * tables.
     */
    public static int getPhoneGClass(int phoneType, int row, int col) {
        switch (phoneType) {
            case 1:
                return softPhones[row][col];
            case 2:
                // Types 2 and 3 read the same table, so the result does not vary between them.
                return gclass0[row][col];
            case 3:
                return gclass0[row][col];
        }
        return gclass0[row][col];
    }

    /**
     * Maps one model's source rectangle into a target of point.x by point.y pixels with one
     * uniform scale, chosen so the whole 4608 by 6144 source fits inside the target, centred along
     * the axis that has room to spare. brandType and modelType index xy and wh directly and must
     * fit their jagged shape; brandType 1, for example, allows modelType 0 to 2. A new RectF is
     * returned on each call.
     */
    public static RectF setDestRect(int brandType, int modelType, Point point) {
        // Scales that would fit the source width and height on their own; the smaller one is used
        // below so that neither dimension overflows the target.
        float radioW = point.x / (float) PhoneModelUtil.srcWidth;
        float radioH = point.y / (float) PhoneModelUtil.srcHeight;

        //offset
        PointF radio = new PointF(1, 1);
        PointF offset = new PointF(0, 0);

        // A larger width ratio means the target is relatively wider than the 3:4 source, so the
        // height ratio limits the fit and the spare width is split evenly into left and right
        // margins. Example: point 2000 by 1536 gives radioW about 0.434 and radioH 0.25, so the
        // scale is 0.25 and offset.x = (2000 - 1152) / 2 = 424.
        if (radioW > radioH) {
            radio.x = radioH;
            radio.y = radioH;

            offset.x = (point.x - PhoneModelUtil.srcWidth * radioH) / 2;
            offset.y = 0;
        } else {
            // Equal ratios also land here, where both margins work out to 0. Example: point 1080
            // by 1920 gives radioW 0.234375 and radioH 0.3125, so the scale is 0.234375 and
            // offset.y = (1920 - 1440) / 2 = 240.
            radio.x = radioW;
            radio.y = radioW;

            offset.x = 0;
            offset.y = (point.y - PhoneModelUtil.srcHeight * radioW) / 2;
        }


        // Each source corner is scaled and then shifted by the margin. For brand 0, model 0 with
        // the 1080 by 1920 example: left 196.875, top 240 + 184.21875 = 424.21875, right 656.25,
        // bottom 240 + 1123.59375 = 1363.59375. A zero point.x or point.y makes the scale 0 and
        // collapses the rectangle onto the offset point.
        return new RectF(
                offset.x + PhoneModelUtil.xy[brandType][modelType].x * radio.x,
                offset.y + PhoneModelUtil.xy[brandType][modelType].y * radio.y,
                offset.x + PhoneModelUtil.wh[brandType][modelType].x * radio.x,
                offset.y + PhoneModelUtil.wh[brandType][modelType].y * radio.y);
    }
}
