/*
 * Decodes a bitmap from a file path or content Uri and shrinks it while decoding. If decoding runs
 * out of memory, it retries with coarser sampling. It then redraws the result upright according to
 * its EXIF orientation, scaled to fit maxSize. Both public entry points wrap their argument in an
 * InputSource and pass it to source2Bitmap, which opens that source three separate times: once to
 * read bounds only, once in getBitmap for the real decode, and once for the EXIF tag. So the
 * source must give a fresh stream from the start on every call. Any Exception yields null rather
 * than propagating.
 */
package com.peldeto.hairsalonstyles.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.JvmStatic
import kotlin.math.ceil
import kotlin.math.roundToInt

object ImagerUtils {

    /**
     * A null path gives null. A maxSize of 0 or less (the default) lets computeSize pick the
     * sample size instead of a hard bound. tryOutOfMemoryErrorMinSize is the dimension below which
     * an OutOfMemoryError is rethrown rather than retried.
     */
    @JvmStatic
    @JvmOverloads
    fun path2Bitmap(
        path: String?,
        maxSize: Int = Int.MIN_VALUE,
        tryOutOfMemoryErrorMinSize: Int = 0,
        inMutable: Boolean = true
    ): Bitmap? {
        path ?: return null
        return source2Bitmap(SaveFileSource(path), maxSize, tryOutOfMemoryErrorMinSize, inMutable)
    }

    /**
     * Same as path2Bitmap, but reads through a content Uri; a null Uri gives null.
     */
    @JvmStatic
    @JvmOverloads
    fun uri2Bitmap(
        uri: Uri?,
        maxSize: Int = Int.MIN_VALUE,
        tryOutOfMemoryErrorMinSize: Int = 0,
        inMutable: Boolean = true
    ): Bitmap? {
        uri ?: return null
        return source2Bitmap(SaveUriSource(uri), maxSize, tryOutOfMemoryErrorMinSize, inMutable)
    }

