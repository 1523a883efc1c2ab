/*
 * Passes load and metadata events to an optional AdLoadListener, sending the stored fm_2 object on
 * load and the metadata's details on change.
 */
package app.ads;

import com.google.android.gms.internal.ads.fm_2;

/**
 * Forwards ad load events to a listener.
 */
public final class AdLoadedForwarder extends Unit {

    public final events.AdLoadListener listener;

    public final fm_2 loadedAd;

    public AdLoadedForwarder(events.AdLoadListener listener, fm_2 loadedAd) {
        this.listener = listener;
        this.loadedAd = loadedAd;
    }

    @Override
    public final void onAdLoadedAd() {
        events.AdLoadListener listener = this.listener;
        if (listener != null) {
            fm_2 loadedAd = this.loadedAd;
            // The load event reaches the listener only when both the listener and the loaded ad
            // are non-null; otherwise it is silently dropped.
            if (loadedAd != null) {
                listener.onAdLoaded(loadedAd);
            }
        }
    }

    @Override
    public final void onAdMetadataChanged(AdMetadata metadata) {
        events.AdLoadListener listener = this.listener;
        if (listener != null) {
            listener.onAdMetadataChanged(metadata.getDetails());
        }
    }
}
