package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.ump.UserMessagingPlatform;

import helpers.ActivityHelper;

import zbr.pedro.panotournament.R;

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
        g5.x_2 x = owner;

        switch(action) {
            case 0: {
                ((AboutDialogFragment) x).k0(false, false);
                break;
            }

            case 1: {
                Uri mailUri = Uri.parse(((AboutDialogFragment) x).x(R.string.contactMail));
                ((AboutDialogFragment) x).j0(new Intent("android.intent.action.SENDTO", mailUri));
                break;
            }

            case 2: {
                Intent websiteIntent = new Intent();
                websiteIntent.setAction("android.intent.action.VIEW");
                websiteIntent.setData(Uri.parse(((AboutDialogFragment) x).x(R.string.website)));
                ((AboutDialogFragment) x).j0(websiteIntent);
                break;
            }

            case 3: {
                Intent telegramIntent = new Intent();
                telegramIntent.setAction("android.intent.action.VIEW");
                telegramIntent.setData(Uri.parse(((AboutDialogFragment) x).x(R.string.joinMeTelegramUrl)));
                ((AboutDialogFragment) x).j0(telegramIntent);
                break;
            }

            case 4: {
                ActivityHelper.open(((AboutDialogFragment) x).Y());
                break;
            }

            default: {
                UserMessagingPlatform.showPrivacyOptionsForm(((AboutDialogFragment) x).Y(), new ConsentDismissListener(0, x));
                break;
            }
        }
    }
}
