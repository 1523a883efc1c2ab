package app.competition3;

/**
 * Shared id for ad list entries.
 */
public abstract class BaseAd {
    public final long adId;

    public BaseAd(long adId) {
        this.adId = adId;
    }
}
