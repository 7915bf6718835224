/*
 * Wraps LinearLayoutManager so each scroll axis can be switched off at runtime: when the flag for
 * an axis is false, its canScroll check reports false; otherwise the base class decides from its
 * orientation.
 */
package com.ralsato.utils.dialog.layoutManager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager : LinearLayoutManager {
    /**
     * Both flags start true, so the manager behaves like a plain LinearLayoutManager until one of
     * them is cleared.
     */
    var mCanVerticalScroll: Boolean = true
    var mCanHorizontalScroll: Boolean = true

    constructor(context: Context) : super(context)

    constructor(
        context: Context, orientation: Int, reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun canScrollHorizontally(): Boolean {
        //直接返回false即解决该RecyclerView左右滑动的问题
        if (!mCanHorizontalScroll) return false
        return super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        //直接返回false即解决该RecyclerView上下滑动的问题
        if (!mCanVerticalScroll) return false
        return super.canScrollVertically()
    }
}
