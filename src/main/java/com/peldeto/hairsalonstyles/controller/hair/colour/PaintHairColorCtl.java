/*
 * Lets the user paint hair colour with a finger. Each move maps the stroke back into source-image
 * coordinates, draws it into a new mask bitmap and hands the blended result to HairColourView. The
 * constructor picks a random starting colour.
 */
package com.peldeto.hairsalonstyles.controller.hair.colour;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.MotionEvent;

import com.peldeto.hairsalonstyles.controller.hair.base.BaseTouchCtl;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairColourView;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

import java.util.Random;

public class PaintHairColorCtl extends BaseTouchCtl {

    public PaintHairColorCtl(HairColourView colourView) {
        super(colourView);
        Random random = new Random();
        // nextInt(254) + 1 keeps each channel between 1 and 254.
        int r = random.nextInt(254) + 1;
        int g = random.nextInt(254) + 1;
        int b = random.nextInt(254) + 1;
        int color=Color.rgb(r, g, b);
        setColor(color);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
    }

    @Override
    public void touch_move(float x, float y) {
        super.touch_move(x, y);
        colourView.setMaskBmp(getPaintMask());
    }

    public Bitmap getPaintMask() {
        // 坐标还原到原图像
        maskPath = new Path();
        Matrix matrix = new Matrix();
        colourView.getHairMatrix().invert(matrix);
        fingerPath.transform(matrix, maskPath);
        paint.setAlpha(255);
        // This equals 1/scale, so at scale 2 a 20 px screen stroke is drawn 10 px wide on the
        // source image and looks the same once zoomed.
        float textScalePrecent = colourView.getWidth() / (colourView.getWidth() * colourView.scale);
        paint.setStrokeWidth(getStroke() * textScalePrecent);
        Bitmap bitmap = colourView.newMask();
        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(bitmap);
        canvas.drawPath(maskPath, paint);
        CanvasUtils.putCanvas(canvas);
        // Restores the screen-space width for the next on-screen stroke.
        paint.setStrokeWidth(getStroke());
        colourView.setMaskDstBmp(bitmap);
        return getFerModeBmp(colourView.getMaskDstBmp());
    }
}
