package com.peldeto.hairsalonstyles.ui.weight.bga;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A RoundedImageView that can show a bitmap badge in its top-right corner.
 */
public class BGABadgeRoundedImageView extends RoundedImageView {
    private Bitmap mBadge;

    public BGABadgeRoundedImageView(Context context) {
        super(context);
    }

    public BGABadgeRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showDrawableBadge(Bitmap badge) {
        mBadge = badge;
        invalidate();
    }

    public void hiddenBadge() {
        mBadge = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadge != null) {
            canvas.drawBitmap(mBadge, getWidth() - mBadge.getWidth(), 0, null);
        }
    }
}
