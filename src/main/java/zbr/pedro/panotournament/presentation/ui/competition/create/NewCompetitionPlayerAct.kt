package zbr.pedro.panotournament.presentation.ui.competition.create

import app.tournament.adapters.ClickHandler
import app.tournament.adapters.PlayerListAdapter
import app.tournament.adapters.PlayerSelectionCallback
import app.tournament.adapters.PlayerSelectionListener
import ads.LogTracker
import ads.MatchScoring
import analytics.PouleConfig
import analytics.ScreenName
import android.content.Intent
import android.os.Bundle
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
import androidx.recyclerview.widget.RecyclerView
import app.async.ContinuationBody
import app.ads2.BaseActivity
import com.applovin.impl.v8_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import competition.ButtonMode
import app.competition.CompetitionCreationTask
import app.competition.CompetitionViewLookup
import app.competition.InjectedServiceProvider
import app.competition.NewCompetitionPlayerClickListener
import config.AdUnit
import config.ErrorCode
import coroutines.CoroutineLauncher
import kotlin.jvm.internal.Ref
import listeners.SearchQueryListener
import app.competition3.ConfChampionnat
import app.competition3.InfosPoule
import app.competition3.User
import app.player.EditMode
import tasks.CoroutineTask
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.dialog.EditPlayerProfileDialogFragment
import app.dialog.PictureSelectedListener

/**
 * Wizard that fills _confChamp step by step: stepIndex picks the screen (0 players, 1 draw/pools,
 * 2 create), and selectingPlayers splits each step into an "editing" half and a "validate" half.
 * The primary FAB and back press drive it through goToNextStep and onBackPressed.
 */
class NewCompetitionPlayerAct : BaseActivity(), PlayerSelectionListener, PictureSelectedListener {

    val coordinatorLayout by lazy { CompetitionViewLookup(this, 0).invoke() as CoordinatorLayout }
    val playerList by lazy { CompetitionViewLookup(this, 1).invoke() as RecyclerView }
    val selectedList by lazy { CompetitionViewLookup(this, 2).invoke() as RecyclerView }
    val countLabel by lazy { CompetitionViewLookup(this, 3).invoke() as TextView }
    val primaryFab by lazy { CompetitionViewLookup(this, 4).invoke() as FloatingActionButton }
    val secondaryFab by lazy { CompetitionViewLookup(this, 5).invoke() as FloatingActionButton }

