package com.peldeto.hairsalonstyles.utils.gesture;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.peldeto.hairsalonstyles.bean.GestureBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Places a w x h picture so that its anchor lands on a target point, scaled and turned about
 * the anchor, then lets touches move it (one finger), and scale and turn it (two fingers).
 * The matrix is: rotate by the angle about the anchor, scale by the scale, translate so the
 * anchor is at the target point plus the moves.
 * Types: ALL (default) moves, scales and turns; CANVAS moves and scales; STATIC ignores touches.
 */
public class Gesture {

    public static final int STATIC = -1;
    public static final int ALL = 1;
    public static final int CANVAS = 2;

    private final int type;

    private float mScaleFactor = 1f;
    private float mRotationDegrees = 0f;
    private float mFocusX = 0f;
    private float mFocusY = 0f;
    private float mInitScale = 1f;
    private float mInitMoveX = 0f;
    private float mInitMoveY = 0f;
    private float mInitRotate = 0f;
    private float mInitWidth = 0f;
    private float mInitHeight = 0f;
    private float mRotateCenterX = 0f;
    private float mRotateCenterY = 0f;

    /** Touch movements are divided by this, for a picture drawn at another size than the view. */
    private final PointF mScale = new PointF(1f, 1f);

    private final PointF mLastPoint = new PointF();
    private final PointF mLastMiddle = new PointF();
    private float mLastDistance;
    private float mLastAngle;

    public Gesture() {
        this(ALL);
    }

    public Gesture(int type) {
        this.type = type;
    }

    /**
     * Scale by scale and turn by deg the w x h picture about (anchorX, anchorY), with that
     * anchor placed on (cx, cy). Touch changes made so far are dropped.
     */
    public void init(float scale, float cx, float cy, float deg, float w, float h, float anchorX, float anchorY) {
        mInitScale = scale;
        mInitMoveX = cx;
        mInitMoveY = cy;
        mInitRotate = deg;
        mInitWidth = w;
        mInitHeight = h;
        mRotateCenterX = anchorX;
        mRotateCenterY = anchorY;
        mScaleFactor = 1f;
        mRotationDegrees = 0f;
        mFocusX = 0f;
        mFocusY = 0f;
    }

    /**
     * The ratio of the view to the picture space this gesture works in.
     */
    public void setScale(PointF scale) {
        mScale.set(scale);
    }

    public Matrix getmMatrix() {
        List<Float> info = getMatrixInfo();
        Matrix matrix = new Matrix();
        matrix.setRotate(info.get(1), info.get(4), info.get(5));
        matrix.postScale(info.get(0), info.get(0));
        matrix.postTranslate(info.get(2), info.get(3));
        return matrix;
    }

    /**
     * [scale, degrees, offX, offY, rotate centre x, rotate centre y]: a picture point is turned
     * about the centre, scaled, then offset (PointUtil.matrixToPointF undoes it).
     */
    public List<Float> getMatrixInfo() {
        float scale = mInitScale * mScaleFactor;
        List<Float> info = new ArrayList<>(6);
        info.add(scale);
        info.add(mInitRotate + mRotationDegrees);
        info.add(mInitMoveX + mFocusX - scale * mRotateCenterX);
        info.add(mInitMoveY + mFocusY - scale * mRotateCenterY);
        info.add(mRotateCenterX);
        info.add(mRotateCenterY);
        return info;
    }

    public void setOnTouchEvent(MotionEvent event) {
        if (type == STATIC) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startTwoFingers(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    int left = event.getActionIndex() == 0 ? 1 : 0;
                    mLastPoint.set(event.getX(left), event.getY(left));
                } else {
                    int up = event.getActionIndex();
                    int a = up == 0 ? 1 : 0;
                    int b = up <= 1 ? 2 : 1;
                    mLastDistance = (float) Math.hypot(event.getX(b) - event.getX(a), event.getY(b) - event.getY(a));
                    mLastAngle = (float) Math.toDegrees(Math.atan2(event.getY(b) - event.getY(a), event.getX(b) - event.getX(a)));
                    mLastMiddle.set((event.getX(a) + event.getX(b)) / 2, (event.getY(a) + event.getY(b)) / 2);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    move(event.getX() - mLastPoint.x, event.getY() - mLastPoint.y);
                    mLastPoint.set(event.getX(), event.getY());
                } else {
                    float distance = distance(event);
                    float angle = angle(event);
                    if (mLastDistance > 0 && distance > 0) {
                        mScaleFactor *= distance / mLastDistance;
                    }
                    if (type == ALL) {
                        float turn = angle - mLastAngle;
                        mRotationDegrees += turn > 180 ? turn - 360 : turn < -180 ? turn + 360 : turn;
                    }
                    move((event.getX(0) + event.getX(1)) / 2 - mLastMiddle.x,
                            (event.getY(0) + event.getY(1)) / 2 - mLastMiddle.y);
                    startTwoFingers(event);
                }
                break;
        }
    }

    public GestureBean saveGestureBean() {
        return new GestureBean(mScaleFactor, mRotationDegrees, mFocusX, mFocusY, mInitScale,
                mInitMoveX, mInitMoveY, mInitRotate, mInitWidth, mInitHeight, mRotateCenterX, mRotateCenterY);
    }

    public void setGestrueBean(GestureBean bean) {
        mScaleFactor = bean.getmScaleFactor();
        mRotationDegrees = bean.getmRotationDegrees();
        mFocusX = bean.getmFocusX();
        mFocusY = bean.getmFocusY();
        mInitScale = bean.getmInitScale();
        mInitMoveX = bean.getmInitMoveX();
        mInitMoveY = bean.getmInitMoveY();
        mInitRotate = bean.getmInitRotate();
        mInitWidth = bean.getmInitWidth();
        mInitHeight = bean.getmInitHeight();
        mRotateCenterX = bean.getmRotateCenterX();
        mRotateCenterY = bean.getmRotateCenterY();
    }

    private void move(float dx, float dy) {
        mFocusX += dx / mScale.x;
        mFocusY += dy / mScale.y;
    }

    private void startTwoFingers(MotionEvent event) {
        mLastDistance = distance(event);
        mLastAngle = angle(event);
        mLastMiddle.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
