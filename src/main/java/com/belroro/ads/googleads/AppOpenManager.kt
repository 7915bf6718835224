package com.belroro.ads.googleads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.belroro.ads.AdsUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Loads and shows app open ads.
 */
class AppOpenManager {
    private val LOG_TAG = "AppOpenManager"

    internal var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var context: Context

    private var isShowingAd = false

    private var isLoadingAd = false
    private var isCanShowingAd = false

    private var loadTime: Long = 0

    constructor(context: Context) {
        this.context = context
        // The constructor starts a load immediately, so an ad may be ready by the first
        // showAdIfAvailable call.
        loadAd(context)
        isCanShowingAd = true
    }

    /**
     * Request an ad.
     */
    internal fun loadAd(context: Context) {
        // Do not load ad if there is an unused ad or one is already loading.
        val adUnitId = GoogleAdsUtil.Companion.adsConfig.getADS_OS_ID()
        if (isLoadingAd || isAdAvailable() || adUnitId.isNullOrBlank()) {
            return
        }

        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
                context, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        loadTime = Date().getTime()
                        Log.d(LOG_TAG, "onAdLoaded.")
                        AdsUtils.loge("广告位 $adUnitId -> 加载成功")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        AdsUtils.loge("广告位  -> 加载失败： ${loadAdError.message}")
                    }
                })
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity, listener: AdsUtils.SplashAdsListener) {
        AdsUtils.loge("==========${isShowingAd}  ${isAdAvailable()}")

        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.d(LOG_TAG, "Can not show ad.")
            // When no ad is ready, the listener is told at once so the caller can go on. The ad
            // loaded below serves a later call, not this one.
            listener.onAdLoaded()
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().getTime()
                    Log.d(LOG_TAG, "onAdLoaded.")
                    AdsUtils.loge("广告位  -> 加载成功")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    AdsUtils.loge("广告位  -> 加载失败： ${loadAdError.message}")
                }
            }
            var request = getAdRequest()
            // Like loadAd, this request uses the open-screen id from adsConfig.
            AppOpenAd.load(context, GoogleAdsUtil.Companion.adsConfig.getADS_OS_ID(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAd.AppOpenAdLoadCallback)
            return
        }
        Log.d(LOG_TAG, "Will show ad.")

        val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // The ad is cleared and isShowingAd is reset before loadAd. loadAd returns
                    // early while an ad is still available, so this order lets it fetch the next
                    // ad.
                    override fun onAdDismissedFullScreenContent() {
                        listener.onAdDismissed()
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        loadAd(activity)
                    }

                    // appOpenAd is kept here, so a later call may try the same ad again while it
                    // is under four hours old.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        listener.onAdFailedToLoad(adError)

                    }

                    override fun onAdShowedFullScreenContent() {
                        listener.onAdShow()
                        // isShowingAd becomes true only after the SDK reports the ad on screen.
                        isShowingAd = true
                    }
                }

        // The callback must be attached before show so that the dismissal and show events reach
        // the listener.
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        appOpenAd?.show(activity)
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Check if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {
        // An ad counts as available only if it was loaded, is under four hours old, and the
        // open-screen id from adsConfig is non-blank.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4) && !GoogleAdsUtil.Companion.adsConfig.getADS_OS_ID().isNullOrBlank()
    }


    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // loadTime starts at 0, so before any load succeeds the difference is far over the limit.
        // Four hours is 4 × 3,600,000 = 14,400,000 ms.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }
}
