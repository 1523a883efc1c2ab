/*
 * Holds a presenter, match, score number and kind fixed at construction and passes them to the
 * static showPlayerPicker on each click, so one listener instance always makes the same call.
 */
package app.tournament.adapters;

import android.view.View;

import app.competition3.Match;

/**
 * Forwards a score tap to showPlayerPicker; kind 0 passes 1 as the last argument and every other kind
 * passes 2.
 */
public final class PouleScoreClickListener implements View.OnClickListener{
    public final int kind;
    /**
     * Passed unchanged as the score argument of showPlayerPicker.
     */
    public final int score;
    public final Match match;
    public final PlayerSelectionCallback presenter;
    /**
     * Note the argument order: numero_score fills score, and the final tag argument fills kind.
     */
    public PouleScoreClickListener(PlayerSelectionCallback presenter, Match match, int numero_score, int tag){
           this.kind = tag;
           this.presenter = presenter;
           this.match = match;
           this.score = numero_score;
    }
    public final void onClick(android.view.View v) {
        switch (this.kind) {
            case 0: {
                PlayerSelectionCallback presenter = this.presenter;
                Match match = this.match;
                int score = this.score;
                PlayerSelectionCallback.showPlayerPicker(presenter, match, score, 1);
                return;
            }
            default:{
                PlayerSelectionCallback presenter = this.presenter;
                Match match = this.match;
                int score = this.score;
                PlayerSelectionCallback.showPlayerPicker(presenter, match, score, 2);
            }
        }
    }

}
