/*
 * RecyclerView adapter for a player list whose row layout and behavior depend on a
 * PlayerManagerMode fixed at construction. The modes are ticking players against a limit,
 * assigning each player a pool through a spinner, picking one player, or a default list that opens
 * a player profile. Rows read and write the User objects in players directly. PlayerCheckListener,
 * PoolSpinnerListener and PlayerRowClickListener each hold this adapter and report changes through
 * its PlayerSelectionListener.
 */
package app.tournament.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import imageloader.ImageLoaderFactory;
import app.competition3.User;
import app.transport.TaggedHandler;
import avatars.AvatarCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

/**Adapter for the list of players*/
@SuppressLint("NotifyDataSetChanged")
public final class PlayerListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList players;
    public final  PlayerManagerMode mode;
    /**
     * When null or not above zero, PlayerCheckListener allows any number of selected players.
     */
    public final Integer maxSelection;
    public final PlayerSelectionListener listener;
    public final TaggedHandler imageLoader;
    /**
     * Spinner entries for pool mode; entry 0 is the no-pool choice and every later entry must
     * parse as an integer.
     */
    public final List pools;

    public  PlayerListAdapter(Context context, PlayerManagerMode mode, ArrayList players, ArrayList pools, Integer maxSelection, PlayerSelectionListener listener){
        al.l.f(mode, "mode");
        this.context = context;
        this.players = players;
        this.pools = pools;
        this.maxSelection = maxSelection;
        this.listener = listener;
        this.imageLoader = ImageLoaderFactory.create(context);
        this.mode = mode;
    }
    /**
     * Scans players in order and returns true at the first User whose pseudo matches playerName
     * and whose selected flag is set, so a duplicate unselected pseudo does not hide a selected
     * one; it returns false when none match or the list is empty.
     */
    public final boolean isPlayerSelected(String playerName){
        Iterator iterator = ((Iterable)this.players).iterator();
        Object selected = null;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                User p = (User)element;
                if (!al.l.a(p.pseudo, playerName) || !p.selected) {
                    continue;
                }

                selected = element;
            }

            return selected != null;
        }
    }

    /**
     * Replaces the backing list with one built from allUsers and rebinds all rows, since there is
     * no per-item diff.
     */
    public final void updatePlayers(final List allUsers){
        al.l.f(allUsers, "allUsers");
        this.players = mk.l.B0(allUsers);
        this.notifyDataSetChanged();

    }

    public final int getItemCount() {
        return this.players.size();
    }

    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position_s) {
        final PlayerViewHolder holder = (PlayerViewHolder)viewHolder;
        al.l.f((Object)holder, "holder");
        TextView nameText = holder.nameText;
        TextView tournamentText = holder.tournamentText;
        CheckBox checkBox = holder.checkBox;
        Spinner spinnerPoule = holder.poolSpinner;
        ImageView avatar = holder.avatar;
        View container = holder.container;
        Log.d("PlayerListAdapter", "onBindViewHolder de " + nameText.getText() + " : " + position_s + " --> " + ((User) this.players.get(position_s)).pseudo);

        // Both selection modes share the select layout; only pool mode swaps the checkbox for a
        // spinner, and it builds a fresh ArrayAdapter of the pools on every bind.
        if (mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE || mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE){
            if (mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE){
                al.l.c(checkBox);
                checkBox.setVisibility(View.GONE);
                al.l.c(spinnerPoule);
                spinnerPoule.setVisibility(View.VISIBLE);
                al.l.c(pools);
                ArrayList poolItems = mk.l.B0(pools);
                ArrayAdapter spinnerAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, poolItems);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerPoule.setAdapter(spinnerAdapter);
            }
        }else if (mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE){
            // Single-pick rows get the theme's selectable background so taps show feedback, and
            // they lose the checkbox, spinner and divider because a tap on the whole row is the
            // only input.
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            al.l.c(container);
            container.setBackgroundResource(outValue.resourceId);
            container.setClickable(true);
            al.l.c(checkBox);
            checkBox.setVisibility(View.GONE);
            al.l.c(spinnerPoule);
            spinnerPoule.setVisibility(View.GONE);
            View itemDivider = holder.divider;
            al.l.c(itemDivider);
            itemDivider.setVisibility(View.GONE);
        }
        User p = (User)players.get(position_s);
        if (mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE) {
            Log.d("PlayerListAdapter", p.pseudo + " --> " + isPlayerSelected(p.pseudo));
            al.l.c(checkBox);
            // Detaching the old listener first stops setChecked on a recycled row from firing the
            // previous player's PlayerCheckListener and changing that player's selection.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(isPlayerSelected(p.pseudo));
            PlayerCheckListener playerCheckListener = new PlayerCheckListener(p, this, holder);
            checkBox.setOnCheckedChangeListener(playerCheckListener);
        }
        if (mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE){

            // With entries "1" and "2" at indices 1 and 2 and pouleNumber 2, index 2 is selected;
            // if no entry matches, setSelection is not called and the spinner keeps its current
            // position.
            int pouleNumber = p.manualPouleNumber;
            if (pouleNumber != 0) {
                al.l.c(pools);
                // Entry 0 is the "no pool" choice
                int size = pools.size();
                for (int i = 1; i < size; i++) {
                    Integer item = Integer.valueOf((String) pools.get(i));
                    if (pouleNumber == item.intValue()) {
                        al.l.c(spinnerPoule);
                        spinnerPoule.setSelection(i);
                    }
                }
            } else {
                al.l.c(spinnerPoule);
                spinnerPoule.setSelection(0);
            }
            al.l.c(spinnerPoule);
            // Attached after the selection is restored, with a listener bound to this bind's
            // player so that picks go to the right User.
            spinnerPoule.setOnItemSelectedListener(new PoolSpinnerListener(p, this));
        }
        if (mode == PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE){
            String tournamentsCount = p.tournamentCount + " " + context.getResources().getString(R.string.tournoi);
            al.l.c(tournamentText);
            tournamentText.setText((CharSequence)tournamentsCount);
        }
        // Avatars load through the shared imageLoader from the converted picture string; players
        // without a picture get the default avatar, so a recycled row does not keep another
        // player's image.
        if (helpers.RegistrationMapper.hasValue(p.picture)) {
            String picture = p.picture;
            al.l.c(picture);
            String jpegPicture = helpers.RegistrationMapper.toImageSource(picture);
            AvatarCallback callback = new AvatarCallback(context);
            imageLoader.loadIntoImageView(jpegPicture, avatar, callback);
        } else {
            avatar.setImageDrawable(context.getDrawable(R.drawable.avatar_160));
        }
        String name = p.pseudo;
        // A null pseudo shows the qualifie string instead.
        if (p.pseudo == null) {
            name = context.getString(R.string.qualifie);
            al.l.e(name, "getString(...)");
        }
        nameText.setText((CharSequence)name);
    }

    /**
     * Mode is final, so every holder in one adapter uses the same layout and viewType is ignored.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        al.l.f(parent, "parent");
        if (mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE || mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_player_or_poule, parent, false);
            PlayerViewHolder holder = new PlayerViewHolder(view);
            if (mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE){
                view.setOnClickListener((View.OnClickListener)(new com.applovin.mediation.nativeAds.a_2(5, holder)));
            }
            return holder;
        }
        else if(mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_player_or_poule, parent, false);
            PlayerViewHolder holder = new PlayerViewHolder(view);
        view.setOnClickListener((View.OnClickListener)(new PlayerRowClickListener(holder, this, 0)));
            return holder;
        }
        else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_manager, parent, false);
            PlayerViewHolder holder = new PlayerViewHolder(view);
            view.setOnClickListener((View.OnClickListener)(new PlayerRowClickListener(holder, this, 1)));
            return holder;
        }

    }
}
