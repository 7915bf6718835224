// Stand-in for Play Billing 3.x (com.android.billingclient.api): acknowledge results.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
