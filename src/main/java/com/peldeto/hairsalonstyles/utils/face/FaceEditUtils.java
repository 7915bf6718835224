/*
 * Aligns a model face image with a user's face from the eye landmarks of both. The scale is the
 * ratio of the two faces' getEyeInstance values, the anchor is the left eye, and the rotation uses
 * getEyeDegrees. getModelFaceLoverlap renders the aligned model into a bitmap masked by the face
 * image. getModelFaceMatrix returns only the transform, and getFaceInfo wraps the detector's
 * results.
 */
package com.peldeto.hairsalonstyles.utils.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.ralsato.utils.detection.FaceBean;
import com.ralsato.utils.detection.FaceDetector;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;
import com.peldeto.hairsalonstyles.utils.canvas.PointUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceEditUtils {
    private static final String TAG = "FaceEditUtils";

    /**
     * 重叠
     */
    public static Bitmap getModelFaceLoverlap(Bitmap modelBitmap, Bitmap faceBitmap, FaceBean modelFaceBean, FaceBean faceBean) {

        Matrix matrix = new Matrix();

        // The first factor makes this a float division, so 80 over 100 gives 0.8 and shrinks the
        // model. A model value of 0 gives an infinite or NaN scale.
        float scale = faceBean.getEyeInstance() * 1.f / modelFaceBean.getEyeInstance() * 1.f;
        Log.e("test_", "====  ??  " + scale + " " + modelFaceBean.getEyeDegrees() + " " + modelFaceBean);

        matrix.postScale(scale, scale);

        // Rotating about the scaled model left eye removes the model's tilt while leaving that eye
        // fixed, so the point computed next is still valid in faceImg.
        matrix.postRotate(-modelFaceBean.getEyeDegrees(), modelFaceBean.getLeftEyeNotNull().x * scale, modelFaceBean.getLeftEyeNotNull().y * scale);

        Bitmap faceImg = BitmapUtils.editBitmapByMatrix(modelBitmap, matrix, new Point(modelBitmap.getWidth(), modelBitmap.getHeight()));

        PointF modelLeFyePoint = PointUtil.pointFMultiple(modelFaceBean.getLeftEyeNotNull(), scale);

        // Cuts a window of faceImg the size of faceBitmap, placed so the face's left eye lands on
        // the model's scaled left eye. For example, a model eye at (120,90) and a face eye at
        // (50,40) give left 70 and top 50.
        Rect faceRect = new Rect();
        faceRect.left = (int) (modelLeFyePoint.x - faceBean.getLeftEyeNotNull().x);
        faceRect.top = (int) (modelLeFyePoint.y - faceBean.getLeftEyeNotNull().y);
        faceRect.right = faceRect.left + faceBitmap.getWidth();
        faceRect.bottom = faceRect.top + faceBitmap.getHeight();

        Bitmap bmp = Bitmap.createBitmap(faceBitmap.getWidth(), faceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔
        // faceBitmap is drawn first so that its alpha acts as the mask for the next draw.
        canvas.drawBitmap(faceBitmap, 0, 0, paint);
        // SRC_IN keeps the model pixels only where faceBitmap is opaque, scaled by its alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(faceImg, faceRect, new RectF(0, 0, faceBitmap.getWidth(), faceBitmap.getHeight()), paint);
        // The canvas from CanvasUtils.getCanvas is handed back with putCanvas after drawing.
        CanvasUtils.putCanvas(canvas);
        return bmp;
    }

    /**
     * 获取换脸矩阵
     */
    public static Matrix getModelFaceMatrix(FaceBean srcFaceBean, FaceBean modelFaceBean) {

        // Null input, or a source face with no landmarks, gives the identity matrix.
        if (srcFaceBean == null || modelFaceBean == null || srcFaceBean.isEmpty()) {
            return new Matrix();
        }

        //左眼距离比
        float sccale = srcFaceBean.getEyeInstance() * 1.f / modelFaceBean.getEyeInstance() * 1.f;
        Log.i("test", " ====>>> sccale:  " + sccale);

        //源 放大后的左眼坐标
        PointF pointF = PointUtil.pointFMultiple(modelFaceBean.getLeftEyeNotNull(), sccale);

        Matrix matrix = new Matrix();
        // Post-concatenation applies scale, translate, then rotate in that order. For example,
        // scale 0.5 moves a model eye at (200,100) to (100,50), and a source eye at (130,70) then
        // needs a shift of (30,20).
        matrix.postScale(sccale, sccale);

        matrix.postTranslate(srcFaceBean.getLeftEyeNotNull().x - pointF.x, srcFaceBean.getLeftEyeNotNull().y - pointF.y);

        // The rotation pivot is the source left eye, which is where the model eye now sits, so
        // that eye stays fixed while the model takes the source's tilt.
        matrix.postRotate(srcFaceBean.getEyeDegrees(), srcFaceBean.getLeftEyeNotNull().x, srcFaceBean.getLeftEyeNotNull().y);


        return matrix;

    }

    //获取脸 数据信息
    public static List<Object> getFaceInfo(Bitmap srcImgBmp) {

        // The result is an empty list when nothing is found or the first face has no landmarks.
        // Otherwise it holds every detected face, in detector order, typed as Object.
        List<FaceBean> list = FaceDetector.newInstance().detector(srcImgBmp);
        if (list == null || list.size() == 0 || list.get(0).isEmpty()) {
            //not detected the face
            return new ArrayList<>(1);
        }


        List<Object> objects = new ArrayList<>(list.size());
        objects.addAll(list);
        return objects;


    }

}
