/*
 * Writes log output through Android's Log.println inside a box of separator lines. The output
 * shows the calling file name, the thread name, a configurable number of caller stack frames, and
 * each argument on its own numbered line. Every public method passes to log, which checks the
 * shared lazy Config first; the untagged variants use the fixed TAG. Frame positions are counted
 * from a Throwable created inside log, so the call depth between a caller and log matters.
 */
package com.peldeto.hairsalonstyles.utils

import android.graphics.Bitmap
import android.util.Log
import androidx.annotation.IntDef

object LogUtils {

    private const val TAG = "LogUtils"

    /**
     * A single shared Config; changing its fields affects every later log call.
     */
    val config: Config by lazy {
        Config()
    }

    fun vTag(tag: String, vararg contents: Any?) {
        log(TYPE.V, tag, *contents)
    }

    fun dTag(tag: String, vararg contents: Any?) {
        log(TYPE.D, tag, *contents)
    }

    fun iTag(tag: String, vararg contents: Any?) {
        log(TYPE.I, tag, *contents)
    }

    fun wTag(tag: String, vararg contents: Any?) {
        log(TYPE.W, tag, *contents)
    }

    fun eTag(tag: String, vararg contents: Any?) {
        log(TYPE.E, tag, *contents)
    }

    fun aTag(tag: String, vararg contents: Any?) {
        log(TYPE.A, tag, *contents)
    }

    /**
     * The untagged variants log under TAG, so a leading string argument is printed as content item
     * [0], not as a tag.
     */
    fun v(vararg contents: Any?) {
        log(TYPE.V, TAG, *contents)
    }

    fun d(vararg contents: Any?) {
        log(TYPE.D, TAG, *contents)
    }

    fun i(vararg contents: Any?) {
        log(TYPE.I, TAG, *contents)
    }

    fun w(vararg contents: Any?) {
        log(TYPE.W, TAG, *contents)
    }

    fun e(vararg contents: Any?) {
        log(TYPE.E, TAG, *contents)
    }

    fun a(vararg contents: Any?) {
        log(TYPE.A, TAG, *contents)
    }

    private fun log(@TYPE type: Int, tag: String, vararg contents: Any?) {
        // When logging is switched off, this returns before building the stack trace or formatting
        // arguments.
        if (!config.logSwitch) {
            return
        }
        val stackTrace = Throwable().stackTrace
        // Frame 0 is log itself and frame 1 is the public wrapper, so frame 2 is the caller.
        // stackOffset skips further frames for code that wraps LogUtils.
        val enableStack = config.stackOffset + 2
        val threadName = Thread.currentThread().name
        val content = contentToString(*contents)
        val fileName = getFileName(stackTrace[enableStack])
        Log.println(
            type,
            tag,
            "FileName: $fileName , ThreadName: $threadName\n=====================================================================================\n" +
                    getStackTraceInfo(stackTrace, enableStack) +
                    "||===================================================================================\n" +
                    content +
                    "=====================================================================================\n"
        )
    }

    /**
     * A stackDeep of 0 or less prints no frames, and 1 prints the caller's frame. Larger values
     * print up to that many frames starting at the caller, stopping at the end of the trace.
     */
    private fun getStackTraceInfo(stackTrace: Array<StackTraceElement>, enableStack: Int): String {
        if (config.stackDeep <= 0) {
            return ""
        } else if (config.stackDeep == 1) {
            return "|| at ${stackTrace[enableStack]}\n"
        } else {
            return buildString {
                for (i in enableStack until stackTrace.size.coerceAtMost(enableStack + config.stackDeep)) {
                    append("||")
                    append(" at ")
                    append(stackTrace[i])
                    append("\n")
                }
            }
        }
    }

    /**
     * Numbers each argument from 0 inside the box; for example, ("a", null) becomes "|| [0] a" and
     * "|| [1] null".
     */
    private fun contentToString(vararg contents: Any?): String {
        if (contents.isEmpty()) {
            return ""
        }
        return buildString {
            for ((i, item) in contents.withIndex()) {
                append("||")
                append(" [")
                append(i)
                append("] ")
                append(format(item))
                append("\n")
            }
        }
    }

    /**
     * Throwables become full stack traces, Bitmaps show their size and state, and arrays show
     * their elements. Single-line results return early from the also block. In multi-line results,
     * every line after the first gets a prefix so it stays inside the box.
     */
    private fun format(any: Any?): String {
        return when (any) {
            null -> "null"
            is String -> any
            is Throwable -> Log.getStackTraceString(any)
            is Bitmap -> "$any{ width = ${any.width} , height = ${any.height} , isRecycled = ${any.isRecycled} , isMutable = ${any.isMutable} }"
            is Array<*> -> any.contentToString()
            is LongArray -> any.contentToString()
            is IntArray -> any.contentToString()
            is ShortArray -> any.contentToString()
            is ByteArray -> any.contentToString()
            is CharArray -> any.contentToString()
            is BooleanArray -> any.contentToString()
            is DoubleArray -> any.contentToString()
            is FloatArray -> any.contentToString()
            else -> any.toString()
        }.also {
            if (!it.contains("\n")) {
                return it
            }
        }.run {
            buildString {
                val iterator = split("\n").iterator()
                append(iterator.next())
                while (iterator.hasNext()) {
                    append("\n")
                    append("||")
                    append("     ")
                    append(iterator.next())
                }
            }
        }
    }

    /**
     * Prefers the file name recorded in the frame, else the last dotted part of the class name.
     * Text from the first '$' on is dropped, and ".java" is appended to the result.
     */
    private fun getFileName(targetElement: StackTraceElement): String {
        return targetElement.fileName ?: targetElement.className.let { className ->
            className.split(".")
                .takeIf { it.isNotEmpty() }
                ?.let { it[it.size - 1] }
                ?: className
        }.let { name ->
            if (name.contains('$')) {
                name.substring(0, name.indexOf('$'))
            } else {
                name
            }
        }.plus(".java")
    }

    /**
     * By default logging is on, there is no extra frame offset, and one frame is printed.
     */
    class Config {
        var logSwitch: Boolean = true
        var stackOffset: Int = 0
        var stackDeep: Int = 1
    }

    /**
     * Limits type to android.util.Log priorities, which log passes straight to Log.println. SOURCE
     * retention means lint checks it only at compile time.
     */
    @IntDef(
        TYPE.V,
        TYPE.D,
        TYPE.I,
        TYPE.W,
        TYPE.E,
        TYPE.A
    )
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

}
