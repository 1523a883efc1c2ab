/*
 * Offers continue (or consult), delete and reopen options for one competition. onCreateDialog
 * reads the competition's type, name and in-progress flag from the arguments. setupContent hides
 * the reopen option for a running competition and relabels continue as consult for a finished one.
 * It then attaches a DialogClickListener2 with numbers 0, 1 and 2 to the three options, and those
 * listeners act on actionItem.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.CompetitionType;
import app.rules.ChampionshipRules;
import app.tournament.adapters.ListItem;
import app.util.CoroutineUtil;

import kotlin.jvm.internal.Intrinsics;

import zbr.pedro.panotournament.R;

public final class ManageCompetitionDialog extends BaseDialogFragment {

    public CompetitionType competitionType;
    public String competitionName;
    /**
     * This Boolean is unboxed in setupContent and is always set by onCreateDialog, with false when
     * the key is absent.
     */
    public Boolean inProgress;
    /**
     * Every option click reads this through DialogClickListener2, so it must be assigned before
     * the user taps an option.
     */
    @Nullable
    public ListItem actionItem;

    public ManageCompetitionDialog() {
        super(DialogType.MANAGE_COMPETITION, ButtonMode.NO_BUTTON_MODE);
    }

    @Override
    public final void setupContent() {
        TextView opt_continue = getBodySection().findViewById(R.id.opt_continue);
        TextView opt_delete = getBodySection().findViewById(R.id.opt_delete);
        TextView opt_reopen = getBodySection().findViewById(R.id.opt_reopen);
        // A running competition shows only continue and delete. A finished one also shows the
        // separator and reopen, and continue reads as consult.
        if (inProgress) {
            opt_reopen.setVisibility(View.GONE);
            getBodySection().findViewById(R.id.barre_separation).setVisibility(View.GONE);
        } else {
            opt_reopen.setVisibility(View.VISIBLE);
            getBodySection().findViewById(R.id.barre_separation).setVisibility(View.VISIBLE);
            opt_continue.setText(getString(R.string.opt_consulter));
        }

        // Ecouteurs de  click sur les boutons de la modale d'affichage des tournois.
        opt_continue.setOnClickListener(new DialogClickListener2(this, 0));
        opt_delete.setOnClickListener(new DialogClickListener2(this, 1));
        opt_reopen.setOnClickListener(new DialogClickListener2(this, 2));
    }

    /**
     * The title icon comes from the type's icon resource.
     */
    @Override
    public final void setupTitle() {
        ((TextView) getTitleSection().findViewById(R.id.titleDialog)).setText(competitionName);
        ((ImageView) getTitleSection().findViewById(R.id.iconDialog)).setImageDrawable(
                CoroutineUtil.getDrawable(getContext(), competitionType.getIconRes()));
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        assert args != null;
        // getInt yields 0 when the key is absent. A null result from typeFromCode makes
        // checkNotNull throw, as does a missing name.
        CompetitionType competitionType1 = ChampionshipRules.typeFromCode(
                args.getInt("competition_type"));
        Intrinsics.checkNotNull(competitionType1);
        competitionType = competitionType1;
        String competitionName1 = args.getString("competition_name");
        Intrinsics.checkNotNull(competitionName1);
        competitionName = competitionName1;
        inProgress = args.getBoolean("competition_en_cours");
        return super.onCreateDialog(savedInstanceState);
    }

}
