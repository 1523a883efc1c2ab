/*
 * Walks the user through creating a competition in steps: registering stored players, then for
 * cups and pool formats a manual draw or pool assignment, then generating and saving the
 * competition. stepIndex and selectingPlayers form a small state machine: each forward press flips
 * selectingPlayers, so the first press on a step validates it, and a passing validation moves
 * stepIndex on and shows the next step's list. refreshStep dispatches on stepIndex and the
 * tournament type in _confChamp, which adapters and validations update in place. A failed check
 * shows a Snackbar and resets selectingPlayers so the next press validates the same step again.
 */
package zbr.pedro.panotournament.presentation.ui.competition.create

import ads.LogTracker
import app.screen.Screen
import app.screen.ScreenTagDataModel
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import app.competition.CompetitionCreationTask
import model.AdUnit
import zbr.pedro.panotournament.utils.ErrorCode
import java.util.Locale
import kotlin.jvm.internal.Ref
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.InfosPoule
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.classe.User
import app.player.EditMode
import zbr.pedro.panotournament.DAO.ConfChampionnatDAO
import zbr.pedro.panotournament.DAO.UserDAO
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.adapter.OnPlayerListAdapterListener
import zbr.pedro.panotournament.adapter.PlayerListAdapter
import zbr.pedro.panotournament.adapter.SelectMatchPlayerListAdapter
import zbr.pedro.panotournament.service.calculerNbJoueursParPoules
import zbr.pedro.panotournament.service.checkAndGetTVMax
import zbr.pedro.panotournament.service.genererMatchesChampionnat
import zbr.pedro.panotournament.service.initLaunchCompetition
import zbr.pedro.panotournament.utils.PlayerManagerMode
import app.dialog.EditPlayerProfileDialog
import app.dialog.PictureSelectedListener

/**
 * Also receives selection callbacks from the player list adapters and the picture callback from
 * the player creation dialog.
 */
class NewCompetitionPlayerAct : BaseActivity(), OnPlayerListAdapterListener, PictureSelectedListener {

    /**
     * Views are looked up lazily on first use, so they must not be touched before setContentView
     * in onCreate.
     */
    val coordinatorLayout by lazy { findViewById<View>(R.id.main_content) as CoordinatorLayout }
    val playerList by lazy { findViewById<View>(R.id.recyclerViewRegisterPlayers) as RecyclerView }
    val selectedList by lazy { findViewById<View>(R.id.recyclerViewTirage) as RecyclerView }
    val countLabel by lazy { findViewById<View>(R.id.nbPlayerList) as TextView }
    val primaryFab by lazy { findViewById<View>(R.id.next_step) as FloatingActionButton }
    val secondaryFab by lazy { findViewById<View>(R.id.previous_step) as FloatingActionButton }

    /**
     * Current step: 0 registers players, 1 is the draw or pool assignment, 2 creates the
     * competition; going back from 0 makes it -1, which ends the activity.
     */
    var stepIndex = 0
    /**
     * False while a step's list is shown for editing; true while the step is being validated after
     * a forward press.
     */
    var selectingPlayers = false
    /**
     * Set by every forward move and cleared by back, so the automatic-draw skip in step 1 only
     * fires when arriving from step 0.
     */
    var hasAdvanced = false
    var playerAdapter: PlayerListAdapter? = null
    /**
     * Set when the manual knockout draw list is built; its matches become _confChamp.listMatches
     * when step 1 is validated.
     */
    var playerSelection: SelectMatchPlayerListAdapter? = null
    val pendingUsers = ArrayList<User>()
    /**
     * The competition being built, read from the intent in onCreate; the player selection, pool
     * numbers and matches are written into it.
     */
    lateinit var _confChamp: ConfChampionnat
    /**
     * Required player count for non-league formats; it stays 0 for a league.
     */
    var nbPlayers = 0
    var nbPoules = 0
    lateinit var _users: List<User>
    /**
     * Required size of each pool or pot, filled when the pool step is shown and checked when that
     * step is validated.
     */
    var pouleSizes = ArrayList<Int>()

