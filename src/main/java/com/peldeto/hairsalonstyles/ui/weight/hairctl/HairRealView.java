/*
 * Places a hairstyle bitmap over a face and draws it through a Gesture matrix. setFaceBean creates
 * the Gesture and, from the face's eye distance, centre and eye angle, sets it up so the 600x800
 * hair is scaled, rotated and centred on the face. If the face data throws, it falls back to the
 * view centre. setmHair stores the hair; if no face is known yet, it only creates the Gesture.
 * Otherwise it flips the hair when mSymmetry differs from mCopySymmetry.
 */
package com.peldeto.hairsalonstyles.ui.weight.hairctl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.other.Debug;

public class HairRealView extends View {

    /**
     * Hair image frame: a 600x800 bitmap anchored at (300, 295), drawn so that the eyes end up 90
     * px apart.
     */
    private static final float FINAL_HAIR_CENTER_X = 300f;
    private static final float FINAL_HAIR_CENTER_Y = 295.0f;//修正头发的位置，最终头发所在的中心点
    private static final float FINAL_HAIR_WIDTH = 600f;
    private static final float FINAL_HAIR_HEIGHT = 800f;//头发最终的宽和高
    private static final float FINAL_EYE_DISTANCE = 90f;//修正头发的大小，最终想要的两个眼睛的距离
    private static final String TAG = "HairRealView";

    private Bitmap mHair = null;

    private FaceBean openCVFaceBean = null;
    private Gesture mGesture = null;

    private boolean isShowHair = true;
    private int mWidth;
    private int mHeight;

    /**
     * 需要对称复制的时候存在统一性
     */
    private boolean mSymmetry = false;//当前的对称要求
    private boolean mCopySymmetry = false;//复制到的对称要求

    private Paint paint = new Paint();

    public HairRealView(Context context) {
        super(context);
    }

    public HairRealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HairRealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Hair is drawn only once a face has given the gesture a matrix.
        if (isShowHair && getmHair() != null && mGesture.getmMatrix() != null) {
            canvas.drawBitmap(getmHair(), mGesture.getmMatrix(), null);
        }
    }

    private Bitmap getmHair() {
        return mHair;
    }

    public void setmHair(Bitmap mHair) {
        if (mHair == null) {
            return;
        }
        this.mHair = mHair;

        /**
         * 没有人脸对象时只初始化手势对象
         */
        if (openCVFaceBean == null) {
            // With no face known, only the gesture is created; no symmetry correction or redraw
            // happens.
            setFaceBean(null);
            return;
        }

        correctSymmetry();//修正对称

        invalidate();
    }

    public void setFaceBean(FaceBean openCVFaceBean) {

        Log.e("test_", "--------- faceBean:  " + openCVFaceBean);

        // Created once and re-initialised for each new face.
        if (mGesture == null) {
            mGesture = new Gesture();
        }

        if (openCVFaceBean == null)//没有眼睛其实啥都干不了的
            return;

        // Works on a copy, so later changes to the caller's object do not move the hair.
        final FaceBean copyFaceBean = new FaceBean(openCVFaceBean);
        try {
            //计算出真实的画布头发参数
            float real_Eye_Instance = copyFaceBean.getEyeInstance();//代表的是真实的两只眼睛距离

            final PointF facePoint = copyFaceBean.getCenterPoint();

            // Scale is real eye distance over 90; eyes 180 px apart give 2, doubling the hair
            // about its anchor at the face centre.
            mGesture.init(
                    real_Eye_Instance / FINAL_EYE_DISTANCE,//眼睛的真实值 / 结果的真实值 --->等于伸缩的倍数
                    facePoint.x,
                    facePoint.y,
                    copyFaceBean.getEyeDegrees(),
                    FINAL_HAIR_WIDTH,
                    FINAL_HAIR_HEIGHT,
                    FINAL_HAIR_CENTER_X,
                    FINAL_HAIR_CENTER_Y);

        } catch (Exception e) {
            // Fallback: scale 1, no rotation, anchored at the view centre (0,0 before layout).
            mGesture.init(
                    1f,
                    mWidth / 2.0f,
                    mHeight / 2.0f,
                    0f,
                    FINAL_HAIR_WIDTH,
                    FINAL_HAIR_HEIGHT,
                    FINAL_HAIR_CENTER_X,
                    FINAL_HAIR_CENTER_Y);
            Debug.debug(TAG, "setmHair -> 抱歉没有识别到眼睛...");
            e.printStackTrace();
        }

        // The copy is kept even when the fallback placement was used.
        this.openCVFaceBean = copyFaceBean;

        invalidate();
    }

    public Bitmap getSaveBitmap() {
        // Renders the whole view at its laid-out size, so it needs a completed layout.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        canvas.save();
        return bitmap;
    }

    /**
     * 翻转
     */
    public void symmetry() {
        Bitmap mBmp = getmHair();
        Matrix m = new Matrix();
        m.postScale(-1, 1);   //镜像水平翻转
        // The -1 x-scale mirrors the image; createBitmap shifts the result back into positive
        // coordinates. Each call toggles mSymmetry.
        mHair = Bitmap.createBitmap(mBmp, 0, 0, mBmp.getWidth(), mBmp.getHeight(), m, true);

        mSymmetry = !mSymmetry;//翻转反正

        invalidate();
    }

    /**
     * 如果是同一状态就不翻转
     * 如果不是就执行一次
     */
    public void correctSymmetry() {
        if (mCopySymmetry != mSymmetry) {
            symmetry();
        }
    }

    public boolean isShowHair() {
        return isShowHair;
    }

    public void setShowHair(boolean showHair) {
        isShowHair = showHair;
        invalidate();
    }


    public FaceBean getOpenCVFaceBean() {
        return openCVFaceBean;
    }
}
