/*
 * Maps a step number to one view of a NewCompetitionPlayerAct. Each call looks the view up by id
 * and returns it cast to its widget type, behind a plain function type.
 */
package app.competition

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct

class CompetitionViewLookup(
    private val activity: NewCompetitionPlayerAct,
    private val step: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (step) {
            0 -> activity.findViewById<View>(R.id.main_content) as CoordinatorLayout
            1 -> activity.findViewById<View>(R.id.recyclerViewRegisterPlayers) as RecyclerView
            2 -> activity.findViewById<View>(R.id.recyclerViewTirage) as RecyclerView
            3 -> activity.findViewById<View>(R.id.nbPlayerList) as TextView
            // Steps 4 and up use nullable casts, so a missing button gives null. Any step outside
            // 0 to 4, negatives included, returns the previous-step button.
            4 -> activity.findViewById<View>(R.id.next_step) as FloatingActionButton?
            else -> activity.findViewById<View>(R.id.previous_step) as FloatingActionButton?
        }
}
