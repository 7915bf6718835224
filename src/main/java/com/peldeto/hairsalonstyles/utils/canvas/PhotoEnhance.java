/*
 * Adjusts a bitmap's saturation, brightness and contrast with colour matrices. The setters turn an
 * integer control value centred on 128 into a matrix parameter. handleImage rebuilds only the
 * matrix for the requested action, then chains all three stored matrices and draws the source
 * bitmap through that filter into a new ARGB_8888 bitmap. The other two matrices keep their last
 * settings, so successive calls for different actions add up. mBitmap must be set before
 * handleImage is called.
 */
package com.peldeto.hairsalonstyles.utils.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhotoEnhance {
    private Bitmap mBitmap;

    /**
     * These defaults match a control value of 128 for each setting, which leaves the image
     * unchanged.
     */
    private float saturationNum = 1;            //饱和度
    private float brightNum = 0;                //亮度
    private float contrastNum = 1;              //对比度

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
        int Brightness = 1;
        int Saturation = 2;
        int Contrast = 3;
    }

    public final int Enhance_Brightness = ActionType.Brightness;
    public final int Enhance_Saturation = ActionType.Saturation;
    public final int Enhance_Contrast = ActionType.Contrast;

    //ColorMatrix 4*5矩阵 控制图像的R，G，B，A 4个分量
    //前4列为各通道的缩放系数，第5列为各通道的常数偏移量
    private ColorMatrix mAllMatrix = null;//总颜色矩阵
    private ColorMatrix saturationMatrix = null; //饱和度矩阵
    private ColorMatrix contrastMatrix = null; //对比度矩阵
    private ColorMatrix brightnessMatrix = null;//亮度矩阵

    public PhotoEnhance() {
    }

    public PhotoEnhance(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    //获取饱和度
    public float getSaturation() {
        return saturationNum;
    }

    //设置饱和度
    public void setSaturation(int saturation) {
        // A value of 128 maps to 1 (unchanged), 0 maps to 0 (fully grey) and 256 maps to 2.
        saturationNum = saturation * 1.0f / 128f;
    }

    //获取亮度
    public float getBrightness() {
        return brightNum;
    }

    //设置亮度
    public void setBrightness(int brightness) {
        // This offset is added to each of R, G and B. For example, 128 gives 0, 0 gives -128 and
        // 255 gives +127.
        brightNum = brightness - 128;
    }


    //获取对比度
    public float getContrast() {
        return contrastNum;
    }

    //设置对比度
    public void setContrast(int contrast) {
        // contrast / 2 is integer division and happens before scaling. So 128 gives (64+64)/128 =
        // 1, 0 gives 0.5, and 255 gives (127+64)/128, about 1.49.
        contrastNum = (contrast / 2 + 64) * 1.0f / 128;
    }

    //根据修改类型 进行对图片的调整
    public Bitmap handleImage(@ActionType int actionType) {
        //(1)进行相对应的 颜色矩阵的构建
        Bitmap bmp = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // 设置颜色过滤规则
        Paint paint = new Paint();
        //开启抗锯齿
        paint.setAntiAlias(true);
        // Each matrix is created on first use and starts as the identity, so an action never
        // requested leaves the colours unchanged.
        if (mAllMatrix == null) {
            mAllMatrix = new ColorMatrix();
        }
        // 创建一个颜色矩阵
        if (saturationMatrix == null) {
            saturationMatrix = new ColorMatrix();
        }
        if (contrastMatrix == null) {
            contrastMatrix = new ColorMatrix();
        }
        if (brightnessMatrix == null) {
            brightnessMatrix = new ColorMatrix();
        }
        // 按类型更新对应的矩阵
        switch (actionType) {
            case ActionType.Brightness://亮度
                brightnessMatrix.reset();
                brightnessMatrix.set(new float[]{
                        1, 0, 0, 0, brightNum,//R
                        0, 1, 0, 0, brightNum,//G
                        0, 0, 1, 0, brightNum,//B
                        0, 0, 0, 1, 0
                });
                break;
            case ActionType.Saturation://饱和度
                saturationMatrix.reset();
                saturationMatrix.setSaturation(saturationNum);
                break;
            case ActionType.Contrast://对比度
                // This offset keeps mid-grey fixed, since 128·c + (1−c)·128 = 128. For example, c
                // of 0.5 gives an offset of 64, which maps 0 to 64 and 255 to about 191.
                float contrastScale = (1.0f - contrastNum) * 128;
                contrastMatrix.reset();
                contrastMatrix.set(new float[]{
                        contrastNum, 0, 0, 0, contrastScale,
                        0, contrastNum, 0, 0, contrastScale,
                        0, 0, contrastNum, 0, contrastScale,
                        0, 0, 0, 1.0f, 0
                });
                break;
        }

        // 设置颜色过滤矩阵
        mAllMatrix.reset();
        // Each postConcat applies its matrix after the ones already added. The order is therefore
        // saturation, then brightness, then contrast, which means the brightness offset is also
        // scaled by the contrast factor.
        mAllMatrix.postConcat(saturationMatrix);
        mAllMatrix.postConcat(brightnessMatrix);
        mAllMatrix.postConcat(contrastMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mAllMatrix);
        paint.setColorFilter(filter);
        // The colour filter clamps each resulting channel to the range 0 to 255.
        canvas.drawBitmap(mBitmap, 0, 0, paint);

        // A new bitmap is returned on every call, and mBitmap is left unchanged.
        return bmp;
    }


    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }
}
