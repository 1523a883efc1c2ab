package app.competition3;

import java.util.concurrent.TimeUnit;

/**
 * Shared id for ad list entries.
 */
public abstract class BaseAd {
    public final long adId;

    public BaseAd(long adId) {
        this.adId = adId;
    }

    // True when the preloaded ad is more than 50 minutes old
    public final boolean isExpired(long now) {
        // Here now is the current time and adId is the load time, both in milliseconds.
        // For example, a gap of 3,060,000 ms is 51 minutes, which counts as expired. Exactly 50
        // minutes does not.
        return TimeUnit.MILLISECONDS.toMinutes(now - this.adId) > 50;
    }
}
