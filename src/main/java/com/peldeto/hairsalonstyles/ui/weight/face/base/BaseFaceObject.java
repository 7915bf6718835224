/*
 * Holds one bitmap placed on a view with a centre point, a per-axis scale and a rotation, and
 * turns that state into a Matrix for drawing. On touch down, judgeSelected and judgeIco decide
 * whether the bitmap body (drag mode) or a tool control was hit. mouthMove then either shifts the
 * centre or forwards the move to the clicked control, and onActionUp forwards the release. The
 * controls change state through drawMoveCtl, drawScaleCtl and drawRotateCtl, and getMatrix
 * rebuilds the matrix from that state on each draw unless pointer transformation is on. The hit
 * box judgeSelected uses is refreshed only inside calculationPoint.
 */
package com.peldeto.hairsalonstyles.ui.weight.face.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.MoveListener;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.RotateListener;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.ScaleListener;
import com.peldeto.hairsalonstyles.ui.weight.face.util.BitmapToolCtl;
import com.peldeto.hairsalonstyles.utils.canvas.PointUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseFaceObject {

    private Context context;

    protected Bitmap bmp;
    /**
     * Scale factors applied to the source bitmap; bmpSWh holds the resulting displayed size.
     */
    protected PointF scale = new PointF(1, 1);
    protected float mDegree = 0;

    /**
     * Centre of the bitmap in view coordinates; when still null at layout it falls back to the
     * view centre.
     */
    protected PointF cp;
    protected PointF left;
    protected PointF right;

    private static final int NONE = 0;
    /**
     * DRAG is set when a touch lands inside the bitmap box, and NONE is set again on deselection.
     */
    private static final int DRAG = 3;
    protected Point bmpWh;
    protected PointF clickPointF;
    protected PointF curMovePointF;
    protected PointF bmpSWh;

    protected Matrix matrix;
    protected Paint bmpPaint;

    protected boolean selected = false;

    private int mode = NONE;

    protected Point viewWh;
    /**
     * When true, getMatrix returns the stored matrix unchanged, so whoever set it controls the
     * transform.
     */
    protected boolean isPointerTransformation = false;

    protected int alpha = 255;
    protected boolean isShowTool = true;

    protected List<BitmapToolCtl> toolCtlList = new ArrayList<>();
    /**
     * The outline path is drawn only while this is 1001; setToolCtlList replaces it with the first
     * control's type.
     */
    protected int toolType = 1001;

    PointF[] toolPointFs;
    Paint toolLinePaint;
    Path toolPath;
    int lineStrokeWidth = 4;
    int lineColor = Color.GRAY;

    boolean isRotate = false;

    public BaseFaceObject(Context context, Bitmap bmp) {
        this.context = context;
        this.bmp = bmp;
        init();
    }

    public BaseFaceObject(Context context, Bitmap bmp, int alpha) {
        this.context = context;
        this.bmp = bmp;
        this.alpha = alpha;
        init();
    }


    public BaseFaceObject(Context context, Bitmap bmp, int viewWidth, int viewHeight) {
        this.context = context;
        this.bmp = bmp;
        viewWh = new Point(viewWidth, viewHeight);
        init();
    }

    public BaseFaceObject(Context context, Bitmap bmp, Point screenWh) {
        this.context = context;
        this.bmp = bmp;
        viewWh = screenWh;
        init();
    }

    public BaseFaceObject(Context context, Bitmap bmp, Point centerPoint, Point screenWh) {
        this.context = context;
        this.bmp = bmp;
        viewWh = screenWh;
        cp = new PointF(centerPoint);
        init();
    }


    /**
     * All three controls use type 2002, so once this runs the outline around a selected bitmap is
     * no longer drawn.
     */
    public void setToolCtl() {
        List<BitmapToolCtl> toolCtlList = new ArrayList<>();
        BitmapToolCtl toolCtl1 = new BitmapToolCtl(getContext(), R.drawable.btn_rotate_normal,
                bmpWh, 2002, 0, new RotateListener(false));
        BitmapToolCtl toolCtl2 = new BitmapToolCtl(getContext(), R.drawable.btn_stretch_normal,
                bmpWh, 2002, 1, new ScaleListener(true));
        BitmapToolCtl toolCtl3 = new BitmapToolCtl(getContext(), R.drawable.btn_move_normal,
                bmpWh, 2002, 7, new MoveListener());
        toolCtlList.add(toolCtl1);
        toolCtlList.add(toolCtl2);
        toolCtlList.add(toolCtl3);
        setToolCtlList(toolCtlList);
    }

    public void init() {
        clickPointF = new PointF();
        curMovePointF = new PointF();
        // Needs a non-null bitmap; bmpWh keeps this original size even if setBmp later swaps the
        // bitmap.
        bmpWh = new Point(bmp.getWidth(), bmp.getHeight());
        bmpSWh = new PointF(bmp.getWidth() * scale.x, bmp.getHeight() * scale.y);
        left = new PointF();
        right = new PointF();
        bmpPaint = new Paint();
        bmpPaint.setAlpha(alpha);
        toolLinePaint = new Paint();
        toolLinePaint.setStrokeWidth(4);
        toolLinePaint.setStyle(Paint.Style.STROKE);

        toolLinePaint.setStrokeWidth(lineStrokeWidth);
        toolLinePaint.setColor(lineColor);
        toolLinePaint.setAntiAlias(true);
        toolLinePaint.setDither(true);

        toolPath = new Path();
    }

    public void setToolCtlList(List<BitmapToolCtl> myToolCtlList) {
        toolCtlList = myToolCtlList;
        // The list must not be empty, or get(0) throws.
        toolType = toolCtlList.get(0).getToolType();
    }


    /**
     * Recomputes the displayed size and sets left to the unrotated top-left corner. For example, a
     * 60x60 bitmap at scale 2 centred at (300,400) gives bmpSWh 120x120 and left (240,340). A null
     * cp needs viewWh to be set. The outline then joins the corners from PointUtil in the order 0,
     * 1, 3, 2 and closes the path.
     */
    public void calculationPoint() {
        bmpSWh.set(bmp.getWidth() * scale.x, bmp.getHeight() * scale.y);
        if (cp == null)
            cp = new PointF(viewWh.x / 2, viewWh.y / 2);
        left.set(cp.x - bmpSWh.x / 2, cp.y - bmpSWh.y / 2);
        toolPointFs = PointUtil.getRlPointFs(cp, bmpSWh, mDegree);

        toolPath.reset();
        toolPath.moveTo(toolPointFs[0].x, toolPointFs[0].y);
        toolPath.lineTo(toolPointFs[1].x, toolPointFs[1].y);
        toolPath.lineTo(toolPointFs[3].x, toolPointFs[3].y);
        toolPath.lineTo(toolPointFs[2].x, toolPointFs[2].y);
        toolPath.close();
    }


    public Matrix getMatrix() {
        if (matrix == null)
            matrix = new Matrix();
        if (!isPointerTransformation) {
            calculationPoint();
            // The order matters: scale about the origin, move the scaled box to left, then rotate
            // about cp. In the example above, bitmap point (0,0) goes to (240,340) and is then
            // turned around (300,400).
            matrix.reset();
            matrix.postScale(scale.x, scale.y);
            matrix.postTranslate(left.x, left.y);
            matrix.postRotate(mDegree, cp.x, cp.y);
        }
        return matrix;
    }


    public void drawCanvas(Canvas canvas) {
        // A null bitmap draws nothing, not even the tools.
        if (bmp == null) return;
        bmpPaint.setAlpha(alpha);
        if (bmp != null && !bmp.isRecycled())
            canvas.drawBitmap(bmp, getMatrix(), bmpPaint);
        // The outline and controls appear only while the object is selected.
        if (isSelected()) {
            if (toolType == 1001)
                canvas.drawPath(toolPath, toolLinePaint);
            for (BitmapToolCtl toolCt : toolCtlList)
                toolCt.draw(canvas, 255, mDegree, cp, left, bmpSWh);
        }
    }

    public void drawCanvasHideTool(Canvas canvas) {
        // Draws the bitmap alone, with no outline or controls.
        if (bmp == null) return;
        bmpPaint.setAlpha(alpha);
        canvas.drawBitmap(bmp, getMatrix(), bmpPaint);
    }


    public void mouthMove(PointF clickPointF, PointF curMovePointF) {
        // Drag mode takes priority; otherwise only the first clicked control receives the move.
        if (mode == DRAG) {
            drawMoveCtl(clickPointF, curMovePointF);
        } else {
            for (BitmapToolCtl toolCt : toolCtlList)
                if (toolCt.isClick()) {
                    toolCt.onActionMove(this, clickPointF, curMovePointF);
                    break;
                }
        }
    }

    public void onActionUp(PointF clickPointF, PointF curMovePointF) {
        for (BitmapToolCtl toolCt : toolCtlList)
            if (toolCt.isClick()) {
                toolCt.onActionUp(this, clickPointF, curMovePointF);
                break;
            }
    }


    public boolean judgeSelected(PointF pointF) {
        // Tests against the axis-aligned, unrotated box from the last calculationPoint, with
        // strict bounds, so touches on the edge miss. When the bitmap is rotated, parts of the
        // drawn image can fall outside this box.
        if (pointF.x > left.x && pointF.x < left.x + bmpSWh.x && pointF.y > left.y && pointF.y < left.y + bmpSWh.y) {
            mode = DRAG;
            selected = true;
            return true;
        }
        // A miss clears selected but leaves mode as it was.
        selected = false;
        return false;
    }

    public boolean judgeIco(PointF pointF) {
        for (BitmapToolCtl toolCt : toolCtlList) {
            // The first control that accepts the down gets onActionDown; selected turns true while
            // mode stays unchanged.
            if (toolCt.judgmentActionDown(pointF)) {
                toolCt.onActionDown(this, pointF);
                selected = true;
                return true;
            }
        }
        selected = false;
        return false;
    }


    public void drawMoveCtl(PointF clickPointF, PointF curMovePointF) {
        // The offset between the two given points is added to cp, so whether movement adds up
        // depends on which point the caller passes as clickPointF.
        float deltaX = curMovePointF.x - clickPointF.x;
        float deltaY = curMovePointF.y - clickPointF.y;
        cp.set(cp.x + deltaX, cp.y + deltaY);
    }


    public void drawScaleCtl(PointF pointF, boolean isPointerTransformation, PointF originalScale, double originalDistance) {
        // Pointer mode sets each axis to the finger's distance from the centre divided by
        // originalScale: a finger 90 px right of and 60 px below cp with originalScale (30,30)
        // gives scale (3,2).
        if (isPointerTransformation) {
            float cWh = Math.abs(cp.x - pointF.x);
            float cHh = Math.abs(cp.y - pointF.y);
            float scaleX = cWh / originalScale.x;
            float scaleY = cHh / originalScale.y;
            scale.set(scaleX, scaleY);
        } else {
            // Uniform scale is the current centre distance over the starting one, with a floor of
            // 0.2: 40 px against 100 px gives 0.4, and 10 px gives 0.1, raised to 0.2.
            float sCpLen = (float) (PointUtil.distance4PointF(cp, pointF) / originalDistance);
            if (sCpLen < 0.2f) sCpLen = 0.2f;
            scale.set(sCpLen, sCpLen);
        }
    }


    public void drawRotateCtl(PointF startPointF, PointF pointF) {
        // The rotation accumulates on top of the previous degree.
        mDegree += PointUtil.getRotateDegree(cp, startPointF, pointF);
    }

    public void drawRotateScaleCtl(PointF clickPointF, PointF curMovePointF, boolean isPointerTransformation, PointF originalSize, double originalDistance) {
        // Scale is applied first, then rotation, both from the same move.
        drawScaleCtl(curMovePointF, isPointerTransformation, originalSize, originalDistance);
        drawRotateCtl(clickPointF, curMovePointF);
    }


    public void setBmp(Bitmap bmp) {
        // A null bitmap is replaced by a blank ARGB_8888 bitmap of the displayed size, truncated
        // to int, so drawing continues. createBitmap throws if either side truncates to zero.
        if (bmp == null)
            bmp = Bitmap.createBitmap((int) bmpSWh.x, (int) bmpSWh.y, Bitmap.Config.ARGB_8888);
        this.bmp = bmp;
    }
    public void setNotSelected() {
        // Unlike setNotToolClick, this also clears selected.
        selected = false;
        for (BitmapToolCtl toolCt : toolCtlList)
            toolCt.setClick(false);
        mode = NONE;
    }

    public void setNotToolClick() {
        for (BitmapToolCtl toolCt : toolCtlList)
            toolCt.setClick(false);
        mode = NONE;
    }

    public void setCp(PointF centerPoint) {
        // Stores the caller's PointF itself, so later drags change that same object.
        cp = centerPoint;
    }

    public void setAlpha(int alpha) {
        // drawCanvas applies alpha to the paint again on every draw as well.
        this.alpha = alpha;
        bmpPaint.setAlpha(alpha);
    }

    public boolean isShowTool() {
        return isShowTool;
    }

    public void setShowTool(boolean isShowTool) {
        this.isShowTool = isShowTool;
    }

    public Context getContext() {
        return context;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPointerTransformation() {
        return isPointerTransformation;
    }

    public void setPointerTransformation(boolean pointerTransformation) {
        isPointerTransformation = pointerTransformation;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public boolean isRotate() {
        return isRotate;
    }

    public void setRotate(boolean rotate) {
        isRotate = rotate;
    }
}
