/*
 * Runs a Runnable asynchronously in GlobalScope on the Default dispatcher.
 */
package com.ralsato.utilcode.util

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CoroutinesUtils {

    @JvmStatic
    fun runOnDefaultThread(runnable: Runnable) {
        GlobalScope.launch {
            runnable.run()
        }
    }
}
