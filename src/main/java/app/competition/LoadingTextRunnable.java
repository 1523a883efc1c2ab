/*
 * Runnable that puts a loading message on a text view, with the text taken from the activity's
 * string resources. The numeric selector given at construction picks the text: 0 shows the
 * championship loading string, and any other value shows the cup one.
 */
package app.competition;

import androidx.appcompat.widget.AppCompatTextView;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;

public final class LoadingTextRunnable implements Runnable {
    public final int id;
    public final AppCompatTextView view;
    public final NewCompetitionPlayerAct activity;

    public LoadingTextRunnable(AppCompatTextView view, NewCompetitionPlayerAct activity, int id) {
        this.id = id;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The id never changes after construction, so an instance always writes the same text each
        // time it runs; for example, id 3 falls to default and shows loading_cup.
        switch (this.id) {
            case 0:
                this.view.setText(this.activity.getText(R.string.loading_champ));
                break;
            default:
                this.view.setText(this.activity.getText(R.string.loading_cup));
        }

    }
}
