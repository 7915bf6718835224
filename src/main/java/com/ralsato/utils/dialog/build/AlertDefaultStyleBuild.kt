/*
 * Collects alert dialog settings through chained setters, then turns them into an AlertBean and an
 * AlertController. Each text slot (title, bottom, two contents, confirm, cancel) can take a
 * resource id or a string, and buildAlertBean wraps each pair into a TextBean or null. It then
 * copies the three button flags into a DefaultAlertStyle, binds the bean to that style and caches
 * the bean. build reuses the cached bean, so setter calls made after the first build are not
 * reflected unless buildAlertBean is called again.
 */
package com.ralsato.utils.dialog.build

import com.ralsato.utils.dialog.DialogBuildFactory
import com.ralsato.utils.dialog.base.BaseBuild
import com.ralsato.utils.dialog.bean.AlertBean
import com.ralsato.utils.dialog.bean.TextBean
import com.ralsato.utils.dialog.controller.AlertController
import com.ralsato.utils.dialog.style.DefaultAlertStyle

/**
 * 弹框类型 包括title 底部按钮 自定义文本button
 */
class AlertDefaultStyleBuild(private val factory: DialogBuildFactory) : BaseBuild<AlertController>() {

    /**
     * Each slot stores a resource id and a string separately; setting one never clears the other,
     * so both can reach the TextBean.
     */
    private var titleResId: Int? = null
    private var titleString: String? = null
    private var bottomResId: Int? = null
    private var bottomString: String? = null

    /**
     * Content1 is the only slot that carries gravity and line spacing.
     */
    private var content1ResId: Int? = null
    private var content1String: String? = null
    private var content1Gravity: Int? = null
    private var content1LineSpacingAdd: Float? = null
    private var content1LineSpacingMult: Float? = null

    private var content2ResId: Int? = null
    private var content2String: String? = null

    private var confirmResId: Int? = null
    private var confirmString: String? = null
    private var cancelResId: Int? = null
    private var cancelString: String? = null

    /**
     * Stays null until buildAlertBean first runs, and then holds the same instance for every later
     * build.
     */
    private var alertBean: AlertBean? = null
    /**
     * Created once from the factory's context; the button flags are copied into it only when
     * buildAlertBean runs.
     */
    private val defaultStyle: DefaultAlertStyle = DefaultAlertStyle(factory.context)
    private var isShowButtonGradientColor: Boolean = false
    private var isShowCloseButton: Boolean = false
    /**
     * Defaults to true, so the style is told to use one button unless setSingleButton(false) is
     * called.
     */
    private var isSingleButton: Boolean = true

    fun getDefaultStyle(): DefaultAlertStyle = defaultStyle

    fun getContent1LineSpacingAdd(): Float? = content1LineSpacingAdd

    /**
     * Returns nothing, unlike the other setters, so it cannot be chained.
     */
    fun setContent1LineSpacingAdd(content1LineSpacingAdd: Float?) {
        this.content1LineSpacingAdd = content1LineSpacingAdd
    }

    fun getContent1LineSpacingMult(): Float? = content1LineSpacingMult

    fun setContent1LineSpacingMult(content1LineSpacingMult: Float?) {
        this.content1LineSpacingMult = content1LineSpacingMult
    }

    fun setTitleResId(resId: Int): AlertDefaultStyleBuild {
        this.titleResId = resId
        return this
    }

    fun setTitleString(text: String): AlertDefaultStyleBuild {
        this.titleString = text
        return this
    }

    fun setBottomTextResId(resId: Int): AlertDefaultStyleBuild {
        this.bottomResId = resId
        return this
    }

    fun setBottomTextString(text: String): AlertDefaultStyleBuild {
        this.bottomString = text
        return this
    }

