package com.ralsato.utils.detection;

import android.graphics.PointF;

/**
 * Point maths for FaceBean; the app's utils.canvas.PointUtil does the same for its callers.
 */
public class PointUtil {
    public static double distance(PointF a, PointF b) {
        return com.peldeto.hairsalonstyles.utils.canvas.PointUtil.distance(a, b);
    }

    /** Angle in degrees, truncated, of the line from prevPoint to curPoint (y grows downward). */
    public static int pointToDegrees(PointF prevPoint, PointF curPoint) {
        return (int) Math.toDegrees(Math.atan2(curPoint.y - prevPoint.y, curPoint.x - prevPoint.x));
    }
}
