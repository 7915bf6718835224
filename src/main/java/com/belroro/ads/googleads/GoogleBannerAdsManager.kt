/*
 * Places a Google AdMob banner into a caller-supplied container and forwards its load, click and
 * close events to an optional AdsUtils.BannerAdsListener. The short showBanner overload reads the
 * banner configuration from the shared GoogleAdsUtil.adsConfig and hands it to the full overload.
 * The full overload does all of its view work inside runOnUiThread. It replaces any earlier
 * AdView, picks a size, reads the ad unit id, attaches the listener and only then sends the
 * request.
 */
package com.belroro.ads.googleads

import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.belroro.ads.ADSBannerConfigBean
import com.belroro.ads.AdsUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class GoogleBannerAdsManager {


    /**
     * When the shared configuration has no banner bean, nothing is shown and the listener receives
     * no callback at all.
     */
    fun showBanner(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        bannerAdsListener: AdsUtils.BannerAdsListener?
    ) {
        val adsBannerConfigBean = GoogleAdsUtil.adsConfig.adsBannerConfigBean
        if (adsBannerConfigBean != null)
            showBanner(activity, mExpressContainer, adsBannerConfigBean, bannerAdsListener)
    }

    /**
     * 显示banner 广告
     * @param activity
     * @param mExpressContainer
     * @param bannerConfig  广告配置
     * @param bannerAdsListener
     */

    fun showBanner(
        activity: FragmentActivity,
        mExpressContainer: FrameLayout,
        bannerConfig: ADSBannerConfigBean,
        bannerAdsListener: AdsUtils.BannerAdsListener?
    ) {

        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it, so callers on any thread are handled.
        activity.runOnUiThread {
            val mAdView = AdView(activity)
            // Old banners are destroyed before removeAllViews so their ad resources are released,
            // not just detached from the layout.
            for (i in 0 until mExpressContainer.childCount) {
                (mExpressContainer.getChildAt(i) as? AdView)?.destroy()
            }
            mExpressContainer.removeAllViews()
            mExpressContainer.addView(mAdView)
            // For example, bannerSize 23 gives MEDIUM_RECTANGLE, while any value outside 19..25,
            // such as 0, falls back to BANNER.
            val adSize = when (bannerConfig.bannerSize) {
                19 -> AdSize.BANNER
                20 -> AdSize.FULL_BANNER
                21 -> AdSize.LARGE_BANNER
                22 -> AdSize.LEADERBOARD
                23 -> AdSize.MEDIUM_RECTANGLE
                24 -> AdSize.WIDE_SKYSCRAPER
                25 -> AdSize.SMART_BANNER

                else -> {
                    AdSize.BANNER
                }
            }

            mAdView.setAdSize(adSize)
            // The ad unit id comes from the shared configuration rather than from bannerConfig.
            // When that is null, the new AdView stays in the container and no request is sent.
            val adsBannerConfigBean = GoogleAdsUtil.adsConfig.adsBannerConfigBean
            if (adsBannerConfigBean == null) {
                AdsUtils.loge("警告 ： 请设置 google banner id")
                return@runOnUiThread
            }

            mAdView.adUnitId = adsBannerConfigBean.codeId
            // The listener is set before loadAd so the load result reaches it. onAdOpened only
            // logs and is not forwarded to bannerAdsListener.
            mAdView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    AdsUtils.loge("google banner onAdLoaded 广告加载完成")

                    bannerAdsListener?.onAdLoaded()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdsUtils.loge(
                        "google banner  onAdFailedToLoad 广告加载失败  error:" + adError.message, "如需了解详情，请参阅",
                        "https://developers.google.com/admob/android/ad-load-errors?hl=zh-CN"
                    )
                    bannerAdsListener?.onAdLoadError(adError)
                }

                override fun onAdOpened() {
                    AdsUtils.loge("google banner onAdOpened 用户点按广告时，系统会调用此方法。  ")
                }

                override fun onAdClicked() {
                    AdsUtils.loge("google banner onAdClicked 广告被点击  ")
                    bannerAdsListener?.onAdClick()
                }

                override fun onAdClosed() {
                    AdsUtils.loge("google banner 广告关闭  ")
                    bannerAdsListener?.onAdClosed()
                }
            }
            val adRequest = AdRequest.Builder().build()
            mAdView?.loadAd(adRequest)

        }
    }


}
