/*
 * Wraps the load timestamp kept by BaseAd with an interstitial ad, which stays null until
 * assigned.
 */
package app.competition3;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.jetbrains.annotations.Nullable;

public final class CustomAd extends BaseAd {
    @Nullable
    public InterstitialAd adSource;

    public CustomAd(long adId) {
        super(adId);
    }

}
