/*
 * No-argument callback that sends one fixed action to a PlayerDetailsViewModel, chosen by kind.
 */
package app.playerdetails;

import base.Unit;

import functions.Action;

public final class PlayerAction implements Action {
    public final int kind;
    public final PlayerDetailsViewModel viewModel;

    public PlayerAction(PlayerDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends a new ShowSdCardDialogAction(false); any other kind sends the shared
        // RemovePlayerAction instance. Both paths return Unit.
        switch (kind) {
            case 0:
                {
                    ShowSdCardDialogAction action = new ShowSdCardDialogAction(false);
                    viewModel.onAction(action);
                    break;
                }
            default:
                viewModel.onAction(RemovePlayerAction.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
