package com.peldeto.phoneshirtlibrary.utility;

import android.content.Context;

public class DisplayUtils {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp to px, rounded to the nearest pixel.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
