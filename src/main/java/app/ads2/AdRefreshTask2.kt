/*
 * Wraps suspend steps that run against a ChampionsLeagueManager host. These steps load the small
 * cup native ad, with or without a delayed follow-up refresh, and forward the view model's flow
 * into an EventCollector while the lifecycle is started. They also clear primary or secondary
 * counts for the current config id and refresh the competition from both repositories. The class
 * keeps no state of its own beyond the manager.
 */
package app.ads2

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch2.EventCollector
import app.helpers.CompetitionUtils
import app.model.AdTemplate
import app.model.AdUnit
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager

class AdRefreshTask2(
    private val manager: ChampionsLeagueManager
) {

    suspend fun refreshCupNativeAd() {
        Log.d("C1_ManagerAct", "Refresh de la pub...")
        manager.loadAd(AdUnit.UNITID_NATIVE_AD_COUPE, AdTemplate.SMALL, null)
    }

    /**
     * The follow-up refresh is posted to the manager's handler, so it runs later on that handler's
     * thread, after this method has returned.
     */
    suspend fun refreshCupNativeAdDelayed() {
        manager.loadAd(AdUnit.UNITID_NATIVE_AD_COUPE, AdTemplate.SMALL, null)

        manager.getHandler().postDelayed(
            { manager.refreshNativeAd() },
            com.google.android.gms.internal.play_billing.i.l("refresh_delay_native_ad")
        )
    }

    /**
     * collect suspends for as long as the flow is active, so this returns only when the flow
     * completes or the coroutine is cancelled.
     */
    suspend fun collectDialogState() {
        manager.getViewModel().getFlow().collect(
            EventCollector(
                3,
                manager
            )
        )
    }

    suspend fun collectLifecycleState() {
        // repeatOnLifecycle restarts collection each time the lifecycle reaches STARTED and
        // cancels it when it drops below, and the call itself suspends until the lifecycle is
        // destroyed.
        manager.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectDialogState()
        }
    }

    suspend fun reloadPrimaryCounts() =
        manager.requestBridge()
            .removeCounts(manager.config().id)

    suspend fun reloadSecondaryCounts() =
        manager.requestBridge()
            .removeSecondaryCounts(manager.config().id)

    suspend fun runCompetitionRefresh() {
        CompetitionUtils.refreshCompetition(
            manager,
            manager.primaryRepository.value,
            manager.secondaryRepository.value,
            manager.config()
        )
    }
}
