/*
 * Dialog listener for the home activity whose dismiss action depends on kind. Kind 0 closes the
 * dialog, removes the task and ends the process. Any other kind closes the dialog and starts a
 * backup if the activity still requires one. onShown has no effect for any kind.
 */
package app.home;

import app.dialog.DialogActionListener;
import app.dialog.InfoDialog;

import zbr.pedro.panotournament.AccueilAct;

public final class ExitCallback implements DialogActionListener {
    public final int kind;
    public final InfoDialog dialog;
    public final AccueilAct activity;

    public ExitCallback(InfoDialog dialog, AccueilAct activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Both hooks are empty, so onShown changes nothing whatever the kind.
     */
    private void doNothingFirst() {}
    private void doNothingSecond() {}

    @Override
    public final void onDismissAction() {
        switch (kind) {
            case 0:
                // Closes the task and terminates the process
                dialog.k0(false, false);
                activity.finishAndRemoveTask();
                // Exit status -1 ends the process, so the break after it is not reached.
                System.exit(-1);
                break;
            default:
                dialog.k0(false, false);
                AccueilAct activity2 = activity;
                // When no backup is pending, the dialog simply closes.
                if (activity2.backupRequired) {
                    activity2.requestBackup();
                    break;
                }
                else
                    break;
        }
    }

    @Override
    public final void onShown() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                doNothingFirst();
                break;
            }
            default:
                doNothingSecond();
                break;
        }
    }
}
