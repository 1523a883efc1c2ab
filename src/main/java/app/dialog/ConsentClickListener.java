/*
 * Click handler for a YesNoDialogFragment that forwards each click to the fragment's
 * YesNoListener, choosing onYes or onNo by the action code fixed at construction.
 */
package app.dialog;

import android.view.View;

import listeners.YesNoListener;
import runtime.Intrinsics;

/**
 * It handles buttons click.
 */
public final class ConsentClickListener implements View.OnClickListener
{
    public final int action;
    public final YesNoDialogFragment owner;

    public ConsentClickListener(final YesNoDialogFragment owner, int action)
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        // Action 0 calls onYes and every other value calls onNo. The listener is read from the
        // owner at click time, so it may be set after the buttons are wired, but a null listener
        // fails the check before any callback.
        switch(action) {
            case 0: {
                YesNoListener listener = owner.listener;
                Intrinsics.checkNotNull(listener);

                listener.onYes();
                break;
            }

            default: {
                YesNoListener noListener = owner.listener;
                Intrinsics.checkNotNull(noListener);
                noListener.onNo();
                break;
            }
        }
    }
}
