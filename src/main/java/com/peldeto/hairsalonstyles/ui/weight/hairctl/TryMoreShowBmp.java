/*
 * Shows one bitmap that the user can move with touch gestures. setmBmp fits the bitmap into the
 * view with BitmapUtils and seeds a Gesture from that fit the first time only. onTouchEvent feeds
 * touches to that gesture, and onDraw draws through its matrix. setmBmp uses the size cached by
 * onDraw, so before the first draw the fit is computed for 0x0.
 */
package com.peldeto.hairsalonstyles.ui.weight.hairctl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.peldeto.hairsalonstyles.ui.weight.colorselect.BaseView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;

import java.util.List;

public class TryMoreShowBmp extends BaseView {

    private static final String TAG = "TryMoreShowBmp";

    private int mWidth = 0;
    private int mHeight = 0;
    private Bitmap mBmp = null;

    private Gesture mGesture = null;

    public TryMoreShowBmp(Context context) {
        super(context);
    }

    public TryMoreShowBmp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TryMoreShowBmp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Caches BaseView's size whenever it changes; the update hook does nothing.
        if (mWidth != getmWidth() || mHeight != getmHeight()) {
            mWidth = getmWidth();
            mHeight = getmHeight();
            //屏幕发生了变化重新绘制
            update();
        }
        if (getmBmp() != null && mGesture.getmMatrix() != null) {
            canvas.drawBitmap(getmBmp(), mGesture.getmMatrix(), null);
        }

    }

    private void update() {

    }

    private Bitmap getmBmp() {
        return mBmp;
    }

    public void setmBmp(Bitmap mBmp) {
        this.mBmp = mBmp;
        List<Object> mat = BitmapUtils.getMatrixByBitmapACanvas(mWidth, mHeight, mBmp.getWidth(), mBmp.getHeight());
        Matrix matrix = (Matrix) mat.get(0);
        // The second element is the fitted image's top-left offset in the view.
        Point zcPoint = (Point) mat.get(1);
        float[] metricValues = new float[9];
        matrix.getValues(metricValues);
        /**
         * 初始化只初始一次
         */
        if (mGesture == null) {
            mGesture = new Gesture();
            int bmpWidth = mBmp.getWidth();
            int bmpHeight = mBmp.getHeight();
            // The centre in view space is scale times half the bitmap plus the offset, e.g. 0.5 *
            // 1000 / 2 + 40 = 290.
            mGesture.init(
                    metricValues[0],//缩放倍数
                    metricValues[0] * bmpWidth / 2 + zcPoint.x,
                    metricValues[0] * bmpHeight / 2 + zcPoint.y,
                    0,
                    bmpWidth,
                    bmpHeight,
                    (int) (bmpWidth / 2),
                    (int) (bmpHeight / 2));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGesture != null) {
            //让Gesture处理事件
            mGesture.setOnTouchEvent(event);
            invalidate();
        }
        // Every touch is consumed, even before a bitmap is set.
        return true;
    }
}
