// Stand-in for Play Billing 3.x (com.android.billingclient.api): one product's store listing, read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }
}
