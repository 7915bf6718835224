/*
 * Static helpers that start property animations on Android views through ObjectAnimator and
 * AnimatorSet, keeping no state between calls. Most single-property moves go through setObjAnim.
 * It builds a float animator on a named property, sets the duration, attaches the optional
 * listener and starts it at once. The enter helpers run only on a hidden view and the quit helpers
 * only on a visible one. The set-based helpers play several animators together under one shared
 * duration.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * 放一些通用的动画
 */

public class AnimUtils {

    public static void setRotate(View view, int angle, int duration) {
        // Toggles between 180 and 0 degrees instead of adding angle. From 0 with angle 90, the sum
        // 90 is at most 180, so the view turns to 180. From 180 with angle 90, the sum 270 is over
        // 180, so it turns back to 0.
        float rotation = view.getRotation();
        float targetRotate = (rotation + angle) <= 180 ? 180 : 0;
        setObjAnim(view, "rotation", rotation, targetRotate, duration, null);
    }

    /**
     * 生成animation动画
     *
     * @param view
     * @param arg
     * @param start
     * @param end
     * @param duration
     * @param adapter
     */
    public static void setObjAnim(View view, String arg, float start, float end, int duration, AnimatorListenerAdapter
            adapter) {
        // The property is looked up by name on the view at run time, for example rotation, alpha
        // or translationY. A misspelt name leaves the view unchanged rather than failing to
        // compile.
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(view, arg, start, end);
        showAnim.setDuration(duration);
        // The listener is optional, and null skips it.
        if (adapter != null) {
            showAnim.addListener(adapter);
        }
        showAnim.start();
    }

    /**
     * 从上到下入场
     *
     * @param view
     * @param duration
     * @param adapter
     */
    public static void setTopEnter(View view, int duration, AnimatorListenerAdapter adapter) {
        // Runs only on a hidden view, so a second call does not restart the slide. The view is
        // made visible first so the slide is drawn. It moves from one full height above its spot,
        // for example from -120 to 0 for a view 120 pixels high. A view that has never been laid
        // out has height 0 and does not visibly move.
        if (View.GONE == view.getVisibility() || View.INVISIBLE == view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
            setObjAnim(view, "translationY", -view.getHeight(), 0, duration, adapter);
        }
    }

    /**
     * 从自身位置退场
     *
     * @param view
     * @param duration
     * @param adapter
     */
    public static void setTopQuit(View view, int duration, AnimatorListenerAdapter adapter) {
        if (view.getVisibility() == View.VISIBLE) {
            // Slides up by three heights, for example from 0 to -360 for a view 120 pixels high.
            // Visibility is left as it is, so the caller's listener decides whether to hide the
            // view.
            setObjAnim(view, "translationY", 0, -view.getHeight() * 3, duration, adapter);
        }
    }

