/*
 * Pools up to five Canvas objects behind a synchronized pool; obtain never returns null.
 */
package com.ralsato.utilcode.util

import android.graphics.Canvas
import androidx.core.util.Pools

object CanvasPool : Pools.SynchronizedPool<Canvas>(5) {
    @JvmStatic
    fun obtain() = acquire()
    @JvmStatic
    fun recycle(instance: Canvas) = release(instance)
    override fun acquire(): Canvas {
        val canvas = super.acquire()
        return canvas ?: Canvas()
    }
    /**
     * Clears bitmap, matrix and draw filter so reuse starts blank.
     */
    override fun release(instance: Canvas): Boolean {
        instance.setBitmap(null)
        instance.setMatrix(null)
        instance.drawFilter = null
        return super.release(instance)
    }
}
