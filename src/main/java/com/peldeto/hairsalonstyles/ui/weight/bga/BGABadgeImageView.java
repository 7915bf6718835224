package com.peldeto.hairsalonstyles.ui.weight.bga;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that can show a bitmap badge in its top-right corner.
 */
public class BGABadgeImageView extends AppCompatImageView {
    private Bitmap mBadge;

    public BGABadgeImageView(Context context) {
        super(context);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
