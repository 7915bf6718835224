// Stands in for com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout (xiaopo PuzzleView, not served): a layout cut by straight lines.
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class StraightPuzzleLayout extends PuzzleLayout {
    /** Cuts area position with a straight line at ratio of its width (VERTICAL) or height (HORIZONTAL). */
    public void addLine(int position, Line.Direction direction, float ratio) {
        cut(position, direction, ratio, ratio);
    }
}
