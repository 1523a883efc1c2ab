/*
 * Runnable that shows the end-of-tournament state on the NewCompetitionPlayerAct screen. It sets
 * the finish text, makes the go-to-start button visible and stops the image's animation. The views
 * are handed in at construction, and the runnable only touches them when run.
 */
package app.competition;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;

public final class TournamentFinishRunnable implements Runnable {
    public final int id;
    public final AppCompatTextView textView;
    public final NewCompetitionPlayerAct activity;
    public final Button goToStartBtn;
    public final ImageView imageView;

    public TournamentFinishRunnable(AppCompatTextView textView, NewCompetitionPlayerAct activity, Button goToStartBtn, ImageView imageView, int id) {
        this.id = id;
        this.textView = textView;
        this.activity = activity;
        this.goToStartBtn = goToStartBtn;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Both branches carry out the same three steps, so the id has no effect on what is shown;
        // for example, ids 0 and 7 give the same result.
        switch (this.id) {
            case 0:
                this.textView.setText(this.activity.getText(R.string.tournament_finish));
                this.goToStartBtn.setVisibility(View.VISIBLE);
                // clearAnimation stops whatever animation is currently attached to the image view,
                // so the image stays still once the finish text appears.
                this.imageView.clearAnimation();
                break;
            default:
                this.textView.setText(this.activity.getText(R.string.tournament_finish));
                this.goToStartBtn.setVisibility(View.VISIBLE);
                this.imageView.clearAnimation();
        }

    }
}
