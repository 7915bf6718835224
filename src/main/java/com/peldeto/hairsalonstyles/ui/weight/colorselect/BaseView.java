package com.peldeto.hairsalonstyles.ui.weight.colorselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the colour selector's views: gives the laid-out size, 0 until layout.
 */
public class BaseView extends View {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getmWidth() {
        return getWidth();
    }

    public int getmHeight() {
        return getHeight();
    }
}
