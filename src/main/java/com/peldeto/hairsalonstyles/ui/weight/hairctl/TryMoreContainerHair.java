/*
 * Holds a face bitmap passed in from outside on top of BaseView, and adds no drawing or touch
 * handling of its own.
 */
package com.peldeto.hairsalonstyles.ui.weight.hairctl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.peldeto.hairsalonstyles.ui.weight.colorselect.BaseView;

public class TryMoreContainerHair extends BaseView {

    private Bitmap faceBmp;
    private Matrix faceMatrix;
    private Bitmap hairBmp;
    private Matrix hairMatrix;

    public TryMoreContainerHair(Context context) {
        super(context);
    }

    public TryMoreContainerHair(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TryMoreContainerHair(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the reference; no redraw is triggered.
     */
    public void setFaceBmp(Bitmap faceBmp) {
        this.faceBmp = faceBmp;
    }


}
