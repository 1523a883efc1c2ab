/*
 * Caches the views of one match row, including the cumulative score, penalty and separator bar,
 * and keeps the ScheduledMatchAdapter that created it. No binding happens here; the lookups run
 * once when the holder is built so later binds can reuse the fields.
 */
package app.tournament.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import zbr.pedro.panotournament.R

class MatchScoreViewHolder(private val adapter: ScheduledMatchAdapter, view: View) : RecyclerView.ViewHolder(view) {

    /**
     * A layout lacking any of these ids makes construction throw, since findViewById then returns
     * null into a non-null property.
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

    private val separatorBar: View = view.findViewById(R.id.barre_match)

    companion object {
        // A compile-time constant, inlined at each use site in Kotlin code.
        const val ZERO_VALUE = 0
    }
}
