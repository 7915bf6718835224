/*
 * Keeps one optional bitmap and draws it after the image, with its right edge on the view's right
 * edge and its top at 0. showDrawableBadge sets it and hiddenBadge clears it; each asks for a
 * redraw.
 */
package com.peldeto.hairsalonstyles.ui.weight.bga;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that can show a picture badge in its top-right corner.
 */
public class BGABadgeImageView extends AppCompatImageView {

    private Bitmap badge;

    public BGABadgeImageView(Context context) {
        super(context);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showDrawableBadge(Bitmap bitmap) {
        badge = bitmap;
        invalidate();
    }

    public void hiddenBadge() {
        badge = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badge != null) {
            // The badge is drawn unscaled at its own pixel size; one wider than the view starts
            // left of 0 and is cut off.
            canvas.drawBitmap(badge, getWidth() - badge.getWidth(), 0, null);
        }
    }
}
