/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): a mediation adapter's status; the
 * stand-in SDK has none. Only the members the app calls.
 */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
