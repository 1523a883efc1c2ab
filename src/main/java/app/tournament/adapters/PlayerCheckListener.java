/*
 * Checkbox handler for one player row that keeps the player's selected flag and manual pool number
 * in step with the row's checkbox, and enforces the adapter's maxSelection limit. It reads the
 * state from the holder's checkbox rather than from the isChecked argument, updates the User in
 * place, then reports the player through the adapter's listener.
 */
package app.tournament.adapters;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

import app.competition3.User;
import zbr.pedro.panotournament.R;

public final class PlayerCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final User player;
    public final PlayerListAdapter adapter;
    public final PlayerViewHolder holder;
    public PlayerCheckListener(User player_really, PlayerListAdapter adapterself, PlayerViewHolder holderk){
        this.player = player_really;
        this.adapter = adapterself;
        this.holder = holderk;
    }
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        al.l.f(compoundbutton, "<unused var>");
        Log.d("PlayerListAdapter", "Avant verif : " + player.pseudo + " --> " + adapter.isPlayerSelected(player.pseudo) + ", poule : " + player.manualPouleNumber + ", check : " + (isChecked));
        int selectedCount = 0;
        Iterator iterator;
        CompoundButton checkBox = holder.checkBox;
        al.l.c(checkBox);
        Integer maxSelection = adapter.maxSelection;
        // Unchecking also drops the manual pool assignment, so a deselected player keeps no pool.
        if (!checkBox.isChecked()) {
            player.selected = false;
            player.manualPouleNumber = 0;
        } else if (maxSelection != null && maxSelection > 0) {
        // Counts the players already selected; the player being checked is not yet selected, so
        // with maxSelection 4 and four others selected the count is 4 and the tick is refused.
        iterator = ((List)adapter.players).iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (((User)element).selected) {
                    if (++selectedCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            int count = selectedCount;
            if (count >= maxSelection.intValue()) {
                player.manualPouleNumber = 0;
                // Unticking here fires this listener again through the platform, which runs the
                // unchecked branch and reports the player once before this outer call reports it
                // again.
                checkBox.setChecked(false);
                Toast.makeText((Context)adapter.context, (CharSequence)adapter.context.getString(R.string.all_players_select), (int)0).show();
            } else {
                player.selected = true;
            }
        } else {
            player.selected = true;
        }
        PlayerSelectionListener playerSelectionListener = adapter.listener;
        al.l.c(playerSelectionListener);
        playerSelectionListener.onPlayerUpdated(player);
        Log.d("PlayerListAdapter", player.pseudo + " --> " + adapter.isPlayerSelected(player.pseudo) + ", poule : " + player.manualPouleNumber);
    }

}
