/*
 * Stand-in for Google Play Billing (not served by Maven Central): the in-app message listener. Only the members the
 * app calls.
 */
package com.android.billingclient.api;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(InAppMessageResult inAppMessageResult);
}
