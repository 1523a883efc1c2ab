/*
 * Stand-in for Google Play Billing (not served by Maven Central): the acknowledge listener. Only the members the
 * app calls.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
