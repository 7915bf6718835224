// Stands in for com.xiaopo.flying.puzzle.SquarePuzzleView (xiaopo PuzzleView, not served): a PuzzleView kept square (the smaller measured side).
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.util.AttributeSet;

public class SquarePuzzleView extends PuzzleView {
    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }
}
