// Stands in for com.biggerlens.kernel.GoodsInfoCallBack (the maker's backend client).
package com.biggerlens.kernel;

import org.json.JSONObject;

public interface GoodsInfoCallBack {
    void onaddGoodsSuccess(JSONObject resultJson, JSONObject data);

    void onaddGoodsFailed(JSONObject resultJson, JSONObject data);

    void onsearchGoodsListSuccess(JSONObject resultJson, JSONObject data);

    void onsearchGoodsListFailed(JSONObject resultJson, JSONObject data);

    void onHotGoodsChanged(JSONObject resultJson, JSONObject data);

    void onGoodsChanged(JSONObject resultJson, JSONObject data);
}
