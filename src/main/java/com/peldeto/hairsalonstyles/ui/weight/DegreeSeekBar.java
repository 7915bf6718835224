/*
 * Holds an integer mCurrent between mMin and mMax, both ends included. A drag adds up its pixels
 * in mOffset. Each full mTickSpacing of drag moves the value one step, clamped to the range, and
 * the listener hears only about values that actually changed. onDraw also subtracts the leftover
 * mOffset, so the ruler follows the finger between ticks; then it draws the centre mark and the
 * value above it.
 */
package com.peldeto.hairsalonstyles.ui.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler of one tick per value; dragging it sideways moves the value under the centre
 * mark within the range.
 */
public class DegreeSeekBar extends View {

    /**
     * Calls come in this order: onScrollStart on touch down, onScroll for each changed value, then
     * onScrollEnd on release or cancel.
     */
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int degrees);

        void onScrollEnd();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10dp; this is both the gap between ticks and the drag length needed for one step of value.
     */
    private float mTickSpacing;
    private int mMin = 0;
    private int mMax = 100;
    private int mCurrent = 0;
    private float mLastX;
    /** Drag not yet amounting to a whole tick. */
    private float mOffset;
    private ScrollingListener mListener;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // The stroke is a fifth of the tick gap, i.e. 2dp.
        mPaint.setStrokeWidth(mTickSpacing / 5);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setScrollingListener(ScrollingListener listener) {
        mListener = listener;
    }

    /**
     * Only the drawing is refreshed; mCurrent is not moved into the new range.
     */
    public void setDegreeRange(int min, int max) {
        mMin = min;
        mMax = max;
        invalidate();
    }

    public void setCurrentDegrees(int degrees) {
        // Not clamped: callers may set the value before the range it belongs to.
        mCurrent = degrees;
        // Drops any leftover drag so the ruler lines up exactly on the new value.
        mOffset = 0;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mOffset = 0;
                // Keeps a scrolling parent from taking over the sideways drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onScrollStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging left brings higher values under the centre mark.
                mOffset += mLastX - event.getX();
                mLastX = event.getX();
                // The cast cuts toward zero. Example with spacing 30px: an offset of 75 gives 2
                // steps and leaves 15; an offset of -75 gives -2 steps and leaves -15.
                int steps = (int) (mOffset / mTickSpacing);
                if (steps != 0) {
                    mOffset -= steps * mTickSpacing;
                    // At an end of the range the extra steps are dropped, but the offset has
                    // already been reduced, so dragging past the end does not build up.
                    int value = Math.max(mMin, Math.min(mMax, mCurrent + steps));
                    if (value != mCurrent) {
                        mCurrent = value;
                        if (mListener != null) {
                            mListener.onScroll(mCurrent);
                        }
                    }
                }
                // Redraws even without a whole step, so a partial drag still moves the ticks.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The partial drag is dropped on release, so the ruler snaps back to mCurrent.
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onScrollEnd();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() * 0.6f;
        mPaint.setColor(Color.GRAY);
        for (int i = mMin; i <= mMax; i++) {
            // Example: with mCurrent 50, spacing 30 and mOffset 10, the tick for 52 is drawn at
            // centreX + 60 - 10.
            float x = centerX + (i - mCurrent) * mTickSpacing - mOffset;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Every fifth value gets a tick twice as long: 2/5 of the height against 1/5.
            float half = (i % 5 == 0 ? getHeight() / 5f : getHeight() / 10f);
            canvas.drawLine(x, centerY - half, x, centerY + half, mPaint);
        }
        mPaint.setColor(Color.WHITE);
        float half = getHeight() / 4f;
        canvas.drawLine(centerX, centerY - half, centerX, centerY + half, mPaint);
        // Draws the value just above the centre mark.
        canvas.drawText(String.valueOf(mCurrent), centerX, centerY - half - mPaint.getTextSize() / 3, mPaint);
    }
}
