/*
 * Cache keys passed through OtherUtils.md5, some built from a fixed name and the rest from a name
 * plus the current user id. As static final fields, all of them are computed once when the class
 * is initialized. So each per-user key holds whichever id UserInfoInstance returned at that
 * moment, and UserInfoInstance must be usable before this class is first touched.
 */
package com.peldeto.hairsalonstyles.utils.constants;

import com.peldeto.hairsalonstyles.instance.UserInfoInstance;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;

public class CacheKeyConstants {
    public static final String KEY_GOODS_GROUP_HOT = OtherUtils.md5("GOODS_GROUP_HOT");

    public static final String KEY_GOODS_GROUP_QUALITY = OtherUtils.md5("GOODS_GROUP_QUALITY");

    /*投票设计分享*/
    public static final String KEY_SHARE_VOTE_DESIGN = OtherUtils.md5("SHARE_VOTE_DESIGN");

    /*自定义设计分享*/
    public static final String KEY_SHARE_CUSTOM_DESIGN = OtherUtils.md5("SHARE_CUSTOM_DESIGN");

    /*投票过记录*/
    public static final String KEY_VOTE_DESIGN_VOTE_RECODE = OtherUtils.md5("KEY_VOTE_DESIGN_VOTE_RECODE_" + UserInfoInstance.getInstance().getUserId());

    //用户关注的人
    public static final String KEY_USER_FOLLOWS = OtherUtils.md5("USER_FOLLOWS_" + UserInfoInstance.getInstance().getUserId());

    //粉丝
    public static final String KEY_USER_FOLLOWERS = OtherUtils.md5("USER_FOLLOWERS_" + UserInfoInstance.getInstance().getUserId());

    //设计
    public static final String KEY_USER_DESIGN = OtherUtils.md5("USER_DESIGN_" + UserInfoInstance.getInstance().getUserId());

    //收藏
    public static final String KEY_USER_COLLECTIONS = OtherUtils.md5("USER_COLLECTIONS_" + UserInfoInstance.getInstance().getUserId());

    //购物车
    public static final String KEY_USER_SHOPPINGCART = OtherUtils.md5("USER_SHOPPINGCART_" + UserInfoInstance.getInstance().getUserId());

    //用户地址
    public static final String KEY_USER_ADDRESS = OtherUtils.md5("USER_ADDRESS_" + UserInfoInstance.getInstance().getUserId());

    //素材模版
    public static final String KEY_DESIGN_TEMPLET_SYSLIST = OtherUtils.md5("DESIGN_TEMPLET_SYSLIST");

    public static final String KEY_POINTS_CONFIG = OtherUtils.md5("KEY_POINTS_CONFIG");
}
