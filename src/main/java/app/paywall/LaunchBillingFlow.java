/*
 * Paywall event carrying what a billing flow launch needs: the hosting Activity, the chosen offer
 * token and the product id. It behaves as a value: equality, hash and text all cover the same
 * three fields in the same order.
 */
package app.paywall;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchBillingFlow extends PaywallScreen {
    public final Activity activity;
    public final String selectedOfferToken;
    public final String productId;

    public LaunchBillingFlow(Activity activity, String selectedOffertToken, String productId) {
        // Only the offer token is null-checked here. hashCode calls hashCode on all three fields,
        // so it needs each of them to be non-null.
        Intrinsics.checkNotNullParameter(selectedOffertToken, "selectedOffertToken");
        this.activity = activity;
        this.selectedOfferToken = selectedOffertToken;
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LaunchBillingFlow)) {
            return false;
        } else {
            LaunchBillingFlow other = (LaunchBillingFlow) obj;
            if (!Intrinsics.areEqual(this.activity, other.activity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectedOfferToken, other.selectedOfferToken)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.productId, other.productId);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination: ((activity * 31) + token) * 31 + productId.
        int hash = this.activity.hashCode() * 31;
        int tokenValue = (hash + this.selectedOfferToken.hashCode()) * 31;
        return this.productId.hashCode() + tokenValue;
    }

    @Override
    public final String toString() {
        return "LaunchBillingFlow(activity=" + this.activity + ", selectedOffertToken=" + this.selectedOfferToken + ", productId=" + this.productId + ")";
    }
}
