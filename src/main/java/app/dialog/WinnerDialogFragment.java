/*
 * Winner announcement dialog with a single button. l0 first fetches the
 * UNITID_INTERSTITIAL_AD_END_COMPETITION ad, passes adListener to its source and launches a
 * coroutine. It then reads the competition type, competition name and the dialog_user list from
 * the arguments. setupContent starts a rotating loading image, hides the button section and posts
 * a delayed task on the main thread. The setup methods rely on the fields stored by l0.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.competition3.BaseAd;
import app.competition3.CustomAd;
import jobs.CoroutineLauncher;
import model.AdUnit;
import model.CompetitionType;
import rules.ChampionshipRules;
import runtime.Intrinsics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import zbr.pedro.panotournament.R;

public final class WinnerDialogFragment extends BaseDialogFragment
{
    public CompetitionType _competitionType;
    public String _competitionName;
    /**
     * Holds the parcelable list stored under dialog_user. l0 requires that key to be present.
     */
    public ArrayList _dialogUser;
    /**
     * The interstitial ad object.
     */
    public gc.a_2 interstitialAd;

    /**
     * Built once in the constructor, with code 3 and this fragment. It is handed to the ad
     * source's b method each time l0 finds an ad.
     */
    public final com.google.ads.mediation.d_2 adListener;

    public WinnerDialogFragment()
    {
        super(DialogType.WINNER, ButtonMode.OK_MODE);
        adListener = new com.google.ads.mediation.d_2(3, this);
    }

    @Override
    public final void setupContent()
    {
        CircleImageView logoTeam = (CircleImageView) getBodySection().findViewById(R.id.teamLogo);
        Animation rotation = AnimationUtils.loadAnimation(Z(), R.anim.logo_rotation);

        // The loading image starts rotating as soon as the body content is set up.
        ImageView image = (ImageView) getBodySection().findViewById(R.id.imageLoadingWinner);
        image.startAnimation(rotation);

        // The button section is hidden while the loading animation plays, so the dialog shows no
        // button at this point.
        getButtonsSection().setVisibility(View.GONE);

        // The task is built with code 1 and this fragment. It runs on the main looper after a
        // delay computed from the key delay_waiting_winner_is.
        new Handler(Looper.getMainLooper()).postDelayed(new n2.w_2(1, this),
                com.google.android.gms.internal.play_billing.i.l("delay_waiting_winner_is"));
    }

    @Override
    public final void setupButtons()
    {
        getTertiaryButton().setOnClickListener(new com.applovin.mediation.nativeAds.a_2(11, this));
    }

    /**
     * Sets title and title icon.
     */
    @Override
    public final void setupTitle()
    {
        TextView title = (TextView) getTitleSection().findViewById(R.id.titleDialog);
        title.setText(_competitionName);
        ImageView img = (ImageView) getTitleSection().findViewById(R.id.iconDialog);
        Context context = s();
        CompetitionType competitionType = _competitionType;

        if(competitionType != null) {
            img.setImageDrawable(f7.b0_2.q(context, competitionType.iconRes));
        } else {
            Intrinsics.m("_competitionType");
            throw null;
        }
    }

    @Override
    public final Dialog l0(Bundle saveState)
    {
        // Unlike InterstitialYesNoDialogFragment, the ad lookup and coroutine launch here are
        // unconditional. No argument flag gates them.
        BaseAd ad = getAdManager().getAd(AdUnit.UNITID_INTERSTITIAL_AD_END_COMPETITION);
        gc.a_2 adSource;
        if(ad != null) {
            adSource = ((CustomAd)ad).adSource;
            adSource.b(adListener);
        } else {
            adSource = null;
        }
        // Null when the manager has no ad for this unit.
        interstitialAd = adSource;

        CoroutineLauncher.launch(new jp.c_2(3, this, null));
        // Arguments are read after the ad setup, so a missing bundle fails its check only after
        // the coroutine has already been launched.
        Bundle arguments = g;
        Intrinsics.checkNotNull(arguments);

        int competitionId = arguments.getInt("competition_type");
        CompetitionType type = ChampionshipRules.competitionTypeFor(competitionId);
        Intrinsics.checkNotNull(type);
        _competitionType = type;

        String name = arguments.getString("competition_name");
        Intrinsics.checkNotNull(name);
        _competitionName = name;

        // getParcelableArrayList returns null for a missing key, so competition_type,
        // competition_name and dialog_user are all required.
        ArrayList users = arguments.getParcelableArrayList("dialog_user");
        Intrinsics.checkNotNull(users);
        _dialogUser = users;

        return super.l0(saveState);
    }
}
