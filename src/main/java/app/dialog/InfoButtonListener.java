/*
 * Click handler for MessageYesNoDialogFragment buttons that forwards to the fragment's
 * DialogActionListener: action 0 confirms, and any other action cancels.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InfoButtonListener implements View.OnClickListener
{
    public final int action;
    public final MessageYesNoDialogFragment owner;

    public InfoButtonListener(final MessageYesNoDialogFragment owner, int action)
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        // The listener is read from the owner when the click happens, so it only needs to be set
        // before the first click. A null value fails the check and no callback runs.
        switch(action) {
            case 0: {
                DialogActionListener dialogListener = owner.dialogListener;
                Intrinsics.checkNotNull(dialogListener);
                dialogListener.onConfirm();
                break;
            }

            default: {
                DialogActionListener cancelListener = owner.dialogListener;
                Intrinsics.checkNotNull(cancelListener);
                cancelListener.onCancel();
                break;
            }
        }
    }
}
