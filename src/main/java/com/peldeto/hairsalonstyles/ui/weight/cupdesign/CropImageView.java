package com.peldeto.hairsalonstyles.ui.weight.cupdesign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame drawn over the image. The frame stays inside the image rect; the user moves it by
 * dragging inside and resizes it by dragging a corner, keeping the ratio when one is set.
 */
public class CropImageView extends View {
    private static final float FREE = -1;

    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private float mRatio = FREE;

    private final Paint mShadowPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mCornerSize;

    /** 0 none, 1 move, 2..5 the corner being dragged: left-top, right-top, right-bottom, left-bottom. */
    private int mTouchMode = 0;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCornerSize = 24 * getResources().getDisplayMetrics().density;
        mShadowPaint.setColor(Color.argb(128, 0, 0, 0));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(mCornerSize / 12);
    }

    /** Sets the image rect and a free frame covering it. */
    public void setCropRect(RectF rect) {
        setRatioCropRect(rect, FREE);
    }

    /** The frame in view coordinates; a copy, so the caller may map it. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    /**
     * Sets the image rect and the width to height ratio of the frame (-1 free, the frame then
     * covers the image); a fixed ratio gives the largest such frame centred in the image.
     */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mRatio = ratio;
        float w = mImageRect.width();
        float h = mImageRect.height();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        mCropRect.set(mImageRect.centerX() - w / 2, mImageRect.centerY() - h / 2,
                mImageRect.centerX() + w / 2, mImageRect.centerY() + h / 2);
        invalidate();
    }

    /** Swaps the frame's width and height: the inverse ratio, or the free frame turned on its centre. */
    public void setExachange(RectF imageRect) {
        if (mRatio > 0) {
            setRatioCropRect(imageRect, 1 / mRatio);
            return;
        }
        mImageRect.set(imageRect);
        float w = Math.min(mCropRect.height(), mImageRect.width());
        float h = Math.min(mCropRect.width(), mImageRect.height());
        float left = Math.max(mImageRect.left, Math.min(mCropRect.centerX() - w / 2, mImageRect.right - w));
        float top = Math.max(mImageRect.top, Math.min(mCropRect.centerY() - h / 2, mImageRect.bottom - h));
        mCropRect.set(left, top, left + w, top + h);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        Path shadow = new Path();
        shadow.setFillType(Path.FillType.EVEN_ODD);
        shadow.addRect(mImageRect, Path.Direction.CW);
        shadow.addRect(mCropRect, Path.Direction.CW);
        canvas.drawPath(shadow, mShadowPaint);
        canvas.drawRect(mCropRect, mFramePaint);
        float c = mCornerSize / 2;
        float[] xs = {mCropRect.left, mCropRect.right, mCropRect.right, mCropRect.left};
        float[] ys = {mCropRect.top, mCropRect.top, mCropRect.bottom, mCropRect.bottom};
        for (int i = 0; i < 4; i++) {
            float dx = i == 0 || i == 3 ? c : -c;
            float dy = i < 2 ? c : -c;
            canvas.drawLine(xs[i], ys[i], xs[i] + dx, ys[i], mFramePaint);
            canvas.drawLine(xs[i], ys[i], xs[i], ys[i] + dy, mFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchMode = cornerAt(x, y);
                if (mTouchMode == 0 && mCropRect.contains(x, y)) {
                    mTouchMode = 1;
                }
                mLastX = x;
                mLastY = y;
                return mTouchMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == 1) {
                    float dx = Math.max(mImageRect.left - mCropRect.left, Math.min(x - mLastX, mImageRect.right - mCropRect.right));
                    float dy = Math.max(mImageRect.top - mCropRect.top, Math.min(y - mLastY, mImageRect.bottom - mCropRect.bottom));
                    mCropRect.offset(dx, dy);
                } else if (mTouchMode > 1) {
                    resize(mTouchMode - 2, x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = 0;
                return true;
            default:
                return mTouchMode != 0;
        }
    }

    /** 2..5 for the corner under (x, y), else 0. */
    private int cornerAt(float x, float y) {
        float[] xs = {mCropRect.left, mCropRect.right, mCropRect.right, mCropRect.left};
        float[] ys = {mCropRect.top, mCropRect.top, mCropRect.bottom, mCropRect.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - xs[i]) <= mCornerSize && Math.abs(y - ys[i]) <= mCornerSize) {
                return i + 2;
            }
        }
        return 0;
    }

    /** Moves a corner to (x, y) with the opposite corner fixed, inside the image and the ratio. */
    private void resize(int corner, float x, float y) {
        boolean right = corner == 1 || corner == 2;
        boolean bottom = corner >= 2;
        float ax = right ? mCropRect.left : mCropRect.right;
        float ay = bottom ? mCropRect.top : mCropRect.bottom;
        float maxW = right ? mImageRect.right - ax : ax - mImageRect.left;
        float maxH = bottom ? mImageRect.bottom - ay : ay - mImageRect.top;
        float w = Math.min(maxW, Math.max(mCornerSize * 2, right ? x - ax : ax - x));
        float h = Math.min(maxH, Math.max(mCornerSize * 2, bottom ? y - ay : ay - y));
        if (mRatio > 0) {
            if (w / h > mRatio) {
                w = h * mRatio;
            } else {
                h = w / mRatio;
            }
        }
        mCropRect.set(right ? ax : ax - w, bottom ? ay : ay - h, right ? ax + w : ax, bottom ? ay + h : ay);
    }
}
