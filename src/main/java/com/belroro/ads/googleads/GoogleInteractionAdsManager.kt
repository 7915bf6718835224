/*
 * Loads a Google interstitial ad for an ad unit and reports its life cycle to an optional
 * AdsUtils.InteractionListener. Both showInteractionAds overloads end in loadRewardedAd, and the
 * first one takes the unit id from GoogleAdsUtil.adsConfig. The loaded ad is kept in the shared
 * interstitialAd field, which is reset to null by a load failure, a show failure or a dismissal.
 * The full-screen callback is attached only after a successful load.
 */
package com.belroro.ads.googleads

import android.app.Activity
import android.content.Context
import android.util.Log

import com.belroro.ads.AdsUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class GoogleInteractionAdsManager(var context: Context) {
    /**
     * Holds the most recently loaded ad, so a later successful load overwrites it.
     */
    var interstitialAd: InterstitialAd? = null

    fun init() {

    }

    var map = HashMap<String, InterstitialAd>()


    /**
     * Each call sends a fresh request and fires onAdReady once the ad loads. onAdShow, onAdClose
     * and show-time onAdFailed arrive only through the callback set on that loaded ad.
     */
    private fun loadRewardedAd(
        activity: Activity,
        adUnitId: String,
        listener: AdsUtils.InteractionListener? = null
    ) {
        var adRequest = AdRequest.Builder().build()
        // The load callbacks arrive asynchronously, so this method returns before the outcome is
        // known.
        InterstitialAd.load(activity, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
                listener?.onAdFailed(loadAdError)
                // A load error is logged with the unit id followed by its domain, numeric code and
                // message in the form "domain: %s, code: %d, message: %s".
                AdsUtils.loge(
                    "广告位： " + adUnitId + "  -> " + "插屏视频加载失败： " + String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdError.domain,
                        loadAdError.code,
                        loadAdError.message
                    )
                )
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                AdsUtils.loge("广告位： " + adUnitId + "  -> " + "插屏视频加载成功")
                listener?.onAdReady()

               ad. fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null
                        AdsUtils.loge("广告位： " + adUnitId + "  -> 插屏视频显示完毕")
                        listener?.onAdClose()
                        Log.d("TAG", "The ad was dismissed.")
                    }

                    // Clears the field so the failed ad is not reused, then reports through the
                    // same onAdFailed that load failures use.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        interstitialAd = null
                        AdsUtils.loge("广告位： " + adUnitId + "  -> 插屏视频显示失败： " + String.format(
                            "domain: %s, code: %d, message: %s",
                            adError.domain,
                            adError.code,
                            adError.message
                        ))

                        listener?.onAdFailed(adError)
                        Log.d("TAG", "The ad failed to show.")

                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.")
                        listener?.onAdShow()
                        AdsUtils.loge("广告位： " + adUnitId + "  -> " + "插屏视频显示")
                    }
                }
            }
        })
    }

    /**
     * 显示插屏视频
     */
    fun showInteractionAds(
        activity: Activity,
        listener: AdsUtils.InteractionListener?,
        vararg params: Any?
    ): Boolean {
        // Returns false without starting any load when no interstitial id is configured.
        val adsInteractionId =
            GoogleAdsUtil.adsConfig.ADS_INTERACTION_ID ?: return false
        return showInteractionAds(
            activity,
            adsInteractionId, listener, *params
        )
    }

    /**
     * 显示插屏视频
     */
    fun showInteractionAds(
        activity: Activity,
        codeId: String,
        listener: AdsUtils.InteractionListener?,
        vararg params: Any?
    ): Boolean {
        // The true result only means a load was started. Success or failure is reported later
        // through the listener.
        loadRewardedAd(activity, codeId, listener)
        return true
    }


}
