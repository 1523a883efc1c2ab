/*
 * Shows a list of matches, each row with its match number and the names and avatars of its two
 * players, which are looked up through the DAO on every bind. Tapping either side of a row opens a
 * selection dialog over the full user list, and the adapter remembers which match and which slot
 * (1 or 2) was tapped. When the dialog reports a chosen user, that user's pseudo goes into the
 * remembered slot and every row is redrawn. The tap must come before the callback, because the
 * match and slot are only stored when the dialog opens.
 */
package zbr.pedro.panotournament.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.nostra13.universalimageloader.core.ImageLoader
import zbr.pedro.panotournament.DAO.UserDAO
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.classe.User
import zbr.pedro.panotournament.dialog.SelectPlayerDialogFragment
import zbr.pedro.panotournament.utils.ImageHelper
import zbr.pedro.panotournament.utils.Utils

class SelectMatchPlayerListAdapter(
    private var _activity: Activity,
    private val _fragmentManager: FragmentManager,
    private var _listeUser: List<User>,
    var _matches: List<Match>
) : RecyclerView.Adapter<SelectMatchPlayerListAdapter.ViewHolder>(),
    OnPlayerListAdapterListener {
    /**
     * Set only by the click handler in onBindViewHolder; reading this lateinit property in
     * onSelectedUser before any dialog has opened would throw.
     */
    private lateinit var _currentMatch: Match
    /**
     * Holds the tapped slot as text, "1" or "2", which onSelectedUser matches against.
     */
    private lateinit var _currentPlayer: String

    private val _userDAO: UserDAO = UserDAO(_activity)
    /**
     * Row position of the most recently opened dialog; it is only logged.
     */
    private var _currentPositionClicked: Int = 0

    private var _imageLoader: ImageLoader = ImageHelper.getImageLoader(_activity)

    companion object {
        private const val TAG = "PlayerListAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_list_select_players, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder du match ${holder.numMatch.text} : $position")
        val match: Match = _matches[position]

        // The DAO is opened and closed on every bind, so each rebound row costs two lookups, one
        // for the value in j1 and one for j2.
        _userDAO.open()
        val joueur1 = _userDAO.select(match.j1)
        val joueur2 = _userDAO.select(match.j2)
        _userDAO.close()

        holder.numMatch.text = match.numMatch.toString()

        // Fills one side of the row: partie true targets the player 1 views, false the player 2
        // views. A user with no picture gets the default avatar, and a missing user gets the
        // placeholder name with that same avatar, so a recycled row never keeps an earlier row's
        // text or image.
        val setJoueurValues : (User?, Boolean) -> Unit ={ joueur, partie->
            val pseudoText : TextView
            val avatarImage : ImageView
            if (partie){
                pseudoText = holder.player1Name
                avatarImage = holder.player1Picture
            }else{
                pseudoText = holder.player2Name
                avatarImage = holder.player2Picture
            }
            if (joueur != null) {
                pseudoText.text = joueur.pseudo
                if (Utils.isNotNullAndNotEmpty(joueur.picture)) {
                    // The stored picture value is turned into a file URI before it is handed to
                    // the image loader.
                    _imageLoader.displayImage(
                        Utils.convertToUriFile(joueur.picture),
                        avatarImage,
                        ImageHelper.getImageLoadingListener(TAG, _activity)
                    )
                } else {
                    avatarImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            _activity,
                            R.drawable.avatar_160
                        )
                    )
                }
            } else {
                pseudoText.text = _activity.resources.getString(R.string.reg_player)
                avatarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        _activity,
                        R.drawable.avatar_160
                    )
                )
            }
        }

        setJoueurValues(joueur1, true)
        setJoueurValues(joueur2, false)

        // num is the slot; for example, tapping the second side of match 3 builds a title made of
        // the match string, 3, the player string and 2, and it records match 3 with slot "2".
        val openPlayerSelectDialog : ((Int)->Unit)={ num ->
                val message : String =
                    "${_activity.getString(R.string.match)} ${match.numMatch} - ${_activity.getString(R.string.player)} $num"
                val selectPlayer = SelectPlayerDialogFragment(
                    message, _listeUser
                    , this
                )
                selectPlayer.show( _fragmentManager, "SelectPlayer")
                _currentPositionClicked = position
                _currentMatch = match
                _currentPlayer = num.toString()
            }

        // Each bind replaces the listeners, so a recycled holder always captures the match and
        // position of the row it now shows.
        holder.layoutEquipe1.setOnClickListener { openPlayerSelectDialog(1) }

        holder.layoutEquipe2.setOnClickListener { openPlayerSelectDialog(2) }
    }

    override fun getItemCount(): Int {
        return _matches.size
    }

    override fun onSelectedPlayers(selectedPlayers: List<User>) {
        TODO("Not yet implemented")
    }

    /**
     * Writes the chosen pseudo into the remembered slot; any other _currentPlayer value changes
     * nothing. notifyDataSetChanged then rebinds every visible row, which queries the DAO again
     * for each one.
     */
    override fun onSelectedUser(selectedUser: User) {
        Log.d(TAG, "Joueur recu adapter : ${selectedUser.pseudo}")
        Log.d(TAG, "Position : $_currentPositionClicked")
        when(_currentPlayer){
            "1" -> _currentMatch.j1 = selectedUser.pseudo
            "2" -> _currentMatch.j2 = selectedUser.pseudo
        }
        this.notifyDataSetChanged()

    }

    /**
     * Looks up the row's views once per inflated view, so binding does not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layoutEquipe1: LinearLayout = itemView.findViewById(R.id.layoutEquipe1)
        var layoutEquipe2: LinearLayout = itemView.findViewById(R.id.layoutEquipe2)
        var numMatch: TextView = itemView.findViewById(R.id.textViewNumMatch)
        var player1Picture: ImageView = itemView.findViewById(R.id.avatarEquipe1)
        var player2Picture: ImageView = itemView.findViewById(R.id.avatarEquipe2)
        var player1Name: TextView = itemView.findViewById(R.id.textViewMatchListJ1)
        var player2Name: TextView = itemView.findViewById(R.id.textViewMatchListJ2)
    }
}
