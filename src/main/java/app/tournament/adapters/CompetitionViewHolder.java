/*
 * Holds one competition row's views for RecyclerView reuse; its public icon and text fields are
 * assigned from outside.
 */
package app.tournament.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CompetitionViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView detail;

    /**
     * All four view fields start null until code elsewhere assigns them.
     */
    public CompetitionViewHolder(View itemView) {
        super(itemView);
    }
}
