package com.peldeto.hairsalonstyles.ui.weight.cupdesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose image matrix is a base matrix, fitting the image to the view as the display
 * type says, followed by a supplementary matrix holding the user's zoom and pan.
 */
public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        /** The whole image, scaled up or down to fit the view and centred. */
        FIT_TO_SCREEN
    }

    protected Matrix mBaseMatrix = new Matrix();
    protected Matrix mSuppMatrix = new Matrix();
    private DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    /** Sets the display type and drops the user's zoom. */
    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        mSuppMatrix.reset();
        updateBaseMatrix();
    }

    /** The drawable's size is the bitmap's size in pixels, so the matrices work in bitmap pixels. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        BitmapDrawable drawable = null;
        if (bm != null) {
            drawable = new BitmapDrawable(getResources(), bm);
            drawable.setTargetDensity(bm.getDensity());
        }
        setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before this class's fields exist.
        if (mSuppMatrix != null) {
            mSuppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateBaseMatrix();
    }

    /** Base matrix then user matrix: image pixels to view pixels. */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postConcat(mSuppMatrix);
        return matrix;
    }

    /** Where the image lies in the view, or null without an image. */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        mBaseMatrix.reset();
        if (drawable != null && width > 0 && height > 0 && mDisplayType == DisplayType.FIT_TO_SCREEN) {
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            float scale = Math.min(width / dw, height / dh);
            mBaseMatrix.setScale(scale, scale);
            mBaseMatrix.postTranslate((width - dw * scale) / 2f, (height - dh * scale) / 2f);
        }
        setImageMatrix(getImageViewMatrix());
    }
}
