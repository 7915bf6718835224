/*
 * Move tool for a sticker control: only move events act, handing the previous and current points
 * to the sticker's drawMoveCtl, while down and up do nothing.
 */
package com.peldeto.hairsalonstyles.ui.weight.face.listener;

import android.graphics.PointF;

import com.peldeto.hairsalonstyles.listener.StrickIcoToolTouchListener;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;

public class MoveListener implements StrickIcoToolTouchListener {

    @Override
    public void onActionDown(BaseFaceObject object, PointF downPoint) {

    }

    @Override
    public void onActionMove(BaseFaceObject object, PointF downPoint, PointF movePoint, PointF curPoint, double distance) {
        object.drawMoveCtl(downPoint, movePoint);
    }

    @Override
    public void onActionUp(BaseFaceObject object, PointF downPoint, PointF upPoint) {

    }
}
