/*
 * Shows a face photo with a brightened copy of the face region, cut to a soft shape, laid over it,
 * then draws eye, ornament and hair objects on top. setImageBitmap crops the face border rectangle
 * into faceBmp before passing the photo to the base view. Each onDraw merges the three object
 * lists and applies the gesture matrix unless a bitmap is being saved. It then draws srcBmp
 * through faceMatrix and calls calculationFaceBmp to rebuild circleBmp from faceBmp and brightNum.
 * Finally it draws both bitmaps into the border rectangle.
 */
package com.peldeto.hairsalonstyles.ui.weight.make;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceView;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;

public class BeautyView extends BaseFaceView {

    private static final String TAG = "BeautyView";

    /**
     * Merged in onDraw in the order eye, ornament, hair, so hair objects paint over ornaments and
     * ornaments over eyes.
     */
    private List<BaseFaceObject> eyeObjList = new ArrayList<>();
    private List<BaseFaceObject> ornamentObjList = new ArrayList<>();
    private List<BaseFaceObject> hairObjList = new ArrayList<>();
    Bitmap faceBmp;
    /**
     * Brightness given to GPUImageBrightnessFilter on every draw; it starts at 0.
     */
    float brightNum = 0;
    Bitmap circleBmp;
    GPUImage gpuImage;

    public BeautyView(Context context) {
        super(context);
        gpuImage = new GPUImage(getContext());
    }

    public BeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(getContext());
    }

    public BeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gpuImage = new GPUImage(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so a list swapped in through a setter shows on the next frame.
        baseObjectList = new ArrayList<>();
        baseObjectList.addAll(eyeObjList);
        baseObjectList.addAll(ornamentObjList);
        baseObjectList.addAll(hairObjList);
        // Skipped while isSaveBitmap is set, so a saved image is drawn without the gesture
        // transform.
        if (mCanvasGesture.getmMatrix() != null && !isSaveBitmap) {
            canvas.concat(mCanvasGesture.getmMatrix());
        }
        if (srcBmp != null) {
            canvas.drawBitmap(srcBmp, faceMatrix, null);
        }

        // circleBmp is recomputed every frame from faceBmp, so faceBmp must already exist whenever
        // faceBean has a border.
        if (faceBean != null && faceBean.getBorder() != null) {
            calculationFaceBmp();
            canvas.drawBitmap(faceBmp, null, faceBean.getBorder(), null);
            canvas.drawBitmap(circleBmp, null, faceBean.getBorder(), null);
        }

        for (BaseFaceObject obj : baseObjectList) {
            obj.drawCanvasHideTool(canvas);
        }
    }

    public List<BaseFaceObject> getEyeObjList() {
        return eyeObjList;
    }

    public void setEyeObjList(List<BaseFaceObject> eyeObjList) {
        this.eyeObjList = eyeObjList;
        invalidate();
    }

    public void setOrnamentObjList(List<BaseFaceObject> ornamentObjList) {
        this.ornamentObjList = ornamentObjList;
        invalidate();
    }

    public void setHairObjList(List<BaseFaceObject> hairObjList) {
        this.hairObjList = hairObjList;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes no touch events, so this view takes no gestures.
        return false;
    }

    @Override
    public void setImageBitmap(Bitmap faceBitmap, FaceBean faceBean) {
        // faceBmp takes the border rectangle's size; a 200x240 border gives a 200x240 bitmap.
        // faceBean and its border must be non-null.
        faceBmp = Bitmap.createBitmap(faceBean.getBorder().width(), faceBean.getBorder().height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(faceBmp);
        // Copies the border area of the full photo to the origin of faceBmp, cropping the face
        // out.
        canvas.drawBitmap(faceBitmap, faceBean.getBorder(), new Rect(0, 0, faceBean.getBorder().width(), faceBean.getBorder().height()), null);
        CanvasUtils.putCanvas(canvas);
        super.setImageBitmap(faceBitmap, faceBean);
    }

    public void calculationFaceBmp() {
        // Mask the face with the blur shape, brighten it, then mask the result again
        Bitmap white_blurBmp = BitmapFactory.decodeResource(getResources(), R.drawable.white_blur);
        // First pass: the white_blur shape is stretched to the border size, then SRC_IN keeps face
        // pixels only where the shape has alpha.
        Bitmap blurBmp = Bitmap.createBitmap(faceBean.getBorder().width(), faceBean.getBorder().height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(blurBmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(white_blurBmp, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(faceBmp, null, new Rect(0, 0, blurBmp.getWidth(), blurBmp.getHeight()), paint);
        gpuImage.setImage(blurBmp);
        gpuImage.setFilter(new GPUImageBrightnessFilter(brightNum));
        Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();

        // Second pass applies the same shape mask to the brightened result, so circleBmp holds
        // only the shaped area of the brighter face.
        circleBmp = Bitmap.createBitmap(faceBean.getBorder().width(), faceBean.getBorder().height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = CanvasUtils.getCanvas();
        canvas1.setBitmap(circleBmp);
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas1.drawBitmap(white_blurBmp, null, new Rect(0, 0, canvas1.getWidth(), canvas1.getHeight()), paint1);
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas1.drawBitmap(bitmap, null, new Rect(0, 0, circleBmp.getWidth(), circleBmp.getHeight()), paint1);


    }

    public Bitmap getFaceBmp() {
        return faceBmp;
    }

    public void setFaceBmp(Bitmap faceBmp) {
        this.faceBmp = faceBmp;
        invalidate();
    }

    public float getBrightNum() {
        return brightNum;
    }

    /**
     * Invalidating makes the next onDraw rebuild circleBmp with the new brightness.
     */
    public void setBrightNum(float brightNum) {
        this.brightNum = brightNum;
        invalidate();
    }

    public Bitmap getCircleBmp() {
        return circleBmp;
    }

    /**
     * A bitmap set here is replaced on the next draw whenever faceBean has a border, since onDraw
     * rebuilds circleBmp.
     */
    public void setCircleBmp(Bitmap circleBmp) {
        this.circleBmp = circleBmp;
        invalidate();
    }
}
