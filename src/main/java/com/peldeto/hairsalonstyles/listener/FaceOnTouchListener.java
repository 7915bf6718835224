/*
 * Touch callbacks for down, move and up that pass PointF screen points, plus an angle on move.
 */
package com.peldeto.hairsalonstyles.listener;

import android.graphics.PointF;

public interface FaceOnTouchListener {
    void onActionDown(PointF screen);
    void onActionMove(PointF past, PointF now, double angle);
    void onActionUp(PointF last, PointF mid);
}
