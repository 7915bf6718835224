/*
 * Swaps width and height when measuring and on size changes, and turns the canvas a quarter turn,
 * so the base SeekBar lays out and draws along the view's height. Touch is handled here instead of
 * by the base class: the finger's y position becomes the progress, with the top at the maximum.
 * The start and stop callbacks are sent to the listener kept in mListener.
 */
package com.peldeto.hairsalonstyles.ui.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar turned upright: the minimum is at the bottom, the maximum at the top.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A copy of the listener that is also given to the base class, so this class's touch code can
     * send the start and stop notifications itself.
     */
    private OnSeekBarChangeListener mListener;

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
        mListener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class sees the height as its width.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Swaps the measured result back, so the view's real size stands upright.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // The -90° turn puts the drawing above the view; this shift by the height brings it back
        // inside the bounds.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            // Touch down falls through to the move case, so the first touch already sets the
            // progress.
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) mListener.onStartTrackingTouch(this);
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                if (mListener != null) mListener.onStopTrackingTouch(this);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) mListener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    private void trackTouch(MotionEvent event) {
        int h = getHeight();
        float y = Math.max(0, Math.min(h, event.getY()));
        // Example: height 400 with max 100, and y = 100, gives 100 - 25 = 75. Because y is
        // clamped, a finger outside the view gives 0 or max.
        setProgress(h <= 0 ? 0 : Math.round(getMax() - getMax() * y / h));
        // Applies the swapped size again after the progress changes.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
