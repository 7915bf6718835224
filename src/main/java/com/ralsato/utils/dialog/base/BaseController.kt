/*
 * Wraps a Dialog with show, dismiss and toggle calls, plus click hooks that subclasses override;
 * close goes through dismiss(), so an override of dismiss applies there too.
 */
package com.ralsato.utils.dialog.base

import android.app.Dialog
import android.util.Log
import android.view.View

abstract class BaseController constructor(var dialog: Dialog) {


    open fun toggle() {
        // The action follows isShowing: a visible dialog is dismissed and a hidden one is shown.
        if (dialog.isShowing) {
            dialog.dismiss()
        } else {
            dialog.show()
        }
    }

    open fun show() {
        dialog.show()
    }

    open fun dismiss() {
        dialog.dismiss()
    }

    /**
     * 关闭
     */
    open fun close(view: View) {
        dismiss()
        Log.e("test_", "====close")
    }

    /**
     * 销毁
     */
    abstract fun destroy()


    open fun bottomPrompt(view: View) {

    }

    open fun cancel(view: View) {

    }

    open fun confirm(view: View) {

    }
}
