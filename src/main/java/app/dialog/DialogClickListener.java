/*
 * Click handler for the about dialog's buttons. An action code chosen at construction selects one
 * of these: dismissing the dialog, sending to the contact address, opening the website or the
 * joinMeTelegramUrl link, launching the rating prompt, or showing the privacy options form. Every
 * branch works through the owning AboutDialogFragment. getString, startActivity and
 * requireActivity all need that fragment to be attached when the click arrives.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.ump.UserMessagingPlatform;

import app.rating.RatingPrompt;
import reporting.ColumnLookup;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.utils.ErrorCode;

/**
 * Handles the buttons of the about dialog.
 */
public final class DialogClickListener implements View.OnClickListener
{
    public final int action;
    public final AboutDialogFragment owner;

    public DialogClickListener(final AboutDialogFragment owner, int action)
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        Fragment x = owner;

        switch(action) {
            case 0: {
                ((AboutDialogFragment) x).dismiss();
                break;
            }

            case 1: {
                // Builds a SENDTO intent from the contactMail string. startActivity throws
                // ActivityNotFoundException if no app handles the intent, and nothing here catches
                // it.
                Uri mailUri = Uri.parse(((AboutDialogFragment) x).getString(R.string.contactMail));
                ((AboutDialogFragment) x).startActivity(new Intent("android.intent.action.SENDTO", mailUri));
                break;
            }

            case 2: {
                Intent websiteIntent = new Intent();
                websiteIntent.setAction("android.intent.action.VIEW");
                websiteIntent.setData(Uri.parse(((AboutDialogFragment) x).getString(R.string.website)));
                ((AboutDialogFragment) x).startActivity(websiteIntent);
                break;
            }

            // Same VIEW pattern as the website branch, using the joinMeTelegramUrl string
            // resource.
            case 3: {
                Intent telegramIntent = new Intent();
                telegramIntent.setAction("android.intent.action.VIEW");
                telegramIntent.setData(Uri.parse(((AboutDialogFragment) x).getString(R.string.joinMeTelegramUrl)));
                ((AboutDialogFragment) x).startActivity(telegramIntent);
                break;
            }

            // requireActivity throws if the fragment is no longer attached to an activity.
            case 4: {
                RatingPrompt.launch(((AboutDialogFragment) x).requireActivity());
                break;
            }

            // Any action outside 0 to 4 shows the privacy options form. The callback acts only on
            // failure, and it reports the fixed signaler_bug string rather than the form error's
            // own message.
            default: {
                UserMessagingPlatform.showPrivacyOptionsForm(((AboutDialogFragment) x).requireActivity(), formError -> {
                    AboutDialogFragment dialog = (AboutDialogFragment) x;
                    if (formError != null) {
                        ErrorCode code = ErrorCode.ERROR_CODE_SHOW_PRIVACY_OPTIONS;
                        String message = dialog.getString(R.string.signaler_bug);
                        ColumnLookup.reportError("AboutDialogFragment", code, message);
                    }
                });
                break;
            }
        }
    }
}
