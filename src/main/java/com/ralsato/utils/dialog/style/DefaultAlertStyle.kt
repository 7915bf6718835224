/*
 * Holds the default text sizes, colors, button labels and background drawables for an alert
 * dialog, and copies them onto an AlertBean through bindAlertBean. Values are read from resources
 * at construction, and callers may overwrite the public properties before binding. The dialog
 * background is built eagerly and the button gradient lazily, so every bind from one style
 * instance hands out the same drawable objects. The isShowButtonGradientColor flag controls both
 * the button text color and whether the gradient background is applied.
 */
package com.ralsato.utils.dialog.style

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.ralsato.utils.R
import com.ralsato.utils.UIUtil
import com.ralsato.utils.dialog.bean.AlertBean
import com.ralsato.utils.dialog.bean.TextBean
import com.ralsato.utils.dialog.drawable.BackgroundDrawable

class DefaultAlertStyle(private val context: Context) {

    var isShowCloseButton = false
    var isSingleButton = true
    var isShowButtonGradientColor = true

    @ColorInt
    var titleColor = UIUtil.getColor(context, R.color.dialog_title_color)
    var titleSize = getTextSize(R.dimen.sp_17)

    @ColorInt
    var content1Color = UIUtil.getColor(context, R.color.dialog_item_right)
    var content1Size = getTextSize(R.dimen.sp_15)

    @ColorInt
    var content2Color = UIUtil.getColor(context, R.color.dialog_purple_level_2)
    var content2Size = getTextSize(R.dimen.sp_13)

    /**
     * While isShowButtonGradientColor is true, the getter ignores the stored value and returns the
     * button text color resource, so an assigned confirmColor only shows once the gradient is
     * turned off.
     */
    @ColorInt
    var confirmColor = UIUtil.getColor(context, R.color.dialog_purple_level_1)
        get() = if (isShowButtonGradientColor) {
            UIUtil.getColor(context, R.color.dialog_button_text_color)
        } else field
    var confirmSize = getTextSize(R.dimen.sp_14)

    /**
     * Same rule as confirmColor: the stored value is returned only when the gradient is off.
     */
    @ColorInt
    var cancelColor = UIUtil.getColor(context, R.color.dialog_item_right)
        get() = if (isShowButtonGradientColor) {
            UIUtil.getColor(context, R.color.dialog_button_text_color)
        } else field
    /**
     * The Float is copied at construction, so later changes to confirmSize do not reach the cancel
     * button.
     */
    var cancelSize = confirmSize
    var confirmRes = R.string.dialog_confirm
    var cancelRes = R.string.dialog_cancel

    @ColorInt
    var bottomTextColor = UIUtil.getColor(context, R.color.dialog_bottom_prompt)
    var bottomTextSize = getTextSize(R.dimen.sp_12)

    /**
     * itemRadius and shadowRadius must stay declared above dialogBackgroundDrawable, because its
     * initializer reads them; if declared later they would still be 0 when it runs.
     */
    private val itemRadius = getDimension(R.dimen.dp_12)
    private val shadowRadius = UIUtil.dpToPx(1f)

    @ColorInt
    private val dialogBgColor = UIUtil.getColor(context, R.color.dialog_background)
    var dialogBackgroundDrawable = createBackgroundDrawable(dialogBgColor)

    private var buttonBgDrawableOrNull: BackgroundDrawable? = null
    val buttonBgDrawable: BackgroundDrawable
        get() {
            val drawableOrNull = buttonBgDrawableOrNull
            val drawable = drawableOrNull ?: BackgroundDrawable().also { newDrawable ->
                buttonBgDrawableOrNull = newDrawable
                val colorStart = UIUtil.getColor(context, R.color.dialog_button_start_color)
                val colorEnd = UIUtil.getColor(context, R.color.dialog_button_end_color)
                newDrawable.solidColor.set(colorStart, colorEnd)
                newDrawable.cornerRadius = UIUtil.dpToPx(25f)
                // isSingleButton is read only when the drawable is first created, so changing it
                // afterwards does not add or remove the shadow on the cached drawable.
                if (isSingleButton) {
                    @ColorInt val buttonShadowColor = Color.parseColor("#4d9244fa")
                    newDrawable.setSolidShadowLayer(
                        shadowRadius,
                        0f,
                        UIUtil.dpToPx(3f),
                        buttonShadowColor
                    )
                }
            }
            return drawable
        }

    /**
     * getDimensionPixelSize rounds to whole pixels, unlike getDimension below, which keeps the
     * fractional value.
     */
    private fun getTextSize(@DimenRes resId: Int): Float {
        return context.resources.getDimensionPixelSize(resId).toFloat()
    }

    private fun getDimension(@DimenRes resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    fun bindAlertBean(alertBean: AlertBean) {
        alertBean.isShowCloseButton = isShowCloseButton
        alertBean.isSingleButton = isSingleButton
        // Optional text beans are styled only when present; a null bean stays null.
        alertBean.titleBean?.let { titleBean ->
            titleBean.textSize = titleSize
            titleBean.textColor = titleColor
        }
        alertBean.bottomBean?.let { bottomBean ->
            bottomBean.textSize = bottomTextSize
            bottomBean.textColor = bottomTextColor
        }
        alertBean.content1Bean?.let { content1Bean ->
            content1Bean.textSize = content1Size
            content1Bean.textColor = content1Color
        }
        alertBean.content2Bean?.let { content2Bean ->
            content2Bean.textSize = content2Size
            content2Bean.textColor = content2Color
        }
        // The confirm button always ends up non-null: an existing bean keeps its own text resource
        // unless it has none, and otherwise a new bean gets confirmRes; size and color are then
        // overwritten in either case.
        alertBean.confirmBean = (alertBean.confirmBean?.also { confirmBean ->
            if (confirmBean.textResId == null) {
                confirmBean.textResId = confirmRes
            }
        } ?: TextBean().also { confirmBean ->
            confirmBean.textResId = confirmRes
        }).apply {
            textSize = confirmSize
            textColor = confirmColor
            // With the gradient off, the background is left untouched, so any background the bean
            // already had is kept.
            if (isShowButtonGradientColor) {
                background = this@DefaultAlertStyle.buttonBgDrawable
            }
        }

        alertBean.cancelBean = (alertBean.cancelBean?.also { confirmBean ->
            if (confirmBean.textResId == null) {
                confirmBean.textResId = cancelRes
            }
        } ?: TextBean().also { cancelBean ->
            cancelBean.textResId = cancelRes
        }).apply {
            textSize = cancelSize
            textColor = cancelColor
            // This is the same instance as the confirm button's background, so both buttons share
            // one drawable object.
            if (isShowButtonGradientColor) {
                background = buttonBgDrawable
            }
        }

        alertBean.dialogBackground = dialogBackgroundDrawable
    }

    /**
     * The shadow layer takes the fill color, zero x and y offsets, and shadowRadius as its radius.
     */
    private fun createBackgroundDrawable(@ColorInt bgColor: Int): BackgroundDrawable {
        return BackgroundDrawable().apply {
            cornerRadius = itemRadius
            solidColor.set(bgColor)
            setSolidShadowLayer(shadowRadius, 0f, 0f, bgColor)
        }
    }

}
