// Stands in for com.allen.library.SuperButton (allen SuperTextView library, not served): a button whose background is a shape of a chosen solid colour.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    private int solidColor;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Applies the shape settings as the background. */
    public SuperButton setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        setBackground(shape);
        return this;
    }
}
