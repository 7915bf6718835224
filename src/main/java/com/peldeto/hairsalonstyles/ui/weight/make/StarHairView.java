/*
 * Draws two bitmap layers, a hair image and then a star image, each placed by a matrix built from
 * its LocationInfoBean's scale, offset and rotation. When a bean carries a Porter-Duff mode, its
 * layer is composited against a circle; otherwise it is drawn plainly. Bitmap setters record sizes
 * and bean setters rebuild matrices. onDraw rebuilds both matrices whenever the view size changes,
 * since the scale factor r depends on view width and star bitmap width.
 */
package com.peldeto.hairsalonstyles.ui.weight.make;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;

import com.peldeto.hairsalonstyles.bean.face.LocationInfoBean;
import com.peldeto.hairsalonstyles.ui.weight.colorselect.BaseView;

public class StarHairView extends BaseView {
    private static final String TAG = "StarHair";

    /**
     * Last seen view size; starting at 0 makes the first draw always run update().
     */
    private int width = 0, height = 0;

    public StarHairView(Context context) {
        super(context);
        init(context);
    }

    public StarHairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarHairView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view size is cached because width sets the star scale r; a size change rebuilds
        // both matrices and redraws.
        if (width != getmWidth() || height != getmHeight()) {
            width = getmWidth();
            height = getmHeight();
            update();
        }

