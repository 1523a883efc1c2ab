/*
 * Lists the stored players in a RecyclerView, filters them by a case-insensitive search on their
 * pseudo, and opens a dialog to create a new player. onCreate reads the mode from the launch
 * extras and wires the toolbar and the floating button. onResume loads the players and builds a
 * new adapter. The search listener and onPictureSelected both work on that adapter and the users
 * list, so they rely on onResume having run first. Image results with request code 2404 go to the
 * create dialog, and a granted request 10 opens the image picker.
 */
package zbr.pedro.panotournament.presentation

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.ads2.BaseActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.EditPlayerProfileDialog
import app.dialog.PictureSelectedListener
import app.player.EditMode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import zbr.pedro.panotournament.DAO.UserDAO
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.adapter.PlayerListAdapter
import zbr.pedro.panotournament.classe.User
import zbr.pedro.panotournament.service.selectImagePicker
import zbr.pedro.panotournament.utils.PlayerManagerMode

class PlayerManagerOld : BaseActivity(), PictureSelectedListener {
    /**
     * Rebuilt on each onResume; it is null before that, so the `!!` uses in the search and picture
     * callbacks throw if they run earlier.
     */
    var adapter: PlayerListAdapter? = null

    /**
     * The full, unfiltered list; the search always filters from this list, so the adapter may show
     * a subset while this keeps every player.
     */
    var users: List<User>? = null


    lateinit var _mainLayout: CoordinatorLayout

    /**
     * Replaced only when the extras carry "mode_player_manager"; it is handed to the adapter and
     * changes the toolbar title in PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE.
     */
    var mode = PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE


    var listeViewListPlayer: RecyclerView? = null


    /**
     * Reloads from the database into the existing adapter, which replaces any search-filtered list
     * with the full one.
     */
    override fun onPictureSelected(pseudo: String) {
        users = loadPlayers()
        adapter!!.setListeUser(users!!)
        adapter!!.notifyDataSetChanged()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Expects the create dialog to still be attached under the tag "create-user"; the cast
        // throws if no fragment has that tag.
        if (requestCode == 2404) {
            val fragment =
                supportFragmentManager.findFragmentByTag("create-user") as EditPlayerProfileDialog
            fragment.handleImageResult(resultCode, data)
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.player_manager)

        _mainLayout = findViewById(R.id.main_content)

        val extras = this.getIntent().getExtras()
        if (extras != null) {
            // A missing key keeps the current mode; a string that names no constant makes valueOf
            // throw.
            mode = PlayerManagerMode.valueOf(
                extras.getString("mode_player_manager") ?: mode.name
            )
        }
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        if (mode == PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE) {
            toolbar.setTitle(this.getString(R.string.reg_player))
        }
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        val fab = findViewById<FloatingActionButton>(R.id.new_player)
        fab.setOnClickListener {
            // Opens the new player dialog: no player and CREATE_MODE; the tag must match the
            // lookup in onActivityResult.
            val dialog = EditPlayerProfileDialog()
            val bundle = Bundle()
            bundle.putParcelable("dialog_user", null)
            bundle.putString("dialog_edit_player_mode", EditMode.CREATE_MODE.name)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "create-user")
        }

        listeViewListPlayer = findViewById<View>(R.id.recyclerViewRegisterPlayers) as RecyclerView
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_add_player, menu)

        val menuItem = menu.findItem(R.id.menu_item_add_player)
        // The add item is hidden on this screen; the floating button opens the create dialog
        // instead.
        menuItem.setVisible(false)

        val searchItem = menu.findItem(R.id.menu_item_search)
        var actionView: View? = null
        if (searchItem != null) {
            actionView = searchItem.getActionView()
        }
        // The cast throws if the search item is missing or its action view is not a SearchView.
        val searchView = actionView as SearchView
        searchView.setIconifiedByDefault(true)
        val cs: CharSequence? = searchView.getContext().getString(R.string.search)
        searchView.setQueryHint(cs)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit needs no work of its own, since every text change already filters the list.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                // Matching is a lowercase substring test, always against the full users list. For
                // example, the query "Ab" keeps "Abel" and "bAbe" but drops "Rob". Deleting
                // characters widens the result again.
                val arrayList = ArrayList<User>()
                for (t in users!!) {
                    val lowerCase = t.pseudo.lowercase(Locale.ROOT)
                    // A null query becomes empty, which every name contains.
                    val others = query?.lowercase(Locale.ROOT) ?: ""
                    if (lowerCase.contains(others)) {
                        arrayList.add(t)
                    }
                }
                adapter!!.setListeUser(arrayList)
                adapter!!.notifyDataSetChanged()
                return true
            }
        })


        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.action_search -> return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // write permission request
            10 -> {
                // An empty result array, as from an interrupted request, is treated as a denial.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImagePicker(this)
                } else {
                    val text = this.getString(R.string.write_permission_denied)
                    Snackbar.make(
                        _mainLayout,
                        text,
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Loaded on every resume, so players added while the screen was hidden appear. The new
        // adapter starts with the full list, whatever text the search view still holds.
        users = loadPlayers()
        val players = users!!.toMutableList()
        adapter = PlayerListAdapter(this, mode, players, null, 0, null)
        listeViewListPlayer!!.adapter = adapter
        listeViewListPlayer!!.layoutManager = LinearLayoutManager(this)
    }

    /**
     * All the stored players, ordered by pseudo.
     */
    private fun loadPlayers(): List<User> {
        // The DAO is opened and closed within each call, so no connection stays open between
        // loads.
        val userDAO = UserDAO(this)
        userDAO.open()
        val players = userDAO.getAllOrderedByPseudo()
        userDAO.close()
        return players
    }
}
