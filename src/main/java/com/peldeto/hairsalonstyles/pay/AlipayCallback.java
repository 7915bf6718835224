/*
 * Pair of payment outcome callbacks, each receiving the result JSON and the payment bean's JSON.
 */
package com.peldeto.hairsalonstyles.pay;

import org.json.JSONObject;

public interface AlipayCallback {
    void onAlipaySuccess(JSONObject resultJson, JSONObject alipayBeanJson);

    void onAlipayFailed(JSONObject resultJson, JSONObject alipayBeanJson);
}
