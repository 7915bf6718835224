/*
 * Routes purchase calls to one pluggable PurchaseType implementation, which must be assigned to
 * purchaseType before purchase, onActivityResult or onDestroy is called, or lateinit access
 * throws. Results come back through the PurchaseCallback passed to purchase.
 */
package com.ralsato.utils

import android.app.Activity
import android.content.Intent

object PurchaseUtil {

    interface PurchaseType {
        fun purchase(activity: Activity, ptype: Int, callback: PurchaseCallback, vararg parameters: Any?)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onDestroy()
    }

    interface PurchaseCallback {
        fun onError(errorMsg: String?)
        fun onSuccess()
    }

    @JvmStatic
    lateinit var purchaseType: PurchaseType //购买方式

    fun purchase(activity: Activity, ptype: Int, callback: PurchaseCallback, vararg parameters: Any?) {
        purchaseType.purchase(activity, ptype, callback, *parameters)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result Intent is swapped for an empty one, so the implementation receives a
        // non-null Intent from here.
        purchaseType.onActivityResult(requestCode, resultCode, data ?: Intent())
    }

    fun onDestroy() {
        purchaseType.onDestroy()
    }
}
