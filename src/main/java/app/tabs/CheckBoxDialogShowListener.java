/*
 * On show, the dialog is cast to ResultEvent and its controller's positive button is disabled. A
 * kind-0 CompoundCheckListener is then attached to the check box, and it copies each checked state
 * onto that button.
 */
package app.tabs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import app.alerts.ResultEvent;

// Keeps the dialog's positive button disabled until the check box is checked.
public final class CheckBoxDialogShowListener
        implements DialogInterface.OnShowListener
{
    public final CheckBox checkBox;

    public CheckBoxDialogShowListener(CheckBox checkBox)
    {
        this.checkBox = checkBox;
    }

    @Override
    public final void onShow(DialogInterface dialog)
    {
        // The cast throws ClassCastException if the dialog shown is not a ResultEvent.
        ResultEvent resultEvent = (ResultEvent) dialog;

        View positiveButton = resultEvent.controller.positiveButton;

        positiveButton.setEnabled(false);

        CompoundCheckListener compoundCheckListener = new CompoundCheckListener(0, resultEvent);

        this.checkBox.setOnCheckedChangeListener(compoundCheckListener);
    }
}
