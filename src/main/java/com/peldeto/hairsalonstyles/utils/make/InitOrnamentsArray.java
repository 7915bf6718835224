package com.peldeto.hairsalonstyles.utils.make;

import com.peldeto.hairsalonstyles.R;

/**
 * The ornaments bundled with the app, listed before the downloaded ones. Each entry is a drawable
 * id; the first, o1, is the ornament placed when the editor opens.
 */
public class InitOrnamentsArray {

    private static final int[] ORNAMENTS = {
            R.drawable.o1, R.drawable.o2, R.drawable.o3, R.drawable.o4,
            R.drawable.o5, R.drawable.o6, R.drawable.o7, R.drawable.o8
    };

    public static int[] getOrnaments() {
        return ORNAMENTS.clone();
    }
}
