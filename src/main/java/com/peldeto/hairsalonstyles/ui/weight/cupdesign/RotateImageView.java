package com.peldeto.hairsalonstyles.ui.weight.cupdesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a bitmap turned by an angle about the centre of the rect it filled unturned, shrunk so the
 * turned image stays inside that rect.
 */
public class RotateImageView extends View {
    private Bitmap mBitmap;
    private final RectF mDstRect = new RectF();
    private final RectF mNewRect = new RectF();
    private int mRotateAngle = 0;
    private float mScale = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The bitmap and the rect (view coordinates) it fills unturned. */
    public void addBit(Bitmap bitmap, RectF imageRect) {
        mBitmap = bitmap;
        mDstRect.set(imageRect);
        rotateImage(mRotateAngle);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public void reset() {
        rotateImage(0);
    }

    /** Turns the image to angle degrees, clockwise. */
    public void rotateImage(int angle) {
        mRotateAngle = angle;
        if (mBitmap != null) {
            float w = mBitmap.getWidth();
            float h = mBitmap.getHeight();
            RectF turned = new RectF(0, 0, w, h);
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, w / 2, h / 2);
            matrix.mapRect(turned);
            mScale = Math.min(w / turned.width(), h / turned.height());
            mNewRect.set(0, 0, turned.width() * mScale, turned.height() * mScale);
        }
        invalidate();
    }

    public int getRotateAngle() {
        return mRotateAngle;
    }

    /** How much the turned image is shrunk to fit the unturned rect. */
    public float getScale() {
        return mScale;
    }

    /** Bounds of the turned and shrunk image, in bitmap pixels. */
    public RectF getImageNewRect() {
        return new RectF(mNewRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mDstRect.isEmpty()) {
            return;
        }
        float viewScale = mDstRect.width() / mBitmap.getWidth() * mScale;
        canvas.save();
        canvas.translate(mDstRect.centerX(), mDstRect.centerY());
        canvas.scale(viewScale, viewScale);
        canvas.rotate(mRotateAngle);
        canvas.drawBitmap(mBitmap, -mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f, mPaint);
        canvas.restore();
    }
}
