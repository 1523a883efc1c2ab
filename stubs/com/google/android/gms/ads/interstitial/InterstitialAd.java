/*
 * Stand-in for the Google Mobile Ads interstitial (the ad SDK is not served by Maven Central):
 * no interstitial is ever loaded, so no instance is ever handed to the app.
 */
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
