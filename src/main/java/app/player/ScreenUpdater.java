/*
 * Calls one of two dialogs again with arguments captured when that dialog last ran: kind 0 calls
 * PlayerManagerComposables.showStorageDialog, and any other kind calls
 * PaywallScreen.showInfoDialog, both with the same modifier, state, actions and defaultFlags.
 */
package app.player;

import app.lambdas.ComposeEffects;
import app.lambdas.Composer;
import ads.LogTracker;
import lk.Unit;
import app.paywall.PaywallScreen;
import zk.Action;
import zk.BiCallback;

public final class ScreenUpdater implements BiCallback {
    public final n1.Modifier modifier;
    public final LogTracker state;

    public final Action onConfirm;

    public final Action onDismissRequest;

    /**
     * changed and defaultFlags are the exact values the dialog received, not recomputed ones.
     */
    public final int changed;

    public final int defaultFlags;

    public final int kind;

    public ScreenUpdater(n1.Modifier modifier, LogTracker state, Action onConfirm, Action onDismissRequest, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.onConfirm = onConfirm;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object snapshot, Object token) {
        Composer composer;
        int flags;

        switch(this.kind) {
            case 0:
                composer = (Composer)snapshot;
                ((Integer)token).getClass();
                // Bit 1 is forced into the stored changed value before
                // ComposeEffects.updateChangedFlags, in the same way on both branches.
                flags = ComposeEffects.updateChangedFlags(this.changed | 1);

                PlayerManagerComposables.showStorageDialog(this.modifier, this.state, this.onConfirm, this.onDismissRequest, composer, flags, this.defaultFlags);
                break;
            default:
                composer = (Composer)snapshot;
                ((Integer)token).getClass();
                flags = ComposeEffects.updateChangedFlags(this.changed | 1);

                PaywallScreen.showInfoDialog(this.modifier, this.state, this.onConfirm, this.onDismissRequest, composer, flags, this.defaultFlags);

                break;
        }

        return Unit.INSTANCE;
    }
}
