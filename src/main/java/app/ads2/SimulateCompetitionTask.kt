/*
 * Starts a competition simulation from a confirmation dialog. It shows a loading dialog and an
 * interstitial, then wires the loading dialog's button. After that it launches the simulation on
 * IO without waiting, logs the action and dismisses the confirmation dialog. The loading dialog
 * instance is shared between the button handler and the simulation job.
 */
package app.ads2

import app.analytics.AnalyticsLogger
import app.dialog.CompetitionYesNoDialog
import app.factory.DialogFactory
import app.helpers.CompetitionUtils
import app.model.AdUnit
import app.model.AnalyticsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager

class SimulateCompetitionTask(
    private val manager: ChampionsLeagueManager,
    private val adEnabled: Boolean,
    private val dialog: CompetitionYesNoDialog
) {

    suspend fun run() {
        // The champion lookup is keyed by pushTimestamp. Its negation, notFinished, goes to both
        // the button handler and the simulation.
        val hasChampion = manager.requestBridge().hasChampion(manager.pushTimestamp)
        val addBonus = adEnabled
        val notFinished = !hasChampion
        // The !! throws when typeTournoi maps to no competition type.
        val competitionType = CompetitionUtils.competitionTypeOf(manager.config().typeTournoi)!!

        val dialogLoading = DialogFactory.newCompetitionDialog(
            competitionType,
            manager.getString(R.string.simulate_match),
            manager.getString(R.string.loading_msg)
        ).apply {
            show(manager.supportFragmentManager, "dialog-simulate-championnat")
        }

        manager.showInterstitial(AdUnit.UNITID_INTERSTITIAL_AD_SIMULATION_COMPETITION)
        // The listener is set after show(), and the same dialogLoading instance goes to the
        // simulation, so both refer to one dialog.
        dialogLoading.setMainButtonListener {
            manager.onSimulationDialogButton(notFinished, dialogLoading)
        }

        // The simulation runs on IO as a child of the caller's job, so run() returns without waiting
        // for it and the job is cancelled together with the caller's scope.
        CoroutineScope(currentCoroutineContext() + Dispatchers.IO).launch {
            manager.launchSimulation(notFinished, addBonus, dialogLoading)
        }
        AnalyticsLogger.logAction(manager.getContext(), AnalyticsAction.ACTION_SIMULATE_COMPETITION)

        // The confirmation dialog closes right after the launch, while the simulation may still be
        // running.
        dialog.dismiss()
    }
}
