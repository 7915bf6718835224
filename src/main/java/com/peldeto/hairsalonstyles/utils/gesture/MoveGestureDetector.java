/*
 * Every touch event of a view goes through onTouchEvent. Move events write the focus delta into
 * one reused PointF and ask the listener whether to take it. Lifting the last finger or a cancel
 * ends the gesture with onMoveEnd.
 */
package com.peldeto.hairsalonstyles.utils.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports how far the focus (mean of the touching pointers) moved since the last accepted move.
 * A pointer going down or up resets the focus, so the delta does not jump.
 */
public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        /** Returning true accepts the delta; false lets it build up until the next move. */
        boolean onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // Never accepting means the delta keeps counting from where the gesture began or a
            // pointer last changed.
            return false;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener mListener;
    private final PointF mFocusDelta = new PointF();
    private PointF mLastFocus;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // -1 skips no pointer.
                mLastFocus = focus(event, -1);
                mFocusDelta.set(0, 0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted pointer is still in this event, so its index is left out to get the
                // focus of the pointers that stay.
                mLastFocus = focus(event, event.getActionIndex());
                mFocusDelta.set(0, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                PointF focus = focus(event, -1);
                // A move with no earlier down only sets the baseline and reports nothing.
                if (mLastFocus == null) {
                    mLastFocus = focus;
                    break;
                }
                mFocusDelta.set(focus.x - mLastFocus.x, focus.y - mLastFocus.y);
                if (mListener.onMove(this)) {
                    mLastFocus = focus;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onMoveEnd fires once per gesture, and only after a down or move has set a focus.
                if (mLastFocus != null) {
                    mLastFocus = null;
                    mListener.onMoveEnd(this);
                }
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    public PointF getFocusDelta() {
        // The same object each time, overwritten by later events; copy it to keep a value.
        return mFocusDelta;
    }

    private static PointF focus(MotionEvent event, int skipIndex) {
        float x = 0, y = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) continue;
            x += event.getX(i);
            y += event.getY(i);
            n++;
        }
        // With no pointers counted, the focus is the origin.
        return n == 0 ? new PointF() : new PointF(x / n, y / n);
    }
}
