/*
 * Turns touch events into a Matrix that scales, rotates and moves an image. The constructor picks
 * which gesture detectors exist from one of the four type constants and takes the starting offset
 * from p. setMotionEvent feeds each event to those detectors, whose listeners update the shared
 * scale, angle and offset fields, and then recomputes the scaled image centre. getAllMatrix builds
 * a fresh matrix from those fields, so it reflects the latest gesture only after setMotionEvent
 * has run; setTouch(false) freezes the transform while events keep arriving.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.peldeto.hairsalonstyles.utils.gesture.MoveGestureDetector;
import com.peldeto.phoneshirtlibrary.gesture.RotateGestureDetector;

public class GestrueUtil {

    public static final int ALL = 1001;
    public static final int MOVE = 1002;
    public static final int SCALE = 1003;
    public static final int ROTATE = 1004;



    private Context context;
    private float mScaleFactor = 1;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    float scaledImageCenterX, scaledImageCenterY;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private boolean isTouch = true;

    /**
     * Any type other than the four constants creates no detector, leaving the matrix at scale 1,
     * angle 0 and offset p. p must be non-null because its coordinates are read right away.
     */
    public GestrueUtil(Context context, int type, PointF p) {
        this.context = context;
        switch (type) {
            case ALL:
                mScaleDetector = new ScaleGestureDetector(this.context, new ScaleListener());
                mRotateDetector = new RotateGestureDetector(this.context, new RotateListener());
                mMoveDetector = new MoveGestureDetector(this.context, new MoveListener());
                break;
            case MOVE:
                mMoveDetector = new MoveGestureDetector(this.context, new MoveListener());
                break;
            case SCALE:
                mScaleDetector = new ScaleGestureDetector(this.context, new ScaleListener());
                break;
            case ROTATE:
                mRotateDetector = new RotateGestureDetector(context, new RotateListener());
                break;

        }

        this.mFocusX = p.x;
        this.mFocusY = p.y;

    }

    public void setMotionEvent(MotionEvent event, int width, int height) {
        // only the detectors created for the chosen gesture type exist
        if (mScaleDetector != null) {
            mScaleDetector.onTouchEvent(event);
        }
        if (mRotateDetector != null) {
            mRotateDetector.onTouchEvent(event);
        }
        if (mMoveDetector != null) {
            mMoveDetector.onTouchEvent(event);
        }
        // Computed after the detectors run, so it uses the scale just updated. A 200×100 view at
        // scale 2 gives a centre of (200, 100).
        scaledImageCenterX = (width * mScaleFactor) / 2;
        scaledImageCenterY = (height * mScaleFactor) / 2;
    }

    /**
     * Scales about the origin, rotates about the scaled image's centre, then moves by the focus
     * offset. The order matters because each post step acts on the already transformed result.
     */
    public Matrix getAllMatrix() {
        Matrix transformMatrix = new Matrix();
        transformMatrix.postScale(mScaleFactor, mScaleFactor);
        transformMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
        transformMatrix.postTranslate(mFocusX, mFocusY);
        return transformMatrix;
    }


    //缩放
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (isTouch) {
                mScaleFactor *= detector.getScaleFactor();
                // The scale is clamped to 0.1–5. At 4, a pinch factor of 1.5 gives 6, which is cut
                // to 5.
                mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 5.0f));

            }
            return true;
        }
    }

    //旋转
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            if (isTouch) {
                // The detector's delta is subtracted, so the accumulated angle moves opposite to
                // the sign the detector reports.
                mRotationDegrees -= detector.getRotationDegreesDelta();
            }
            return true;
        }
    }

    //移动
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // When isTouch is false the gesture is still reported as handled, but the offset does
            // not change.
            if (isTouch) {
                PointF d = detector.getFocusDelta();
                mFocusX += d.x;
                mFocusY += d.y;
            }
            return true;
        }
    }

    public boolean isTouch() {
        return isTouch;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }
}
