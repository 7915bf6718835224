/*
 * App-level UI event whose tag picks a loading, dialog, fragment or soft-keyboard action. It
 * carries an optional ObjectEvent payload, and getVals reads that payload as an Integer array.
 */
package com.peldeto.hairsalonstyles.event;

public class MainEvent extends ObjectEvent {

    //显示loading
    public final static int SHOW_LOAD_VIEW = 1001;
    //取消加载动画
    public final static int HIDE_LOAD_VIEW = 1002;
    //显示好评fragment
    public final static int SHOW_RATE_DIALOG = 1003;
    //显示登录fragment
    public final static int SHOW_LOGIN_FRAGMENT = 1004;
    //签到里面的规则
    public final static int SHOW_POINT_RULE_FRAGMENT = 1005;
    //单独点击单位界面的规则
    public final static int SHOW_POINT_RULE_FRAGMENT1 = 1006;
    //打开设置
    public final static int SHOW_SETTING_FRAGMENT = 1007;
    //打开打卡动画
    public final static int SHOW_PUNCH_DIALOG = 1008;
    //设置个人信息
    public final static int SHOW_USER_INFO_FRAGMENT = 1009;
    //开屏广告购买
    public final static int SHOW_BUYING_SUB_FRAGMENT = 1010;
    //显示软键盘
    public final static int SHOW_SOFT_INPUT = 1011;
    //隐藏软键盘
    public final static int HIDE_SOFT_INPUT = 1012;
    //控制是否已评论
    public final static int SHARE_QQ_WX = 1013;
    //显示促销滤镜
    public final static int SHOW_SUB_FRAGMENT = 1014;
    //显示商店折扣hdf
    public final static int SHOW_SALE_FRAGMENT = 1015;
    //显示分享美发界面的dialog
    public final static int SHOW_SHARE_VIP_DIALOG = 1016;

    /**
     * Returns the payload only when it is an Integer[]; an int[] payload is not an Integer[], so
     * it yields null, as does a missing payload.
     */
    public Integer[] getVals() {
        return getInts();
    }


    /**
     * Tag-only form: the payload is null, so getVals returns null.
     */
    public MainEvent(int tag) {
        super(tag);
    }

    public MainEvent(int tag, Object object) {
        super(tag, object);
    }



}
