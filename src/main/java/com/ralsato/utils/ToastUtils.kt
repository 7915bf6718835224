package com.ralsato.utils

import android.content.Context

object ToastUtils {

    @JvmStatic
    fun showToast(context: Context?, msg: String?, duration: Int) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg)
    }

    @JvmStatic
    fun showToast(context: Context?, res: Int, duration: Int) {
        com.blankj.utilcode.util.ToastUtils.showShort(res)
    }
}
