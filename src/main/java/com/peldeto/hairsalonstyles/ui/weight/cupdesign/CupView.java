/*
 * Shows a cup mask bitmap half transparent over a base bound rectangle, and lets the user drag and
 * scale it while it stays inside that bound. centerMax fits the bitmap into the bound and records
 * the fit scale and the centred top-left corner. limitBound turns the bound into the range allowed
 * for the top-left corner at the current scale. updateMatrix then shifts, clamps and builds the
 * drawing matrix. The bound must be set with setmBoundRect before setmCupBmp or updateUi, or the
 * fitting step is skipped.
 */
package com.peldeto.hairsalonstyles.ui.weight.cupdesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peldeto.hairsalonstyles.utils.gesture.MoveGestureDetector;

/**
 * 罩杯View
 */
public class CupView extends View {

    private static final String TAG = "CupView";
    /**
     * Allowed range for the drawn top-left corner, rebuilt by limitBound from mBoundRect and the
     * current scale.
     */
    private RectF mBoundRectF;
    private RectF mBoundRect = null;        //基准边界
    // 罩杯蒙板Bitmap
    private Bitmap mCupBmp = null;

    // 罩杯缩放矩阵Matrix
    private Matrix mCupMatrix = null;

    // 设置蒙板透明度Paint
    private Paint mPaint = null;

    // 缩放比例
    private float mScale = 1.0f;
    /**
     * Current drawing scale; mScale is the fit scale from centerMax, and setmScale sets this to
     * mScale times a user factor.
     */
    private float mScaleCopy = 1.0f;

    // 自定义移动手势探测器
    private MoveGestureDetector mMoveGestureDetector = null;

    // 选中Item的最大值监听
    private CupViewListener mCupViewListener = null;
    /**
     * Top-left corner at the fit scale; drags add to it without any clamping.
     */
    private float mFocusX;
    private float mFocusY;
    /**
     * Drawn top-left after the shrink offset and clamping; this is what the matrix and getRect
     * use.
     */
    private float mFocusX2;
    private float mFocusY2;

    /**
     * Nothing is drawn until this is set, by setShow or by updateUi.
     */
    private boolean isShow;

    //更新界面
    private boolean needUpdate;

    public CupView(Context context) {
        super(context);

        init(context);
    }

