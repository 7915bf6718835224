// Stand-in for Play Billing 3.x (com.android.billingclient.api): a device with no Play Store account behind it. Setup
// succeeds, the user owns nothing, no SKU has details and a purchase flow never completes. Only a test in
// this package can add owned purchases (ownedSubscriptions).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /** Test-only: the subscriptions queryPurchases(SUBS) reports as owned. */
    static final List<Purchase> ownedSubscriptions = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(ok());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        main.post(() -> responseListener.onSkuDetailsResponse(ok(), new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(ok()));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = SkuType.SUBS.equals(skuType) ? new ArrayList<>(ownedSubscriptions) : Collections.emptyList();
        return new Purchase.PurchasesResult(ok(), owned);
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static class Builder {
        /** No purchase flow completes, so the listener is never called. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
