/*
 * Presents a one-pick user list in a dialog. onCreate drops an instance that has no listener,
 * onCreateView binds the list to an adapter that calls back into this fragment, and onResume sizes
 * the window. A pick travels from the adapter through onSelectedUser to the outside listener
 * before the dialog closes.
 */
package zbr.pedro.panotournament.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.adapter.OnPlayerListAdapterListener
import zbr.pedro.panotournament.adapter.PlayerListAdapter
import zbr.pedro.panotournament.classe.User
import zbr.pedro.panotournament.utils.ImageHelper
import zbr.pedro.panotournament.utils.PlayerManagerMode

/**
 * Shows a list of users and reports a single picked user through the listener given at
 * construction, then closes. Rebuilt by the system (after a rotation), it has no listener and
 * closes at once.
 */
class SelectPlayerDialogFragment(private val _titre : String, private val _listeJoueurs : List<User>, private var _listenerCallBack : OnPlayerListAdapterListener?) : DialogFragment(), OnPlayerListAdapterListener {

    /**
     * No-argument form for system re-creation; its null listener is what onCreate detects.
     */
    constructor() : this("", emptyList(), null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allowing state loss lets the close go through even if the host state is already saved.
        if (_listenerCallBack == null) dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "SelectPlayerDialogFrag"
    }
    override fun onCreateView(inflater: LayoutInflater, container:ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.dialog_pick_player, container, true)

        val title = view.findViewById<AppCompatTextView>(R.id.dialog_titre)
        val playersListRecyclerView = view.findViewById<RecyclerView>(R.id.dialog_recycler)
        val cancelBtn = view.findViewById<Button>(R.id.dialog_cancel)

        title.setText(_titre)
        playersListRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))

        // Passing this makes the fragment the adapter's listener, so picks land in onSelectedUser.
        playersListRecyclerView.setAdapter(PlayerListAdapter(requireContext(), PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE, _listeJoueurs, null, null, this))
        // Cancel closes without notifying the listener.
        cancelBtn.setOnClickListener {
            dismiss()
        }

        return view
    }

    public override fun onResume() {
        super.onResume()
        // Sizing happens here because the dialog window exists by now; a height of 1600 gives
        // 1000.
        val h = ImageHelper.getLayoutHeight(requireActivity())
        val window: Window = dialog!!.window!!
        // Width wraps the content, height is proportional to the layout height
        window.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, (h / 1.6).toInt()
        )
    }

    override fun onSelectedPlayers(selectedPlayers: List<User>) {
        // Nothing to do here
    }

    /**
     * The pick is forwarded first, then the dialog closes.
     */
    override fun onSelectedUser(selectedUser: User) {
        _listenerCallBack?.onSelectedUser(selectedUser)
        dismiss()
    }
}
