package com.peldeto.phoneshirtlibrary.widget.puzzle.layout;

import com.peldeto.phoneshirtlibrary.widget.puzzle.PuzzleLayout;

/**
 * The 12 straight layouts of the phone puzzle: 0 one area, 1 two columns, 2 two rows, 3 three
 * rows, 4 three columns, 5 one over two, 6 two over one, 7 one beside two, 8 two beside one,
 * 9 a 2x2 grid, 10 four rows, 11 two columns of three.
 */
public class PhoneStraightLayout extends PuzzleLayout {
    private static final float T = 1f / 3, TT = 2f / 3;
    private static final float[][][] THEMES = {
            {{0, 0, 1, 1}},
            {{0, 0, .5f, 1}, {.5f, 0, 1, 1}},
            {{0, 0, 1, .5f}, {0, .5f, 1, 1}},
            {{0, 0, 1, T}, {0, T, 1, TT}, {0, TT, 1, 1}},
            {{0, 0, T, 1}, {T, 0, TT, 1}, {TT, 0, 1, 1}},
            {{0, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}},
            {{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, 1, 1}},
            {{0, 0, .5f, 1}, {.5f, 0, 1, .5f}, {.5f, .5f, 1, 1}},
            {{0, 0, .5f, .5f}, {0, .5f, .5f, 1}, {.5f, 0, 1, 1}},
            {{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}},
            {{0, 0, 1, .25f}, {0, .25f, 1, .5f}, {0, .5f, 1, .75f}, {0, .75f, 1, 1}},
            {{0, 0, .5f, T}, {.5f, 0, 1, T}, {0, T, .5f, TT}, {.5f, T, 1, TT}, {0, TT, .5f, 1}, {.5f, TT, 1, 1}},
    };

    public PhoneStraightLayout(int theme) {
        super(THEMES[theme]);
    }
}
