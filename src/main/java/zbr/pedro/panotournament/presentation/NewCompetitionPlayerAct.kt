/*
 * Runs a step-by-step wizard that collects the players of a new competition, checks their draw
 * into qualifiers or poules when the championship type needs one, and then opens a launch dialog.
 * Two fields steer it: competitionStep says which stage is shown, and confirmPending makes each
 * press of the next button first validate the current stage and only then, through a second
 * proceed() call, move the step on. refreshStep dispatches on the step and the championship type.
 * Back navigation lowers the step, and each stage reached is saved through saveCompetitionStep.
 */
package zbr.pedro.panotournament.presentation

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ads.AdSize
import ads.AdUnitId
import base.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import competition.isQualifiedPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.ChampionshipConfig
import model.Player
import selection.PlayerPool
import selection.PlayerSelectionListener
import selection.PlayerSelector
import util.computeQualifierCount
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.dialog.EditPlayerProfileDialogFragment
import zbr.pedro.panotournament.presentation.dialog.PlayerDialogListener
import zbr.pedro.panotournament.service.calculerNbJoueursParPoules

/**
 * Gets selection changes through PlayerSelectionListener and player creation from the profile
 * dialog through PlayerDialogListener.
 */
class NewCompetitionPlayerAct : BaseActivity(), PlayerSelectionListener, PlayerDialogListener {

    companion object {
        const val DEFAULT_STEP = 0
    }

    /**
     * Step 0 is player selection. refreshStep treats step 1 and step 2 by championship type, and
     * every other value, including -1 after going back from selection, finishes the activity.
     */
    private var competitionStep = DEFAULT_STEP

    private val mainContentLayout: CoordinatorLayout by lazy { findViewById<View>(R.id.main_content) as CoordinatorLayout }
    private val registerPlayersList: RecyclerView by lazy { findViewById<View>(R.id.recyclerViewRegisterPlayers) as RecyclerView }
    private val tirageList: RecyclerView by lazy { findViewById<View>(R.id.recyclerViewTirage) as RecyclerView }
    private val selectedPlayerList = ArrayList<Player>()
    /**
     * Filled only for types 3 and 4 when their draw stage opens. Index i holds the required size
     * of poule number i + 1.
     */
    private var expectedPouleSizes: List<Int> = ArrayList()
    private val playerCountView: TextView by lazy { findViewById<View>(R.id.nbPlayerList) as TextView }
    private val nextStepButton: FloatingActionButton by lazy { findViewById(R.id.next_step) }
    private val previousStepButton: FloatingActionButton by lazy { findViewById(R.id.previous_step) }

