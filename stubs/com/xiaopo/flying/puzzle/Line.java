// Stands in for com.xiaopo.flying.puzzle.Line (xiaopo PuzzleView, not served): a dividing line of a puzzle layout.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

public class Line {
    public enum Direction {
        HORIZONTAL, VERTICAL
    }

    private final PointF start;
    private final PointF end;
    private final Direction direction;

    public Line(PointF start, PointF end, Direction direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }

    public PointF startPoint() {
        return start;
    }

    public PointF endPoint() {
        return end;
    }

    public Direction direction() {
        return direction;
    }
}
