/*
 * Relays ad lifecycle events in one of two modes fixed by the constructor. In mode 0 the adapter
 * wraps an AdManagerHost and passes each event to the delegate listener while holding lock. For
 * load and click events in mode 0, the host's response info is first refreshed from its remote ad
 * manager. In mode 1 the adapter wraps a ua0 object, a token and a callback; only load and click
 * events go anywhere, and the other events do nothing.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ua0;

import java.util.Objects;

/**
 * Forwards ad events to a delegate listener (mode 0) or to a remote callback (mode 1).
 */
public final class AdCallbackAdapter extends events.AdEventListener {

    /**
     * Either 0 or 1, set once by the constructor that was used; every event method switches on it,
     * and a mode without a case in that method does nothing.
     */
    public final int mode;

    // In mode 1, lock holds the token and delegate holds the callback.
    public final Object source, lock;

    /**
     * Not final. In mode 0 it starts null and must be assigned from outside, and events that
     * arrive before then are dropped. In mode 1 it holds the AdCallback given to the constructor.
     */
    public Object delegate;

    public AdCallbackAdapter(AdManagerHost source) {
        super();
        this.mode = 0;
        this.source = source;
        // A fresh monitor that every mode 0 event method holds while reading and calling delegate.
        this.lock = new Object();
    }

    @Override
    public void onAdClosed() {
        switch (this.mode) {
            case 0: {
                synchronized (lock) {
                    events.AdEventListener delegate = (events.AdEventListener) this.delegate;
                    if (delegate != null) {
                        delegate.onAdClosed();
                    }
                }
            }
            default: {
            }
        }
    }

    @Override
    public final void onAdLoaded(events.AdLoadResult adInfo) {
        switch (this.mode) {
            case 0: {
                AdManagerHost source = (AdManagerHost) this.source;
                events.ResponseInfoHolder adFormat = (events.ResponseInfoHolder) source.responseHolder;
                RemoteAdManager remoteAd = (RemoteAdManager) source.adManager;
                // Stays null when the host has no remote manager or the remote call throws, and
                // that null is still passed to setResponseInfo below.
                AdResponseInfo responseInfo = null;
                if (remoteAd != null) {
                    try {
                        // Keeps the RemoteException catch below compilable.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        responseInfo = remoteAd.getResponseInfo();
                    } catch (RemoteException e) {
                        logging.AdLog.warn("#007 Could not call remote method.", e);
                    }
                }
                // Done before the delegate is notified, so the holder has already been updated
                // when the delegate runs.
                adFormat.setResponseInfo(responseInfo);
                synchronized (lock) {
                    events.AdEventListener delegate = (events.AdEventListener) this.delegate;
                    if (delegate != null) {
                        delegate.onAdLoaded(adInfo);
                    }
                }
                break;
            }
            // Mode 1 converts the load result with ua0.k4 and hands it to l4; the stored callback
            // is not used for this event.
            case 1: {
                ((ua0) this.source).l4(ua0.k4(adInfo));
            }
            default: {
            }
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.mode) {
            case 0: {
                synchronized (lock) {
                    events.AdEventListener delegate = (events.AdEventListener) this.delegate;
                    if (delegate != null) {
                        delegate.onAdOpened();
                    }
                }
            }
            default: {
            }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0: {
                AdManagerHost source = (AdManagerHost) this.source;
                events.ResponseInfoHolder adFormat = (events.ResponseInfoHolder) source.responseHolder;
                RemoteAdManager remoteAd = (RemoteAdManager) source.adManager;
                AdResponseInfo responseInfo = null;
                if (remoteAd != null) {
                    try {
                        // Keeps the RemoteException catch below compilable.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        responseInfo = remoteAd.getResponseInfo();
                    } catch (RemoteException e) {
                        logging.AdLog.warn("#007 Could not call remote method.", e);
                    }
                }
                // Same refresh as on load: an absent remote manager or a failed remote call leaves
                // null as the response info.
                adFormat.setResponseInfo(responseInfo);
                synchronized (lock) {
                    events.AdEventListener delegate = (events.AdEventListener) this.delegate;
                    if (delegate != null) {
                        delegate.onAdClicked();
                    }
                }
                break;
            }
            // Mode 1 passes the stored callback and the token kept in lock to i4.
            case 1: {
                ua0 source = (ua0) this.source;
                String token = (String) this.lock;
                source.i4((events.AdCallback) this.delegate, token);
            }
            default: {
            }
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 0: {
                synchronized (lock) {
                    events.AdEventListener delegate = (events.AdEventListener) this.delegate;
                    if (delegate != null) {
                        delegate.onAdImpression();
                    }
                }
            }
            default: {
            }
        }
    }

    @Override
    public void onAdCustomClick() {
        switch (this.mode) {
            case 0: {
                synchronized (lock) {
                    events.AdEventListener delegate = (events.AdEventListener) this.delegate;
                    if (delegate != null) {
                        delegate.onAdCustomClick();
                    }
                }
            }
            default: {
            }
        }
    }

    public AdCallbackAdapter(ua0 source, String token, events.AdCallback callback) {
        super();
        this.mode = 1;
        this.lock = token;
        this.delegate = callback;
        // Only source is null-checked, and only after token and callback are stored; a null source
        // throws NullPointerException here.
        Objects.requireNonNull(source);
        this.source = source;
    }
}
