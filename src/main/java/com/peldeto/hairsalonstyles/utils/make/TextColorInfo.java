/*
 * Supplies a fixed palette of opaque text colors as packed ARGB ints, built from a table of 38 RGB
 * triples.
 */
package com.peldeto.hairsalonstyles.utils.make;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class TextColorInfo {
    /**
     * Each row holds red, green and blue values from 0 to 255, in the order the colors are
     * returned.
     */
    private static final int [][] colors = new int[][]{
            {255, 127, 127},
            {255, 178, 127},
            {255, 229, 127},
            {229, 255, 127},
            {178, 255, 127},
            {127, 255, 127},
            {127, 255, 178},
            {127, 255, 229},
            {127, 229, 255},
            {127, 178, 255},
            {127, 127, 255},
            {178, 127, 255},
            {229, 127, 255},
            {255, 127, 229},
            {255, 127, 178},
            {255, 127, 127},
            {255, 178, 127},
            {255, 229, 127},
            {229, 255, 127},
            {178, 255, 127},
            {127, 255, 127},
            {127, 255, 178},
            {127, 255, 229},
            {127, 229, 255},
            {0, 255, 0},
            {85, 255, 0},
            {170, 255, 0},
            {255, 255, 0},
            {127, 255, 0},
            {255, 0, 0},
            {0, 255, 0},
            {0, 0, 255},
            {0, 255, 255},
            {255, 255, 0},
            {255, 0, 255},
            {255, 127, 0},
            {127, 0, 127},
            {153, 102, 51}
    };

    private static List<Integer> textColors;

    /**
     * Each call builds a new list and replaces the static field, so lists returned earlier are not
     * changed by later calls. Alpha is always 255; for the first row {255, 127, 127}, Color.argb
     * gives 0xFFFF7F7F.
     */
    public static List<Integer> getTextColors() {
        textColors = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            textColors.add(Color.argb(255, colors[i][0], colors[i][1], colors[i][2]));
        }
        return textColors;
    }
}
