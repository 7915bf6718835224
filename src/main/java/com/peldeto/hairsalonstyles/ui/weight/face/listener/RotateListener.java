/*
 * Rotate tool for a sticker control that first forwards each event to an optional nested listener
 * and then does its own work. During a move it marks the sticker as rotating and either only
 * rotates it or both rotates and scales it, the latter passing the unequal-scaling flag, the
 * current point and the distance. On up the rotating mark is cleared.
 */
package com.peldeto.hairsalonstyles.ui.weight.face.listener;

import android.graphics.PointF;
import android.util.Log;

import com.peldeto.hairsalonstyles.listener.StrickIcoToolTouchListener;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;

public class RotateListener implements StrickIcoToolTouchListener {

    boolean isUnequalScaling = false;
    boolean isRotateAndScale = false;
    /**
     * Null unless a constructor sets it; each callback checks it before forwarding.
     */
    StrickIcoToolTouchListener listener; //内部嵌套接口

    public RotateListener(StrickIcoToolTouchListener listener) {
        this.listener = listener;
    }

    public RotateListener(boolean isUnequalScaling) {
        this.isUnequalScaling = isUnequalScaling;
    }

    public RotateListener(boolean isUnequalScaling, StrickIcoToolTouchListener listener) {
        this.isUnequalScaling = isUnequalScaling;
        this.listener = listener;
    }

    /**
     * This is the only constructor that turns on combined rotate and scale.
     */
    public RotateListener(boolean isUnequalScaling, boolean isRotateAndScale) {
        this.isUnequalScaling = isUnequalScaling;
        this.isRotateAndScale = isRotateAndScale;
    }

    @Override
    public void onActionDown(BaseFaceObject object, PointF downPoint) {
        if (listener != null) {
            listener.onActionDown(object, downPoint);
        }
    }

    @Override
    public void onActionMove(BaseFaceObject object, PointF downPoint, PointF movePoint, PointF curPoint, double distance) {
        Log.e("test_", "   旋转开始");
        if (listener != null) {
            listener.onActionMove(object, downPoint, movePoint, curPoint, distance);
        }
        // Set on every move, so it stays true until onActionUp clears it.
        object.setRotate(true);
        if (isRotateAndScale) {
            object.drawRotateScaleCtl(downPoint, movePoint, isUnequalScaling, curPoint, distance);
        } else {
            object.drawRotateCtl(downPoint, movePoint);
        }
    }

    @Override
    public void onActionUp(BaseFaceObject object, PointF downPoint, PointF upPoint) {
        if (listener != null) {
            listener.onActionUp(object, downPoint, upPoint);
        }
        object.setRotate(false);
    }
}
