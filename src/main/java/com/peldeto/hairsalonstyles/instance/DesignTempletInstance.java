/*
 * Keeps one shared list of design template entries and finds an entry by class id. The list is
 * first parsed from cached JSON, or from the bundled asset JSON when there is no cache. If the
 * network is up at construction, a system-list fetch starts with this object as its callback. A
 * successful reply that parses to a non-empty list is written to the cache and replaces the list
 * in memory, so the next start reads it.
 */
package com.peldeto.hairsalonstyles.instance;

import android.text.TextUtils;

import com.biggerlens.kernel.DesignTempletCallBack;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.bean.network.DesignTempletBean;
import com.peldeto.hairsalonstyles.model.IDesignTempletModel;
import com.peldeto.hairsalonstyles.model.impl.DesignTempletModelImpl;
import com.peldeto.hairsalonstyles.utils.constants.CacheKeyConstants;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignTempletInstance implements DesignTempletCallBack {

    /**
     * Current template entries; stays null if the parse in initList throws, and is replaced only
     * by a non-empty parse of a fetched list.
     */
    private List<DesignTempletBean.TempletBean> templetBeanList;

    /**
     * Created only when the network was connected at construction; otherwise it stays null and no
     * fetch is made.
     */
    private IDesignTempletModel designTempletModel;

    /**
     * Marked volatile so a thread that sees a non-null reference in the unlocked check also sees a
     * fully built object.
     */
    private static volatile DesignTempletInstance templetInstance;

    public static DesignTempletInstance getInstance() {
        if (templetInstance == null) {
            synchronized (DesignTempletInstance.class) {
                // This second check, made inside the lock, stops two threads that both passed the
                // first check from each building an instance.
                if (templetInstance == null) {
                    templetInstance = new DesignTempletInstance();
                }
            }
        }
        return templetInstance;
    }

    /**
     * Fills the list from local JSON before any fetch, so lookups can work offline; the fetch
     * result arrives later through the callback methods below.
     */
    public DesignTempletInstance() {
        initList();
        if (NetWorkUtils.isNetworkConnected(InitApp.AppContext, false)) {
            designTempletModel = new DesignTempletModelImpl();
            designTempletModel.fetchDesignTempletSysList(this);
        }
    }

    public void initList() {
        // Wraps the local JSON with a fixed error code of 0; only the parsed list is kept.
        DesignTempletBean designTempletBean = new DesignTempletBean(0, "0", getJson());
        try {
            templetBeanList = designTempletBean.getTempletBean();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFetchDesignTempletConfigSuccess(JSONObject request, JSONObject response) {

    }

    @Override
    public void onFetchDesignTempletConfigFailed(JSONObject request, JSONObject response) {

    }

    @Override
    public void onFetchDesignTempletSysListSuccess(JSONObject request, JSONObject response) {
        try {
            List<DesignTempletBean.TempletBean> list;
            DesignTempletBean designTempletBean;

            // An empty list value, or the text "null", makes the parse fall back to getJson; for
            // example, a JSON null under "list" prints as "null".
            if (TextUtils.isEmpty(response.get("list").toString())||TextUtils.equals(response.get("list").toString(), "null")) {
                designTempletBean = new DesignTempletBean(response.getInt("errCode"), response.getString("err"), getJson());
                list = designTempletBean.getTempletBean();
            } else {
                designTempletBean = new DesignTempletBean(response.getInt("errCode"),
                        response.getString("err"), response.getString("list"));
                list = designTempletBean.getTempletBean();
            }
            // Only a non-empty result replaces the list in memory, so an empty reply keeps the
            // earlier entries.
            if (list.size() > 0) {
                // With no scheduler set, this chain runs on the calling thread inside subscribe(),
                // so the file write finishes before templetBeanList is replaced.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        e.onNext(response.getString("list"));
                    }
                }).map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        // Writes the raw list JSON under the same key that getJson reads, so the
                        // next initList parses this reply.
                        FileUtils.saveDataFile(CacheKeyConstants.KEY_DESIGN_TEMPLET_SYSLIST, s);
                        return true;
                    }
                }).subscribe();
                templetBeanList = list;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFetchDesignTempletSysListFailed(JSONObject request, JSONObject response) {

    }

    /**
     * Returns the cached fetched list, or the asset file json/designTemplet.json when the cached
     * string is null or empty.
     */
    public String getJson() {
        String dataFile = FileUtils.getDataFile(CacheKeyConstants.KEY_DESIGN_TEMPLET_SYSLIST);
        if (TextUtils.isEmpty(dataFile)) {
            dataFile = FileUtils.getAssestJsonString("json/designTemplet.json");
        }
        return dataFile;
    }

    /**
     * Returns the list reference itself, which is null if the first parse failed.
     */
    public List<DesignTempletBean.TempletBean> getTempletList() {
        return templetBeanList;
    }

    /**
     * Linear search that returns the first entry whose gclass equals classId, or null when none
     * match; a null list is rebuilt from local JSON first.
     */
    public DesignTempletBean.TempletBean getTempletBean(int classId) {
        if (templetBeanList == null) {
            initList();
        }
        for (DesignTempletBean.TempletBean bean : templetBeanList) {
            if (bean.getGclass() == classId) {
                return bean;
            }
        }
        return null;
    }
}