    private lateinit var playerSelector: PlayerSelector
    private var playerPool: PlayerPool? = null
    private var competitionConfig: ChampionshipConfig? = null
    /**
     * This and pouleCount are read from the extras only for types other than 1, so they stay 0 for
     * type 1.
     */
    private var expectedPlayerCount = 0
    private var pouleCount = 0
    /**
     * False means the next proceed() runs the validation of the current stage. True means
     * validation is under way, and a further proceed() moves the step on.
     */
    private var confirmPending = false
    /**
     * True after proceed() and false after a back press, so the bye shortcut at step 1 jumps
     * forward only when moving forward. Going back from step 2 lands on the draw list instead of
     * launching again.
     */
    private var navigatingForward = false


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2404 is passed on to the dialog shown under the "create-user" tag, the same
        // tag used when the add-player menu item opens it.
        if (requestCode == 2404) {
            val fragment = supportFragmentManager.findFragmentByTag("create-user")
            (fragment as EditPlayerProfileDialogFragment).onActivityResult(resultCode,data)
        }
    }

    override fun onBackPressed() {
        navigatingForward = false
        // From step 0 this gives -1, which each type's branch in refreshStep handles by finishing.
        competitionStep--
        confirmPending = false
        refreshStep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_competition_player)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The extras and the "confchampionnat" config must be present, because competitionConfig
        // is dereferenced with !! throughout.
        val intentData = intent.extras!!

        competitionConfig = intentData.getParcelable("confchampionnat")

        // Les championnats autres que le type 1 ont un nombre de joueurs et de poules imposé
        if (competitionConfig!!.championnatType != 1) {
            expectedPlayerCount = intentData.getInt("nbjoueurs_coupe")
            pouleCount = intentData.getInt("nb_poules")
        }

        // With confirmPending still false, the call below shows the registration list and saves
        // step 1.
        updatePlayerCountLabel()

        validatePlayerSelection()

        nextStepButton.setOnClickListener { proceed() }

        previousStepButton.setOnClickListener { onBackPressed() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_player, menu)
        // The add-player item appears only on the selection stage. refreshStep calls
        // invalidateOptionsMenu so this is evaluated again on each step change.
        menu.findItem(R.id.menu_item_add_player).isVisible = competitionStep == DEFAULT_STEP

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Respond to the action bar's Up/Home button
        android.R.id.home -> {
            // Up/Home closes the activity directly, without the step-back logic of onBackPressed.
            finish()
            true
        }
        R.id.menu_item_add_player -> {
            EditPlayerProfileDialogFragment.newInstance().show(supportFragmentManager, "create-user")
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    override fun onPlayersSelected(selectedPlayers: List<Player>) {
        // Stores the selection in the config, so the later validations read the current list.
        competitionConfig!!.players = selectedPlayers
        updatePlayerCountLabel()
    }

    override fun onPlayerCreated(pseudo: String) {
        // Blocks the calling thread until the pool has reloaded, so the new player is listed. It
        // does nothing while playerPool is null.
        runBlocking {
            playerPool?.reload()
        }
    }

    override fun onUserSelected(selectedUser: Player) {
        //Not used
    }

    /**
     * Shows or validates the stage for the current competitionStep and confirmPending. Type 1 goes
     * from selection straight to launch. Types 2, 3 and 4 have a draw stage at step 1 and launch
     * at step 2.
     */
    private fun refreshStep() {
        invalidateOptionsMenu()
        if (competitionStep == DEFAULT_STEP) {
            validatePlayerSelection()
        }
        else {
            when (competitionConfig!!.championnatType) {
                1 -> if (competitionStep == DEFAULT_STEP + 1) {
                    launchCompetition()
                }
                else {
                    finish()
                }
                2 -> if (competitionStep == DEFAULT_STEP + 1) {
                    var mustProceed = true
                    // Trace: proceed() has just set the step to 1 and confirmPending to false.
                    // Here the step becomes 2, and proceed() flips confirmPending to true without
                    // adding a step, so refreshStep reaches step 2 and launches.
                    if (navigatingForward && competitionConfig!!.hasBye == true) {
                        competitionStep++
                        proceed()
                        return
                    }

                    // On first arrival the draw list is shown. The next press sets confirmPending
                    // to true and comes back here to validate.
                    when (confirmPending) {
                        false -> {
                            // Change icon to check
                            nextStepButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_white_24dp))
                            registerPlayersList.visibility = View.GONE
                            tirageList.visibility = View.VISIBLE
                            saveCompetitionStep(DEFAULT_STEP + 2)
                        }
                        true -> {
                            competitionConfig!!.qualifiedCount = playerPool!!.y
                            // For example, if computeQualifierCount returned 16 for 12 expected
                            // players, missingCount would be 4. Any nonzero difference selects the
                            // qualifier-list checks.
                            val missingCount = computeQualifierCount(expectedPlayerCount) - expectedPlayerCount

                            val tooManyCheck = (missingCount != 0)
                            val badComposition: Boolean
                            if (!tooManyCheck) {
                                // no byes : we want to verify that there are no players 
                                // added to the quals list
                                val badPlayer = competitionConfig!!.qualifiers.find { !(it.x.isBlank() && it.y.isBlank()) }
                                // Despite its name, badComposition is true when the check passes:
                                // here every qualifier entry must have blank x and y.
                                badComposition = (badPlayer == null)
                            }
                            else {
                                // we want to verify the quals list is correctly completed
                                val reducedListSize = competitionConfig!!.qualifiers.filter { isQualifiedPlayer(it, true) }.size
                                if (reducedListSize == missingCount) {
                                    val badPlayer = competitionConfig!!.qualifiers.filter {
                                        !isQualifiedPlayer(it, false) && !(it.x.isBlank() && it.y.isBlank())
                                    }.find { _ -> true } // first element or null

                                    badComposition = (badPlayer == null)
                                }
                                else {
                                    badComposition = false
                                }
                            }

                            // True when every selected player equals some qualifier entry, because
                            // each qualifier removes its equal players from a copy of the list.
                            val missingPlayers = competitionConfig!!.players.toMutableList().apply {
                                competitionConfig!!.qualifiers.forEach {
                                    this.removeAll { player ->
                                        player == it
                                    }
                                }
                            }.isEmpty()

                            // A false badComposition reports missing players when there are no
                            // byes, and too many qualified players otherwise.
                            if (!badComposition) {
                                if (!tooManyCheck) {
                                    Snackbar.make(mainContentLayout, getString(R.string.miss_players), Snackbar.LENGTH_SHORT).show()
                                }
                                else {
                                    Snackbar.make(mainContentLayout, getString(R.string.too_many_qualified_players), Snackbar.LENGTH_SHORT).show()
                                }
                                mustProceed = false
                            }
                            else if (!missingPlayers) {
                                Snackbar.make(mainContentLayout, getString(R.string.bad_compo_poule), Snackbar.LENGTH_SHORT).show()
                                mustProceed = false
                            }

                            when {
                                mustProceed -> {
                                    proceed()
                                }
                                else -> {
                                    // Clearing confirmPending keeps the draw on screen, and the
                                    // next press validates again instead of advancing.
                                    confirmPending = false
                                }
                            }
                        }
                    }
                }
                else if (competitionStep == DEFAULT_STEP + 2) {
                    launchCompetition()
                }
                else {
                    finish()
                }
                3, 4 -> if (competitionStep == DEFAULT_STEP + 1) {
                    var mustProceed = true
                    // Types 3 and 4 take the same bye shortcut as type 2.
                    if (navigatingForward && competitionConfig!!.hasBye == true && competitionConfig!!.championnatType == 3) {
                        competitionStep++
                        proceed()
                        return
                    }
                    if (navigatingForward && competitionConfig!!.hasBye == true && competitionConfig!!.championnatType == 4) {
                        competitionStep++
                        proceed()
                        return
                    }
                    when {
                        !confirmPending -> {
                            // Change icon to check
                            nextStepButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_white_24dp))
                            registerPlayersList.visibility = View.GONE
                            tirageList.visibility = View.VISIBLE
                            // The expected sizes are computed once when the draw opens and reused
                            // by the validation below.
                            expectedPouleSizes = calculerNbJoueursParPoules(expectedPlayerCount, pouleCount)
                            saveCompetitionStep(DEFAULT_STEP + 3)
                        }
                        else -> {
                            // Vérification de la bonne composition des poules
                            val badPlayer = competitionConfig!!.players.find { it.y == 0 }
                            var badCompo = true
                            if (badPlayer != null) {
                                mustProceed = false
                                Snackbar.make(mainContentLayout, getString(R.string.miss_players), Snackbar.LENGTH_SHORT).show()
                                confirmPending = false
                            }
                            else {
                                // Example: with pouleCount 2 and expected sizes [4, 3], exactly
                                // four players need y = 1 and three need y = 2. The first mismatch
                                // stops the loop.
                                for (lPoule in 0 until pouleCount) {
                                    val actualPouleSize = competitionConfig!!.players.filter { it.y == lPoule + 1 }.size
                                    if (actualPouleSize != expectedPouleSizes[lPoule]) {
                                        mustProceed = false
                                        badCompo = false
                                        break
                                    }
                                }

                                // A false badCompo means some poule size differed. Clearing
                                // confirmPending keeps the draw open for corrections.
                                if (!badCompo) {
                                    Snackbar.make(mainContentLayout, getString(R.string.bad_compo_poule), Snackbar.LENGTH_SHORT).show()
                                    confirmPending = false
                                }
                            }

                            if (mustProceed) {
                                proceed()
                            }
                        }
                    }
                }
                else if (competitionStep == DEFAULT_STEP + 2) {
                    launchCompetition()
                }
                else {
                    finish()
                }
            }
        }
    }

    /**
     * On the first pass it shows the registration list and saves step 1. When confirmPending is
     * true, it checks the selection and calls proceed() to reach step 1 only if every check
     * passes.
     */
    private fun validatePlayerSelection() {
        val competitionType = competitionConfig!!.championnatType

        if (!confirmPending) {
            // The check icon marks that this press leads straight to launch: always for type 1,
            // and for other types when hasBye skips the draw.
            val showCheck = when (competitionType) {
                1 -> true
                else -> competitionConfig!!.hasBye == true
            }
            nextStepButton.setImageDrawable(
                ContextCompat.getDrawable(this, if (showCheck) R.drawable.ic_check_white_24dp
                else R.drawable.ic_arrow_forward_white_24dp)
            )

            registerPlayersList.visibility = View.VISIBLE
            tirageList.visibility = View.GONE
            saveCompetitionStep(DEFAULT_STEP + 1)
        }
        else {
            // Type 1 needs at least two selected players.
            if (competitionConfig!!.championnatType == 1 && competitionConfig!!.players.size < 2) {
                Snackbar.make(mainContentLayout, getString(R.string.min_select_player), Snackbar.LENGTH_SHORT).show()
                confirmPending = false
            }
            else {
                // validation taille des zones de promo et relegation
                if (competitionConfig!!.championnatType == 1 && competitionConfig!!.countPlayers(false) < competitionConfig!!.promotionZones[0].v + competitionConfig!!.promotionZones[0].w) {
                    Snackbar.make(mainContentLayout, getString(R.string.error_size_promo_releg_zone), Snackbar.LENGTH_SHORT).show()
                    confirmPending = false
                }
                else if (competitionConfig!!.championnatType != 1 && competitionConfig!!.players.size != expectedPlayerCount) {
                    Snackbar.make(mainContentLayout, getString(R.string.miss_players), Snackbar.LENGTH_SHORT).show()
                    confirmPending = false
                }
                else {
                    proceed()
                }
            }
        }
    }

    /**
     * Type 1 shows the count with the players label. Other types show count/expected, for example
     * "10/16".
     */
    private fun updatePlayerCountLabel() {
        if (competitionConfig!!.championnatType == 1) {
            playerCountView.text = "${competitionConfig!!.countPlayers(false)} ${resources.getString(R.string.joueurs)}"
        }
        else {
            playerCountView.text = "${competitionConfig!!.countPlayers(false)}/$expectedPlayerCount"
        }
    }

    /**
     * Trace: with confirmPending false, this only sets it to true, so refreshStep validates. With
     * it true, the step goes up by one and it returns to false, so refreshStep opens the next
     * stage.
     */
    private fun proceed() {
        navigatingForward = true
        if (confirmPending) {
            competitionStep++
        }
        confirmPending = !confirmPending
        refreshStep()
    }

    /**
     * Blocks the calling thread until the selector has stored the step. It is called from the main
     * thread and from the threads started in launchCompetition.
     */
    private fun saveCompetitionStep(step: Int) {
        runBlocking {
            playerSelector.saveStep(step)
        }
    }

    /**
     * Shows a non-cancelable progress dialog with a native ad, and saves the final step on a
     * separate thread: 2 for type 1, 3 for the others.
     */
    private fun launchCompetition() {
        val alertBox = AlertDialog.Builder(this)
            .create()
        val layoutView = View.inflate(this, R.layout.progress_bar_new_competition, null)
        val imageLoading = layoutView.findViewById<ImageView>(R.id.imageLoading)
        val messageLoading: AppCompatTextView = layoutView.findViewById(R.id.messageLoading)
        val validerButton = layoutView.findViewById<Button>(R.id.validerCompetitionLoading)
        val adFrame = layoutView.findViewById<FrameLayout>(R.id.ad_frame)

        // Native ad
        CoroutineScope(Dispatchers.IO).launch {
            loadNativeAd(AdUnitId.UNITID_NATIVE_AD_NEW_COMPETITION, AdSize.MEDIUM, adFrame)
        }
        imageLoading.startAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_rotation))
        // Back presses and outside taps cannot close the dialog. Only the validate button
        // dismisses it.
        alertBox.setCancelable(false)
        alertBox.setView(layoutView)
        validerButton.setOnClickListener { alertBox.dismiss() }
        // The dialog is shown and the step saved only while a config is present.
        if (competitionConfig != null) {
            alertBox.show()
            if (competitionConfig!!.championnatType == 1) {
                Thread {
                    saveCompetitionStep(DEFAULT_STEP + 2)
                }
                    .start()
            }
            else {
                Thread { saveCompetitionStep(DEFAULT_STEP + 3) }
                    .start()
            }
        }
    }
}
