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

class TournamentManagerSecondFragment: BaseFragment() {

    var rootLayout: RelativeLayout? = null
    var recyclerView: RecyclerView? = null

    /**
     * Created once, on first read, under a lock, so concurrent readers get the same model.
     */
    val lazyDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        magicModel ("3emonthtimeline4a", null, null)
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
        // Casting fails with an exception when my_recycler_view is missing or of another type.
        recyclerView = view.findViewById<View>(R.id.my_recycler_view) as RecyclerView
        return view
    }

    override fun onStart() {
        super.onStart()
        // onStart waits for this call to complete; dependencyValue is null here, not false.
        runBlocking {
            engineDioptre6(dependencyValue = null, block = null)
        }
    }

}
