package com.peldeto.hairsalonstyles.utils.make;

import com.peldeto.hairsalonstyles.R;

/**
 * The contact lenses bundled with the app, listed before the downloaded ones: the comic style
 * (style "0") and the ordinary style (style "1"). Each entry is a drawable id.
 */
public class InitCosmeticArray {

    private static final int[] COMICS = {
            R.drawable.comic1, R.drawable.comic2, R.drawable.comic3, R.drawable.comic4,
            R.drawable.comic5, R.drawable.comic6, R.drawable.comic7, R.drawable.comic8
    };

    private static final int[] ORDINARYS = {
            R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4,
            R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8
    };

    public static int[] getComics() {
        return COMICS.clone();
    }

    public static int[] getOrdinarys() {
        return ORDINARYS.clone();
    }
}
