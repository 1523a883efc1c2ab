/*
 * Click listener that moves the NewCompetition wizard one step in either direction. Id 0 calls
 * goNextStep and every other id calls goPreviousStep; the clicked view is ignored, so one class
 * serves both the forward and the back button.
 */
package app.competition;

import android.view.View;

import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetition;

public final class NewCompetitionClickListener implements View.OnClickListener {
    public final int id;
    public final NewCompetition act;

    public NewCompetitionClickListener(NewCompetition act, int id) {
        this.id = id;
        this.act = act;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                NewCompetition newCompetition = this.act;
                newCompetition.goNextStep();
                break;
            default:
                NewCompetition competition = this.act;
                competition.goPreviousStep();
        }

    }
}
