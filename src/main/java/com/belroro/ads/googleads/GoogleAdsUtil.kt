/*
 * Adapts the Google Mobile Ads SDK to the AdsUtils.BaseAds contract by creating one manager per ad
 * format and forwarding each show call to it. init must run first: it fills the shared adsConfig,
 * builds the open-screen and rewarded managers, starts SDK initialization, and builds the banner
 * manager. The SDK's completion callback is what initializes the rewarded manager. The interaction
 * manager is only assigned through its setter, so interaction calls do nothing until one is
 * supplied. The format flags report every format except native notification ads.
 */
package com.belroro.ads.googleads

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belroro.ads.ADSBannerConfigBean
import com.belroro.ads.ADSConfig
import com.belroro.ads.AdsUtils
import com.belroro.ads.AdsUtils.BannerAdsListener
import com.belroro.ads.AdsUtils.InteractionListener
import com.belroro.ads.AdsUtils.NativeNotificationAdListener
import com.belroro.ads.AdsUtils.RewardedAdsListener
import com.belroro.ads.AdsUtils.SplashAdsListener
import com.belroro.ads.InteractionAdsConfig
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

class GoogleAdsUtil : AdsUtils.BaseAds() {

    /**
     * Assigned only in init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Each manager stays null until init or its setter assigns it; the show methods use safe
     * calls, so a null manager turns a show request into a no-op.
     */
    private var appOpenManager: AppOpenManager? = null
    private var rewardedVideoAdsManager: GoogleRewardedVideoAdsManager? = null
    private var interactionAdsManager: GoogleInteractionAdsManager? = null
    private var bannerAdsManager: GoogleBannerAdsManager? = null

    /**
     * adsConfig lives in the companion so AppOpenManager can read the open-screen ad unit id
     * without holding this instance; as a lateinit, it must be assigned by init before its first
     * read.
     */
    companion object {
        lateinit var adsConfig: ADSConfig
    }

    fun getAppOpenManager(): AppOpenManager? {
        return appOpenManager
    }

    fun setAppOpenManager(appOpenManager: AppOpenManager?) {
        this.appOpenManager = appOpenManager
    }

    fun getRewardedVideoAdsManager(): GoogleRewardedVideoAdsManager? {
        return rewardedVideoAdsManager
    }

    fun setRewardedVideoAdsManager(rewardedVideoAdsManager: GoogleRewardedVideoAdsManager?) {
        this.rewardedVideoAdsManager = rewardedVideoAdsManager
    }

    fun getInteractionAdsManager(): GoogleInteractionAdsManager? {
        return interactionAdsManager
    }

    fun setInteractionAdsManager(interactionAdsManager: GoogleInteractionAdsManager?) {
        this.interactionAdsManager = interactionAdsManager
    }

    fun getBannerAdsManager(): GoogleBannerAdsManager? {
        return bannerAdsManager
    }

    fun setBannerAdsManager(bannerAdsManager: GoogleBannerAdsManager?) {
        this.bannerAdsManager = bannerAdsManager
    }

    /**
     * 初始化
     * @param context Context
     */
    override fun init(context: Context) {
        super.init(context)
        this.context = context
        // This must come before the AppOpenManager construction below, because that constructor
        // immediately calls loadAd, which reads adsConfig for the ad unit id.
        Companion.adsConfig = getAdsConfig()

        appOpenManager = AppOpenManager(context)
        rewardedVideoAdsManager = GoogleRewardedVideoAdsManager(context)

        AdsUtils.loge("Google广告初始化开始")
        // SDK initialization completes asynchronously; the rewarded manager's init waits for this
        // callback so that it runs after the SDK reports adapter status.
        MobileAds.initialize(context) { initializationStatus: InitializationStatus ->

            AdsUtils.loge("Google广告初始化完成：${initializationStatus.adapterStatusMap}")

            rewardedVideoAdsManager?.init()
        }
        bannerAdsManager = GoogleBannerAdsManager()
        AdsUtils.loge("项目将使用Google广告================", "文档地址：https://developers.google.com/admob/android/banner?hl=zh-CN")
    }

