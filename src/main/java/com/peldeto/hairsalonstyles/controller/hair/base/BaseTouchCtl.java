/*
 * Turns finger strokes on a HairColourView into mask bitmaps kept on the view's MaskTask stack.
 * onTouchEvent maps each touch point through the canvas gesture matrix, then drives touch_start,
 * touch_move and touch_up. The base class only records fingerPath. Subclasses such as the eraser
 * build maskPath and set the view's mask bitmaps during moves. On lift, getFinalMaskBmp merges the
 * view's destination mask with the top of the stack and pushes the result. One shared Paint
 * carries stroke width, colour, alpha and blur, and setPaint reapplies these whenever a setter
 * changes one of them.
 */
package com.peldeto.hairsalonstyles.controller.hair.base;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import com.peldeto.hairsalonstyles.controller.hair.colour.MaskTask;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairColourView;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;
import com.peldeto.hairsalonstyles.utils.canvas.PointUtil;

public abstract class BaseTouchCtl {

    private int stroke = 50;//wide
    private int color = Color.parseColor("#ffffc400");
    private int alpha = 200;//alpha
    private int smoothness = 5;//smoothness
    /**
     * Last touch point after it was mapped through the gesture matrix.
     */
    PointF clickPointF;
    public Paint paint;

    public HairColourView colourView;
    public MaskTask maskTask;
    public Bitmap currentMaskBmp;

    //    绘制路径
    public Path fingerPath = new Path();
    //    真正需要绘制的路径
    public Path maskPath = null;

    /**
     * Order matters: maskTask is read from the view first, init then creates the Paint, and
     * setPaint must come after init because it configures that Paint.
     */
    public BaseTouchCtl(HairColourView colourView) {
        this.colourView = colourView;
        maskTask = colourView.getMaskTask();
        init();
        setPaint();
    }

    public void init() {
        clickPointF = new PointF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPaint() {
        paint.setStrokeWidth(stroke);
        paint.setColor(color);
        paint.setAlpha(alpha);
        // Smoothness becomes the blur radius; zero or a negative value removes the mask filter, so
        // strokes get hard edges.
        if (smoothness > 0) {
            paint.setMaskFilter(new BlurMaskFilter(smoothness, BlurMaskFilter.Blur.NORMAL));
        } else {
            paint.setMaskFilter(null);
        }
    }

    public void onTouchEvent(MotionEvent event) {

        PointF pointF = new PointF(event.getX(), event.getY());
        // Raw event coordinates are mapped through the canvas gesture's matrix info before any
        // path uses them.
        clickPointF = PointUtil.matrixToPointF(pointF, colourView.getCanvasGesture().getMatrixInfo());

        // getAction() is compared unmasked, so secondary-pointer events match no case and are
        // ignored. A cancelled stroke is finished through touch_up like a lifted one.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://触摸
                touch_start(clickPointF.x, clickPointF.y);
                break;
            case MotionEvent.ACTION_MOVE://滑动
                touch_move(clickPointF.x, clickPointF.y);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP://抬起
                touch_up();
                break;
        }
    }

    /**
     * Snapshots the view's current mask as the base for this stroke, drops any previous maskPath
     * and starts a fresh fingerPath at the touch point.
     */
    private void touch_start(float x, float y) {
        currentMaskBmp = colourView.getMaskBmp();
        maskPath = null;
        fingerPath.reset();
        fingerPath.moveTo(x, y);
    }

    /**
     * Public so subclasses can extend it; the base marks the view as moving and adds a straight
     * segment to fingerPath.
     */
    public void touch_move(float x, float y) {
        colourView.setMove(true);
        fingerPath.lineTo(x, y);
    }

    /**
     * Commits the stroke to the mask stack first, then asks the view to process the hair and
     * clears both move flags.
     */
    private void touch_up() {
        getFinalMaskBmp();
        colourView.setProcessHair();
        colourView.setMove(false);
        colourView.setEraseMove(false);
    }

    /**
     * Builds a tinted hair bitmap in two passes. First it draws the stack's top mask, then draws
     * maskBitmap behind it (DST_OVER) at the current alpha. Then it draws that combined mask
     * SRC_IN over the hair bitmap, which keeps mask pixels only where the hair bitmap is opaque.
     */
    public Bitmap getFerModeBmp(Bitmap maskBitmap) {
        Bitmap mask = colourView.newMask();
        //绘制交集
        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(mask);
        canvas.drawBitmap(maskTask.getLast(), 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setAlpha(getAlpha());
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        // Reset so that later strokes drawn with the shared paint are not composited with
        // DST_OVER.
        paint.setXfermode(null);
        CanvasUtils.putCanvas(canvas);
        ///////////////////////////////////////////////绘制交集和头发蒙版
        Paint xfPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //3、建立要叠加的位图
        Bitmap resultBitmap = colourView.newMask();
        Canvas canvas2 = CanvasUtils.getCanvas();
        canvas2.saveLayer(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas2.setBitmap(resultBitmap);
        //4、绘制一边叠加的位图
        canvas2.drawBitmap(colourView.getHairBmp(), 0, 0, xfPaint);
        //以第一个图层为依据，因为只显示第一和第二图层相交部分所以设置为srcin
        xfPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //5、绘制另一个图片
        canvas2.drawBitmap(mask, 0, 0, xfPaint);
        CanvasUtils.putCanvas(canvas2);
        return resultBitmap;
    }


    /**
     * With an empty stack, or in erase mode, the view's destination mask is pushed as it is; in
     * erase mode the eraser has already cut the path out of the last mask. Otherwise the new mask
     * is drawn behind the previous top (DST_OVER), so the pushed bitmap is the union of both.
     */
    public void getFinalMaskBmp() {
        if (maskTask.taskSize() == 0 || colourView.isErase()) {
            maskTask.push(colourView.getMaskDstBmp());
        } else {
            Bitmap result = colourView.newMask();
            Canvas canvas = CanvasUtils.getCanvas();
            canvas.setBitmap(result);

            // This local paint shadows the field, so the union is drawn without the stroke blur or
            // the reduced alpha.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            canvas.drawBitmap(maskTask.getLast(), 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            canvas.drawBitmap(colourView.getMaskDstBmp(), 0, 0, paint);

            CanvasUtils.putCanvas(canvas);
            maskTask.push(result);
        }
    }

    public int getStroke() {
        return stroke;
    }

    /**
     * Each setter reapplies every paint setting, so a change takes effect on the next stroke.
     */
    public void setStroke(int stroke) {
        this.stroke = stroke;
        setPaint();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setPaint();
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        setPaint();
    }

    public int getSmoothness() {
        return smoothness;
    }

    public void setSmoothness(int smoothness) {
        this.smoothness = smoothness;
        setPaint();
    }

    public Paint getPaint() {
        return paint;
    }
}
