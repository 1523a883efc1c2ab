/*
 * Sets the menu items of a competition screen. It combines flags fixed at construction with two
 * values read from the request bridge for the current config id: whether a champion exists and
 * whether the tournament is closed. update() assigns every item it handles on each call, so the
 * result depends only on the current state and not on earlier calls.
 */
package app.ads2

import android.view.MenuItem
import app.helpers.CompetitionUtils
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager

class MenuVisibilityUpdater(
    private val manager: ChampionsLeagueManager,
    private val startItem: MenuItem,
    private val isChampionship: Boolean,
    private val canFinish: Boolean,
    private val activeTeams: Int,
    private val isPlayable: Boolean,
    private val finishItem: MenuItem,
    private val cancelItem: MenuItem,
    private val canCancel: Boolean,
    private val availabilityItem: MenuItem,
    private val searchItem: MenuItem
) {

    suspend fun update() {
        val hasChampion = manager.requestBridge().hasChampion(manager.config().id)
        val isClosed = manager.requestBridge().isTournamentClosed(manager.config().id)

        startItem.isVisible = !isClosed
        // At most one of the finish and cancel items is shown
        if (!isChampionship && canFinish && !hasChampion ||
            isChampionship && canFinish && !hasChampion && activeTeams > 0 && isPlayable
        ) {
            // Finish is offered while no champion exists; a championship also needs active teams
            // and a playable state. For example, a championship with canFinish, no champion and 0
            // active teams fails this branch.
            finishItem.isVisible = true
            cancelItem.isVisible = false
        } else if (!isChampionship && canCancel && !isClosed ||
            isChampionship && canCancel && !isClosed &&
            (activeTeams == 0 && isPlayable || activeTeams > 0 && hasChampion)
        ) {
            // Cancel applies only while the tournament is open. A championship also needs either
            // no active teams while playable, or active teams with a champion already found.
            finishItem.isVisible = false
            cancelItem.isVisible = true
        } else {
            finishItem.isVisible = false
            cancelItem.isVisible = false
        }

        val visibility = manager.getViewModel().getDisplayState().isVisible

        // The icon only reflects the display state's isVisible flag; it does not change it.
        availabilityItem.setIcon(
            if (visibility) {
                manager.getDrawable(R.drawable.ic_visibility_black_24dp)
            } else {
                manager.getDrawable(R.drawable.ic_visibility_off_black_24dp)
            }
        )

        // An nbTv that does not parse gives null and hides search. Search needs more than one, so
        // 2 can show it and 1 hides it.
        val nbTv = CompetitionUtils.parseIntOrNull(manager.config().nbTv)

        searchItem.isVisible =
            manager.config().isChampionnatPlayable && !hasChampion && !isClosed && nbTv != null && nbTv > 1
    }
}
