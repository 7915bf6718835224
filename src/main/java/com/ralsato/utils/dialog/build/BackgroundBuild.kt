/*
 * Wraps a build object and gives a view a BackgroundDrawable whose bounds match the view's width
 * and height. bindView applies the drawable at once only when a drawable exists, the view already
 * has a nonzero size and the no-listener flag is true. Otherwise it waits for a global layout
 * pass. onGlobalLayout sets the bounds and the background, and it removes itself after that pass
 * only when the flag is true. With the flag false, it keeps following size changes until
 * unBindView is called.
 */
package com.ralsato.utils.dialog.build

import android.view.View
import android.view.ViewTreeObserver

import com.ralsato.utils.dialog.base.BaseBuild
import com.ralsato.utils.dialog.drawable.BackgroundDrawable

/**
 * 根据view宽高，设置支持宽高的背景
 */
class BackgroundBuild<T>(private val build: T) : BaseBuild<T>(), ViewTreeObserver.OnGlobalLayoutListener {


    private var mBackgroundDrawable: BackgroundDrawable? = null
    private var mView: View? = null
    private var mNoAddGlobalLayoutListener: Boolean = true

    override fun build(): T {
        return build
    }

    /**
     * Creates an empty drawable on the first call and caches it, so every later call returns the
     * same instance.
     */
    fun getBackgroundDrawable(): BackgroundDrawable =
        mBackgroundDrawable ?: BackgroundDrawable().also { mBackgroundDrawable = it }

    fun setBackgroundDrawable(backgroundDrawable: BackgroundDrawable) = apply {
        mBackgroundDrawable = backgroundDrawable
    }

    fun setNoAddGlobalLayoutListener(noAddGlobalLayoutListener: Boolean) = apply {
        mNoAddGlobalLayoutListener = noAddGlobalLayoutListener
    }

    internal fun bindView(view: View, noAddGlobalLayoutListener: Boolean = mNoAddGlobalLayoutListener) {
        mView = view
        mNoAddGlobalLayoutListener = noAddGlobalLayoutListener
        if (mBackgroundDrawable == null || !noAddGlobalLayoutListener || view.width == 0 || view.height == 0) {
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
        } else {
            mBackgroundDrawable?.setBounds(0, 0, view.width, view.height)
            view.background = mBackgroundDrawable
        }
    }

    internal fun unBindView() {
        mView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        mView?.let {
            mBackgroundDrawable?.setBounds(0, 0, it.width, it.height)
            it.background = mBackgroundDrawable
            if (mNoAddGlobalLayoutListener) it.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
