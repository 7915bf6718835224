// Stand-in for Play Billing 3.x (com.android.billingclient.api): the purchase token to acknowledge.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * This stub builds with a null token, unlike Play Billing, which throws if no token was
         * set.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
