/*
 * Places and draws one handle icon around a face object and forwards touches on it to a listener.
 * draw first runs calculationPoint with the object's centre, rotation, current point and size.
 * That call sets coordinate (the icon centre), toolStartCoordinate (where the guide line of a
 * POINT_3 handle starts) and the distance and offset from the centre to a reference point; draw
 * then sets the drawable's bounds around coordinate. judgmentActionDown hit-tests against those
 * bounds, so it reflects the last draw, and onActionMove hands the offsets from that same
 * calculation to the listener. The icon size and line paint are fixed in init from the resource
 * and line settings present at that time.
 */
package com.peldeto.hairsalonstyles.ui.weight.face.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.peldeto.hairsalonstyles.listener.StrickIcoToolTouchListener;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;
import com.peldeto.hairsalonstyles.utils.canvas.PointUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 代表参考物件
 */
public class BitmapToolCtl {

    /**
     * Takes an explicit starting coordinate and line style; init runs last so linePaint picks up
     * the lineStrokeWidth and lineColor assigned just above.
     */
    public BitmapToolCtl(Context context, int res, PointF coordinate, int toolType, int toolPosition, int lineStrokeWidth, int lineColor, StrickIcoToolTouchListener listener) {
        this.context = context;
        this.res = res;
        this.coordinate = coordinate;
        this.toolType = toolType;
        this.toolPosition = toolPosition;
        this.lineColor = lineColor;
        this.lineStrokeWidth = lineStrokeWidth;
        this.listener = listener;
        init();
    }

    /**
     * For POINT_4 handles the value is used directly as the index into the point arrays from
     * PointUtil.getRlPointFs; POINT_3 handles only compute points for LEFT_TOP, RIGHT_TOP and
     * BOTTOM_CENTER.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolPosition {
        int LEFT_TOP = 0;
        int RIGHT_TOP = 1;
        int LEFT_BOTTOM = 2;
        int RIGHT_BOTTOM = 3;
        int LEFT_CENTER = 4;
        int TOP_CENTER = 5;
        int RIGHT_CENTER = 6;
        int BOTTOM_CENTER = 7;
    }

    /**
     * Chooses the placement rule in calculationPoint; the values are only compared for equality
     * with toolType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolType {
        //4个点不同大小(左上,右上,左下,右下的)
        int POINT_4 = 1001;
        //三个点相同形状(上中下)
        int POINT_3 = 2002;
    }

    /**
     * Distance from the centre to coord, recomputed on each calculationPoint and passed to the
     * listener on move.
     */
    double ctlToCpDis;
    /**
     * Absolute x and y gaps from the centre to coord, e.g. centre (100,100) and coord (70,130)
     * give (30,30).
     */
    PointF ctlToCpPoint;
    int toolPosition = 0;
    int toolType = ToolType.POINT_4;
    Context context;
    /**
     * Reference point derived from the bitmap size that the distance and offset are measured to;
     * null until the first calculationPoint.
     */
    PointF coord = null;
    /**
     * Centre of the drawn icon; rewritten by calculationPoint.
     */
    PointF coordinate;
    PointF toolStartCoordinate = new PointF();

    // 参考风格资源目录
    int res;
    // 参考风格切割后的图片
    Drawable drawable;
    // 参考风格的宽高信息
    Point toolWH;
    // 参考风格图片透明度
    int alpha = 255;
    // 是否选中
    boolean isClick;
    Paint linePaint;
    int lineStrokeWidth = 4;
    int lineColor = Color.RED;
    StrickIcoToolTouchListener listener;
    PointF rlCoordinate;

    /**
     * Size of the object's bitmap, from which coord is derived.
     */
    Point bmpWh;

    /**
     * Line width and colour are not copied, so the copy's paint uses the field defaults of 4 and
     * red.
     */
    public BitmapToolCtl(BitmapToolCtl bitmapToolCtl) {
        this.context = bitmapToolCtl.context;
        this.res = bitmapToolCtl.res;
        this.coordinate = bitmapToolCtl.coordinate;
        this.toolType = bitmapToolCtl.toolType;
        this.toolPosition = bitmapToolCtl.toolPosition;
        this.listener = bitmapToolCtl.listener;
        this.bmpWh = bitmapToolCtl.getBmpWh();
        init();
    }

    /**
     * Takes the bitmap size instead of a coordinate; line width and colour keep their defaults of
     * 4 and red.
     */
    public BitmapToolCtl(Context context, int res, Point bmpWh, int toolType, int toolPosition, StrickIcoToolTouchListener listener) {
        this.context = context;
        this.res = res;
        this.coordinate = coordinate;
        this.toolType = toolType;
        this.toolPosition = toolPosition;
        this.listener = listener;
        this.bmpWh = bmpWh;
        init();
    }

