/*
 * Reads the current championship conf and waits a delay looked up by key. It then runs the
 * championship job over the match and poule repositories with the registrations flag, and collects
 * its results before hiding loading and posting a SwitchTask to the UI thread.
 */
package app.ads2

import app.championship.championshipRunJob
import app.dialog.CompetitionYesNoDialog
import app.flow.ResultCollector
import app.dispatch.SwitchTask
import kotlinx.coroutines.delay
import zbr.pedro.panotournament.presentation.ChampionshipManager

class ChampionshipAdLoader(
    private val manager: ChampionshipManager,
    private val withRegistrations: Boolean,
    private val otherDialog: CompetitionYesNoDialog
) {
    suspend fun load() {
        manager.run {
            // A null conf returns from load itself, so no delay, job, hiding of loading or switch
            // happens.
            val conf = confProvider().current() ?: return
            val delay_loading_dialog_with_ad =
                com.google.android.gms.internal.play_billing.i.l("delay_loading_dialog_with_ad")
            delay(delay_loading_dialog_with_ad.toLong())
            championshipRunJob(
                this,
                conf,
                this@ChampionshipAdLoader.withRegistrations,
                matchRepository,
                pouleRepository
            ).collect(ResultCollector(1, this, otherDialog))
            hideLoading()
            runOnUiThread(SwitchTask(25, otherDialog, this@ChampionshipAdLoader.manager))
        }
    }

}
