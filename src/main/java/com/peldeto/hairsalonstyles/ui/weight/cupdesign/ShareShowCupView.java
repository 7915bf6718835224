/*
 * A sticker view that paints an optional bitmap underneath its stickers, placed by a
 * scale-then-translate matrix. setmBmp supplies the bitmap, setScaleXY positions it, and
 * dispatchDraw paints both on every draw pass.
 */
package com.peldeto.hairsalonstyles.ui.weight.cupdesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.xiaopo.flying.sticker.StickerView;

public class ShareShowCupView extends StickerView {
    private static final String TAG = "ShareShowCupView";
    private static final int WIDTH = 1536;
    private Bitmap mBmp;
    private Matrix matrix;
    private int width = 0;
    private int height = 0;

    public ShareShowCupView(Context context) {
        super(context);
        mBmp = null;
        matrix = null;
        init(context);
    }

    public ShareShowCupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBmp = null;
        matrix = null;
        init(context);
    }

    public ShareShowCupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBmp = null;
        matrix = null;
        init(context);
    }

    private void init(Context context) {
        matrix = new Matrix();
    }

    /**
     * The bitmap is drawn before super.dispatchDraw so the stickers land on top of it. When the
     * measured size differs from the last size seen, the new size is stored and another draw is
     * requested.
     */
    protected void dispatchDraw(Canvas canvas) {
        if (width != getMeasuredWidth() || height != getMeasuredHeight()) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            invalidate();
        }
        if (getBmp() != null)
            canvas.drawBitmap(getBmp(), matrix, null);
        super.dispatchDraw(canvas);
    }

    /**
     * Passing null stops the bitmap from being drawn.
     */
    public void setmBmp(Bitmap bitmap) {
        mBmp = bitmap;
        invalidate();
    }

    public Bitmap getBmp() {
        return mBmp;
    }

    /**
     * Scale is applied first and translation second, so dx and dy are in view pixels: scale 0.5
     * with dx 20 maps bitmap x=100 to 70. Nothing is invalidated here, so the change appears on
     * the next draw.
     */
    public void setScaleXY(float scaleX, float scaleY, float dx, float dy) {
        matrix.reset();
        matrix.postScale(scaleX, scaleY);
        matrix.postTranslate(dx, dy);
    }
}
