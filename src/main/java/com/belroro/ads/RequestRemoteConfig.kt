/*
 * Posts privacyName and the current channel to the config endpoint and passes a non-blank response
 * to AdsUtils.loadRemoteConfig; a null or blank response is only logged as an error.
 */
package com.belroro.ads

import com.belroro.ads.net.MyOkhttp

fun requestRemoteConfig(privacyName: String) {
    val result = MyOkhttp.post("https://privacy.vendor.example/advChannelConfig/findJson", privacyName, AdsUtils.getCurrentChannel())
    AdsUtils.loge("https://privacy.vendor.example/advChannelConfig/findJson  $privacyName ${AdsUtils.getCurrentChannel()}")
    if (!result.isNullOrBlank()) {
        AdsUtils.loge("run:pull RemoteConfig success :$result")
        AdsUtils.loadRemoteConfig(result)
    } else {
        AdsUtils.loge("run:pull RemoteConfig error :is null !")
    }
}
