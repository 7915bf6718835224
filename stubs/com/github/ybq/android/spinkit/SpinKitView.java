// Stands in for com.github.ybq.android.spinkit.SpinKitView (SpinKit, not served): an indeterminate
// progress bar whose drawable is a Sprite (by default one pulsing circle).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder;
import com.github.ybq.android.spinkit.sprite.CircleSprite;
import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Ignores any SpinKit style or colour attribute, unlike the library; every view shows one circle
 * growing from nothing each second.
 */
public class SpinKitView extends ProgressBar {
    private Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setIndeterminateDrawable(new CircleSprite() {
            @Override
            public android.animation.ValueAnimator onCreateAnimation() {
                return new SpriteAnimatorBuilder(this).scale(new float[]{0f, 1f}, 0f, 1f).duration(1000).build();
            }
        });
    }

    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        sprite = d;
    }

    public void setColor(int color) {
        if (sprite != null) {
            sprite.setColor(color);
        }
        invalidate();
    }
}
