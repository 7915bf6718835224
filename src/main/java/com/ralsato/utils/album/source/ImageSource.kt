/*
 * Puts file paths, content or asset URIs, byte arrays and in-memory bitmaps behind one interface
 * that offers a stream, a path and uri, an orientation and several ways to decode. Builder.create
 * chooses the implementation from the runtime type of its argument. Size-limited and rotating
 * decodes are handed to ImageUtils together with the source itself, so those helpers read back
 * through the source's own members. File and URI sources fall back on each other when a stream
 * cannot be opened, and a new stream is opened on every inputStream access.
 */
package com.ralsato.utils.album.source

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import com.ralsato.utils.BaseApp
import com.ralsato.utils.ImageUtils
import com.ralsato.utils.MediaUtils
import com.ralsato.utils.getImageContentUri

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Implementations differ in how much they honour: BitmapSource ignores options and limits, and
 * ArraySource reports orientation 0.
 */
interface ImageSource {
    /**
     * 获取文件路径
     */
    val path: String?

    /**
     * 获取文件uri
     */
    val uri: Uri?

    /**
     * 创建图源对应的文件InputStream
     */
    val inputStream: InputStream?

    /**
     * 根据options设置来创建图原对应的Bitmap
     */
    fun decode(options: BitmapFactory.Options?): Bitmap?

    /**
     * 获取图片方向
     */
    val orientation: Int

    /**
     * File, URI and array sources pass ImageUtils.maxSize and 2048 to decodeWithSizeLimit, while
     * decode(maxSize) passes the same value for both limits.
     */
    fun decode(): Bitmap

    /**
     * 图片按最大边[maxSize]限制来创建Bitmap
     */
    fun decode(maxSize: Int): Bitmap

    /**
     * 按[options]创建图片Bitmap并按图片方向旋转
     */
    fun decodeAndRotate(options: BitmapFactory.Options?): Bitmap?

    class Builder {
        companion object {
            /**
             * JvmStatic lets Java callers use ImageSource.Builder.create without going through the
             * companion instance.
             */
            @JvmStatic
            fun create(source: Any): ImageSource {
                // A String and a File both become a FileSource, and any type not matched below
                // ends in a RuntimeException.
                return when (source) {
                    is String -> {
                        FileSource(source)
                    }
                    is File -> {
                        FileSource(source.absolutePath)
                    }
                    is Uri -> {
                        UriSource(source)
                    }
                    is Bitmap -> {
                        BitmapSource(source)
                    }
                    is BitmapDrawable -> {
                        // The drawable's current bitmap is wrapped directly, with no decoding
                        // step.
                        val bitmap = source.bitmap
                        BitmapSource(bitmap)
                    }
                    is ImageParcelable -> {
                        val uri = source.uri
                        val colorId = source.color
                        val path = source.path
                        // The fields are tried in a fixed priority of uri, color, path and then
                        // resId. For example, a parcelable with both uri and path set yields a
                        // UriSource, and its path is ignored.
                        if (uri != null) {
                            UriSource(uri)
                        } else if (colorId != null) {
                            // A color becomes a 400x400 ARGB_8888 bitmap filled with that color,
                            // and create returns it at once.
                            return BitmapSource(
                                Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
                                    .also {
                                        it.eraseColor(colorId)
                                    }
                            )
                        } else if (path != null) {
                            FileSource(path)
                        } else {
                            // resId is decoded as a drawable resource. With every field
                            // null, this throws.
                            source.resId?.let { resId ->
                                return BitmapSource(
                                    BitmapFactory.decodeResource(BaseApp.getContext().resources, resId)
                                        ?: throw RuntimeException("ImageSource create error")
                                )
                            } ?: throw RuntimeException("ImageSource create error")
                        }
                    }
                    else -> {
                        throw RuntimeException("ImageSource create error")
                    }
                }
            }
        }
    }

    /**
     * 用file创建图原
     */
    class FileSource(override val path: String) : ImageSource {

        companion object {
            private const val TAG = "FileSource"
        }

        /**
         * Worked out again from the path on each access, so it can be null when the media store
         * does not know the file.
         */
        override val uri: Uri?
            get() = MediaUtils.getUriByFile(File(path))

        override val inputStream: InputStream?
            get() {
                return getFileInputStream()
            }

        override fun toString(): String {
            return path
        }

        override fun decode(options: BitmapFactory.Options?): Bitmap? {
            // use closes the stream once decoding ends. A null stream gives a null result without
            // calling the decoder.
            return inputStream?.use { BitmapFactory.decodeStream(it, null, options) }
        }

