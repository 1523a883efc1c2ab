package app.dialog;

import android.view.View;

import runtime.Intrinsics;
import app.shared.TaggedDispatcher;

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
        switch(action) {
            case 0: {
                TaggedDispatcher dialogListener = owner.dialogListener;
                Intrinsics.checkNotNull(dialogListener);
                dialogListener.onAction();
                break;
            }

            default: {
                TaggedDispatcher cancelListener = owner.dialogListener;
                Intrinsics.checkNotNull(cancelListener);
                cancelListener.showCancelMessage();
                break;
            }
        }
    }
}
