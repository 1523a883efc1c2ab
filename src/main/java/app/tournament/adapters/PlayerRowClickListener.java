/*
 * Row click handler for PlayerListAdapter whose action value picks the result. Action 0 passes the
 * tapped player to the adapter's listener, and any other action starts PlayerProfileAct with the
 * player's pseudo under the extra key statsplayer. Both paths read the row's position at click
 * time, so recycled holders still map to the player now shown.
 */
package app.tournament.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.competition3.User;
import zbr.pedro.panotournament.presentation.PlayerProfileAct;

public final class PlayerRowClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerViewHolder holder;
    public final PlayerListAdapter adapter;
    public PlayerRowClickListener(PlayerViewHolder playerViewHolder, PlayerListAdapter playerListAdapter, int action_int){
        this.action = action_int;
        this.holder = playerViewHolder;
        this.adapter = playerListAdapter;
    }
    public final void onClick(android.view.View v) {
        switch (action){
            case 0: {
                // getAdapterPosition returns -1 when the holder is no longer bound to an adapter
                // position, for example during a removal, and the click is then ignored.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    PlayerListAdapter adapter = this.adapter;
                    User player = (User) adapter.players.get(position);
                    PlayerSelectionListener playerSelectionListener = adapter.listener;
                    al.l.c(playerSelectionListener);
                    playerSelectionListener.onPlayerUpdated(player);
                }   return ;
            }
            default:{
                int position;
                if ((position = holder.getAdapterPosition()) != -1) {
                    final ArrayList player = adapter.players;
                    Context ct = adapter.context;
                    User user = (User) player.get(position);
                    Intent intent = new Intent(ct, PlayerProfileAct.class);
                    intent.putExtra("statsplayer", user.pseudo);
                    ct.startActivity(intent);
                }
                return ;
            }
        }
    }
}
