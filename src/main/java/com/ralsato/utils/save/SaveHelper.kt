/*
 * Runs save jobs on the IO dispatcher and reports their outcome on the main thread. saveTask calls
 * getSaveData and then saveProcess in the background, wraps the outcome in CoroutineResult, awaits
 * it and calls saveSuccess or saveError. BitmapSaveCallback maps its fields onto SaveUtils.save.
 * BeanSaveCallback takes those fields from a SaveInfoBean and gets its bitmap either directly or
 * through a GetCallBack. It optionally paints a background, writes to the album and reports
 * progress 20, 80, 85, 90 and 100 on the way.
 */
package com.ralsato.utils.save

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import com.ralsato.utils.CanvasUtils
import com.ralsato.utils.R
import com.ralsato.utils.event.LiveDataBusUtil
import com.ralsato.utils.share.ShareUtil

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object SaveHelper {
    /**
     * 保存图片的异步任务类
     */
    fun saveBitmapTask(saveCallback: BitmapSaveCallback) {
        saveTask(saveCallback)

    }

    /**
     * 任务类
     */
    private fun <T, E> saveTask(saveCallback: SaveCallback<T, E>) {
        // Launching on Main makes the callbacks after await run on the main thread; GlobalScope
        // ties the job to no lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            val saveDeferred = GlobalScope.async(Dispatchers.IO) {
                try {
                    val data = saveCallback.getSaveData()
                    // A null bitmap gives an empty result, which handle turns into saveError with
                    // a null throwable.
                    data?.let {
                        val saveResult = saveCallback.saveProcess(it)
                        CoroutineResult(result = saveResult)
                    } ?: run {
                        CoroutineResult(result = null)
                    }
                } catch (e: Exception) {
                    // Exceptions from either step, including IOException, end up here and reach
                    // saveError.
                    CoroutineResult(result = null, throwable = e)
                }
            }
            // await suspends the Main coroutine until the IO work finishes, without blocking the
            // thread.
            val result = saveDeferred.await()
            result.handle({
                saveCallback.saveSuccess(it)
            }, {
                saveCallback.saveError(it)
            })
        }
    }

    /**
     * Subclasses still supply getSaveData, onProgress, saveSuccess and saveError.
     */
    abstract class BitmapSaveCallback : SaveCallback<Bitmap, ShareUtil.SaveBean> {
        var fileName: String? = null
        var isSuffix: Boolean = false
        var isHighQuality: Boolean = false
        var isSavePng: Boolean = false
        var isSendBroadCast: Boolean = false
        var saveDir: File? = null
        /**
         * No constructor sets this, so it stays false unless it is assigned directly.
         */
        var isBitmapRecycle: Boolean = false

        constructor(
            saveDir: File?,
            fileName: String?,
            isSuffix: Boolean,
            isHighQuality: Boolean,
            isSavePng: Boolean,
            isSendBroadCast: Boolean
        ) {
            this.fileName = fileName
            this.isSuffix = isSuffix
            this.isHighQuality = isHighQuality
            this.isSavePng = isSavePng
            this.isSendBroadCast = isSendBroadCast
            this.saveDir = saveDir
        }

        /**
         * Same as the full constructor, with isSuffix fixed to true.
         */
        constructor(
            saveDir: File?,
            fileName: String?,
            isHighQuality: Boolean,
            isSavePng: Boolean,
            isSendBroadCast: Boolean
        ) {
            this.fileName = fileName
            this.isSuffix = true
            this.isHighQuality = isHighQuality
            this.isSavePng = isSavePng
            this.isSendBroadCast = isSendBroadCast
            this.saveDir = saveDir
        }

        /**
         * Leaves every field at its default, for subclasses that assign the fields afterward.
         */
        constructor()

        @Throws(IOException::class)
        override fun saveProcess(data: Bitmap): ShareUtil.SaveBean? {
            return SaveUtils.save(
                data, saveDir, fileName, isSuffix, isHighQuality, isSavePng, isSendBroadCast, isBitmapRecycle
            )
        }
    }

    abstract class GetBitmapCallBack : GetCallBack<Bitmap, Int> {
        var isHq: Boolean = false
    }

    /**
     * Saves a bitmap described by a SaveInfoBean and reports UI progress, toasts and loading state
     * through LiveDataBusUtil.
     */
    abstract class BeanSaveCallback : BitmapSaveCallback {

        var saveInfoBean: SaveInfoBean
        var isCutting: Boolean
        var callBack: GetCallBack<Bitmap, Int>? = null
        var srcBitmap: Bitmap? = null

        constructor(saveInfoBean: SaveInfoBean, srcBitmap: Bitmap?) : this(saveInfoBean) {
            this.srcBitmap = srcBitmap
        }

        /**
         * Every other constructor delegates here, so the bean's settings are always applied;
         * saveDir stays null.
         */
        constructor(saveInfoBean: SaveInfoBean) : super() {
            this.saveInfoBean = saveInfoBean
            fileName = this.saveInfoBean.saveName
            isSuffix = true

            isHighQuality = this.saveInfoBean.isHighResolution
            isSavePng = this.saveInfoBean.isPng
            isSendBroadCast = this.saveInfoBean.isSendBroadCast
            isCutting = this.saveInfoBean.isCutting
        }

        constructor(
            saveInfoBean: SaveInfoBean, callBack: GetCallBack<Bitmap, Int>?
        ) : this(saveInfoBean) {
            this.callBack = callBack
        }

        override fun getSaveData(): Bitmap? {
            onProgress(20)
            //获取srcBitmap
            val sb = if (srcBitmap == null) {
                callBack?.getValue(object : SetCallBack<Int> {
                    override fun setValue(data: Int) {
                        onProgress(data)
                    }
                })
            } else {
                srcBitmap
            }

            //加背景颜色
            sb?.let {
                //UI进度回调
                onProgress(80)
                // DST_OVER paints bgColor only beneath existing pixels, so transparent areas of a
                // JPEG-bound bitmap get a solid fill; a bgColor of 0 skips this. The bitmap is
                // changed in place, so it must be mutable.
                if (saveInfoBean.isJpg) {
                    if (saveInfoBean.bgColor != 0) {
                        val paint = Paint(
                            Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
                        )
                        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
                        // The canvas is borrowed from CanvasUtils and handed back after drawing.
                        val canvas = CanvasUtils.getCanvas()
                        canvas.setBitmap(it)
                        canvas.drawColor(saveInfoBean.bgColor, PorterDuff.Mode.DST_OVER)
                        CanvasUtils.putCanvas(canvas)
                    }
                }
                //UI进度回调
                onProgress(85)
                return it
            }
            return null
        }

        @Throws(IOException::class)
        override fun saveProcess(data: Bitmap): ShareUtil.SaveBean? {
            onProgress(90)
            // Without isSaveAlbum nothing is written, and the null result makes saveTask call
            // saveError.
            return if (saveInfoBean.isSaveAlbum) {
                SaveUtils.saveToAlbum(
                    data, fileName, isSuffix, isHighQuality, isSavePng, isBitmapRecycle
                )
            } else {
                null
            }
        }

        override fun saveSuccess(e: ShareUtil.SaveBean?) {
            onProgress(100)
            e?.let {
                if (saveInfoBean.isSaveAlbum) {
                }
                // Both branches hide the loading indicator, and a srcBitmap passed in is recycled
                // afterward, so the caller must not use it again.
                LiveDataBusUtil.hideLoad()
            } ?: run {
                LiveDataBusUtil.toast(R.string.label_save_error)
                LiveDataBusUtil.hideLoad()
            }
            srcBitmap?.recycle()
        }

        override fun saveError(throwable: Throwable?) {
            LiveDataBusUtil.toast(R.string.label_save_error)
            LiveDataBusUtil.hideLoad()
            srcBitmap?.recycle()
        }

    }

    interface SetCallBack<T> {
        fun setValue(data: T)
    }


    /**
     * getValue may report intermediate values through the SetCallBack it receives before returning
     * its result.
     */
    interface GetCallBack<T, E> {
        fun getValue(callBack: SetCallBack<E>?): T?
    }
}
