/*
 * Static factories that create a dialog, pack its settings into a Bundle under fixed string keys
 * and attach it before returning the dialog.
 */
package app.helpers;

import android.os.Bundle;

import app.dialog.CompetitionYesNoDialog;
import app.dialog.InfoDialog;
import app.screen.Screen;
import zbr.pedro.panotournament.classe.CompetitionType;

/**
 * Builds the app's dialogs with their arguments.
 */
public final class DialogFactory
{

    public static CompetitionYesNoDialog newDialog(
        CompetitionType competitionType,
        String title, 
        String question, 
        int flags
    ){
        // Example: flags 48 (16 | 32) shows the status and stores a null tag; flags 0 hides the
        // status and keeps simuler_competition_en_cours.
        Screen tag = Screen.simuler_competition_en_cours;
        // Bit 16 turns the status display on. Bit 32 clears the screen tag, so a null tag goes
        // into the arguments.
        boolean withStatus = ( (flags & 16) != 0);
        if( (flags & 32) != 0 ) tag = null;

        CompetitionYesNoDialog dialog = new CompetitionYesNoDialog();
        Bundle args = new Bundle();
        // The competition type is stored by its int value, and the ad flag is always false.
        args.putInt("competition_type", competitionType.getValue());
        args.putString("dialog_title", title);
        args.putString("dialog_question", question);
        args.putBoolean("dialog_with_ad", false);
        args.putBoolean("dialog_with_status", withStatus);
        args.putParcelable("dialog_screen_tag", tag);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * An information dialog whose OK button runs its actionListener; flags is the mask of the
     * arguments left to their defaults, all of which are passed here.
     */
    public static InfoDialog newInfoDialog(String title, String question, String okLabel, Screen tag, int flags) {
        InfoDialog dialog = new InfoDialog();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putString("dialog_question", question);
        args.putString("dialog_ok_label_button", okLabel);
        // The tag is stored as given, null included, like the title, question and label.
        args.putParcelable("dialog_screen_tag", tag);
        dialog.setArguments(args);
        return dialog;
    }
}
