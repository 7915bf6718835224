/*
 * Plays the adapter library's alpha-in animators on a RecyclerView item view each time
 * addAnimation is called for its holder. With mFirstOnlyEnable set, only positions beyond the
 * highest one animated so far run the effect, so scrolling back does not replay it. Duration and
 * interpolator are applied to every animator.
 */
package com.peldeto.hairsalonstyles.utils.anim;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.AlphaInAnimation;

/**
 * RecyclerView的Item显示的动画效果
 */
public class BaseAnimRecycleUtil {
    /**
     * Starts at -1 so that position 0 counts as new.
     */
    private int mLastPosition = -1;
    private boolean mFirstOnlyEnable = false;
    private int mDuration = 300;
    private Interpolator mInterpolator = new LinearInterpolator();

    public BaseAnimRecycleUtil() {
    }

    public BaseAnimRecycleUtil(int mDuration) {
        this.mDuration = mDuration;
    }

    public BaseAnimRecycleUtil(boolean mFirstOnlyEnable) {
        this.mFirstOnlyEnable = mFirstOnlyEnable;
    }

    public BaseAnimRecycleUtil(boolean mFirstOnlyEnable, int mDuration) {
        this.mFirstOnlyEnable = mFirstOnlyEnable;
        this.mDuration = mDuration;
    }

    public void addAnimation(RecyclerView.ViewHolder holder) {
        // For example, with first-only on and mLastPosition 5, position 3 is skipped while 6
        // animates and becomes the new mark. With first-only off every call animates, and the mark
        // follows the latest position even when it goes down.
        if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
            for(Animator anim : new AlphaInAnimation().animators(holder.itemView)){
                startAnim(anim, holder.getLayoutPosition());
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    /**
     * index receives the holder's layout position, for use by overrides.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(mDuration).start();
        anim.setInterpolator(mInterpolator);
    }

    public int getmLastPosition() {
        return mLastPosition;
    }

    /**
     * Setting it back to -1 makes every position count as new again in first-only mode.
     */
    public void setmLastPosition(int mLastPosition) {
        this.mLastPosition = mLastPosition;
    }

    public boolean ismFirstOnlyEnable() {
        return mFirstOnlyEnable;
    }

    public void setmFirstOnlyEnable(boolean mFirstOnlyEnable) {
        this.mFirstOnlyEnable = mFirstOnlyEnable;
    }

    public int getmDuration() {
        return mDuration;
    }

    public void setmDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public Interpolator getmInterpolator() {
        return mInterpolator;
    }

    public void setmInterpolator(Interpolator mInterpolator) {
        this.mInterpolator = mInterpolator;
    }
}
