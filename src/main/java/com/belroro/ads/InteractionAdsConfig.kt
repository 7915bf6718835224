package com.belroro.ads

/**
 * Options for one interstitial request; the platforms here take none yet.
 */
class InteractionAdsConfig
