/*
 * Confirm/cancel message dialog. onCreateDialog copies the title and message from the argument
 * bundle into fields before calling the base class, and the setup methods put them into the views
 * with a fixed drawable as the title icon. Both buttons report to dialogListener through
 * InfoButtonListener, so callers set that field before the user can click.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import zbr.pedro.panotournament.R;

public final class MessageYesNoDialogFragment extends BaseDialogFragment
{
    public String title;
    public String message;
    public DialogActionListener dialogListener;

    public MessageYesNoDialogFragment()
    {
        super(DialogType.INFO, ButtonMode.YES_NO_MODE);
    }

    @Override
    public final void setupButtons()
    {
        Button neutral = getNeutralButton();
        // The neutral button is the confirm button (action 0) and the secondary button is the
        // cancel button (action 1).
        neutral.setOnClickListener(new InfoButtonListener(this, 0));

        Button negative = getSecondaryButton();
        negative.setOnClickListener(new InfoButtonListener(this, 1));
    }

    @Override
    public final void setupTitle()
    {
        TextView titleDialog = (TextView) getTitleSection().findViewById(R.id.titleDialog);
        titleDialog.setText(title);

        ImageView img = (ImageView) getTitleSection().findViewById(R.id.iconDialog);
        // A fixed drawable resource id is used directly, so this dialog always shows the same icon
        // whatever the arguments.
        int iconRes = 2131231060;
        // requireContext throws if the fragment is not attached.
        Drawable ico = requireContext().getDrawable(iconRes);
        img.setImageDrawable(ico);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle saveState)
    {
        // A missing bundle, dialog_title or dialog_message fails a null check before
        // super.onCreateDialog is reached.
        Bundle bundle = getArguments();
        Intrinsics.checkNotNull(bundle);

        String titleValue = bundle.getString("dialog_title");
        Intrinsics.checkNotNull(titleValue);
        title = titleValue;

        String messageValue = bundle.getString("dialog_message");
        Intrinsics.checkNotNull(messageValue);
        message = messageValue;

        return super.onCreateDialog(saveState);
    }

    @Override
    public final void setupContent()
    {
        TextView _message = (TextView) getBodySection().findViewById(R.id.dialog_text);

        String text = message;

        // message is null only if setupContent runs before onCreateDialog has stored it. That case
        // ends in an exception.
        if(text != null) {
            _message.setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_message");
            throw null;
        }
    }
}
