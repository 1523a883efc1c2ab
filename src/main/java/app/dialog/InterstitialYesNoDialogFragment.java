/*
 * Confirm/cancel dialog that can also carry an interstitial ad. l0 reads the competition type,
 * title, question and a with-ad flag from the argument bundle. When the flag is set, it fetches
 * the UNITID_INTERSTITIAL_AD_END_POULES ad, passes adListener to its source and launches a
 * coroutine. The two buttons go to WinnerButtonListener, which calls listener and, on confirm,
 * uses interstitialAd. The caller must set listener before any click.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.competition3.BaseAd;
import app.competition3.CustomAd;
import jobs.CoroutineLauncher;
import model.AdUnit;
import model.CompetitionType;
import rules.ChampionshipRules;
import runtime.Intrinsics;

import zbr.pedro.panotournament.R;

public final class InterstitialYesNoDialogFragment extends BaseDialogFragment
{
    /**
     * Caller-supplied callback. WinnerButtonListener reads it on every click and fails its null
     * check if it was never set.
     */
    public DialogActionListener listener;
    public CompetitionType _competitionType;
    public String _title;
    public String _question;
    /**
     * Mirrors dialog_with_ad. WinnerButtonListener checks it again at click time, so the ad path
     * is skipped entirely when it is false.
     */
    public boolean withAd;
    /**
     * The interstitial ad object.
     */
    public gc.a_2 interstitialAd;

    /**
     * Created once per fragment in the constructor, with code 2 and this fragment. It is handed to
     * the ad source's b method whenever l0 finds an ad.
     */
    public final com.google.ads.mediation.d_2 adListener;

    public InterstitialYesNoDialogFragment()
    {
        super(DialogType.INFO, ButtonMode.YES_NO_MODE);
        adListener = new com.google.ads.mediation.d_2(2, this);
    }

    @Override
    public final void setupButtons()
    {
        // The neutral button confirms (action 0) and the secondary button cancels (action 1), both
        // through WinnerButtonListener.
        Button neutral = getNeutralButton();
        neutral.setOnClickListener(new WinnerButtonListener(this, 0));

        Button secondary = getSecondaryButton();
        secondary.setOnClickListener(new WinnerButtonListener(this, 1));
    }

    @Override
    public final void setupTitle()
    {
        TextView title = (TextView) getTitleSection().findViewById(R.id.titleDialog);
        title.setText(_title);

        ImageView img = (ImageView) getTitleSection().findViewById(R.id.iconDialog);
        Context context = s();
        CompetitionType dIcon = _competitionType;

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

        int competitionId = bundle.getInt("competition_type");
        CompetitionType type = ChampionshipRules.competitionTypeFor(competitionId);
        Intrinsics.checkNotNull(type);
        _competitionType = type;

        String titleValue = bundle.getString("dialog_title");
        Intrinsics.checkNotNull(titleValue);
        _title = titleValue;

        String questionValue = bundle.getString("dialog_question");
        Intrinsics.checkNotNull(questionValue);
        _question = questionValue;

        // getBoolean defaults to false, so a missing key turns off the whole ad path, including
        // the coroutine launch.
        withAd = bundle.getBoolean("dialog_with_ad");
        if(withAd) {
            // If the manager has no ad for this unit, interstitialAd stays null and adListener is
            // not handed to anything. WinnerButtonListener then logs instead of using the ad.
            BaseAd ad = getAdManager().getAd(AdUnit.UNITID_INTERSTITIAL_AD_END_POULES);
            gc.a_2 adSource;
            if(ad != null) {
                adSource = ((CustomAd)ad).adSource;
                adSource.b(adListener);
            } else {
                adSource = null;
            }
            interstitialAd = adSource;

            // Launched whenever withAd is true, whether or not an ad was found.
            CoroutineLauncher.launch(new jp.c_2(2, this, null));
        }

        return super.l0(saveState);
    }

    @Override
    public final void setupContent()
    {
        TextView txt = (TextView) getBodySection().findViewById(R.id.dialog_text);
        txt.setText(_question);
    }
}
