// Stands in for com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout (xiaopo PuzzleView, not served): a layout cut by slanted lines.
package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class SlantPuzzleLayout extends PuzzleLayout {
    /**
     * Cuts area position with a line from startRatio along its top (left) edge to endRatio along its
     * bottom (right) edge, for a VERTICAL (HORIZONTAL) line.
     */
    public void addLine(int position, Line.Direction direction, float startRatio, float endRatio) {
        cut(position, direction, startRatio, endRatio);
    }
}
