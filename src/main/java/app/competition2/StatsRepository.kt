/*
 * Builds a player's statistics from several sources. computeStats gets the player's keys through
 * source and tallies the rank that remote returns for each one. loadCounts fills in four sizes or
 * counts. buildSummary adds up wins, draws, losses and goals over the player's matches from dao.
 */
package app.competition2

import app.competition3.Match
import app.competition3.Palmares
import app.net.MatchRepository
import app.net.PageSource
import app.net.RequestBridge
import app.net.ScoreRepositoryMarker
import app.net.TeamRepositoryMarker
import ranking.GroupRank
import stats.MatchSummary
import stats.StatCounts

/**
 * Gestion du palmarès d'un joueur.
 *
 */
class StatsRepository
    (
    val dao: MatchRepository,
    val source: ScoreRepositoryMarker,
    val remote: RequestBridge,
    val prefs: PageSource
) : TeamRepositoryMarker {
    suspend override fun computeStats(nomJoueur: String): Palmares {
        var nbPremier = 0
        var nbSecond = 0
        var nbTroisieme = 0
        var nbChampionnat = 0
        var nbFinale = 0

        val tournois = source.findByKey(nomJoueur)

        tournois.forEach {
            // Each key raises the counter for its rank, so keys ranked PREMIER and FINALE leave
            // nbPremier and nbFinale at 1.
            when (remote.findRank(it)) {
                GroupRank.PREMIER -> nbPremier++
                GroupRank.SECOND -> nbSecond++
                GroupRank.TROISIEME -> nbTroisieme++
                GroupRank.CHAMPIONNAT -> nbChampionnat++
                GroupRank.FINALE -> nbFinale++
            }
        }

        return Palmares(nomJoueur, nbPremier, nbSecond, nbTroisieme, nbChampionnat, nbFinale)
    }

    suspend override fun loadCounts(nomJoueur: String): StatCounts {
        val statCounts =  StatCounts()
        statCounts.recordCount = this.source.findByKey(nomJoueur).size
        statCounts.pageCount = prefs.countPages(nomJoueur)
        statCounts.requestCount = remote.requestWithDefaults(nomJoueur).size
        statCounts.flaggedRequestCount = remote.requestWithFlags(nomJoueur).size
        return statCounts
    }

    suspend override fun buildSummary(nomJoueur: String): MatchSummary {
        val matches: List<Match> = this.dao.findMatchesByName(nomJoueur)
        var buts = 0
        var butsContre = 0
        var nbVictoires = 0
        var nbNuls = 0
        var nbDefaites = 0
        // Only matches with saisi == 1 and both player names set are counted, yet the summary
        // still carries the full unfiltered list.
        matches.filter { it.saisi == 1 && it.nomJ1 != null && it.nomJ2 != null }.forEach {
            when {
                // Any winner other than the player or the draw marker "nul", null included, counts
                // as a defeat.
                it.nomGagnant == nomJoueur -> nbVictoires++
                it.nomGagnant == "nul" -> nbNuls++
                else -> nbDefaites++
            }
            // Any match where nomJ1 is not the player is scored as if the player were J2. For
            // example, scores 2–1 with the player as J2 add 1 to buts and 2 to butsContre.
            if (it.nomJ1 == nomJoueur) {
                buts += it.scoreJ1
                butsContre += it.scoreJ2
            } else {
                buts += it.scoreJ2
                butsContre += it.scoreJ1
            }
        }
        // The played count applies the same filter again, so it equals wins plus draws plus
        // defeats.
        return MatchSummary(
            nomJoueur,
            nbVictoires, nbNuls, nbDefaites,
            matches.filter { it.saisi == 1 && it.nomJ1 != null && it.nomJ2 != null }.size,
            buts,
            butsContre,
            matches
        )
    }
}