        mdraw(canvas, getmBmp(), getmMatrix(), getmLocationInfoBean(), mPaint, false);
        // Star layer drawn second so it sits over the hair layer.
        mdraw(canvas, getmStarBmp(), getmStarMatrix(), getmStarLocationInfoBean(), mPaint, true);
    }

    public void mdraw(Canvas canvas, Bitmap bitmap, Matrix matrix, LocationInfoBean infoBean, Paint mPaint, boolean isStar) {
        // A layer is drawn only once both its bitmap and its matrix are set.
        if (bitmap == null || matrix == null) {
            return;
        }
        if (infoBean == null || infoBean.getModle() == null) {
            // The shared paint may still hold the mode from the previous layer, so it is cleared
            // first.
            mPaint.setXfermode(null);
            canvas.drawBitmap(bitmap, matrix, mPaint);
        } else {
            mPaint.setXfermode(null);
            // The offscreen layer covers the whole view; the circle drawn into it is the
            // destination the bitmap is combined with, and restoreToCount composites the result
            // back.
            int sc = canvas.saveLayer(0, 0, width, height, mPaint, Canvas.ALL_SAVE_FLAG);
            //代表的效果就是matrix里面设置的缩放区域
            if (isStar) {
                // r sizes the star to 2/5 of the view width: width 1000 and star width 200 give r
                // = 400 / 200 = 2, so a 200x300 star gets a circle at offset + (200, 300) with
                // radius 200.
                float r = (width * 2.0f / 5.0f) / mStarBmpWidth;
                canvas.drawCircle(infoBean.getOffsetX() + bitmap.getWidth() * r / 2, infoBean.getOffsetY() + bitmap.getHeight() * r / 2, Math.min(bitmap.getWidth() * r, bitmap.getHeight() * r) / 2, mPaint);
            } else {
                // The hair circle uses the raw bitmap size with integer halves, ignoring any scale
                // in the bean.
                canvas.drawCircle(infoBean.getOffsetX() + bitmap.getWidth() / 2, infoBean.getOffsetY() + bitmap.getHeight() / 2, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2, mPaint);
            }
            mPaint.setXfermode(new PorterDuffXfermode(infoBean.getModle()));
            canvas.drawBitmap(bitmap, matrix, mPaint);
            canvas.restoreToCount(sc);
        }
    }


    private Paint mPaint = null;


    private Bitmap mBmp = null;
    private Bitmap mStarBmp = null;
    private Bitmap getmBmp() {
        return mBmp;
    }

    /**
     * mBmp must be non-null; its size is recorded for the public getters.
     */
    public void setmBmp(Bitmap mBmp) {
        this.mBmp = mBmp;
        Log.i("test_", " ------  " + mBmp.getWidth() + "  " + mBmp.getHeight());
        setmBmpWidth(mBmp.getWidth());
        setmBmpHeight(mBmp.getHeight());
        invalidate();
    }

    private Bitmap getmStarBmp() {
        return mStarBmp;
    }

    public void setmStarBmp(Bitmap mStarBmp) {
        this.mStarBmp = mStarBmp;
        setmStarBmpWidth(mStarBmp.getWidth());
        setmStarBmpHeight(mStarBmp.getHeight());
        invalidate();
    }

    private Matrix mMatrix = null;
    private Matrix mStarMatrix = null;

    private Matrix getmMatrix() {
        return mMatrix;
    }

    /**
     * Does not invalidate; the bean setters call it and then invalidate themselves.
     */
    public void setmMatrix(Matrix mMatrix) {
        this.mMatrix = mMatrix;
    }

    private Matrix getmStarMatrix() {
        return mStarMatrix;
    }

    public void setmStarMatrix(Matrix mMatrix) {
        this.mStarMatrix = mMatrix;
    }


    private LocationInfoBean mLocationInfoBean = null;
    private LocationInfoBean mStarLocationInfoBean = null;

    private LocationInfoBean getmLocationInfoBean() {
        return mLocationInfoBean;
    }

    public void setmLocationInfoBean(LocationInfoBean mLocationInfoBean) {
        this.mLocationInfoBean = mLocationInfoBean;
        // Created once, then refilled in place by locationInfoBeanToMatrix.
        if (mMatrix == null) {
            mMatrix = new Matrix();
        }
        this.setmMatrix(locationInfoBeanToMatrix(mLocationInfoBean, mMatrix));
        invalidate();
    }

    private  LocationInfoBean getmStarLocationInfoBean() {
        return mStarLocationInfoBean;
    }

    public void setmStarLocationInfoBean(LocationInfoBean mLocationInfoBean) {
        this.mStarLocationInfoBean = mLocationInfoBean;
        if (mStarMatrix == null) {
            mStarMatrix = new Matrix();
        }
        this.setmStarMatrix(locationInfoBeanToMatrix(mLocationInfoBean, mStarMatrix));
        invalidate();
    }

    private android.graphics.Matrix locationInfoBeanToMatrix(LocationInfoBean infoBean, Matrix matrix) {
        // Both layers' pivots use this star-based r, so the star bitmap's width must be recorded
        // before either bean is converted.
        float r = (width * 2.0f / 5.0f) / mStarBmpWidth;
        // Reset first so repeated calls replace rather than stack the transform: scale, then
        // translate, then rotate about (offsetX, offsetY + star height * r).
        matrix.reset();
        matrix.postScale(infoBean.getScaleX(), infoBean.getScaleY());
        matrix.postTranslate(infoBean.getOffsetX(), infoBean.getOffsetY());
        matrix.postRotate(infoBean.getRotate(), infoBean.getOffsetX(), infoBean.getOffsetY() + mStarBmpHeight * r);
        return matrix;
    }

    private int mBmpWidth = 0;
    private int mBmpHeight = 0;
    private int mStarBmpWidth = 0;
    private  int mStarBmpHeight = 0;

    public int getmBmpWidth() {
        return mBmpWidth;
    }

    private void setmBmpWidth(int mBmpWidth) {
        this.mBmpWidth = mBmpWidth;
    }

    public int getmBmpHeight() {
        return mBmpHeight;
    }

    private void setmBmpHeight(int mBmpHeight) {
        this.mBmpHeight = mBmpHeight;
    }

    public int getmStarBmpWidth() {
        return mStarBmpWidth;
    }

    private void setmStarBmpWidth(int mStarBmpWidth) {
        this.mStarBmpWidth = mStarBmpWidth;
    }

    public int getmStarBmpHeight() {
        return mStarBmpHeight;
    }

    private void setmStarBmpHeight(int mStarBmpHeight) {
        this.mStarBmpHeight = mStarBmpHeight;
    }

    /**
     * Refills both matrices in place with the current width, then redraws.
     */
    private void update() {
        if (mLocationInfoBean != null && mMatrix != null) {
            locationInfoBeanToMatrix(mLocationInfoBean, mMatrix);
        }
        if (mStarLocationInfoBean != null && mStarMatrix != null) {
            locationInfoBeanToMatrix(mStarLocationInfoBean, mStarMatrix);
        }
        invalidate();
    }
}
