/*
 * Shows toasts through a utility library, picking a long toast only when duration equals
 * Toast.LENGTH_LONG; any other value, including custom numbers, shows a short one.
 */
package com.ralsato.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    @JvmStatic
    fun showToast(context: Context?, msg: String?, duration: Int) {
        if (duration == Toast.LENGTH_LONG) {
            com.blankj.utilcode.util.ToastUtils.showLong(msg)
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(msg)
        }
    }

    @JvmStatic
    fun showToast(context: Context?, res: Int, duration: Int) {
        if (duration == Toast.LENGTH_LONG) {
            com.blankj.utilcode.util.ToastUtils.showLong(res)
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(res)
        }
    }
}
