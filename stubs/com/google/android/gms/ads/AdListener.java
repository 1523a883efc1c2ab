/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): ad events listener. Only the members
 * the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
