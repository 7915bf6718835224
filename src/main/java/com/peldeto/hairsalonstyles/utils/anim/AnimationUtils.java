/*
 * Static helpers that run short ObjectAnimator effects on views. They cover a click pulse,
 * slide-in and slide-out from the bottom or top edge, a repeating horizontal shake, alpha fades, a
 * 0/180 rotation toggle and image swapping through the view tag. Most effects last TIME (150 ms).
 * Visibility acts as the state: INVISIBLE or GONE takes the show branch, and the hide branches set
 * the view INVISIBLE once the animation ends.
 */
package com.peldeto.hairsalonstyles.utils.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

public class AnimationUtils {
    public final static long TIME = 150;
    public final static int START_DELAY = 2000;

    /**
     * Scales both axes together through 1, 1.1, 0.9 and back to 1 over 200 ms, and returns the
     * running set.
     */
    public static AnimatorSet setClickSmallScaleAnim(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 0.9f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 0.9f, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.setDuration(200);
        set.start();
        return set;
    }

    public static void toggleView(View v) {

        // Makes the view take its drawable state from its parent.
        v.setDuplicateParentStateEnabled(Boolean.TRUE);
        if ((v.getVisibility() == View.INVISIBLE) || (v.getVisibility() == View.GONE)) {
            v.setVisibility(View.VISIBLE);
            // The view starts one own-height below its place and slides up to translation 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", v.getHeight(), 0);
            animator.setDuration(TIME);
            animator.start();
        } else {
            hideViewAnimation(v);
        }
    }

    /**
     * The listener is attached to whichever animator runs. On the hide branch the view stays
     * VISIBLE, shifted down by its height, unless the listener changes it.
     */
    public static void toggleView(View v, AnimatorListenerAdapter animatorListenerAdapter) {

        v.setDuplicateParentStateEnabled(Boolean.TRUE);
        if ((v.getVisibility() == View.INVISIBLE) || (v.getVisibility() == View.GONE)) {
            v.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", v.getHeight(), 0);
            animator.addListener(animatorListenerAdapter);
            animator.setDuration(TIME);
            animator.start();
        } else {
            hideViewAnimation(v, animatorListenerAdapter);
        }
    }

    /**
     * show true runs the hide animation. false hands over to toggleView, which shows a hidden view
     * but hides a visible one.
     */
    public static void toggleView(View v, boolean show) {
        v.setDuplicateParentStateEnabled(Boolean.TRUE);
        if (show) {
            hideViewAnimation(v);
        } else {
            toggleView(v);
        }
    }

    public static void toggleViewTop(View view) {
        view.setDuplicateParentStateEnabled(Boolean.TRUE);
        if ((view.getVisibility() == View.INVISIBLE) || (view.getVisibility() == View.GONE)) {
            view.setVisibility(View.VISIBLE);
            // Same as toggleView, but the view enters from one own-height above.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -view.getHeight(), 0);
            animator.setDuration(TIME);
            animator.start();
        } else {
            hideViewAnimationTop(view);
        }
    }

    /**
     * Shows the view only when it is hidden and show is false. Every other case calls
     * hideViewAnimationTop, which does nothing unless the view is VISIBLE.
     */
    public static void toggleViewTop(View view, boolean show) {
        view.setDuplicateParentStateEnabled(Boolean.TRUE);
        if (((view.getVisibility() == View.INVISIBLE) || (view.getVisibility() == View.GONE)) && !show) {
            view.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -view.getHeight(), 0);
            animator.setDuration(TIME);
            animator.start();
        } else {
            hideViewAnimationTop(view);
        }
    }

    /**
     * Only a VISIBLE view is animated. It slides down by its height and becomes INVISIBLE at the
     * end, keeping that offset until the next show resets it.
     */
    public static void hideViewAnimation(final View v) {
        if (v.getVisibility() == View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", 0, v.getHeight());
            animator.setDuration(TIME);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    v.setVisibility(View.INVISIBLE);
                }
            });
            animator.start();
        }
    }

    /**
     * Visibility is never changed here; the caller's listener must do that if needed.
     */
    public static void hideViewAnimation(final View v, AnimatorListenerAdapter animatorListenerAdapter) {
        if (v.getVisibility() == View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", 0, v.getHeight());
            animator.setDuration(TIME);
            animator.addListener(animatorListenerAdapter);
            animator.start();
        }
    }

    /**
     * Slides up by the view's height, then sets the view INVISIBLE.
     */
    public static void hideViewAnimationTop(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", 0, -v.getHeight());
            animator.setDuration(TIME);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    v.setVisibility(View.INVISIBLE);
                }
            });
            animator.start();

        }
    }

    public static void toggleImg(View view, int checkedResId, int unCheckedResId) {

        // The tag holds the resource id currently shown. A null tag counts as checked, so the
        // first call shows unCheckedResId. After that each call swaps between the two ids.
        if (view.getTag() == null || (int) view.getTag() == checkedResId) {

            ((ImageView) view).setImageResource(unCheckedResId);
            view.setTag(unCheckedResId);
        } else {
            ((ImageView) view).setImageResource(checkedResId);
            view.setTag(checkedResId);
        }

    }

    public static void leftRightRepeat(View view) {
        // Shake offsets in pixels: 0, -20, 15, -10, 5, 0, over 300 ms.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX",
                0, -20, 15, -10, 5, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        // Restarts the same animator after each end with a 2000 ms delay, so the shake loops with
        // no stop. Only the restarts wait for the delay; the first run starts at once.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                objectAnimator.setStartDelay(START_DELAY);
                objectAnimator.start();
            }
        });

    }

    /**
     * A hidden view fades from start to end. A visible one fades from end back to start, after
     * which both the view and its parent become GONE. The parent must be a View for the cast to
     * work.
     */
    public static void fadeInOut(View view, float start, float end) {
        if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", start, end);
            view.setVisibility(View.VISIBLE);
            animator.setDuration(TIME);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", end, start);
            animator.setDuration(TIME);
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                    ((View) view.getParent()).setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Same as the method above with a custom duration, but the fade-out leaves the view and its
     * parent INVISIBLE instead of GONE.
     */
    public static void fadeInOut(View view, float start, float end, long duration) {
        if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", start, end);
            view.setVisibility(View.VISIBLE);
            animator.setDuration(duration);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", end, start);
            animator.setDuration(duration);
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.INVISIBLE);
                    ((View) view.getParent()).setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Runs the fade whatever the view's visibility is, and never changes visibility.
     */
    public static void fadeAnim(View view, float start, float end, AnimatorListenerAdapter animatorListenerAdapter) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", start, end);
        animator.setDuration(TIME);
        animator.start();
        animator.addListener(animatorListenerAdapter);
    }

    public static void rotate(View view, int rotateNum) {
        float rotateStart = view.getRotation();
        float rotateEnd;
        // The target is 180 unless current + rotateNum goes above 180. For example, rotation 0
        // with 90 goes to 180, and rotation 180 with 90 (270) goes back to 0.
        rotateEnd = rotateStart + rotateNum > 180 ? 0 : 180;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", rotateStart, rotateEnd);
        animator.setDuration(TIME);
        animator.start();
    }
}
