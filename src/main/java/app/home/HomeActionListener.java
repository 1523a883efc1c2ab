/*
 * Click listener shared by home-screen views. Action 0 starts the NewCompetition screen, and any
 * other action starts SettingsActivity for a result.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.presentation.SettingsActivity;
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetition;

public final class HomeActionListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 is singled out; every other value opens settings.
     */
    public final int action;
    public final AccueilAct activity;
    public HomeActionListener(AccueilAct activity, int action){
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AccueilAct activity = this.activity;
                Intent intent = new Intent(activity, NewCompetition.class);
                activity.startActivity(intent);
                return;
            }
            default:
            {
                AccueilAct activity = this.activity;
                Intent intent2 = new Intent(activity, SettingsActivity.class);
                // Request code 1 is the value the activity's onActivityResult receives when
                // SettingsActivity returns.
                activity.startActivityForResult(intent2, 1);
                return;
            }
        }
    }
}
