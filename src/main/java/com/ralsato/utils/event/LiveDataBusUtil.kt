/*
 * Gathers named LiveEventBus channels for app errors, toasts, the loading dialog, main pager
 * position and finishing the welcome activity. Short post helpers wrap those channels. Typed
 * BaseEvent subclasses go on channels keyed by their class. Every member is @JvmStatic, so Java
 * can call it without the INSTANCE field.
 */
package com.ralsato.utils.event

import com.ralsato.utils.event.jump.BaseEvent
import com.ralsato.utils.event.jump.MainEvent
import com.ralsato.utils.event.jump.PurchaseEvent
import com.ralsato.utils.event.jump.UserEvent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 传递消息工具
 */
object LiveDataBusUtil {
    /**
     * Each channel is looked up by its string key, so observers must use the same key and type.
     */
    @JvmStatic
    val APP_ERROR = LiveEventBus.get("appError", String::class.java)
    @JvmStatic
    val ToastStr = LiveEventBus.get("toastStr", String::class.java)
    @JvmStatic
    val ToastRes = LiveEventBus.get("toastRes", Int::class.java)
    /**
     * Any-typed channels work as plain signals: showLoad, showLoadNoMask and hideLoad post the
     * value true through the post() extension.
     */
    @JvmStatic
    val SHOW_LOAD_DIALOG = LiveEventBus.get<Any>("show_load_dialog")
    @JvmStatic
    val SHOW_LOAD_DIALOG_NO_MASK = LiveEventBus.get<Any>("show_load_dialog_no_mask")
    @JvmStatic
    val SHOW_LOAD_DIALOG_TITLE_RES = LiveEventBus.get("show_load_dialog_title_res", Int::class.java)
    @JvmStatic
    val SHOW_LOAD_DIALOG_TITLE_STR = LiveEventBus.get("show_load_dialog_title_str", String::class.java)
    @JvmStatic
    val HIDE_LOAD_DIALOG = LiveEventBus.get<Any>("hide_load_dialog")
    @JvmStatic
    val MAIN_PAGER_CHANGE_POSITION = LiveEventBus.get("main_pager_change_position", Int::class.java)
    @JvmStatic
    val WELCOME_ACTIVITY_FINISH = LiveEventBus.get<Any>("welcome_activity_finish")

    /**
     * The channel key comes from event.javaClass, the runtime class. A PurchaseEvent passed here
     * reaches PurchaseEvent observers, not BaseEvent ones.
     */
    @JvmStatic
    fun <T : BaseEvent> post(event: T) {
        LiveEventBus.get(event.javaClass).post(event)
    }

    @JvmStatic
    fun postMainEvent(type: Int) {
        // Only the type is set, so shareVipDialogType and chooseShareType stay -1 and notEmpty()
        // returns false.
        LiveEventBus.get(MainEvent::class.java).post(MainEvent(type))
    }

    @JvmStatic
    fun postUserEvent(type: Int) {
        LiveEventBus.get(UserEvent::class.java).post(UserEvent(type))
    }

    @JvmStatic
    fun postPurchaseEvent(type: Int) {
        LiveEventBus.get(PurchaseEvent::class.java).post(PurchaseEvent(type))
    }

    /**
     * Use this overload to send a PurchaseEvent whose purchaseData or other fields the caller has
     * already set.
     */
    @JvmStatic
    fun postPurchaseEvent(event: PurchaseEvent) {
        LiveEventBus.get(PurchaseEvent::class.java).post(event)
    }

    @JvmStatic
    fun toast(str: String) {
        ToastStr.post(str)
    }

    @JvmStatic
    fun toast(resId: Int) {
        ToastRes.post(resId)
    }

    @JvmStatic
    fun showLoad() {
        SHOW_LOAD_DIALOG.post()
    }

    @JvmStatic
    fun showLoadNoMask() {
        SHOW_LOAD_DIALOG_NO_MASK.post()
    }

    /**
     * Shows the loading dialog with a title taken from a string resource id; the overload below
     * takes literal text.
     */
    @JvmStatic
    fun showLoad(resId: Int) {
        SHOW_LOAD_DIALOG_TITLE_RES.post(resId)
    }

    @JvmStatic
    fun showLoad(str: String) {
        SHOW_LOAD_DIALOG_TITLE_STR.post(str)
    }

    @JvmStatic
    fun hideLoad() {
        HIDE_LOAD_DIALOG.post()
    }
}
