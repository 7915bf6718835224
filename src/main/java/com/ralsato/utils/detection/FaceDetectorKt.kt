/*
 * Internal extensions that build independent copies of Point, PointF and Rect for FaceBean's deep
 * copies.
 */
@file:JvmName("FaceDetectorKt")

package com.ralsato.utils.detection

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect

internal fun Point.copy(): Point = Point(x, y)

internal fun PointF.copy(): PointF = PointF(x, y)

internal fun Rect.copy(): Rect = Rect(this)
