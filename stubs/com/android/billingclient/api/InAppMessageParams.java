/*
 * Stand-in for Google Play Billing (not served by Maven Central): which in-app messages to show. Only
 * the members the app calls.
 */
package com.android.billingclient.api;

public final class InAppMessageParams {
    private InAppMessageParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The category is dropped; the library records it.
         */
        public Builder addInAppMessageCategoryToShow(int inAppMessageCategoryId) {
            return this;
        }

        public InAppMessageParams build() {
            return new InAppMessageParams();
        }
    }
}
