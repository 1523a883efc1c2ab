/*
 * Dialog click listener that sets the shared ButtonMode.accepted flag to true on any button click,
 * but only for kind 0. Every other kind does nothing on click, including kind 2, which the
 * ItemCallback constructor sets.
 */
package app.tabs;

import android.content.DialogInterface;

import app.registry.ButtonMode;

import app.effects.ItemCallback;

public final class OptInDialogListener
        implements DialogInterface.OnClickListener
{
    public final int kind;

    public OptInDialogListener(int kind)
    {
        this.kind = kind;
    }

    public OptInDialogListener(ItemCallback itemCallback)
    {
        this.kind = 2;
    }

    private final void onNegativeButton(DialogInterface dialog, int which)
    {
    }

    private final void onPositiveButton(DialogInterface dialog, int which)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (kind) {
            case 0:
                ButtonMode.accepted = true;
        }
    }
}
