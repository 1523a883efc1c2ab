/*
 * Immutable value holder for one subscription plan. It carries the product and plan identifiers,
 * an offer token, the price as a long amount with a currency code and ready-made text, and two
 * optional period strings. All nine fields are public final and are set once by the constructor.
 * Equality, hashing and the text form each cover every field in declaration order.
 */
package app.competition3;

import kotlin.jvm.internal.Intrinsics;

/** Détails d'un forfait d'abonnement : produit, offre, prix et périodes.*/
public final class SubscriptionPremiumProduct {
    public final String productId;
    public final String productName;
    public final String offerIdToken;
    public final String planId;
    /**
     * Compared with != in equals, independently of formattedPrice. Two products that show the same
     * text but hold different amounts are therefore unequal.
     */
    public final long priceMicros;
    public final String currencyCode;
    public final String formattedPrice;
    /** Période de facturation, peut être null. */
    public final String billingPeriod;
    /** Période gratuite, peut être null. */
    public final String freePeriod;
    /**
     * Stores each argument as given, with no checks. Null is accepted here for any of the first
     * seven strings. However, hashCode then throws NullPointerException, because only
     * billingPeriod and freePeriod are hashed with a null guard.
     */
    public SubscriptionPremiumProduct(String productId, String productName, String offerIdToken, String planId, long priceMicros,
                                      String currencyCode, String formattedPrice, String billingPeriod, String freePeriod) {
        this.productId = productId; this.productName = productName; this.offerIdToken = offerIdToken;
        this.planId = planId; this.priceMicros = priceMicros; this.currencyCode = currencyCode;
        this.formattedPrice = formattedPrice; this.billingPeriod = billingPeriod; this.freePeriod = freePeriod;
    }

    /** equals/hashCode/toString : champ-à-champ (comportement data class).*/
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof SubscriptionPremiumProduct)) return false; SubscriptionPremiumProduct that = (SubscriptionPremiumProduct) o; if (!Intrinsics.areEqual(this.productId, that.productId)) return false; if (!Intrinsics.areEqual(this.productName, that.productName)) return false; if (!Intrinsics.areEqual(this.offerIdToken, that.offerIdToken)) return false; if (!Intrinsics.areEqual(this.planId, that.planId)) return false; if (this.priceMicros != that.priceMicros) return false; if (!Intrinsics.areEqual(this.currencyCode, that.currencyCode)) return false; if (!Intrinsics.areEqual(this.formattedPrice, that.formattedPrice)) return false; if (!Intrinsics.areEqual(this.billingPeriod, that.billingPeriod)) return false; if (!Intrinsics.areEqual(this.freePeriod, that.freePeriod)) return false; return true; }
    /**
     * Folds the nine fields with a 31 multiplier in declaration order, hashing priceMicros through
     * Long.hashCode. Every field compared in equals feeds the hash, so equal products always hash
     * alike.
     */
    @Override public int hashCode() { int result = productId.hashCode(); result = result * 31 + productName.hashCode(); result = result * 31 + offerIdToken.hashCode(); result = result * 31 + planId.hashCode(); result = result * 31 + Long.hashCode(priceMicros); result = result * 31 + currencyCode.hashCode(); result = result * 31 + formattedPrice.hashCode(); result = result * 31 + (billingPeriod == null ? 0 : billingPeriod.hashCode()); result = result * 31 + (freePeriod == null ? 0 : freePeriod.hashCode()); return result; }
    /**
     * Lists fields under their Java names in declaration order. A null period prints as the text
     * null, for example freePeriod=null.
     */
    @Override public String toString() { return new StringBuilder().append("SubscriptionPremiumProduct(productId=").append(productId).append(", productName=").append(productName).append(", offerIdToken=").append(offerIdToken).append(", planId=").append(planId).append(", priceMicros=").append(priceMicros).append(", currencyCode=").append(currencyCode).append(", formattedPrice=").append(formattedPrice).append(", billingPeriod=").append(billingPeriod).append(", freePeriod=").append(freePeriod).append(")").toString(); }
}
