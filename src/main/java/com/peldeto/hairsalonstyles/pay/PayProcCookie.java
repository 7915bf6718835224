/*
 * Holds a payment request's user JSON together with a callback of type T. init and reset both
 * clear the two fields. The copy constructor copies both references, and a null source gives an
 * empty cookie.
 */
package com.peldeto.hairsalonstyles.pay;

import org.json.JSONObject;

public class PayProcCookie<T> {
    public JSONObject mUserData;
    public T mCallBack;

    public void init() {
        mUserData = null;
        mCallBack = null;
    }

    public void reset() {
        mUserData = null;
        mCallBack = null;
    }

    PayProcCookie(JSONObject userData, T callBack) {
        mUserData = userData;
        mCallBack = callBack;
    }

    PayProcCookie(PayProcCookie<T> ppc) {
        if (ppc == null) {
            mUserData = null;
            mCallBack = null;
        } else {
            mUserData = ppc.mUserData;
            mCallBack = ppc.mCallBack;
        }
    }

    PayProcCookie() {
        init();
    }
}
