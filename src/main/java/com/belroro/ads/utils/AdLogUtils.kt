/*
 * Builds boxed logcat messages that show where each log call came from. Every public function,
 * whether it takes a tag or uses the fixed default, funnels into log. log checks the shared config
 * switch and takes a stack trace to find the calling frame. It then assembles a header with the
 * file and thread name, optional stack lines and numbered argument lines, and writes them with
 * Log.println. The lazily created Config is shared and read on every call, so changes apply to the
 * next message.
 */
package com.belroro.ads.utils

import android.graphics.Bitmap
import android.util.Log
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Show logcat
 * 显示日志位置
 */
object AdLogUtils {
    /**
     * Set log config
     * 设置日志配置
     */
    @JvmStatic
    val config: Config by lazy { Config() }

    /*********************
     * Log functions
     */

    @JvmStatic
    fun vTag(tag: String, vararg contents: Any) {
        log(TYPE.V, tag, *contents)
    }

    @JvmStatic
    fun dTag(tag: String, vararg contents: Any) {
        log(TYPE.D, tag, *contents)
    }

    @JvmStatic
    fun iTag(tag: String, vararg contents: Any) {
        log(TYPE.I, tag, *contents)
    }

    @JvmStatic
    fun wTag(tag: String, vararg contents: Any) {
        log(TYPE.W, tag, *contents)
    }

    @JvmStatic
    fun eTag(tag: String, vararg contents: Any) {
        log(TYPE.E, tag, *contents)
    }

    @JvmStatic
    fun aTag(tag: String, vararg contents: Any) {
        log(TYPE.A, tag, *contents)
    }

    /**
     * Untagged variants log under the fixed TAG below.
     */
    @JvmStatic
    fun v(vararg contents: Any) {
        log(TYPE.V, TAG, *contents)
    }

    @JvmStatic
    fun d(vararg contents: Any) {
        log(TYPE.D, TAG, *contents)
    }

    @JvmStatic
    fun i(vararg contents: Any) {
        log(TYPE.I, TAG, *contents)
    }

    @JvmStatic
    fun w(vararg contents: Any) {
        log(TYPE.W, TAG, *contents)
    }

    @JvmStatic
    fun e(vararg contents: Any) {
        log(TYPE.E, TAG, *contents)
    }

    @JvmStatic
    fun a(vararg contents: Any) {
        log(TYPE.A, TAG, *contents)
    }

    private const val TAG = "LogUtils"

    private fun log(type: Int, tag: String, vararg contents: Any) {
        if (!config.logSwitch) return
        // The trace is taken inside log, so frame 0 is log and frame 1 the public wrapper; index 2
        // is the wrapper's caller. stackOffset skips further frames for code that wraps this
        // utility, but it must keep the index inside the trace, since st is indexed directly.
        val st = Throwable().stackTrace
        val stackIndex = config.stackOffset + 2
        val threadName = Thread.currentThread().name
        val content = contentToString(*contents)

        val targetElement = st[stackIndex]
        val fileName = getFileName(targetElement)

        Log.println(
            type,
            tag,
            "FileName: $fileName , ThreadName: $threadName\n" +
                    "=====================================================================================\n" +
                    getStackTraceInfo(st, stackIndex) +
                    "||===================================================================================\n" +
                    content +
                    "=====================================================================================\n"
        )
    }

    /**
     * Example: with stackIndex 2, stackDeep 3 and a 10-frame trace, frames 2, 3 and 4 are printed;
     * with a 4-frame trace the loop stops after frames 2 and 3.
     */
    private fun getStackTraceInfo(st: Array<StackTraceElement>, stackIndex: Int): String {
        return when {
            config.stackDeep <= 0 -> ""
            config.stackDeep == 1 -> "|| at ${st[stackIndex]}\n"
            else -> {
                val stringBuilder = StringBuilder()
                val fn = config.stackDeep + stackIndex
                var tempIndex = stackIndex
                val available = st.size.coerceAtMost(fn)
                while (tempIndex < available) {
                    stringBuilder.append("|| at ").append(st[tempIndex++]).append("\n")
                }
                stringBuilder.toString()
            }
        }
    }

