/*
 * A rounded image with a badge: the bitmap is drawn after RoundedImageView's own drawing, at its
 * own size, top-right aligned. The only way to remove it is to pass null to showDrawableBadge.
 */
package com.peldeto.hairsalonstyles.ui.weight.bga;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A RoundedImageView that can show a picture badge in its top-right corner.
 */
public class BGABadgeRoundedImageView extends RoundedImageView {

    private Bitmap badge;

    public BGABadgeRoundedImageView(Context context) {
        super(context);
    }

    public BGABadgeRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showDrawableBadge(Bitmap bitmap) {
        badge = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badge != null) {
            // Drawn after super.onDraw, so the badge lies over the image.
            canvas.drawBitmap(badge, getWidth() - badge.getWidth(), 0, null);
        }
    }
}
