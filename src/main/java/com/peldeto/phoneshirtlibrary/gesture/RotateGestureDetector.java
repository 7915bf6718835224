package com.peldeto.phoneshirtlibrary.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows the angle of the line through the first two pointers. The delta is the previous angle
 * minus the current one, in degrees, so a clockwise turn on screen gives a negative delta.
 */
public class RotateGestureDetector {

    public interface OnRotateGestureListener {
        /**
         * Returning true consumes the delta; otherwise it keeps adding up until consumed.
         */
        boolean onRotate(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private final OnRotateGestureListener listener;
    private boolean inProgress;
    private float prevAngle;
    private float currAngle;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    prevAngle = currAngle = angle(event);
                    inProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    currAngle = angle(event);
                    if (listener.onRotate(this)) {
                        prevAngle = currAngle;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
        }
        return true;
    }

    public float getRotationDegreesDelta() {
        float delta = prevAngle - currAngle;
        if (delta > 180) delta -= 360;
        if (delta <= -180) delta += 360;
        return delta;
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
