/*
 * Contract for screens that show a loading indicator, masked by default, and toast messages.
 */
package com.ralsato.utils.base

interface BaseView {

    fun showLoad(isShowMask: Boolean = true)

    fun showLoad(str: String, isShowMask: Boolean = true)

    fun showLoad(strIdRes: Int, isShowMask: Boolean = true)

    fun hideLoad()

    fun toast(stringRes: Int)

    fun toast(str: String)

}
