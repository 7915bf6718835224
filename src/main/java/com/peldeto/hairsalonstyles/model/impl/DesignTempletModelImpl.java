/*
 * Builds the JSON request for each design template call and hands it, with the callback, to a new
 * DesignTemplet instance, which reports back through that callback.
 */
package com.peldeto.hairsalonstyles.model.impl;

import com.biggerlens.kernel.DesignTemplet;
import com.biggerlens.kernel.DesignTempletCallBack;
import com.peldeto.hairsalonstyles.model.IDesignTempletModel;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignTempletModelImpl implements IDesignTempletModel {
    @Override
    public void fetchDesignTempletSysList(DesignTempletCallBack callback) {
        JSONObject json = new JSONObject();
        new DesignTemplet().fetchDesignTempletSysList(json, callback);
    }

    @Override
    public void fetchDesignTempletConfig(int gclass, DesignTempletCallBack callback) throws JSONException {
        JSONObject json = new JSONObject();
        // The goods class is sent under the key dtcid, e.g. {"dtcid":24}.
        json.put("dtcid", gclass);
        new DesignTemplet().fetchDesignTempletConfig(json, callback);
    }
}
