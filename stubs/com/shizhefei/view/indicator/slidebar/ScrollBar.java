// Stands in for com.shizhefei.view.indicator.slidebar.ScrollBar (ViewPagerIndicator, not served): the selection bar of a tab strip.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    enum Gravity {
        TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    View getSlideView();

    Gravity getGravity();
}
