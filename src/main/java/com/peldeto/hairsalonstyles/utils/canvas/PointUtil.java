/*
 * Static geometry helpers for drawing on an Android canvas: scaling and shifting points,
 * distances, two-finger touch measures, rotating points around a center, and building handle
 * points around a box. Some methods write the result back into the Point or PointF they receive
 * and return that same object, while others allocate a new one, so callers must check before
 * reusing an argument. Rotation is split between getRotateDegree, which finds the signed angle
 * between two positions around a center, and obtainRoationPoint, which applies such an angle;
 * getRlPointFs uses the latter to turn the eight handle points of a box. matrixToPointF undoes
 * scale and offset with offsetAndMultipleToPointF and then rotates back, while
 * faceBeanTransformMatrix maps face landmarks forward through a Matrix's scale and translation.
 */
package com.peldeto.hairsalonstyles.utils.canvas;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.ralsato.utils.detection.FaceBean;

import java.util.List;

public class PointUtil {


    /**
     * 输入开始点和结束点计算角度
     */
    public static int pointToDegrees(Point prevPoint, Point curPoint) {
        // Math.atan2 gives the angle of the vector from prev to cur, in (-180, 180] degrees after
        // conversion, and the int cast truncates toward zero; e.g. prev (0,0) and cur (1,1) give
        // 45, and since screen y grows downward a positive angle points below the x axis.
        return (int) Math.toDegrees(Math.atan2(curPoint.y - prevPoint.y, curPoint.x - prevPoint.x));
    }

    /**
     * The length is truncated to an int, so (0,0) to (1,1) yields 1 rather than 1.414.
     */
    public static int distance(Point a, Point b) {
        return (int) Math.abs(Math.sqrt(Math.pow((a.x - b.x), 2) + Math.pow((a.y - b.y), 2)));
    }

    public static double distance(PointF a, PointF b) {
        return Math.abs(Math.sqrt(Math.pow((a.x - b.x), 2) + Math.pow((a.y - b.y), 2)));
    }

    /**
     * Writes the scaled values back into the given Point and returns it; each coordinate is
     * truncated toward zero, e.g. (3,5) times 0.5 becomes (1,2).
     */
    public static Point pointMultiple(Point point, float multiple) {
        point.x = (int) ((point.x * 1.0f) * multiple);
        point.y = (int) ((point.y * 1.0f) * multiple);
        return point;
    }

    /**
     * Unlike pointMultiple, leaves the input untouched and keeps fractions: (3,5) times 0.5 gives
     * a new PointF (1.5,2.5).
     */
    public static PointF pointFMultiple(Point point, float multiple) {
        PointF pointF = new PointF((point.x * 1.0f) * multiple, (point.y * 1.0f) * multiple);
        return pointF;
    }

    public static PointF pointFMultiple(PointF point, float multiple) {
        float x = point.x * multiple;
        float y = point.y * multiple;
        PointF pointF = new PointF(x, y);
        return pointF;
    }


    /**
     * Same in-place scaling as pointMultiple, but with a separate factor for each axis.
     */
    public static Point pointMultiple(Point point, float kx, float ky) {
        point.x = (int) ((point.x * 1.0f) * kx);
        point.y = (int) ((point.y * 1.0f) * ky);
        return point;
    }

    /**
     * Returns a new point holding pointF1 minus pointF2 when isAdd is false, otherwise their sum.
     */
    public static PointF pointToOff(PointF pointF1, PointF pointF2, boolean isAdd) {
        if (!isAdd) {
            return new PointF(pointF1.x - pointF2.x, pointF1.y - pointF2.y);
        }
        return new PointF(pointF1.x + pointF2.x, pointF1.y + pointF2.y);
    }


    /**
     * Shifts the Point in place; the offset is added in float and then truncated, so x 10 with
     * offx 0.7 stays 10.
     */
    public static Point pointOffest(Point point, float offx, float offy) {
        point.x = (int) (point.x * 1.0f + offx);
        point.y = (int) (point.y * 1.0f + offy);
        return point;
    }

    /**
     * Scales first and then shifts, in place and truncated; offsetAndMultipleToPoint with equal kx
     * and ky undoes this up to rounding.
     */
    public static Point pointOffsetAndMultiple(Point point, float multiple, float offx, float offy) {
        point.x = (int) (point.x * multiple + offx);
        point.y = (int) (point.y * multiple + offy);
        return point;
    }

    public static PointF pointFOffestAndMultiple(PointF point, float multiple, float offx, float offy) {
        point.x = point.x * multiple + offx;
        point.y = point.y * multiple + offy;
        return point;
    }