        override fun decode(): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, ImageUtils.maxSize, 2048)
        }

        override fun decode(maxSize: Int): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, maxSize, maxSize)
        }

        /**
         * Each read opens a new stream so that ImageUtils can read the orientation from the start
         * of the file.
         */
        override val orientation: Int
            get() = ImageUtils.getOrientation(inputStream)


        /**
         * ImageUtils receives this source and the options, so the rotated decode goes back through
         * this class's stream and decode members.
         */
        override fun decodeAndRotate(options: BitmapFactory.Options?): Bitmap {
            return ImageUtils.rotateResult(this, options)
        }

        /**
         * Tries the stream in three steps: the raw path first, then the media-store URI from
         * MediaUtils, then the content URI from getImageContentUri, and gives up with null.
         */
        private fun getFileInputStream(): InputStream? {
            //直接按路径读取失败时，改用媒体库对应的Uri读取
            try {
                return FileInputStream(path)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    val file = File(path)
                    // If getUriByFile returns null, the let block is skipped without an exception,
                    // so the getImageContentUri step is never reached and the method returns null.
                    MediaUtils.getUriByFile(file)?.let {
                        // A null stream is turned into an exception so that the catch below runs
                        // the last fallback.
                        return UriSource(it).inputStream
                            ?: throw NullPointerException("InputStream is Null")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    File(path).getImageContentUri(BaseApp.getContext())?.let {
                        return UriSource(it).inputStream
                    }
                }
                return null
            }
        }
    }

    /**
     * 用ByteArray创建图原
     */
    class ArraySource(private val data: ByteArray) : ImageSource {

        /**
         * A fixed label rather than a file path, so callers cannot open it as a file.
         */
        override val path: String
            get() = "ImageArray"

        override val uri: Uri?
            get() = null

        /**
         * Each access wraps the same array in a new stream that starts at offset 0.
         */
        override val inputStream: InputStream
            get() = ByteArrayInputStream(data)

        override fun decode(options: BitmapFactory.Options?): Bitmap {
            return BitmapFactory.decodeByteArray(data, 0, data.size, options)
        }

        override fun decode(): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, ImageUtils.maxSize, 2048)
        }

        override fun decode(maxSize: Int): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, maxSize, maxSize)
        }

        /**
         * Bytes are not checked for orientation metadata, so they are treated as upright.
         */
        override val orientation: Int
            get() = 0

        override fun decodeAndRotate(options: BitmapFactory.Options?): Bitmap? {
            return null
        }
    }

    /**
     * 用uri创建图源
     */
    class UriSource(override val uri: Uri) : ImageSource {

        companion object {
            private const val TAG = "UriSource"
        }

        override fun toString(): String {
            return uri.toString()
        }

        /**
         * Keeps the last path worked out, so the MediaUtils lookup is not repeated once it has a
         * value.
         */
        private var cachedPath: String? = null
        override val path: String
            get() {
                var path = cachedPath
                if (path == null) {
                    path = MediaUtils.getPathByUri4kitkat(BaseApp.getContext(), uri)
                    if (path != null) {
                        cachedPath = path
                    }
                }
                if (path == null) path = uri.toString().also { cachedPath = it }
                return path
            }

        override val inputStream: InputStream?
            get() {
                try {
                    return when {
                        // Asset URIs are opened through AssetManager using the text after the last
                        // "android_asset/". For example, ".../android_asset/img/a.png" opens
                        // "img/a.png".
                        this.uri.toString().contains("android_asset") -> {
                            val uriStr = this.uri.toString()
                            val split = uriStr.split("android_asset/").toTypedArray()
                            BaseApp.getContext().assets.open(split[split.size - 1])
                        }
                        else -> {
                            // Every other scheme goes to the ContentResolver, which may return
                            // null instead of throwing.
                            BaseApp.getContext().contentResolver.openInputStream(uri)
                        }
                    }
                } catch (e: Exception) {
                    // After a failure, only URIs containing "media/external" get a second try. All
                    // others fall through and return null.
                    e.printStackTrace()
                    //读取失败时，媒体库uri改用对应的文件路径读取
                    if (uri.toString().contains("media/external")) {
                        val realPath: String? = MediaUtils.getPathByUri4kitkatBelow(BaseApp.getContext(), uri)
                        return try {
                            // Uses the resolved file path first, then the uri's own path
                            // component, and returns null if both are null.
                            FileInputStream(realPath ?: uri.path ?: return null)
                        } catch (ex: Exception) {
                            null
                        }
                    }
                }
                return null
            }

        /**
         * Both the stream and the decode may yield null. An OutOfMemoryError during decoding also
         * leaves the result null.
         */
        override fun decode(options: BitmapFactory.Options?): Bitmap? {
            val inputStream = inputStream
            var bitmap: Bitmap? = null
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            } catch (oom: OutOfMemoryError) {
            } finally {
                try {
                    // The stream is closed in finally, so it is released even when decoding fails.
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return bitmap
        }

        override fun decode(): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, ImageUtils.maxSize, 2048)
        }

        override fun decode(maxSize: Int): Bitmap {
            return ImageUtils.decodeWithSizeLimit(this, maxSize, maxSize)
        }

        override val orientation: Int
            get() = ImageUtils.getOrientation(inputStream)


        /**
         * Like FileSource, rotation is done by ImageUtils reading back through this source.
         */
        override fun decodeAndRotate(options: BitmapFactory.Options?): Bitmap {
            return ImageUtils.rotateResult(this, options)
        }

        private fun getFileInputStream(): FileInputStream? {
            //只处理file://
            val scheme = uri.scheme
            return if (scheme == null || ContentResolver.SCHEME_FILE == scheme) {
                try {
                    val path = uri.path
                    FileInputStream(path)
                } catch (e: Exception) {
                    null
                }
            } else null
        }

    }

    /**
     * 用bitmap创建图源
     */
    class BitmapSource(private val image: Bitmap) : ImageSource {

        override val path: String?
            get() = null

        override val uri: Uri?
            get() = null

        override fun toString(): String {
            return "BitmapSource $image"
        }

        /**
         * Every decode variant returns the same wrapped bitmap, with no scaling, options or
         * rotation applied.
         */
        override fun decode(options: BitmapFactory.Options?): Bitmap? {
            return image
        }

        override fun decode(): Bitmap {
            return image
        }

        override fun decode(maxSize: Int): Bitmap {
            return image
        }

        override fun decodeAndRotate(options: BitmapFactory.Options?): Bitmap? {
            return image
        }

        /**
         * No stream exists for an in-memory bitmap, so stream-based readers get null here.
         */
        override val inputStream: InputStream?
            get() = null

        override val orientation: Int
            get() = 0
    }
}
