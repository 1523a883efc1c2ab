/*
 * Hosts a Compose screen, ChampDeMatchUI, inside a fragment and gives it the SwissViewModel scoped
 * to the host activity, so it shares state with other fragments of that activity that use
 * activityViewModels. Attaching fails with an exception unless the host is a
 * CompetitionBaseActivity. The Notifier and state-saving callbacks are left empty.
 */
package app.results

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.competition3.Notifier
import app.swiss.state.SwissViewModel
import zbr.pedro.panotournament.presentation.CompetitionBaseActivity

class ComposeHostFragment : Fragment(), Callback, Notifier {
    private val viewModel by activityViewModels<SwissViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast is done only for its check; the result is discarded and nothing is kept
            // from the activity.
            activity as CompetitionBaseActivity
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement CommunicationFragmentCL")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return ComposeView(
            requireContext()
        ).apply { setContent { ChampDeMatchUI(viewModel = viewModel, modifier = Modifier.fillMaxSize(.9f)) } }
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onUpdate() {
    }

    override fun onDone() {
    }
}
