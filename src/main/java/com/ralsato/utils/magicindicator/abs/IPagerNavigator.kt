package com.ralsato.utils.magicindicator.abs

/**
 * A navigator that MagicIndicator hosts and forwards the pager's events to.
 */
interface IPagerNavigator {
    fun onAttachToMagicIndicator()

    fun onDetachFromMagicIndicator()

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
