package app.stats

import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.classe.User

/**
 * The "serie" section of one player: largest win and loss, the opponent beaten most often and the
 * one lost to most often, with their counts. Null when there is no such match.
 */
data class DetailedStats(
    val largestWin: Match?,
    val largestLoss: Match?,
    val mostWinsUser: User?,
    val winCount: Int,
    val mostLossesUser: User?,
    val lossCount: Int
)
