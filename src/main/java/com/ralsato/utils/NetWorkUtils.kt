/*
 * Wraps a library connectivity check and reads the current time from a remote server's HTTP Date
 * header, falling back to the device clock.
 */
package com.ralsato.utils

import com.blankj.utilcode.util.NetworkUtils

import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

object NetWorkUtils {

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        return NetworkUtils.isConnected()
    }

    @JvmStatic
    fun getNetTime(): Date {
        return try {
            val url = URL("http://m.baidu.com")
            val uc = url.openConnection()
            uc.readTimeout = 5 * 1000
            uc.connectTimeout = 5 * 1000
            // With 5-second timeouts, a failure anywhere gives the local time instead; a response
            // without a Date header gives 0, the epoch. The connection is closed in either case.
            try {
                uc.connect()
                Date(uc.date)
            } finally {
                (uc as? HttpURLConnection)?.disconnect()
            }
        } catch (e: Exception) {
            Date()
        }
    }
}
