/*
 * Touch callbacks for down, move and up on a BaseFaceObject; move passes the last, current and mid
 * points plus an angle.
 */
package com.peldeto.hairsalonstyles.listener;

import android.graphics.PointF;

import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;

public interface StrickIcoToolTouchListener{
    void onActionDown(BaseFaceObject obj, PointF screen);
    void onActionMove(BaseFaceObject obj, PointF last, PointF now, PointF mid, double angle);
    void onActionUp(BaseFaceObject obj, PointF last, PointF mid);
}
