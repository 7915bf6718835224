package com.belroro.ads

/**
 * A banner ad unit: its id and size code (19 BANNER .. 25 SMART_BANNER, see GoogleBannerAdsManager).
 */
class ADSBannerConfigBean(var codeId: String = "", var bannerSize: Int = 0)
