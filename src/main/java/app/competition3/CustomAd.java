package app.competition3;

import ads.AdContent;
import org.jetbrains.annotations.Nullable;

/**
 * Ad entry whose content is attached later and may be null.
 */
public final class CustomAd extends BaseAd {
    @Nullable
    public AdContent adSource;

    public CustomAd(long adId) {
        super(adId);
    }

}
