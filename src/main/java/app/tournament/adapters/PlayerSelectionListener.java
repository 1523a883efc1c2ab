/*
 * Reports a player after a selection change or a pool choice.
 */
package app.tournament.adapters;

import app.competition3.User;

public interface PlayerSelectionListener {
    void onPlayerUpdated(User player);
    void onPoolSelected(User player);
}
