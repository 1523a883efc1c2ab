/*
 * Shows the loaded competition's players as one scrolling list of text lines, where each pot title
 * is followed by the pseudos of its players, indented by four spaces.
 */
package zbr.pedro.panotournament.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import zbr.pedro.panotournament.CompetitionBaseActivity
import zbr.pedro.panotournament.R

/**
 * Page des chapeaux d'un système suisse : les joueurs regroupés par chapeau (numeroTeteSerie de
 * l'inscription), chaque chapeau sous son titre, dans l'ordre des chapeaux.
 */
class PotsFrag : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fails with a cast or null error unless the host is a CompetitionBaseActivity whose
        // _confChampionnat is already set.
        val conf = (requireActivity() as CompetitionBaseActivity)._confChampionnat!!
        val lignes = mutableListOf<String>()
        // Sorting by pseudo before groupBy keeps each pot alphabetical, and toSortedMap orders the
        // pots by numPouleManuel ascending. The title gets numPot + 1, so pot 0 is shown as 1.
        for ((numPot, joueurs) in conf.listJoueurs.sortedBy { it.pseudo }.groupBy { it.numPouleManuel }.toSortedMap()) {
            lignes.add(getString(R.string.pot_number, numPot + 1))
            joueurs.forEach { lignes.add("    " + it.pseudo) }
        }
        val liste = ListView(requireContext())
        liste.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, lignes)
        return liste
    }

    companion object {
        fun newInstance(): PotsFrag = PotsFrag()
    }
}