    public CupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public CupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    // 初始化
    private void init(Context context) {
        // 初始化Matrix
        mCupMatrix = new Matrix();

        // 初始化Paint
        mPaint = new Paint();
        mPaint.setColor(Color.BLUE);     // 画笔的颜色
        mPaint.setAntiAlias(true);       // 是否抗锯齿
        mPaint.setStrokeWidth(10.0f);    // 笔刷的粗细
        mPaint.setAlpha(128);            // 透明度的设置

        // 定义自定义移动手势探测器
        mMoveGestureDetector = new MoveGestureDetector(context, new MoveListener());

        mBoundRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != mCupBmp && null != mCupMatrix && isShow) {
            canvas.drawBitmap(mCupBmp, mCupMatrix, mPaint);
        }
    }

    // 触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector moves mFocusX/Y through MoveListener; the matrix is rebuilt from them
        // before redrawing. Returning true keeps receiving the rest of the gesture.
        mMoveGestureDetector.onTouchEvent(event);
        updateMatrix(mScaleCopy);
        invalidate();//重新绘制View
        return true;
    }

    // 更新Matrix
    public void updateMatrix(float mScaleCopy) {
        // The parameter hides the field of the same name; callers pass the field.
        if (null == mCupBmp || null == mBoundRectF || null == mCupMatrix) return;

        // 计算缩小后图片的宽高
        final float imgWidth = mCupBmp.getWidth() * (mScale - mScaleCopy);
        final float imgHeight = mCupBmp.getHeight() * (mScale - mScaleCopy);

        // 图片左上角X/Y的实际坐标
        float xCopy = mFocusX + imgWidth * 1.0f / 2.0f;
        float yCopy = mFocusY + imgHeight * 1.0f / 2.0f;

        mFocusX2 = xCopy;
        mFocusY2 = yCopy;
        // 边界处理
        if (xCopy < mBoundRectF.left) {
            mFocusX2 = mBoundRectF.left;
        }
        if (mFocusX2 > mBoundRectF.right) {
            mFocusX2 = mBoundRectF.right;
        }
        if (mFocusY2 < mBoundRectF.top) {
            mFocusY2 = mBoundRectF.top;
        }
        if (mFocusY2 > mBoundRectF.bottom) {
            mFocusY2 = mBoundRectF.bottom;
        }

        // Scale about the origin first, then translate, so the translation is the top-left in view
        // coordinates.
        mCupMatrix.reset();
        mCupMatrix.postScale(mScaleCopy, mScaleCopy);
        mCupMatrix.postTranslate(mFocusX2, mFocusY2);
    }

    // 设置基准边界
    public void setmBoundRect(RectF rectF) {
        // Only stores the bound; the fit is not recomputed until setmCupBmp or updateUi.
        mBoundRect = rectF;
        // 重绘
        invalidate();
    }

    // 设置蒙板
    public void setmCupBmp(Bitmap mCupBmp) {
        this.mCupBmp = mCupBmp;

        // 居中最大化
        centerMax(mCupBmp);

        // 限制边界
        limitBound();

        // 更新Matrix
        updateMatrix(mScaleCopy);

        // 重绘
        invalidate();
    }

    // 居中最大化
    public void centerMax(Bitmap mCupBmp) {
        // 获得图片原始宽高
        final int imgWidth = mCupBmp.getWidth();
        final int imgHeight = mCupBmp.getHeight();

        // Reads the bitmap size first, so the bitmap must not be null even when no bound is set.
        if (null == mBoundRect) return;

        final float mRight = mBoundRect.right;
        final float mLeft = mBoundRect.left;
        final float mTop = mBoundRect.top;
        final float mBottom = mBoundRect.bottom;

        // 计算宽高
        final float boundWidth = mRight - mLeft;
        final float boundHeight = mBottom - mTop;

        // 算出适配比例
        float mScaleW = boundWidth / imgWidth;
        float mScaleH = boundHeight / imgHeight;
        // Uses the smaller ratio so the whole bitmap fits. Example: bound (100,200)-(500,800),
        // bitmap 200x200 gives min(2, 3) = 2.
        mScale = Math.min(mScaleW, mScaleH);

        // 边界的中心点
        float centerX = boundWidth * 1.0f / 2.0f;
        float centerY = boundHeight * 1.0f / 2.0f;

        // 计算缩放后图片的宽高
        float imgWidthScale = imgWidth * mScale;
        float imgHeightScale = imgHeight * mScale;

        // 中心点减去缩放后图片的一半，即为图片左上角X/Y的坐标
        float x = centerX - imgWidthScale * 1.0f / 2.0f;
        float y = centerY - imgHeightScale * 1.0f / 2.0f;

        // 得到图片左上角的实际坐标
        mFocusX = Math.round(x) + mLeft;
        mFocusY = Math.round(y) + mTop;

        // Resets any user scale to the fit scale and reports it to the listener.
        mScaleCopy = mScale;
        if (mCupViewListener != null) {
            mCupViewListener.onClickItemMaxValue(mScale);
        }
    }

    // 边界处理
    public void limitBound() {
        if (null == mCupBmp || null == mBoundRect) return;
        if (null == mBoundRectF) return;

        // 图片原始宽高
        final int imgWidth = mCupBmp.getWidth();
        final int imgHeight = mCupBmp.getHeight();

        final float mRight = mBoundRect.right;
        final float mLeft = mBoundRect.left;
        final float mTop = mBoundRect.top;
        final float mBottom = mBoundRect.bottom;

        final float mScale = mScaleCopy;

        mBoundRectF.left = mLeft;
        mBoundRectF.top = mTop;

        // Reduces to right minus scaled width. Example: 500 - 200*2 = 100, so at the fit scale x
        // may only be 100.
        mBoundRectF.right = mRight - mLeft - imgWidth * mScale + mLeft;
        mBoundRectF.bottom = mBottom - mTop - imgHeight * mScale + mTop;
    }

    // 设置选中Item的最大值监听
    public void setmCupViewListener(CupViewListener mCupViewListener) {
        this.mCupViewListener = mCupViewListener;
    }

    // 设置缩放比例
    public void setmScale(float mScale) {
        // Factors below 0.1 are ignored and the state is left as it was.
        if (mScale < 0.1f) return;
        mScaleCopy = this.mScale * mScale;
        // 限制边界
        limitBound();

        // 更新Matrix
        updateMatrix(mScaleCopy);

        // 重绘
        invalidate();
    }

    public Bitmap getmCupBmp() {
        return mCupBmp;
    }

    public Matrix getmCupMatrix() {
        return mCupMatrix;
    }

    public Paint getmPaint() {
        return mPaint;
    }

    /**
     * Left and top are the drawn corner, while right and bottom hold the scaled width and height;
     * the bitmap must be set.
     */
    public Rect getRect() {
        Rect rect = new Rect();
        rect.left = (int) mFocusX2;
        rect.top = (int) mFocusY2;
        rect.right = (int) (mCupBmp.getWidth() * mScaleCopy);
        rect.bottom = (int) (mCupBmp.getHeight() * mScaleCopy);
        return rect;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
        invalidate();
    }

    public void updateUi() {
        // Does nothing unless setNeedUpdate(true) was called. It then refits, clears the flag and
        // makes the mask visible.
        if (!needUpdate) return;
        if (mCupBmp != null) {
            // 居中最大化
            centerMax(mCupBmp);
        }

        limitBound();
        updateMatrix(mScaleCopy);

        isShow = true;
        needUpdate = false;
        invalidate();
    }


    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public interface CupViewListener {
        void onClickItemMaxValue(float monMax);
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // 获取相对于前一次的移动增量
            PointF d = detector.getFocusDelta();
            // Deltas are relative to the previous event, so they add up over a drag.
            mFocusX += d.x;
            mFocusY += d.y;
            return true;
        }
    }

}
