/*
 * Eraser touch controller. On each move it rebuilds the erase path and subtracts it as a DST_OUT
 * stroke from two bitmaps. The first is the top of the mask stack, stored as the view's
 * destination mask, which getFinalMaskBmp pushes on lift. The second is the mask captured at touch
 * start, shown as the live mask.
 */
package com.peldeto.hairsalonstyles.controller.hair.colour;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.peldeto.hairsalonstyles.controller.hair.base.BaseTouchCtl;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairColourView;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

public class EraserHairColorCtl extends BaseTouchCtl {

    public EraserHairColorCtl(HairColourView colourView) {
        super(colourView);
    }

    @Override
    public void touch_move(float x, float y) {
        super.touch_move(x, y);
        colourView.setEraseMove(true);
        colourView.setMaskBmp(getEraserMask());
    }

    /**
     * fingerPath is in canvas coordinates; mapping it through the inverse of the hair matrix puts
     * maskPath into mask bitmap coordinates.
     */
    public Bitmap getEraserMask() {
        maskPath = new Path();
        Matrix matrix = new Matrix();
        Matrix matrix2 = colourView.getHairMatrix();
        matrix2.invert(matrix);
        fingerPath.transform(matrix, maskPath);

        colourView.setMaskDstBmp(eraserBmp(maskTask.getLast()));
        return eraserBmp(currentMaskBmp);
    }

    public Bitmap eraserBmp(Bitmap bitmap) {
        // The stroke width is divided by the view's scale so the eraser keeps the same width on
        // screen; scale 2 with stroke 50 gives width 25 in mask pixels.
        float scale = colourView.getWidth() / (colourView.getWidth() * colourView.scale);
        paint.setStrokeWidth(getStroke() * scale);
        Bitmap result = colourView.newMask();
        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(result);

        // The source bitmap is copied at full opacity, then the path is cut out at the user's
        // alpha, so a lower alpha erases only partly.
        paint.setAlpha(255);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setAlpha(getAlpha());

        canvas.drawPath(maskPath, paint);

        paint.setXfermode(null);
        CanvasUtils.putCanvas(canvas);
        // Restores the unscaled width on the shared paint, just as the xfermode was reset above.
        paint.setStrokeWidth(getStroke());
        return result;
    }
}
