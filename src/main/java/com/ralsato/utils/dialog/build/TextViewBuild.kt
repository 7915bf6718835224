/*
 * Holds optional text attributes and an optional background builder for a TextView, and applies
 * them in bindView. Values come from the chained setters or in bulk from a TextBean. Any attribute
 * still null is skipped at bind time, so the view keeps its own value. The type parameter is the
 * owning builder, returned by getBuild and build so a chain can step back to its parent.
 */
package com.ralsato.utils.dialog.build

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.ralsato.utils.dialog.base.BaseBuild
import com.ralsato.utils.dialog.bean.TextBean
import com.ralsato.utils.weight.autofit.AutoFitHelper

@Suppress("UNCHECKED_CAST")
open class TextViewBuild<T>(private val build: T) : BaseBuild<T>() {
    private var isEnableFit: Boolean? = null
    private var textResId: Int? = null
    private var textString: CharSequence? = null
    private var textSize: Float? = null
    private var textColor: Int? = null
    private var gravity: Int? = null
    private var lineSpacingAdd: Float? = null
    private var lineSpacingMult: Float? = null
    private var mBackground: BackgroundBuild<TextViewBuild<T>>? = null

    /**
     * Created on the first bind with auto-fit on and reused on later binds; stays null if auto-fit
     * is never enabled.
     */
    private var autoFitHelper: AutoFitHelper? = null
    open fun getBuild(): T {
        return build
    }

    fun setEnableFit(enableFit: Boolean?): TextViewBuild<T> {
        this.isEnableFit = enableFit
        return this
    }

    fun setTextResId(@StringRes textResId: Int?): TextViewBuild<T> {
        this.textResId = textResId
        return this
    }

    fun setTextString(textString: String?): TextViewBuild<T> {
        this.textString = textString
        return this
    }

    fun setTextSize(textSize: Float?): TextViewBuild<T> {
        this.textSize = textSize
        return this
    }

    fun setTextColor(@ColorInt textColorInt: Int?): TextViewBuild<T> {
        this.textColor = textColorInt
        return this
    }

    fun setGravity(gravity: Int?): TextViewBuild<T> {
        this.gravity = gravity
        return this
    }

    fun setLineSpacing(add: Float, mult: Float): TextViewBuild<T> {
        this.lineSpacingAdd = add
        this.lineSpacingMult = mult
        return this
    }

    /**
     * Copies every field, nulls included, so a bean overrides all earlier setter values; a null
     * bean changes nothing, and a bean background replaces the current background builder.
     */
    fun setTextBean(textBean: TextBean?): TextViewBuild<T> {
        if (textBean != null) {
            isEnableFit = textBean.isEnableFit
            textColor = textBean.textColor
            textSize = textBean.textSize
            textString = textBean.textString
            textResId = textBean.textResId
            gravity = textBean.gravity
            lineSpacingAdd = textBean.lineSpacingAdd
            lineSpacingMult = textBean.lineSpacingMult
            textBean.background?.let {
                buildBackground().setBackgroundDrawable(it)
            }
        }

        return this
    }


    fun isEnableFit(): Boolean? {
        return isEnableFit
    }

    fun getTextResId(): Int? {
        return textResId
    }

    fun getTextString(): CharSequence? {
        return textString
    }


    fun getTextSize(): Float? {
        return textSize
    }

    fun getTextColor(): Int? {
        return textColor
    }

    fun getGravity(): Int? {
        return gravity
    }

    fun getLineSpacingAdd(): Float {
        return lineSpacingAdd ?: 0f
    }

    fun getLineSpacingMult(): Float {
        // Returns 0 when unset, whereas bindView falls back to 1 for the multiplier.
        return lineSpacingMult ?: 0f
    }


    fun getBackground(): BackgroundBuild<*>? {
        return mBackground
    }

    /**
     * Each call creates a new builder tied to this one and drops the previous background.
     */
    fun buildBackground(): BackgroundBuild<TextViewBuild<T>> {
        val backgroundBuild = BackgroundBuild(this)
        mBackground = backgroundBuild

        return backgroundBuild
    }


    fun setBackground(background: BackgroundBuild<TextViewBuild<T>>?): TextViewBuild<T> {
        this.mBackground = background
        return this
    }


    internal fun bindView(textView: TextView) {
        // When both a resource id and a string are set, the string is applied second and wins.
        textResId?.let {
            textView.setText(it)
        }
        textString?.let {
            textView.text = it
        }
        textSize?.let {
            // Size is taken as raw pixels, e.g. 42f means 42 px regardless of screen density.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        textColor?.let {
            textView.setTextColor(it)
        }
        gravity?.let {
            textView.gravity = it
        }
        mBackground?.bindView(view = textView)
        // Applied when either part is set; a missing part becomes 0 extra spacing or a multiplier
        // of 1, e.g. only mult 1.5 gives setLineSpacing(0f, 1.5f).
        if (lineSpacingAdd != null || lineSpacingMult != null) {
            textView.setLineSpacing(getLineSpacingAdd(), lineSpacingMult ?: 1f)
        }
        if (isEnableFit == true) {
            // Auto-fit works on a single line; the helper is created lazily and reused
            textView.maxLines = 1
            var helper: AutoFitHelper? = autoFitHelper
            if (helper == null) {
                helper = AutoFitHelper.create(textView)
                autoFitHelper = helper
            }
            helper.setEnabled(true)
        } else {
            // Turns off a helper left from an earlier bind; maxLines stays at whatever value was
            // set before.
            autoFitHelper?.setEnabled(false)
        }

    }

    internal fun unBindView() {
        // Only the background holds a binding to release; text attributes already applied stay on
        // the view.
        mBackground?.unBindView()
    }

    override fun build(): T {
        return getBuild()
    }
}
