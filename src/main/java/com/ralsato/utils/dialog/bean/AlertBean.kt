/*
 * Holds the optional texts, close and single-button flags, and background for an alert dialog;
 * every property starts as null or false.
 */
package com.ralsato.utils.dialog.bean

import com.ralsato.utils.dialog.drawable.BackgroundDrawable

class AlertBean {
    var titleBean: TextBean? = null
    var content1Bean: TextBean? = null
    var content2Bean: TextBean? = null
    var bottomBean: TextBean? = null
    /**
     * 是否显示关闭按钮，默认隐藏
     */
    var isShowCloseButton = false
    var confirmBean: TextBean? = null
    var cancelBean: TextBean? = null
    var isSingleButton = false
    var dialogBackground: BackgroundDrawable? = null
}
