package app.ads;

import android.os.IInterface;

import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.xl_2;

import java.util.List;

/** Binder interface for the global Mobile Ads settings. */ public interface MobileAdsSettingManager
    extends IInterface {
  /** Sets the app volume. */
  void setVolume(float volume);

  /**
   * Mute setting, separate from setAppMuted, which has a transaction code of its own.
   */
  void setVolumeMuted(boolean mute);

  /** Returns true if the app is muted. */
  boolean isAppMuted();

  /** Returns the app volume. */
  float getVolume();

  void start();

  void initialize();

  void setPlugin(String plugin);

  void setPluginName(String name);

  void setWebViewContext(wrapper.RemoteHandle context, String handlerType);

  /** Sets the application ID. */
  void setAppId(String appId);

  /**
   * contextId receives the ad unit id sent by the caller.
   */
  void openDebugMenu(wrapper.RemoteHandle context, String contextId);

  void setAppMuted(boolean mute);

  void setAdSignals(nn adSignals);

  void addInitializationCallback(xl_2 initializationCallback);

  /** Returns the version string. */
  String getVersionString();

  /**
   * The list is raw, and the stub writes it as a typed list.
   */
  List getRecordedAdUnits();

  void setAdConfig(AdConfig config);

  void setAdInspectorClosedListener(AdInspectorClosedListener listener);
}
