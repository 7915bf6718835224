/*
 * User-account event with codes 1001-1004 and an optional payload; its REFRESH_DATA is 1003 while
 * AddressEvent's REFRESH_DATA is 1000, so equal names do not mean equal values.
 */
package com.peldeto.hairsalonstyles.event;

public class UserEvent extends ObjectEvent {

    //登录成功
    public final static int LOGIN_SUCCESS = 1001;
    //退出登录
    public final static int SIGN_OUT = 1002;
    //刷新个人信息
    public final static int REFRESH_DATA = 1003;
    //积分增加成功
    public final static int ADD_POINTS = 1004;

    public UserEvent(int tag) {
        super(tag);
    }

    public UserEvent(int tag, Object object) {
        super(tag, object);
    }
}
