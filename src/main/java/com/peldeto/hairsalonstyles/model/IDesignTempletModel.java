/*
 * Contract for requesting design template data, with results delivered to a DesignTempletCallBack
 * instead of returned.
 */
package com.peldeto.hairsalonstyles.model;

import com.biggerlens.kernel.DesignTempletCallBack;

import org.json.JSONException;

public interface IDesignTempletModel extends BaseModel {

    void fetchDesignTempletConfig(int gclass, DesignTempletCallBack callback) throws JSONException;

    void fetchDesignTempletSysList(DesignTempletCallBack callback);
}
