/*
 * Contract for goods queries: the hot list, a keyword search, a single item by id, and a list by
 * class. Each result arrives through a GoodsInfoCallBack, not as a return value.
 */
package com.peldeto.hairsalonstyles.model;

import com.biggerlens.kernel.GoodsInfoCallBack;

import org.json.JSONException;

public interface IGoodsInfoModel extends BaseModel {
    void fetchHotGoodsList(GoodsInfoCallBack infoCallBack) throws JSONException;

    void searchGoodsList(String key, GoodsInfoCallBack infoCallBack) throws JSONException;

    void fetchGoodsByPubid(String goodsId, GoodsInfoCallBack infoCallBack) throws JSONException;

    void fetchGoodsListByClassId(int gClass, GoodsInfoCallBack infoCallBack) throws JSONException;
}
