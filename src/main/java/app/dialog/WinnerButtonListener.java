/*
 * Click handler for InterstitialYesNoDialogFragment buttons. Action 0 confirms through the
 * fragment's listener and then, if the dialog was opened with an ad, uses the stored
 * interstitialAd. Any other action cancels.
 */
package app.dialog;

import android.view.View;

import logging.ColumnLookup;
import runtime.Intrinsics;

public final class WinnerButtonListener implements View.OnClickListener
{
    public final int action;
    public final InterstitialYesNoDialogFragment owner;

    public WinnerButtonListener(InterstitialYesNoDialogFragment owner, int action)
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        switch(action) {
            case 0: {
                InterstitialYesNoDialogFragment dialog = owner;
                DialogActionListener listener = dialog.listener;
                Intrinsics.checkNotNull(listener);

                // onConfirm runs before any ad handling, so the caller gets the confirmation even
                // when no ad is ready.
                listener.onConfirm();
                if (dialog.withAd) {
                    gc.a_2 ad = dialog.interstitialAd;
                    // interstitialAd is null when l0 found no ad for the unit. In that case only a
                    // log line is written.
                    if (ad != null) {
                        ad.c(dialog.Y());
                    } else {
                        ColumnLookup.log("WinnerDialogFragment", "The interstitial ad wasn't ready yet.");
                    }
                }
                break;
            }

            default: {
                DialogActionListener cancelListener = owner.listener;
                Intrinsics.checkNotNull(cancelListener);
                cancelListener.onCancel();
                break;
            }
        }
    }
}
