/*
 * Holds the default style for a dialog that shows several tips: text sizes and colours, the
 * close-button and split-line flags, and a rounded, shadowed background. All values are read from
 * app resources once, in init. bindMultipleTipsBean then copies the current field values onto a
 * MultipleTipsBean. The public fields can be changed before binding to override the defaults.
 */
package com.ralsato.utils.dialog.style

import android.content.Context
import com.ralsato.utils.R
import com.ralsato.utils.UIUtil
import com.ralsato.utils.dialog.bean.MultipleTipsBean
import com.ralsato.utils.dialog.drawable.BackgroundDrawable

/**
 * 多个tips的style
 */
class DefaultMultipleStyleTwo(
    private val context: Context
) {
    /**
     * 标题字体大小
     */
    var titleSize = 0f

    /**
     * 标题字体颜色
     */
    var titleColor: Int

    /**
     * item字体大小
     */
    var itemTextSize = 0f

    /**
     * item字体颜色
     */
    var itemTextColor: Int

    /**
     * item内容字体大小
     */
    var content1Size = 0f

    /**
     * item内容字体颜色
     */
    var content1Color: Int

    /**
     * 对话框背景
     */
    private val dialogBgColor: Int

    /**
     * item圆角大小
     */
    private val itemRadius: Float

    /**
     * 背景阴影
     */
    private val shadowRadius: Float

    /**
     * 是否显示关闭按钮
     */
    var isShowCloseButton = false

    /**
     * 是否显示分割线
     */
    var isShowSplitLine = true
    /**
     * Built once in init from dialogBgColor, itemRadius and shadowRadius. Those fields are private
     * vals, so a different background needs a new drawable assigned here.
     */
    var dialogBackgroundDrawable: BackgroundDrawable

    /**
     * itemRadius and shadowRadius must be set before createBackgroundDrawable runs, because it
     * reads both of them.
     */
    init {
        titleSize = getTextSize(R.dimen.sp_17)
        titleColor = UIUtil.getColor(this.context, R.color.dialog_title_color)
        itemTextSize = getTextSize(R.dimen.sp_14)
        itemTextColor = UIUtil.getColor(this.context, R.color.dialog_item_text_color)
        content1Size = getTextSize(R.dimen.sp_15)
        content1Color = UIUtil.getColor(this.context, R.color.dialog_item_right)
        itemRadius = getDimension(R.dimen.dp_12)
        shadowRadius = UIUtil.dpToPx(1f)
        dialogBgColor = UIUtil.getColor(this.context, R.color.dialog_background)
        dialogBackgroundDrawable = createBackgroundDrawable(dialogBgColor)
    }

    /**
     * getDimensionPixelSize turns the dimension into a whole number of pixels, so text sizes are
     * pixel values with no fraction.
     */
    private fun getTextSize(res: Int): Float {
        return context.resources.getDimensionPixelSize(res).toFloat()
    }

    /**
     * Unlike getTextSize, this keeps the fractional pixel value, which the corner radius uses.
     */
    private fun getDimension(res: Int): Float {
        return context.resources.getDimension(res)
    }

    /**
     * 为MultipleTipsBean设置样式
     */
    fun bindMultipleTipsBean(multipleTipsBean: MultipleTipsBean) {
        //是否显示关闭按钮
        multipleTipsBean.isShowCloseButton = isShowCloseButton
        //是否显示分割线
        multipleTipsBean.isShowSplitLine = isShowSplitLine
        //标题样式
        val titleBean = multipleTipsBean.titleBean
        // If the bean has no title bean, the title styling is skipped; the same holds for
        // content1Bean below.
        titleBean?.apply {
            textSize = titleSize
            textColor = titleColor
        }
        //内容样式
        val contentBean1 = multipleTipsBean.content1Bean
        contentBean1?.apply {
            textSize = content1Size
            textColor = content1Color
        }
        // The bean receives the drawable reference that this style holds in
        // dialogBackgroundDrawable.
        multipleTipsBean.dialogBackground = dialogBackgroundDrawable
        //Item选项默认字体颜色
        multipleTipsBean.globalDefaultItemTextColor = itemTextColor
        //Item选项默认字体大小
        multipleTipsBean.globalDefaultItemTextSize = itemTextSize
    }

    /**
     * The shadow uses the fill colour itself, a blur of shadowRadius (1dp) and zero x/y offsets,
     * so it spreads evenly around the rounded shape.
     */
    private fun createBackgroundDrawable(solidColor: Int): BackgroundDrawable {
        val drawable = BackgroundDrawable()
        drawable.cornerRadius = itemRadius
        drawable.solidColor.set(solidColor)
        drawable.setSolidShadowLayer(
            shadowRadius,
            0f, 0f, solidColor
        )
        return drawable
    }
}