    private fun contentToString(vararg contents: Any): String {
        // With no arguments the content block is empty, so the two separator lines appear back to
        // back.
        if (contents.isEmpty()) return ""
        val stringBuilder = StringBuilder()
        var i = 0
        for (obj in contents) {
            // Each argument is numbered from zero, e.g. the second starts with "|| [1] ".
            stringBuilder.append("|| [").append(i++).append("] ").append(format(obj)).append("\n")
        }
        return stringBuilder.toString()
    }

    private fun format(obj: Any?) = when {
        obj == null -> "null"
        obj is String -> obj
        obj is Throwable -> Log.getStackTraceString(obj)
        obj is Bitmap -> obj.toString() + "{ width = " + obj.width + " , height = " + obj.height + " , isRecycled = " + obj.isRecycled + " , isMutable = " + obj.isMutable + " }"
        // Arrays are printed element by element, since their own toString shows only type and
        // identity.
        obj is Array<*> -> obj.contentToString()
        obj is LongArray -> obj.contentToString()
        obj is IntArray -> obj.contentToString()
        obj is ShortArray -> obj.contentToString()
        obj is ByteArray -> obj.contentToString()
        obj is CharArray -> obj.contentToString()
        obj is BooleanArray -> obj.contentToString()
        obj is DoubleArray -> obj.contentToString()
        obj is FloatArray -> obj.contentToString()
        else -> obj.toString()
    }.run {
        // Continuation lines get the "||     " prefix so they stay inside the box; for example,
        // "a\nb" becomes "a", a line break, then "||     b".
        if (!this.contains('\n')) this//Single line
        else {
            //Multiple lines
            val stringBuilder = StringBuilder()
            val iterator = this.split("\n").iterator()
            stringBuilder.append(iterator.next())
            while (iterator.hasNext()) {
                stringBuilder.append("\n").append("||     ").append(iterator.next())
            }
            stringBuilder.toString()
        }
    }

    /**
     * A frame's own file name is used as given; only when it is missing is a name built from the
     * class name with ".java" appended.
     */
    private fun getFileName(targetElement: StackTraceElement) =
        targetElement.fileName ?: targetElement.className.let {
            //Get outer class name(file name)
            val simpleNames = it.split(".")
            val simpleName = if (simpleNames.isNotEmpty()) simpleNames[simpleNames.size - 1] else it
            // Cuts at the first '$' so nested and generated classes map to their outer class; for
            // example, "com.app.Foo$Bar$1" gives "Foo.java".
            val indexOfSymbol = simpleName.indexOf('$')
            if (indexOfSymbol == -1) simpleName else simpleName.substring(0, indexOfSymbol)
        }.let {
            //add ".java" suffix
            "$it.java"
        }


    /**
     * Source-only holder for the Log priority constants that log passes straight to Log.println.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE {
        companion object {
            const val V = Log.VERBOSE
            const val D = Log.DEBUG
            const val I = Log.INFO
            const val W = Log.WARN
            const val E = Log.ERROR
            const val A = Log.ASSERT
        }
    }

    /**
     * logSwitch stops all output; stackOffset shifts the chosen frame; stackDeep sets how many
     * frames are listed, and zero or less lists none.
     */
    class Config {
        /**
         * log switch
         * 日志总开关
         * default is true
         */
        var logSwitch = true

        /**
         * Increase the priority of the stack level
         * 提升堆栈层级的显示位置, 用来增加调用显示层级
         */
        var stackOffset = 0

        /**
         * The maximum depth of the display stack
         * 堆栈显示的最大深度
         * This value is greater than 1, the content information is displayed (the maximum of the number of actual calling stacks)
         * 此值大于1, 显示内容信息(实际调用堆栈的数量最大值)
         */
        var stackDeep = 1
    }
}
