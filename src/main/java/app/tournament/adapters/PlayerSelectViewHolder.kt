/*
 * Holds the views of a player row that may come from different layouts: the safe casts leave a
 * field null when its id is missing or the view has another type, so one holder class serves rows
 * with or without a checkbox, second name or pool spinner.
 */
package app.tournament.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zbr.pedro.panotournament.R

class PlayerSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val selectContainer: RelativeLayout? = view.findViewById<View?>(
        R.id.main_content_item_select_player_or_poule
    ) as? RelativeLayout

    val selectCheckBox: CheckBox? = view.findViewById<View?>(
        R.id.checkBoxPlayerList
    ) as? CheckBox

    /**
     * The avatar and main name are required; a layout without them makes construction throw.
     */
    val playerAvatar: ImageView = view.findViewById(R.id.player_avatar)

    val playerName: TextView = view.findViewById(R.id.textViewPlayerList)

    val playerNameOptional: TextView? = view.findViewById<View?>(
        R.id.textViewPlayerList2
    ) as? TextView

    val pouleSpinner: Spinner? = view.findViewById<View?>(
        R.id.choix_num_poule
    ) as? Spinner

    val playersSeparator: View? = view.findViewById(R.id.playersSeparator)
}
