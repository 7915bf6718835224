// Stands in for com.biggerlens.kernel.DesignTempletCallBack (the maker's backend client).
package com.biggerlens.kernel;

import org.json.JSONObject;

public interface DesignTempletCallBack {
    void onFetchDesignTempletConfigSuccess(JSONObject request, JSONObject response);

    void onFetchDesignTempletConfigFailed(JSONObject request, JSONObject response);

    void onFetchDesignTempletSysListSuccess(JSONObject request, JSONObject response);

    void onFetchDesignTempletSysListFailed(JSONObject request, JSONObject response);
}
