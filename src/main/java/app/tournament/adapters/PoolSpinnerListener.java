/*
 * Spinner handler that writes the chosen pool into one player's manualPouleNumber, then reports
 * the player through the adapter's onPoolSelected.
 */
package app.tournament.adapters;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.competition3.User;

public final class PoolSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final User player;
    public final PlayerListAdapter adapter;
    public PoolSpinnerListener(User playerPSeudo, PlayerListAdapter playerListAdapter){
        this.player = playerPSeudo;
        this.adapter = playerListAdapter;
    }
    public final void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long itemSelected) {
        al.l.f(parent, "parent");
        // The platform can pass a null view here; it is not used, so it is checked only when
        // present.
        if (view != null) {
            al.l.f(view, "view");
        }
        Log.d("PlayerListAdapter", "joueur --> " + player.pseudo);
        // The "--" entry maps to pool 0; any other entry text is parsed with Integer.valueOf, so
        // an entry such as "3" sets pool 3 and a non-numeric entry throws NumberFormatException.
        if (!al.l.a(parent.getItemAtPosition(position).toString(), "--")) {
            User playerObj = player;
            Number number = Integer.valueOf(parent.getItemAtPosition(position).toString());
            al.l.e(number, "valueOf(...)");
            playerObj.manualPouleNumber =  ((Integer)number).intValue();
        } else {
            player.manualPouleNumber = 0;
        }

        PlayerSelectionListener playerSelectionListener = adapter.listener;
        al.l.c(playerSelectionListener);
        playerSelectionListener.onPoolSelected(player);

    }


    /**
     * No action: clearing the selection leaves the player's pool unchanged.
     */
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
