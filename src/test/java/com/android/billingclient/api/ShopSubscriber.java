package com.android.billingclient.api;

import org.json.JSONException;

/** Test-only: the device's Play account owns the app's monthly subscription, or nothing. */
public final class ShopSubscriber {
    private ShopSubscriber() {
    }

    public static void subscribe() throws JSONException {
        BillingClient.ownedSubscriptions.add(new Purchase("{\"productId\":\"hairsalonstyles.v1.monthly.all_features\"}", ""));
    }

    public static void clear() {
        BillingClient.ownedSubscriptions.clear();
    }
}
