/*
 * Declares the operations of the ad loader service that are reached through Binder. These are
 * setters for listeners and options, registration of an ad slot by unit id, loading an ad from a
 * request and a size spec, and showing it on a display target. Because it extends IInterface, each
 * implementation must also supply asBinder.
 */
package app.ads;

import android.os.IInterface;

import com.google.android.gms.internal.ads.am_2;
import com.google.android.gms.internal.ads.bk_2;
import com.google.android.gms.internal.ads.dk_2;
import com.google.android.gms.internal.ads.em_2;
import com.google.android.gms.internal.ads.fj_2;
import com.google.android.gms.internal.ads.fk_2;
import com.google.android.gms.internal.ads.ik_2;
import com.google.android.gms.internal.ads.yj_2;
import com.google.android.gms.internal.ads.zj_2;

/** Binder interface of the ad loader service. */ public interface AdLoaderService extends IInterface {
  void setAdListener(RemoteAdListener adListener);

  AdVersionInfo getVersionInfo();

  void setCorrelator(manager.AdCorrelator correlator);

  void setAdRequestListener(IntArrays adRequestListener);

  void setAppEventListener(yj_2 appEventListener);

  void setAdOptions(em_2 adOptions);

  /**
   * Registers a slot under adUnitId together with its configuration and request options.
   */
  void addAdSlot(String adUnitId, dk_2 configurationOptions, bk_2 requestOptions);

  void showAd(manager.DisplayTarget activity);

  void loadAd(fk_2 adRequest, AdSizeSpec remoteAdsManager);

  void setVideoOptions(am_2 videoOptions);

  void setRewardListener(fj_2 rewardListener);

  void setNativeAdListener(zj_2 nativeAdListener);

  void setOnCustomClickListener(ik_2 onCustomClickListener);
}
