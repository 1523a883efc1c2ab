/*
 * Listener that calls goNextStep on NewCompetition whenever any radio group it is attached to
 * changes its checked button. It ignores which group and which button were involved, so picking an
 * option moves the wizard straight on.
 */
package app.competition;

import android.widget.RadioGroup;

import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetition;

public final class NewCompetitionRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final NewCompetition competition;

    public NewCompetitionRadioListener(NewCompetition competition) {
        this.competition = competition;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.competition.goNextStep();
    }
}
