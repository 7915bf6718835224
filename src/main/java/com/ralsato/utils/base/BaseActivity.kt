/*
 * Base screen that sets a black immersive status bar, inflates its layout with or without data
 * binding, and routes global bus messages to toast, loading-dialog and MainEvent handlers.
 * Subclasses pick binding through openDataBind, supply the layout id, and get initUi once, on the
 * first onResume. The visibility flag, set in onResume and cleared in onPause, gates onMainEvent.
 * Loading-dialog helpers act directly on the main thread, or post to it through GlobalScope from
 * other threads.
 */
package com.ralsato.utils.base

import android.content.Intent
import android.os.Bundle
import android.os.Looper

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.ralsato.utils.R
import com.ralsato.utils.ToastUtils
import com.ralsato.utils.dialog.LoadDialog
import com.ralsato.utils.event.LiveDataBusUtil
import com.ralsato.utils.event.jump.MainEvent
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity<DB : ViewDataBinding> : SupportActivity() {

    companion object {
        /**
         * Lives in the companion, so one timestamp is shared by every BaseActivity and the click
         * window spans screens.
         */
        private var lastClickTime: Long = 0
        private const val MIN_DELAY_TIME = 500  // 两次点击间隔不能少于500ms

        /**
         * 控制点击间隔，有效期0.5秒
         */
        @JvmStatic
        val isFastClick: Boolean
            get() {
                // The timestamp is updated on every read, so calls at t, t+400 and t+800 ms return
                // false, true, true, since each gap is measured from the previous call.
                var flag = true
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
                    flag = false
                }
                lastClickTime = currentClickTime
                return flag
            }
    }

    private lateinit var _binding: DB

    /**
     * 决定是否使用Databinding
     */
    abstract fun openDataBind(): Boolean

    /**
     * Works only when openDataBind returned true; otherwise _binding is never assigned and this
     * throws NullPointerException.
     */
    val binding
        get() = if (::_binding.isInitialized) _binding else throw NullPointerException("binding is null,Please check if " + ::openDataBind.name + " is true")

    abstract fun getLayoutResId(): Int

    private var visibility:Boolean = false
    var moduleName = ""
    val loadDialog by lazy { LoadDialog(this) }
    val statusBarColor: Int
        get() = R.color.black

    var isFirstEnter = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).let {
            it.statusBarColor(statusBarColor)
            it.statusBarDarkFont(true)
            it.fitsSystemWindows(true)
            it.init()
        }
        // DataBindingUtil.setContentView both sets the layout and returns the binding, so plain
        // setContentView is used only when binding is off.
        if (openDataBind()) {
            _binding = DataBindingUtil.setContentView(this, getLayoutResId())
        } else {
            setContentView(getLayoutResId())
        }
        // Each bus channel is forwarded to this activity's own toast and loading-dialog helpers.
        LiveDataBusUtil.ToastStr.observe(this, { toast(it) })
        LiveDataBusUtil.ToastRes.observe(this, { toast(it) })
        LiveDataBusUtil.SHOW_LOAD_DIALOG.observe(this, { showLoad() })
        LiveDataBusUtil.SHOW_LOAD_DIALOG_NO_MASK.observe(this, { showLoad(false) })
        LiveDataBusUtil.SHOW_LOAD_DIALOG_TITLE_RES.observe(this, { showLoad(it) })
        LiveDataBusUtil.SHOW_LOAD_DIALOG_TITLE_STR.observe(this, { showLoad(it) })
        LiveDataBusUtil.HIDE_LOAD_DIALOG.observe(this, { hideLoad() })
        LiveEventBus.get(MainEvent::class.java).observe(this, {
            onMainEvent(it)
        })
    }

    abstract fun initUi()

    override fun onResume() {
        super.onResume()
        visibility = true
        // initUi runs only on the first resume; later resumes only set visibility.
        if(isFirstEnter){
            initUi()
        }
        isFirstEnter = false
    }

    override fun onPause() {
        super.onPause()
        visibility = false
    }

    override fun onDestroy() {
        // Reading the lazy loadDialog here creates it if it was never used before the check.
        if (loadDialog.isShowing){
            loadDialog.dismiss()
        }
        super.onDestroy()
    }

    // 页面不可见时忽略事件
    open fun onMainEvent(event: MainEvent){
        // Events arriving while paused, or before the first resume, are ignored by this handler.
        if (!visibility){
            return
        }
        when (event.type){
            1001 -> {
                event.notEmpty()
            }
            1003 -> {
                event.notEmpty()
            }
        }
    }

    fun toast(msg : String?){ ToastUtils.showToast(this@BaseActivity, msg, 0) }
    /**
     * The resource overload always posts to Dispatchers.Main, while the string overload shows on
     * the caller's thread.
     */
    fun toast(@StringRes msgRes : Int) { GlobalScope.launch(Dispatchers.Main) { ToastUtils.showToast(this@BaseActivity, msgRes, 0) } }

    /**
     *  点击dialog外部，是否消失
     */
    fun setLoadCanceledOnTouchOutside(isCancelable: Boolean) {
        // Dialog calls touch views, so off-main callers are posted to the main dispatcher; the
        // change then runs later, not before this method returns.
        if (isMainThread()) {
            loadDialog.setCanceledOnTouchOutside(isCancelable)
        } else {
            GlobalScope.launch(Dispatchers.Main)  { loadDialog.setCanceledOnTouchOutside(isCancelable) }
        }
    }

    /**
     * dialog是否可返回取消
     */
    fun setLoadCancelable(isCancelable: Boolean) {
        if (isMainThread()) {
            loadDialog.setCancelable(isCancelable)
        } else {
           GlobalScope.launch(Dispatchers.Main) { loadDialog.setCancelable(isCancelable) }
        }
    }

    @JvmOverloads
    fun showLoad(isShowMask: Boolean = true) {
        if (isMainThread()) {
            loadDialog.show(isShowMask)
        } else {
            GlobalScope.launch(Dispatchers.Main) { loadDialog.show(isShowMask) }
        }
    }

    @JvmOverloads
    fun showLoad(tag: String?, isShowMask: Boolean = true) {
        if (isMainThread()) {
            loadDialog.show(tag, isShowMask)
        } else {
            GlobalScope.launch(Dispatchers.Main) { loadDialog.show(tag, isShowMask) }
        }
    }

    @JvmOverloads
    fun showLoad(tagId: Int, isShowMask: Boolean = true) {
        if (isMainThread()) {
            loadDialog.show(tagId, isShowMask)
        } else {
            GlobalScope.launch(Dispatchers.Main) { loadDialog.show(tagId, isShowMask) }
        }
    }

    fun hideLoad() {
        if (isMainThread()) {
            loadDialog.dismiss()
        } else {
            GlobalScope.launch(Dispatchers.Main) { loadDialog.dismiss() }
        }
    }

    /**
     * True only on the thread that owns the main looper; open so subclasses can change the test.
     */
    open fun isMainThread() = Looper.getMainLooper() == Looper.myLooper()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
