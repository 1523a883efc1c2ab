/*
 * Shows every player from the repository in a scrolling list, offers a button that opens a dialog
 * for creating a player, and exports players once write permission is granted. The screen mode
 * comes from an intent extra and only changes the toolbar title, while the list adapter is always
 * built in default mode. The list view is looked up in onCreate, and the adapter is rebuilt from a
 * fresh load in onResume and again in onPseudoChanged. Activity results with code 2404 are passed
 * to the dialog that the add button showed.
 */
package zbr.pedro.panotournament.presentation

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.runBlocking
import base.BaseActivity
import adapter.PlayerAdapter
import dialog.PseudoListener
import zbr.pedro.panotournament.R
import dialog.EditPlayerProfileDialogFragment
import model.PlayerManagerMode
import utils.exportPlayers

/**
 * Acts as the PseudoListener so that a changed pseudo reloads the list.
 */
class PlayerManager : BaseActivity(), PseudoListener {

    private lateinit var _mainLayout: CoordinatorLayout
    private lateinit var listeViewListPlayer: RecyclerView
    private lateinit var adapter: PlayerAdapter
    /**
     * Stays at the default unless the intent carries a "mode_player_manager" extra.
     */
    private var _mode: PlayerManagerMode = PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // The lookup tag "create-user" must match the tag used when the add button shows the
            // dialog.
            2404 -> {
                (supportFragmentManager.findFragmentByTag("create-user") as EditPlayerProfileDialogFragment).handleResult(resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.player_manager)

        _mainLayout = findViewById(R.id.main_content)

        val fromIntent = intent.extras

        if (fromIntent != null) {
            // valueOf throws if the extra is not an enum name; a missing extra falls back to the
            // current mode's name, so the mode is unchanged.
            _mode = PlayerManagerMode.valueOf((fromIntent.getString("mode_player_manager")
                ?: _mode.name))
        }

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // In every other mode the toolbar keeps the title set by the layout.
        if (_mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE) {
            toolbar.title = getString(R.string.reg_player)
        }
        setSupportActionBar(toolbar)

        supportActionBar?.let{
            // The up arrow triggers android.R.id.home, which onOptionsItemSelected answers by
            // finishing.
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        (findViewById<View>(R.id.new_player) as FloatingActionButton).setOnClickListener { _: View? ->
            // Opens the new player dialog.
            EditPlayerProfileDialogFragment()
                .show(supportFragmentManager, "create-user")
        }

        // This must be set here because onResume, which runs after onCreate, attaches the adapter
        // to it.
        listeViewListPlayer = findViewById<View>(R.id.recyclerViewRegisterPlayers) as RecyclerView
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_general, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // For request code 10, the export runs only if the first grant result is granted.
            10 -> {
                // If request is cancelled, the result arrays are empty. So, the next is permission denied.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    exportPlayers(this)
                } else {
                    // Permission denied - the app cannot do anything else.
                    Snackbar.make(
                        _mainLayout,
                        getString(R.string.write_permission_denied),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Selects all the players.
        runBlocking {
            // A new adapter is built on each resume, so players added through the dialog appear
            // when the screen returns.
            adapter = PlayerAdapter(
                this@PlayerManager,
                PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE,
                playerRepository.loadPlayers(true),
                null,
                0,
                null
            )
            listeViewListPlayer.adapter = adapter
            // The layout manager is set only here, so onPseudoChanged relies on onResume having
            // run first.
            listeViewListPlayer.layoutManager = LinearLayoutManager(this@PlayerManager)
        }
    }

    override fun onPseudoChanged(pseudo: String) {
        runBlocking {
            // Reloads the players so the list shows the change.
            adapter = PlayerAdapter(
                this@PlayerManager,
                PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE,
                playerRepository.loadPlayers(true),
                null,
                0,
                null
            )
            // Only the adapter is swapped, and the existing layout manager is kept.
            listeViewListPlayer.adapter = adapter
        }
    }

    companion object {
        const val ZERO = 0
    }

}
