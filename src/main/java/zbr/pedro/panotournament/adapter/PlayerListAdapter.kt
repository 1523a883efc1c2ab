/*
 * Binds a list of users to RecyclerView rows and behaves according to a PlayerManagerMode: players
 * are toggled with a checkbox, given a poule number through a spinner, picked one at a time for
 * the listener, or opened in PlayerProfileAct when tapped. The mode chooses the row layout and
 * click handling in onCreateViewHolder, and which widgets are shown and wired in onBindViewHolder.
 * Checkbox and spinner changes go through checkSelectedPlayer and checkSelectedGroup. These keep
 * _selectedUsers within the optional _nbMaxPlayers cap and pass the list to the listener after
 * each accepted change. Selection is matched by pseudo, so recycled rows show the right state.
 */
package zbr.pedro.panotournament.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nostra13.universalimageloader.core.ImageLoader
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.classe.User
import zbr.pedro.panotournament.presentation.PlayerProfileAct
import zbr.pedro.panotournament.utils.ImageHelper
import zbr.pedro.panotournament.utils.PlayerManagerMode
import zbr.pedro.panotournament.utils.Utils

class PlayerListAdapter(
        private var _context: Context,
        mode: PlayerManagerMode,
        private var _listeUser: List<User>,
        private var _numPoules: List<String>?,
        private var _nbMaxPlayers: Int?,
        private var _listenerPlayerListAdapter: OnPlayerListAdapterListener?) : RecyclerView.Adapter<PlayerListAdapter.ViewHolder>() {

    companion object {
        /**
         * Log tag shared by this adapter's debug logging and its image-loading listener.
         */
        private const val TAG = "PlayerListAdapter";
    }

    /**
     * Users currently selected across every row. The listener receives this same mutable list, not
     * a copy, so later changes here are visible to it.
     */
    private val _selectedUsers = mutableListOf<User>();
    private val _imageLoader: ImageLoader = ImageHelper.getImageLoader(_context)
    /**
     * Fixed at construction and read on every create and bind call. Nothing in this class changes
     * it.
     */
    private var _mode: PlayerManagerMode = mode

    /**
     * Swaps the data source only. It does not notify the RecyclerView and does not clear
     * _selectedUsers, so the caller must trigger a refresh.
     */
    fun setListeUser(listeUser: List<User>){
        _listeUser = listeUser
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        // create a new view
        val viewHolder: ViewHolder
        // Both selection modes share the same row layout. Only the checkbox mode makes the whole
        // row clickable.
        if (_mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE || _mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_player_or_poule, parent, false)
            viewHolder = ViewHolder(view)
            if (_mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE) {
                // Tapping anywhere on the row flips the checkbox. That fires the checked-change
                // listener set in onBindViewHolder, which runs checkSelectedPlayer.
                view.setOnClickListener {
                    // NO_POSITION means the holder is not bound to a current item, for example
                    // while it is being removed, so the click is ignored.
                    if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                        val checkbox = it.findViewById<View>(R.id.checkBoxPlayerList) as CheckBox
                        checkbox.isChecked = !checkbox.isChecked
                    }
                }
            }
        } else {
            if (_mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE) {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_select_player_or_poule, parent, false)
                viewHolder = ViewHolder(view)
                view.setOnClickListener {
                    val position = viewHolder.getAdapterPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        val selectedUser = _listeUser[position]
                        // In this mode a listener must have been supplied, or the non-null
                        // assertion throws on the first tap.
                        _listenerPlayerListAdapter!!.onSelectedUser(selectedUser)
                    }
                }
            } else {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_player_manager, parent, false)

                viewHolder = ViewHolder(view)
                // Any other mode opens the profile screen for the tapped user, passing only the
                // pseudo under the "statsplayer" key.
                view.setOnClickListener {
                    val position = viewHolder.getAdapterPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        val selectedPlayer = _listeUser[position]
                        val newActivity = Intent(_context, PlayerProfileAct::class.java);
                        newActivity.putExtra("statsplayer", selectedPlayer.pseudo)
                        _context.startActivity(newActivity)
                    }
                }
            }
        }
        return viewHolder
    }

    /**
     * Called after the checkbox has already changed state. When the cap is reached, the check is
     * undone. Unchecking re-fires the checked-change listener, which re-enters this method through
     * the first branch: the remove finds nothing and the listener is notified again.
     */
    private fun checkSelectedPlayer(user: User, register: CheckBox){
        if(!register.isChecked){
            // Un joueur décoché remet à 0 son numéro de poule manuel
            user.numPouleManuel = 0
            _selectedUsers.remove(user)
            _listenerPlayerListAdapter!!.onSelectedPlayers(_selectedUsers)
        }else if (!hasLimitSelectedPlayers()){
            _selectedUsers.add(user)
            _listenerPlayerListAdapter!!.onSelectedPlayers(_selectedUsers)
        } else{
            // With a cap of 4 and 4 users already selected, a fifth check is rejected, the box is
            // reverted and a toast is shown.
            if (_selectedUsers.size >= _nbMaxPlayers!!) {
                // Un joueur ne pourra être enregistré dans une poule que
                // si un slot de joueur est libre
                user.numPouleManuel = 0
                register.isChecked = false
                Toast.makeText(_context, _context.getString(R.string.all_players_select), Toast.LENGTH_SHORT).show()
            } else {
                _selectedUsers.add(user)
                _listenerPlayerListAdapter!!.onSelectedPlayers(_selectedUsers)
            }
        }
    }

    /**
     * Called after the spinner selection and user.numPouleManuel have been updated. Index 0 is
     * treated as "no poule".
     */
    private fun checkSelectedGroup(user: User, spinner: Spinner) {
        if (spinner.selectedItemPosition == 0){
            // Un joueur sans groupe disparait de la liste
            user.numPouleManuel = 0
            _selectedUsers.remove(user)
            _listenerPlayerListAdapter!!.onSelectedPlayers(_selectedUsers)
        } else {
            // Dans le cas ou la liste est de taille complete avec des joueurs
            // dont le groupe a été assigné, ce joueur ne pourra être selectionné
            // que si un autre joueur est enlevé
            val sameSelectedUser = _selectedUsers.firstOrNull { it.pseudo.equals(user.pseudo) }
            // The user is already selected, matched by pseudo, so only the stored poule number is
            // updated. This change does not count against the cap.
            if (sameSelectedUser != null) {
                sameSelectedUser.numPouleManuel = user.numPouleManuel
                _listenerPlayerListAdapter!!.onSelectedPlayers(_selectedUsers)
            } else if (hasLimitSelectedPlayers() && _selectedUsers.size >= _nbMaxPlayers!!) {
                user.numPouleManuel = 0
                spinner.setSelection(0)
                Toast.makeText(_context, _context.getString(R.string.all_players_select), Toast.LENGTH_SHORT).show()
            } else {
                _selectedUsers.add(user)
                _listenerPlayerListAdapter!!.onSelectedPlayers(_selectedUsers)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // On a recycled holder, playerName still shows the previously bound user here, so this log
        // pairs the old row text with the new user.
        Log.d(TAG , "onBindViewHolder de ${holder.playerName.text} : $position --> ${_listeUser[position].pseudo}")

        if(_mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE || _mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE) {
            if (_mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE) {
                // Configuration du spinner à la volée
                holder.register!!.visibility = View.GONE
                holder.numPoule!!.visibility = View.VISIBLE
                // A fresh spinner adapter is built on every bind. The poule labels are copied into
                // a mutable list.
                val adapter = ArrayAdapter(_context, android.R.layout.simple_spinner_item, _numPoules!!.toMutableList())
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                holder.numPoule!!.adapter = adapter
            }
            val u = _listeUser[position]
            if (_mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE){
                Log.d(TAG, "${u.pseudo} --> ${isSelected(u.pseudo)}")
                // The listener is removed before setting the checked state. Otherwise a recycled
                // holder's old listener would fire for a different user when isChecked changes.
                holder.register!!.setOnCheckedChangeListener(null)
                // Checked state comes from _selectedUsers, not from the view, so it survives
                // recycling.
                holder.register!!.isChecked = isSelected(u.pseudo)
                holder.register!!.setOnCheckedChangeListener { _, isChecked ->
                    Log.d(TAG, "Avant verif : ${u.pseudo} --> ${isSelected(u.pseudo)}, poule : ${u.numPouleManuel}, check : $isChecked")
                    checkSelectedPlayer(u, holder.register!!)
                    Log.d(TAG, "${u.pseudo} --> ${isSelected(u.pseudo)}, poule : ${u.numPouleManuel}")
                }
            }

            if (_mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE){
                if(u.numPouleManuel != 0){
                    // Index 0 is skipped, and every later label must parse as an Int. With
                    // _numPoules ["--", "1", "2"] and numPouleManuel 2, the spinner is set to
                    // index 2.
                    for (i in 1.._numPoules!!.size - 1) {
                        if (u.numPouleManuel == (_numPoules!![i].toInt())) {
                            holder.numPoule!!.setSelection(i)
                        }
                    }
                } else {
                    holder.numPoule!!.setSelection(0)
                }

                holder.numPoule!!.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        Log.d(TAG, "joueur --> ${u.pseudo}")
                        // "--" is the label that means no poule. Any other label is parsed as the
                        // poule number and stored on the user before checkSelectedGroup runs.
                        if(parent.getItemAtPosition(position).toString() != "--") {
                            u.numPouleManuel = parent.getItemAtPosition(position).toString().toInt()
                            checkSelectedGroup(u, holder.numPoule!!)
                        } else {
                            // Clearing the poule only matters for a selected user. It removes the
                            // user from _selectedUsers and unchecks the hidden checkbox.
                            if (isSelected(u.pseudo)){
                                u.numPouleManuel = 0
                                checkSelectedGroup(u, holder.numPoule!!)
                                holder.register!!.isChecked = false
                            }
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }
            }
        }
        // Gives the row the theme's selectableItemBackground so taps show feedback, and hides
        // every selection widget.
        if(_mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE){
            val outValue = TypedValue()
            _context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            holder.mainLayoutSelectPlayer!!.setBackgroundResource(outValue.resourceId)
            holder.mainLayoutSelectPlayer!!.isClickable = true
            // Configuration du spinner et du checkbox à la volée
            holder.register!!.visibility = View.GONE
            holder.numPoule!!.visibility = View.GONE
            holder.playersSeparator!!.visibility = View.GONE
        }

        if(_mode == PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE) {
            // Builds the label by joining the two strings around the user's tournament count.
            holder.nbTournoi!!.text = _context.resources.getString(R.string.participer_a) + _listeUser[position].nbTournoi + _context.resources.getString(R.string.tournoi)
        }
        // A placeholder is set explicitly when there is no picture, so a recycled row does not
        // keep the previous user's avatar.
        if (Utils.isNotNullAndNotEmpty(_listeUser[position].picture)) {
            _imageLoader.displayImage(Utils.convertToUriFile(_listeUser[position].picture),
                    holder.playerPicture, ImageHelper.getImageLoadingListener(TAG, _context))
        } else {
            holder.playerPicture.setImageDrawable(ContextCompat.getDrawable(_context, R.drawable.avatar_160))
        }
        holder.playerName.text = _listeUser[position].pseudo
    }

    /**
     * Null or 0 disables the cap. Only a positive value limits selection.
     */
    private fun hasLimitSelectedPlayers() = _nbMaxPlayers != null && _nbMaxPlayers!! > 0

    /**
     * Matches by pseudo rather than by object, so any User instance with the same pseudo counts as
     * selected.
     */
    private fun isSelected(pseudo: String): Boolean{
        return _selectedUsers.any{ it.pseudo == pseudo }
    }

    // Return the size of your data Set (invoked by the layout manager)
    override fun getItemCount() = _listeUser.size

    // Provide a reference to the views for each data Set item
    // Complex data Items may need more than one view per item, and
    // you provide access to all the views for a data Item in a view holder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The nullable views are looked up with safe casts and stay null when the inflated layout
         * lacks that id. The bind code asserts them non-null only in the modes that use them.
         */
        var mainLayoutSelectPlayer: RelativeLayout? = null
        var register: CheckBox? = null
        var playerPicture: ImageView
        var playerName: TextView
        var nbTournoi: TextView? = null
        var numPoule: Spinner? = null
        var playersSeparator: View? = null

        init {
            mainLayoutSelectPlayer = itemView.findViewById<View>(R.id.main_content_item_select_player_or_poule) as? RelativeLayout
            register = itemView.findViewById<View>(R.id.checkBoxPlayerList) as? CheckBox
            // Plain casts here mean every layout used with this holder must contain the avatar and
            // name views, or construction throws.
            playerPicture = itemView.findViewById<View>(R.id.player_avatar) as ImageView
            playerName = itemView.findViewById<View>(R.id.textViewPlayerList) as TextView
            nbTournoi = itemView.findViewById<View>(R.id.textViewPlayerList2) as? TextView
            numPoule = itemView.findViewById<View>(R.id.choix_num_poule) as? Spinner
            playersSeparator = itemView.findViewById(R.id.playersSeparator)
        }
    }
}
