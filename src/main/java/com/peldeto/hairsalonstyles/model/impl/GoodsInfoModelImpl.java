/*
 * Turns each goods query into a one-field JSON request, or an empty one for the hot list. It
 * passes the request with the callback to a fresh GoodsInfo, so results only arrive through
 * GoodsInfoCallBack.
 */
package com.peldeto.hairsalonstyles.model.impl;

import com.biggerlens.kernel.GoodsInfo;
import com.biggerlens.kernel.GoodsInfoCallBack;
import com.peldeto.hairsalonstyles.model.IGoodsInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsInfoModelImpl implements IGoodsInfoModel {

    @Override
    public void fetchGoodsListByClassId(int gClass, GoodsInfoCallBack infoCallBack) throws JSONException {
        JSONObject json = new JSONObject();
        // The class id goes under gclass, e.g. {"gclass":15}.
        json.put("gclass", gClass);
        new GoodsInfo().fetchGoodsListByClassId(json, infoCallBack);
    }

    @Override
    public void fetchHotGoodsList(GoodsInfoCallBack infoCallBack) throws JSONException {
        JSONObject json = new JSONObject();
        new GoodsInfo().fetchHotGoodsList(json, infoCallBack);
    }

    @Override
    public void searchGoodsList(String key, GoodsInfoCallBack infoCallBack) throws JSONException {
        JSONObject json = new JSONObject();
        // With a null keyword, org.json removes the key, so the request goes out empty.
        json.put("keyword", key);
        new GoodsInfo().searchGoodsList(json, infoCallBack);
    }

    @Override
    public void fetchGoodsByPubid(String goodsId, GoodsInfoCallBack infoCallBack) throws JSONException {
        JSONObject json = new JSONObject();
        // The goods id goes under the key gpubid.
        json.put("gpubid", goodsId);
        new GoodsInfo().fetchGoodsByPubid(json, infoCallBack);
    }
}