    /**
     * Inverse of pointFOffestAndMultiple, in place: subtract the offset, then divide by the scale;
     * e.g. (250,130) with multiple 2 and offset (50,30) becomes (100,50), which
     * pointFOffestAndMultiple maps back to (250,130). A multiple of 0 yields infinite or NaN
     * coordinates.
     */
    public static PointF offsetAndMultipleToPointF(PointF point, float multiple, float offx, float offy) {
        point.x = (point.x - offx) / multiple;
        point.y = (point.y - offy) / multiple;
        return point;
    }

    /**
     * Per-axis forward mapping written into the given point; faceBeanTransformMatrix feeds it a
     * Matrix's scale and translation entries.
     */
    public static PointF pointOffsetAndMultiple(PointF point, float kx, float ky, float offx, float offy) {
        point.x = point.x * kx + offx;
        point.y = point.y * ky + offy;
        return point;
    }

    /**
     * Per-axis inverse of the forward mapping, with each result truncated toward zero.
     */
    public static Point offsetAndMultipleToPoint(Point point, float kx, float ky, float offx, float offy) {
        point.x = (int) ((point.x - offx) / kx);
        point.y = (int) ((point.y - offy) / ky);
        return point;
    }



    /**
     * 当手势为两点（一个手指为竖线，一个为旋转轴，另一个绕着竖线旋转）
     * 参数1是旋转中心点，参数2是被旋转点，参数3是被选中点
     * 传进来的这三个点是没有经过矩阵变换的点
     * 传出来的角度是转的角度。
     */
    public static float getRotateDegree(PointF pRotCenter, PointF pStart,
                                        PointF pEnd) {

        // 余弦定理求角度
        double a;
        double b;
        double c;
        float moveDegree;
        // a and c are the distances from the center to start and end, b is the chord between start
        // and end, so the law of cosines yields the angle at the center.
        a = distance4PointF(pRotCenter, pStart);
        b = distance4PointF(pStart, pEnd);
        c = distance4PointF(pRotCenter, pEnd);

        // 由于存在一定的计算误差，这里需要处理一下，防止arccos函数得到NaN，导致转图出问题
        double cosValue = (a * a + c * c - b * b) / (2 * a * c);
        if (cosValue >= 1.0) {
            cosValue = 1.0;
        } else if (cosValue <= -1.0) {
            cosValue = -1.0;
        }
        // acos only returns 0 to 180 degrees, so this is the size of the turn; its direction comes
        // from the cross product below.
        moveDegree = (float) radianToDegree(Math.acos(cosValue));

        // 判断顺时针还是逆时针
        PointF vA = new PointF(pStart.x - pRotCenter.x, pStart.y
                - pRotCenter.y);
        PointF vB = new PointF(pEnd.x - pRotCenter.x, pEnd.y
                - pRotCenter.y);

        // Z part of the cross product of the two center-relative vectors. Example: center (0,0),
        // start (1,0), end (0,1) gives a = c = 1, b = √2, cos 0, so 90 degrees; im is 1, so the
        // result stays +90, and obtainRoationPoint turns (1,0) by 90 into (0,1), so both methods
        // use the same sense of rotation.
        float im = vA.x * vB.y - vA.y * vB.x;
        if (im < 0) {
            moveDegree = -moveDegree;
        }
        return moveDegree;
    }

    //参数1是旋转中心点，参数2是需要旋转的点，参数3是角度
    public static PointF obtainRoationPoint(PointF pRotCenter,
                                            PointF pRotation, float moveDegree) {
        PointF targetPoint = new PointF();
        // 套用矩阵变换公式math.cos(a)
        double angel = degreeToRadian(moveDegree);
        // Standard 2-D rotation of the offset from the center, then moved back; e.g. center
        // (10,10), point (20,10) and 90 degrees give (10,20). A new PointF is returned and the
        // inputs are not changed.
        targetPoint.x = (float) ((pRotation.x - pRotCenter.x) * Math.cos(angel)
                - (pRotation.y - pRotCenter.y) * Math.sin(angel) + pRotCenter.x);
        targetPoint.y = (float) ((pRotation.x - pRotCenter.x) * Math.sin(angel)
                + (pRotation.y - pRotCenter.y) * Math.cos(angel) + pRotCenter.y);
        return targetPoint;
    }


    /**
     * Reads the first six list entries in order as kx, angel, offx, offy, sx and sy; a shorter
     * list throws IndexOutOfBoundsException, and a null entry throws NullPointerException when
     * unboxed.
     */
    public static PointF matrixToPointF(PointF pointF, List<Float> attr) {
        Float a = attr.get(0);
        Float b = attr.get(1);
        Float c = attr.get(2);
        Float d = attr.get(3);
        Float e = attr.get(4);
        Float f = attr.get(5);
        return matrixToPointF(pointF, a, b, c, d, e, f);
    }