    val selectionHost by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InjectedServiceProvider(this, 0).invoke() }
    val dialogShow by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InjectedServiceProvider(this, 1).invoke() }

    var stepIndex = 0
    var selectingPlayers = false
    var hasAdvanced = false
    var playerAdapter: PlayerListAdapter? = null
    var playerSelection: PlayerSelectionCallback? = null
    val pendingUsers = ArrayList<User>()
    lateinit var _confChamp: ConfChampionnat
    var nbPlayers = 0
    var nbPoules = 0
    lateinit var _users: List<User>
    var pouleSizes = ArrayList<Int>()

    fun showLoadingAndCreate() {
        val progressDialog = MaterialAlertDialogBuilder(this).create()

        val dialog = View.inflate(this@NewCompetitionPlayerAct, R.layout.progress_bar_new_competition, null)
        val image_loading = dialog.findViewById<View>(R.id.imageLoading) as ImageView
        val message_loading: AppCompatTextView = dialog.findViewById(R.id.messageLoading)
        val valider = dialog.findViewById<Button>(R.id.validerCompetitionLoading)

        showAd(AdUnit.UNITID_INTERSTITIAL_AD_NEW_COMPETITION)
        LogTracker.logScreenView(getSettingsStore(), PouleConfig(ScreenName.competition_cree))
        image_loading.startAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_rotation))
        // Not cancelable so the user cannot dismiss it while the creation thread is still running;
        // valider is the way out.
        progressDialog.setCancelable(false)
        progressDialog.setView(dialog)
        valider.setOnClickListener(ClickHandler(3, this, progressDialog))
        // These holders are filled in by the creation task. nextStep starts true and errorState
        // starts at the default code.
        val nextStep = Ref.BooleanRef()
        nextStep.element = true
        val errorState = Ref.ObjectRef<ErrorCode>()
        errorState.element = ErrorCode.ERROR_CODE_DEFAULT

        val userTournament = _confChamp

        progressDialog.show()
        // Championships and the other formats use different background creation tasks, both off
        // the main thread.
        if (userTournament.typeTournoi == TYPE_CHAMPIONNAT) {
            Thread(v8_2(this, userTournament, message_loading, valider, image_loading, 5)).start()
        } else {
            Thread(CompetitionCreationTask(this, userTournament, nextStep, progressDialog, message_loading, errorState, valider, image_loading)).start()
        }
    }

    /**
     * Each call flips selectingPlayers, and stepIndex only advances when leaving a validate half,
     * so two calls move one step. From (0,false): first call gives (0,true), second gives
     * (1,false).
     */
    fun goToNextStep() {
        hasAdvanced = true
        if (selectingPlayers) {
            stepIndex++
        }
        selectingPlayers = !selectingPlayers
        refreshStep()
    }

    fun refreshStep() {
        invalidateOptionsMenu()
        if (stepIndex == STEP_INITIAL) {
            validatePlayers()
            return
        }

        val userTournament = _confChamp
        val tournamentType = userTournament.typeTournoi
        if (tournamentType == TYPE_CHAMPIONNAT) {
            if (stepIndex == STEP_PARTICIPANTS) {
                showLoadingAndCreate()
            } else {
                finish()
            }
            return
        }

        if (tournamentType == TYPE_COUPE) {
            if (stepIndex == STEP_PARTICIPANTS) {
                // With automatic draw there is nothing to arrange by hand, so step 1 is skipped.
                // The ++ plus the goToNextStep from (1,true) lands on (2,false), and refreshStep
                // then starts creation.
                if (hasAdvanced && userTournament.tirageAutomatique == true) {
                    stepIndex++
                    goToNextStep()
                    return
                }
                // Entering step 1: show the selected players list so matches can be composed;
                // validation happens on the next FAB press when selectingPlayers is true.
                if (!selectingPlayers) {
                    primaryFab.setImageDrawable(getDrawable(R.drawable.ic_arrow_create_competition))
                    playerList.visibility = View.GONE
                    selectedList.visibility = View.VISIBLE
                    CoroutineLauncher.launch(ContinuationBody(ButtonMode.COMPETITION_PLAYER_SELECT_MATCH_MODE, this, null, 9))
                    return
                }

                val config = _confChamp
                config.matches = playerSelection!!.selectedPlayers

                // nbPlPhases is what mk.y_2.A returns for nbPlayers; the difference is the number
                // of players that get a bye.
                val nbPlPhases = mk.y_2.A(nbPlayers)
                val nbByePlayers = nbPlPhases - nbPlayers
                val hasByes = nbByePlayers != 0
                var isValid = true

                // Without byes every match must be fully composed, so any match with a name filled
                // in fails here. A match where both names are blank passes.
                if (!hasByes) {
                    val userTournamentCup = _confChamp
                    val blankCompoMatches = userTournamentCup.matches.any { !(it.nomJ1.isBlank() && it.nomJ2.isBlank()) }
                    if (blankCompoMatches) {
                        isValid = false
                    }
                } else {
                    val userTournamentCup = _confChamp
                    val validMatches = userTournamentCup.matches.filter { MatchScoring.isPlayable(it, true) }
                    // With byes, exactly nbByePlayers matches must pass
                    // MatchScoring.isPlayable(it, true), and the remaining non-playable matches
                    // must be blank on both sides.
                    if (validMatches.size == nbByePlayers) {
                        val emptyMatches = userTournamentCup.matches.filter { !MatchScoring.isPlayable(it, false) }
                        val hasInvalidEntries = emptyMatches.any { !(it.nomJ1.isBlank() && it.nomJ2.isBlank()) }
                        if (hasInvalidEntries) {
                            isValid = false
                        }
                    } else {
                        isValid = false
                    }
                }

                // Also require that every selected player appears in some match, by
                // playerNumberLocal; any leftover blocks the step.
                val unused = _confChamp.joueurs.toMutableList()
                _confChamp.matches.forEach { match ->
                    unused.removeAll { it.playerNumberLocal == match.playerNumberLocal }
                }
                val allPlayersAssigned = unused.isEmpty()

                if (!isValid) {
                    if (!hasByes) {
                        Snackbar.make(coordinatorLayout, getString(R.string.miss_players), Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(coordinatorLayout, getString(R.string.too_many_qualified_players), Snackbar.LENGTH_SHORT).show()
                    }
                    // Resetting selectingPlayers keeps the user on the editing half of step 1, so
                    // the next FAB press validates again instead of advancing.
                    selectingPlayers = false
                } else if (!allPlayersAssigned) {
                    Snackbar.make(coordinatorLayout, getString(R.string.bad_compo_poule), Snackbar.LENGTH_SHORT).show()
                    selectingPlayers = false
                } else {
                    goToNextStep()
                }
            } else if (stepIndex == STEP_SUMMARY) {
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
            // Pool formats (types 3 to 5) mirror the cup flow, but the manual step assigns players
            // to pools instead of matches.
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
                    CoroutineLauncher.launch(ContinuationBody(ButtonMode.COMPETITION_PLAYER_SELECT_POULE_MODE, this, null, 9))
                    return
                }

                val userTournamentPoule = _confChamp
                // manualPouleNumber 0 means the player has no pool yet; any such player blocks the
                // step.
                val hasGhosts = userTournamentPoule.joueurs.firstOrNull { it.manualPouleNumber == 0 } != null
                var isValid = true
                if (!hasGhosts) {
                    // Pools are numbered from 1, and pouleSizes is indexed from 0. So pool i+1
                    // must hold exactly pouleSizes[i] players. pouleSizes needs at least nbPoules
                    // entries, or indexing it throws.
                    for (i in 0 until nbPoules) {
                        val null_poule = userTournamentPoule.joueurs.count { it.manualPouleNumber == i + 1 }
                        if (null_poule != pouleSizes[i]) {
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
     * Step 0. When not selecting, show the player picker. The FAB shows a dice icon only when the
     * draw is manual and the format is not a championship. When selecting, check the counts before
     * advancing.
     */
    fun validatePlayers() {
        val userTournament = _confChamp
        val tournamentType = userTournament.typeTournoi
        if (!selectingPlayers) {
            if (tournamentType == TYPE_CHAMPIONNAT || userTournament.tirageAutomatique == true) {
                primaryFab.setImageDrawable(getDrawable(R.drawable.ic_arrow_create_competition))
            } else {
                primaryFab.setImageDrawable(getDrawable(R.drawable.ic_shuffle_dice_2))
            }
            playerList.visibility = View.VISIBLE
            selectedList.visibility = View.GONE
            CoroutineLauncher.launch(ContinuationBody(ButtonMode.COMPETITION_PLAYER_SELECT_PLAYER_MODE, this, null, 9))
        } else {
            if (tournamentType == TYPE_CHAMPIONNAT) {
                // A championship needs at least 2 players, and at least as many as the promoted
                // plus relegated places of its first pool. Other formats need exactly nbPlayers.
                if (userTournament.joueurs.size < 2) {
                    Snackbar.make(coordinatorLayout, getString(R.string.min_select_player), Snackbar.LENGTH_SHORT).show()
                    selectingPlayers = false
                    return
                }
            }

            if (userTournament.typeTournoi == TYPE_CHAMPIONNAT) {
                // infosPoules must hold at least one entry for championships, or indexing it
                // throws.
                val promoReleguees = (userTournament.infosPoules[0] as InfosPoule).nbQualifPhasesFinales + (userTournament.infosPoules[0] as InfosPoule).nbQualifPerdants
                if (userTournament.getNbParticipants(false) < promoReleguees) {
                    Snackbar.make(coordinatorLayout, getString(R.string.error_size_promo_releg_zone), Snackbar.LENGTH_SHORT).show()
                    selectingPlayers = false
                    return
                }
            }

            if ((userTournament.typeTournoi != TYPE_CHAMPIONNAT) && (userTournament.joueurs.size != nbPlayers)) {
                Snackbar.make(coordinatorLayout, getString(R.string.miss_players), Snackbar.LENGTH_SHORT).show()
                selectingPlayers = false
            } else {
                goToNextStep()
            }
        }
    }

    fun updatePlayerCount() {
        val userTournament = _confChamp
        if (userTournament.typeTournoi == TYPE_CHAMPIONNAT) {
            // Championships have no fixed size, so this shows a bare count; other formats show
            // "selected/nbPlayers".
            countLabel.text = _confChamp.getNbParticipants(false).toString() + " " + resources.getString(R.string.joueurs)
        } else {
            countLabel.text = _confChamp.getNbParticipants(false).toString() + "/" + nbPlayers
        }
    }

    /**
     * Mirrors the adapter's selection into _confChamp.joueurs, matching by pseudo in _users.
     * Deselection removes by playerNumberLocal, so every entry with that number goes. If the
     * pseudo is not in _users, the list is unchanged, but the count still refreshes.
     */
    override fun onPlayerUpdated(selectedUser: User) {
        val u = _users.firstOrNull { it.pseudo == selectedUser.pseudo }
        if (u != null) {
            u.selected = selectedUser.selected
            if (u.selected) {
                _confChamp.joueurs.add(u)
            } else {
                _confChamp.joueurs.removeIf { it.playerNumberLocal == u.playerNumberLocal }
            }
        }
        updatePlayerCount()
    }

    override fun onPseudoSubmitted(pseudo: String) {
        CoroutineLauncher.launch(CoroutineTask(28, this, null))
    }

    /**
     * Only players already in joueurs can get a pool; unknown pseudos are ignored.
     */
    override fun onPoolSelected(user: User) {
        val u = _confChamp.joueurs.firstOrNull { it.pseudo == user.pseudo }
        if (u != null) {
            u.manualPouleNumber = user.manualPouleNumber
        }
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Image picked for the profile dialog opened under the "create-user" tag. The cast throws
        // if that dialog is no longer attached.
        if (reqCode == 2404) {
            val pf = supportFragmentManager.findFragmentByTag("create-user") as EditPlayerProfileDialogFragment
            pf.handleImageResult(resultCode, data)
        }
    }

    /**
     * Back moves one step down and reopens its editing half; hasAdvanced is cleared, so the
     * auto-draw skip does not bounce the user forward again. From step 0, stepIndex becomes -1,
     * which reaches finish() for the championship and cup branches.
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
        // The activity cannot run without the "confchampionnat" extra; a missing extra throws
        // here.
        _confChamp = extras!!.getParcelable("confchampionnat")!!
        // nbPlayers and nbPoules are fixed sizes only for non-championship formats; for
        // championships they stay 0.
        if (_confChamp.typeTournoi != TYPE_CHAMPIONNAT) {
            nbPlayers = extras.getInt("nbjoueurs_coupe")
            nbPoules = extras.getInt("nb_poules")
        }
        updatePlayerCount()
        // selectingPlayers is false at this point, so this only sets up the step 0 picker.
        validatePlayers()
        primaryFab.setOnClickListener(NewCompetitionPlayerClickListener(this, 0))
        secondaryFab.setOnClickListener(NewCompetitionPlayerClickListener(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_player, menu)
        val add = menu.findItem(R.id.menu_item_add_player)
        // Adding players is offered only on step 0; refreshStep invalidates the menu so this is
        // re-evaluated.
        add.isVisible = stepIndex == STEP_INITIAL
        val search2 = menu.findItem(R.id.menu_item_search)
        // The cast throws if the search item or its action view is absent.
        val q2 = search2?.actionView as SearchView
        q2.isIconifiedByDefault = true
        q2.queryHint = q2.context.getString(R.string.search)
        q2.setOnQueryTextListener(SearchQueryListener(6, this))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.menu_item_add_player -> {
                val dialog = EditPlayerProfileDialogFragment()
                val bundle = Bundle()
                // A null user with CREATE_MODE opens the dialog for a new player. The tag must
                // match the lookup in onActivityResult.
                bundle.putParcelable("dialog_user", null)
                bundle.putString("dialog_edit_player_mode", EditMode.CREATE_MODE.name)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "create-user")
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        LogTracker.logScreenView(getSettingsStore(), PouleConfig(ScreenName.inscription_participants))
    }

    companion object {
        private const val STEP_INITIAL = 0
        private const val STEP_PARTICIPANTS = 1
        private const val STEP_SUMMARY = 2

        private const val TYPE_CHAMPIONNAT = 1
        private const val TYPE_COUPE = 2
    }
}
