/*
 * Wraps an image location, either a file path or a Uri, so callers can open, decode and read
 * orientation the same way. create picks the subtype, every read goes through getInputStream, and
 * size limits and rotation are delegated to ImageUtils. When opening a stream fails, each subtype
 * may retry through the other, passing notRecursion = true so the retry cannot retry again.
 */
package com.ralsato.utilcode.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * 图片来源
 */
sealed class ImageSource {
    abstract fun decode(): Bitmap
    abstract fun decode(maxSize: Int): Bitmap
    /**
     * Returns null when no stream can be opened or decoding yields nothing.
     */
    abstract fun decode(options: BitmapFactory.Options?): Bitmap?
    abstract fun decodeAndRotate(options: BitmapFactory.Options?): Bitmap?
    abstract fun getPath(): String?
    abstract fun getUri(): Uri?
    abstract fun getInputStream(): InputStream?
    abstract fun getOrientation(): Int

    companion object Builder {
        /**
         * Strings and Files become FileSource and Uris become UriSource; any other type throws
         * NotImplementedError.
         */
        fun create(obj: Any): ImageSource {
            return when (obj) {
                is String -> FileSource(obj)
                is File -> FileSource(obj.path)
                is Uri -> UriSource(obj)
                else -> throw NotImplementedError()
            }
        }
    }

    /**
     * 文件图片来源类
     */
    class FileSource constructor(private val path: String, private val notRecursion: Boolean = false) : ImageSource() {

        override fun getPath(): String {
            return path
        }

        override fun getUri(): Uri? {
            return UriUtils.file2Uri(File(path))
        }

        override fun getInputStream(): InputStream? {
            return try {
                FileInputStream(path)
            } catch (e: Exception) {
                // A fallback instance stops here, so FileSource and UriSource never call each
                // other in a loop.
                if (notRecursion) {
                    null
                } else {
                    // fall back to reading through the file's Uri
                    try {
                        // A null Uri from file2Uri gives null, as does any exception from the Uri
                        // read.
                        getUri()?.let { UriSource(it, true).getInputStream() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
        }

        override fun decode(options: BitmapFactory.Options?): Bitmap? {
            // use closes the stream once decoding finishes.
            return getInputStream()?.use { BitmapFactory.decodeStream(it, null, options) }
        }

        override fun decode(): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, ImageUtils.maxSize)
        }

        override fun decode(maxSize: Int): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, maxSize)
        }

        override fun getOrientation(): Int {
            // Opens a new stream for the orientation read; null is passed through when none can be
            // opened.
            return ImageUtils.getOrientation(getInputStream())
        }

        override fun decodeAndRotate(options: BitmapFactory.Options?): Bitmap? {
            return ImageUtils.rotateResult(this, options)
        }
    }

    /**
     * Uri图片来源类
     */
    class UriSource constructor(private val uri: Uri, private val notRecursion: Boolean = false) : ImageSource() {

        override fun getPath(): String? {
            return UriUtils.uri2File(uri).path
        }

        override fun getUri(): Uri {
            return uri
        }

        override fun getInputStream(): InputStream? {
            return try {
                if (uri.toString().contains("android_asset")) {
                    Utils.getApp().assets.open(uri.toString().split("android_asset/").toTypedArray()[uri.toString().split("android_asset/").toTypedArray().size - 1])
                } else {
                    Utils.getApp().contentResolver.openInputStream(uri)
                }
            } catch (e: Exception) {
                if (notRecursion) {
                    null
                } else {
                    e.printStackTrace()
                    //使用File方式获取
                    if (uri.toString().contains("media/external")) {
                        getPath()?.let { FileSource(it, true).getInputStream() }
                    } else {
                        null
                    }
                }
            }
        }

        override fun decode(options: BitmapFactory.Options?): Bitmap? {
            // Same decoding as FileSource, but through contentResolver or assets.
            return getInputStream()?.use { BitmapFactory.decodeStream(it, null, options) }
        }

        override fun decode(): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, ImageUtils.maxSize)
        }

        override fun decode(maxSize: Int): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, maxSize)
        }

        override fun getOrientation(): Int {
            return ImageUtils.getOrientation(getInputStream())
        }

        override fun decodeAndRotate(options: BitmapFactory.Options?): Bitmap? {
            return ImageUtils.rotateResult(this, options)
        }
    }
}
