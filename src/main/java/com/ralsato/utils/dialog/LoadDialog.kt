/*
 * Shows a loading dialog with an optional caption and background dim that each show call can
 * change. Before the dialog is initialized, show stores the caption and mask choice for initUI to
 * apply. After that, show applies them to the views and window directly. A string resource takes
 * precedence over a string, and a null string hides the caption.
 */
package com.ralsato.utils.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.ralsato.utils.R
import com.ralsato.utils.databinding.DialogLoadBinding
import com.ralsato.utils.dialog.base.BaseDialog

class LoadDialog(context: Context) : BaseDialog<DialogLoadBinding>(context) {

    private var taskStringRes: Int? = null
    private var taskString: String? = null
    /**
     * Replaced in initUI by the window's own dim amount. initMask restores this value when the
     * mask is turned back on.
     */
    private var dimAmount = 0.4F
    /**
     * Used as the mask setting by the show overloads that take no flag.
     */
    var isShowMask = true

    override fun initUI() {
        // Taps outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false)
        val taskStringRes = taskStringRes
        if (taskStringRes != null) {
            setText(taskStringRes)
        } else {
            setText(taskString)
        }
        binding.root
        // The theme's dim is saved before it may be zeroed. For example, with a theme dim of 0.6,
        // show(false) sets 0, and a later show(true) sets 0.6 again.
        window?.let {
            dimAmount = it.attributes.dimAmount
            if (!isShowMask) {
                it.setDimAmount(0F)
            }
        }
    }

    override val layoutId get() = R.layout.dialog_load

    private fun getShowTagTextView(): TextView {
        if (binding.loadTag.visibility != View.VISIBLE) {
            binding.loadTag.visibility = View.VISIBLE
        }
        return binding.loadTag
    }

    private fun hideTagTextView() {
        if (binding.loadTag.visibility == View.VISIBLE) {
            binding.loadTag.visibility = View.GONE
        }
    }

    private fun setText(@StringRes resId: Int) {
        getShowTagTextView().setText(resId)
    }

    /**
     * A null string hides the caption, so show() with no text removes a caption left from an
     * earlier show.
     */
    private fun setText(string: String?) {
        if (string == null) {
            hideTagTextView()
        } else {
            getShowTagTextView().text = string
        }
    }

    fun show(@StringRes resId: Int) {
        show(resId, null, isShowMask)
    }

    fun show(@StringRes resId: Int, isShowMask: Boolean) {
        show(resId, null, isShowMask)
    }

    fun show(string: String?) {
        show(null, string, isShowMask)
    }

    fun show(string: String?, isShowMask: Boolean) {
        show(null, string, isShowMask)
    }

    override fun show() {
        show(null as String?)
    }

    fun show(isShowMask: Boolean) {
        show(null as String?, isShowMask)
    }

    /**
     * After initialization, the text and mask are applied to the existing views. Before it, they
     * are only stored for initUI.
     */
    private fun show(@StringRes resId: Int?, string: String?, isShowMask: Boolean) {
        if (isInitialize) {
            if (resId != null) {
                setText(resId)
            } else {
                setText(string)
            }
            initMask(isShowMask)
        } else {
            this.isShowMask = isShowMask
            this.taskStringRes = resId
            this.taskString = string
        }
        // Showing a dialog on a finishing or destroyed activity's window can fail, so nothing is
        // shown then. The dialog's own context wraps the activity in its theme, so the activity it
        // was made with is read as its owner.
        if (ownerActivity is Activity) if ((ownerActivity as Activity).isFinishing) return
        if (ownerActivity is Activity) if ((ownerActivity as Activity).isDestroyed) return
        super.show()
    }

    private fun initMask(isShowMask: Boolean) {
        // The window dim changes only when the requested mask differs from the current flag.
        if (this.isShowMask == isShowMask) return
        this.isShowMask = isShowMask
        val dimAmount = if (isShowMask) dimAmount else 0F
        window?.setDimAmount(dimAmount)
    }
}
