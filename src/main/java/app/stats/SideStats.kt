package app.stats

/**
 * Counters of one player over the matches kept by TeamDataLoader.loadTeamMatches; the per-match
 * averages are rounded to two decimals.
 */
data class SideStats(
    val played: Int,
    val wins: Int,
    val draws: Int,
    val defeats: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val goalsForPerMatch: Double,
    val goalsAgainstPerMatch: Double,
    val goalDiff: Int
)
