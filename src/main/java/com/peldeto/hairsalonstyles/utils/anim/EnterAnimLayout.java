/*
 * Draws its children normally unless an Anim is set and the run flag is on; then each frame
 * measures the time since startTime and, until it reaches anim.totalPaintTime, lets the Anim
 * transform the canvas first. Callers set the anim, start time and flag before the frame.
 */
package com.peldeto.hairsalonstyles.utils.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that, while its Anim runs, lets the Anim shape each frame (Anim.handleCanvas
 * with the elapsed share of the run time) before its children are drawn.
 */
public class EnterAnimLayout extends FrameLayout {

    private Anim anim;
    private boolean mIsAnimaionRun;
    private long startTime;

    public EnterAnimLayout(Context context) {
        super(context);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnim(Anim anim) {
        this.anim = anim;
    }

    public void setmIsAnimaionRun(boolean mIsAnimaionRun) {
        this.mIsAnimaionRun = mIsAnimaionRun;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!mIsAnimaionRun || anim == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // E.g. 250 ms into a 1000 ms run passes 0.25 to handleCanvas.
        float elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >= anim.totalPaintTime) {
            mIsAnimaionRun = false;
            super.dispatchDraw(canvas);
            return;
        }
        // save and restoreToCount keep the Anim's canvas changes to this frame's children.
        int count = canvas.save();
        anim.handleCanvas(canvas, elapsed / anim.totalPaintTime);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
        // Asking for another frame keeps the animation running until the time runs out.
        invalidate();
    }
}
