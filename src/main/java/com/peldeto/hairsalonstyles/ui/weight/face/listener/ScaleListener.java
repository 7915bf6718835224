/*
 * Scale tool for a sticker control: down and up do nothing, and each move hands the move point,
 * current point and distance to drawScaleCtl.
 */
package com.peldeto.hairsalonstyles.ui.weight.face.listener;

import android.graphics.PointF;

import com.peldeto.hairsalonstyles.listener.StrickIcoToolTouchListener;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;

/**
 * Scale tool. Scaling follows the move point, with the current point and the distance.
 */
public class ScaleListener implements StrickIcoToolTouchListener {
    /**
     * When true, drawScaleCtl is asked for unequal scaling; setDefaultToolCtl creates this tool
     * with the flag on.
     */
    boolean isUnequalScaling = false;

    public ScaleListener(boolean isUnequalScaling) {
        this.isUnequalScaling = isUnequalScaling;
    }

    @Override
    public void onActionDown(BaseFaceObject object, PointF downPoint) {

    }

    @Override
    public void onActionMove(BaseFaceObject object, PointF downPoint, PointF movePoint, PointF curPoint, double distance) {
        object.drawScaleCtl(movePoint, isUnequalScaling, curPoint, distance);
    }

    @Override
    public void onActionUp(BaseFaceObject object, PointF downPoint, PointF upPoint) {

    }
}
