package model

/**
 * Size class of a competition, from its number of players.
 */
enum class CompetitionSize {
    SMALL_COMPETION,
    MEDIUM_COMPETITION,
    BIG_COMPETITION
}
