// Stands in for com.xiaopo.flying.sticker.Sticker (xiaopo StickerView, forked, not served): an item
// placed on a StickerView by a matrix, drawn in its own 0..width x 0..height space.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {
    private final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    /** The sticker's corners in view coordinates: left-top, right-top, left-bottom, right-bottom. */
    public float[] getMappedBoundPoints() {
        float[] pts = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    public PointF getMappedCenterPoint() {
        float[] pt = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return new RectF(0, 0, getWidth(), getHeight()).contains(pt[0], pt[1]);
    }
}
