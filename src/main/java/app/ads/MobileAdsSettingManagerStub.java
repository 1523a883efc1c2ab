/*
 * Decodes incoming Binder transactions for the Mobile Ads settings interface and dispatches each
 * one to the matching abstract method. h4 reads the arguments from data in wire order, invokes the
 * method, then writes the no-exception marker followed by any return value to reply. For calls
 * with arguments, gd_2.b is called on data after the last read. Concrete subclasses supply the
 * settings behaviour itself.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.gd_2;
import com.google.android.gms.internal.ads.ln_2;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.wl;
import com.google.android.gms.internal.ads.xl_2;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends fd_2 implements MobileAdsSettingManager {

    public MobileAdsSettingManagerStub() {
        // Passes the interface descriptor name to the base class.
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean h4(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1/* void start() */: {
                // Calls with no arguments, such as start, skip gd_2.b because nothing is read from
                // data.
                this.start();
                reply.writeNoException();
                break;
            }
            case 2/* void setVolume(float volume) */: {
                float arg0 = data.readFloat();
                gd_2.b(data);
                this.setVolume(arg0);
                reply.writeNoException();
                break;
            }
            case 3/* void setAppId(String appId) */: {
                String arg0 = data.readString();
                gd_2.b(data);
                this.setAppId(arg0);
                reply.writeNoException();
                break;
            }
            case 4/* void setVolumeMuted(boolean volumeMuted) */: {
                // Booleans are decoded with gd_2.f rather than a raw Parcel read.
                boolean arg0 = gd_2.f(data);
                gd_2.b(data);
                this.setVolumeMuted(arg0);
                reply.writeNoException();
                break;
            }
            case 5/* void setWebViewContext(RemoteHandle context, String webViewHandlerType) */: {
                // The context arrives as a strong binder and is turned back into a RemoteHandle by
                // RemoteHandleWrapper.fromBinder before the handler type string is read.
                wrapper.RemoteHandle arg0 = wrapper.RemoteHandleWrapper.fromBinder(data.readStrongBinder());
                String arg1 = data.readString();
                gd_2.b(data);
                this.setWebViewContext(arg0, arg1);
                reply.writeNoException();
                break;
            }
            case 6/* void openDebugMenu(RemoteHandle context, String adUnitId) */: {
                // The wire order is string first and binder second, but openDebugMenu takes the
                // context first, hence the swapped arguments in the call below.
                String arg0 = data.readString();
                wrapper.RemoteHandle arg1 = wrapper.RemoteHandleWrapper.fromBinder(data.readStrongBinder());
                gd_2.b(data);
                this.openDebugMenu(arg1, arg0);
                reply.writeNoException();
                break;
            }
            case 7/* float getVolume() */: {
                float _result = this.getVolume();
                reply.writeNoException();
                // The no-exception marker must precede the result, because the caller reads them
                // in that order.
                reply.writeFloat(_result);
                break;
            }
            case 8/* boolean isAppMuted() */: {
                boolean _result = this.isAppMuted();
                reply.writeNoException();
                // The boolean goes on the wire as an int: 1 for true, 0 for false.
                reply.writeInt(_result ? 1 : 0);
                break;
            }
            case 9/* String getVersionString() */: {
                String _result = this.getVersionString();
                reply.writeNoException();
                reply.writeString(_result);
                break;
            }
            case 10/* void setPlugin(String plugin) */: {
                String arg0 = data.readString();
                gd_2.b(data);
                this.setPlugin(arg0);
                reply.writeNoException();
                break;
            }
            case 11/* void setAdSignals(nn signals) */: {
                // The signals object is rebuilt from the strong binder by ln_2.i4.
                nn arg0 = ln_2.i4(data.readStrongBinder());
                gd_2.b(data);
                this.setAdSignals(arg0);
                reply.writeNoException();
                break;
            }
            case 12/* void addInitializationCallback(xl_2 callback) */: {
                IBinder binder = data.readStrongBinder();
                xl_2 arg0 = null;
                // A null binder leaves the callback null, and null is what
                // addInitializationCallback receives.
                if (binder != null) {
                    // Use the local implementation when present, otherwise wrap the remote binder.
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    arg0 = iface instanceof xl_2 ? (xl_2) iface
                            : new wl(binder,
                            "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
                }
                gd_2.b(data);
                this.addInitializationCallback(arg0);
                reply.writeNoException();
                break;
            }
            case 13/* List getRecordedAdUnits() */: {
                List _result = this.getRecordedAdUnits();
                reply.writeNoException();
                // The result is written with writeTypedList, which writes each element as a
                // Parcelable.
                reply.writeTypedList(_result);
                break;
            }
            case 14/* void setAdConfig(AdConfig adConfig) */: {
                // AdConfig is read as a parcelable through its CREATOR via gd_2.a.
                AdConfig arg0 = (AdConfig) gd_2.a(data, AdConfig.CREATOR);
                gd_2.b(data);
                this.setAdConfig(arg0);
                reply.writeNoException();
                break;
            }
            case 15/* void initialize() */: {
                this.initialize();
                reply.writeNoException();
                break;
            }
            case 16/* void setAdInspectorClosedListener(AdInspectorClosedListener listener) */: {
                IBinder binder = data.readStrongBinder();
                AdInspectorClosedListener arg0 = null;
                // As in case 12, a null binder passes a null listener on.
                if (binder != null) {
                    // Use the local implementation when present, otherwise wrap the remote binder.
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    arg0 = iface instanceof AdInspectorClosedListener ? (AdInspectorClosedListener) iface
                            : new AdInspectorClosedListenerProxy(binder,
                            "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 0);
                }
                gd_2.b(data);
                this.setAdInspectorClosedListener(arg0);
                reply.writeNoException();
                break;
            }
            case 17/* void setAppMuted(boolean appMuted) */: {
                // Same encoding as setVolumeMuted in case 4, but routed to setAppMuted; the two
                // codes must not be swapped.
                boolean arg0 = gd_2.f(data);
                gd_2.b(data);
                this.setAppMuted(arg0);
                reply.writeNoException();
                break;
            }
            case 18/* void setPluginName(String pluginName) */: {
                String arg0 = data.readString();
                gd_2.b(data);
                this.setPluginName(arg0);
                reply.writeNoException();
                break;
            }
            default: {
                // An unhandled code returns false without reading data or writing reply; every
                // handled code breaks out of the switch and returns true.
                return false;
            }
        }
        return true;
    }
}
