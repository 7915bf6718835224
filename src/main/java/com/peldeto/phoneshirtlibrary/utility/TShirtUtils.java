/*
 * Holds the shirt resource tables and maps a shirt's position to its style group, its colour
 * choices and its back images. For each type, the full list for a sex concatenates the group
 * arrays in order: 4+4+6 entries for short shirts and 2+5+4 for long ones. The index-based getters
 * split a position in those lists at the group borders. getShirtIndex turns a resource id back
 * into such a position. getDestRect scales a fixed rectangle from the 4608x6144 source space to a
 * given size.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.graphics.Point;
import android.graphics.RectF;

import com.peldeto.phoneshirtlibrary.R;

public class TShirtUtils {

    /**
     * MAN/WOMAN select the sex and SHORT/LONG the sleeve type in the getters; any sex other than
     * MAN is handled as WOMAN.
     */
    public final static int MAN = 1001;
    public final static int WOMAN = 1002;
    public final static int SHORT = 1003;
    public final static int LONG = 1004;

    /**
     * Reference image size that the coordinates in xy and wh are expressed in.
     */
    public static final int srcWidth = 4608;
    public static final int srcHeight = 6144;

    /**
     * xy gives the rectangle's left and top, and wh is used as its right and bottom edges, not as
     * width and height.
     */
    public static Point xy = new Point(1267, 1683);
    public static Point wh = new Point(3315, 4214);

    /**
     * Positions 0-3 are shortShirts1, 4-7 are shortShirts2 and 8-13 are the sex's group-3 array,
     * which is the split that getShortShirts and the other short getters assume.
     */
    public static int[] shortManShirts = {R.drawable.difcolorshort0, R.drawable.difcolorshort1, R.drawable.difcolorshort2, R.drawable.difcolorshort3,
                                        R.drawable.difshort0, R.drawable.difshort1, R.drawable.difshort2, R.drawable.difshort3,
                                        R.drawable.short_black_men, R.drawable.short_blue, R.drawable.short_gray, R.drawable.short_red, R.drawable.short_white_men, R.drawable.short_yellow};
    public static int[] shortWomanShirts = {R.drawable.difcolorshort0, R.drawable.difcolorshort1, R.drawable.difcolorshort2, R.drawable.difcolorshort3,
                                            R.drawable.difshort0, R.drawable.difshort1, R.drawable.difshort2, R.drawable.difshort3,
                                            R.drawable.short_black_women, R.drawable.short_blue_women, R.drawable.short_gray_women, R.drawable.short_red_women, R.drawable.short_white_women, R.drawable.short_yellow_women};
    /**
     * Positions 0-1 are group 1, 2-6 are longShirts2 and 7-10 are group 3, matching the thresholds
     * in getLongShirts and getLongShirtColors.
     */
    public static int[] longManShirts = {R.drawable.lone_black_men, R.drawable.lone_white_men, R.drawable.long_shirt0,
                                         R.drawable.long_shirt1, R.drawable.long_shirt2, R.drawable.long_shirt3, R.drawable.long_shirt4,
                                         R.drawable.long_shirtman0, R.drawable.long_shirtman1, R.drawable.long_shirtman2, R.drawable.long_shirtman3};

    public static int[] longWomanShirts = {R.drawable.lone_black_women, R.drawable.lone_white_women, R.drawable.long_shirt0,
                                           R.drawable.long_shirt1, R.drawable.long_shirt2, R.drawable.long_shirt3, R.drawable.long_shirt4,
                                           R.drawable.long_shirtwomen0, R.drawable.long_shirtwomen1, R.drawable.long_shirtmomen2, R.drawable.long_shirtmomen3};

    /*shortShirts1*/
    public static int[] shortShirts1 = {R.drawable.difcolorshort0, R.drawable.difcolorshort1, R.drawable.difcolorshort2, R.drawable.difcolorshort3};

    /*shortShirts2*/
    public static int[] shortShirts2 = {R.drawable.difshort0, R.drawable.difshort1, R.drawable.difshort2, R.drawable.difshort3};

    /*shortShirts3*/
    public static int[] shortManShirts3 = {R.drawable.short_black_men, R.drawable.short_blue, R.drawable.short_gray, R.drawable.short_red, R.drawable.short_white_men, R.drawable.short_yellow};
    public static int[] shortWomanShirts3 = {R.drawable.short_black_women, R.drawable.short_blue_women, R.drawable.short_gray_women, R.drawable.short_red_women, R.drawable.short_white_women, R.drawable.short_yellow_women};

    /*short shirts 1*/
    public static int[] shortShirt1Backs = new int[]{R.drawable.back_difcolorshort0, R.drawable.back_difcolorshort1, R.drawable.back_difcolorshort2, R.drawable.back_difcolorshort3};

    /*short shirts 3*/
    public static int[] shortShirt3Backs = new int[]{R.drawable.back_short_black, R.drawable.back_short_blue, R.drawable.back_short_gray, R.drawable.back_short_red, R.drawable.back_short_white, R.drawable.back_short_yellow};

    /*longShirts1*/
    public static int[] longManShirts1 = {R.drawable.lone_black_men, R.drawable.lone_white_men};
    public static int[] longWomanShirts1 = {R.drawable.lone_black_women, R.drawable.lone_white_women};

    /*longShirts2*/
    public static int[] longShirts2 = {R.drawable.long_shirt0, R.drawable.long_shirt1, R.drawable.long_shirt2, R.drawable.long_shirt3, R.drawable.long_shirt4};

    /*longShirts3*/
    public static int[] longManShirts3 = {R.drawable.long_shirtman0, R.drawable.long_shirtman1, R.drawable.long_shirtman2, R.drawable.long_shirtman3};
    public static int[] longWomanShirts3 = {R.drawable.long_shirtwomen0, R.drawable.long_shirtwomen1, R.drawable.long_shirtmomen2, R.drawable.long_shirtmomen3};

    /**
     * shorts1 colors, the last item is the changBack drawable
     */
    public static int[] shortShirts1Colors = {
            R.color.shortShirts1_0,
            R.color.shortShirts1_1,
            R.color.shortShirts1_2,
            R.color.shortShirts1_3,
            R.drawable.changeback
    };

    /**
     * The short group-2 colours have no trailing changeback entry, matching isChangBack returning
     * false and getBacks returning null for that group.
     */
    public static int[] shortShirts2Colors = {
            R.color.shortShirts2_0,
            R.color.shortShirts2_1,
            R.color.shortShirts2_2,
            R.color.shortShirts2_3
    };

    public static int[] shortShirts3Colors = {
            R.color.shortShirts3_0,
            R.color.shortShirts3_1,
            R.color.shortShirts3_2,
            R.color.shortShirts3_3,
            R.color.shortShirts3_4,
            R.color.shortShirts3_5,
            R.drawable.changeback
    };
    /**
     * Long shirts have no back images here, and none of their colour arrays ends with changeback.
     */
    public static int[] longShirts1Colors = {
            R.color.longShirts1_0,
            R.color.longShirts1_1
    };
    public static int[] longShirts2Colors = {
            R.color.longShirts2_0,
            R.color.longShirts2_1,
            R.color.longShirts2_2,
            R.color.longShirts2_3,
            R.color.longShirts2_4
    };
    public static int[] longShirts3Colors = {
            R.color.longShirts3_0,
            R.color.longShirts3_1,
            R.color.longShirts3_2,
            R.color.longShirts3_3
    };

    /**
     * Multiplying by 1.0f forces float division of the int sizes. For example, videoSize 1152x1536
     * gives a ratio of 0.25 on both axes and RectF(316.75, 420.75, 828.75, 1053.5).
     */
    public static RectF getDestRect(Point videoSize) {
        float widthRads = videoSize.x * 1.0f / srcWidth;
        float heightRads = videoSize.y * 1.0f / srcHeight;

        return new RectF(xy.x * widthRads, xy.y * heightRads,
                wh.x * widthRads, wh.y * heightRads);
    }

    /**
     * Returns null when shirtType is neither SHORT nor LONG.
     */
    public static int[] getShirtResIds(int shirtType, int sex) {
        int[] resIds = null;
        if (shirtType == SHORT) {
            switch (sex) {
                case MAN:
                    resIds = shortManShirts;
                    break;
                default:
                    resIds = shortWomanShirts;
                    break;
            }
        } else if (shirtType == LONG) {
            switch (sex) {
                case MAN:
                    resIds = longManShirts;
                    break;
                default:
                    resIds = longWomanShirts;
                    break;
            }
        }
        return resIds;
    }

    /**
     * Example: index 11 in shortManShirts is greater than 7, so MAN gets shortManShirts3; index 5
     * gets shortShirts2 whatever the sex. Negative indexes fall into group 1.
     */
    public static int[] getShortShirts(int index, int sex) {
        if (index > 7) {
            switch (sex) {
                case MAN:
                    return shortManShirts3;
                default:
                    return shortWomanShirts3;
            }
        } else if (index > 3) {
            return shortShirts2;
        } else {
            return shortShirts1;
        }
    }

    /**
     * Example: index 1 returns the sex's group-1 array, index 2 through 6 returns longShirts2, and
     * index 7 or more returns group 3.
     */
    public static int[] getLongShirts(int index, int sex) {
        if (index > 6) {
            switch (sex) {
                case MAN:
                    return longManShirts3;
                default:
                    return longWomanShirts3;
            }
        } else if (index > 1) {
            return longShirts2;
        } else {
            switch (sex) {
                case MAN:
                    return longManShirts1;
                default:
                    return longWomanShirts1;
            }
        }
    }

    /**
     * Uses the same borders as getShortShirts. Entries in the group 1 and group 3 arrays are
     * colour ids except the last, which is a drawable id, so callers must treat the final position
     * differently.
     */
    public static int[] getShortShirtColors(int index) {
        if (index > 7) {
            return shortShirts3Colors;
        } else if (index > 3) {
            return shortShirts2Colors;
        } else {
            return shortShirts1Colors;
        }
    }

    /**
     * Uses the same borders as getLongShirts, and no sex split applies to colours.
     */
    public static int[] getLongShirtColors(int index) {
        if (index > 6) {
            return longShirts3Colors;
        } else if (index > 1) {
            return longShirts2Colors;
        } else {
            return longShirts1Colors;
        }
    }

    /**
     * Only defined for short shirts; the null for positions 4-7 means the group has no back
     * images.
     */
    public static int[] getBacks(int index) {
        if (index > 7) {
            return shortShirt3Backs;
        } else if (index > 3) {
            return null;
        } else {
            return shortShirt1Backs;
        }
    }

    /**
     * Scans the whole array, so if an id appears more than once the last position wins. An id that
     * is not found returns 0, the same as a match at the first position.
     */
    public static int getShirtIndex(int shirtResId, int[] shirts) {
        int index = 0;
        for (int i = 0; i < shirts.length; i++) {
            if (shirtResId == shirts[i]) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Returns true for the short groups (0-3 and above 7) whose colour arrays end with changeback
     * and for which getBacks is non-null.
     */
    public static boolean isChangBack(int index) {
        if (index > 7) {
            return true;
        } else if (index <= 3) {
            return true;
        }
        return false;
    }
}
