/*
 * Deletes the profile's player by pseudo through UserDAO and reports the result with a short
 * Snackbar. The dialog is dismissed on each path that returns normally, and the activity finishes
 * only when the deletion succeeds.
 */
package app.ads2

import app.dialog.MessageYesNoDialogFragment
import com.google.android.material.snackbar.Snackbar
import zbr.pedro.panotournament.DAO.UserDAO
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.PlayerProfileAct

class DeletePlayerTask(private val profileAct: PlayerProfileAct, private val dialog: MessageYesNoDialogFragment) {

    suspend fun run() {
        val playerProfileAct = profileAct
        val line = playerProfileAct.player
        val com = playerProfileAct
        val string = line?.pseudo
        // If either the player or the pseudo is null, only the dialog is dismissed, and nothing is
        // deleted or shown.
        if (string == null){
            dialog.dismiss()
            return
        }
        // A player registered in a competition is not deleted, and a failure message is shown
        // instead.
        if (UserDAO(com).estInscritDansTournoi(string)) {
            // A duration of -1 is Snackbar.LENGTH_SHORT.
            Snackbar.make(
                com._mainLayout,
                com.getString(R.string.toast_fail_delplayer),
                -1
            ).show()
            dialog.dismiss()
            return
        }
        // When delete returns false, the activity stays open and shows the not-deleted message.
        if (UserDAO(com).delete(string)) {
            Snackbar.make(
                com._mainLayout,
                com.getString(R.string.toast_player_del),
                -1
            ).show()
            // finish only requests that the activity close, so the dismiss below still runs.
            com.finish()
        }
        else {
            Snackbar.make(
                com._mainLayout,
                com.getString(R.string.toast_player_notdel),
                -1
            ).show()
        }
        dialog.dismiss()
    }
}
