/*
 * An ImageView that shows one drawable when unselected and another when selected. Both drawables
 * are built once, in init, from XML attributes, and each may be given its own tint. setSelected
 * then switches between them. Only the constructors that take an AttributeSet call init. With the
 * Context-only constructor both drawables stay null, so setSelected sets a null image.
 */
package com.peldeto.hairsalonstyles.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.peldeto.hairsalonstyles.R;

/**
 * 描述：选择时，图片资源可变ImageView<br/>
 */

public class ButtonImageView extends ImageView {
    /**
     * Styleable attributes are read by position. Index 2 is the normal image and defaults to a
     * platform icon; index 3 is the selected image.
     */
    private int srcResId;
    private int srcSelectedResId;
    /**
     * A tint of 0 (fully transparent) means no tint is applied.
     */
    private int srcTint=0;
    private int selectTint=0;

    public ButtonImageView(Context context) {
        super(context);
    }

    public ButtonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ButtonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonImageView);
        this.srcResId = typedArray.getResourceId(2,android.R.drawable.ic_input_get);
        // the selected image falls back to the normal one
        this.srcSelectedResId = typedArray.getResourceId(3,srcResId);
        srcTint=typedArray.getColor(4,0);
        selectTint=typedArray.getColor(0,0);
        srcDraw=getContext().getResources().getDrawable(srcResId);
        selectDraw=getContext().getResources().getDrawable(srcSelectedResId);
        if(srcTint!=0){
            // mutate gives this drawable its own state. Without it, the tint could spread to other
            // drawables loaded from the same resource.
            srcDraw.mutate();
            DrawableCompat.setTint(srcDraw,srcTint);
        }
        if(selectTint!=0){
            selectDraw.mutate();
            DrawableCompat.setTint(selectDraw,selectTint);
        }
        // This must run after both drawables are built, because the override below reads them.
        // Attribute index 1 sets the starting state.
        setSelected(typedArray.getBoolean(1,false));
        typedArray.recycle();
    }

    private Drawable srcDraw;
    private Drawable selectDraw;
    /**
     * The image is swapped before the superclass updates its selected state.
     */
    @Override
    public void setSelected(boolean selected) {
        if(selected){
            setImageDrawable(selectDraw);
        }else {
            setImageDrawable(srcDraw);
        }
        super.setSelected(selected);
    }
}
