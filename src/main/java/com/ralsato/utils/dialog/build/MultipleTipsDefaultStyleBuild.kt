/*
 * Collects title, content, bottom text, padding, a close-button flag, decoration settings and row
 * entries for a multi-tip dialog. It turns them into a MultipleTipsBean and then a
 * MultipleTipsController. Setters only record values. buildMultipleTipsBean assembles the bean,
 * copies the close-button flag into defaultStyle and binds the bean to that style. build() runs
 * that step, then asks the factory for a multiple-tips builder fed with a bean and returns the
 * controller it builds. Rows added through addItemText keep their order, and each becomes one
 * MultipleTipsItemBean.
 */
package com.ralsato.utils.dialog.build

import android.graphics.Rect

import com.ralsato.utils.dialog.DialogBuildFactory
import com.ralsato.utils.dialog.base.BaseBuild
import com.ralsato.utils.dialog.bean.MultipleTipsBean
import com.ralsato.utils.dialog.bean.MultipleTipsItemBean
import com.ralsato.utils.dialog.bean.TextBean
import com.ralsato.utils.dialog.controller.MultipleTipsController
import com.ralsato.utils.dialog.style.DefaultMultipleStyle

class MultipleTipsDefaultStyleBuild(private val factory: DialogBuildFactory) : BaseBuild<MultipleTipsController>() {

    /**
     * Created from the factory's context at construction; setSpaceItemPositionDecoration and
     * buildMultipleTipsBean write into it directly.
     */
    val defaultStyle = DefaultMultipleStyle(factory.context)

    private var titleResId: Int? = null
    /**
     * A slot's resource id and string may both be set; createTextBean keeps both side by side in
     * one TextBean.
     */
    private var titleString: String? = null
    private var content1ResId: Int? = null
    private var content1String: String? = null
    private var bottomResId: Int? = null
    private var bottomString: String? = null

    private var padding: Rect? = null
    private var multipleTipsBean: MultipleTipsBean? = null
    private var isShowCloseButton = false
    /**
     * Kept in add order; each entry becomes one row bean in the same position.
     */
    private val itemList = ArrayList<Bean>(4)

    fun setPadding(rect: Rect): MultipleTipsDefaultStyleBuild {
        padding = rect
        return this
    }

    fun setTitleResId(resId: Int): MultipleTipsDefaultStyleBuild {
        titleResId = resId
        return this
    }

    fun setTitleString(text: String): MultipleTipsDefaultStyleBuild {
        titleString = text
        return this
    }

    fun setContent1String(text: String): MultipleTipsDefaultStyleBuild {
        content1String = text
        return this
    }

    fun setContent1ResId(resId: Int): MultipleTipsDefaultStyleBuild {
        content1ResId = resId
        return this
    }

    fun setBottomTextResId(resId: Int): MultipleTipsDefaultStyleBuild {
        bottomResId = resId
        return this
    }

    fun setBottomTextString(text: String): MultipleTipsDefaultStyleBuild {
        bottomString = text
        return this
    }

    /**
     * The overloads differ in whether the main and right texts are strings or resource ids. Each
     * adds one Bean with the unused fields left null.
     */
    fun addItemText(text: String): MultipleTipsDefaultStyleBuild {
        itemList.add(Bean(text))
        return this
    }

    fun addItemText(resId: Int): MultipleTipsDefaultStyleBuild {
        itemList.add(Bean(null, resId))
        return this
    }

    fun addItemText(text: String, rightText: String? = null): MultipleTipsDefaultStyleBuild {
        itemList.add(Bean(text, null, rightText))
        return this
    }

    fun addItemText(text: String, rightTextRes: Int? = null): MultipleTipsDefaultStyleBuild {
        itemList.add(Bean(text, null, null, rightTextRes))
        return this
    }

    fun addItemText(resId: Int, rightText: String?): MultipleTipsDefaultStyleBuild {
        itemList.add(Bean(null, resId, rightText))
        return this
    }

    fun addItemText(resId: Int, rightTextRes: Int?): MultipleTipsDefaultStyleBuild {
        itemList.add(Bean(null, resId, null, rightTextRes))
        return this
    }

    fun setShowCloseButton(isShow: Boolean): MultipleTipsDefaultStyleBuild {
        isShowCloseButton = isShow
        return this
    }

    /**
     * A null argument leaves the style's current value, so type and space can be set in separate
     * calls.
     */
    fun setSpaceItemPositionDecoration(type: Int? = null, space: Int? = null): MultipleTipsDefaultStyleBuild {
        type?.let {
            defaultStyle.decorationType = type
        }
        space?.let {
            defaultStyle.decorationSpace = space
        }
        return this
    }

    fun buildMultipleTipsBean(): MultipleTipsBean {
        val multipleTipsBean = multipleTipsBean ?: MultipleTipsBean()
        multipleTipsBean.apply {
            titleBean = createTextBean(titleResId, titleString)
            content1Bean = createTextBean(content1ResId, content1String)
            bottomBean = createTextBean(bottomResId, bottomString)
            padding = this@MultipleTipsDefaultStyleBuild.padding
        }
        // Copied only here, so the flag reaches the style only when a bean is built.
        defaultStyle.isShowCloseButton = isShowCloseButton
        val itemSize = itemList.size
        // With no items, the bean's itemList is not assigned and keeps whatever it already held.
        if (itemSize > 0) {
            val mTextBeanList = ArrayList<MultipleTipsItemBean>(itemSize)
            for (i in 0 until itemSize){
                mTextBeanList.add(itemList[i].createMultipleTipsItemBean())
            }
            multipleTipsBean.itemList = mTextBeanList
        }

        // Bound after every field is set, so the style sees the final titles, rows and padding.
        defaultStyle.bindMultipleTipsBean(multipleTipsBean)


        return multipleTipsBean
    }

    private fun createTextBean(res: Int?, text: String?): TextBean? {
        // Null only when neither source is set; e.g. titleString "Hi" with no res id gives
        // TextBean(textResId = null, textString = "Hi").
        if (res == null && text == null) return null
        return TextBean(textResId = res, textString = text)
    }

    override fun build(): MultipleTipsController {
        buildMultipleTipsBean()
        // The factory builder receives a bean from getMultipleTipsBean and produces the controller
        // returned to the caller.
        return factory.createMultipleTipsBuild(getMultipleTipsBean()).build()
    }

    private fun getMultipleTipsBean(): MultipleTipsBean {
        return multipleTipsBean ?: buildMultipleTipsBean()
    }

    /**
     * One row entry: text or textRes feeds the main label, and rightText or rightTextRes feeds the
     * right label.
     */
    data class Bean(val text: String? = null, val textRes: Int? = null, val rightText: String? = null, val rightTextRes: Int? = null) {
        internal fun createMultipleTipsItemBean(): MultipleTipsItemBean {
            return MultipleTipsItemBean().also {item ->
                item.defaultTextBean = TextBean(textResId = textRes, textString = this@Bean.text)
                item.selectTextBean = TextBean(textResId = textRes, textString = this@Bean.text)
                // A right bean is created only when either right source is set; otherwise
                // rightTextBean keeps MultipleTipsItemBean's initial value.
                if (rightText != null || rightTextRes != null) {
                    item.rightTextBean = TextBean(textResId = rightTextRes, textString = rightText)
                }
            }
        }
    }

}
