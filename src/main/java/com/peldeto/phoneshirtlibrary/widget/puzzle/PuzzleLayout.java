package com.peldeto.phoneshirtlibrary.widget.puzzle;

import android.graphics.RectF;

/**
 * Splits the outer bounds of a PuzzleView into areas. Each area is given as fractions
 * {left, top, right, bottom} of the bounds.
 */
public abstract class PuzzleLayout {
    private final float[][] fractions;
    private final RectF bounds = new RectF();

    protected PuzzleLayout(float[][] fractions) {
        this.fractions = fractions;
    }

    public int getAreaCount() {
        return fractions.length;
    }

    public void setOuterBounds(RectF outerBounds) {
        bounds.set(outerBounds);
    }

    public RectF getOuterBounds() {
        return bounds;
    }

    /**
     * The area in view coordinates, inset by padding on every side.
     */
    public RectF getArea(int index, float padding) {
        float[] f = fractions[index];
        RectF area = new RectF(bounds.left + bounds.width() * f[0], bounds.top + bounds.height() * f[1],
                bounds.left + bounds.width() * f[2], bounds.top + bounds.height() * f[3]);
        area.inset(padding, padding);
        return area;
    }
}
