package com.android.billingclient.api;

import org.json.JSONException;

/** Test-only: the Play account owns the monthly subscription; counts how often the app reads it. */
public final class CountingSubscriber extends Purchase {
    public static int reads;

    private CountingSubscriber() throws JSONException {
        super("{\"productId\":\"hairsalonstyles.v1.monthly.all_features\"}", "");
    }

    @Override
    public String getSku() {
        reads++;
        return super.getSku();
    }

    public static void subscribe() throws JSONException {
        reads = 0;
        BillingClient.ownedSubscriptions.add(new CountingSubscriber());
    }
}
