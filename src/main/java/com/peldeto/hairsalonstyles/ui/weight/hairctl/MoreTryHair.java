/*
 * Shows a face bitmap with a hair layer baked to the same pixel size, so both layers share one
 * faceMatrix. setmFace stores the face and gesture and asks BitmapUtils for a matrix that fits the
 * face into the view's inherited width and height. setmHair then draws the hair through the
 * gesture matrix into a face-sized bitmap, so it needs setmFace first.
 */
package com.peldeto.hairsalonstyles.ui.weight.hairctl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.other.Debug;

public class MoreTryHair extends BaseFaceView {

    public static final String TAG = "ContainerHair";
    public Bitmap mHair = null;

    public BaseFaceObject faceObject;

    public Gesture mGesture = null;

    public MoreTryHair(Context context) {
        super(context);
    }

    public MoreTryHair(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MoreTryHair(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (srcBmp != null) {
            canvas.drawBitmap(srcBmp, faceMatrix, null);
        }
        if (mHair != null) {
            canvas.drawBitmap(mHair, faceMatrix, null);
        }
    }

    public void setmGesture(Gesture mGesture) {
        this.mGesture = mGesture;
        invalidate();
    }

    public void setmFace(Bitmap mFace, Gesture g) {
        this.srcBmp = mFace;
        this.mGesture = g;
        try {
            matrixByBitmapACanvas = BitmapUtils.getMatrixByBitmapACanvas(width, height, srcBmp.getWidth(), srcBmp.getHeight());
            // The first list element is the fit matrix; if the call throws, faceMatrix keeps its
            // previous value.
            faceMatrix = (Matrix) matrixByBitmapACanvas.get(0);
        } catch (Exception e) {
            Debug.debug(TAG, "setmFace -------------------" + e.toString());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the views behind.
        return false;
    }

    public void setmHair(Bitmap hair) {
        if (hair == null) {
            return;
        }
        // The hair is rendered into face pixel space, so later zooming of the face keeps the two
        // aligned.
        Bitmap mBmp = Bitmap.createBitmap(srcBmp.getWidth(), srcBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBmp);
        canvas.drawBitmap(hair, mGesture.getmMatrix(), null);
        this.mHair = mBmp;
        invalidate();
    }

    public Bitmap getmHair() {
        return mHair;
    }
}
