// Stand-in for Play Billing 3.x (com.android.billingclient.api): one purchase, read from its JSON ("productId", "purchaseState" as a
// PurchaseState value, "acknowledged", "purchaseToken").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    private final String originalJson;
    private final JSONObject json;

    /**
     * This stub drops the signature, unlike Play Billing, which keeps it for getSignature().
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public int getPurchaseState() {
        // This stub returns the JSON value as it is, unlike Play Billing, which maps a JSON state
        // of 4 to PENDING and any other value to PURCHASED.
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchases;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
