/*
 * Runs Runnables as coroutines in GlobalScope on the main, IO or default dispatcher, some after a
 * delay, returning the Job so callers can cancel it.
 */
package com.ralsato.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 线程帮助类
 */
object ThreadUtils {

    @JvmStatic
    fun runOnUIThread(runnable: Runnable): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            runnable.run()
        }
    }

    @JvmStatic
    fun runOnUIThread(timeMillis: Long, runnable: Runnable): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            // delay suspends instead of blocking the main thread; cancelling the Job during the
            // wait skips the runnable.
            delay(timeMillis)
            runnable.run()
        }
    }

    @JvmStatic
    fun runOnIOThread(runnable: Runnable): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            runnable.run()
        }
    }

    @JvmStatic
    fun runOnDefaultThread(runnable: Runnable): Job {
        // launch with no dispatcher in GlobalScope runs on Dispatchers.Default.
        return GlobalScope.launch {
            runnable.run()
        }
    }

    @JvmStatic
    fun runOnDefaultThread(timeMillis: Long, runnable: Runnable): Job {
        return GlobalScope.launch{
            delay(timeMillis)
            runnable.run()
        }
    }
}
