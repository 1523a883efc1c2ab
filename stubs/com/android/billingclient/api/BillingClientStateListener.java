/*
 * Stand-in for Google Play Billing (not served by Maven Central): the connection listener. Only the members the
 * app calls.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
