/*
 * Sends one fixed event to PlayerManagerViewModel.onEvent each time provide runs: kind 0 sends a
 * PrimaryPlayerEvent, kind 1 a SecondaryPlayerEvent, and any other kind a new
 * ShowDialogSDCardRequired built with false. The result is always Unit.INSTANCE.
 */
package app.player;

import lk.Unit;
import zk.Action;

public final class ActionRunner implements Action {
    public final PlayerManagerViewModel viewModel;
    public final int kind;

    public ActionRunner(PlayerManagerViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object provide() {
        switch (kind) {
            case 0:
                viewModel.onEvent(PrimaryPlayerEvent.INSTANCE);
                break;
            case 1:
                viewModel.onEvent(SecondaryPlayerEvent.INSTANCE);
                break;
            default:
                ShowDialogSDCardRequired dialog = new ShowDialogSDCardRequired(false);
                viewModel.onEvent(dialog);
                break;
        }
        return Unit.INSTANCE;
    }
}
