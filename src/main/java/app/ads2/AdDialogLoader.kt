/*
 * Waits a delay looked up under a string key, then refreshes the manager's championship data and
 * feeds each emission to a LeagueLoadCollector bound to the dialog. Only after collection returns
 * does it hide loading and post a SwitchTask to the UI thread.
 */
package app.ads2

import app.dialog.CompetitionYesNoDialog
import app.dispatch.SwitchTask
import kotlinx.coroutines.delay
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager

class AdDialogLoader(
    private val withRegistrations: Boolean,
    private val manager: ChampionsLeagueManager,
    private val reload: Boolean,
    private val dialog: CompetitionYesNoDialog
) {

    suspend fun load() {
        // The looked-up value is turned into milliseconds for delay, so a zero or negative value
        // lets loading go on at once.
        val delay_loading_dialog_with_ad =
            com.google.android.gms.internal.play_billing.i.l("delay_loading_dialog_with_ad")
        delay(delay_loading_dialog_with_ad.toLong())

        manager.run {
            val handler = championsLeagueRepository
            val conf = championshipConf()
            // Inside run, this is the manager, so the loader's own fields need the qualified this.
            // The collector's third argument, 0 or 1, marks which refresh ran.
            if (this@AdDialogLoader.withRegistrations) {
                handler.refreshMatches(conf, this@AdDialogLoader.reload, this)
                    .collect(LeagueLoadCollector(this, this@AdDialogLoader.dialog, 0))
            } else {
                handler.refreshCompetition(conf, this@AdDialogLoader.reload, this)
                    .collect(LeagueLoadCollector(this, this@AdDialogLoader.dialog, 1))
            }
        }
        manager.hideLoading()
        manager.runOnUiThread(SwitchTask(23, dialog, this@AdDialogLoader.manager))
    }
}

/** Runs [block] through the suspending entry point of [database]. */
internal suspend fun performOnDatabase(
    database: h6.t_2,
    block: zk.c_2,
    readOnly: Boolean,
    inTransaction: Boolean
): Any? = database.w(readOnly, p6.b_2(database, null, block, inTransaction, readOnly))
