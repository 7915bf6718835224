/*
 * Typed shortcuts over LiveEventBus, keyed by event class or by string; the "RateDialog" channel
 * carries a Byte to request a rating dialog.
 */
package com.ralsato.utilcode.util

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.jeremyliao.liveeventbus.core.Observable

object LiveEventBusUtils {

    inline fun <reified T : LiveEvent> get(): Observable<T> {
        return LiveEventBus.get(T::class.java)
    }

    inline fun <reified T> get(key: String): Observable<T?> {
        return LiveEventBus.get(key, T::class.java)
    }

    @JvmStatic
    fun showRateDialog() {
        // The byte only triggers observers of getRateObservable.
        getRateObservable().post(127.toByte())
    }

    @JvmStatic
    fun getRateObservable() = get<Byte>("RateDialog")
}
