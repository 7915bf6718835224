// Stands in for com.biggerlens.kernel.GoodsInfo (the maker's backend client): the goods are the
// templates the app ships (see LocalTemplets), replied as GoodsGroupBean data with a {errCode, err} result.
package com.biggerlens.kernel;

import org.json.JSONObject;

public class GoodsInfo {

    public void fetchGoodsListByClassId(JSONObject request, GoodsInfoCallBack callBack) {
        answer(request, callBack, false);
    }

    public void fetchGoodsByPubid(JSONObject request, GoodsInfoCallBack callBack) {
        answer(request, callBack, false);
    }

    public void fetchHotGoodsList(JSONObject request, GoodsInfoCallBack callBack) {
        LocalTemplets.post(() -> {
            try {
                callBack.onHotGoodsChanged(LocalTemplets.result(0, ""), LocalTemplets.goods(LocalTemplets.select(request)));
            } catch (Exception e) {
                callBack.onHotGoodsChanged(LocalTemplets.result(1, String.valueOf(e)), new JSONObject());
            }
        });
    }

    public void searchGoodsList(JSONObject request, GoodsInfoCallBack callBack) {
        answer(request, callBack, true);
    }

    private void answer(JSONObject request, GoodsInfoCallBack callBack, boolean search) {
        LocalTemplets.post(() -> {
            JSONObject data;
            try {
                data = LocalTemplets.goods(LocalTemplets.select(request));
            } catch (Exception e) {
                if (search) callBack.onsearchGoodsListFailed(LocalTemplets.result(1, String.valueOf(e)), new JSONObject());
                else callBack.onGoodsChanged(LocalTemplets.result(1, String.valueOf(e)), new JSONObject());
                return;
            }
            if (search) callBack.onsearchGoodsListSuccess(LocalTemplets.result(0, ""), data);
            else callBack.onGoodsChanged(LocalTemplets.result(0, ""), data);
        });
    }
}
