/*
 * Click listener for the NewCompetitionPlayerAct wizard. Id 0 delegates the forward move to
 * goToNextStep. Every other id steps back by editing the activity's public step fields directly
 * and then asking it to redraw.
 */
package app.competition;

import android.view.View;

import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;

public final class NewCompetitionPlayerClickListener implements View.OnClickListener {
    public final int id;
    public final NewCompetitionPlayerAct act;

    public NewCompetitionPlayerClickListener(NewCompetitionPlayerAct act, int id) {
        this.id = id;
        this.act = act;
    }

    @Override
    public final void onClick(View view) {
        NewCompetitionPlayerAct newCompetitionPlayerAct;
        switch (this.id) {
            case 0:
                newCompetitionPlayerAct = this.act;
                newCompetitionPlayerAct.goToNextStep();
                break;
            default:
                // On revient à l'étape précédente
                newCompetitionPlayerAct = this.act;
                // The fields are reset before refreshStep is called because refreshStep runs last
                // and must see them already updated: the earlier step is drawn as not validated
                // and with modifsAPorter cleared.
                newCompetitionPlayerAct.isStepValidated = false;
                newCompetitionPlayerAct.currentStep--;
                newCompetitionPlayerAct.modifsAPorter = false;
                newCompetitionPlayerAct.refreshStep();
        }

    }
}
