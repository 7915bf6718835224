/*
 * Scales each page by its offset from the centre. The offset is clamped to [-1, 1] and mapped
 * linearly, so the centred page draws at MAX_SCALE and a page one width away draws at MIN_SCALE.
 */
package com.peldeto.phoneshirtlibrary;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.80f;
    public static final float MAX_SCALE = 1.00f;

    public ScalePageTransformer() {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        // Example: position -0.5 gives 0.5 × 0.2 + 0.8 = 0.9, and position 0.25 gives 0.75 × 0.2 +
        // 0.8 = 0.95.
        float scale = (position < 0 ? position + 1 : 1 - position) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.getParent().requestLayout();
    }
}
