/*
 * A bus event for the main screen, optionally carrying the type of the member share dialog and its
 * preselected option.
 */
package com.ralsato.utils.event.jump

//@formatter:off
/**
 * 主界面消息
 */
class MainEvent(
    type: Int
) : BaseEvent(type) {
    var shareVipDialogType: Int = -1//弹出会员分享弹框的类型
    var chooseShareType: Int = -1// 会员分享弹框默认选中的类型

    constructor(
        type: Int,
        shareVipDialogType: Int,
        chooseShareType: Int
    ) : this(type) {
        this.shareVipDialogType = shareVipDialogType
        this.chooseShareType = chooseShareType
    }

    /**
     * True only when both share values were set. Example: MainEvent(SHOW_SHARE_VIP_DIALOG) alone
     * yields false.
     */
    fun notEmpty() = shareVipDialogType != -1 && chooseShareType != -1

    companion object {
        const val SHARE_QQ_WX = 1001
        const val SHOW_UPGRADE_MEMBER = 1002  //弹出会员升级弹框
        const val SHOW_SHARE_VIP_DIALOG = 1003 //弹出会员分享弹框
    }
}
