/*
 * Runs a lighter variant of the competition refresh for a single tour or for all matches. It
 * limits the matches to the current tour when the competition is organised by tour, otherwise it
 * takes every match. Each eligible match is rescored from its team levels without any two-legged
 * handling. When both players are registered, the winner is saved with MatchWinnerUpdater. A
 * percentage string is emitted only after each saved winner, so matches that are skipped or
 * unregistered produce no progress update.
 */
package app.competition2

import ads.MatchScoring
import android.content.Context
import app.championship.ChampionshipRules
import app.competition3.ConfChampionnat
import app.competition3.Match
import app.registration.RegistrationMapper
import usecase.MatchWinnerUpdater
import kotlinx.coroutines.flow.FlowCollector

class MatchRefresh (
        val competition: ConfChampionnat,
        val filterByTeam: Boolean,
        val repo: PurchaseCallbacks,
        val context2: Context) {

    suspend operator fun invoke(collector: FlowCollector<String>) {
        val tourFilter = ChampionshipRules.currentTour(competition.matches)
        val filteredByTour = mutableListOf<Match>()
        for (match in competition.matches) {
            if (competition.isByTour()) {
                // If currentTour returns null for a by-tour competition, no match is kept and
                // nothing is emitted.
                if (tourFilter != null && match.numTour == tourFilter) {
                    filteredByTour.add(match)
                }
            } else {
                filteredByTour.add(match)
            }
        }


        val treatedMatches = mutableListOf<Match>()
        for (match in filteredByTour) {
            if (match.saisi > 0) {
                treatedMatches.add(match)
            }
        }

        // Same rule as the competition refresh: already entered matches are excluded unless
        // filterByTeam is set, where every match in the tour counts.
        var totalCounter = filteredByTour.size - treatedMatches.size
        if (filterByTeam) {
            totalCounter = filteredByTour.size
        }

        // counts only the matches whose winner was saved
        var completedCounter = 0
        for (match in filteredByTour) {
            val t1 = repo.dataSource.getTeam(match.nomJ1) // team of player 1
            val t2 = repo.dataSource.getTeam(match.nomJ2) // team of player 2
            val diff1: Int? = null
            val diff2: Int? = null
            // Passed as the leg-rule flag, so the rule applies only to pool matches of a by-tour
            // competition; the second-leg flag is always false and both diffs null.
            val recalculateScore = competition.isByTour() && match.isPoule()
            if (!filterByTeam && match.saisi == 1) {
                // ne rien faire
            } else {
                MatchScoring.updateScore(match, t1!!.level, t2!!.level, recalculateScore, false, diff1, diff2, null)
                if (RegistrationMapper.isRegistered(match.nomJ1) && RegistrationMapper.isRegistered(match.nomJ2)) {
                    match.setDateNow()
                    match.computeNomGagnant()

                    val updater = MatchWinnerUpdater(context2, repo.matchDao, repo.competitionDao)
                    updater.update(match, competition)

                    completedCounter++
                    val percent = if (totalCounter == 0) 100 else completedCounter * 100 / totalCounter
                    val percent2 = percent.coerceAtMost(100)
                    val percentText = percent2.toString() + " %"
                    collector.emit(percentText)
                }
            }
        }
    }

}
