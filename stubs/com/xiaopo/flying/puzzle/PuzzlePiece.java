// Stands in for com.xiaopo.flying.puzzle.PuzzlePiece (xiaopo PuzzleView, not served): a photo placed by a matrix inside one area.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class PuzzlePiece {
    private Bitmap bitmap;
    private Area area;
    private final Matrix matrix = new Matrix();

    PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Area getArea() {
        return area;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /** The photo's rectangle in view coordinates. */
    public RectF getMappedBound() {
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(r);
        return r;
    }

    /** Puts the bitmap in the area, scaled to cover it and centred. */
    void set(Bitmap bitmap, Area area) {
        this.bitmap = bitmap;
        this.area = area;
        RectF r = area.getAreaRect();
        float scale = Math.max(r.width() / bitmap.getWidth(), r.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(r.centerX() - bitmap.getWidth() * scale / 2, r.centerY() - bitmap.getHeight() * scale / 2);
    }

    /** The change to the matrix that makes the photo cover its area again, or null if it already does. */
    Matrix coverCorrection() {
        RectF b = getMappedBound();
        RectF r = area.getAreaRect();
        Matrix m = new Matrix();
        if (b.width() < r.width() || b.height() < r.height()) {
            float s = Math.max(r.width() / b.width(), r.height() / b.height());
            m.postScale(s, s, b.centerX(), b.centerY());
            m.mapRect(b);
        }
        float dx = b.left > r.left ? r.left - b.left : b.right < r.right ? r.right - b.right : 0;
        float dy = b.top > r.top ? r.top - b.top : b.bottom < r.bottom ? r.bottom - b.bottom : 0;
        m.postTranslate(dx, dy);
        return m.isIdentity() ? null : m;
    }
}
