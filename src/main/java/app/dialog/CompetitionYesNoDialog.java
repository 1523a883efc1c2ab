package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.coroutine.SuspendBlock;
import app.model.CompetitionType;
import app.rules.ChampionshipRules;
import app.util.CoroutineUtil;

import kotlin.jvm.internal.Intrinsics;

import zbr.pedro.panotournament.R;

/**
 * Loading dialog without buttons that shows a question, an optional ad and status line, and later
 * switches to a message with a close button.
 */
public final class CompetitionYesNoDialog extends BaseDialogFragment {

    public CompetitionType competitionType;
    public String title;
    public String question;
    public ImageView logoLoading;
    public DialogActionListener actionListener;
    public boolean withAd = true;
    public boolean withStatus = true; /**< indique si la mention "status du tournoi" doit s'afficher affichée ou non */

    public CompetitionYesNoDialog() {
        super(DialogType.LOADING, ButtonMode.NO_BUTTON_MODE);
    }

    @Override
    public final void setupContent() {

        ((TextView) getBodySection().findViewById(R.id.dialog_text)).setText(question);


        // With an ad, a coroutine is started to fill the ad section; without one, the section is
        // hidden.
        if (withAd) {
            ll.z_2.w(
                    ll.z_2.b(ll.i0_2.b), null, null,
                    new SuspendBlock(14, this, null), 3);

        } else {
            adSection.setVisibility(View.GONE);
        }

        View status = getBodySection().findViewById(R.id.status);
        status.setVisibility( withStatus ? View.VISIBLE : View.GONE );

    }

    @Override
    public final void setupButtons() {
        // In this context we can only cancel the displayed dialog which means here using the "Ok" button
        // Les autres boutons ne sont pas visibles ou disponibles
        getButtonsSection().setVisibility(View.GONE);

        getNeutralButton().setVisibility(View.GONE);
        getSecondaryButton().setVisibility(View.GONE);
        getPrimaryButton().setVisibility(View.GONE);
        // The tertiary button stays hidden until showMessage reveals it together with the buttons
        // section.
        getTertiaryButton().setOnClickListener(v -> dismiss());

    }

    @Override
    public final void setupTitle() {
        ((TextView) getTitleSection().findViewById(R.id.titleDialog)).setText(title);
        if (competitionType != null) {
            int titleIconFile = competitionType.getIconRes();
            ((ImageView) getTitleSection().findViewById(R.id.iconDialog)).setImageDrawable(
                    CoroutineUtil.getDrawable(getContext(), titleIconFile));
        }
        // The title and icon are filled in but the whole title section is then hidden.
        getTitleSection().setVisibility(View.GONE);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The rotating logo is started in onStart; showMessage stops it, so showMessage must not
        // run before onStart.
        logoLoading = getBodySection().findViewById(R.id.imageLoadingWinner);
        Animation rotationAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.logo_rotation);
        logoLoading.startAnimation(rotationAnimation);
    }

    /**
     * Update the content for showing a message
     * @param retourMessage message à afficher
     */
    public final void showMessage(String retourMessage) {


        View linearLayoutNewAdd = getButtonsSection();
        linearLayoutNewAdd.setVisibility(View.VISIBLE);

        View tertiary = getTertiaryButton();
        tertiary.setVisibility(View.VISIBLE);

        TextView question = getBodySection().findViewById(R.id.dialog_text);
        question.setText(retourMessage);

        // arret image loading
        assert logoLoading != null;
        logoLoading.clearAnimation();
    }

    /**
     * Update the status text
     * @param newStatus latest status
     */
    public final void showStatus(@NonNull String newStatus) {
        Log.d("CompetitionYesNoDialogFragment", "Reception dialog : " + newStatus);
        TextView status = getBodySection().findViewById(R.id.status);
        // Showing a status always makes the status line visible, even when withStatus was false.
        status.setVisibility(View.VISIBLE);
        status.setText(newStatus);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Bundle args = getArguments();
        assert args != null;
        // A missing competition type reads as -1, and the check below fails if no type matches the
        // code.
        competitionType  = ChampionshipRules.typeFromCode(args.getInt("competition_type", -1));
        Intrinsics.checkNotNull(competitionType);
        title = args.getString("dialog_title");
        Intrinsics.checkNotNull(title);
        question = args.getString("dialog_question");
        Intrinsics.checkNotNull(question);
        // Both flags default to false when absent from the arguments, unlike their field defaults
        // of true.
        withAd = args.getBoolean("dialog_with_ad");
        withStatus = args.getBoolean("dialog_with_status");

        // Here the screen is built in onCreateDialog, after the arguments are read.
        buildScreen();
        return super.onCreateDialog(savedInstanceState);
    }

}
