package app.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import kotlinx.coroutines.runBlocking
import zbr.pedro.panotournament.R

class TournamentManagerFragment: BaseFragment() {

    var rootLayout: RelativeLayout? = null
    var recyclerView: RecyclerView? = null

    /**
     * Built on first access only; SYNCHRONIZED makes concurrent first reads share one instance.
     */
    val lazyDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        magicModel ("nn_poule3e", false, null)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /* The onCreateView method is called when Fragment should create its View object hierarchy,
        either dynamically or via XML layout inflation.  */

        // Defines the xml file for the fragment
        val view = inflater.inflate(R.layout.tournament_manager_frag, container, false)
        // Setup any handles to view objects here
        rootLayout = view as RelativeLayout
        // The cast throws if the layout lacks this id or the view is not a RecyclerView.
        recyclerView = view.findViewById<View>(R.id.my_recycler_view) as RecyclerView
        return view
    }

    override fun onStart() {
        super.onStart()
        // onStart returns only after engineDioptre6 has finished.
        runBlocking {
            engineDioptre6(dependencyValue = false, block = null)
        }
    }
}
