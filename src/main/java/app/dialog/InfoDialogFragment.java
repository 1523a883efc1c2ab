/*
 * Single-button information dialog built on BaseDialogFragment. l0 reads the competition type,
 * title and question from the argument bundle into fields, then delegates to the base class's l0.
 * The setup methods fill the title text and icon, the body text and the button listener from those
 * fields. All three argument keys must be present.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import events.EventListener;
import model.CompetitionType;
import rules.ChampionshipRules;
import runtime.Intrinsics;

import zbr.pedro.panotournament.R;

public final class InfoDialogFragment extends BaseDialogFragment
{
    public CompetitionType _competitionType;
    public EventListener _dialogIcon;
    public String _title;
    public String _question;

    public InfoDialogFragment()
    {
        super(DialogType.INFO, ButtonMode.OK_MODE);
    }

    @Override
    public final void setupContent()
    {
        TextView txt = (TextView) getBodySection().findViewById(R.id.dialog_text);
        txt.setText(_question);
    }

    @Override
    public final void setupButtons()
    {
        // Only the tertiary button gets a listener in this dialog. That matches the OK_MODE passed
        // to the base constructor.
        getTertiaryButton().setOnClickListener(new com.applovin.mediation.nativeAds.a_2(6, this));
    }

    @Override
    public final void setupTitle()
    {
        TextView title = (TextView) getTitleSection().findViewById(R.id.titleDialog);
        title.setText(_title);
        ImageView img = (ImageView) getTitleSection().findViewById(R.id.iconDialog);
        Context context = s();
        CompetitionType dIcon = _competitionType;

        // The icon comes from the competition type's iconRes. If the type is still unset, the else
        // branch ends in throw null, which raises a NullPointerException.
        if(dIcon != null) {
            img.setImageDrawable(f7.b0_2.q(context, dIcon.iconRes));
        } else {
            Intrinsics.m("_competitionType");
            throw null;
        }
    }

    @Override
    public final Dialog l0(final Bundle saveState)
    {
        Bundle bundle = g;
        Intrinsics.checkNotNull(bundle);

        // getInt returns 0 for a missing key. If ChampionshipRules.competitionTypeFor has no type
        // for the id, the null check fails.
        int competitionId = bundle.getInt("competition_type");
        CompetitionType type = ChampionshipRules.competitionTypeFor(competitionId);
        Intrinsics.checkNotNull(type);
        _competitionType = type;

        // Missing dialog_title or dialog_question keys fail their null checks, so callers must
        // supply competition_type, dialog_title and dialog_question.
        String titleValue = bundle.getString("dialog_title");
        Intrinsics.checkNotNull(titleValue);
        _title = titleValue;


        String questionValue = bundle.getString("dialog_question");
        Intrinsics.checkNotNull(questionValue);
        _question = questionValue;
        return super.l0(saveState);
    }
}
