/*
 * Dialog button listener that takes one action per kind on its target. It can call d on a detail
 * activity's I, finish the home activity, store the pressed button in an AtomicInteger, call
 * proceed on a ResultEvent, open a help page, or record a list choice and dismiss. The constructor
 * that takes a ButtonMode always sets kind 4 and keeps only the context.
 */
package app.tabs;

import app.tasks.ChampStep;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.activities.HomeActivity;

import app.support.ButtonMode;
import app.support.ConfigStore;
import app.support.ResultEvent;

import java.util.concurrent.atomic.AtomicInteger;

// Dialog button listener whose behaviour is chosen by kind.
public final class DialogClickListener
        implements DialogInterface.OnClickListener
{
    public final int    kind;
    public final Object target;

    public DialogClickListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    public DialogClickListener(ButtonMode button, Context c)
    {
        this.kind = 4;
        this.target = c;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (kind) {
            case 0:
                ((ConfigurationItemDetailActivity) target).I.d();
                return;
            case 1:
                ((HomeActivity) target).finish();
                return;
            case 2:
                ((AtomicInteger) target).set(which);
                return;
            case 3:
                ResultEvent event = (ResultEvent) target;
                event.proceed();
                return;
            case 4:
                // The store reference itself is not used here.
                ConfigStore store = ChampStep.shared.configStore;
                // Opens the fixed help URI with the given context through ConfigStore.openUri.
                ConfigStore.openUri((Context) target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            default: {
                app.choices.ListChoiceDialog dialogFragment = (app.choices.ListChoiceDialog) target;
                // Records the tapped list position and sets whichButton to -1, the same value as
                // DialogInterface.BUTTON_POSITIVE, before the dialog is dismissed.
                dialogFragment.clickedIndex = which;
                dialogFragment.whichButton = -1;
                dialog.dismiss();
                return;
            }
        }
    }
}
