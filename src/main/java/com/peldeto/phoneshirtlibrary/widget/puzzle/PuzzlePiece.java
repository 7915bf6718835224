package com.peldeto.phoneshirtlibrary.widget.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * One bitmap shown in one area of the layout, placed by its own matrix and clipped to the area.
 */
public class PuzzlePiece {
    private Bitmap bitmap;
    private String path;
    private final RectF area = new RectF();
    private final Matrix matrix = new Matrix();

    PuzzlePiece(Bitmap bitmap, String path, RectF area) {
        this.bitmap = bitmap;
        this.path = path;
        setArea(area);
    }

    void set(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
        matrix.set(getFillMatrix());
    }

    /**
     * A new area refits the bitmap into it.
     */
    void setArea(RectF area) {
        this.area.set(area);
        matrix.set(getFillMatrix());
    }

    RectF getArea() {
        return area;
    }

    Matrix getMatrix() {
        return matrix;
    }

    /**
     * Centre-crop: the smallest scale that covers the area, centred on it.
     */
    Matrix getFillMatrix() {
        Matrix m = new Matrix();
        if (area.isEmpty()) return m;
        float scale = Math.max(area.width() / bitmap.getWidth(), area.height() / bitmap.getHeight());
        m.postScale(scale, scale);
        m.postTranslate(area.centerX() - bitmap.getWidth() * scale / 2, area.centerY() - bitmap.getHeight() * scale / 2);
        return m;
    }

    /**
     * The matrix that brings the bitmap back over the whole area with the least change: refit when
     * it got smaller than the area, otherwise only shift its uncovered sides onto the area's edges.
     */
    Matrix getCoverMatrix() {
        RectF bound = getMappedBound();
        if (bound.width() < area.width() || bound.height() < area.height()) {
            return getFillMatrix();
        }
        float dx = bound.left > area.left ? area.left - bound.left : bound.right < area.right ? area.right - bound.right : 0;
        float dy = bound.top > area.top ? area.top - bound.top : bound.bottom < area.bottom ? area.bottom - bound.bottom : 0;
        Matrix m = new Matrix(matrix);
        m.postTranslate(dx, dy);
        return m;
    }

    RectF getMappedBound() {
        RectF bound = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    void draw(Canvas canvas, Paint paint, float radian) {
        canvas.save();
        Path clip = new Path();
        clip.addRoundRect(area, radian, radian, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    public String getPath() {
        return path;
    }
}
