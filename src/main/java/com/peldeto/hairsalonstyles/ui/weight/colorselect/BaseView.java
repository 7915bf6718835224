package com.peldeto.hairsalonstyles.ui.weight.colorselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the colour and hair views; they read their laid-out size through getmWidth/getmHeight
 * (0 until the first layout).
 */
public class BaseView extends View {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getmWidth() {
        return getWidth();
    }

    public int getmHeight() {
        return getHeight();
    }

    /** The view as drawn, in a bitmap of its laid-out size (StarHairShowFragment saves it). */
    public Bitmap getSaveBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getmWidth(), getmHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
