/*
 * Runs once the Google Mobile Ads SDK reports that initialisation is done. It logs every adapter's
 * status, registers two test device ids in the global request configuration and builds one default
 * AdRequest for the AdsManager. Then, for each AdUnit in AdUnit.ALL, it puts an empty list into
 * the manager's ad map and starts preloadAds for that unit on a background coroutine. The map
 * entry is written before the launch, so a load that finishes later finds a list to add into.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.AdUnit;

public final class AdsInitializer implements OnInitializationCompleteListener {

    public final AdsManager service;

    public AdsInitializer(AdsManager service) {
        this.service = service;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("AdsService", "Initialisation Google Admob OK");
        Map statusMap = initializationStatus.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(statusMap, "getAdapterStatusMap(...)");
        for (Object o : statusMap.keySet()) {
            String adapterClass = (String) o;
            AdapterStatus status = (AdapterStatus) statusMap.get(adapterClass);
            // checkNotNull throws NullPointerException if the map holds a null status for a key,
            // which stops the whole callback before any ad setup.
            Intrinsics.checkNotNull(status);
            String description = status.getDescription();
            int latency = status.getLatency();
            Log.d("AdsService", "Adapter name: " + adapterClass + ", Description: " + description + ", Latency: " + latency);
        }
        Log.d("AdsService", "initializeAdRequest...");

        List addIdDevice = new ArrayList();
        List testDevices = Arrays.asList(new String[]{"68EBBF5DE07CFCEACCE395BAB2E5AF9C",
                "B3EEABB8EE11C2BE770B684D95219ECB"});
        addIdDevice.clear();
        addIdDevice.addAll(testDevices);
        // The configuration is set before any preload is launched below, so those requests run
        // with the test device ids already applied.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(addIdDevice).build());
        Log.d("AdsService", "initializeAdRequest... OK");
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequestVideo = adBuilder.build();
        this.service.setAdRequest(adRequestVideo);
        Log.d("AdsService", "Chargement des ads manquantes...");
        for (AdUnit adType : AdUnit.ALL) {
            Map adMap = service.getAdsByUnitId();
            Intrinsics.checkNotNullExpressionValue(adMap, "adMap");
            // put replaces any list already stored for this unit, so ads held from an earlier run
            // are dropped before the new preload starts.
            adMap.put(adType, new ArrayList());
            // Each unit gets its own scope on the IO dispatcher, so the preloads run concurrently
            // and off the calling thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> this.service.preloadAds(adType, continuation));
        }

    }
}
