/*
 * Collects static geometry and control helpers for an editor that drags, scales and rotates boxes
 * on screen. getRlPointFs builds the four corners and four edge midpoints of a box from its center
 * and size, then turns each about the center with obtainRoationPoint. getRotateDegree goes the
 * other way: it gives the signed angle between two points seen from a center, with the same sign
 * convention. distance and middle read the first two pointers of a touch event. setSeekBar and
 * getGPU share one table keyed by an int ID: the first sets a seek bar's range and start value,
 * and the second turns its progress into up to two float values.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.peldeto.phoneshirtlibrary.R;

public class BlendUtil {
    /**
     * Indices 0 to 7 follow the order of the array getRlPointFs returns: corners clockwise from
     * left-top, then edge midpoints clockwise from top.
     */
    public static final int SET_LEFT_TOP = 0;
    public static final int SET_RIGHT_TOP = 1;
    public static final int SET_RIGHT_BOTTOM = 2;
    public static final int SET_LEFT_BOTTOM = 3;
    public static final int SET_TOP_CP = 4;
    public static final int SET_RIGHT_CP = 5;
    public static final int SET_BOTTOM_CP = 6;
    public static final int SET_LEFT_CP = 7;

    /**
     * Codes run from 2001 to 2018 with SET_ISFIRST taking 2012 out of sequence; no two of them are
     * equal.
     */
    public final static int SET_TEXTSTR = 2001;
    public static final int SET_TEXTSIZE = 2002;
    public static final int SET_TEXTCOLOR = 2003;

    public static final int SET_TEXTSTYLE = 2004;
    public static final int SET_TEXTALPHA = 2005;
    public static final int SET_TEXTLETTERSPACING = 2006;
    public static final int SET_TEXTLINESPACING = 2007;
    public static final int SET_TEXTALIGNMENT = 2008;

    public final static int SET_TEXTTURNAROUND = 2009;
    public final static int SET_TEXTUPSIDEDOWN = 2010;
    public final static int SET_TEXTFILTERNUM = 2011;

    public final static int SET_FGALPHA = 2013;
    public final static int SET_FGTURNAROUND = 2014;
    public final static int SET_FGUPSIDEDOWN = 2015;
    public final static int SET_FGBLOW = 2016;

    public final static int SET_TEXTXDEGREE = 2017;
    public final static int SET_TEXTYDEGREE = 2018;

    public static final int SET_ISFIRST = 2012;  //是否是第一次初始化

    /**
     * Mode codes 0 to 6; NONE below is -1, outside both this range and the 0 to 7 point indices.
     */
    public static final int TEXT_NONE = 0;
    public static final int TEXT_MOVE = 1;
    public static final int TEXT_SCALE = 2;
    public static final int TEXT_ROTATE = 3;
    public static final int TEXT_LINEFEED = 4;
    public static final int TEXT_MULTIPOINT = 5;
    public static final int TEXT_EDIT = 6;

    public final static int NONE = -1;
    /**
     * Five drawable resources, in the order close, edit, stretch, rotate, line feed; the array is
     * public and not final, so any caller can replace or reorder it.
     */
    public static int toolIcons[] = {R.drawable.btn_close_normal,
            R.drawable.btn_edit_normal,
            R.drawable.btn_stretch_normal, R.drawable.btn_rotate_normal,
            R.drawable.btn_drag_linefeed,
    };


    /**
     * srcPointF is read as a size, with x as width and y as height, not as a position. Each point
     * is placed on the unrotated box and then turned by degree about the center. Example: center
     * (100,100), size (40,20) and degree 0 give left-top (80,90) and right-midpoint (120,100);
     * with degree 90 the left-top becomes (110,80).
     */
    public static PointF[] getRlPointFs(PointF centerPointF, PointF srcPointF, float degree) {
        PointF lt = new PointF(centerPointF.x - srcPointF.x / 2, centerPointF.y - srcPointF.y / 2);
        PointF rt = new PointF(centerPointF.x + srcPointF.x / 2, centerPointF.y - srcPointF.y / 2);
        PointF lb = new PointF(centerPointF.x - srcPointF.x / 2, centerPointF.y + srcPointF.y / 2);
        PointF rb = new PointF(centerPointF.x + srcPointF.x / 2, centerPointF.y + srcPointF.y / 2);

        PointF mt = new PointF(centerPointF.x, centerPointF.y - srcPointF.y / 2);
        PointF mr = new PointF(centerPointF.x + srcPointF.x / 2, centerPointF.y);
        PointF mb = new PointF(centerPointF.x, centerPointF.y + srcPointF.y / 2);
        PointF ml = new PointF(centerPointF.x - srcPointF.x / 2, centerPointF.y);


        // Each result is rounded to whole pixels inside obtainRoationPoint, so the corners can be
        // off by up to half a pixel on each axis.
        lt = obtainRoationPoint(centerPointF, lt, degree);
        rt = obtainRoationPoint(centerPointF, rt, degree);
        lb = obtainRoationPoint(centerPointF, lb, degree);
        rb = obtainRoationPoint(centerPointF, rb, degree);

        mt = obtainRoationPoint(centerPointF, mt, degree);
        mr = obtainRoationPoint(centerPointF, mr, degree);
        mb = obtainRoationPoint(centerPointF, mb, degree);
        ml = obtainRoationPoint(centerPointF, ml, degree);
        // The SET_ constants index this order, not the order of creation above: rb comes before
        // lb.
        return new PointF[]{lt, rt, rb, lb, mt, mr, mb, ml};
    }

    /**
     * 取得以 centerPoint 為中心，從 PointLT 轉到 srcPointF 的角度(帶正負號)
     */
	public static float getRotateDegree(PointF centerPoint, PointF PointLT,
			PointF srcPointF) {
		// 中心點到rotation的距離
		double p1 = distance4PointF(centerPoint, PointLT);
		// rotation到srcPointF的距離
		double p2 = distance4PointF(PointLT, srcPointF);
		// 中心點到srcPointF的距離
		double p3 = distance4PointF(centerPoint, srcPointF);
		// 使用餘弦公式
		double cosvalue = (p1 * p1 + p3 * p3 - p2 * p2) / (2 * p1 * p3);
		// Rounding can push the ratio just outside -1 to 1, and acos of that would be NaN.
		if (cosvalue >= 1) {
			cosvalue = 1;
		} else if (cosvalue <= -1) {
			cosvalue = -1;
		}
		// acos yields 0 to 180 degrees, so this is only the size of the angle and the sign is
		// added below. Example: center (0,0), PointLT (10,0) and srcPointF (0,10) give p1 = p3 =
		// 10, p2 about 14.14, a cosine of 0 and so 90 degrees.
		float degree = (float) radianToDegree(Math.acos(cosvalue));
		
		// Both points become vectors from the center for the cross product.
		PointF vPointLT=new PointF(PointLT.x - centerPoint.x, PointLT.y - centerPoint.y);
		PointF vPointF=new PointF(srcPointF.x - centerPoint.x, srcPointF.y - centerPoint.y);
		
		// 外積的正負決定旋轉方向
		float f = vPointLT.x * vPointF.y - vPointLT.y * vPointF.x;
		// With y pointing down on screen, a positive cross product means srcPointF lies clockwise
		// from PointLT. In the example above it is 10*10 - 0*0 = 100, so the result stays +90,
		// which is the direction obtainRoationPoint turns for a positive degree.
		if (f < 0) {
			degree = -degree;
		}
		return degree;
	}

    /**
     * Turns after about originalPoint by degree, given in degrees. asin is applied per quadrant to
     * rebuild the offset's polar angle in the range 0 to 2π. The turn is then added, and the point
     * is rebuilt from cos and sin at the same radius.
     */
    public static PointF obtainRoationPoint(PointF originalPoint, PointF after, float degree) {
        PointF centerPointF = new PointF();
        centerPointF.x = after.x - originalPoint.x;
        centerPointF.y = after.y - originalPoint.y;
        PointF a = new PointF();
        double r = Math.sqrt((centerPointF.x * centerPointF.x + centerPointF.y * centerPointF.y));
        double tempDegree = 0;
        // A point that sits on the center has no angle, so the originalPoint object itself is
        // returned rather than a new PointF.
        if (centerPointF.x == 0 && centerPointF.y == 0) {
            return originalPoint;
        }
        // Quadrant example: offset (-10,0) takes the second branch, giving asin(1) + π/2 = π;
        // offset (0,-10) takes the last, giving 0 + 3π/2.
        if (centerPointF.x >= 0 && centerPointF.y >= 0) {
            tempDegree = Math.asin(centerPointF.y / r);
        } else if (centerPointF.x < 0 && centerPointF.y >= 0) {
            tempDegree = Math.asin(Math.abs(centerPointF.x) / r) + Math.PI / 2;
        } else if (centerPointF.x < 0 && centerPointF.y < 0) {
            tempDegree = Math.asin(Math.abs(centerPointF.y) / r) + Math.PI;
        } else if (centerPointF.x >= 0 && centerPointF.y < 0) {
            tempDegree = Math.asin(centerPointF.x / r) + 3 * Math.PI / 2;
        }
        // Example: offset (10,0) has angle 0, and with degree 90 the full angle is π/2, so the new
        // offset is (0,10).
        double fullRadian = degreeToRadian(radianToDegree(tempDegree) + degree);
        // Math.round drops the fraction, so results are whole numbers; cos(π/2) comes out as a
        // tiny nonzero value and rounds to 0.
        a.x = Math.round(Math.cos(fullRadian) * r);
        a.y = Math.round(Math.sin(fullRadian) * r);
        a.x = a.x + originalPoint.x;
        a.y = a.y + originalPoint.y;
        return a;
    }

    public static float distance4PointF(PointF pointF, PointF pointF2) {
        float x = pointF2.x - pointF.x;
        float y = pointF2.y - pointF.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Reads pointers 0 and 1, so the event must carry at least two pointers; gives the span
     * between them.
     */
    public static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Midpoint of the first two pointers, with the same two-pointer requirement.
     */
    public static PointF middle(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);

    }

    /**
     * Hides the bar for any ID that is not listed. Each visible case sets max before progress,
     * because setProgress clamps to the current max; ID 6, for example, needs max 360 in place
     * before progress 90.
     */
    public static void setSeekBar(int viewID, SeekBar seekbar) {
        try {
            switch (viewID) {
                case 1:
                case 3:
                case 5:
                case 8:
                case 13:
                case 42:
                case 51:
                    // For IDs 3, 5 and 8, getGPU maps this start value of 50 to 0, the neutral
                    // middle of a signed range.
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(100);
                    seekbar.setProgress(50);
                    break;
                case 2:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(100);
                    seekbar.setProgress(30);
                    break;
                case 6:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(360);
                    seekbar.setProgress(90);
                    break;
                case 7:
                case 54:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(100);
                    seekbar.setProgress(0);
                    break;
                case 9:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(30);
                    seekbar.setProgress(12);
                    break;
                case 10:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(100);
                    seekbar.setProgress(20);
                    break;
                case 12:
                case 14:
                case 24:
                case 33:
                case 56:
                case 58:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(100);
                    seekbar.setProgress(100);
                    break;
                case 16:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(256);
                    seekbar.setProgress(10);
                    break;
                case 17:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(100);
                    seekbar.setProgress(75);
                    break;
                case 18:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(1000);
                    seekbar.setProgress(500);
                    break;
                case 19:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(100);
                    seekbar.setProgress(20);
                    break;
                case 21:
                case 23:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(100);
                    seekbar.setProgress(25);
                    break;
                case 25:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(1000);
                    seekbar.setProgress(400);
                    break;
                case 32:
                case 50:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(4);
                    seekbar.setProgress(1);
                    break;
                case 34:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(1000);
                    seekbar.setProgress(100);
                    break;
                case 37:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(300);
                    seekbar.setProgress(150);
                    break;
                case 43:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(1000);
                    seekbar.setProgress(800);
                    break;
                case 62:
                    seekbar.setVisibility(View.VISIBLE);
                    seekbar.setMax(100);
                    seekbar.setProgress(90);
                    break;
                default:
                    seekbar.setVisibility(View.INVISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns {gpu, gpu2}. IDs that are not listed give {0, 0}, and null comes back only if
     * reading the bar throws. It handles the same IDs setSeekBar configures, and each formula fits
     * the range set there.
     */
    public static float[] getGPU(int viewID, SeekBar seekbar) {
        float gpu = 0;
        float gpu2 = 0;
        try {
            switch (viewID) {
                case 1:
                    gpu = seekbar.getProgress() / 50f;
                    break;
                case 2:
                case 21:
                    gpu = seekbar.getProgress() / 25f;
                    break;
                case 3:
                    // Maps 0..100 to -1..1; the default 50 gives 0.
                    gpu = seekbar.getProgress() / 50f - 1;
                    break;
                case 5:
                    // Maps 0..100 to -10..10; the default 50 gives 0.
                    gpu = seekbar.getProgress() / 5f - 10;
                    break;
                case 6:
                case 16:
                case 32:
                case 50:
                    gpu = seekbar.getProgress();
                    break;
                case 7:
                    // The first value is fixed, and only the second follows the bar, raw from 0 to
                    // 100.
                    gpu = 5000f;
                    gpu2 = seekbar.getProgress();
                    break;
                case 8:
                    // Maps 0..100 to -4..4.
                    gpu = (seekbar.getProgress() / 50f - 1) * 4;
                    break;
                case 9:
                    gpu = seekbar.getProgress() / 10f;
                    break;
                case 10:
                    gpu = seekbar.getProgress() / 100f;
                    // The second value is fifty times the first; the default 20 gives 0.2 and 10.
                    gpu2 = gpu * 50;
                    break;
                case 12:
                case 13:
                case 14:
                case 24:
                case 25:
                case 33:
                case 34:
                case 42:
                case 43:
                case 51:
                case 54:
                case 56:
                case 58:
                case 62:
                    gpu = seekbar.getProgress() / 100f;
                    break;
                case 17:
                    gpu = seekbar.getProgress() / 100f;
                    // The same bar is read two ways: the default 75 gives 0.75, and 0.5 on a -1..1
                    // scale.
                    gpu2 = seekbar.getProgress() / 50f - 1;
                    break;
                case 18:
                    // Max 1000 maps to 0..0.1, so the default 500 gives 0.05, alongside a fixed
                    // second value of 0.003.
                    gpu = (seekbar.getProgress() / 10000f);
                    gpu2 = (0.003f);
                    break;
                case 19:
                    gpu = seekbar.getProgress() / 1000f;
                    break;
                case 23:
                    gpu = seekbar.getProgress() / 100f;
                    gpu2 = seekbar.getProgress() / 100f;
                    break;
                case 37:
                    // 整數除法，只取 -3 到 3 的整數級距
                    gpu = seekbar.getProgress() / 50 - 3;
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Null rather than {0, 0}, so callers must check for it.
            return null;
        }
        return new float[]{gpu, gpu2};
    }


    /**
     * Example: 180 gives π. obtainRoationPoint uses both conversions to add a turn given in
     * degrees to an angle in radians.
     */
    static public double degreeToRadian(double degree) {
        return degree * Math.PI / 180.0;
    }

    static public double radianToDegree(double radian) {
        return radian * 180.0 / Math.PI;
    }

}
