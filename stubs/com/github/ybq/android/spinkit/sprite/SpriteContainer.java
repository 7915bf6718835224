// Stands in for com.github.ybq.android.spinkit.sprite.SpriteContainer (SpinKit, not served): a sprite made of child sprites, drawn and started together.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

/**
 * Creates its children once and becomes their callback, so a child's redraw invalidates the
 * container; colour, drawing, start and stop reach every child.
 */
public abstract class SpriteContainer extends Sprite {
    private final Sprite[] sprites;

    public SpriteContainer() {
        sprites = onCreateChild();
        for (Sprite sprite : sprites) {
            sprite.setCallback(this);
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return sprites.length;
    }

    public Sprite getChildAt(int index) {
        return sprites[index];
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (Sprite sprite : sprites) {
            sprite.setColor(color);
        }
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        for (Sprite sprite : sprites) {
            sprite.draw(canvas);
        }
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    public void start() {
        super.start();
        for (Sprite sprite : sprites) {
            sprite.start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (Sprite sprite : sprites) {
            sprite.stop();
        }
    }

    @Override
    public boolean isRunning() {
        for (Sprite sprite : sprites) {
            if (sprite.isRunning()) {
                return true;
            }
        }
        return super.isRunning();
    }
}
