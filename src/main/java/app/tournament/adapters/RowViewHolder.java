/*
 * Holder for a row with a left and a right side, each with a container, logo and name, plus
 * tvLabel; the constructor sets none of these fields, so they stay null until assigned elsewhere.
 */
package app.tournament.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout leftContainer;
    public ImageView leftLogo;
    public TextView leftName;
    public TextView tvLabel;
    public LinearLayout rightContainer;
    public ImageView rightLogo;
    public TextView rightName;

    public RowViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
