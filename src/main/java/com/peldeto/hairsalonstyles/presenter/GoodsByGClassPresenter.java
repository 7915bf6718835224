/*
 * Loads goods lists for a goods class or a keyword and hands them to an IGoodsByGClassView. Each
 * request first passes isNetWork, then goes through GoodsInfoModelImpl with the one shared
 * goodsInfoCallBack. Class results arrive in onGoodsChanged, which on success caches the raw JSON
 * on an io thread under the last requested gclass and then parses it into a GoodsGroupBean on the
 * main thread. Keyword results arrive in onsearchGoodsListSuccess and are parsed at once. Both
 * paths end in loadFetchGoodsByGClass, and both drop the result when no view is attached.
 */
package com.peldeto.hairsalonstyles.presenter;

import android.util.Log;

import com.biggerlens.kernel.GoodsInfoCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldeto.hairsalonstyles.bean.network.GoodsGroupBean;
import com.peldeto.hairsalonstyles.model.IGoodsInfoModel;
import com.peldeto.hairsalonstyles.model.impl.GoodsInfoModelImpl;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.view.IGoodsByGClassView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsByGClassPresenter extends BasePresenter<IGoodsByGClassView> {

    private IGoodsInfoModel goodsInfoModel = new GoodsInfoModelImpl();

    /**
     * Reassigned from getView at the start of each callback before it is used.
     */
    private IGoodsByGClassView searchGoodsView;

    /**
     * Class of the latest request that passed the network check. onGoodsChanged reads it later to
     * name the cache file, e.g. class 24 is saved as gclass_24.
     */
    private int gclass;

    /**
     * Returns early when offline, after BasePresenter has shown the error. The JSONException from
     * building the request is caught here, so callers never receive the declared one.
     */
    public void requestFetchGoodsByGlass(int gclass) throws JSONException {
        try {
            if (!isNetWork()) {
                return;
            }

            // Stored only after the network check passes, so an offline call keeps the previous
            // class for cache naming.
            this.gclass = gclass;

            goodsInfoModel.fetchGoodsListByClassId(gclass, goodsInfoCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Results come back through onsearchGoodsListSuccess, not onGoodsChanged, and are not written
     * to the cache.
     */
    public void searchGoodsByKeyword(String keyword) throws JSONException {
        try {
            if (!isNetWork()) {
                return;
            }

            goodsInfoModel.searchGoodsList(keyword, goodsInfoCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both requests; only onsearchGoodsListSuccess and onGoodsChanged act on results.
     */
    GoodsInfoCallBack goodsInfoCallBack = new GoodsInfoCallBack() {
        @Override
        public void onaddGoodsSuccess(JSONObject resultJson, JSONObject data) {
        }

        @Override
        public void onaddGoodsFailed(JSONObject resultJson, JSONObject data) {

        }

        @Override
        public void onsearchGoodsListSuccess(JSONObject resultJson, final JSONObject data) {

            try {
                Log.i("test_", " -onsearchGoodsListSuccess-- " + data.toString());

                // Parsing and the view call run on the thread the callback arrives on. A Gson
                // error or null data is caught and printed, and the view receives nothing.
                searchGoodsView = getView();
                if (searchGoodsView != null) {
                    Gson gson = new Gson();
                    GoodsGroupBean goodsGroupBean = gson.fromJson(data.toString(), GoodsGroupBean.class);
                    searchGoodsView.loadFetchGoodsByGClass(goodsGroupBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onsearchGoodsListFailed(JSONObject resultJson, JSONObject data) {

        }

        @Override
        public void onHotGoodsChanged(JSONObject resultJson, JSONObject data) {
        }

        @Override
        public void onGoodsChanged(JSONObject resultJson, final JSONObject data) {
            try {
                Log.i("test_", " -onGoodsChanged-- " + data.toString());
                try {
                    searchGoodsView = getView();
                    if (searchGoodsView != null) {
                        // getInt throws a JSONException when errCode is missing; it is caught
                        // below, and the view receives nothing in that case.
                        int errCode = resultJson.getInt("errCode");
                        // Only errCode 0 is cached. Any other code is parsed and shown directly on
                        // the callback's thread.
                        if (errCode == 0) {
                            // cache the response on an io thread, then show it on the main thread
                            Observable.create(new ObservableOnSubscribe<String>() {

                                @Override
                                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                    String cacheData = data.toString();
                                    emitter.onNext(cacheData);
                                }
                            }).map(new Function<String, String>() {

                                @Override
                                public String apply(String jsonStr) throws Exception {
                                    // Runs on the io thread because of subscribeOn. A failure here
                                    // skips the view update and goes to the error consumer.
                                    FileUtils.saveDataFile("gclass_" + gclass, jsonStr);
                                    return jsonStr;
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {

                                @Override
                                public void accept(String jsonStr) throws Exception {
                                    // Runs on the main thread because of observeOn, and parses
                                    // data again instead of jsonStr; both hold the same text.
                                    Gson mGson = new Gson();
                                    GoodsGroupBean goodsGroupBean = mGson.fromJson(data.toString(), GoodsGroupBean.class);
                                    searchGoodsView.loadFetchGoodsByGClass(goodsGroupBean);
                                }
                            }, new Consumer<Throwable>() {

                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });

                        } else {
                            // Error responses are still parsed and passed to the view, so the view
                            // decides how to show them.
                            Gson mGson = new Gson();
                            GoodsGroupBean goodsGroupBean = mGson.fromJson(data.toString(), GoodsGroupBean.class);
                            searchGoodsView.loadFetchGoodsByGClass(goodsGroupBean);
                        }
                    }
                } catch (JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