    private fun source2Bitmap(
        inputSource: InputSource,
        maxSize: Int,
        tryOutOfMemoryErrorMinSize: Int,
        inMutable: Boolean
    ): Bitmap? {
        try {
            // A null stream means the source could not be opened, so the method returns null
            // without decoding.
            val inputStream = inputSource.getInputStream() ?: return null
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                inSampleSize = 1
                inMutable
            }
            // This bounds-only pass fills outWidth and outHeight without allocating pixels, then
            // closes the stream.
            inputStream.use { input ->
                BitmapFactory.decodeStream(input, null, options)
            }
            // Zero or negative bounds mean the data could not be decoded as an image.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null
            }
            // With maxSize set, sampling applies only when a side exceeds it, and the larger
            // per-side sample wins. For example, 4000x3000 with maxSize 1000 gives max(4, 2) = 4,
            // which decodes at 1000x750.
            if (maxSize <= 0) {
                options.inSampleSize = computeSize(options.outWidth, options.outHeight)
            } else if (options.outWidth > maxSize || options.outHeight > maxSize) {
                // 计算出最接近的压缩比例
                options.inSampleSize =
                    maxOf(getMinSampleSize(options.outWidth, maxSize), getMinSampleSize(options.outHeight, maxSize))
            }
            // Bounds-only mode must be switched off before the real decode, or getBitmap would get
            // no pixels back.
            options.inJustDecodeBounds = false
            options.inMutable = inMutable
            val bitmap = getBitmap(inputSource, options, tryOutOfMemoryErrorMinSize) ?: return null
            // EXIF is read from a third, freshly opened stream because the earlier streams were
            // consumed and closed.
            return bitmap.rotateResult(getOrientation(inputSource.getInputStream()), maxSize)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("test_", e)
        }
        return null
    }

    /**
     * Closes the given stream. A null stream or an IOException both fall back to
     * ORIENTATION_NORMAL.
     */
    fun getOrientation(inputStream : InputStream?): Int {
        try {
            return inputStream?.use { input ->
                ExifInterface(input).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: IOException) {
            e.printStackTrace()
            LogUtils.e("test_", e)
        }
        return ExifInterface.ORIENTATION_NORMAL
    }

    /**
     * Redraws this bitmap into a new ARGB_8888 bitmap through one matrix. The matrix moves the
     * centre to the origin, applies the EXIF flip or rotation, moves to the centre of the output,
     * then scales down evenly if a side exceeds a positive maxSize. For example, 4000x3000 with
     * ROTATE_90 and maxSize 1000 gives a 750x1000 result at scale 0.25. On success the source
     * bitmap is recycled, so callers must use only the returned one.
     */
    private fun Bitmap.rotateResult(orientation: Int, maxSize: Int): Bitmap {
        val matrix = Matrix().apply {
            // 移动图像中心到原点
            postTranslate(-width / 2f, -height / 2f)
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> postScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> postScale(1f, -1f)
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    postRotate(90f)
                    postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    postRotate(270f)
                    postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
            }
        }
        val resultWidth: Int
        val resultHeight: Int
        // EXIF orientations 5 to 8 (TRANSPOSE, ROTATE_90, TRANSVERSE, ROTATE_270) turn the image
        // by a quarter, so width and height swap. Orientations 1 to 4 keep them.
        if (ExifInterface.ORIENTATION_TRANSPOSE > orientation) {
            resultWidth = width
            resultHeight = height
        } else {
            resultWidth = height
            resultHeight = width
        }
        matrix.postTranslate(resultWidth / 2f, resultHeight / 2f)
        // 最接近的压缩比例
        val scaleWidth: Int
        val scaleHeight: Int
        if (maxSize > 0 && (resultWidth > maxSize || resultHeight > maxSize)) {
            val scale: Float
            if (resultWidth > resultHeight) {
                scale = maxSize.toFloat() / resultWidth
                scaleWidth = maxSize
                scaleHeight = (resultHeight * scale).roundToInt()
            } else {
                scale = maxSize.toFloat() / resultHeight
                scaleWidth = (resultWidth * scale).roundToInt()
                scaleHeight = maxSize
            }
            // The scale pivots on the origin, which after the translate above is the output's
            // top-left corner.
            matrix.postScale(scale, scale, 0f, 0f)
        } else {
            scaleWidth = resultWidth
            scaleHeight = resultHeight
        }
        try {
            val canvasBitmap = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888).run {
                Canvas(this).apply {
                    setBitmap(this@run)
                    drawFilter = PaintFlagsDrawFilter(
                        0,
                        Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG
                    )
                    drawBitmap(this@rotateResult, matrix, null)
                    // 可以回收不再使用的bitmap
                    this@rotateResult.recycle()
                }
                this
            }
            return canvasBitmap
        } catch (e: OutOfMemoryError) {
            // 外扩一层异常捕捉，为了保证原bitmap返回
            LogUtils.e("test_", e)
        }
        // On OutOfMemoryError the original bitmap is returned unrotated, unscaled and not
        // recycled.
        return this
    }

    /**
     * 处理oom
     */
    private fun getBitmap(
        inputSource: InputSource,
        options: BitmapFactory.Options,
        tryOutOfMemoryErrorMinSize: Int
    ): Bitmap? {
        // Each attempt reopens the source. On OutOfMemoryError the sample size doubles and the
        // method recurses until a decode succeeds or a side of the options' out dimensions is
        // below tryOutOfMemoryErrorMinSize. In that case the error is rethrown, and because it is
        // not an Exception it passes through source2Bitmap's catch to the caller.
        return try {
            (inputSource.getInputStream() ?: return null).use { input ->
                BitmapFactory.decodeStream(input, null, options)
            }
        } catch (e: OutOfMemoryError) {
            // 如果已经小于设定的最小尺寸，主动抛出oom错误
            if (options.outWidth < tryOutOfMemoryErrorMinSize || options.outHeight < tryOutOfMemoryErrorMinSize) {
                LogUtils.e("test_", "主动抛出内存溢出", e, options)
                throw e
            }
            LogUtils.e("test_", e)
            // 捕获OutOfMemoryError时将inSampleSize翻倍
            options.inSampleSize *= 2
            // 开始下一轮采样
            getBitmap(inputSource, options, tryOutOfMemoryErrorMinSize)
        }
    }

    /**
     * 计算（size / maxSize）向上取最小的以2的幂次方为除数，该除数得到的自然数小于或等于maxSize
     * 用于降采样率
     *
     * @param size   需要分析的尺寸
     * @param maxSize 基准尺寸
     * @return 计算结果
     */
    private fun getMinSampleSize(size: Int, maxSize: Int): Int {
        // Starts at 2 and doubles while the quotient still exceeds maxSize. It then steps back one
        // power unless the quotient equals maxSize exactly, so the decoded side stays at least
        // maxSize. For example, size 3000 with maxSize 1000 gives 1500 at 2 and 750 at 4, so 2 is
        // returned; size 1500 returns 1.
        var result = 2
        while (size / result > maxSize) {
            // 结果将向下取整，向上扩容所求的值
            result *= 2
        }
        if (size / result == maxSize) {
            // 降采样后恰好等于maxSize，可直接使用该采样率
            return result
        }
        return result / 2
    }

    /**
     * 计算降采样的采样率
     * bitmap设置inSampleSize来进行目标图像大小缩减
     *
     * @param width  图像宽度
     * @param height 图像高的
     * @return 计算结果
     */
    private fun computeSize(width: Int, height: Int): Int {
        // 如果任意一边为奇数，将其转换为偶数
        val w = if (width % 2 == 1) width + 1 else width
        val h = if (height % 2 == 1) height + 1 else height
        // Rounding odd sides up to even affects only the ratio and the thresholds, not the decoded
        // size.
        val longSide = w.coerceAtLeast(h)
        val shortSide = w.coerceAtMost(h)
        // This is the short-to-long ratio, in (0, 1], and it selects the branch below. For
        // example, 1000x4000 gives 0.25, whose branch computes ceil(4000 / 7680) = 1.
        val scale = shortSide.toFloat() / longSide

        // Images from near-square to 9:16 step through fixed sample sizes by long side. For
        // example, 4000x3000 has ratio 0.75 and long side 4000, so it gets 2.
        if (scale <= 1 && scale > 0.5625) {
            // 短边与长边之比在9:16到1:1之间
            return when {
                longSide < 1664 -> 1
                longSide in 1664..4989 -> 2
                longSide in 4991..10239 -> 4
                else -> if ((longSide / 1920) == 0) {
                    1
                } else {
                    longSide / 1920
                }
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // 短边与长边之比在1:2到9:16之间
            return if ((longSide / 1920) == 0) 1 else longSide / 1920
        } else {
            // 更狭长的图像按比例向上取整
            return ceil(longSide / (1920 / scale)).toInt()
        }
    }
}
