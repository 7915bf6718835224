/*
 * Forwards Vungle playback events for one rewarded placement to an AdsUtils.RewardedAdsListener,
 * logging each event with the placement id codeId. Viewing maps to onAdShow, the reward to
 * onRewardVerify, the three-argument end to onAdClose, the one-argument end to onVideoComplete and
 * errors to onRewardAdFailedToLoad, while start, click and leaving the app are only logged.
 */
package com.belroro.ads.vungleads

import com.belroro.ads.AdsUtils
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

class RewardedPlayAdCallback(private val codeId: String, private val listener: AdsUtils.RewardedAdsListener) : PlayAdCallback {

    override fun onAdStart(id: String) {
        AdsUtils.loge("广告位：$codeId","激励广告开始")
    }

    /**
     * Reports close whatever completed and clicked hold.
     */
    override fun onAdEnd(id: String?, completed: Boolean, clicked: Boolean) {
        AdsUtils.loge("广告位：$codeId","激励广告结束")
        listener?.onAdClose()
    }


    override fun onAdViewed(id: String) {
        AdsUtils.loge("广告位：$codeId","激励广告渲染成功")
        listener?.onAdShow()
    }

    /**
     * This one-argument end signals video completion, not close.
     */
    override fun onAdEnd(id: String) {
        AdsUtils.loge("广告位：$codeId","激励广告结束")
        listener?.onVideoComplete()
    }

    override fun onAdClick(id: String) {
        AdsUtils.loge("广告位：$codeId","激励广告被点击")
    }

    override fun onAdRewarded(id: String) {
        AdsUtils.loge("广告位：$codeId","激励广告可发放奖励")
        listener?.onRewardVerify()
    }

    override fun creativeId(id: String?) {
    }

    override fun onAdLeftApplication(id: String) {
        AdsUtils.loge("广告位：$codeId","激励广告用户在广告体验期间离开了应用")
    }

    override fun onError(id: String, exception: VungleException) {
        // The Vungle id, not codeId, is passed on with the exception.
        AdsUtils.loge("广告位：$codeId","激励广告失败 $id   ${exception.localizedMessage}")
        listener?.onRewardAdFailedToLoad(id,exception)
    }

}
