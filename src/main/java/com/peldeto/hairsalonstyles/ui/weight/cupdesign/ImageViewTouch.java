/*
 * Pinch zoom for the base view: while scaling is on, each touch goes to a ScaleGestureDetector,
 * whose steps are multiplied into the supplementary matrix about the pinch focus and pushed to the
 * image matrix; while off, touches get the ordinary ImageView handling.
 */
package com.peldeto.hairsalonstyles.ui.weight.cupdesign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageViewTouchBase that the user can pinch to zoom while scaling is enabled.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private boolean mScaleEnabled = true;
    private final ScaleGestureDetector mScaleDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each factor is the change since the previous scale event, so postScale
                // accumulates: 1.1 then 1.1 gives about 1.21.
                mSuppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(getImageViewMatrix());
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean value) {
        mScaleEnabled = value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // Returning true even for touches the detector ignores keeps the gesture's later events
        // coming here.
        return true;
    }
}
