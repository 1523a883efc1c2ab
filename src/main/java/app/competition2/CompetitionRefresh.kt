/*
 * Recomputes and saves match results for a whole competition while reporting progress as
 * percentage strings to a flow collector. The invoke method takes the competition's match list
 * from MatchRules and looks up both teams in the repository's data source. It updates each
 * eligible match's score through MatchScoring from the two team levels. When both player names are
 * registered, it stamps the date, computes the winner and persists it with MatchWinnerUpdater,
 * then rebuilds the list from the reloaded competition. For ties played over two legs, the first
 * leg's scores are passed into the second leg's scoring.
 */
package app.competition2

import ads.MatchScoring
import android.content.Context
import android.util.Log
import app.competition3.ConfChampionnat
import app.competition3.Match
import app.registration.RegistrationMapper
import app.rules.MatchRules
import app.utils.StringUtils
import usecase.MatchWinnerUpdater
import kotlinx.coroutines.flow.FlowCollector

class CompetitionRefresh (
        val competition: ConfChampionnat,
        val filterByTeam: Boolean,
        val repository: PurchaseCallbacks,
        val context: Context) {

    suspend operator fun invoke(collector: FlowCollector<String>) {
        val dataSource = repository.dataSource
        var matchesToTreat = MatchRules.matchList(competition)
        var global = matchesToTreat.size;
        val matchesTreated = mutableListOf<Match>()
        for (match in matchesToTreat) {
            if (match.saisi > 0) {
                matchesTreated.add(match)
            }
        }
        // When filterByTeam is set every match counts toward progress; otherwise only matches
        // whose saisi is not above 0. For example, 10 matches with 3 already entered give a total
        // of 7.
        val total = if (filterByTeam) matchesToTreat.size else global - matchesTreated.size

        // the list is reloaded after each saved match, the number of iterations stays the initial one
        val count = matchesToTreat.size
        var index = 0

        // The loop runs over the original count while indexing into whichever list is current, so
        // a reload only changes which Match object sits at each position.
        for (position in 0 until count) {
            val match = matchesToTreat[position]
            Log.d("CompetitionRepository", "Match" + (position + 1).toString() + " : " + match.nomJ1 + " vs " + match.nomJ2)
            val team1 = dataSource.getTeam(match.nomJ1) // team of player 1
            val team2 = dataSource.getTeam(match.nomJ2) // team of player 2
            // first leg of a two-legged tie, when this match is its second leg
            val firstLeg = if (match.numTour == MatchRules.firstTour(competition)
                || match.numTour == MatchRules.lastTour(competition)
                || competition.allerRetour <= 0
                || MatchRules.isFirstLeg(match, matchesToTreat)) null else MatchRules.findFirstLeg(match, matchesToTreat)
            // A match with saisi equal to 1 is rescored only when filterByTeam is set, and never
            // when either team lookup is null by StringUtils, which also justifies the non-null
            // assertions below.
            if ((filterByTeam || match.saisi != 1) && !StringUtils.isNull(team1) && !StringUtils.isNull(team2)) {
                val legRule = !match.isPoule()
                        && (competition.allerRetour == 0
                        || match.numTour == MatchRules.firstTour(competition)
                        || match.numTour == MatchRules.lastTour(competition)
                        || firstLeg != null)
                // True only for non-pool matches in a two-legged competition, outside the first
                // and last tours, with a first leg found; diff1 and diff2 then carry that leg's
                // scores.
                val secondLeg = !match.isPoule()
                        && competition.allerRetour > 0
                        && match.numTour != MatchRules.firstTour(competition)
                        && match.numTour != MatchRules.lastTour(competition)
                        && firstLeg != null
                val diff1 = firstLeg?.scoreJ1
                val diff2 = firstLeg?.scoreJ2

                MatchScoring.updateScore(match, team1!!.level, team2!!.level,
                    legRule, secondLeg, diff1, diff2, competition.butExterieur)
                if (
                    RegistrationMapper.isRegistered(match.nomJ1)
                    && RegistrationMapper.isRegistered(match.nomJ2)
                ) {
                    match.setDateNow()
                    match.computeNomGagnant()
                    val updater = MatchWinnerUpdater(context, repository.matchDao, repository.competitionDao)
                    updater.update(match, competition, firstLeg = firstLeg)
                    // reload so that the following matches see the saved result
                    matchesToTreat = MatchRules.matchList(MatchRules.loadCompetition(competition.id, context))
                }
            }
            var percent : Int
            index += 1
            // The index counts every processed match, including skipped ones, so it can exceed
            // total; for example, index 9 with total 7 gives 128, capped to 100 below.
            percent = if (total == 0) {
                100
            } else {
                index * 100 / total
            }
            percent = percent.coerceAtMost(100)
            collector.emit("$percent %")
        }
    }
}
