/*
 * Selects which matches count; TeamDataLoader.filterMatches tests each of the three values.
 */
package app.competition3

/**
 * Which of a player's matches the statistics and the history read: all of them, those at home
 * (the player is the first one of the match) or those away (the second one).
 */
enum class MatchLocationFilter {
    ALL,
    HOME,
    AWAY
}
