/*
 * Adds Canvas.recycle(), which clears the canvas and returns it to CanvasPool.
 */
package com.ralsato.utilcode.util

import android.graphics.Canvas

private const val MAX_POOL_SIZE = 5

fun Canvas.recycle() = CanvasPool.release(this)
