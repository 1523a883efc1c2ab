/*
 * Fills one match row of a list from a Match: player names, avatars, scores, matchday and TV
 * labels, and text colours that mark the winner. The view lookups run once in the constructor and
 * are cached in fields, so bind can run again on each recycle without searching the view tree.
 * bind looks up player records in ConfChampionnat by name, draws their avatars through the
 * TaggedHandler, and reads display switches from CompetitionSettings. It ends by attaching a
 * MatchClickHandler to the whole row. A null match leaves the row exactly as it was last bound.
 */
package app.tournament.adapters

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.competition3.CompetitionSettings
import app.competition3.ConfChampionnat
import app.competition3.Match
import app.transport.TaggedHandler
import avatars.AvatarCallback
import mapping.RegistrationMapper
import zbr.pedro.panotournament.R

class MatchListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Every id must exist in the inflated layout: a missing one makes findViewById return null,
     * and assigning that to these non-null properties throws when the holder is built.
     */
    private val matchLayout: ConstraintLayout = view.findViewById(R.id.match)

    private val scoreLayout: LinearLayout = view.findViewById(R.id.layoutScore)
    private val scoreCumulLayout: LinearLayout = view.findViewById(R.id.layoutScoreCumul)
    private val penaltyLayout: LinearLayout = view.findViewById(R.id.layoutPen)

    private val team1Avatar: ImageView = view.findViewById(R.id.avatarEquipe1)
    private val team2Avatar: ImageView = view.findViewById(R.id.avatarEquipe2)

    private val player1Name: TextView = view.findViewById(R.id.textViewMatchListJ1)
    private val player2Name: TextView = view.findViewById(R.id.textViewMatchListJ2)

    private val player1Score: TextView = view.findViewById(R.id.textViewMatchListScoreJ1)
    private val player2Score: TextView = view.findViewById(R.id.textViewMatchListScoreJ2)

    private val penalty1Score: TextView = view.findViewById(R.id.textViewMatchListScorePenJ1)
    private val penalty2Score: TextView = view.findViewById(R.id.textViewMatchListScorePenJ2)

    private val tvLabel: TextView = view.findViewById(R.id.textViewMatchListTV)

    private val dayLabel: TextView = view.findViewById(R.id.textViewMatchListDay)

    private val cumulScore1: TextView = view.findViewById(R.id.textViewMatchListScoreCumulJ1)
    private val cumulScore2: TextView = view.findViewById(R.id.textViewMatchListScoreCumulJ2)

    fun bind(
        item: Match?,
        callback: MatchClickListener?,
        showTv: Boolean,
        context: Context,
        clickable: Boolean,
        confChampionnat: ConfChampionnat,
        competitionSettings: CompetitionSettings,
        imageLoader: TaggedHandler
    ) {
        // With a null item nothing is reset, so a recycled row keeps the previous match's texts,
        // colours and listener.
        if (item != null) {

            // Visibility is set on both branches because a recycled row may still carry the other
            // state from its last bind.
            if (competitionSettings.showUserPicture) {
                team1Avatar.visibility = View.VISIBLE
                team2Avatar.visibility = View.VISIBLE

                // If the name is absent or not found in confChampionnat, this avatar shows the
                // placeholder.
                team1Avatar.setImageDrawable(context.getDrawable(R.drawable.avatar_160))
                team2Avatar.setImageDrawable(context.getDrawable(R.drawable.avatar_160))
                // A picture is loaded only when the name resolves to a player in confChampionnat
                // and that player has a picture set; in every other case the placeholder set above
                // stays.
                if (item.nomJ1 != null) {
                    val user1 = confChampionnat.findJoueurByPseudo(item.nomJ1!!)
                    if (user1 != null) {
                        if (RegistrationMapper.isPictureSet(user1.picture)) {
                            imageLoader.loadIntoImageView(
                                RegistrationMapper.toPictureUrl(user1.picture!!),
                                team1Avatar,
                                AvatarCallback(context)
                            )
                        } else {
                            team1Avatar.setImageDrawable(context.getDrawable(R.drawable.avatar_160))
                        }
                    }
                }
                if (item.nomJ2 != null) {
                    val user2 = confChampionnat.findJoueurByPseudo(item.nomJ2!!)
                    if (user2 != null) {
                        if (RegistrationMapper.isPictureSet(user2.picture)) {
                            imageLoader.loadIntoImageView(
                                RegistrationMapper.toPictureUrl(user2.picture!!),
                                team2Avatar,
                                AvatarCallback(context)
                            )
                        } else {
                            team2Avatar.setImageDrawable(context.getDrawable(R.drawable.avatar_160))
                        }
                    }
                }
            } else {
                team1Avatar.visibility = View.GONE
                team2Avatar.visibility = View.GONE
            }

            // INVISIBLE keeps the penalty row's space in the layout, while GONE removes the
            // cumulative score row entirely.
            penaltyLayout.visibility = View.INVISIBLE
            scoreCumulLayout.visibility = View.GONE

            // Only saisi equal to 1 counts as an entered result; any other value, for example 0
            // with a scoreJ1 of 2, shows a dash on both sides.
            if (item.saisi == 1) {
                player1Score.text = item.scoreJ1.toString()
                player2Score.text = item.scoreJ2.toString()
            } else {
                player1Score.text = "-"
                player2Score.text = "-"
            }

            // For numTour 4 this reads the matchday string followed by a space and 4.
            val matchDay =
                context.resources.getString(R.string.matchday) + " " + item.numTour
            dayLabel.text = matchDay
            val team1Text = item.nomJ1
            player1Name.text = team1Text
            val team2Text = item.nomJ2
            player2Name.text = team2Text
            if (showTv) {
                // numTv 2 gives the label TV2.
                tvLabel.text = "TV" + item.numTv
            } else tvLabel.visibility = View.GONE

            // Both colours are resolved from theme attributes on each bind; getColor uses the
            // resourceId, so each attribute must point at a colour resource rather than hold a
            // literal value.
            val typedValue = TypedValue()
            var theme: Resources.Theme = context.theme
            theme.resolveAttribute(R.attr.couleurGagnantMatch, typedValue, true)
            @ColorInt val colorWinner = context.getColor(typedValue.resourceId)
            val typedValue2 = TypedValue()
            theme = context.theme
            theme.resolveAttribute(
                R.attr.couleurPerdantOuNul,
                typedValue2,
                true
            )
            @ColorInt val colorLooser = context.getColor(typedValue2.resourceId)
            // A null winner or the value nul paints both sides in the loser colour; a winner equal
            // to nomJ1 highlights side 1, and any other winner name highlights side 2, even one
            // that matches neither player.
            if (item.nomGagnant == null || item.nomGagnant == "nul") {
                player1Name.setTextColor(colorLooser)
                player2Name.setTextColor(colorLooser)
                player1Score.setTextColor(colorLooser)
                player2Score.setTextColor(colorLooser)
            } else if (item.nomGagnant == item.nomJ1) {
                player1Name.setTextColor(colorWinner)
                player2Name.setTextColor(colorLooser)
                player1Score.setTextColor(colorWinner)
                player2Score.setTextColor(colorLooser)
            } else {
                player1Name.setTextColor(colorLooser)
                player2Name.setTextColor(colorWinner)
                player1Score.setTextColor(colorLooser)
                player2Score.setTextColor(colorWinner)
            }
            // The theme's selectableItemBackground drawable is read before the TypedArray is
            // recycled, since the array may not be used after recycle; when clickable is true the
            // background is left as it was.
            if (!clickable) {
                val attrs = intArrayOf(R.attr.selectableItemBackground)
                val ta = context.obtainStyledAttributes(attrs)
                val selectableItemBackgroundDrawable = ta.getDrawable(0)
                ta.recycle()
                matchLayout.background = selectableItemBackgroundDrawable
            }
            // The listener is attached whatever clickable says, and receives the callback even
            // when it is null, with index 0.
            itemView.setOnClickListener(MatchClickHandler(callback, item, 0))
        }
    }
}
