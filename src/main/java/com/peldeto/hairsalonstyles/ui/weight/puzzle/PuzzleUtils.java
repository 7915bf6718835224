package com.peldeto.hairsalonstyles.ui.weight.puzzle;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The puzzle layouts for a number of pieces: type 0 cut by slanted lines, type 1 by straight
 * lines, each in a few themes (arrangements).
 */
public class PuzzleUtils {
    public static final int TYPE_SLANT = 0;
    public static final int TYPE_STRAIGHT = 1;

    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        if (type == TYPE_SLANT) {
            return new SlantLayout(pieceCount, theme % SlantLayout.themeCount(pieceCount));
        }
        return new StraightLayout(pieceCount, theme % StraightLayout.themeCount(pieceCount));
    }

    /** Every theme for the number of pieces, slanted ones first. */
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; theme < SlantLayout.themeCount(pieceCount); theme++) {
            layouts.add(new SlantLayout(pieceCount, theme));
        }
        for (int theme = 0; theme < StraightLayout.themeCount(pieceCount); theme++) {
            layouts.add(new StraightLayout(pieceCount, theme));
        }
        return layouts;
    }

    /**
     * Themes: 0 columns, 1 rows, 2 a large piece on top and columns below, 3 a large piece on the
     * left and rows beside it, 4 (four pieces or more) a grid.
     */
    private static class StraightLayout extends StraightPuzzleLayout {
        private final int pieceCount;
        private final int theme;

        StraightLayout(int pieceCount, int theme) {
            this.pieceCount = pieceCount;
            this.theme = theme;
        }

        static int themeCount(int pieceCount) {
            return pieceCount < 4 ? 4 : 5;
        }

        @Override
        public void layout() {
            int n = pieceCount;
            switch (theme) {
                case 0:
                    cutAreaEqualPart(0, n, Line.Direction.VERTICAL);
                    break;
                case 1:
                    cutAreaEqualPart(0, n, Line.Direction.HORIZONTAL);
                    break;
                case 2:
                    addLine(0, Line.Direction.HORIZONTAL, 0.6f);
                    cutAreaEqualPart(1, n - 1, Line.Direction.VERTICAL);
                    break;
                case 3:
                    addLine(0, Line.Direction.VERTICAL, 0.6f);
                    cutAreaEqualPart(1, n - 1, Line.Direction.HORIZONTAL);
                    break;
                default:
                    int rows = Math.round((float) Math.sqrt(n));
                    cutAreaEqualPart(0, rows, Line.Direction.HORIZONTAL);
                    // From the bottom row up, so the rows above keep their positions.
                    for (int row = rows - 1; row >= 0; row--) {
                        cutAreaEqualPart(row, n / rows + (row < n % rows ? 1 : 0), Line.Direction.VERTICAL);
                    }
                    break;
            }
        }
    }

    /**
     * Themes: 0 slanted columns, 1 slanted rows, 2 (three pieces or more) two rows of slanted
     * columns.
     */
    private static class SlantLayout extends SlantPuzzleLayout {
        private final int pieceCount;
        private final int theme;

        SlantLayout(int pieceCount, int theme) {
            this.pieceCount = pieceCount;
            this.theme = theme;
        }

        static int themeCount(int pieceCount) {
            return pieceCount < 3 ? 2 : 3;
        }

        @Override
        public void layout() {
            int n = pieceCount;
            switch (theme) {
                case 0:
                    slantStrips(0, n, Line.Direction.VERTICAL);
                    break;
                case 1:
                    slantStrips(0, n, Line.Direction.HORIZONTAL);
                    break;
                default:
                    addLine(0, Line.Direction.HORIZONTAL, 0.5f, 0.5f);
                    slantStrips(1, n - n / 2, Line.Direction.VERTICAL);
                    slantStrips(0, n / 2, Line.Direction.VERTICAL);
                    break;
            }
        }

        /** Cuts area position into parts strips; the part still to cut is always the last one. */
        private void slantStrips(int position, int parts, Line.Direction direction) {
            for (int i = 0; i < parts - 1; i++) {
                float ratio = 1f / (parts - i);
                addLine(position + i, direction, ratio * 1.3f, ratio * 0.7f);
            }
        }
    }
}
