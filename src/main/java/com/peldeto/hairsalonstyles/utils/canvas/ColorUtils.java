/*
 * Blends two ARGB colours channel by channel along a fraction and returns the blend as a
 * "#AARRGGBB" hex string.
 */
package com.peldeto.hairsalonstyles.utils.canvas;

import android.graphics.Color;

/**
 * 颜色处理类
 */
public class ColorUtils {


    /**
     * 渐变过程
     */
    public static String getColor(int mStartColor, int mEndColor, float fraction) {
        // 拆分各通道
        int r1 = Color.red(mStartColor);
        int g1 = Color.green(mStartColor);
        int b1 = Color.blue(mStartColor);
        int a1 = Color.alpha(mStartColor);
        int r2 = Color.red(mEndColor);
        int g2 = Color.green(mEndColor);
        int b2 = Color.blue(mEndColor);
        int a2 = Color.alpha(mEndColor);
        // 获取值
        int R = (int) (r1 + (r2 - r1) * fraction);
        int G = (int) (g1 + (g2 - g1) * fraction);
        int B = (int) (b1 + (b2 - b1) * fraction);
        int A = (int) (a1 + (a2 - a1) * fraction);

        String colorStr = String.format("#%02X%02X%02X%02X", A, R, G, B);
        return colorStr;
    }


}
