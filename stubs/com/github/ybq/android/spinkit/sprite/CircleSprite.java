// Stands in for com.github.ybq.android.spinkit.sprite.CircleSprite (SpinKit, not served): a filled circle in its draw bounds.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Has no animation of its own, so a caller overrides onCreateAnimation to move it.
 */
public class CircleSprite extends Sprite {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        paint.setColor(getColor());
        paint.setAlpha(paint.getAlpha() * getAlpha() / 255);
        canvas.drawCircle(getDrawBounds().centerX(), getDrawBounds().centerY(),
                Math.min(getDrawBounds().width(), getDrawBounds().height()) / 2f, paint);
    }
}
