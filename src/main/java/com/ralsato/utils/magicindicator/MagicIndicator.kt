/*
 * Hosts one pager navigator as a full-size child and forwards page-scroll, selection and
 * scroll-state events to it, doing nothing while no navigator is set.
 */
package com.ralsato.utils.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.ralsato.utils.magicindicator.abs.IPagerNavigator

class MagicIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var navigator: IPagerNavigator? = null
        set(navigator) {
            // The old navigator is detached only when it is being replaced by another one; setting
            // null clears the children without calling onDetachFromMagicIndicator.
            if (field != null && navigator != null) {
                field?.onDetachFromMagicIndicator()
            }
            field = navigator
            removeAllViews()
            // Only a navigator that is a View is added and told it is attached; a non-View
            // navigator is stored but never gets onAttachToMagicIndicator.
            if (field is View) {
                val lp = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                addView((field as View?)!!, lp)
                navigator!!.onAttachToMagicIndicator()
            }
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}
