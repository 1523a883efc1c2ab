package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.text.TextUtils;

import zbr.pedro.panotournament.R;

/**
 * Simple information dialog with a title, a text and an optional OK button.
 */
public final class InfoDialog extends BaseDialogFragment {

    public String title;
    public String question;
    public String okLabel;
    public DialogActionListener actionListener;

    public InfoDialog() {
        super(DialogType.INFO, ButtonMode.OK_MODE);
    }

    @Override
    public final void setupContent() {
        ((TextView) getBodySection().findViewById(R.id.dialog_text)).setText(question);
    }

    @Override
    public final void setupButtons() {
        // Les autres boutons ne sont pas visibles ou disponibles

        getTertiaryButton().setText(okLabel);
        // On supprime le bouton Ok si aucune chaine n'a été fournie
        getTertiaryButton().setVisibility((!TextUtils.isEmpty(okLabel)) ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden.
        getTertiaryButton().setOnClickListener(new View.OnClickListener() {
            /**
             * Listener onClick sur le bouton Ok de la fenetre info
             */
            @Override
            public void onClick(View v) {
                // The listener closes the dialog itself
                actionListener.onConfirm();
            }
        });

    }

    @Override
    public final void setupTitle() {
        ((TextView) getTitleSection().findViewById(R.id.titleDialog)).setText(title);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Bundle args = getArguments();

        // Initialisation des globales de la modale
        if (args != null) {
            String title2 = args.getString("dialog_title");
            if (title2 != null) {
                title = title2;
            }
            String question2 = args.getString("dialog_question");
            if (question2 != null) {
                question = question2;
            }

            String okLabel2 = args.getString("dialog_ok_label_button");
            if (okLabel2 != null) {
                okLabel = okLabel2;
            }

        }

        return super.onCreateDialog(savedInstanceState);
    }

}
