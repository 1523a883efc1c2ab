/*
 * Stand-in for Google Play Billing (not served by Maven Central): the owned purchases listener. Only the members the
 * app calls.
 */
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
