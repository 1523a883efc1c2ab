/*
 * Tells the user that an SD card is required, in an information dialog with a single button. The
 * dialog reads no arguments, and its title and text come entirely from string resources.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zbr.pedro.panotournament.R;

public final class StoragePrefDialog extends BaseDialogFragment {

    public StoragePrefDialog() {
        super(DialogType.INFO, ButtonMode.OK_MODE);
    }

    @Override
    public final void setupContent() {

        ((TextView) getBodySection().findViewById(R.id.dialog_text)).setText(
                getString(R.string.sd_card_required));

    }

    @Override
    public final void setupButtons() {

        // The button text comes from R.string.pref, but its listener only dismisses the dialog.
        getTertiaryButton().setText(getString(R.string.pref));

        getTertiaryButton().setOnClickListener(new View.OnClickListener() {
            /**
             * Listener onClick sur le bouton de la fenetre info
             */
            @Override
            public void onClick(View v) {

                // On dismiss la fenetre info dialog
                dismiss();

            }
        });
    }

    @Override
    public final void setupTitle() {
        ((TextView) getTitleSection().findViewById(R.id.titleDialog)).setText(
                getString(R.string.stockage_title_pref));
        ((ImageView) getTitleSection().findViewById(R.id.iconDialog)).setImageDrawable(
                requireContext().getDrawable(R.drawable.ic_info_white_24dp));
    }
}
