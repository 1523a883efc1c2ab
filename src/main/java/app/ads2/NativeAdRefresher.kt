/*
 * Offers three suspend actions on a championship manager: loading the small championship native
 * ad, loading it and then posting a HandlerTask after a delay looked up by key, and reloading
 * registrations for the current conf's id.
 */
package app.ads2

import android.util.Log
import app.ads.AdSize
import app.ads.AdUnitId
import app.handlers.HandlerTask
import zbr.pedro.panotournament.presentation.ChampionshipManager

class NativeAdRefresher(private val manager: ChampionshipManager) {

    suspend fun refresh() {
        Log.d("ChampionshipManagerAct", "Refresh de la pub...")
        manager.loadNativeAd(AdUnitId.UNITID_NATIVE_AD_CHAMPIONNAT, AdSize.SMALL, null)
    }

    suspend fun refreshAfterDelay() {
        manager.loadNativeAd(AdUnitId.UNITID_NATIVE_AD_CHAMPIONNAT, AdSize.SMALL, null)
        manager.handler.postDelayed(
            HandlerTask(20, manager),
            com.google.android.gms.internal.play_billing.i.l("refresh_delay_native_ad")
        )
    }

    suspend fun reloadRegistrations() =
        manager.registrationRepository().reload(manager.championshipConf().id)
}
