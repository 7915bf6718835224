/*
 * Opens the content from the middle outward as two bands slide apart. Both bands are XOR-clipped
 * against the canvas clip, and the gap between them widens from 0 to w as xPercentage goes from 0
 * to 1.
 */
package com.peldeto.hairsalonstyles.utils.anim;

import android.graphics.Canvas;
import android.graphics.Region;

/**
 * 左右两半向外裂开的动画
 */
public class CleftPalateOuterAnim extends Anim {
    public CleftPalateOuterAnim(EnterAnimLayout view) {
        super(view);
    }

    public CleftPalateOuterAnim(EnterAnimLayout view, float progress) {
        super(view, progress);
    }

    @Override
    public void handleCanvas(Canvas canvas, float xPercentage) {
        // For example, with w 1000 and xPercentage 0.5, the left band spans -250 to 250 and the
        // right band spans 750 to 1250, leaving a 500-wide middle gap.
        float left = (-w / 2.0f * xPercentage);
        float right = (w / 2.0f * (1.0f - xPercentage));
        float left2 = (w / 2.0f + w / 2.0f * xPercentage);
        float right2 = (w + w / 2.0f * xPercentage);

        canvas.clipRect(left, 0, right, h, Region.Op.XOR);
        canvas.clipRect(left2, 0, right2, h, Region.Op.XOR);
        canvas.save();
    }
}
