/*
 * Receives the Match whose row was tapped, as forwarded by MatchClickHandler.
 */
package app.tournament.adapters;

import app.competition3.Match;

public interface MatchClickListener{
    void onMatchClicked(Match match);
}
