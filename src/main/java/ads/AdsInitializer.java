package ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.play_billing.n1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.AdUnit;
import text.StringUtils;

/**
 * Logs each mediation adapter's status once the Mobile Ads SDK has finished starting up, sets the
 * request configuration, then starts one preload job for each ad unit.
 */
public final class AdsInitializer implements OnInitializationCompleteListener {

    public final AdsManager service;

    public AdsInitializer(AdsManager service) {
        this.service = service;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        jm.d_2.o("AdsService", "Initialisation Google Admob OK");
        Map statusMap = initializationStatus.getAdapterStatusMap();
        al.l.e(statusMap, "getAdapterStatusMap(...)");
        for (Object o : statusMap.keySet()) {
            String adapterClass = (String) o;
            zb.a_2 status = (zb.a_2) statusMap.get(adapterClass);
            al.l.c(status);
            String description = status.getDescription();
            int latency = status.b();
            jm.d_2.o("AdsService",StringUtils.concat("Adapter name: ", adapterClass, ", Description: ", description, ", Latency: ").append(latency).toString());
        }
        jm.d_2.o("AdsService", "initializeAdRequest...");

        // The device list is built fresh on every call, so ids left over from an earlier
        // configuration never carry into the new one.
        List addIdDevice = new ArrayList();
        List testDevices = n1_2.w(new String[]{"6849EFA06C0D478E12DB369B2E85F62C",
                "B3EEABB8EE11C2BE770B684D95219ECB"});
        addIdDevice.clear();
        addIdDevice.addAll(testDevices);
        // This has to run before any AdRequest is built here, or the requests below would go out
        // without the configuration.
        MobileAds.setRequestConfiguration(new RequestConfiguration(addIdDevice));
        jm.d_2.o("AdsService", "initializeAdRequest... OK");
        AdRequest.Builder adBuilder = new AdRequest.Builder(8);
        AdRequest adRequestVideo = new AdRequest(adBuilder);
        // One shared AdRequest is stored on the service, and the preload coroutines read it from
        // there.
        this.service.adRequest = adRequestVideo;
        Log.d("AdsService", "Chargement des ads manquantes...");
        for (AdUnit adType : AdUnit.ALL) {
            Map adMap = service.adMap;
            al.l.e(adMap, "adMap");
            // Each unit starts from a new empty list, so ads cached before this point are dropped
            // before the preload for that unit starts.
            adMap.put(adType, new ArrayList());
            ll.z_2.w(ll.z_2.b(ll.i0_2.b),  null, null, new PreloadAdCoroutine(this.service, adType, null, 1), 3);
        }

    }
}
