// Stands in for com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder (SpinKit, not served):
// builds a repeating keyframe animation of a sprite's scale.
package com.github.ybq.android.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.ybq.android.spinkit.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds only scale animations that repeat without end; unlike the library, easeInOut ignores its
 * fractions and eases every scale keyframe.
 */
public class SpriteAnimatorBuilder {
    private final Sprite sprite;
    private final List<Keyframe> scaleFrames = new ArrayList<>();
    private long duration = 2000;
    private boolean ease;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    /** Value i is reached at fraction i; before the first fraction the last value holds. */
    public SpriteAnimatorBuilder scale(float[] fractions, float... values) {
        int n = Math.min(fractions.length, values.length);
        if (n > 0 && fractions[0] > 0) {
            scaleFrames.add(Keyframe.ofFloat(0, values[n - 1]));
        }
        for (int i = 0; i < n; i++) {
            scaleFrames.add(Keyframe.ofFloat(fractions[i], values[i]));
        }
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Eases in and out between keyframes. */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        ease = true;
        return this;
    }

    public ValueAnimator build() {
        if (ease) {
            for (Keyframe frame : scaleFrames) {
                frame.setInterpolator(new AccelerateDecelerateInterpolator());
            }
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
                PropertyValuesHolder.ofKeyframe("scale", scaleFrames.toArray(new Keyframe[0])));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