    /**
     * Shows a progress dialog that cannot be cancelled and builds the competition on a background
     * thread. The dialog's button starts the screen returned by initLaunchCompetition, sets
     * RESULT_OK and finishes this activity.
     */
    fun showLoadingAndCreate() {
        val progressDialog = MaterialAlertDialogBuilder(this).create()

        val dialog = View.inflate(this@NewCompetitionPlayerAct, R.layout.progress_bar_new_competition, null)
        val image_loading = dialog.findViewById<View>(R.id.imageLoading) as ImageView
        val message_loading: AppCompatTextView = dialog.findViewById(R.id.messageLoading)
        val valider = dialog.findViewById<Button>(R.id.validerCompetitionLoading)

        showAd(AdUnit.UNITID_INTERSTITIAL_AD_NEW_COMPETITION)
        LogTracker.logScreenView(preferences, ScreenTagDataModel(Screen.competition_cree, null, 6))
        image_loading.startAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_rotation))
        progressDialog.setCancelable(false)
        progressDialog.setView(dialog)
        valider.setOnClickListener {
            Log.d("COMMENCER", "Clic bouton !")
            val nouvelEcran = initLaunchCompetition(this, _confChamp.typeTournoi, _confChamp.idTournoi)
            startActivity(nouvelEcran)
            setResult(RESULT_OK)
            progressDialog.dismiss()
            finish()
        }
        // Ref holders give CompetitionCreationTask one shared object for each of these two values.
        val nextStep = Ref.BooleanRef()
        nextStep.element = true
        val errorState = Ref.ObjectRef<ErrorCode>()
        errorState.element = ErrorCode.ERROR_CODE_DEFAULT

        val userTournament = _confChamp

        progressDialog.show()
        if (userTournament.typeTournoi == TYPE_CHAMPIONNAT) {
            Thread {
                // The league is generated and stored at once, then the button to open it is shown.
                runOnUiThread { message_loading.text = getText(R.string.loading_champ) }
                // The TV count is settled first because genererMatchesChampionnat receives
                // userTournament.nbTv to spread the matches.
                userTournament.nbTv = checkAndGetTVMax(userTournament.typeTournoi.toLong(), userTournament.isPoulesTerminee, userTournament.nbJoueurs(), userTournament.nbTv, userTournament.listeInfosPoules, userTournament.listePoule)
                // allerRetourPoule is passed as a flag that is true for any non-zero value.
                userTournament.listMatches = genererMatchesChampionnat(userTournament.listJoueurs, userTournament.nbTv, userTournament.allerRetourPoule != 0, userTournament.typeRepartitionTV)
                userTournament.ecrireDate()
                // Stored before the button is made visible, so the button can only be pressed once
                // the competition is saved.
                ConfChampionnatDAO(this).add(userTournament)
                preferences.logNewCompetition(userTournament, ScreenTagDataModel(Screen.inscription_participants, null, 6))
                // Views may only be changed on the main thread, hence each UI update from this
                // thread goes through runOnUiThread.
                runOnUiThread {
                    message_loading.text = getText(R.string.tournament_finish)
                    valider.visibility = View.VISIBLE
                    image_loading.clearAnimation()
                }
            }.start()
        } else {
            // Every other type is built by CompetitionCreationTask, which is handed the dialog
            // together with its label, button and image.
            Thread(CompetitionCreationTask(this, userTournament, nextStep, progressDialog, message_loading, errorState, valider, image_loading)).start()
        }
    }

    /**
     * The first press on a step only flips selectingPlayers so refreshStep validates it; a press
     * while validating advances stepIndex. E.g. at step 0 with selectingPlayers false, one press
     * validates step 0, and a passing validation calls this again, giving step 1 with
     * selectingPlayers false.
     */
    fun goToNextStep() {
        hasAdvanced = true
        if (selectingPlayers) {
            stepIndex++
        }
        selectingPlayers = !selectingPlayers
        refreshStep()
    }

    /**
     * Shows or validates the current step from stepIndex, selectingPlayers and the tournament
     * type. For types 1 to 5, any step index the type does not use ends the activity.
     */
    fun refreshStep() {
        // Rebuilds the menu so the add-player item follows the step.
        invalidateOptionsMenu()
        if (stepIndex == STEP_INITIAL) {
            validatePlayers()
            return
        }

        val userTournament = _confChamp
        val tournamentType = userTournament.typeTournoi
        if (tournamentType == TYPE_CHAMPIONNAT) {
            if (stepIndex == STEP_PARTICIPANTS) {
                // A league has no draw, so step 1 already creates it.
                showLoadingAndCreate()
            } else {
                finish()
            }
            return
        }

        if (tournamentType == TYPE_COUPE) {
            if (stepIndex == STEP_PARTICIPANTS) {
                // With an automatic draw, arriving at step 1 jumps ahead: stepIndex becomes 2,
                // goToNextStep with selectingPlayers false leaves it there and flips
                // selectingPlayers, so refreshStep reaches the summary branch and creates the
                // competition.
                if (hasAdvanced && userTournament.tirageAutomatique == true) {
                    stepIndex++
                    goToNextStep()
                    return
                }
                // First arrival at the step: show the empty draw and wait for the next press to
                // validate it.
                if (!selectingPlayers) {
                    primaryFab.setImageDrawable(getDrawable(R.drawable.ic_arrow_create_competition))
                    playerList.visibility = View.GONE
                    selectedList.visibility = View.VISIBLE
                    loadPlayers(PlayerManagerMode.PLAYER_MANAGER_SELECT_MATCH_MODE)
                    return
                }

                val config = _confChamp
                // The draw held by the adapter replaces the competition's matches before they are
                // checked.
                config.listMatches = playerSelection!!._matches

                // nbPlPhases is the bracket size, the power of two at or above nbPlayers; the
                // difference is the number of players that get a bye.
                val nbPlPhases = Integer.highestOneBit(nbPlayers - 1) shl 1
                // E.g. 6 players: highestOneBit(5) is 4, shifted to 8, so 2 byes over 4
                // first-round matches; 8 players give 8 and no bye.
                val nbByePlayers = nbPlPhases - nbPlayers
                val hasByes = nbByePlayers != 0
                var isValid = true

                // Without byes no match may be left blank on both sides; a slot left empty is a
                // bye, and an empty side is caught below as a player left out.
                if (!hasByes) {
                    val userTournamentCup = _confChamp
                    val blankCompoMatches = userTournamentCup.listMatches.any { it.j1.isNullOrBlank() && it.j2.isNullOrBlank() }
                    if (blankCompoMatches) {
                        isValid = false
                    }
                } else {
                    val userTournamentCup = _confChamp
                    // Counts every match with at least one empty side, including a match empty on
                    // both sides.
                    val validMatches = userTournamentCup.listMatches.filter { it.j1.isNullOrBlank() || it.j2.isNullOrBlank() }
                    // With byes, exactly nbByePlayers matches must have an empty side (a bye), and
                    // no other match may be blank on both sides.
                    if (validMatches.size == nbByePlayers) {
                        val emptyMatches = userTournamentCup.listMatches.filter { !(it.j1.isNullOrBlank() || it.j2.isNullOrBlank()) }
                        val hasInvalidEntries = emptyMatches.any { it.j1.isNullOrBlank() && it.j2.isNullOrBlank() }
                        if (hasInvalidEntries) {
                            isValid = false
                        }
                    } else {
                        isValid = false
                    }
                }

                // Also require that every selected player appears in some match, by pseudo; any
                // leftover blocks the step.
                val unused = _confChamp.listJoueurs.toMutableList()
                // Each slot removes every player with that pseudo, so two players sharing a pseudo
                // are both removed by one slot.
                _confChamp.listMatches.forEach { match ->
                    unused.removeAll { it.pseudo == match.j1 || it.pseudo == match.j2 }
                }
                val allPlayersAssigned = unused.isEmpty()

                // The bracket check is reported before missing players, with a message depending
                // on whether the bracket has byes.
                if (!isValid) {
                    if (!hasByes) {
                        Snackbar.make(coordinatorLayout, getString(R.string.miss_players), Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(coordinatorLayout, getString(R.string.too_many_qualified_players), Snackbar.LENGTH_SHORT).show()
                    }
                    // Reset so the next forward press validates this step again instead of moving
                    // on.
                    selectingPlayers = false
                } else if (!allPlayersAssigned) {
                    Snackbar.make(coordinatorLayout, getString(R.string.bad_compo_poule), Snackbar.LENGTH_SHORT).show()
                    selectingPlayers = false
                } else {
                    goToNextStep()
                }
            } else if (stepIndex == STEP_SUMMARY) {
                // Step 2 of a cup creates it.
                showLoadingAndCreate()
            } else {
                finish()
            }
            return
        }

        // formats with pools
        if (tournamentType == 3
                || tournamentType == 4
                || tournamentType == 5) {
            // Step 1 of a pool format works like the cup's: jumped over with an automatic draw
            // after a forward move, otherwise the pool assignment is shown first and validated on
            // the next press.
            if (stepIndex == 1) {
                if (hasAdvanced && (userTournament.tirageAutomatique == true)) {
                    if ((userTournament.typeTournoi == 3)
                            || (userTournament.typeTournoi == 4)
                            || (userTournament.typeTournoi == 5)) {
                        stepIndex++
                        goToNextStep()
                        return
                    }
                }
                if (!selectingPlayers) {
                    primaryFab.setImageDrawable(getDrawable(R.drawable.ic_arrow_create_competition))
                    playerList.visibility = View.GONE
                    selectedList.visibility = View.VISIBLE
                    loadPlayers(PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE)
                    return
                }

                val userTournamentPoule = _confChamp
                // numPouleManuel 0 means the player has no pool yet; any such player blocks the
                // step.
                val hasGhosts = userTournamentPoule.listJoueurs.firstOrNull { it.numPouleManuel == 0 } != null
                var isValid = true
                if (!hasGhosts) {
                    // Pools are numbered from 1, and pouleSizes is indexed from 0. So pool i+1
                    // must hold exactly pouleSizes[i] players. pouleSizes holds one entry per
                    // pool, or per pot for a single-pool format.
                    for (i in pouleSizes.indices) {
                        // E.g. pouleSizes [4, 3, 3] needs four players with pool 1 and three each
                        // with pools 2 and 3; the first mismatch stops the loop.
                        val playersInPool = userTournamentPoule.listJoueurs.count { it.numPouleManuel == i + 1 }
                        if (playersInPool != pouleSizes[i]) {
                            isValid = false
                            break
                        }
                    }
                    if (!isValid) {
                        Snackbar.make(coordinatorLayout, getString(R.string.bad_compo_poule), Snackbar.LENGTH_SHORT).show()
                        selectingPlayers = false
                        return
                    }
                    goToNextStep()
                } else {
                    // At least one player still has pool 0.
                    Snackbar.make(coordinatorLayout, getString(R.string.miss_players), Snackbar.LENGTH_SHORT).show()
                    selectingPlayers = false
                }
            } else if (stepIndex == STEP_SUMMARY) {
                showLoadingAndCreate()
            } else {
                finish()
            }
            return
        }

        return
    }

    /**
     * Step 0: with selectingPlayers false it shows the stored players to tick; after a forward
     * press it checks the selection and advances only if every check passes.
     */
    fun validatePlayers() {
        val userTournament = _confChamp
        val tournamentType = userTournament.typeTournoi
        if (!selectingPlayers) {
            // The arrow marks that the next step creates or is jumped over; the dice marks that a
            // manual draw or pool assignment follows.
            if (tournamentType == TYPE_CHAMPIONNAT || userTournament.tirageAutomatique == true) {
                primaryFab.setImageDrawable(getDrawable(R.drawable.ic_arrow_create_competition))
            } else {
                primaryFab.setImageDrawable(getDrawable(R.drawable.ic_shuffle_dice_2))
            }
            playerList.visibility = View.VISIBLE
            selectedList.visibility = View.GONE
            loadPlayers(PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE)
        } else {
            if (tournamentType == TYPE_CHAMPIONNAT) {
                // A league needs at least two players.
                if (userTournament.listJoueurs.size < 2) {
                    Snackbar.make(coordinatorLayout, getString(R.string.min_select_player), Snackbar.LENGTH_SHORT).show()
                    selectingPlayers = false
                    return
                }
            }

            if (userTournament.typeTournoi == TYPE_CHAMPIONNAT) {
                // The first entry's _nbQualifPhasesFinales and _nbQualifPerdants are added, e.g. 3
                // and 2 need at least 5 players; listeInfosPoules must hold at least one entry.
                val promoReleguees = (userTournament.listeInfosPoules[0] as InfosPoule)._nbQualifPhasesFinales + (userTournament.listeInfosPoules[0] as InfosPoule)._nbQualifPerdants
                if (userTournament.nbJoueurs() < promoReleguees) {
                    Snackbar.make(coordinatorLayout, getString(R.string.error_size_promo_releg_zone), Snackbar.LENGTH_SHORT).show()
                    selectingPlayers = false
                    return
                }
            }

            // Other formats need exactly nbPlayers players, e.g. 7 ticked out of 8 is refused.
            if ((userTournament.typeTournoi != TYPE_CHAMPIONNAT) && (userTournament.listJoueurs.size != nbPlayers)) {
                Snackbar.make(coordinatorLayout, getString(R.string.miss_players), Snackbar.LENGTH_SHORT).show()
                selectingPlayers = false
            } else {
                goToNextStep()
            }
        }
    }

    /**
     * A league shows the count with the players label; other formats show it against the required
     * total, e.g. 5/8.
     */
    fun updatePlayerCount() {
        val userTournament = _confChamp
        if (userTournament.typeTournoi == TYPE_CHAMPIONNAT) {
            countLabel.text = _confChamp.nbJoueurs().toString() + " " + resources.getString(R.string.joueurs)
        } else {
            countLabel.text = _confChamp.nbJoueurs().toString() + "/" + nbPlayers
        }
    }

    /**
     * Mirrors the adapter's selection of step 0 into _confChamp.listJoueurs. In the group step
     * the adapter lists those same players and sets their numPouleManuel itself, so only the
     * count refreshes.
     */
    override fun onSelectedPlayers(selectedPlayers: List<User>) {
        if (stepIndex == STEP_INITIAL) {
            // A copy is stored, so later changes to the adapter's list only reach _confChamp
            // through the next callback.
            _confChamp.listJoueurs = ArrayList(selectedPlayers)
        }
        updatePlayerCount()
    }

    /**
     * A slot of the manual draw is filled by SelectMatchPlayerListAdapter, not here.
     */
    override fun onSelectedUser(selectedUser: User) {
    }

    /**
     * A player was created from the menu: the stored players are read again.
     */
    override fun onPictureSelected(pictureUri: String) {
        _users = loadUsers()
        playerAdapter?.setListeUser(_users)
        playerAdapter?.notifyDataSetChanged()
    }

    /**
     * All the stored players, ordered by pseudo.
     */
    private fun loadUsers(): List<User> {
        val userDAO = UserDAO(this)
        userDAO.open()
        val users = userDAO.getAllOrderedByPseudo()
        userDAO.close()
        return users
    }

    /**
     * Shows the list of the step: the stored players to register (step 0), the registered
     * players to put into groups, or into pots for a single group or a Swiss system, or the
     * empty first-round matches of a manual knockout draw.
     */
    fun loadPlayers(mode: PlayerManagerMode) {
        when (mode) {
            PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE -> {
                // Kept between steps so the ticks survive a step back.
                if (playerAdapter == null) {
                    _users = loadUsers()
                    val nbMax = if (_confChamp.typeTournoi == TYPE_CHAMPIONNAT) 0 else nbPlayers
                    playerAdapter = PlayerListAdapter(this, mode, _users, null, nbMax, this)
                    playerList.layoutManager = LinearLayoutManager(this)
                    playerList.adapter = playerAdapter
                }
            }
            PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE -> {
                // A single pool is split into nbPots pots instead, so the choices offer pot
                // numbers.
                val nbGroupes = if (nbPoules == 1) _confChamp.nbPots else nbPoules
                pouleSizes = ArrayList(calculerNbJoueursParPoules(nbPlayers, nbGroupes))
                // Choice labels are "--" first, then 1 to nbGroupes, e.g. "--", "1", "2", "3" for
                // three groups.
                val numPoules = listOf("--") + (1..nbGroupes).map { it.toString() }
                selectedList.layoutManager = LinearLayoutManager(this)
                // The adapter gets _confChamp.listJoueurs itself, so the numbers it sets land on
                // the competition's players, which the step 1 validation in refreshStep reads.
                selectedList.adapter = PlayerListAdapter(this, mode, _confChamp.listJoueurs, numPoules, nbPlayers, this)
            }
            else -> {
                val matches = ArrayList<Match>()
                // One match per pair of bracket slots, numbered from 1: 6 players give a bracket
                // of 8 and matches 1 to 4. The list is rebuilt empty on each call, so re-entering
                // the step starts the draw over.
                for (numMatch in 1..(Integer.highestOneBit(nbPlayers - 1) shl 1) / 2) {
                    val match = Match()
                    match.numMatch = numMatch
                    matches.add(match)
                }
                playerSelection = SelectMatchPlayerListAdapter(this, supportFragmentManager, _confChamp.listJoueurs, matches)
                selectedList.layoutManager = LinearLayoutManager(this)
                selectedList.adapter = playerSelection
            }
        }
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // The result of request 2404 goes to the dialog found by the "create-user" tag it was
        // shown with in onOptionsItemSelected.
        if (reqCode == 2404) {
            val pf = supportFragmentManager.findFragmentByTag("create-user") as EditPlayerProfileDialog
            pf.handleImageResult(resultCode, data)
        }
    }

    /**
     * Back steps back instead of closing, like the secondary button; from step 0 it reaches -1,
     * and refreshStep finishes the activity.
     */
    override fun onBackPressed() {
        hasAdvanced = false
        stepIndex--
        selectingPlayers = false
        refreshStep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_competition_player)
        setAccessibilityRoles(findViewById<View>(R.id.appbar), findViewById<View>(R.id.main_content))
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        val intent = intent
        val extras = intent.extras
        // The intent must carry the competition under "confchampionnat", otherwise this throws.
        _confChamp = extras!!.getParcelable("confchampionnat")!!
        // Leagues have no fixed size, so nbPlayers and nbPoules stay 0 for them.
        if (_confChamp.typeTournoi != TYPE_CHAMPIONNAT) {
            nbPlayers = extras.getInt("nbjoueurs_coupe")
            nbPoules = extras.getInt("nb_poules")
        }
        updatePlayerCount()
        // With stepIndex 0 and selectingPlayers false, this shows step 0's player list.
        validatePlayers()
        primaryFab.setOnClickListener { goToNextStep() }
        secondaryFab.setOnClickListener {
            // On revient à l'étape précédente
            hasAdvanced = false
            stepIndex--
            selectingPlayers = false
            refreshStep()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_player, menu)
        val add = menu.findItem(R.id.menu_item_add_player)
        // Players can only be added while registering.
        add.isVisible = stepIndex == STEP_INITIAL
        val search2 = menu.findItem(R.id.menu_item_search)
        val q2 = search2?.actionView as SearchView
        q2.setIconifiedByDefault(true)
        q2.queryHint = q2.context.getString(R.string.search)
        q2.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing more; filtering happens as the text changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            /**
             * Step 0 filters the stored players; any other step filters the competition's
             * players. With no adapter, nothing is filtered.
             */
            override fun onQueryTextChange(query: String?): Boolean {
                val adapter = playerAdapter ?: return true
                val users = if (stepIndex == 0) _users else _confChamp.listJoueurs
                // Locale.ROOT keeps the match independent of the device language, and a null
                // query is treated as the empty string.
                val id = query?.lowercase(Locale.ROOT) ?: ""
                adapter.setListeUser(users.filter { it.pseudo != null && it.pseudo.lowercase(Locale.ROOT).contains(id) })
                adapter.notifyDataSetChanged()
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up leaves the whole flow at once, whatever the step.
                finish()
                return true
            }
            R.id.menu_item_add_player -> {
                val dialog = EditPlayerProfileDialog()
                val bundle = Bundle()
                bundle.putParcelable("dialog_user", null)
                bundle.putString("dialog_edit_player_mode", EditMode.CREATE_MODE.name)
                dialog.arguments = bundle
                // The "create-user" tag is what onActivityResult uses to find this dialog again.
                dialog.show(supportFragmentManager, "create-user")
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Logged again each time the activity resumes.
        LogTracker.logScreenView(preferences, ScreenTagDataModel(Screen.inscription_participants, null, 6))
    }

    companion object {
        /**
         * Step indices held by stepIndex; pool formats are tested with the literal types 3, 4 and
         * 5.
         */
        private const val STEP_INITIAL = 0
        private const val STEP_PARTICIPANTS = 1
        private const val STEP_SUMMARY = 2

        private const val TYPE_CHAMPIONNAT = 1
        private const val TYPE_COUPE = 2
    }
}
