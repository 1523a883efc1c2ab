/*
 * Fills a player profile screen from stored statistics. It reads win, draw, loss, match and goal
 * counts and the trophy summary for one player from the activity's stats repository. It then
 * derives goal difference and per-match averages, sets the title, name and rating views, and puts
 * a match list from MatchDAO into the shared Ref for the caller to read after load() returns.
 */
package app.ads2

import app.competition3.Palmares
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import zbr.pedro.panotournament.DAO.MatchDAO
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.presentation.PlayerProfileAct

class PlayerProfileLoader(
    private val resultRef: Ref.ObjectRef<List<Match>?>,
    private val activity: PlayerProfileAct,
    private val playerName: String
) {

    suspend fun load() {
        val statsRepo = activity.lazyHolder.value
        // The repository stays open until both goal counts are read, and it is closed before the
        // derived fields are set.
        statsRepo.open()

        activity.wins = statsRepo.nbVictoires(playerName)
        activity.draws = statsRepo.nbNul(playerName)
        activity.losses = statsRepo.nbDefaites(playerName)
        activity.gamesPlayed = statsRepo.nbMatchesJoues(playerName)

        activity.palmares = statsRepo.palmares(playerName, activity)

        val goalsFor = statsRepo.nbButPour(playerName)
        val goalsAgainst = statsRepo.nbButContre(playerName)
        statsRepo.close()
        activity.goalsFor = goalsFor
        activity.goalsAgainst = goalsAgainst
        // Reads goalsAgainst back from the activity after it was set, so this equals goalsFor
        // minus goalsAgainst; 12 for and 5 against gives 7.
        activity.goalDiff = goalsFor - activity.goalsAgainst

        // Averages are rounded to two decimals
        activity.goalsForPerMatch = if (activity.gamesPlayed > 0) {
            (goalsFor.toDouble() / activity.gamesPlayed.toDouble() * 100).roundToInt() / 100.0
        } else {
            // With no games played, both averages are 0.0 instead of a division by zero. For
            // example, 7 goals in 3 games gives 233.33, which rounds to 233, so the average is
            // 2.33.
            0.0
        }
        activity.goalsAgainstPerMatch = if (activity.gamesPlayed > 0) {
            (activity.goalsAgainst.toDouble() / activity.gamesPlayed.toDouble() * 100).roundToInt() / 100.0
        } else {
            0.0
        }

        val titleTemplate =
            activity.resources.getString(R.string.profil_de)
        activity.title = "$titleTemplate $playerName"
        // playerNameView, ratingBar and player must already be set on the activity, because the !!
        // calls throw otherwise. The rating is note divided by 20, so a note of 80 gives 4.0.
        activity.playerNameView!!.text = playerName
        // PlayerProfileAct header rating indicator
        activity.ratingBar!!.rating = activity.player!!.note / 20.0f
        // The DAO is opened and closed around a single query, and the result goes into resultRef
        // instead of a return value.
        val matchDAO = MatchDAO(activity)
        matchDAO.open()
        resultRef.element = matchDAO.cinqDernierMatches(playerName)
        matchDAO.close()
    }

    /**
     * Returns the no-trophy string when all four counts are zero. Otherwise it returns one line
     * per count in championship, knockout cup, C1 and world cup order. It also stores the text in
     * activity.palmares and returns that field.
     */
    private fun buildPalmaresText(trophies: Palmares): String {
        val nbTournois = trophies.nbChampionnat
        val nbCoupes = trophies.nbCoupeElim
        val nbC1 = trophies.nbChampionsLeage
        val nbWorldCups = trophies.nbCoupeDuMonde

        activity.palmares = if (nbTournois == 0 && nbC1 == 0 && nbWorldCups == 0 && nbCoupes == 0) {
            activity.getString(R.string.stats_no_trophy)
        } else {
            "$nbTournois ${activity.getString(R.string.stats_champ)}\n$nbCoupes ${
                activity.getString(
                    R.string.stats_coupe_elim
                )
            }\n$nbC1 ${
                activity.getString(
                    R.string.stats_type_c1
                )
            }\n$nbWorldCups ${activity.getString(R.string.stats_world_cup)}"
        }

        return activity.palmares!!
    }
}
