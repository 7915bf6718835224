package com.belroro.ads

/**
 * Ad-unit ids of one channel, as loaded from the remote channel config.
 */
class ADSConfig {
    /** Open-screen (splash) ad unit; read through getADS_OS_ID(). */
    private var ADS_OS_ID: String? = null
    var ADS_REWARDED_ID: String? = null
    var ADS_INTERACTION_ID: String? = null
    var adsBannerConfigBean: ADSBannerConfigBean? = null

    fun getADS_OS_ID(): String? = ADS_OS_ID
}
