// Stands in for com.shizhefei.view.indicator.slidebar.DrawableBar (ViewPagerIndicator, not served): a bar drawn with a drawable resource.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class DrawableBar implements ScrollBar {
    protected final View view;
    protected final Drawable drawable;
    protected final Gravity gravity;

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        drawable = ContextCompat.getDrawable(context, drawableId);
        this.gravity = gravity;
        view = new View(context);
        view.setBackground(drawable);
        view.setSelected(true);
    }

    @Override
    public int getHeight(int tabHeight) {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : tabHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : tabWidth;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }
}
