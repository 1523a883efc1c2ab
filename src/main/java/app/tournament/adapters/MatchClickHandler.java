/*
 * Click listener for a match row that forwards the match it was built with to a
 * MatchClickListener, and does nothing when the listener is null. The kind value picks a switch
 * branch, but kind 0 and every other kind take the same forwarding path.
 */
package app.tournament.adapters;

import android.view.View;

import app.competition3.Match;

public final class MatchClickHandler implements View.OnClickListener {
    public final int kind;
    public final MatchClickListener listener;
    public final Match match;
    public MatchClickHandler(MatchClickListener listener, Match match, int kind){
        this.kind = kind;
        this.listener = listener;
        this.match = match;
    }
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: {
                if (listener != null) {
                    listener.onMatchClicked(match);
                }
                return;
            }
            default:{
                MatchClickListener listener = this.listener;
                if (listener != null) {
                    listener.onMatchClicked(this.match);
                }
            }
        }
    }

}
