/*
 * Keeps one loaded rewarded ad per ad unit ID in a map and shows it through a caller-supplied
 * listener. A load runs only while a unit's slot is empty, and a successful load fills the slot.
 * Showing uses the cached ad, or loads one first and re-enters the show path once it arrives.
 * Dismissal or a show failure clears the slot, and dismissal also starts a preload.
 */
package com.belroro.ads.googleads

import android.app.Activity
import android.content.Context
import com.belroro.ads.AdsUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class GoogleRewardedVideoAdsManager(var context: Context) {
    companion object {
        const val LOAD_NONE = 0;
        const val LOAD_SUCCESS = 1;
        const val LOAD_FAIL = 2;
        const val LOAD_ING = 3;
    }

    var loadStatus: Int = LOAD_NONE

    var rewardedAd: RewardedAd? = null
    /**
     * A null or absent entry means no ad is ready for that unit ID, so a load may start. Entries
     * are cleared again after an ad is dismissed or fails to show.
     */
    var map = HashMap<String, RewardedAd?>()

    /**
     * Set true when a request starts and false in either load callback.
     */
    var mIsLoading = false

    /**
     * Does nothing if no default rewarded ID is configured.
     */
    fun init() {
        GoogleAdsUtil.adsConfig.ADS_REWARDED_ID?.let { loadRewardedAd(it) }
    }

    private fun loadRewardedAd(adUnitId: String, listener: AdsUtils.RewardedAdsListener? = null, onSuccess:(()->Unit)?=null) {
        // Skips the request when an ad is already cached for this unit.
        if (map[adUnitId] == null) {
            mIsLoading = true
            val adRequest: AdRequest = AdRequest.Builder().build()
            RewardedAd.load(
                context,
                adUnitId,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mIsLoading = false
                        map[adUnitId] = null
                        AdsUtils.loge("广告位： $adUnitId  -> 激励视频加载失败: ${adError.responseInfo}")
                        listener?.onRewardAdFailedToLoad(adError)
                    }

                    override fun onAdLoaded(r: RewardedAd) {
                        map[adUnitId] = r
                        AdsUtils.loge("广告位： $adUnitId  -> 激励视频加载成功")
                        mIsLoading = false
                        listener?.onRewardedLoaded()
                        // Runs after the listener is notified, so a pending show request continues
                        // only once the ad is in the map.
                        onSuccess?.let { it() }
                    }
                },
            )
        }
    }


    fun showRewardedAds(
        activity: Activity,
        listener: AdsUtils.RewardedAdsListener,
        vararg params: Any?,
    ): Boolean {
        // Returns false without loading when no default unit ID is configured.
        val codeId = GoogleAdsUtil.adsConfig.ADS_REWARDED_ID ?: return false
        return showRewardedAds(activity, codeId, listener, *params)
    }

    fun showRewardedAds(
        activity: Activity,
        codeId: String,
        listener: AdsUtils.RewardedAdsListener,
        vararg params: Any?,
    ): Boolean {
        val ad = map[codeId]
        if (ad == null) {
            // True is still returned below before the ad exists. On success the callback re-enters
            // this method, which then finds the ad cached; on failure only the listener hears of
            // it.
            loadRewardedAd(codeId,listener){
                showRewardedAds(activity,codeId,listener,*params)
            }
        } else {
            var adProcess = object : AdsUtils.AdProcess {
                override fun showAds() {
                    // The lambda receives the earned reward item and forwards it to the listener.
                    ad.show(activity) {
                        AdsUtils.loge("广告位： $codeId  -> 激励视频-发放用户奖励")
                        listener.onRewardVerify(it)
                    }
                }

                override fun cancel() {

                }
            }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    map[codeId] = null
                    listener.onAdClose()
                    // Preloads a replacement for the same unit, reusing this listener, so its load
                    // callbacks fire again.
                    loadRewardedAd(codeId,listener)
                    AdsUtils.loge("广告位： $codeId  -> 激励视频显示完成")
                }

                // Clears the slot but, unlike dismissal, starts no new load.
                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    // Called when ad fails to show.
                    map[codeId] = null
                    listener.onVideoError()
                    AdsUtils.loge("广告位： $codeId  -> 激励视频显示失败： ${adError?.code}")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    AdsUtils.loge("广告位： $codeId  -> 激励视频-显示")
                    listener.onAdShow()
                }
            }
            // A true result means the listener takes over and calls showAds on the process itself;
            // false shows the ad at once.
            val bb = listener.onRewardedLoaded(adProcess)
            if (!bb) {
                adProcess?.showAds()
            }
        }
        return true
    }


}
