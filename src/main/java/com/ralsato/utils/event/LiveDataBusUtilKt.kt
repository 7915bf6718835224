/*
 * Lets Any-typed signal channels post without an argument, sending true.
 */
@file:JvmName("LiveDataBusUtilKt")

package com.ralsato.utils.event

import com.jeremyliao.liveeventbus.core.Observable

fun Observable<Any>.post() {
    this.post(true)
}
