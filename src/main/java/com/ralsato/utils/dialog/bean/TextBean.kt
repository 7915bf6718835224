/*
 * Carries optional settings for one text view: background, resource id or string text, size,
 * color, gravity, line spacing and a fit flag; null means unset.
 */
package com.ralsato.utils.dialog.bean

import com.ralsato.utils.dialog.drawable.BackgroundDrawable

data class TextBean(
    var background: BackgroundDrawable? = null,
    var textResId: Int? = null,
    var textString: CharSequence? = null,
    var textSize: Float? = null,
    var textColor: Int? = null,
    val gravity: Int? = null,
    var lineSpacingAdd: Float? = null,
    var lineSpacingMult: Float? = null,
    var isEnableFit: Boolean? = null
)
