/*
 * Player manager modes, each carrying a distinct Int value from 0 to 4 alongside its name.
 */
package zbr.pedro.panotournament.utils

enum class PlayerManagerMode(val value: Int) {
    PLAYER_MANAGER_DEFAULT_MODE(0),
    PLAYER_MANAGER_SELECT_PLAYERS_MODE(1),
    PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE(2),
    PLAYER_MANAGER_SELECT_POULE_MODE(3),
    PLAYER_MANAGER_SELECT_MATCH_MODE(4)
}
