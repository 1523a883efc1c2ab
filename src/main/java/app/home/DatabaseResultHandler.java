/*
 * Handles returned activity results for the home screen: kind 0 treats the result as a database
 * export, and any other kind treats it as an import. A successful export result with a data URI
 * goes to the view model as a BackupRequest. A failed export shows an error dialog when a backup
 * is required, and otherwise it is reported. A successful import result opens a yes/no
 * confirmation that carries the picked URI; a failed import is reported the same way. The same
 * class also reacts to a successful consent-info update.
 */
package app.home;

import app.ads2.AccueilViewModel;
import app.ads2.BackupRequest;

import app.backup.BackupRequiredListener;

import app.callbacks.DialogCallback;

import app.dialog.ConsentDismissListener;
import app.dialog.InfoDialog;
import app.dialog.YesNoDialogFragment;

import app.errors.ErrorCode;

import app.helpers.DialogFactory;

import app.logging.ErrorReporter;

import al.l;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import h.a_2;
import h.b_2;

import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.R;

public final class DatabaseResultHandler
    implements b_2, ConsentInformation.OnConsentInfoUpdateSuccessListener
{
    /**
     * Selects the branch in c: 0 takes the export path and every other value takes the import
     * path.
     */
    public final int kind;
    public final AccueilAct activity;
    public DatabaseResultHandler(AccueilAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // h.b_2
    public void c(Object obj) {
        int kind = this.kind;
        Uri uri = null;
        AccueilAct activity = this.activity;
        // The result holds the result code in a and the returned Intent in b.
        a_2 result = (a_2) obj;
        switch (kind) {
            case 0: {
                l.f(result, "result");
                Intent intent = result.b;
                // -1 is Activity.RESULT_OK, and only then is the returned data used.
                if (result.a == -1) {
                    if (intent != null) {
                        final Uri uri2 = intent.getData();
                        // A success without a data URI does nothing: there is no backup, no report
                        // and no message.
                        if ( uri2 != null) {
                            try {
                               // The view model is reached through the activity's delegate. Any
                               // exception here or in onAction is reported under the export error
                               // code and shown to the user as a long toast.
                               AccueilViewModel viewModel = (AccueilViewModel)(((lk.g_2)activity.viewModelDelegate).getValue());
                               viewModel.onAction(new BackupRequest(uri2));
                            } catch (Exception exception) {
                                ErrorCode s = ErrorCode.ERROR_CODE_DATABASE_EXPORT;
                                ErrorReporter.report("AccueilAct", s,
                                        "Unable to backup database : " + exception.getMessage());
                                Toast.makeText(activity, ErrorReporter.formatWithCode(s, activity.getString(R.string.signaler_bug)), 1)
                                        .show();
                                exception.printStackTrace();
                            }
                        }
                    }
                } else if (activity.backupRequired) {
                    String errorTitle = activity.getString(R.string.signaler_erreur);
                    l.e(errorTitle, "getString(...)");
                    String errorMessage = f7.v_2.l(activity.getString(
                            R.string.default_error), "\u00a0", activity.getString(R.string.signaler_bug));
                    String errorPositive = activity.getString(R.string.ok);
                    InfoDialog infoDialog =
                        DialogFactory.newInfoDialog(errorTitle, errorMessage, errorPositive, null,20);
                    infoDialog.m0();
                    infoDialog.actionListener = new BackupRequiredListener(activity);
                    infoDialog.n0(activity.u(), "backupRequiredErrorDialog");
                } else if (intent != null) {
                    final ErrorCode s = ErrorCode.ERROR_CODE_DATABASE_DEFAULT;
                    ErrorReporter.report("AccueilAct", s,
                            "Error during export database : " + intent);
                    Toast.makeText(activity.getApplicationContext(),
                            ErrorReporter.formatWithCode(s, activity.getApplicationContext().getString(R.string.signaler_bug)), 1)
                            .show();
                } else {
                    ErrorReporter.report("AccueilAct", ErrorCode.ERROR_CODE_DATABASE_DEFAULT,
                                    "Problem during export database (maybe not an error) : " + intent);
                }
                break;
            }
            default: {
                l.f(result, "result");
                Intent intent2 = result.b;
                if (result.a == -1) {
                    if (intent2 != null) {
                        // uri stays null when no Intent came back, and that null is still logged
                        // and passed to the confirmation callback.
                        uri = intent2.getData();
                    }
                    Log.d("AccueilAct", "Folder : " + uri);
                    String string = activity.getString(R.string.importer);
                    l.e(string, "getString(...)");
                    String string2 = activity.getString(R.string.warningConfirmImportDB);
                    l.e(string2, "getString(...)");
                    String string3 = activity.getString(R.string.yes);
                    String string4 = activity.getString(R.string.no);

                    // The Bundle keys below configure the confirmation. The yes and no labels are
                    // added only when their strings are non-null.
                    YesNoDialogFragment dialog = new YesNoDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("dialog_title", string);
                    bundle.putString("dialog_question", string2);
                    bundle.putBoolean("dialog_with_input", false);
                    if (string3 != null) {
                        bundle.putString("dialog_yes_label_button", string3);
                    }
                    if (string4 != null) {
                        bundle.putString("dialog_no_label_button", string4);
                    }
                    dialog.d0(bundle);
                    // The picked uri is handed on only through this callback, together with the
                    // dialog, the activity and the selector 23.
                    dialog.listener = new DialogCallback(dialog, activity,uri, 23);

                    dialog.n0(activity.u(), "warningConfirmImportDialog");
                } else if (intent2 != null) {
                    final ErrorCode s2 = ErrorCode.ERROR_CODE_DATABASE_DEFAULT;
                    ErrorReporter.report("AccueilAct", s2,
                            "Error during import database : " + intent2);
                    Toast.makeText(activity.getApplicationContext(), ErrorReporter.formatWithCode(s2,
                                    activity.getApplicationContext().getString(R.string.signaler_bug)), 1)
                            .show();
                } else {
                    ErrorReporter.report("AccueilAct", ErrorCode.ERROR_CODE_DATABASE_DEFAULT,
                                    "Problem during import database (maybe not an error) : " + intent2);
                }
                break;
            }
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        AccueilAct activity = this.activity;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new ConsentDismissListener(1, activity));
    }
}
