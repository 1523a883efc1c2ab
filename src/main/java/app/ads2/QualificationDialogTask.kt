/*
 * Shows an info dialog that lists the qualified teams once the group stage is over and no champion
 * is recorded. It also holds a separate selection step on an s0.j0_2 host. The two methods share
 * nothing beyond the class.
 */
package app.ads2

import android.os.Bundle
import app.dialog.InfoDialogFragment
import app.helpers.CompetitionUtils
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager

class QualificationDialogTask(
    private val manager: ChampionsLeagueManager
) {

    suspend fun checkQualification() {
        val groupStageOver = CompetitionUtils.isGroupStageOver(manager, manager.config())
        val repository = manager.requestBridge()
        val isEnd = repository.hasChampion(manager.config().id)

        if (groupStageOver && !isEnd) {
            // The qualifier count is the competition's nbQualifPoule minus the sum of
            // nbQualifPerdants over all groups. For example, 8 with two groups of 1 each asks
            // qualifiedTeams for 6.
            val competition = manager.getViewModel().getCompetition()!!
            val nbFinalists = competition.nbQualifPoule
            var sumLosers = 0
            for (pI in competition.infosPoules) {
                sumLosers += pI.nbQualifPerdants
            }
            val currentCompetition = manager.getViewModel().getCompetition()!!
            val winners = CompetitionUtils.qualifiedTeams(nbFinalists - sumLosers, currentCompetition.matches)

            // The message is the header, a blank line, one team per line, two blank lines, then
            // the knockout-start text.
            var msg = manager.resources.getString(R.string.qualifies) + "\n\n"
            for (qualif in winners) {
                msg = msg + qualif + "\n"
            }
            msg = msg + "\n\n" + manager.resources.getString(R.string.start_eliminatoire)

            // The !! throws when typeTournoi maps to no type; the type's value is passed to the
            // dialog as competition_type.
            val type = CompetitionUtils.competitionTypeOf(manager.config().typeTournoi)!!

            val dialog = InfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("competition_type", type.value)
                    putString("dialog_title", manager.getString(R.string.poules_finish))
                    putString("dialog_question", msg)
                }
                // Confirming the dialog only dismisses it.
                onConfirmListener = { dismiss() }
            }
            dialog.show(manager.supportFragmentManager, "dialog-signaler-fin-poules")
        }
    }

    suspend fun copySelection(host: s0.j0_2, collapseAfter: Boolean) {
        // Returns early when x2.n0_2.b is true for host.k().b, so nothing reaches host.h.
        if (x2.n0_2.b(host.k().b)) return

        // With the safe call, a null host.h means the argument expression is not evaluated at all.
        host.h?.a(android.support.v4.media.session.a_2.p(pa.a_2.o(host.k())))

        // Collapse the selection to its end after copying
        if (collapseAfter) {
            // Both ends of the new range use the same cursor value, and the mode is reset to None
            // afterwards.
            val cursor = x2.n0_2.d(host.k().b)
            host.c.g(s0.j0_2.c(host.k().a, x2.f0_2.b(cursor, cursor)))
            host.o(o0.g0_2.None)
        }
    }
}
