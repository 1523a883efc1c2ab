/*
 * Yes/no question dialog whose texts all come from optional arguments. l0 copies the title,
 * question, both button labels and an input flag from the bundle, keeping any field the bundle
 * lacks. The setup methods put them into the views. Each button is hidden when its label has no
 * text, and clicks go to the YesNoListener through ConsentClickListener.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import listeners.YesNoListener;
import mapping.RegistrationMapper;

import zbr.pedro.panotournament.R;

public final class YesNoDialogFragment extends BaseDialogFragment
{
    public String title;
    public String question;
    public String yesLabel;
    public String noLabel;
    public boolean withInput;
    /**
     * Must be set by the caller. ConsentClickListener checks it for null on every click.
     */
    public YesNoListener listener;

    public YesNoDialogFragment()
    {
        super(DialogType.INFO, ButtonMode.YES_NO_MODE);
    }

    @Override
    public final void setupButtons()
    {
        Button neutral = getNeutralButton();
        neutral.setText(yesLabel);

        // A label for which RegistrationMapper.hasText is false hides its button. So a dialog can
        // show a single answer button when only one label has text.
        boolean v = RegistrationMapper.hasText(yesLabel);
        int yesButtonVisibility = v ? View.VISIBLE : View.GONE;
        neutral.setVisibility(yesButtonVisibility);
        neutral.setOnClickListener(new ConsentClickListener(this, 0));

        Button negative = getSecondaryButton();
        negative.setText(noLabel);

        boolean v1 = RegistrationMapper.hasText(noLabel);
        int noButtonVisibility = v1 ? View.VISIBLE : View.GONE;
        negative.setVisibility(noButtonVisibility);
        negative.setOnClickListener(new ConsentClickListener(this, 1));
    }

    @Override
    public final void setupTitle()
    {
        TextView titleDialog = (TextView) getTitleSection().findViewById(R.id.titleDialog);
        titleDialog.setText(title);
    }

    @Override
    public final Dialog l0(final Bundle saveState)
    {
        // Unlike the other dialogs, a missing bundle or key is tolerated. The fields keep their
        // previous values, which are null on a fresh instance.
        Bundle bundle = g;

        if (bundle != null)
        {
            String titleValue = bundle.getString("dialog_title");
            if(titleValue != null) title = titleValue;

            String questionValue = bundle.getString("dialog_question");
            if(questionValue != null) question = questionValue;

            String yesValue = bundle.getString("dialog_yes_label_button");
            if(yesValue != null) yesLabel = yesValue;

            String noValue = bundle.getString("dialog_no_label_button");
            if(noValue != null) noLabel = noValue;

            bundle.getString("dialog_cancel_label_button");
            // Defaults to false, so the input field stays hidden unless dialog_with_input is true.
            withInput = bundle.getBoolean("dialog_with_input", false);
        }

        return super.l0(saveState);
    }

    @Override
    public final void setupContent()
    {
        TextView text = (TextView) getBodySection().findViewById(R.id.dialog_text);
        text.setText(question);

        View editText = getBodySection().findViewById(R.id.dialog_edit_text);
        // The edit text is shown only when withInput was set from the arguments.
        editText.setVisibility(withInput ? View.VISIBLE : View.GONE);
    }
}
