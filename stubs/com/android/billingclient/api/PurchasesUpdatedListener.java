// Stand-in for Play Billing 3.x (com.android.billingclient.api): purchase flow results.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