    /**
     * 从自身位置退场
     *
     * @param view
     * @param duration
     */
    public static void setTopQuitDefaultListener(final View view, int duration) {
        if (view.getVisibility() == View.VISIBLE) {
            // Same slide as setTopQuit, but the view is marked INVISIBLE when the slide ends, so a
            // later setTopEnter passes its visibility check. The translation stays at its end
            // value until that enter resets it to start from -height.
            setObjAnim(view, "translationY", 0, -view.getHeight() * 3, duration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * 从底部飞入
     *
     * @param view
     * @param duration
     * @param adapter
     */
    public static void setBottomEnter(View view, int duration, AnimatorListenerAdapter adapter) {
        if (View.GONE == view.getVisibility() || View.INVISIBLE == view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
            // Starts one full height below its spot, the mirror of setTopEnter.
            setObjAnim(view, "translationY", view.getHeight(), 0, duration, adapter);
        }
    }

    /**
     * 从自身位置退场
     *
     * @param view
     * @param duration
     */
    public static void setBottomQuit(View view, int duration, AnimatorListenerAdapter adapter) {
        if (view.getVisibility() == View.VISIBLE) {
            // Moves down by three heights and, like setTopQuit, leaves visibility to the listener.
            setObjAnim(view, "translationY", 0, view.getHeight() * 3, duration, adapter);
        }
    }

    /**
     * Bottom counterpart of setTopQuitDefaultListener. It hides the view once the downward slide
     * ends, so setBottomEnter can run on it again.
     */
    public static void setBottomQuitDefaultListener(final View view, int duration) {
        if (view.getVisibility() == View.VISIBLE) {
            setObjAnim(view, "translationY", 0, view.getHeight() * 3, duration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * 缩小删除的动画
     *
     * @param view
     * @param duration
     * @param adapter
     */
    public static void setAlphaScaleHideAnim(View view, int duration, AnimatorListenerAdapter adapter) {
        // Fades and shrinks the view to nothing at the same time. The view ends transparent at
        // scale 0 but still VISIBLE. setAlphaScaleShowAnim starts from exactly those values and
        // returns them to full.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        // with() gives all three animators the same start. setDuration on the set replaces each
        // child's own duration.
        set.play(alphaAnim).with(scaleXAnim).with(scaleYAnim);
        set.setDuration(duration);
        if (null != adapter) {
            set.addListener(adapter);
        }
        set.start();
    }

    /**
     * 取消删除的动画
     *
     * @param view
     * @param duration
     * @param adapter
     */
    public static void setAlphaScaleShowAnim(View view, int duration, AnimatorListenerAdapter adapter) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.play(alphaAnim).with(scaleXAnim).with(scaleYAnim);
        set.setDuration(duration);
        if (null != adapter) {
            set.addListener(adapter);
        }
        set.start();
    }

    /**
     * 点击小按钮的效果
     *
     * @param view
     */
    public static void setClickSmallScaleAnim(View view) {
        // The keyframes make a bump: the view grows 10 percent, dips to 90 percent, then settles
        // at normal size, all within a fixed 200 ms.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 0.9f, 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 0.9f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleXAnim).with(scaleYAnim);
        set.setDuration(200);
        set.start();
    }


    /**
     * 点击闪烁效果
     *
     * @param view
     */
    public static void setFlickerAnim(View view) {
        // Fades out and back in once over 400 ms, ending fully opaque.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f);
        alphaAnim.setDuration(400);
        alphaAnim.start();
    }

    /**
     * 移动至左边并缩小
     *
     * @param view
     * @param duration
     */
    public static void setLeftEnter(View view, int duration, AnimatorListenerAdapter adapter) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.7f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.7f);
        // Moves left by the current x. With no translation already applied, a view at x 300 slides
        // to translationX -300, which puts its unscaled left edge at the parent's left. The 0.7
        // scale is applied about the view's pivot.
        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(view, "translationX", 0, -view.getX());
        AnimatorSet set = new AnimatorSet();
        set.play(transXAnim).with(scaleXAnim).with(scaleYAnim);
        set.setDuration(duration);
        if (null != adapter) {
            set.addListener(adapter);
        }
        set.start();
    }

    /**
     * 从右边移回原位并恢复大小
     *
     * @param view
     * @param duration
     */
    public static void setRightEnter(View view, int duration, AnimatorListenerAdapter adapter) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 0.7f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1.0f);
        // Starts from the current translationX rather than a fixed value, so the view returns home
        // from wherever setLeftEnter left it. Scale still starts at a fixed 0.7.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), 0);
        AnimatorSet set = new AnimatorSet();
        set.play(alphaAnim).with(scaleXAnim).with(scaleYAnim);
        set.setDuration(duration);
        if (null != adapter) {
            set.addListener(adapter);
        }
        set.start();
    }

    /**
     * 淡入效果
     *
     * @param view
     * @param duration
     * @param adapter
     */
    public static void setFadeInEnter(View view, int duration, AnimatorListenerAdapter adapter) {
        // Uses the same visibility guard as setTopEnter. Alpha starts at 0 after the view is made
        // visible, so the view fades in from transparent.
        if (View.GONE == view.getVisibility() || View.INVISIBLE == view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
            setObjAnim(view, "alpha", 0f, 1f, duration, adapter);
        }
    }

    /**
     * 消失效果
     *
     * @param view
     * @param duration
     * @param adapter
     */
    public static void setFadeOutEnter(View view, int duration, AnimatorListenerAdapter adapter) {
        if (view.getVisibility() == View.VISIBLE) {
            // Leaves the view VISIBLE at alpha 0. setFadeInEnter skips visible views, so the view
            // must be hidden in the listener before a fade-in can run again.
            setObjAnim(view, "alpha", 1f, 0f, duration, adapter);
        }
    }

    /**
     * 前景图片变后景图片的功能
     *
     * @param foreground
     * @param background
     * @param xSize
     * @param ySize
     */
    public static void setFgToBg(ImageView foreground, ImageView background, float xSize, float ySize) {
        // Swaps the two images' places. The foreground moves by (xSize - 20, ySize - 20) and
        // shrinks to 0.7, while the background moves by the opposite amount and grows to 1.3. With
        // xSize 200 and ySize 100, the foreground ends translated by (180, 80) and the background
        // by (-180, -80).
        ObjectAnimator planToBg_fg_transX = ObjectAnimator.ofFloat(foreground, "translationX", 0, xSize - 20);
        ObjectAnimator planToBg_fg_transY = ObjectAnimator.ofFloat(foreground, "translationY", 0, ySize - 20);
        ObjectAnimator planToBg_bg_transX = ObjectAnimator.ofFloat(background, "translationX", 0, 20 - xSize);
        ObjectAnimator planToBg_bg_transY = ObjectAnimator.ofFloat(background, "translationY", 0, 20 - ySize);
        ObjectAnimator planToBg_fg_scaleX = ObjectAnimator.ofFloat(foreground, "scaleX", 1f, 0.7f);
        ObjectAnimator planToBg_fg_scaleY = ObjectAnimator.ofFloat(foreground, "scaleY", 1f, 0.7f);
        ObjectAnimator planToBg_bg_scaleX = ObjectAnimator.ofFloat(background, "scaleX", 1f, 1.3f);
        ObjectAnimator planToBg_bg_scaleY = ObjectAnimator.ofFloat(background, "scaleY", 1f, 1.3f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(planToBg_fg_transX)
                .with(planToBg_fg_transY)
                .with(planToBg_bg_transX)
                .with(planToBg_bg_transY)
                .with(planToBg_fg_scaleX)
                .with(planToBg_fg_scaleY)
                .with(planToBg_bg_scaleX)
                .with(planToBg_bg_scaleY);
        // A fixed 500 ms applies to all eight animators, the same timing setBgToFg uses.
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 后景图片变前景图片的功能
     *
     * @param foreground
     * @param background
     * @param xSize
     * @param ySize
     */
    public static void setBgToFg(ImageView foreground, ImageView background, float xSize, float ySize) {
        // 背景图需要加和前景图不同的位移和缩放
        ObjectAnimator bgToPlan_fg_transX = ObjectAnimator.ofFloat(foreground, "translationX", xSize - 20, 0);
        // Exact reverse of setFgToBg: each animator starts where its counterpart there ends and
        // returns to zero translation and scale 1. Both calls should therefore get the same xSize
        // and ySize.
        ObjectAnimator bgToPlan_fg_transY = ObjectAnimator.ofFloat(foreground, "translationY", ySize - 20, 0);
        ObjectAnimator bgToPlan_bg_transX = ObjectAnimator.ofFloat(background, "translationX", 20 - xSize, 0);
        ObjectAnimator bgToPlan_bg_transY = ObjectAnimator.ofFloat(background, "translationY", 20 - ySize, 0);
        ObjectAnimator bgToPlan_fg_scaleX = ObjectAnimator.ofFloat(foreground, "scaleX", 0.7f, 1f);
        ObjectAnimator bgToPlan_fg_scaleY = ObjectAnimator.ofFloat(foreground, "scaleY", 0.7f, 1f);
        ObjectAnimator bgToPlan_bg_scaleX = ObjectAnimator.ofFloat(background, "scaleX", 1.3f, 1f);
        ObjectAnimator bgToPlan_bg_scaleY = ObjectAnimator.ofFloat(background, "scaleY", 1.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(bgToPlan_fg_transX)
                .with(bgToPlan_fg_transY)
                .with(bgToPlan_bg_transX)
                .with(bgToPlan_bg_transY)
                .with(bgToPlan_fg_scaleX)
                .with(bgToPlan_fg_scaleY)
                .with(bgToPlan_bg_scaleX)
                .with(bgToPlan_bg_scaleY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

}
