package com.ralsato.utils.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page animations for Banner.setBannerAnimation.
 */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** The plain slide: pages keep their place, scale and alpha. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
