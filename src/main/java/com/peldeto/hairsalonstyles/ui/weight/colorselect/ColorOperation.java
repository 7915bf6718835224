/*
 * Fills the whole canvas with yellow on every draw; it has no state and does no touch handling of
 * its own.
 */
package com.peldeto.hairsalonstyles.ui.weight.colorselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

public class ColorOperation extends BaseView {
    public ColorOperation(Context context) {
        super(context);
    }

    public ColorOperation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorOperation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.YELLOW);
    }
}
