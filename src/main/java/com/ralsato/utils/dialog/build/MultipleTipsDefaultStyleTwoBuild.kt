/*
 * Collects title, first content text, padding, close-button and split-line flags and item texts
 * through chained setters, then assembles them into a MultipleTipsBean. buildMultipleTipsBean
 * fills the bean, copies both flags onto defaultStyle and binds the bean to it. build passes that
 * bean to the factory's multiple-tips builder and returns its controller. The bean is cached after
 * the first assembly, so later calls refill the same instance.
 */
package com.ralsato.utils.dialog.build

import android.graphics.Rect
import androidx.annotation.StringRes

import com.ralsato.utils.dialog.DialogBuildFactory
import com.ralsato.utils.dialog.base.BaseBuild
import com.ralsato.utils.dialog.bean.MultipleTipsBean
import com.ralsato.utils.dialog.bean.MultipleTipsItemBean
import com.ralsato.utils.dialog.bean.TextBean
import com.ralsato.utils.dialog.controller.MultipleTipsController
import com.ralsato.utils.dialog.style.DefaultMultipleStyleTwo

class MultipleTipsDefaultStyleTwoBuild(private val factory: DialogBuildFactory) :
    BaseBuild<MultipleTipsController>() {
    private var isShowCloseButton: Boolean = false
    private var isShowSplitLine: Boolean = true
    private var padding: Rect? = null

    private var titleResId: Int? = null
    private var titleString: CharSequence? = null

    private var content1ResId: Int? = null
    private var content1String: CharSequence? = null

    /**
     * Item entries in insertion order, each turned into one MultipleTipsItemBean; entries are only
     * ever added, so every build sees all earlier items.
     */
    private val itemList: ArrayList<Bean> = ArrayList(4)

    private var multipleTipsBean: MultipleTipsBean? = null
    /**
     * Created once from the factory's context at construction; its flags change only inside
     * buildMultipleTipsBean.
     */
    val defaultStyle = DefaultMultipleStyleTwo(factory.context)

    fun setPadding(rect: Rect): MultipleTipsDefaultStyleTwoBuild {
        this.padding = rect
        return this
    }

    fun setShowCloseButton(isShow: Boolean): MultipleTipsDefaultStyleTwoBuild {
        this.isShowCloseButton = isShow
        return this
    }

    fun setShowSplitLine(isShow: Boolean): MultipleTipsDefaultStyleTwoBuild {
        this.isShowSplitLine = isShow
        return this
    }

    fun setTitleResId(@StringRes resId: Int): MultipleTipsDefaultStyleTwoBuild {
        this.titleResId = resId
        return this
    }

    fun setTitleString(text: String): MultipleTipsDefaultStyleTwoBuild {
        this.titleString = text
        return this
    }

    fun setContent1String(text: CharSequence): MultipleTipsDefaultStyleTwoBuild {
        this.content1String = text
        return this
    }

    fun setContent1ResId(@StringRes resId: Int): MultipleTipsDefaultStyleTwoBuild {
        this.content1ResId = resId
        return this
    }

    fun addItemText(text: String): MultipleTipsDefaultStyleTwoBuild {
        itemList.add(Bean(text))
        return this
    }

    fun addItemText(@StringRes resId: Int): MultipleTipsDefaultStyleTwoBuild {
        itemList.add(Bean(textRes = resId))
        return this
    }

    /**
     * Null only when both inputs are missing, leaving that slot empty on the bean; when both are
     * given, both go into the TextBean.
     */
    private fun createTextBean(res: Int?, text: CharSequence?): TextBean? {
        if (res == null && text == null) {
            return null
        }
        return TextBean(textResId = res, textString = text)
    }

    fun buildMultipleTipsBean(): MultipleTipsBean {
        val multipleTipsBean = this.multipleTipsBean ?: MultipleTipsBean()
        multipleTipsBean.titleBean = createTextBean(titleResId, titleString)
        multipleTipsBean.content1Bean = createTextBean(content1ResId, content1String)
        multipleTipsBean.padding = padding
        defaultStyle.isShowCloseButton = isShowCloseButton
        defaultStyle.isShowSplitLine = isShowSplitLine
        val size = itemList.size
        // With no items added, the bean's item list is left as it was rather than set to an empty
        // list.
        if (size > 0) {
            val list = ArrayList<MultipleTipsItemBean>(size)
            itemList.forEach {
                list.add(it.createMultipleTipsItemBean())
            }
            multipleTipsBean.itemList = list
        }
        // Binding comes after the flags are copied, so the style sees the current close-button and
        // split-line settings.
        defaultStyle.bindMultipleTipsBean(multipleTipsBean)
        this.multipleTipsBean = multipleTipsBean
        return multipleTipsBean
    }

    private fun getMultipleTipsBean(): MultipleTipsBean {
        // Once a bean exists it is returned as is; setters called afterwards take effect only if
        // buildMultipleTipsBean runs again.
        return multipleTipsBean ?: buildMultipleTipsBean()
    }

    override fun build(): MultipleTipsController {
        return factory.createMultipleTipsBuild(getMultipleTipsBean()).build()
    }

    data class Bean(val text: String? = null, @StringRes val textRes: Int? = null) {
        @Suppress("SameParameterValue")
        internal fun createMultipleTipsItemBean(): MultipleTipsItemBean {
            val bean = MultipleTipsItemBean()
            // Default and selected states get separate TextBean instances carrying the same text
            // and resource id.
            bean.defaultTextBean = TextBean(textResId = textRes, textString = text)
            bean.selectTextBean = TextBean(textResId = textRes, textString = text)
            return bean
        }
    }
}
