/*
 * Small view helpers: converting dp to pixels, tinting a drawable and resolving a color resource.
 */
package com.ralsato.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.blankj.utilcode.util.SizeUtils

object UIUtil {

    @JvmStatic
    fun dpToPx(dpValue: Float): Float {
        // The library returns whole pixels, so any fraction is lost before the Float conversion.
        return SizeUtils.dp2px(dpValue).toFloat()
    }

    @JvmStatic
    fun setDrawableTint(drawable: Drawable, tint: Int) {
        val wrapDrawable = DrawableCompat.wrap(drawable)
        // mutate() gives the wrapped drawable its own state, so the tint does not reach other
        // drawables sharing it.
        DrawableCompat.setTint(wrapDrawable.mutate(), tint)
    }

    @JvmStatic
    fun getColor(context: Context, res: Int): Int{
        return ContextCompat.getColor(context, res)
    }

}