    /**
     * 获取广告类型名
     * @return String
     */
    override fun getAdsType(): String {
        return "GOOGLE_ADS"
    }

    /**
     * 有无开屏广告
     * @return Boolean
     */
    override fun isHaveOSAds(): Boolean {
        return true
    }

    /**
     * 有无激励广告
     * @return Boolean
     */
    override fun isHaveRewardedAds(): Boolean {
        return true
    }

    /**
     * 有无插屏广告
     * @return Boolean
     */
    override fun isHaveInteractionAds(): Boolean {
        return true
    }

    /**
     * 有无Banner广告
     * @return Boolean
     */
    override fun isHaveBannerAds(): Boolean {
        return true
    }

    /**
     * 有无通知栏原生广告
     * @return Boolean
     */
    override fun isHaveNativeNotificationAd(): Boolean {
        return false
    }


    /**
     * Returns true even when appOpenManager is null or no ad was ready; when no ad is ready,
     * showAdIfAvailable calls listener.onAdLoaded and starts a fresh load instead of showing one.
     */
    override fun showOSAd(activity: FragmentActivity, fragmentContainerId: Int, listener: SplashAdsListener, vararg params: Any?): Boolean {
        appOpenManager?.showAdIfAvailable(activity, listener)
        return true
    }

    /**
     * codeId is not passed on; the open-screen ad unit id always comes from adsConfig.
     */
    override fun showOSAd(activity: FragmentActivity, fragmentContainerId: Int, codeId: String, listener: SplashAdsListener, vararg params: Any?): Boolean {
        appOpenManager?.showAdIfAvailable(activity, listener)
        return true
    }

    override fun showRewardedAds(activity: FragmentActivity, listener: RewardedAdsListener, vararg params: Any?): Boolean {
        // The elvis operator reports false when no rewarded manager exists.
        return rewardedVideoAdsManager?.showRewardedAds(activity, listener, *params) ?: false
    }

    override fun showRewardedAds(activity: FragmentActivity, codeId: String, listener: RewardedAdsListener, vararg params: Any?): Boolean {
        return rewardedVideoAdsManager?.showRewardedAds(activity, codeId, listener, *params) ?: false
    }

    override fun showBanner(activity: FragmentActivity, mExpressContainer: FrameLayout, bannerAdsListener: BannerAdsListener?) {
        bannerAdsManager?.showBanner(activity, mExpressContainer, bannerAdsListener)
    }

    override fun showBanner(activity: FragmentActivity, mExpressContainer: FrameLayout, bannerConfig: ADSBannerConfigBean, bannerAdsListener: BannerAdsListener?) {
        bannerAdsManager?.showBanner(activity, mExpressContainer, bannerConfig, bannerAdsListener)
    }

    /**
     * interactionAdsConfig is ignored, and true is returned whether or not a manager was present
     * to handle the request.
     */
    override fun showInteraction(activity: FragmentActivity, interactionAdsConfig: InteractionAdsConfig?, listener: InteractionListener?, vararg params: Any?): Boolean {
        interactionAdsManager?.showInteractionAds(activity, listener, *params)
        return true
    }

    override fun showInteraction(activity: FragmentActivity, interactionAdsConfig: InteractionAdsConfig?, codeId: String, listener: InteractionListener?, vararg params: Any?): Boolean {
        interactionAdsManager?.showInteractionAds(activity, codeId, listener, *params)
        return true
    }

    /**
     * Matches isHaveNativeNotificationAd returning false: no native notification ad is built, and
     * false is returned as the result object.
     */
    override fun showNativeNotificationAd(activity: FragmentActivity, listener: NativeNotificationAdListener): Any? {
        return false
    }

}
