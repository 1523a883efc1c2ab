/*
 * Lists matches as rows of two player slots and lets the user assign a player to each slot. Rows
 * are bound by resolving each stored name against the players list. Each side of a row gets a
 * PouleScoreClickListener carrying this adapter, the match, its position and a side index.
 * showPlayerPicker opens a PickPlayerDialog and records the match, position and slot in shared
 * fields. onPlayerUpdated later writes the chosen pseudo into that match and rebinds every row, so
 * the picker must run first: the lateinit fields stay unset until then.
 */
package app.tournament.adapters

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.competition3.Match
import app.competition3.User
import app.dialog.PickPlayerDialog
import app.transport.TaggedHandler
import app.util.AndroidUtils
import avatars.AvatarCallback
import com.google.android.gms.internal.ads.a6_2
import fragments.FragmentHost
import loaders.ImageLoaderFactory
import mapping.RegistrationMapper
import zbr.pedro.panotournament.R

class PlayerSelectionCallback(
    private val activity: Activity,
    private val fragmentManager: FragmentHost,
    private val players: ArrayList<User>,
    private val matches: ArrayList<Match>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PlayerSelectionListener {

    private val imageLoader: TaggedHandler = ImageLoaderFactory.create(activity)

    /**
     * Set only by showPlayerPicker; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentMatch: Match
    private lateinit var currentPlayerSlot: String
    private var currentPosition: Int = 0

    override fun onPlayerUpdated(selectedUser: User) {
        Log.d(
            "PlayerListAdapter",
            "Joueur recu adapter : " + selectedUser.pseudo
        )
        a6_2.s("Position : ", currentPosition, "PlayerListAdapter")
        // Only slots 1 and 2 change the match; any other slot string leaves it untouched, but the
        // list is still redrawn.
        val idEquipe: String = currentPlayerSlot
        // Name stored when the selected user has no pseudo
        val fakePlayer: String = "#&*!-+=~VCM_Fake_Player~=+-!*&#"

        if (idEquipe == "1") {
            // The same marker string is checked in bindPlayerSlot, so both places must change
            // together.
            currentMatch.nomJ1 = if (selectedUser.pseudo != null) selectedUser.pseudo else fakePlayer
        } else if (idEquipe == "2") {
            currentMatch.nomJ2 = if (selectedUser.pseudo != null) selectedUser.pseudo else fakePlayer
        }

        // The whole data set is invalidated rather than one item, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = matches.size

    override fun onPoolSelected(player: User) {
        // Not used in this context
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a RowViewHolder.
        val rowHolder = holder as RowViewHolder
        Log.d("PlayerListAdapter", "onBindViewHolder du match ${rowHolder.tvLabel.text} : $position")

        val row = matches[position]
        val playerOne = AndroidUtils.findByName(row.nomJ1, players)
        val playerTwo = AndroidUtils.findByName(row.nomJ2, players)

        rowHolder.tvLabel.text = row.numMatch.toString()

        // Both slots go through the same helper, which picks the left or right views by isLeft.
        bindPlayerSlot(rowHolder, this, playerOne, row.nomJ1, isLeft = true)
        bindPlayerSlot(rowHolder, this, playerTwo, row.nomJ2, isLeft = false)

        rowHolder.leftContainer.setOnClickListener(PouleScoreClickListener(this, row, position, 0))
        rowHolder.rightContainer.setOnClickListener(PouleScoreClickListener(this, row, position, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_list_select_players, parent, false)

        // The views are looked up here and stored on the holder through apply, so onBindViewHolder
        // reads fields instead of searching the tree.
        val holder = RowViewHolder(view).apply {
            leftContainer = view.findViewById(R.id.layoutEquipe1)
            rightContainer = view.findViewById(R.id.layoutEquipe2)
            tvLabel = view.findViewById(R.id.textViewNumMatch)
            leftLogo = view.findViewById(R.id.avatarEquipe1)
            rightLogo = view.findViewById(R.id.avatarEquipe2)
            leftName = view.findViewById(R.id.textViewMatchListJ1)
            rightName = view.findViewById(R.id.textViewMatchListJ2)
        }
        return holder
    }

    companion object {
        @JvmStatic
        fun bindPlayerSlot(
            holder: RowViewHolder,
            callback: PlayerSelectionCallback,
            user: User?,
            nom: String?,
            isLeft: Boolean
        ) {
            val ctx = callback.activity
            val nameView = if (isLeft) holder.leftName else holder.rightName
            val logoView = if (isLeft) holder.leftLogo else holder.rightLogo

            // A resolved player shows their pseudo and avatar. With no player found, the marker
            // name hides the avatar and shows the qualifie string, while any other name, including
            // null, shows the placeholder avatar and the reg_player string.
            if (user != null) {
                nameView.text = user.pseudo
                logoView.visibility = View.VISIBLE

                if (RegistrationMapper.isPictureSet(user.picture)) {
                    callback.imageLoader.loadIntoImageView(
                        RegistrationMapper.toPictureUrl(user.picture!!),
                        logoView,
                        AvatarCallback(ctx)
                    )
                } else {
                    logoView.setImageDrawable(ctx.getDrawable(R.drawable.avatar_160))
                }
            } else {
                val nomJoueur: String
                if (nom == "#&*!-+=~VCM_Fake_Player~=+-!*&#") {
                    logoView.visibility = View.GONE
                    nomJoueur = ctx.resources.getString(R.string.qualifie)
                } else {
                    logoView.visibility = View.VISIBLE
                    logoView.setImageDrawable(ctx.getDrawable(R.drawable.avatar_160))
                    nomJoueur = ctx.resources.getString(R.string.reg_player)
                }
                nameView.text = nomJoueur
            }
        }

        @JvmStatic
        fun showPlayerPicker(
            callback: PlayerSelectionCallback,
            match: Match,
            position: Int,
            slot: Int
        ) {
            val ctx = callback.activity
            // With numMatch 3 and slot 1 this gives the match string, 3, a dash, the player string
            // and 1.
            val dialogTitle = ctx.getString(R.string.match) + " " + match.numMatch +
                    " - " + ctx.getString(R.string.player) + " " + slot

            val sortedPlayers = callback.players
            val dialog = PickPlayerDialog()
            val bundle = Bundle()

            // The players are copied into a new list so the bundle holds its own ArrayList rather
            // than the adapter's.
            val playerList = ArrayList<User>()
            playerList.addAll(sortedPlayers)

            bundle.putParcelableArrayList("dialog_user", playerList)
            bundle.putString("dialog_title", dialogTitle)
            dialog.setArguments(bundle)
            dialog.show(callback.fragmentManager, "SelectPlayer")

            // These fields are what onPlayerUpdated later reads to know which match and side to
            // update; slot is stored as text, so 1 becomes "1".
            callback.currentPosition = position
            callback.currentMatch = match
            callback.currentPlayerSlot = slot.toString()
        }
    }
}
