package com.peldeto.hairsalonstyles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Slide transitions. type is the side the view leaves by or comes from:
 * 1001 left, 1002 top, 1003 right, 1004 bottom.
 */
public class AnimUtils {

    public static final int LEFT = 1001;
    public static final int TOP = 1002;
    public static final int RIGHT = 1003;
    public static final int BOTTOM = 1004;

    /**
     * Slides the view out to the given side, then hides it (INVISIBLE).
     */
    public static void startQuit(final View view, int duration, int type, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        ObjectAnimator animator = slide(view, type, false);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                view.setTranslationX(0);
                view.setTranslationY(0);
            }
        });
        run(animator, duration, interpolator, listener);
    }

    /**
     * Makes the view visible and slides it in from the given side to its place.
     */
    public static void startEnter(View view, int duration, int type, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        run(slide(view, type, true), duration, interpolator, listener);
    }

    private static ObjectAnimator slide(View view, int type, boolean enter) {
        boolean horizontal = type == LEFT || type == RIGHT;
        float distance = horizontal ? view.getWidth() : view.getHeight();
        if (type == LEFT || type == TOP) {
            distance = -distance;
        }
        return ObjectAnimator.ofFloat(view, horizontal ? "translationX" : "translationY",
                enter ? distance : 0, enter ? 0 : distance);
    }

    private static void run(ObjectAnimator animator, int duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
