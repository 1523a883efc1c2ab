/*
 * Stand-in for Google Play Billing (not served by Maven Central): the acknowledge request. Only the
 * members the app calls.
 */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The token is dropped here; the library keeps it in the built params and requires one to
         * be set.
         */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
