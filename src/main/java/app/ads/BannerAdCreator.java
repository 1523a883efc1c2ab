/*
 * Supplies the three ways to build a banner ad manager for a fixed context, size, ad unit id and
 * signals. The first is a placeholder, created after a banner fallback is reported. The second
 * comes from a remote AdManagerCreator, with the context wrapped as a remote handle. The third
 * comes from the local factory held by RankingZone.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.nn;

import java.util.Objects;

/**
 * Creates banner ad managers.
 */
public final class BannerAdCreator extends ChampStep {

    public final RankingZone factory;

    public final Context context;

    public final AdSizeSpec adSize;

    public final String adUnitId;

    public final nn signals;

    public BannerAdCreator(RankingZone factory, Context context, AdSizeSpec adSize, String adUnitId, nn signals) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.signals = signals;
        // Checked last, so a null factory throws NullPointerException only after the other fields
        // are already set.
        Objects.requireNonNull(factory);
        this.factory = factory;
    }

    @Override
    public final Object createPlaceholder() {
        RankingZone.reportFallback(context, "banner");
        return new PlaceholderAdManager();
    }

    @Override
    public final Object createRemoteAdManager(AdManagerCreator creator) {
        return creator.createBannerAdManager(new wrapper.RemoteHandleWrapper(context), adSize, adUnitId, signals, 252530000);
    }

    @Override
    public final Object createLocalAdManager() {
        return ((LocalAdManagerFactory) factory.localFactory).createAdManager(context, adSize, adUnitId, signals, 1);
    }
}
