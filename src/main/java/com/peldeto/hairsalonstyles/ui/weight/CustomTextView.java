/*
 * A text view that can resize its compound drawables to a fixed size and draw its text with a
 * chosen Porter-Duff blend mode. initAttrs reads the blend mode and the size. It resizes any
 * drawables the base TextView already set, then applies the four drawables from this view's own
 * attributes. When a blend mode is set, onSizeChanged keeps an ARGB bitmap the size of the view.
 * draw renders the whole view into that bitmap through a canvas from CanvasUtils, then copies it
 * to the screen. onDraw puts the blend mode on the text paint, so the text blends with what was
 * already drawn into the bitmap, such as the background.
 */
package com.peldeto.hairsalonstyles.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

public class CustomTextView extends AppCompatTextView {
    /**
     * Stays null unless attribute index 6 is present.
     */
    private PorterDuffXfermode textTintMode = null;
    /**
     * Allocated only in onSizeChanged while textTintMode is set. While it is non-null, draw uses
     * the offscreen path.
     */
    Bitmap bitmapContent = null;
    /**
     * -1 means unset, and sizing applies only when both values are set.
     */
    private int drawableWidth = -1, drawableHeight = -1;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }


    /**
     * Maps 1 to 17 onto blend modes, so 5 gives SRC_IN. Any other value, including 0 or -1, gives
     * CLEAR.
     */
    private static PorterDuff.Mode intToMode(int value) {
        switch (value) {
            case 1:
                return PorterDuff.Mode.SRC;
            case 2:
                return PorterDuff.Mode.DST;
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 4:
                return PorterDuff.Mode.DST_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 6:
                return PorterDuff.Mode.DST_IN;
            case 7:
                return PorterDuff.Mode.SRC_OUT;
            case 8:
                return PorterDuff.Mode.DST_OUT;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 10:
                return PorterDuff.Mode.DST_ATOP;
            case 11:
                return PorterDuff.Mode.XOR;
            case 12:
                return PorterDuff.Mode.ADD;
            case 13:
                return PorterDuff.Mode.MULTIPLY;
            case 14:
                return PorterDuff.Mode.SCREEN;
            case 15:
                return PorterDuff.Mode.OVERLAY;
            case 16:
                return PorterDuff.Mode.DARKEN;
            case 17:
                return PorterDuff.Mode.LIGHTEN;
        }
        return PorterDuff.Mode.CLEAR;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // With no attributes, the defaults remain: no blend mode, no sizing, and no bitmap is ever
        // created.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        // hasValue leaves the mode null when the attribute is absent, so the -1 default of getInt
        // does not lead to CLEAR.
        if (typedArray.hasValue(6)) {
            textTintMode = new PorterDuffXfermode(intToMode(typedArray.getInt(6, -1)));
        }
        drawableWidth = typedArray.getDimensionPixelSize(5, -1);
        drawableHeight = typedArray.getDimensionPixelSize(1, -1);
        // getCompoundDrawables returns four entries in left, top, right, bottom order, which are
        // the drawables the superclass set from standard attributes. setDrawableSize changes their
        // bounds only when both sizes are given.
        Drawable[] bases = getCompoundDrawables();
        for (Drawable d : bases) {
            setDrawableSize(d);
        }
        setCompoundDrawables(bases[0], bases[1], bases[2], bases[3]);

        Drawable drawableLeft = null, drawableRight = null, drawableBottom = null, drawableTop = null;
        int drawableLeftId, drawableRightId, drawableBottomId, drawableTopId;
        // From API 21 the drawables are read straight from the attributes. Below that they are
        // loaded by resource id, with -1 meaning absent.
        if (Build.VERSION.SDK_INT >= 21) {
            drawableLeft = typedArray.getDrawable(2);
            drawableRight = typedArray.getDrawable(3);
            drawableBottom = typedArray.getDrawable(0);
            drawableTop = typedArray.getDrawable(4);
        } else {
            drawableLeftId = typedArray.getResourceId(2, -1);
            drawableRightId = typedArray.getResourceId(3, -1);
            drawableBottomId = typedArray.getResourceId(0, -1);
            drawableTopId = typedArray.getResourceId(4, -1);

            if (drawableLeftId != -1)
                drawableLeft = getResources().getDrawable(drawableLeftId);
            if (drawableRightId != -1)
                drawableRight = getResources().getDrawable(drawableRightId);
            if (drawableBottomId != -1)
                drawableBottom = getResources().getDrawable(drawableBottomId);
            if (drawableTopId != -1)
                drawableTop = getResources().getDrawable(drawableTopId);
        }

        // Runs only when at least one of these attributes is given. It then replaces all four
        // sides, so any side not given here becomes null, even one set through a standard
        // attribute.
        if (drawableLeft != null || drawableRight != null || drawableBottom != null || drawableTop != null) {
            setDrawableSize(drawableLeft);
            setDrawableSize(drawableRight);
            setDrawableSize(drawableBottom);
            setDrawableSize(drawableTop);

            // When both sizes are set, the bounds applied just above are used. Otherwise each
            // drawable's intrinsic size is used.
            if (drawableWidth != -1 && drawableHeight != -1)
                setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
            else
                setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }


        typedArray.recycle();
    }

    /**
     * Does nothing for a null drawable or when either size is unset.
     */
    public void setDrawableSize(Drawable drawable) {
        if (drawable != null && drawableWidth != -1 && drawableHeight != -1)
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (textTintMode != null) {
            if (w == 0 || h == 0) {
                return;
            }
            boolean needRefreshTintCache = bitmapContent == null
                    || (bitmapContent != null && (bitmapContent.getWidth() != w || bitmapContent.getHeight() != h));
            if (needRefreshTintCache) {
                if (bitmapContent != null) {
                    bitmapContent.recycle();
                }
                bitmapContent = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (textTintMode != null) {
            getPaint().setXfermode(textTintMode);
        }
        super.onDraw(canvas);

    }

    @Override
    public void draw(Canvas canvas) {
        // With no blend mode, or before the first non-zero size, the view draws directly.
        if (bitmapContent == null) {
            super.draw(canvas);
            return;
        }
        // draw into an offscreen bitmap so the text xfermode applies to this view only
        Canvas bitmapCanvas = CanvasUtils.getCanvas();
        bitmapCanvas.setBitmap(bitmapContent);
        // The CLEAR mode ignores the colour and makes the bitmap fully transparent, so the
        // previous frame does not show through.
        bitmapCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
        super.draw(bitmapCanvas);
        // The canvas is handed back before the bitmap is copied. The bitmap still holds the drawn
        // pixels, so the copy is unaffected.
        CanvasUtils.putCanvas(bitmapCanvas);
        canvas.drawBitmap(bitmapContent, 0, 0, null);
    }
}
