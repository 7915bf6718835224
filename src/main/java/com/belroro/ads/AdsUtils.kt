package com.belroro.ads

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belroro.ads.utils.AdLogUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.gson.Gson
import com.ralsato.utils.AppConfig
import com.vungle.warren.error.VungleException

/**
 * Ads entry: the log switch, the app channel, the ad-unit config loaded from the remote channel
 * config, and the types every ads platform (googleads, vungleads) implements or calls back.
 */
object AdsUtils {
    private const val TAG = "AdsUtils"

    /** Ad-unit ids in use; replaced by loadRemoteConfig. */
    private var adsConfig = ADSConfig()

    @JvmStatic
    fun setShowLog(showLog: Boolean) {
        AdLogUtils.config.logSwitch = showLog
    }

    @JvmStatic
    fun loge(vararg contents: Any) {
        AdLogUtils.eTag(TAG, *contents)
    }

    /** The app's distribution channel (e.g. "google"), as given to AppConfig.init. */
    @JvmStatic
    fun getCurrentChannel(): String = AppConfig.buildConfig.FLAVOR_channel

    /** Takes the ad-unit ids from the channel config JSON (the ADSConfig field names). */
    @JvmStatic
    fun loadRemoteConfig(json: String) {
        adsConfig = Gson().fromJson(json, ADSConfig::class.java)
    }

    /** Lets the ad be shown now or later, e.g. after the user confirms. */
    interface AdProcess {
        fun showAds()
        fun cancel()
    }

    interface SplashAdsListener {
        fun onAdLoaded()
        fun onAdDismissed()
        fun onAdFailedToLoad(adError: AdError)
        fun onAdShow()
    }

    interface RewardedAdsListener {
        fun onRewardedLoaded()

        /** Return true to keep [adProcess] and show the ad later; false shows it now. */
        fun onRewardedLoaded(adProcess: AdProcess): Boolean
        fun onRewardVerify(rewardItem: RewardItem)
        fun onRewardVerify()
        fun onRewardAdFailedToLoad(loadAdError: LoadAdError)
        fun onRewardAdFailedToLoad(id: String, exception: VungleException)
        fun onAdClose()
        fun onAdShow()
        fun onVideoError()
        fun onVideoComplete()
    }

    interface InteractionListener {
        fun onAdFailed(adError: AdError)
        fun onAdReady()
        fun onAdClose()
        fun onAdShow()
    }

    interface BannerAdsListener {
        fun onAdLoaded()
        fun onAdLoadError(loadAdError: LoadAdError)
        fun onAdClick()
        fun onAdClosed()
    }

    /** Callbacks of a notification-bar native ad. */
    interface NativeNotificationAdListener

    /**
     * One ads platform: which ad kinds it has and how it shows each.
     */
    abstract class BaseAds {
        open fun init(context: Context) {
            loge("${getAdsType()} init, channel ${getCurrentChannel()}")
        }

        fun getAdsConfig(): ADSConfig = adsConfig

        abstract fun getAdsType(): String
        abstract fun isHaveOSAds(): Boolean
        abstract fun isHaveRewardedAds(): Boolean
        abstract fun isHaveInteractionAds(): Boolean
        abstract fun isHaveBannerAds(): Boolean
        abstract fun isHaveNativeNotificationAd(): Boolean

        abstract fun showOSAd(activity: FragmentActivity, fragmentContainerId: Int, listener: SplashAdsListener, vararg params: Any?): Boolean
        abstract fun showOSAd(activity: FragmentActivity, fragmentContainerId: Int, codeId: String, listener: SplashAdsListener, vararg params: Any?): Boolean
        abstract fun showRewardedAds(activity: FragmentActivity, listener: RewardedAdsListener, vararg params: Any?): Boolean
        abstract fun showRewardedAds(activity: FragmentActivity, codeId: String, listener: RewardedAdsListener, vararg params: Any?): Boolean
        abstract fun showBanner(activity: FragmentActivity, mExpressContainer: FrameLayout, bannerAdsListener: BannerAdsListener?)
        abstract fun showBanner(activity: FragmentActivity, mExpressContainer: FrameLayout, bannerConfig: ADSBannerConfigBean, bannerAdsListener: BannerAdsListener?)
        abstract fun showInteraction(activity: FragmentActivity, interactionAdsConfig: InteractionAdsConfig?, listener: InteractionListener?, vararg params: Any?): Boolean
        abstract fun showInteraction(activity: FragmentActivity, interactionAdsConfig: InteractionAdsConfig?, codeId: String, listener: InteractionListener?, vararg params: Any?): Boolean
        abstract fun showNativeNotificationAd(activity: FragmentActivity, listener: NativeNotificationAdListener): Any?
    }
}
