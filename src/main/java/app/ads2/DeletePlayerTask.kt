package app.ads2

import app.dialog.MessageYesNoDialogFragment
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.PlayerProfileAct

class DeletePlayerTask(private val profileAct: PlayerProfileAct, private val dialog: MessageYesNoDialogFragment) {

    /**
     * Every path that keeps the screen open closes the dialog; after a successful deletion the
     * activity finishes as well.
     */
    suspend fun run() {
        val playerProfileAct = profileAct
        val line = playerProfileAct.player
        val com = playerProfileAct
        val string = line?.pseudo
        if (string == null){
            dialog.k0(false, false)
            return
        }
        // A player still linked to pages is not deleted, and a failure message is shown instead.
        if (com.dataSource.countPages(string) != 0) {
            ne.j_2.f(
                com._mainLayout,
                com.getString(R.string.toast_fail_delplayer),
                -1
            ).g()
            dialog.k0(false, false)
            return
        }
        if (com.dataSource.deletePlayer(string)) {
            ne.j_2.f(
                com._mainLayout,
                com.getString(R.string.toast_player_del),
                -1
            ).g()
            com.finish()
        }
        else {
            ne.j_2.f(
                com._mainLayout,
                com.getString(R.string.toast_player_notdel),
                -1
            ).g()
        }
        dialog.k0(false, false)
    }
}
