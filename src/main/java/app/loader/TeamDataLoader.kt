/*
 * Computes a player's statistics from a plain list of matches. filterMatches picks the matches
 * that count, and loadTeamMatches and loadTeamSeries both start from its result. They derive
 * totals, averages and records through private helpers that read each match from the player's
 * side.
 */
package app.loader

import app.competition3.MatchLocationFilter
import app.stats.DetailedStats
import app.stats.SideStats
import kotlin.math.roundToInt
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.classe.User

/**
 * Statistics of a player computed from his matches (MatchDAO.matchesJoueur): only entered matches
 * count, narrowed by the location filter and, when given, to the games against one opponent.
 * Wins, draws and defeats follow UserDAO: the winner's name, 'nul' with equal scores for a draw.
 */
object TeamDataLoader {

    /**
     * The entered matches of team kept by the filter (HOME: team is the first player, AWAY: the
     * second) and the opponent, most recent first.
     */
    @JvmStatic
    fun filterMatches(team: String, matches: List<Match>, filter: MatchLocationFilter, opponent: String?): List<Match> =
        matches.filter { m ->
            m.saisi == 1 && when (filter) {
                // With an opponent given, opponentOf must also return it, so HOME plus an opponent
                // keeps only home games against that opponent.
                MatchLocationFilter.ALL -> m.j1 == team || m.j2 == team
                MatchLocationFilter.HOME -> m.j1 == team
                MatchLocationFilter.AWAY -> m.j2 == team
            } && (opponent == null || opponentOf(team, m) == opponent)
        }.sortedWith(compareByDescending<Match> { it.date })

    @JvmStatic
    fun opponentOf(team: String, match: Match): String? = if (match.j1 == team) match.j2 else match.j1

    private fun goalsFor(team: String, m: Match) = if (m.j1 == team) m.scoreJ1 else m.scoreJ2

    private fun goalsAgainst(team: String, m: Match) = if (m.j1 == team) m.scoreJ2 else m.scoreJ1

    private fun isWin(team: String, m: Match) = m.nomGagnant == team

    private fun isDraw(m: Match) = m.scoreJ1 == m.scoreJ2 && m.nomGagnant == "nul"

    /**
     * A null winner counts as neither win, draw nor defeat, and so does 'nul' with unequal scores,
     * so played can exceed the sum of the three.
     */
    private fun isDefeat(team: String, m: Match) = m.nomGagnant != null && m.nomGagnant != team && m.nomGagnant != "nul"

    @JvmStatic
    fun loadTeamMatches(team: String, matches: List<Match>, filter: MatchLocationFilter, opponent: String?): SideStats {
        val kept = filterMatches(team, matches, filter, opponent)
        val played = kept.size
        val goalsFor = kept.sumOf { goalsFor(team, it) }
        val goalsAgainst = kept.sumOf { goalsAgainst(team, it) }
        // Averages are rounded to two decimals: 7 goals in 3 matches give 233.33, rounded to 233,
        // so 2.33; with no matches they are 0.0 instead of a division by zero.
        return SideStats(
            played,
            kept.count { isWin(team, it) },
            kept.count { isDraw(it) },
            kept.count { isDefeat(team, it) },
            goalsFor,
            goalsAgainst,
            if (played > 0) (goalsFor.toDouble() / played * 100).roundToInt() / 100.0 else 0.0,
            if (played > 0) (goalsAgainst.toDouble() / played * 100).roundToInt() / 100.0 else 0.0,
            goalsFor - goalsAgainst
        )
    }

    @JvmStatic
    fun loadTeamSeries(team: String, matches: List<Match>, filter: MatchLocationFilter, opponent: String?): DetailedStats {
        val kept = filterMatches(team, matches, filter, opponent)
        val wins = kept.filter { isWin(team, it) }
        val defeats = kept.filter { isDefeat(team, it) }
        // Counts wins and defeats per opponent and keeps the highest count; with none, the user is
        // null and the count 0.
        val mostWins = wins.groupingBy { opponentOf(team, it) }.eachCount().maxByOrNull { it.value }
        val mostLosses = defeats.groupingBy { opponentOf(team, it) }.eachCount().maxByOrNull { it.value }
        // The biggest win has the largest goal difference for, the heaviest defeat the largest
        // against; either is null when no such match exists.
        return DetailedStats(
            wins.maxByOrNull { goalsFor(team, it) - goalsAgainst(team, it) },
            defeats.maxByOrNull { goalsAgainst(team, it) - goalsFor(team, it) },
            mostWins?.let { User(it.key) },
            mostWins?.value ?: 0,
            mostLosses?.let { User(it.key) },
            mostLosses?.value ?: 0
        )
    }
}
