/*
 * Immutable snapshot of the paywall screen: available product details, premium and
 * subscription-issue flags, subscribed products, and whether the success dialog shows. New states
 * come from copy, which takes a bit mask that chooses which fields keep their old values.
 */
package app.paywall;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumState {
    public final List productsDetails;
    public final boolean isPremium;
    public final boolean hasSubscriptionIssue;
    public final List subscribedProducts;
    public final boolean showDialogSuccess;

    public PremiumState(List productsDetails, boolean isPremium, boolean hasSubscriptionIssue, List subscribedProducts, boolean showDialogSuccess) {
        this.productsDetails = productsDetails;
        this.isPremium = isPremium;
        this.hasSubscriptionIssue = hasSubscriptionIssue;
        this.subscribedProducts = subscribedProducts;
        this.showDialogSuccess = showDialogSuccess;
    }

    public static PremiumState copy(PremiumState premiumState, List productsDetails, boolean isPremium, boolean hasSubscriptionIssue, List subscribedProducts, boolean showDialogSuccess, int mask) {
        // Mask bits 1, 2, 4, 8 and 32 keep productsDetails, isPremium, hasSubscriptionIssue,
        // subscribedProducts and showDialogSuccess in that order; e.g. mask 15 keeps the first
        // four fields and takes only showDialogSuccess from the argument.
        return new PremiumState(
                (mask & 1) != 0 ? (premiumState.productsDetails) : (productsDetails),
                (mask & 2) != 0 ? (premiumState.isPremium) : (isPremium),
                (mask & 4) != 0 ? (premiumState.hasSubscriptionIssue) : (hasSubscriptionIssue),
                (mask & 8) != 0 ? (premiumState.subscribedProducts) : (subscribedProducts),
                (mask & 32) != 0 ? (premiumState.showDialogSuccess) : (showDialogSuccess));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof PremiumState) {
            PremiumState other = (PremiumState) obj;
            return Intrinsics.areEqual(this.productsDetails, other.productsDetails)
                    && this.isPremium == other.isPremium
                    && this.hasSubscriptionIssue == other.hasSubscriptionIssue
                    && Intrinsics.areEqual(this.subscribedProducts, other.subscribedProducts)
                    && this.showDialogSuccess == other.showDialogSuccess;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        List products = this.productsDetails;
        // Each field folds in as (hash + field hash) * 31, with null lists counting as 0.
        int hash = mixHash(mixHash((products == null ? 0 : products.hashCode()) * 31, 31, this.isPremium), 31, this.hasSubscriptionIssue);
        List subscribed = this.subscribedProducts;
        // Two constant false values are folded in, one between subscribedProducts and
        // showDialogSuccess and one at the end. They line up with the showCancelSubscription and
        // showDialogErrorPurchase entries that toString prints as false.
        int fullHash = mixHash(mixHash((hash + (subscribed == null ? 0 : subscribed.hashCode())) * 31, 31, false), 31, this.showDialogSuccess);
        return Boolean.hashCode(false) + fullHash;
    }

    // Folds a boolean into a data-class hash: (hash + its hashCode) * multiplier.
    private static int mixHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    @Override
    public final String toString() {
        return "PremiumState(productsDetails=" + this.productsDetails + ", isPremium=" + this.isPremium + ", hasSubscriptionIssue=" + this.hasSubscriptionIssue + ", subscribedProducts=" + this.subscribedProducts + ", showCancelSubscription=false, showDialogSuccess=" + this.showDialogSuccess + ", showDialogErrorPurchase=false)";
    }
}
