/*
 * Configures a list-style tips dialog: texts, divider options, a default selected position and
 * per-item styles. Reading itemList fills each item's default and selected TextBean with the
 * global color, size and background wherever the item left that value null, so item settings take
 * priority over globals. The filling changes the stored beans on every read. A global that is
 * still null leaves the item's value as it is.
 */
package com.ralsato.utils.dialog.bean

import android.graphics.Rect
import com.ralsato.utils.dialog.drawable.BackgroundDrawable

/**
 * @Description 列表提示框bean
 */
class MultipleTipsBean {

    /**
     * 分割线类型与间隔设置
     */
    var decorationType: Int? = null
    /**
     * Set together with decorationType by setSpaceItemPositionDecoration.
     */
    var decorationSpace: Int? = null

    /**
     * 默认ItemBean，包含默认以及选中的背景色，文字颜色等参数，
     *如果部分属性未初始化，则自动采用全局初始化之后的属性
     */
    var itemList: ArrayList<MultipleTipsItemBean>? = null
        get() {
            // A null list is returned as null without any filling, and an empty list is returned
            // unchanged.
            field?.let {
                for (itemBean in it) {
                    initGlobalDefaultItem(itemBean)
                }
            }
            return field
        }
    var titleBean: TextBean? = null
    var content1Bean: TextBean? = null
    var bottomBean: TextBean? = null
    /**
     * 是否显示分割线
     */
    var isShowSplitLine = false

    var padding: Rect? = null

    /**
     * 是否默认选择 ItemPosition
     */
    var defaultPosition: Int? = null

    /**
     * 是否显示关闭按钮
     */
    var isShowCloseButton = false
    var dialogBackground: BackgroundDrawable? = null
    var globalDefaultItemTextColor: Int? = null
    var globalDefaultItemTextSize: Float? = null
    var globalDefaultItemBackGround: BackgroundDrawable? = null
    var globalDefaultItemSelectBackGround: BackgroundDrawable? = null
    var globalDefaultItemSelectTextSize: Float? = null
    var globalDefaultItemSelectTextColor: Int? = null

    /**
     * Sets type and spacing in one call, so after it both are non-null.
     */
    fun setSpaceItemPositionDecoration(type: Int, space: Int) {
        this.decorationType = type
        this.decorationSpace = space
    }

    /**
     * The default bean takes the plain globals and the selected bean takes the select globals; if
     * either bean is null, it is skipped.
     */
    private fun initGlobalDefaultItem(itemBean: MultipleTipsItemBean) {
        initGlobalDefaultTextBean(itemBean.defaultTextBean)
        initGlobalDefaultSelectTextBean(itemBean.selectTextBean)
    }

    private fun initGlobalDefaultTextBean(textBean: TextBean?) {
        textBean?.apply {
            this@MultipleTipsBean.globalDefaultItemBackGround?.run {
                // A background the item already has is kept; only a null background takes the
                // global one.
                if (this@apply.background === null) {
                    this@apply.background = this
                }
            }
            this@MultipleTipsBean.globalDefaultItemTextColor?.run {
                // With a global color set and an item color of null, the item gets the global
                // color; an item color that is already set stays.
                if (this@apply.textColor === null) {
                    this@apply.textColor = this
                }
            }
            this@MultipleTipsBean.globalDefaultItemTextSize?.run {
                // Filled only when null, so an item size of 14f stays 14f even if the global size
                // is 16f.
                if (this@apply.textSize === null) {
                    this@apply.textSize = this
                }
            }
        }


    }

    /**
     * Follows the same fill-only-null rule as the default bean, but uses the
     * globalDefaultItemSelect values.
     */
    private fun initGlobalDefaultSelectTextBean(selectBean: TextBean?) {
        selectBean?.apply {
            this@MultipleTipsBean.globalDefaultItemSelectBackGround?.run {
                if (this@apply.background === null) {
                    this@apply.background = this
                }
            }
            this@MultipleTipsBean.globalDefaultItemSelectTextColor?.run {
                if (this@apply.textColor === null) {
                    this@apply.textColor = this
                }
            }
            this@MultipleTipsBean.globalDefaultItemSelectTextSize?.run {
                if (this@apply.textSize === null) {
                    this@apply.textSize = this
                }
            }
        }

    }

}