    fun setContent1ResId(
        resId: Int,
        gravity: Int? = null,
        lineSpacingAdd: Float? = null,
        lineSpacingMult: Float? = null
    ): AlertDefaultStyleBuild {
        // Overwrites gravity and both spacings as well; a bare setContent1ResId(id) resets an
        // earlier setContent1LineSpacingAdd(4f) to null.
        this.content1ResId = resId
        this.content1Gravity = gravity
        this.content1LineSpacingAdd = lineSpacingAdd
        this.content1LineSpacingMult = lineSpacingMult
        return this
    }

    fun setContent1String(
        text: String,
        gravity: Int? = null,
        lineSpacingAdd: Float? = null,
        lineSpacingMult: Float? = null
    ): AlertDefaultStyleBuild {
        // Shares the gravity and spacing fields with setContent1ResId, so whichever of the two is
        // called last decides them.
        this.content1String = text
        this.content1Gravity = gravity
        this.content1LineSpacingAdd = lineSpacingAdd
        this.content1LineSpacingMult = lineSpacingMult
        return this
    }

    fun setContent2ResId(resId: Int): AlertDefaultStyleBuild {
        this.content2ResId = resId
        return this
    }

    fun setContent2String(text: String): AlertDefaultStyleBuild {
        this.content2String = text
        return this
    }

    fun setConfirmResId(resId: Int): AlertDefaultStyleBuild {
        this.confirmResId = resId
        return this
    }

    fun setConfirmString(text: String): AlertDefaultStyleBuild {
        this.confirmString = text
        return this
    }

    fun setCancelResId(resId: Int): AlertDefaultStyleBuild {
        this.cancelResId = resId
        return this
    }

    fun setCancelString(text: String): AlertDefaultStyleBuild {
        this.cancelString = text
        return this
    }

    //是否显示按钮渐变色
    fun setShowButtonGradientColor(isShow: Boolean): AlertDefaultStyleBuild {
        isShowButtonGradientColor = isShow
        return this
    }

    //是否显示一个按钮
    fun setSingleButton(isSingle: Boolean): AlertDefaultStyleBuild {
        isSingleButton = isSingle
        return this
    }

    //是否显示关闭按钮
    fun setShowCloseButton(isShow: Boolean): AlertDefaultStyleBuild {
        isShowCloseButton = isShow
        return this
    }

    private fun createTextBean(
        res: Int?,
        text: String?,
        gravity: Int? = null,
        add: Float? = null,
        mult: Float? = null
    ): TextBean? {

        // Returns null only when both sources are unset; otherwise both values are put into the
        // bean together.
        if (res == null && text == null) {
            return null
        }

        return TextBean(
            textResId = res,
            textString = text,
            gravity = gravity,
            lineSpacingAdd = add,
            lineSpacingMult = mult
        )
    }

    /**
     * Builds only when no bean is cached yet.
     */
    private fun getAlertBean(): AlertBean = alertBean ?: buildAlertBean()

    fun buildAlertBean(): AlertBean {

        // Reuses the cached bean and overwrites its fields in place, so every slot is reassigned,
        // possibly back to null.
        val bean = alertBean ?: AlertBean()

        bean.titleBean = createTextBean(titleResId, titleString)
        bean.bottomBean = createTextBean(bottomResId, bottomString)
        bean.content1Bean = createTextBean(
            content1ResId,
            content1String,
            content1Gravity,
            content1LineSpacingAdd,
            content1LineSpacingMult
        )
        bean.content2Bean = createTextBean(content2ResId, content2String)
        bean.confirmBean = createTextBean(confirmResId, confirmString)
        bean.cancelBean = createTextBean(cancelResId, cancelString)

        // The flags are copied into the style before bindAlertBean receives the bean.
        defaultStyle.isShowButtonGradientColor = isShowButtonGradientColor
        defaultStyle.isSingleButton = isSingleButton
        defaultStyle.isShowCloseButton = isShowCloseButton
        defaultStyle.bindAlertBean(bean)

        alertBean = bean

        return bean
    }


    /**
     * Hands the bean to the factory's alert build and returns the controller it produces.
     */
    override fun build(): AlertController = factory.createAlertBuild(getAlertBean()).build()
}
