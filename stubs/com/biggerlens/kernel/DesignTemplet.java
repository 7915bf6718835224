// Stands in for com.biggerlens.kernel.DesignTemplet (the maker's backend client): answers from the
// templates the app ships (see LocalTemplets), with {errCode, err, list} replies.
package com.biggerlens.kernel;

import org.json.JSONObject;

public class DesignTemplet {

    public void fetchDesignTempletSysList(JSONObject request, DesignTempletCallBack callBack) {
        LocalTemplets.post(() -> {
            try {
                JSONObject reply = LocalTemplets.result(0, "").put("list", LocalTemplets.select(request));
                callBack.onFetchDesignTempletSysListSuccess(request, reply);
            } catch (Exception e) {
                callBack.onFetchDesignTempletSysListFailed(request, LocalTemplets.result(1, String.valueOf(e)));
            }
        });
    }

    public void fetchDesignTempletConfig(JSONObject request, DesignTempletCallBack callBack) {
        LocalTemplets.post(() -> {
            try {
                JSONObject reply = LocalTemplets.result(0, "").put("list", LocalTemplets.select(request));
                callBack.onFetchDesignTempletConfigSuccess(request, reply);
            } catch (Exception e) {
                callBack.onFetchDesignTempletConfigFailed(request, LocalTemplets.result(1, String.valueOf(e)));
            }
        });
    }
}
