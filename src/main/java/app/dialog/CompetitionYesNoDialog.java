/*
 * Shows a loading dialog for a competition that the user cannot cancel. Before handing off to the
 * base class, onCreateDialog reads the competition type, title, question and the ad and status
 * flags from the arguments bundle, and the setup hooks build the view from those fields. The body
 * shows the question, an optional native ad loaded on a background coroutine and an optional
 * status line, and onStart sets the loading logo spinning. Callers then push updates through
 * showStatus and showMessage. showMessage reveals the only close button and stops the spinner.
 */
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.AdUnit;
import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.classe.CompetitionType;
import zbr.pedro.panotournament.utils.NativeTypeAd;

import kotlin.jvm.internal.Intrinsics;

import zbr.pedro.panotournament.R;

public final class CompetitionYesNoDialog extends BaseDialogFragment {

    /**
     * Filled from the "competition_type" argument and used only to choose the title icon.
     */
    public CompetitionType competitionType;
    public String title;
    public String question;
    /**
     * Assigned in onStart. showMessage dereferences it to stop the spin, so showMessage must not
     * run before onStart.
     */
    public ImageView logoLoading;
    public DialogActionListener actionListener;
    /**
     * This default of true lasts only until onCreateDialog, which overwrites it with
     * args.getBoolean, so an absent "dialog_with_ad" key gives false.
     */
    public boolean withAd = true;
    /**
     * Like withAd, this is overwritten from "dialog_with_status" and becomes false when the key is
     * missing.
     */
    public boolean withStatus = true; /**< indique si la mention "status du tournoi" doit s'afficher affichée ou non */

    public CompetitionYesNoDialog() {
        super(DialogType.LOADING, ButtonMode.NO_BUTTON_MODE);
    }

    @Override
    public final void setupContent() {

        ((TextView) getBodySection().findViewById(R.id.dialog_text)).setText(question);


        // The ad is loaded in a new IO-dispatcher scope, so setupContent returns without waiting.
        // loadAd receives adSection as the frame to fill.
        if (withAd) {
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> loadAd(AdUnit.UNITID_NATIVE_AD_SIMULATION_COMPETITION, NativeTypeAd.MEDIUM, adSection, continuation));

        } else {
            // Without an ad, the frame is removed from the layout instead of being left empty.
            adSection.setVisibility(View.GONE);
        }

        // This is only the initial visibility. showStatus later makes the line visible whatever
        // withStatus says.
        View status = getBodySection().findViewById(R.id.status);
        status.setVisibility( withStatus ? View.VISIBLE : View.GONE );

    }

    /**
     * The whole buttons section is hidden. The tertiary button is wired to dismiss now but stays
     * unreachable until showMessage shows the section and the button.
     */
    @Override
    public final void setupButtons() {
        // In this context we can only cancel the displayed dialog which means here using the "Ok" button
        // Les autres boutons ne sont pas visibles ou disponibles
        getButtonsSection().setVisibility(View.GONE);

        getNeutralButton().setVisibility(View.GONE);
        getSecondaryButton().setVisibility(View.GONE);
        getPrimaryButton().setVisibility(View.GONE);
        getTertiaryButton().setOnClickListener(v -> dismiss());

    }

    @Override
    public final void setupTitle() {
        ((TextView) getTitleSection().findViewById(R.id.titleDialog)).setText(title);
        // The cup icon is looked up by the type's numeric value. A null type keeps the layout's
        // default icon.
        if (competitionType != null) {
            long titleIconFile = competitionType.getValue();
            ((ImageView) getTitleSection().findViewById(R.id.iconDialog)).setImageDrawable(
                    AccueilAct.getImageCupDrawable(getContext(), titleIconFile));
        }
        // The title section is filled and then hidden, so neither the title nor the icon appears
        // on screen.
        getTitleSection().setVisibility(View.GONE);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The loading image lives in the body section, so the body must already be inflated when
        // onStart runs.
        logoLoading = getBodySection().findViewById(R.id.imageLoadingWinner);
        Animation rotationAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.logo_rotation);
        logoLoading.startAnimation(rotationAnimation);
    }

    /**
     * Update the content for showing a message
     * @param retourMessage message à afficher
     */
    public final void showMessage(String retourMessage) {


        // Showing the section and the tertiary button gives the user the dismiss action wired in
        // setupButtons.
        View linearLayoutNewAdd = getButtonsSection();
        linearLayoutNewAdd.setVisibility(View.VISIBLE);

        View tertiary = getTertiaryButton();
        tertiary.setVisibility(View.VISIBLE);

        TextView question = getBodySection().findViewById(R.id.dialog_text);
        question.setText(retourMessage);

        // arret image loading
        assert logoLoading != null;
        // Stops the rotation started in onStart. The dialog stays open until the user taps the
        // button.
        logoLoading.clearAnimation();
    }

    /**
     * Update the status text
     * @param newStatus latest status
     */
    public final void showStatus(@NonNull String newStatus) {
        // Each update replaces the previous text rather than appending to it.
        Log.d("CompetitionYesNoDialogFragment", "Reception dialog : " + newStatus);
        TextView status = getBodySection().findViewById(R.id.status);
        status.setVisibility(View.VISIBLE);
        status.setText(newStatus);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Bundle args = getArguments();
        assert args != null;
        // When the key is absent, -1 is passed. If competitionTypeOf returns null for the code,
        // the checkNotNull on the next line throws, as do the checks for a missing title or
        // question.
        competitionType  = CompetitionType.competitionTypeOf(args.getInt("competition_type", -1));
        Intrinsics.checkNotNull(competitionType);
        title = args.getString("dialog_title");
        Intrinsics.checkNotNull(title);
        question = args.getString("dialog_question");
        Intrinsics.checkNotNull(question);
        withAd = args.getBoolean("dialog_with_ad");
        withStatus = args.getBoolean("dialog_with_status");

        // The loading dialog cannot be cancelled by the user; it is made so after the arguments are read.
        setCancelable(false);
        // The base class builds the dialog only after every field above has been set.
        return super.onCreateDialog(savedInstanceState);
    }

}
