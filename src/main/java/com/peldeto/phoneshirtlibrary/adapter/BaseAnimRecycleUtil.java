/*
 * Plays the AlphaInAnimation animators on a RecyclerView item's view when an adapter passes that
 * item in. When mFirstOnlyEnable is on, only positions beyond the last animated one get the
 * effect, so scrolling back does not replay it. Setting mLastPosition back to -1 through its
 * setter lets every item animate again.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.AlphaInAnimation;

public class BaseAnimRecycleUtil {
    /**
     * Milliseconds handed to Animator.setDuration for each animator.
     */
    private int mDuration = 300;//动画的默认执行时长
    /**
     * A value of -1 means nothing has been animated yet, so position 0 passes the greater-than
     * test.
     */
    private int mLastPosition = -1;//item的position
    private boolean mFirstOnlyEnable = false;//是否第一次加入时才启用动画
    private Interpolator mInterpolator = new LinearInterpolator();

    public BaseAnimRecycleUtil() {
    }

    public BaseAnimRecycleUtil(boolean mFirstOnlyEnable) {
        this.mFirstOnlyEnable = mFirstOnlyEnable;
    }

    public BaseAnimRecycleUtil(int mDuration) {
        this.mDuration = mDuration;
    }

    public BaseAnimRecycleUtil(boolean mFirstOnlyEnable, int mDuration) {
        this.mFirstOnlyEnable = mFirstOnlyEnable;
        this.mDuration = mDuration;
    }

    /**
     * 设置动画参数
     * @param holder
     */
    public void addAnimation(RecyclerView.ViewHolder holder) {
        // Example with first-only on: after items 0 to 5 have animated, mLastPosition is 5.
        // Re-attaching item 3 is then skipped, while item 6 animates and raises it to 6. With
        // first-only off, every call animates.
        if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
            for (Animator anim : new AlphaInAnimation().animators(holder.itemView)) {
                startAnim(anim, holder.getLayoutPosition());
            }
            // Recorded even when first-only is off, so turning it on later continues from the last
            // item animated.
            mLastPosition = holder.getLayoutPosition();
        }
    }
    /**
     * 设置具体动画
     * @param anim
     * @param index
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(mDuration).start();
        anim.setInterpolator(mInterpolator);
    }

    public int getmLastPosition() {
        return mLastPosition;
    }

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
