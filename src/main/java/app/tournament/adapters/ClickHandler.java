/*
 * Dispatches one click listener across three screens by an integer kind, casting target and
 * payload to whatever that kind expects. Kind 0 reads the clicked row of a competitions list and
 * opens a management dialog for an ongoing (mode 1) or finished (mode 2) tournament, passing its
 * type id, name and status in a Bundle. Kind 1 opens a match-result screen from a league table for
 * a result. Any other kind opens the competition-edit screen from the player-creation screen, then
 * dismisses a dialog and finishes that screen.
 */
package app.tournament.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.List;

import activities.CompetitionBaseActivity;

import app.competition3.ConfChampionnat;
import app.competition3.Match;
import app.competition3.Tournoi;

import app.dialog.ManageCompetitionDialog;

import navigation.MiseEnplis;

import app.results.TableLeagueFragment;

import rules.ChampionshipRules;

import types.CompetitionType;

import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set once in the constructor; together with target and payload it fixes what a click does for
     * the life of this listener.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // kind selects which screen's click is handled; target and payload depend on it
    @Override public void onClick(View v) {
        switch (kind) {
            case 0: {
                CompetitionViewHolder holder = (CompetitionViewHolder) target;
                CompetitionsAdapter mViewModel = (CompetitionsAdapter) payload;
                // A holder with no current adapter position reports -1, so the check keeps
                // items.get from reading an invalid index.
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos != -1) {
                    int mode = mViewModel.mode;
                    Context context = mViewModel.context;
                    List items = mViewModel.items;
                    // Any mode other than 1 or 2 leaves the click with no effect.
                    if (mode == 1) {
                        Tournoi competition = (Tournoi) items.get(pos);
                        CompetitionType type = competition.tournamentType;
                        // A missing tournament type gives a null id here instead of failing on
                        // this line.
                        Integer competitionType = type != null ? Integer.valueOf(type.id) : null;
                        al.l.c(competitionType);
                        CompetitionType competitionTypeEnum = ChampionshipRules.fromId(competitionType);
                        al.l.c(competitionTypeEnum);
                        String competitionName = competition.tournamentName;
                        al.l.f(competitionName, "competitionName");
                        ManageCompetitionDialog dialog = new ManageCompetitionDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("competition_type", competitionTypeEnum.id);
                        bundle.putString("competition_name", competitionName);
                        // True marks the tournament as still running; the finished branch passes
                        // false under the same key.
                        bundle.putBoolean("competition_en_cours", true);
                        dialog.d0(bundle);
                        dialog.actionItem = new ManageCompetitionAction(dialog, mViewModel, competitionType, competition, pos);
                        // The dialog is shown only when the context is a k.k_2; otherwise it is
                        // built but never displayed.
                        if (context instanceof k.k_2) {
                            // The tag differs between the two modes, so each dialog kind is
                            // registered under its own name.
                            dialog.n0(((k.k_2) context).u(), "dialog-manage-competition-en-cours");
                        }
                    } else if (mode == 2) {
                        Tournoi competition = (Tournoi) items.get(pos);
                        CompetitionType type = competition.tournamentType;
                        Integer competitionType = type != null ? Integer.valueOf(type.id) : null;
                        al.l.c(competitionType);
                        CompetitionType competitionTypeEnum = ChampionshipRules.fromId(competitionType);
                        al.l.c(competitionTypeEnum);
                        String competitionName = competition.tournamentName;
                        al.l.f(competitionName, "competitionName");
                        ManageCompetitionDialog dialog = new ManageCompetitionDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("competition_type", competitionTypeEnum.id);
                        bundle.putString("competition_name", competitionName);
                        bundle.putBoolean("competition_en_cours", false);
                        dialog.d0(bundle);
                        dialog.actionItem = new ManageCompetitionAction(dialog, competition, mViewModel, competitionType, pos);
                        if (context instanceof k.k_2) {
                            dialog.n0(((k.k_2) context).u(), "dialog-manage-competition-termine");
                        }
                    }
                }
                return;
            }
            case 1: {
                TableLeagueFragment self = (TableLeagueFragment) target;
                Match matchData = (Match) payload;
                CompetitionBaseActivity activity = self._competitionBaseActivity;
                if (activity == null) {
                    al.l.m("_competitionBaseActivity");
                    // Throwing null raises a NullPointerException should the preceding call return
                    // normally.
                    throw null;
                }
                // True while the competition's finished flag is false, so an unfinished
                // competition is passed as true.
                boolean isPassed = !activity.getConfig().finished;
                // The field is read and checked a second time before its use below.
                CompetitionBaseActivity baseActivity = self._competitionBaseActivity;
                if (baseActivity == null) {
                    al.l.m("_competitionBaseActivity");
                    throw null;
                }
                // Request code 10 comes back with the result to this fragment, letting it tell
                // this screen's result apart.
                self.startActivityForResult(MiseEnplis.resultatCompe(
                    baseActivity,
                    baseActivity.getConfig().competitionId,
                    matchData,
                    isPassed,
                    false,
                    null,
                    false
                ), 10);
                return;
            }
            // Every kind other than 0 and 1 lands here, so this branch expects a
            // NewCompetitionPlayerAct target and a k.k_2.h_2 payload.
            default: {
                NewCompetitionPlayerAct self = (NewCompetitionPlayerAct) target;
                k.h_2 dialogAD = (k.h_2) payload;
                Log.d("COMMENCER", "Clic bouton !");
                ConfChampionnat config = self._confChamp;
                if (config == null) {
                    al.l.m("_confChamp");
                    throw null;
                }
                // The new screen receives the type and id taken from the current championship
                // configuration.
                Intent nouvelEcran = MiseEnplis.secondeNewEditeCompetition(self,
                    config.typeTournoi,
                    config.idTournoi);
                self.startActivity(nouvelEcran);
                // The result is set before finish so the caller of this screen sees RESULT_OK.
                self.setResult(Activity.RESULT_OK);
                // The dialog is dismissed before the activity finishes, so it is closed while its
                // host is still open.
                dialogAD.dismiss();
                self.finish();
                return;
            }
        }
    }
}
