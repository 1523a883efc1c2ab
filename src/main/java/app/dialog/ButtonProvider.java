/*
 * Maps an integer id, fixed at construction, to one of the four buttons in the owning dialog's
 * button section, so the view lookup happens only when provide is called.
 */
package app.dialog;

import android.widget.Button;

import functions.Action;

import zbr.pedro.panotournament.R;

public final class ButtonProvider implements Action {
    public final int buttonId;
    public final BaseDialogFragment dialog;

    public ButtonProvider(final BaseDialogFragment dialog, int buttonId) {
        this.buttonId = buttonId;
        this.dialog = dialog;
    }

    @Override
    public final Object provide() {
        // Ids 0, 1 and 2 pick the cancel, yes and no buttons. Every other id, negative ones
        // included, falls to the ok button, so no id is rejected by the switch itself.
        switch(buttonId) {
            case 0: {
                return (Button) dialog.getButtonsSection().findViewById(R.id.cancel_button);
            }

            case 1: {
                return (Button) dialog.getButtonsSection().findViewById(R.id.yes_button);
            }

            case 2: {
                return (Button) dialog.getButtonsSection().findViewById(R.id.no_button);
            }

            default: {
                return (Button) dialog.getButtonsSection().findViewById(R.id.ok_button);
            }
        }
    }
}
