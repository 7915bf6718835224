// Stands in for com.github.ybq.android.spinkit.sprite.Sprite (SpinKit, not served): an animatable
// drawable with a scale about its centre, a colour and a start delay; subclasses draw and animate it.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Draws by scaling the canvas about the draw-bounds centre and calling drawSelf. start creates the
 * animator once, and a negative delay fast-forwards into it. Each animation frame asks the
 * callback to redraw. Unlike the library's Sprite, it applies no rotation or translation.
 */
public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable, Drawable.Callback {
    private float scale = 1;
    private int alpha = 255;
    private int color = 0xFFFFFFFF;
    private int animationDelay;
    private ValueAnimator animator;
    private Rect drawBounds = new Rect();

    public abstract ValueAnimator onCreateAnimation();

    protected abstract void drawSelf(Canvas canvas);

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Sprite setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
        return this;
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    public void setDrawBounds(Rect drawBounds) {
        this.drawBounds = new Rect(drawBounds);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds = new Rect(left, top, right, bottom);
    }

    /** The largest square centred in bounds. */
    public Rect clipSquare(Rect rect) {
        int half = Math.min(rect.width(), rect.height()) / 2;
        return new Rect(rect.centerX() - half, rect.centerY() - half, rect.centerX() + half, rect.centerY() + half);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(scale, scale, drawBounds.centerX(), drawBounds.centerY());
        drawSelf(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = onCreateAnimation();
        }
        if (animator != null && !animator.isStarted()) {
            animator.addUpdateListener(this);
            animator.setStartDelay(Math.max(0, animationDelay));
            animator.start();
            if (animationDelay < 0) {
                animator.setCurrentPlayTime(-animationDelay);
            }
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
        scale = 1;
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
