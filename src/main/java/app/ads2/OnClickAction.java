/*
 * Click listener whose index picks which constant it reads: Save.DEFAULT_INDEX for 0 and
 * AdapterConstants.VIEW_TYPE for any other index. The value goes into a local only, so a click
 * changes no view or field.
 */
package app.ads2;

import android.view.View;

import app.adapters.AdapterConstants;

import zbr.pedro.panotournament.presentation.Save;

public final class OnClickAction implements View.OnClickListener {
    public final int index;

    public OnClickAction(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View it) {
        int index = this.index;
        switch (index) {
            case 0: {
                int defaultIndex = Save.DEFAULT_INDEX;
                break;
            }
            default: {
                int viewType = AdapterConstants.VIEW_TYPE;
                break;
            }
        }
    }
}
