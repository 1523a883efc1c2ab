/*
 * Wraps the load timestamp kept by BaseAd with a native ad, which stays null until assigned.
 */
package app.competition3;

import com.google.android.gms.ads.nativead.NativeAd;
import org.jetbrains.annotations.Nullable;

public final class NativeAdSlot extends BaseAd {
    @Nullable
    public NativeAd nativeAd;

    public NativeAdSlot(long adId) {
        super(adId);
    }

}
