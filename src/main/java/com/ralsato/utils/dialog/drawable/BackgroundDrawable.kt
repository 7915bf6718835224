/*
 * Each draw recomputes an inset rectangle from the bounds, picks either a flat colour or a
 * horizontal gradient from solidColor, scales the paint's alpha by the value from setAlpha, and
 * draws a rounded rectangle with the shared paint. Every setter invalidates, so a change shows on
 * the next frame. The shadow is set on the same paint, so it follows the fill's alpha and filter.
 */
package com.ralsato.utils.dialog.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A rounded-rectangle background filled with one colour or a left-to-right gradient, with an
 * optional shadow; the rectangle is inset so the shadow fits inside the bounds.
 */
class BackgroundDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f
    private var drawAlpha = 255

    var cornerRadius = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    val solidColor = SolidColor()

    /**
     * A null end means a single flat colour. Both setters replace the whole fill and invalidate.
     */
    inner class SolidColor {
        internal var start = Color.TRANSPARENT
        internal var end: Int? = null

        fun set(color: Int) {
            start = color
            end = null
            invalidateSelf()
        }

        fun set(start: Int, end: Int) {
            this.start = start
            this.end = end
            invalidateSelf()
        }
    }

    fun setSolidShadowLayer(radius: Float, dx: Float, dy: Float, color: Int) {
        shadowRadius = radius
        shadowDx = dx
        shadowDy = dy
        paint.setShadowLayer(radius, dx, dy, color)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The inset is the shadow radius, plus the offset on the side the shadow falls toward.
        // With radius 4, dx 2 and dy -3, the insets are left 4, right 6, top 7 and bottom 4.
        rect.set(
            b.left + shadowRadius + maxOf(0f, -shadowDx), b.top + shadowRadius + maxOf(0f, -shadowDy),
            b.right - shadowRadius - maxOf(0f, shadowDx), b.bottom - shadowRadius - maxOf(0f, shadowDy)
        )
        val end = solidColor.end
        if (end == null) {
            paint.shader = null
            paint.color = solidColor.start
        } else {
            // An opaque colour, so only the gradient colours and the alpha set below affect the
            // output.
            paint.color = Color.BLACK
            paint.shader = LinearGradient(rect.left, 0f, rect.right, 0f, solidColor.start, end, Shader.TileMode.CLAMP)
        }
        // The paint colour is set again on every draw, so this scaling does not build up. A start
        // alpha of 128 with drawAlpha 128 gives 128*128/255 = 64.
        paint.alpha = paint.alpha * drawAlpha / 255
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
