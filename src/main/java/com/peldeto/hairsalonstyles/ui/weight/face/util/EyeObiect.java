/*
 * Draws an eye overlay bitmap over the face view and lets parts of it be erased, with undo. Each
 * finished erase is stored as a new bitmap at the end of eyeList. drawCanvas draws the last entry
 * through getMatrix and, during a stroke, also cuts the live mask out with DST_OUT. setEraseBitmap
 * turns a view-sized stroke bitmap into that mask and, when the stroke ends, bakes it into a new
 * list entry; setEyeListReset steps back one entry. Three handles control rotation, stretch and
 * position.
 */
package com.peldeto.hairsalonstyles.ui.weight.face.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.MoveListener;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.RotateListener;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.ScaleListener;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EyeObiect extends BaseFaceObject {

    public EyeObiect(Context context, Bitmap bmp, Point bmpWh, Point bmpSWh) {
        super(context, bmp, bmpWh, bmpSWh);
        init();
        setToolCtl();
    }

    /**
     * Starts the history with the original bitmap, sizes the first mask to it and sets the
     * overlay's alpha to 125.
     */
    @Override
    public void init() {
        super.init();
        eyeRect = new RectF();
        maskBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ALPHA_8);
        eyeList = new LinkedList<>();
        eyeList.add(bmp);
        alpha = 125;
    }

    /**
     * Rotate on LEFT_TOP, stretch on RIGHT_TOP and move on BOTTOM_CENTER, all POINT_3 handles
     * given this object's bitmap size.
     */
    @Override
    public void setToolCtl() {
        List<BitmapToolCtl> tempList = new ArrayList<>();
        tempList.add(new BitmapToolCtl(getContext(), R.drawable.btn_rotate_normal, bmpWh, BitmapToolCtl.ToolType.POINT_3, BitmapToolCtl.ToolPosition.LEFT_TOP, new RotateListener(false)));
        tempList.add(new BitmapToolCtl(getContext(), R.drawable.btn_stretch_normal, bmpWh, BitmapToolCtl.ToolType.POINT_3, BitmapToolCtl.ToolPosition.RIGHT_TOP, new ScaleListener(true)));
        tempList.add(new BitmapToolCtl(getContext(), R.drawable.btn_move_normal, bmpWh, BitmapToolCtl.ToolType.POINT_3, BitmapToolCtl.ToolPosition.BOTTOM_CENTER, new MoveListener()));
        setToolCtlList(tempList);
    }

    /**
     * Screen bounds of the mapped bitmap, refreshed by every getMatrix call and used as the target
     * of the live mask.
     */
    RectF eyeRect;
    private Bitmap maskBitmap;
    private boolean isEraseMove = false;
    /**
     * Erase history: the last entry is what is drawn, the first is the starting bitmap.
     */
    LinkedList<Bitmap> eyeList = new LinkedList<>();

    /**
     * Scales at the origin, then moves to left, then rotates about cp; e.g. size (100,50), scale
     * (2,2) and left (10,10) cover x 10..210 and y 10..110 before rotation.
     */
    @Override
    public Matrix getMatrix() {
        eyeRect.set(0, 0, bmpWh.x, bmpWh.y);
        if (matrix == null) {
            matrix = new Matrix();
        }
        calculationPoint();
        matrix.reset();
        matrix.postScale(scale.x, scale.y);
        matrix.postTranslate(left.x, left.y);
        matrix.postRotate(mDegree, cp.x, cp.y);
        matrix.mapRect(eyeRect);
        return matrix;
    }

    public void setEraseBitmap(Bitmap bitmap, int blurRadius, boolean isBlur, boolean isUp) {
        RectF rectF = new RectF(0, 0, bmpWh.x, bmpWh.y);

        getMatrix().mapRect(rectF);
        Rect rect = new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);

        // While a stroke is in progress drawCanvas overlays the mask; the up event ends that.
        isEraseMove = !isUp;

        // The part of the stroke under the object's bounds is stretched into a mask the size of
        // bmpSWh.
        Bitmap tempMaskBitmap = Bitmap.createBitmap((int) bmpSWh.x, (int) bmpSWh.y, Bitmap.Config.ALPHA_8);

        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(tempMaskBitmap);
        canvas.drawBitmap(bitmap, rect, new RectF(0, 0, bmpSWh.x, bmpSWh.y), null);
        CanvasUtils.putCanvas(canvas);

        // Blur writes into the existing maskBitmap; with a zero radius or no blur the unblurred
        // crop is used directly.
        if (blurRadius != 0 && isBlur) {
            InitApp.getRsImgProc().blur(tempMaskBitmap, maskBitmap, blurRadius);
        } else {
            maskBitmap = tempMaskBitmap;
        }

        // On release the overlay is rendered at view size, its bounds are cropped back to bitmap
        // size with the rotation undone, and the mask is cut out; the result becomes the newest
        // entry and the mask is cleared.
        if (isUp) {
            Matrix matrix = new Matrix();
            matrix.postRotate(-mDegree, bmpWh.x / 2, bmpWh.y / 2);
            Bitmap bitmap1 = Bitmap.createBitmap((int) bmpWh.x, (int) bmpWh.y, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = CanvasUtils.getCanvas();
            canvas1.setBitmap(bitmap1);
            Paint paint1 = new Paint();
            canvas1.concat(matrix);
            canvas1.drawBitmap(getBmp(),rect, new RectF(0, 0, bmpWh.x, bmpWh.y),paint1);
            paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas1.drawBitmap(maskBitmap,null, new RectF(0, 0, bmpWh.x, bmpWh.y),paint1);

            CanvasUtils.putCanvas(canvas1);

            eyeList.add(bitmap1);
            maskBitmap = Bitmap.createBitmap((int) bmpSWh.x, (int) bmpSWh.y, Bitmap.Config.ALPHA_8);
        }
    }

    @Override
    public void drawCanvas(Canvas canvas) {
        if (bmp != null) {
            calculationPoint();
            // The overlay uses the object's alpha, while the mask is drawn at 255 so its opaque
            // pixels remove the overlay fully.
            bmpPaint.setAlpha(alpha);
            if (isEraseMove) {
                // getMatrix runs here before the mask is drawn, so eyeRect matches this frame.
                canvas.drawBitmap(eyeList.getLast(), getMatrix(), bmpPaint);
                bmpPaint.setAlpha(255);
                bmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawBitmap(maskBitmap, null, eyeRect, bmpPaint);
                // Clearing the xfermode keeps later bmpPaint draws normal.
                bmpPaint.setXfermode(null);
            } else {
                canvas.drawBitmap(eyeList.getLast(), getMatrix(), bmpPaint);
            }
            // Handles are drawn at 125 while selected, else 255; each gets left as its current
            // point and bmpSWh as its size.
            if (isShowTool) {
                for (BitmapToolCtl ctl : toolCtlList)
                    ctl.draw(canvas, isSelected() ? 125 : 255, mDegree, cp, left, bmpSWh);
            }
        }

    }

    /**
     * Undo removes the newest erase result; the first bitmap is never removed.
     */
    public void setEyeListReset() {
        if (eyeList.size() == 1) {
            return;
        }
        eyeList.removeLast();
    }


    @Override
    public void setBmp(Bitmap bmp) {
        // A null bitmap becomes a blank ALPHA_8 bitmap of the old size; any new bitmap also clears
        // the erase history.
        if (bmp == null) {
            bmp = Bitmap.createBitmap(this.bmp.getWidth(), this.bmp.getHeight(), Bitmap.Config.ALPHA_8);
        }
        eyeList = new LinkedList<>();
        eyeList.add(bmp);
        this.bmp = bmp;
    }

    public Bitmap getBmp() {
        // Each call allocates a new view-sized bitmap holding the newest entry drawn through the
        // current matrix.
        Bitmap bitmap = Bitmap.createBitmap((int) viewWh.x, (int) viewWh.y, Bitmap.Config.ARGB_8888);

        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(bitmap);
        canvas.drawBitmap(eyeList.getLast(), getMatrix(), null);
        CanvasUtils.putCanvas(canvas);
        return bitmap;
    }

    private boolean isErase = false;

    public boolean isErase() {
        return isErase;
    }

    public void setErase(boolean erase) {
        // Turning erase mode on or off also resets the rotation to 0.
        mDegree = 0;
        isErase = erase;
    }
}
