/*
 * Draws a loading indicator of three circles in a row. Each circle pulses in scale on a 1400 ms
 * loop, with start delays 100 ms apart so the pulse moves from left to right. Through SpinKit's
 * SpriteContainer, onCreateChild builds the sprites and onBoundsChange places them inside a square
 * clipped from the bounds.
 */
package com.peldeto.hairsalonstyles.utils;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder;
import com.github.ybq.android.spinkit.sprite.CircleSprite;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class CircleWaveBounce extends SpriteContainer {

    @Override
    public Sprite[] onCreateChild() {
        int length = 3;
        Bounce[] arr = new Bounce[length];
        for (int i = 0; i < length; i++) {
            arr[i] = new Bounce();
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and above the delays are 600, 700 and 800 ms; below that they are
                // -1200, -1100 and -1000.
                arr[i].setAnimationDelay(600 + i * 100);

            } else {
                arr[i].setAnimationDelay(-1200 + i * 100);

            }
        }
        return arr;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect rect = clipSquare(bounds);
        // For a 300 px square: itemWidth is 100, circleSize is 180 and circleW is 36. Circle i
        // then spans left = 100*i + 20 to left + 36, at full square height.
        int itemWidth = rect.width() / getChildCount();
        int circleSize = rect.width() / 5 * 3;
        int circleW = circleSize / 5;
        for (int i = 0; i < getChildCount(); i++) {
            Sprite c = getChildAt(i);
            int left = rect.left + itemWidth * i + itemWidth / 5;
            int right = left + circleW;
            c.setDrawBounds(left, rect.top, right, rect.bottom);
        }
    }

    private class Bounce extends CircleSprite {
        Bounce() {
            // Each circle starts at scale 0.4, before its animation takes over.
            setScale(0.4f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // Key fractions paired with the four scale values: at 0.4 of the cycle the scale is
            // 0.5, at 0.5 it is full size, and it returns to 0.5 by the end, eased in and out.
            float fractions[] = {0.4f, 0.5f, 1f, 1f};
            return new SpriteAnimatorBuilder(this).
                    scale(fractions,
                            0.5f,
                            1f,
                            0.5f,
                            0.5f
                    ).
                    duration(1400).easeInOut(fractions).
                    build();
        }
    }
}
