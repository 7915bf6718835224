/*
 * Process-wide crash handler kept as a singleton. init saves the context, remembers the previous
 * default handler, installs itself and routes selected RxJava errors back into it. On an uncaught
 * exception it shows a toast from a helper thread and gathers the app version and Build fields. It
 * then writes the stack trace to a daily log file under the cache directory, posts the message to
 * APP_ERROR and kills the process.
 */
package com.ralsato.utils.crash

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.ralsato.utils.AppConfig
import com.ralsato.utils.BaseApp
import com.ralsato.utils.event.LiveDataBusUtil
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.system.exitProcess

/**
 * 捕获未可知异常并记录日志文件
 */
open class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    /**
     * Previous default handler captured by init.
     */
    var mDefaultHandler: Thread.UncaughtExceptionHandler? = null
    var mContext: Context? = null
    /**
     * Key/value pairs filled by collectDeviceInfo and written one per line into each report;
     * entries persist and are overwritten on later crashes.
     */
    private val infos = HashMap<String, String>()
    /**
     * Day-resolution format used for both the report header and the log file name, so all crashes
     * on one day go into the same file.
     */
    private val formatter: DateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Must run before a crash for reports to include version info; collectDeviceInfo skips a null
     * context, while the file path falls back to BaseApp.getContext().
     */
    fun init(context: Context?) {
        mContext = context
        mDefaultHandler =
            Thread.getDefaultUncaughtExceptionHandler() //系统默认的UncaughtException处理类
        Thread.setDefaultUncaughtExceptionHandler(this) //设置该CrashHandler为程序的默认处理器
        // Installs the RxJava handlers after this object is the default handler, so errors they
        // forward reach it.
        setRxJavaErrorHandler()
    }

    override fun uncaughtException(
        thread: Thread?,
        ex: Throwable?
    ) {
        // For a non-null throwable handleException always returns true, so the process ends after
        // its 3 s wait plus this one, about 6 s after the crash.
        if (handleException(ex) || mDefaultHandler == null) {
            SystemClock.sleep(3000)
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }

    open fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        try {
            // Toast needs a Looper on the calling thread, and the crashing thread may be a main
            // thread that no longer processes messages. A fresh thread therefore prepares its own
            // Looper and loops to keep the toast alive until the process is killed.
            object : Thread() {
                override fun run() {
                    Looper.prepare()
                    // AppConfig.isShowChinese selects the Chinese or the English message.
                    if (AppConfig.isShowChinese) {
                        Toast.makeText(
                            mContext,
                            "很抱歉,程序出现异常.", Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            mContext,
                            "Sorry, the program is abnormal.", Toast.LENGTH_LONG
                        ).show()

                    }
                    Looper.loop()
                }
            }.start()
            collectDeviceInfo(mContext)
            LogUtils.e(ex.toString())
            saveCrashInfoFile(ex)
            // Lets observers of APP_ERROR react to the crash; the posted message may be null.
            LiveDataBusUtil.APP_ERROR.post(ex.message)
            // Gives the toast time on screen before uncaughtException kills the process.
            SystemClock.sleep(3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure while reporting is printed and swallowed, and the crash still counts as
        // handled.
        return true
    }

    private fun collectDeviceInfo(ctx: Context?) {
        if (ctx == null) return

        try {
            val pm = ctx.packageManager
            val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                // Stores the literal text null when versionName is missing.
                val versionName = if (pi.versionName == null) "null" else pi.versionName!!
                val versionCode = pi.versionCode.toString() + ""
                infos["versionName"] = versionName
                infos["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "an error occured when collect package info", e)
        }

        // Reads each field declared on Build with a null receiver, which works for static fields;
        // isAccessible also opens private ones, and a field that throws is logged and skipped.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                infos[field.name] = field[null].toString() + ""
            } catch (e: Exception) {
                Log.e(TAG, "an error occured when collect crash info", e)
            }
        }
    }

    open fun saveCrashInfoFile(ex: Throwable): String? {
        val sb = StringBuffer()
        try {
            // The report starts with the day's date, followed by one key=value line per collected
            // entry.
            val time = formatter.format(Date())
            sb.append(time.trimIndent())
            for ((key, value) in infos) {
                sb.append(
                    """$key=$value
"""
                )
            }

            // Prints the throwable's trace, then walks the cause chain and prints each cause into
            // the same buffer.
            val writer: Writer = StringWriter()
            val printWriter = PrintWriter(writer)
            ex.printStackTrace(printWriter)
            var cause = ex.cause
            while (cause != null) {
                cause.printStackTrace(printWriter)
                cause = cause.cause
            }
            printWriter.flush()
            printWriter.close()
            val result = writer.toString()
            sb.append(result)
            LogUtils.e(result)
            // Returns the log file name on success; on failure it appends a note, tries the write
            // once more and returns null.
            return writeFile(sb.toString())
        } catch (e: Exception) {
            Log.e(TAG, "an error occured while writing file...", e)
            sb.append("an error occured while writing file...\r\n")
            writeFile(sb.toString())
        }
        return null
    }

    open fun writeFile(sb: String): String {
        // The file is opened in append mode, so a second crash on the same day adds to the
        // existing crash log instead of replacing it; only the bare file name is returned, not its
        // directory.
        val fileName = "crash-" + formatter.format(Date()) + ".log"
        val path = errorSavePath
        val dir = File(path)
        if (!dir.exists()) {
            // Creates the MyCrash folder and any missing parents on first use.
            dir.mkdirs()
        }
        FileOutputStream(File(dir, fileName), true).use { fos ->
            fos.write(sb.toByteArray())
            fos.flush()
        }
        return fileName
    }

    private val errorSavePath: String
        private get() {
            return diskCacheDir.absolutePath
        }

    private val diskCacheDir: File
        private get() {
            // Falls back to the application context when init was given null.
            return getDiskCacheDir(mContext ?: BaseApp.getContext())
        }

    private fun getDiskCacheDir(context: Context): File {
        val cachePath = getCacheDir(context)
        return File(cachePath, "MyCrash")
    }

    /**
     * Prefers the app's external cache when external storage is mounted or built in, and the
     * internal cache otherwise; if the lookup throws, either branch falls back to the internal
     * cache.
     */
    private fun getCacheDir(context: Context): File? {
        var cachePath: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()
        ) {
            try {
                cachePath = context.externalCacheDir
            } catch (e: Exception) {
                e.printStackTrace()
                cachePath = context.cacheDir
            }
        } else {
            try {
                cachePath = context.getCacheDir()
            } catch (e: Exception) {
                e.printStackTrace()
                cachePath = context.cacheDir
            }
        }
        return cachePath
    }

    //RxJava 全局异常捕获
    private fun setRxJavaErrorHandler() {
        // RxJava passes to this handler errors that it cannot deliver to a subscriber.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(object :
            io.reactivex.rxjava3.functions.Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                // UndeliverableException wraps the real error, so only its cause is logged.
                if (throwable is UndeliverableException) {
                    Log.d(TAG, "UndeliverableException=" + (throwable.cause))
                } else if (throwable is IOException) {
                    // Fine
                } else if (throwable is InterruptedException) {
                    // Fine
                } else if (throwable is NullPointerException ||
                    throwable is IllegalArgumentException
                ) {
                    // NullPointerException and IllegalArgumentException are forwarded to the
                    // current thread's handler. For a thread without its own handler, this
                    // normally reaches this CrashHandler through the default handler and ends the
                    // process.
                    Thread.currentThread().uncaughtExceptionHandler
                        ?.uncaughtException(
                            Thread.currentThread(),
                            throwable
                        )
                } else if (throwable is IllegalStateException) {
                    // that's a bug in RxJava or in a custom operator
                    Thread.currentThread().uncaughtExceptionHandler
                        ?.uncaughtException(
                            Thread.currentThread(),
                            throwable
                        )
                } else {
                    // Any other type is only logged at debug level, and the app keeps running.
                    Log.d(TAG, "unknown exception=$throwable")
                }
            }
        })
        //老版本的RxJava
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(object :
            io.reactivex.functions.Consumer<Throwable> {
            // Applies the same filtering to RxJava 2 but has no UndeliverableException branch, so
            // those wrapped errors fall through to the final log-only branch.
            override fun accept(throwable: Throwable?) {
                if (throwable is IOException) {
                    // Fine
                } else if (throwable is InterruptedException) {
                    // Fine
                } else if (throwable is NullPointerException ||
                    throwable is IllegalArgumentException) {
                    Thread.currentThread().uncaughtExceptionHandler
                        ?.uncaughtException(
                        Thread.currentThread(),
                        throwable
                    )
                } else if (throwable is IllegalStateException) {
                    // that's a bug in RxJava or in a custom operator
                    Thread.currentThread().uncaughtExceptionHandler
                        ?.uncaughtException(
                        Thread.currentThread(),
                        throwable
                    )
                } else {
                    Log.d(TAG, "unknown exception=$throwable")
                }
            }
        })
    }

    companion object {
        const val TAG = "MyCrash"

        /**
         * Created eagerly when the companion loads; the private constructor makes getInstance the
         * only way to obtain it.
         */
        private val instance = CrashHandler()

        @JvmStatic
        fun getInstance(): CrashHandler {
            return instance
        }
    }
}
