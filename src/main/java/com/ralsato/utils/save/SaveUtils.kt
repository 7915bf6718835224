/*
 * Writes bitmaps to storage as PNG or JPEG and reports where each one landed as a SaveBean holding
 * a Uri or a File. The directory-based save writes straight to a file and falls back to the album
 * save only when the file cannot be opened. The album save writes a plain file under DCIM below
 * Android 10 (Q) and a MediaStore entry from Q on. The two callback-based overloads show a loading
 * message, wrap the caller's lambda in a BeanSaveCallback whose progress updates that message, and
 * hand the work to SaveHelper.saveBitmapTask.
 */
package com.ralsato.utils.save

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.ralsato.utils.BaseApp
import com.ralsato.utils.R
import com.ralsato.utils.event.LiveDataBusUtil
import com.ralsato.utils.save.SaveHelper.BeanSaveCallback
import com.ralsato.utils.save.SaveHelper.BitmapSaveCallback
import com.ralsato.utils.save.SaveHelper.GetCallBack
import com.ralsato.utils.share.ShareUtil
import com.ralsato.utils.share.ShareUtil.SaveBean
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object SaveUtils {
    /**
     * Folder name under DCIM, used by the album save only below Q.
     */
    private const val ALBUM_RELATIVE_PATH = "InstaHairStyleSalon"

    //仅作为10以下保存路径
    @JvmStatic
    val albumDir: File
        get() = File(ShareUtil.DCIM, ALBUM_RELATIVE_PATH)

    /**
     * 保存到指定目录，无法写入时改为保存到相册
     */
    @JvmStatic
    @Throws(IOException::class)
    fun save(
        srcBitmap: Bitmap?, dir: File?, fileName: String?, isSuffix: Boolean,
        highQuality: Boolean, isSavePng: Boolean, isSendBroadCast: Boolean, isRecycle: Boolean
    ): SaveBean? {
        if (srcBitmap == null) return null
        if (dir == null) return null
        // A directory that cannot be created yields null here without trying the album save.
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        val fileNameNonNull: String = fileName ?: System.currentTimeMillis().toString()
        // For example, name "a" with isSuffix true and isSavePng false gives "a.jpg"; with
        // isSuffix false it stays "a" whatever the format.
        val path: File = if (isSuffix) {
            File(dir, fileNameNonNull + if (isSavePng) ".png" else ".jpg")
        } else {
            File(dir, fileNameNonNull)
        }
        val fos: FileOutputStream
        try {
            // The FileOutputStream constructor signals an unopenable path with
            // FileNotFoundException, an IOException, so it lands in this catch. The original
            // fileName is passed on, so a null name gets its own timestamp there.
            fos = FileOutputStream(path)
        } catch (e: IOException) {
            //保存失败
            //保存至相册
            return saveToAlbum(srcBitmap, fileName, isSuffix, highQuality, isSavePng, isRecycle)
        }

        // Save the new bitmap
        val format =
            if (isSavePng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        // Quality 100 or 50 only affects JPEG; Android's PNG encoder is lossless and ignores the
        // quality value.
        val isCompress = if (highQuality) {
            srcBitmap.compress(format, 100, fos)
        } else {
            srcBitmap.compress(format, 50, fos)
        }
        // The stream is closed before the media scan so the scanner sees the finished file.
        fos.close()
        if (isRecycle) {
            srcBitmap.recycle()
        }
        if (isSendBroadCast) {
            MediaScannerConnection.scanFile(
                BaseApp.getContext(),
                arrayOf(path.absolutePath),
                null,
                null
            )
        }
        // Only the File is set because this path never goes through MediaStore.
        return if (isCompress) SaveBean(null, path) else null
    }

    @Throws(IOException::class)
    fun saveToAlbum(
        srcBitmap: Bitmap?,
        fileName: String?,
        isSuffix: Boolean,
        highQuality: Boolean,
        isSavePng: Boolean,
        isRecycle: Boolean
    ): SaveBean? {
        if (srcBitmap == null) return null
        val fileNameNonNull = fileName ?: System.currentTimeMillis().toString()
        val path: File?
        val outputStream: OutputStream?
        val uri: Uri?
        val context = BaseApp.getContext()
        // Below Q the image goes into albumDir as an ordinary file; from Q on it is inserted
        // through MediaStore and path stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val imagesDir = albumDir
            if (!imagesDir.exists() && !imagesDir.mkdirs()) {
                return null
            }
            uri = null
            path = if (isSuffix) {
                File(imagesDir, fileNameNonNull + if (isSavePng) ".png" else ".jpg")
            } else {
                File(imagesDir, fileNameNonNull)
            }
            // An IOException from opening this file propagates to the caller, as declared by
            // @Throws.
            outputStream = FileOutputStream(path)
        } else {
            val contentValues = ContentValues()
            path = null

            val mime: String = if (isSavePng) "image/png" else "image/jpeg"
            // The display name carries no extension and isSuffix is ignored on this branch; the
            // MIME type tells MediaStore the format.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileNameNonNull)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mime)
            val contentResolver = context.contentResolver
            // insert returns null when the row cannot be created, which ends the save with null.
            uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            if (uri == null) {
                return null
            }
            //通过内容解析器，获取到该图片的输出流以及在相册中的地址
            outputStream = contentResolver.openOutputStream(uri)
            if (outputStream == null) {
                return null
            }
        }
        //保存图片到输出流，图片将保存在系统相册目录下
        // Save the new bitmap
        val format =
            if (isSavePng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val isCompress = if (highQuality) {
            srcBitmap.compress(format, 100, outputStream)
        } else {
            srcBitmap.compress(format, 50, outputStream)
        }
        outputStream.close()
        if (isRecycle) {
            srcBitmap.recycle()
        }
        // Only the plain-file branch needs a media scan, because the MediaStore insert already
        // registers the image.
        if (path != null) {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(path.absolutePath),
                null,
                null
            )
        }
        // Below Q this returns SaveBean(null, file); from Q on it returns SaveBean(uri, null). A
        // false compress result gives null in both cases.
        return if (isCompress) SaveBean(uri, path) else null
    }

    /**
     * Saves an already available bitmap asynchronously; a null bitmap returns without showing the
     * loader or calling back.
     */
    fun save(
        saveBitmap: Bitmap?,
        bean: SaveInfoBean,
        callback: ((CoroutineResult<SaveBean>) -> Unit)
    ) {
        if (saveBitmap == null) return
        //开始保存
        LiveDataBusUtil.showLoad(R.string.label_saving)
        val bitmapSaveCallback: BitmapSaveCallback = object : BeanSaveCallback(
            bean, saveBitmap
        ) {
            // The base callback's handling runs first, then the result is wrapped in
            // CoroutineResult for the caller.
            override fun saveSuccess(e: SaveBean?) {
                super.saveSuccess(e)
                callback.invoke(CoroutineResult(e))
            }

            override fun saveError(throwable: Throwable?) {
                super.saveError(throwable)
                callback.invoke(CoroutineResult(throwable = throwable))
            }

            // Loaded once, on the first progress update.
            private val progressSty: String by lazy {
                BaseApp.getContext().resources.getString(R.string.label_saving_progress)
            }

            override fun onProgress(progress: Int) {
                // For example, progress 42 becomes "42%", which is inserted into the progress
                // format string and shown in the loader.
                val progressStr = progress.toString() + "%"
                val content = String.format(progressSty, progressStr)
                LiveDataBusUtil.showLoad(content)
            }
        }
        SaveHelper.saveBitmapTask(bitmapSaveCallback)
    }

    /**
     * Same flow as the bitmap overload, but the bitmap is obtained through resultCallback; a null
     * resultCallback returns without any callback.
     */
    fun save(
        resultCallback: GetCallBack<Bitmap, Int>?,
        bean: SaveInfoBean,
        callback: ((CoroutineResult<SaveBean>) -> Unit)
    ) {
        if (resultCallback == null) return
        //开始保存
        LiveDataBusUtil.showLoad(R.string.label_saving)
        val bitmapSaveCallback: BitmapSaveCallback = object : BeanSaveCallback(
            bean, resultCallback
        ) {
            override fun saveSuccess(e: SaveBean?) {
                super.saveSuccess(e)
                callback.invoke(CoroutineResult(e))
            }

            override fun saveError(throwable: Throwable?) {
                super.saveError(throwable)
                callback.invoke(CoroutineResult(throwable = throwable))
            }

            private val progressSty: String by lazy {
                BaseApp.getContext().resources.getString(R.string.label_saving_progress)
            }

            override fun onProgress(progress: Int) {
                val progressStr = progress.toString() + "%"
                val content = String.format(progressSty, progressStr)
                LiveDataBusUtil.showLoad(content)
            }
        }
        SaveHelper.saveBitmapTask(bitmapSaveCallback)
    }
}