    /**
     * 通过矩阵点立即得到图片在矩阵上的点
     * matrix.getValues(attr);
     */

    public static PointF matrixToPointF(PointF pointF, float kx, float angel, float offx, float offy, float sx, float sy) {
        PointF pointFinner = new PointF();
        // Works on a copy because offsetAndMultipleToPointF changes its argument in place, so the
        // caller's pointF keeps its value.
        pointFinner.set(pointF);
        float x = pointFinner.x;
        float y = pointFinner.y;
        // Scale and offset are undone before rotating by -angel around (sx, sy), so that center is
        // read in the same unscaled space as the result.
        pointFinner.set(offsetAndMultipleToPointF(pointFinner, kx, offx, offy));
        PointF pointFc = new PointF(sx, sy);
        pointFinner.set(obtainRoationPoint(pointFc, pointFinner, -angel));
        return pointFinner;
    }


    /**
     * Returns null if either argument is null. Otherwise builds a new FaceBean with only the eyes
     * and the border, mapped through the matrix's scale and translation entries; the skew entries
     * of the nine values are not read.
     */
    public static FaceBean faceBeanTransformMatrix(FaceBean faceBean, Matrix matrix) {
        if (faceBean == null || matrix == null)
            return null;
        float[] values = new float[9];
        matrix.getValues(values);
        FaceBean innerFaceBean = new FaceBean();
        innerFaceBean.setRightEye(faceBean.getRightEye());
        innerFaceBean.setLeftEye(faceBean.getLeftEye());
        // These eye PointFs go to pointOffsetAndMultiple, which changes the object it receives and
        // returns that same object.
        PointF leftEye = innerFaceBean.getLeftEye();
        PointF rightEye = innerFaceBean.getRightEye();
        innerFaceBean.setLeftEye(PointUtil.pointOffsetAndMultiple(leftEye, values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y], values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]));
        innerFaceBean.setRightEye(PointUtil.pointOffsetAndMultiple(rightEye, values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y], values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]));

        // The border is set only when the source has one; each edge is mapped like the eyes and
        // truncated to int.
        if (faceBean.getBorder() != null) {
            Rect border = new Rect();
            border.left = (int)(faceBean.getBorder().left * values[Matrix.MSCALE_X] + values[Matrix.MTRANS_X]);
            border.top = (int)(faceBean.getBorder().top * values[Matrix.MSCALE_Y] + values[Matrix.MTRANS_Y]);
            border.right = (int)(faceBean.getBorder().right * values[Matrix.MSCALE_X] + values[Matrix.MTRANS_X]);
            border.bottom = (int)(faceBean.getBorder().bottom * values[Matrix.MSCALE_Y] + values[Matrix.MTRANS_Y]);
            innerFaceBean.setBorder(border);
        }
        return innerFaceBean;
    }

    /**
     * Float distance that getRotateDegree uses for all three triangle sides.
     */
    public static float distance4PointF(PointF a, PointF b) {
        float disX = b.x - a.x;
        float disY = b.y - a.y;
        float disvb = (float) Math.sqrt(disX * disX + disY * disY);
        return disvb;
    }


    /**
     * Distance between the first two pointers of a touch event, so the event must carry at least
     * two pointers.
     */
    public static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Midpoint of the first two pointers, e.g. (0,0) and (100,50) give (50,25).
     */
    public static PointF middle(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }


    /**
     * Takes a box of size resourceSize centered on pointF, rotates its four corners and four edge
     * midpoints by moveDegree around pointF, and returns them in this order: left-top, right-top,
     * left-bottom, right-bottom, then the left, top, right and bottom midpoints.
     */
    public static PointF[] getRlPointFs(PointF pointF, PointF resourceSize, float moveDegree) {
        PointF leftTop = new PointF(pointF.x - resourceSize.x / 2, pointF.y - resourceSize.y / 2);
        PointF rightTop = new PointF(pointF.x + resourceSize.x / 2, pointF.y - resourceSize.y / 2);
        PointF leftBottom = new PointF(pointF.x - resourceSize.x / 2, pointF.y + resourceSize.y / 2);
        PointF rightBottom = new PointF(pointF.x + resourceSize.x / 2, pointF.y + resourceSize.y / 2);

        PointF rotCenterTop = new PointF(pointF.x, pointF.y - resourceSize.y / 2);
        PointF rotCenterRight = new PointF(pointF.x + resourceSize.x / 2, pointF.y);
        PointF rotCenterBottom = new PointF(pointF.x, pointF.y + resourceSize.y / 2);
        PointF rotCenterLeft = new PointF(pointF.x - resourceSize.x / 2, pointF.y);

        PointF realLeftTop = obtainRoationPoint(pointF, leftTop, moveDegree);
        PointF realRightTop = obtainRoationPoint(pointF, rightTop, moveDegree);
        PointF realRightBottom = obtainRoationPoint(pointF, rightBottom, moveDegree);
        PointF realLeftBottom = obtainRoationPoint(pointF, leftBottom, moveDegree);
        // The entry held as the rotate center is the rotated left edge midpoint.
        PointF realRotateCenter = obtainRoationPoint(pointF, rotCenterLeft, moveDegree);

        PointF realRotCenterTop = obtainRoationPoint(pointF, rotCenterTop, moveDegree);
        PointF realRotCenterRight = obtainRoationPoint(pointF, rotCenterRight, moveDegree);
        PointF realRotCenterBottom = obtainRoationPoint(pointF, rotCenterBottom, moveDegree);

        final PointF[] waitPointFses =
                new PointF[]{
                        realLeftTop,
                        realRightTop,
                        realLeftBottom,
                        realRightBottom,
                        realRotateCenter,
                        realRotCenterTop,
                        realRotCenterRight,
                        realRotCenterBottom};

        return waitPointFses;
    }


    /**
     * Same eight points in the same order, but not rotated; halving with 2.0f keeps fractions for
     * odd int sizes, e.g. width 5 puts the corners 2.5 either side of the center.
     */
    public static PointF[] getRlPointFs(PointF pointF, Point resourceSize) {
        PointF leftTop = new PointF(pointF.x - resourceSize.x / 2.0f, pointF.y - resourceSize.y / 2.0f);
        PointF rightTop = new PointF(pointF.x + resourceSize.x / 2.0f, pointF.y - resourceSize.y / 2.0f);
        PointF leftBottom = new PointF(pointF.x - resourceSize.x / 2.0f, pointF.y + resourceSize.y / 2.0f);
        PointF rightBottom = new PointF(pointF.x + resourceSize.x / 2.0f, pointF.y + resourceSize.y / 2.0f);

        PointF rotCenterTop = new PointF(pointF.x, pointF.y - resourceSize.y / 2.0f);
        PointF rotCenterRight = new PointF(pointF.x + resourceSize.x / 2.0f, pointF.y);
        PointF rotCenterBottom = new PointF(pointF.x, pointF.y + resourceSize.y / 2.0f);
        PointF rotCenterLeft = new PointF(pointF.x - resourceSize.x / 2.0f, pointF.y);

        final PointF[] waitPointFses =
                new PointF[]{
                        leftTop,
                        rightTop,
                        leftBottom,
                        rightBottom,
                        rotCenterLeft,
                        rotCenterTop,
                        rotCenterRight,
                        rotCenterBottom};

        return waitPointFses;
    }


    /**
     * Three points placed one and a half box sizes from pointF: upper left, upper right and
     * straight below. The half size uses int division, so width 5 gives an offset of 2 + 5 = 7.
     */
    public static PointF[] getRlPointFs3(PointF pointF, Point resourceSize) {
        PointF leftTop = new PointF(pointF.x - (resourceSize.x / 2) - resourceSize.x, pointF.y - resourceSize.y / 2 - resourceSize.y);
        PointF rightTop = new PointF(pointF.x + (resourceSize.x / 2) + resourceSize.x, pointF.y - resourceSize.y / 2 - resourceSize.y);
        PointF bottom = new PointF(pointF.x, pointF.y + resourceSize.y / 2 + resourceSize.y);

        final PointF[] waitPointFses =
                new PointF[]{
                        leftTop,
                        rightTop,
                        bottom};

        return waitPointFses;
    }


    /**
     * Returns a new Paint for stroked lines with anti-aliasing, dithering and round joins and
     * caps.
     */
    public static Paint setPaintRound(int strokeWidth, int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);// 转弯处为圆形
        paint.setStrokeCap(Paint.Cap.ROUND);// 画笔结束处为圆形
        paint.setStrokeWidth(strokeWidth);/*线的宽度*/
        return paint;
    }

    /**
     * E.g. 180 gives π; obtainRoationPoint converts its angle with this.
     */
    public static double degreeToRadian(double degree) {
        return degree * Math.PI / 180.0;
    }

    /**
     * Inverse of degreeToRadian; getRotateDegree turns the acos result into degrees with it.
     */
    public static double radianToDegree(double radian) {
        return radian * 180.0 / Math.PI;
    }

}
