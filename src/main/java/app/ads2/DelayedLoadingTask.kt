/*
 * Runs one of two suspending jobs, chosen by variant. In variant 0, owner must be a CupManager and
 * target a CompetitionYesNoDialog. After a delay, it collects a CompetitionRefresh flow for the
 * current cup into an UpdateCollector, then calls onRefreshDone and posts a SwitchTask for the
 * dialog to the UI thread. Any other variant passes owner.c a value derived from highlighted,
 * together with target.
 */
package app.ads2

import app.dispatch.SwitchTask
import k7.UpdateCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import app.dialog.CompetitionYesNoDialog
import app.competition2.CompetitionRefresh
import z.c_2
import z.o1_2
import zbr.pedro.panotournament.presentation.CupManager

/*
    Taches de fond: rechargement differe de la coupe avec dialogue,
    ou animation d'une valeur vers sa cible
 */
class DelayedLoadingTask(private val variant: Int, private val owner: Any?, private val highlighted: Boolean, private val target: Any?) {

    suspend fun run() {
        when (variant) {
            0 -> {
                // Delai configurable avant le rechargement
                val owner = owner as CupManager
                val dialog = target as CompetitionYesNoDialog
                val delayMs = com.google.android.gms.internal.play_billing.i.l("delay_loading_dialog_with_ad")
                // delay suspends without blocking the thread. If the coroutine is cancelled during
                // the wait, the refresh and everything after it is skipped.
                delay(delayMs)
                val repository = owner.competitionSource.value
                val cup = owner.currentCup()
                flow(
                    CompetitionRefresh(
                        cup,
                        highlighted,
                        repository,
                        owner,
                        null
                    )
                ).collect(
                    UpdateCollector(2, owner, dialog)
                )
                // This line runs only after collect returns, which is once the flow has completed.
                owner.onRefreshDone()
                // runOnUiThread moves the dialog switch to the main thread, because this coroutine
                // is not guaranteed to run there.
                owner.runOnUiThread(
                    SwitchTask(26, dialog, owner)
                )
            }
            else -> {
                val owner = owner as c_2
                val target = target as o1_2
                // For example, highlighted true passes 1.0f and highlighted false passes 0.8f.
                var i2 = 0.8f
                if (highlighted) {
                    i2 = 1.0f
                }
                owner.c(i2, target)
            }
        }
    }
}
