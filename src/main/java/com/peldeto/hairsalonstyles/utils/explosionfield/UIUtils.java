/*
 * Converts dp to whole pixels with the system display density, and gives a fixed 25 dp status bar
 * height.
 */
package com.peldeto.hairsalonstyles.utils.explosionfield;

import android.content.res.Resources;

public class UIUtils {

    public static int dp2px(double dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 25 dp at density 2.75 gives 69.25, so
        // 69.
        return (int) (scale * dpValue + 0.5f);
    }

    public static int statusBarHeignth() {
        return dp2px(25);
    }
}
