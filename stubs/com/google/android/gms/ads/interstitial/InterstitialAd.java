/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): interstitial ad. No network: an ad never
 * loads, load reports a failure to load to the callback.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Fails at once, before load returns; the library answers later, on the main thread.
        loadCallback.onAdFailedToLoad(new LoadAdError("No ad to show (stand-in)."));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