    /**
     * Loads the drawable and builds linePaint once, so later calls to setRes, setLineStrokeWidth
     * or setLineColor only take effect if init is called again.
     */
    public void init() {
        drawable = context.getResources().getDrawable(res);
        // 获取宽高
        toolWH = new Point(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // Stroke-only paint used for the POINT_3 guide line.
        linePaint = new Paint();
        linePaint.setStrokeWidth(lineStrokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
    }

    /**
     * Recomputes this handle's points from centre cp, rotation mDegree, current point
     * mCurrentPoint and size s; draw calls it every frame, and the results feed both the drawing
     * and the move callback.
     */
    public void calculationPoint(float mDegree, PointF cp, PointF mCurrentPoint, PointF s) {
        if (toolType == BitmapToolCtl.ToolType.POINT_4) {
            // coord is picked from points built from the bitmap size, coordinate from points built
            // from s and mDegree, both using toolPosition as the array index.
            PointF pointFtemp[] = PointUtil.getRlPointFs(cp, bmpWh);
            coord = pointFtemp[toolPosition];
            pointFtemp = PointUtil.getRlPointFs(cp, s, mDegree);
            coordinate = pointFtemp[toolPosition];
            ctlToCpDis = PointUtil.distance(cp, coord);
            ctlToCpPoint = new PointF(Math.abs(cp.x - coord.x), Math.abs(cp.y - coord.y));
        } else {
            // Each branch builds the icon point from mCurrentPoint and s, then maps it with
            // obtainRoationPoint about cp by mDegree; any other position assigns none of the
            // points.
            switch (toolPosition) {
                case ToolPosition.LEFT_TOP:
                    PointF ptemp[] = PointUtil.getRlPointFs3(cp, bmpWh);
                    coord = PointUtil.obtainRoationPoint(cp, ptemp[0], mDegree);
                    // Before mapping, mCurrentPoint (50,60) and s (20,20) put the icon at (30,40),
                    // one size step up and left, with the line starting at (50,60).
                    coordinate = PointUtil.obtainRoationPoint(cp, new PointF(mCurrentPoint.x - s.x, mCurrentPoint.y - s.y), mDegree);
                    toolStartCoordinate = PointUtil.obtainRoationPoint(cp, mCurrentPoint, mDegree);
                    break;
                case ToolPosition.RIGHT_TOP:
                    ptemp = PointUtil.getRlPointFs3(cp, bmpWh);
                    coord = PointUtil.obtainRoationPoint(cp, ptemp[1], mDegree);
                    // Before mapping, mCurrentPoint (50,60) and s (20,20) put the line start at
                    // (70,60), the right edge, and the icon at (90,40), one more width to the
                    // right.
                    coordinate = PointUtil.obtainRoationPoint(cp, new PointF(mCurrentPoint.x + s.x + s.x, mCurrentPoint.y - s.y), mDegree);
                    toolStartCoordinate = PointUtil.obtainRoationPoint(cp, new PointF(mCurrentPoint.x + s.x, mCurrentPoint.y), mDegree);
                    break;
                case ToolPosition.BOTTOM_CENTER:
                    ptemp = PointUtil.getRlPointFs3(cp, bmpWh);
                    coord = PointUtil.obtainRoationPoint(cp, ptemp[2], mDegree);
                    // mSSp is the mapped upper-left icon point; its distance from cp sets how far
                    // below cp the icon goes, so this handle sits as far from the centre as the
                    // LEFT_TOP one.
                    PointF mSSp = PointUtil.obtainRoationPoint(cp, new PointF(mCurrentPoint.x - s.x, mCurrentPoint.y - s.y), mDegree);
                    coordinate = PointUtil.obtainRoationPoint(cp, new PointF(cp.x, cp.y + PointUtil.distance4PointF(cp, mSSp)), mDegree);
                    // The line starts at cp.x on the bottom edge, mCurrentPoint.y + s.y, before
                    // mapping.
                    toolStartCoordinate = PointUtil.obtainRoationPoint(cp, new PointF(cp.x, mCurrentPoint.y + s.y), mDegree);
                    break;
                default:
                    break;
            }
            ctlToCpDis = PointUtil.distance(cp, coord);
            ctlToCpPoint = new PointF(Math.abs(cp.x - coord.x), Math.abs(cp.y - coord.y));
        }
        // Only the first call stores coordinate here; later calls leave rlCoordinate as is.
        if (rlCoordinate == null) {
            rlCoordinate = coordinate;
        }
    }

    /**
     * 绘制参考物工具类
     */
    public void draw(Canvas canvas, int alpha, float rotate, PointF cp, PointF p, PointF s) {
        // Points are recalculated before drawing so the bounds and the listener values match this
        // frame.
        calculationPoint(rotate, cp, p, s);

        // Only POINT_3 handles get a guide line, from toolStartCoordinate to the icon centre.
        if (toolType == BitmapToolCtl.ToolType.POINT_3) {
            canvas.drawLine(toolStartCoordinate.x, toolStartCoordinate.y, coordinate.x, coordinate.y, linePaint);
        }
        drawable.setAlpha(alpha);
        // Centres the icon on coordinate using integer halves, e.g. coordinate (30,40) and toolWH
        // (40,40) give bounds (10,20,50,60); a 45-pixel width gives 22 on each side.
        drawable.setBounds((int) (coordinate.x - toolWH.x / 2), (int) (coordinate.y - toolWH.y / 2), (int) (coordinate.x + toolWH.x / 2), (int) (coordinate.y + toolWH.y / 2));
        drawable.draw(canvas);
    }

    /**
     * 判断是否按下到控制点上
     */
    public boolean judgmentActionDown(PointF p) {
        //判读事件落在哪一个ico上
        if (p.x > drawable.getBounds().left && p.x < drawable.getBounds().right && p.y > drawable.getBounds().top && p.y < drawable.getBounds().bottom) {
            // The strict comparisons leave the bounds' edges out, and the bounds come from the
            // last draw, so the hit follows where the icon was last drawn.
            isClick = true;
            return true;
        }
        // A miss clears isClick, so only the latest down event decides it.
        isClick = false;
        return false;
    }

    /**
     * 接收当前点
     */
    public void onActionDown(BaseFaceObject object, PointF point) {
        if (listener != null) {
            listener.onActionDown(object, point);
        }
    }

    /**
     * 控制点移动
     */
    public void onActionMove(BaseFaceObject object, PointF p, PointF cp) {
        // ctlToCpPoint and ctlToCpDis come from the most recent calculationPoint; they are null
        // and 0 until draw has run.
        if (listener != null) {
            listener.onActionMove(object, p, cp, ctlToCpPoint, ctlToCpDis);
        }
    }

    /**
     * 接收最后的坐标点
     */
    public void onActionUp(BaseFaceObject object, PointF p, PointF cp) {
        if (listener != null) {
            listener.onActionUp(object, p, cp);
        }
    }

    public int getToolPosition() {
        return toolPosition;
    }

    public void setToolPosition(int toolPosition) {
        this.toolPosition = toolPosition;
    }

    public int getToolType() {
        return toolType;
    }

    public void setToolType(int toolType) {
        this.toolType = toolType;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getRes() {
        return res;
    }

    /**
     * Changes only the id; drawable and toolWH keep the old resource until init runs again.
     */
    public void setRes(int res) {
        this.res = res;
    }

    public PointF getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(PointF coordinate) {
        this.coordinate = coordinate;
    }

    public PointF getToolStartCoordinate() {
        return toolStartCoordinate;
    }

    public void setToolStartCoordinate(PointF toolStartCoordinate) {
        this.toolStartCoordinate = toolStartCoordinate;
    }

    public Point getToolWH() {
        return toolWH;
    }

    public void setToolWH(Point toolWH) {
        this.toolWH = toolWH;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Replaces the icon without updating toolWH, so the bounds still use the previous intrinsic
     * size.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public void setLinePaint(Paint linePaint) {
        this.linePaint = linePaint;
    }

    public int getLineStrokeWidth() {
        return lineStrokeWidth;
    }

    public void setLineStrokeWidth(int lineStrokeWidth) {
        this.lineStrokeWidth = lineStrokeWidth;
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * Stores the colour only; linePaint keeps its colour until init runs again.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public StrickIcoToolTouchListener getListener() {
        return listener;
    }

    public void setListener(StrickIcoToolTouchListener listener) {
        this.listener = listener;
    }

    public double getCtlToCpDis() {
        return ctlToCpDis;
    }

    public void setCtlToCpDis(double ctlToCpDis) {
        this.ctlToCpDis = ctlToCpDis;
    }

    public PointF getCtlToCpPoint() {
        return ctlToCpPoint;
    }

    public void setCtlToCpPoint(PointF ctlToCpPoint) {
        this.ctlToCpPoint = ctlToCpPoint;
    }

    /**
     * Read by the copying constructor to carry the bitmap size over.
     */
    public Point getBmpWh() {
        return bmpWh;
    }
}
