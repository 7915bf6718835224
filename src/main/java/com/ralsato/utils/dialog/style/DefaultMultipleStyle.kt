/*
 * Holds the default look of a multiple-choice tips dialog and copies it onto a MultipleTipsBean
 * through bindMultipleTipsBean. Colors, sizes and the decoration spacing are read from resources
 * at construction, and the public properties can be changed before binding. The dialog, item and
 * selected-item backgrounds are each built once, and the same instances go to every bean this
 * style binds. Item styling goes in as bean-wide defaults, while only each item's right-hand text
 * bean is styled directly.
 */
package com.ralsato.utils.dialog.style

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.ralsato.utils.R
import com.ralsato.utils.UIUtil
import com.ralsato.utils.dialog.bean.MultipleTipsBean
import com.ralsato.utils.dialog.drawable.BackgroundDrawable

class DefaultMultipleStyle(private val context: Context) {

    var isShowCloseButton = true

    var defaultPosition = 0

    /**
     * 默认装饰类型
     */
    var decorationType = 1004

    /**
     * 默认间隔距离
     */
    var decorationSpace: Int = getDimension(R.dimen.dp_4).toInt()

    @ColorInt
    var titleColor = UIUtil.getColor(context, R.color.dialog_title_color)
    var titleSize = getTextSize(R.dimen.sp_17)

    @ColorInt
    var content1Color = UIUtil.getColor(context, R.color.dialog_item_right)
    var content1Size = getTextSize(R.dimen.sp_15)

    @ColorInt
    var itemSelectTextColor = UIUtil.getColor(context, R.color.dialog_item_select_text_color)

    @ColorInt
    var itemTextColor = UIUtil.getColor(context, R.color.dialog_item_text_color)
    var itemSelectTextSize = getTextSize(R.dimen.sp_14)
    /**
     * The selected size is copied at construction, so changing itemSelectTextSize later does not
     * change itemTextSize.
     */
    var itemTextSize = itemSelectTextSize

    @ColorInt
    var itemRightTextColor = UIUtil.getColor(context, R.color.dialog_item_right)
    var itemRightTextSize = getTextSize(R.dimen.sp_10)

    @ColorInt
    var bottomTextColor = UIUtil.getColor(context, R.color.dialog_bottom_prompt)
    var bottomTextSize = getTextSize(R.dimen.sp_12)

    @ColorInt
    private val dialogBgColor = UIUtil.getColor(context, R.color.dialog_background)

    @ColorInt
    private val itemBgSelectColor = UIUtil.getColor(context, R.color.dialog_item_select_bg_color)

    @ColorInt
    private val itemBgColor = UIUtil.getColor(context, R.color.dialog_item_bg_color)
    /**
     * itemRadius and shadowRadius are declared before the three drawables because
     * createBackgroundDrawable reads them during initialization.
     */
    private val itemRadius = getDimension(R.dimen.dp_12)
    private val shadowRadius = UIUtil.dpToPx(1f)

    var dialogBackgroundDrawable = createBackgroundDrawable(dialogBgColor)

    var itemSelectBackgroundDrawable = createBackgroundDrawable(itemBgSelectColor)

    var itemBackgroundDrawable = createBackgroundDrawable(itemBgColor)

    private fun getTextSize(@DimenRes resId: Int): Float {
        return context.resources.getDimensionPixelSize(resId).toFloat()
    }

    private fun getDimension(@DimenRes resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    fun bindMultipleTipsBean(multipleTipsBean: MultipleTipsBean) {
        multipleTipsBean.isShowCloseButton = isShowCloseButton
        // decorationType and decorationSpace are handed over together; decorationSpace is the dp_4
        // dimension truncated to whole pixels by toInt.
        multipleTipsBean.setSpaceItemPositionDecoration(decorationType, decorationSpace)

        multipleTipsBean.defaultPosition = defaultPosition

        multipleTipsBean.titleBean?.let { titleBean ->
            titleBean.textSize = titleSize
            titleBean.textColor = titleColor
        }

        multipleTipsBean.content1Bean?.let { content1Bean ->
            content1Bean.textSize = content1Size
            content1Bean.textColor = content1Color
        }

        multipleTipsBean.bottomBean?.let { bottomBean ->
            bottomBean.textSize = bottomTextSize
            bottomBean.textColor = bottomTextColor
        }

        multipleTipsBean.dialogBackground = dialogBackgroundDrawable

        // These global defaults cover every item; apart from rightTextBean, no per-item bean is
        // styled here.
        multipleTipsBean.globalDefaultItemTextColor = itemTextColor
        multipleTipsBean.globalDefaultItemSelectTextColor = itemSelectTextColor
        multipleTipsBean.globalDefaultItemTextSize = itemTextSize
        multipleTipsBean.globalDefaultItemSelectTextSize = itemSelectTextSize
        multipleTipsBean.globalDefaultItemBackGround = itemBackgroundDrawable
        multipleTipsBean.globalDefaultItemSelectBackGround = itemSelectBackgroundDrawable

        // A null itemList is skipped, and items without a rightTextBean keep their own settings.
        multipleTipsBean.itemList?.forEach { item ->
            item.rightTextBean?.let { rightBean ->
                rightBean.textSize = itemRightTextSize
                rightBean.textColor = itemRightTextColor
            }
        }
    }

    /**
     * Uses the same recipe as DefaultAlertStyle: corners rounded by itemRadius, a fill in the
     * given color, and a shadow of that same color with zero offsets.
     */
    private fun createBackgroundDrawable(@ColorInt bgColor: Int): BackgroundDrawable {
        return BackgroundDrawable().apply {
            cornerRadius = itemRadius
            solidColor.set(bgColor)
            setSolidShadowLayer(shadowRadius, 0f, 0f, bgColor)
        }
    }

}
