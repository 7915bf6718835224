/*
 * Clips a view's canvas to a growing circle so that its content appears from one of nine anchor
 * points outward. Each call to handleCanvas resets the reused path and adds one circle. The
 * circle's centre is picked by the inherited direction, using the inherited w and h. Its radius is
 * phoneH times percentage, so 0 gives no circle and 1 gives a radius of phoneH. The canvas is then
 * clipped to that circle.
 */
package com.peldeto.hairsalonstyles.utils.anim;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 圆形向外扩散
 */
public class CircularOuterExpandAnim extends Anim {
    Path path1 = new Path();
    RectF oval = new RectF();

    public CircularOuterExpandAnim(EnterAnimLayout view) {
        super(view);
    }

    public CircularOuterExpandAnim(EnterAnimLayout view, float progress) {
        super(view, progress);
    }

    public CircularOuterExpandAnim(EnterAnimLayout view, float progress, int direction) {
        super(view, progress, direction);
    }

    public CircularOuterExpandAnim(EnterAnimLayout view, int direction) {
        super(view, direction);
    }

    /**
     * Reused across frames rather than allocated per draw, which is why handleCanvas must reset it
     * first.
     */
    Path path = new Path();

    @Override
    public void handleCanvas(Canvas canvas, float percentage) {
        // 1~9: 左上、左中、左下、右上、右中、右下、中上、中下、中心
        path.reset();
        // Centres run clockwise-free by code: 1 to 3 sit on the left edge (top, middle, bottom), 4
        // to 6 on the right edge, 7 and 8 at the top and bottom middle, and 9 at the centre. For
        // example, with direction 9, w 1080 and percentage 0.25, the circle is centred at (540,
        // h/2) with a quarter of phoneH as radius. A direction outside 1 to 9 adds nothing and
        // leaves the path empty.
        switch (direction) {
            case 1:
                path.addCircle(0, 0, phoneH * percentage, Path.Direction.CW);
                break;
            case 2:
                path.addCircle(0, h / 2f, phoneH * percentage, Path.Direction.CW);
                break;
            case 3:
                path.addCircle(0, h, phoneH * percentage, Path.Direction.CW);
                break;
            case 4:
                path.addCircle(w, 0, phoneH * percentage, Path.Direction.CW);
                break;
            case 5:
                path.addCircle(w, h / 2f, phoneH * percentage, Path.Direction.CW);
                break;
            case 6:
                path.addCircle(w, h, phoneH * percentage, Path.Direction.CW);
                break;
            case 7:
                path.addCircle(w / 2f, 0, phoneH * percentage, Path.Direction.CW);
                break;
            case 8:
                path.addCircle(w / 2f, h, phoneH * percentage, Path.Direction.CW);
                break;
            case 9:
                path.addCircle(w / 2f, h / 2f, phoneH * percentage, Path.Direction.CW);
                break;
        }
        canvas.clipPath(path);
        canvas.save();
    }
}
