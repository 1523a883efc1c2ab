/*
 * Receives loaded ads and files them into the owner's per-unit lists. d picks the path by kind:
 * kind 0 wraps a NativeAd in a NativeAdSlot, and any other kind wraps an AdSource in a CustomAd.
 * Each wrapper is stamped with the current time, and the list size is then logged. Only the list
 * that owner.adMap already holds for adType is filled; the callback never creates one.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Map;

import app.competition3.CustomAd;
import app.competition3.NativeAdSlot;
import model.AdUnit;
import source.AdSource;

public final class AdLoadCallback implements ol.j_2 {

    public final int kind;
    public final AdsManager owner;
    public final AdUnit adType;

    public AdLoadCallback(AdsManager owner, AdUnit adType,int kind) {
        this.kind=kind;
        this.owner=owner;
        this.adType=adType;
    }

    @Override
    public final Object d(Object o, pk.d_2 o2) {
        // Only kind 0 takes the native path; 1, -1 or any other value casts o to AdSource, which
        // throws ClassCastException if o is a NativeAd.
        switch (kind){
            case 0: return collectNativeAd((NativeAd) o, o2);
        }
        return collectAdSource((AdSource) o, o2);
    }

    private final lk.a0_2 collectNativeAd(NativeAd it, pk.d_2 continuation) {
        // A null ad is skipped without logging. With no list under adType the ad is dropped, but
        // the log still runs and prints null as the size.
        if (it != null) {
            Map adMap = owner.adMap;
            List adList = (List) adMap.get(adType);
            if (adList != null) {
                NativeAdSlot nativeadSlot = new NativeAdSlot(System.currentTimeMillis());
                nativeadSlot.nativeAd = it;
                adList.add(nativeadSlot);
            }
            List nativeList = (List) owner.adMap.get(this.adType);
            Log.d("AdsService", "Size " + this.adType + " : " + (nativeList != null ? Integer.valueOf(nativeList.size()) : null));
        }
        return lk.a0_2.a;
    }

    private final lk.a0_2 collectAdSource(AdSource it, pk.d_2 continuation) {
        // Same rules as collectNativeAd: null adds and logs nothing, and a missing list drops the
        // ad but still logs a null size.
        if (it != null) {
            Map adMap = owner.adMap;
            List adList = (List) adMap.get(adType);
            if (adList != null) {
                CustomAd customAd = new CustomAd(System.currentTimeMillis());
                customAd.adSource = it;
                adList.add(customAd);
            }
            List списокrectangle = (List) owner.adMap.get(this.adType);
            Log.d("AdsService", "Size " + this.adType + " : " + (списокrectangle != null ? Integer.valueOf(списокrectangle.size()) : null));
        }
        return lk.a0_2.a;
    }
}
