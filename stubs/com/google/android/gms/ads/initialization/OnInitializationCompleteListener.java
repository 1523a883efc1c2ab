/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): told when the SDK has started. Only the
 * members the app calls.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
