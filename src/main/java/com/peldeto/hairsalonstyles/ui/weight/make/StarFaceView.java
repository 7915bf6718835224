/*
 * Draws a face background through BaseFaceView and overlays a model face bitmap. Each frame, the
 * overlay is placed by a matrix that FaceEditUtils.getModelFaceMatrix builds from the background's
 * faceBean and the model's modelBean. The two setFaceBgBitmap overloads set the background, with
 * or without face data, and the model setters set the overlay.
 */
package com.peldeto.hairsalonstyles.ui.weight.make;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceView;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;
import com.peldeto.hairsalonstyles.utils.face.FaceEditUtils;

public class StarFaceView extends BaseFaceView {

    Bitmap modelBitmap;
    FaceBean modelBean;

    public StarFaceView(Context context) {
        super(context);
    }

    public StarFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base view paints the background first, so the model face lands on top.
        super.onDraw(canvas);
        if (modelBitmap != null) {
            canvas.drawBitmap(modelBitmap, FaceEditUtils.getModelFaceMatrix(faceBean, modelBean), null);
        }
    }

    /**
     * modelBean is kept because onDraw needs it with the bitmap to position the model; it must be
     * non-null, as its eye points are read here.
     */
    public void setModelFaceBitmap(Bitmap modelBitmap, FaceBean modelBean) {
        this.modelBean = modelBean;
        Bitmap bmp = Bitmap.createBitmap(modelBitmap.getWidth(), modelBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(8);
        canvas.drawBitmap(modelBitmap, 0, 0, null);
        canvas.drawPoint(modelBean.getLeftEyeNotNull().x, modelBean.getLeftEyeNotNull().y, paint);
        canvas.drawPoint(modelBean.getRightEyeNotNull().x, modelBean.getRightEyeNotNull().y, paint);
        this.modelBitmap = modelBitmap;
        invalidate();
    }

    /**
     * Replaces only the bitmap; positioning still uses the modelBean from the last
     * setModelFaceBitmap call.
     */
    public void setModelBmp(Bitmap modelBmp) {
        this.modelBitmap = modelBmp;
        invalidate();
    }

    public void setFaceBgBitmap(Bitmap faceBitmap, FaceBean faceBean) {
        super.setImageBitmap(faceBitmap, faceBean);
        invalidate();
    }

    public void setFaceBgBitmap(Bitmap faceBitmap) {
        super.setImageBitmap(faceBitmap);
        invalidate();
    }
}
