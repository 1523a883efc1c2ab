/*
 * Stand-in for Google Play Billing (not served by Maven Central): a product's details; the stand-in
 * client never finds one, so none is ever made and the getters only have to exist.
 */
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private ProductDetails() {
    }

    /**
     * Null here, whereas the library always gives the product's id and name.
     */
    public String getProductId() {
        return null;
    }

    public String getName() {
        return null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return null;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    public static final class OneTimePurchaseOfferDetails {
        private OneTimePurchaseOfferDetails() {
        }

        public String getOfferToken() {
            return null;
        }
    }

    public static final class SubscriptionOfferDetails {
        private SubscriptionOfferDetails() {
        }

        public String getOfferToken() {
            return null;
        }

        public String getBasePlanId() {
            return null;
        }

        public PricingPhases getPricingPhases() {
            return null;
        }
    }

    public static final class PricingPhases {
        private PricingPhases() {
        }

        public List<PricingPhase> getPricingPhaseList() {
            return null;
        }
    }

    public static final class PricingPhase {
        private PricingPhase() {
        }

        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getPriceCurrencyCode() {
            return null;
        }

        public String getFormattedPrice() {
            return null;
        }

        public String getBillingPeriod() {
            return null;
        }
    }
}
