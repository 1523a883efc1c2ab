/*
 * Handles clicks on the options of the competition management dialog. The button number fixed at
 * construction picks the action. Every branch reads the list item stored in the owning dialog's
 * actionItem, so that item must be set before any click. Button 0 closes the item's sheet and
 * starts the tournament screen from an intent built by TournamentIntents. Button 1 closes the
 * sheet and passes the item's value to ListItemActions.performAction. Any other number asks for
 * confirmation to reopen the competition, and only for items whose kind is not 0.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.actions.CompetitionAction;
import app.competition3.Tournoi;
import app.helpers.IntArrays;
import app.intents.TournamentIntents;
import app.lock.DatabaseLock;
import app.model.CompetitionType;
import app.tournament.adapters.ListItem;
import app.tournament.adapters.ListItemActions;

import kotlin.jvm.internal.Intrinsics;

import zbr.pedro.panotournament.R;

/**
 * Ecouteurs d'événement des boutons des modales d'affichage des tournois
 */
public final class DialogClickListener2 implements View.OnClickListener {

    /**
     * ManageCompetitionDialog passes 0 for continue, 1 for delete and 2 for reopen. Any value
     * other than 0 or 1 takes the reopen branch.
     */
    public final int buttonNum;
    public final ManageCompetitionDialog owner;

    /**
     * Constructeur de l'écouteur de clics des boutons des modales d'affichage des tournois.
     * @param buttonNum Numéro du bouton.
     * @param owner Modale de gestion de la compétition.
     */
    public DialogClickListener2(ManageCompetitionDialog owner, int buttonNum) {

        this.owner = owner;
        this.buttonNum = buttonNum;
    }

    /**
     * Méthode appelée lors d'un clic sur un des boutons de la modale d'affichage des tournois.
     *
     * @param v vue ayant déclenché un event
     */
    @Override
    public final void onClick(View v) {

        switch (buttonNum) {
            case 0: {

                ListItem item = owner.actionItem;
                assert item != null;

                switch (item.getKind()) {

                    // Kind 0 only opens the tournament. Other kinds first log the tournament id to
                    // Crashlytics and also set it as the Crashlytics user id.
                    case 0: {
                        item.getSheet().dismiss();

                        // The context of the item's actions both builds the intent and starts the
                        // activity.
                        Context context = item.getActions().getContext();
                        // The intent carries the item's request code and the tournament id, for
                        // example request code 3 with tournament 42.
                        Intent intent = TournamentIntents.create(context, item.getRequestCode(), item.getTournament().getId());
                        context.startActivity(intent);

                        item.getSheet().dismiss();

                        break;
                    }

                    default: {

                            item.getSheet().dismiss();
                            long idTournoi = item.getTournament().getId();
                            FirebaseCrashlytics.getInstance().log("D/TournoiListeAdapter: Click sur tournoi  : " + idTournoi);

                            FirebaseCrashlytics.getInstance().setUserId(Long.toString(idTournoi));

                            Context context = item.getActions().getContext();
                            Intent intent = TournamentIntents.create(context, item.getRequestCode(), idTournoi);
                            context.startActivity(intent);

                            item.getSheet().dismiss();
                        }
                        break;
                }

                return;
            }

            case 1: {
                ListItem item = owner.actionItem;
                assert item != null;

                // Both kinds dismiss the sheet and then run the same action with the item's value.
                switch (item.getKind()) {
                    case 0: {

                        item.getSheet().dismiss();
                        ListItemActions.performAction(item.getActions(), item.getTournament(), item.getValue());
                    }
                    break;

                    default: {
                        item.getSheet().dismiss();
                        ListItemActions.performAction(item.getActions(), item.getTournament(), item.getValue());
                    }
                    break;
                }

                return;
            }

            default: {
                ListItem item = owner.actionItem;
                assert item != null;

                switch (item.getKind()) {
                    // For kind 0 the reopen option does nothing, and the sheet stays open.
                    case 0:
                        break;

                    default: {

                        item.getSheet().dismiss();

                        ListItemActions actions = item.getActions();
                        Tournoi tournament = item.getTournament();
                        // The tournament must have a type, because checkNotNull throws when it is
                        // null.
                        CompetitionType type = tournament.getTournamentType();
                        Intrinsics.checkNotNull(type);
                        String tournamentName = tournament.getTournoiName();
                        Context context = actions.getContext();
                        String confirmText = context.getString(R.string.confirm_reopen_tournament);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");

                        // The confirmation dialog is built from the type, the name, the localized
                        // confirm text and the reopen action.
                        InterstitialYesNoDialogFragment dialog =
                                IntArrays.createConfirmDialog(type, tournamentName, confirmText, CompetitionAction.reouvrir_competition);
                        // The DatabaseLock receives the actions, the tournament and the dialog,
                        // and acts as the dialog's listener.
                        dialog.listener = new DatabaseLock(actions, tournament, dialog);

                        // The dialog can only be shown from an AppCompatActivity's fragment
                        // manager. With any other context, nothing appears even though the sheet
                        // has already been dismissed.
                        if (context instanceof AppCompatActivity) {
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            dialog.show(fragmentManager, "dialog-confirm-reopen-competition");
                        }

                        break;
                    }
                }

                return;
            }
        }
    }
}
