package com.belroro.ads.net

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Blocking HTTP calls for the ads config; run them off the main thread.
 */
object MyOkhttp {
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    /** Posts privacyName and channel as a form; the body text on success, otherwise null. */
    fun post(url: String, privacyName: String, channel: String): String? {
        val body = FormBody.Builder()
            .add("privacyName", privacyName)
            .add("channel", channel)
            .build()
        return try {
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use {
                if (it.isSuccessful) it.body?.string() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
