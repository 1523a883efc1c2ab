/*
 * Runs a step-by-step wizard that collects the settings of a new competition into a
 * ChampionshipConfig, showing one question group of a single layout at a time and hiding the
 * others. Two fields drive it: step selects the question, and validating selects whether showStep
 * displays that question or reads and checks its answer. advanceStep and goBackStep move between
 * phases and steps, and both the next button and every radio group listener call advanceStep. From
 * step 2 on, the meaning of each step depends on the chosen type, and some answers skip a later
 * step, which goBackStep undoes by stepping back twice. The last step hands the config, player
 * count and poule count to NewCompetitionPlayerAct, whose result either closes the wizard or
 * returns to the previous question.
 */
package zbr.pedro.panotournament.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText

import base.BaseActivity
import model.ChampionshipConfig
import model.Poule

import zbr.pedro.panotournament.R

/**
 * Every question lives in its own ConstraintLayout group of activity_new_competition; the wizard
 * never swaps layouts, it only switches those groups between VISIBLE and GONE.
 */
class NewCompetition : BaseActivity() {
    /**
     * Collects the answer of every step. handleTypeStep replaces it with a fresh instance each
     * time a type is validated, so answers given earlier under another type are dropped.
     */
    private var competitionConfig = ChampionshipConfig()

    /**
     * Index of the current question. Step 0 is the type and step 1 the name for every type; later
     * indexes depend on competitionConfig.type, and the player screen sits at 7 for type 1, 10 for
     * type 2 and 12 for types 3 and 4.
     */
    private var step: Int = 0
    /**
     * false means showStep only displays the current question; true means showStep reads and
     * checks its answer. A failed check resets it to false, so the user stays on the same
     * question.
     */
    private var validating: Boolean = false
    /**
     * Set at step 2 of type 2 or step 3 of types 3 and 4, and only read again by the poule check
     * and openPlayerSelection.
     */
    private var playerCount: Int = 0
    /**
     * Set at step 2 of types 3 and 4 to 2, 4 or 8. That step only advances when it is non-zero, so
     * the division at step 3 never divides by 0.
     */
    private var pouleCount: Int = 0

    /**
     * Views are resolved on first access, so none of these may be read before setContentView in
     * onCreate. _mainContent anchors every Snackbar.
     */
    private val _mainContent: CoordinatorLayout by lazy { findViewById<CoordinatorLayout>(R.id.main_content) }
    private val _previousStep: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.previous_step) }
    private val _groupTypeCompetition: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_type) }
    private val _groupName: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_name) }
    private val _groupCoupeElimNbJoueurs: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_coupe_elim_nb_joueurs) }
    private val _groupCoupePouleElimNbJoueurs: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_coupe_poule_elim_nb_joueurs) }
    private val _groupChampAllerRetour: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_champ_aller_retour) }
    private val _groupPouleAllerRetour: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_poule_aller_retour) }
    private val _groupElimAllerRetour: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_elim_aller_retour) }
    private val _groupChampPts: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_champ_pts) }
    private val _groupChampRelegationPromotion: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_champ_relegation_promotion) }
    private val _groupElimButExt: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_elim_but_ext) }
    private val _groupPetiteFinale: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_petite_finale) }
    private val _groupTirageElim: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_tirage_elim) }
    private val _groupTirageElimProchainsTours: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_tirage_elim_prochains_tours) }
    private val _groupOnlineCompetition: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_online_competition) }
    private val _groupNbTv: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_nb_tv) }
    private val _groupNbPoules: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_nb_poules) }
    private val _groupNbQualifies: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_nb_qualifies) }
    private val _groupTiragePoules: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_tirage_poules) }
    private val _radioGroupTypeCompetition: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_type) }
    private val _radioGroupChampAllerRetour: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_champ_aller_retour) }
    private val _radioGroupPouleAllerRetour: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_poule_aller_retour) }
    private val _radioGroupElimAllerRetour: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_elim_aller_retour) }
    private val _radioGroupElimButExt: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_elim_but_ext) }
    private val _radioGroupPetiteFinale: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_petite_finale) }
    private val _radioGroupTirageElim: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_tirage_elim) }
    private val _radioGroupTirageElimProchainsTours: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_tirage_elim_prochains_tours) }
    private val _radioGroupOnlineType: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_online_competition) }
    private val _radioGroupNbPoules: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_nb_poule) }
    private val _radioGroupNbQualifies: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_nb_qualifie) }
    private val _radioGroupTiragePoules: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_tirage_poule) }

    /**
     * Attached to a radio group when its question is displayed, so picking an option validates and
     * advances at once without the next button. It fires only when the checked button actually
     * changes.
     */
    var radioChangeListener = RadioGroup.OnCheckedChangeListener { _, _ -> advanceStep() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_competition)

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Runs with step 0 and validating false, so the first screen is the type question with the
        // previous button hidden.
        handleTypeStep()
        (findViewById<View>(R.id.next_step) as FloatingActionButton).setOnClickListener { advanceStep() }
        _previousStep.setOnClickListener { goBackStep() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The player screen is the only activity started here. RESULT_OK closes the wizard; any
        // other result, such as the user backing out, leaves the player step through goBackStep,
        // which also steps over a skipped TV question.
        if (requestCode == REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> finish()
                else -> goBackStep()
            }
        }
    }

    override fun onBackPressed() {
        // Back closes the activity only while the type question is displayed; on every later step
        // it behaves like the previous button.
        if (step == 0 && !validating) {
            finish()
            return
        }
        goBackStep()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                // The up arrow closes the whole wizard from any step, unlike the system back
                // button.
                android.R.id.home -> {
                    finish()
                    super.onOptionsItemSelected(item)
                }
                // The help item is consumed without any action.
                R.id.menu_help -> true
                else -> super.onOptionsItemSelected(item)
            }

    /**
     * One answer needs two calls. The first call, from the next button or a radio change, sets
     * validating and lets showStep check the answer. On success the validating branch calls
     * advanceStep again, which clears the flag, increments step and displays the next question.
     * For example, at type 1 step 2 a radio pick sets validating, showStep stores allerRetour and
     * calls back, step becomes 3, and the points question appears.
     */
    fun advanceStep() {
        if (validating) {
            validating = false
            step++
        } else {
            validating = true
        }
        showStep()
    }

    /**
     * Always ends on the display phase of an earlier step and never runs a check.
     */
    fun goBackStep() {
        val type = competitionConfig.type
        // Recule d'une étape supplémentaire si l'étape précédente a été sautée
        if ((competitionConfig.nbTv == 0 && (type == 1 && step == 7 || type == 2 && step == 10 || (type == 3 || type == 4) && step == 12))
                || (competitionConfig.elimAllerRetour == 0 && (type == 2 && step == 5 || (type == 3 || type == 4) && step == 9))
                || (competitionConfig.tirageRandom == true && type == 2 && step == 8)) {
            // Each clause matches a question that a forward skip jumped over. nbTv 0 one step past
            // the TV question marks an online choice. elimAllerRetour 0 one step past the
            // elimButExt question marks a single choice. For type 2, tirageRandom true at step 8
            // means step 7 was skipped. For example, type 3 at step 9 with elimAllerRetour 0
            // returns to 7 instead of 8.
            step--
        }
        step--
        validating = false
        showStep()
    }

    /**
     * Switches on step, and on type from step 2 on. Each display branch shows its group and hides
     * the groups of the questions just before and after it, so moving one step either way leaves
     * one question visible. Each validating branch either calls advanceStep or clears validating
     * and shows a Snackbar.
     */
    fun showStep() {
        when (step) {
            0 -> handleTypeStep()
            1 -> {
                if (!validating) {
                    // The previous button appears from the name step on; handleTypeStep hides it
                    // again at step 0. The three groups hidden below are the step-2 questions of
                    // each type, since going back from any of them lands here.
                    _previousStep.visibility = View.VISIBLE
                    _groupTypeCompetition.visibility = View.GONE
                    _groupName.visibility = View.VISIBLE
                    _groupChampAllerRetour.visibility = View.GONE
                    _groupCoupeElimNbJoueurs.visibility = View.GONE
                    _groupNbPoules.visibility = View.GONE

                    // Met à jour le label du nom de compétition
                    val nameText = findViewById<TextView>(R.id.competion_name_label)
                    // The label and hint read champ_name for type 1 and cup_name for every other
                    // type.
                    val text = getText(if (competitionConfig.type == 1) R.string.champ_name else R.string.cup_name)
                    nameText.text = text

                    // Met à jour le texte placeholder du nom de compétition
                    val editText = findViewById<TextInputEditText>(R.id.competition_name)
                    editText.hint = text
                } else {
                    competitionConfig.name = findViewById<TextInputEditText>(R.id.competition_name).text.toString()
                    // A blank name is refused. It is still written to the config and is
                    // overwritten on the next try.
                    if (TextUtils.isEmpty(competitionConfig.name)) {
                        val message = when (competitionConfig.type) {
                            1 -> getString(R.string.toast_name_champ)
                            else -> getString(R.string.toast_name_cup)
                        }

                        Snackbar.make(_mainContent, message, Snackbar.LENGTH_LONG).show()
                        validating = false
                    } else {
                        // Hides the keyboard before moving on; when nothing has focus, a new View
                        // supplies the window token.
                        val imm = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)

                        advanceStep()
                    }
                }
            }
            else -> when (competitionConfig.type) {
                1 -> when (step) {
                    2 -> {
                        if (!validating) {
                            _groupName.visibility = View.GONE
                            _groupChampAllerRetour.visibility = View.VISIBLE
                            _groupChampPts.visibility = View.GONE

                            // With the listener set here, choosing an option validates
                            // immediately.
                            _radioGroupChampAllerRetour.setOnCheckedChangeListener(radioChangeListener)
                        } else {
                            // 0 and 1 are the two options; -1 marks that no button is checked and
                            // is refused below.
                            competitionConfig.allerRetour = when (_radioGroupChampAllerRetour.checkedRadioButtonId) {
                                R.id.radio_type_champ_aller -> 0
                                R.id.radio_type_champ_aller_retour -> 1
                                else -> -1
                            }
                            // Type 1 never asks the elimButExt question, so it is fixed to false
                            // here.
                            competitionConfig.elimButExt = false

                            if (competitionConfig.allerRetour == -1) {
                                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                                validating = false
                            } else {
                                advanceStep()
                            }
                        }
                    }
                    3 -> {
                        if (!validating) {
                            _groupChampAllerRetour.visibility = View.GONE
                            _groupChampPts.visibility = View.VISIBLE
                            _groupChampRelegationPromotion.visibility = View.GONE

                            // Met à jour les placeholders
                            findViewById<EditText>(R.id.choix_pt_victoire).hint = getString(R.string.ptVictoireDefaut)
                            // The hints show the default points and are also the values used when
                            // a field is left empty.
                            findViewById<EditText>(R.id.choix_pt_nul).hint = getString(R.string.ptNulDefaut)
                            findViewById<EditText>(R.id.choix_pt_defaite).hint = getString(R.string.ptDefaiteDefaut)
                        } else {
                            val radioVictoire = findViewById<EditText>(R.id.choix_pt_victoire)
                            val radioNul = findViewById<EditText>(R.id.choix_pt_nul)
                            val radioDefaite = findViewById<EditText>(R.id.choix_pt_defaite)
                            // Each value starts from the field's hint and is replaced by the typed
                            // text when there is any. For example, an empty ptNul field keeps the
                            // ptNulDefaut value, while typing 2 stores 2. Both hint and text must
                            // be digits that toInt accepts.
                            var nbVictoire = radioVictoire.hint?.toString()?.toInt() ?: getString(R.string.ptVictoireDefaut).toInt()
                            var nbNul = radioNul.hint?.toString()?.toInt() ?: getString(R.string.ptNulDefaut).toInt()
                            var nbDefaite = radioDefaite.hint?.toString()?.toInt() ?: getString(R.string.ptDefaiteDefaut).toInt()

                            // Assigne les valeurs modifiées par l'utilisateur
                            nbVictoire = if (!TextUtils.isEmpty(radioVictoire.text.toString())) radioVictoire.text.toString().toInt() else nbVictoire
                            nbNul = if (!TextUtils.isEmpty(radioNul.text.toString())) radioNul.text.toString().toInt() else nbNul
                            nbDefaite = if (!TextUtils.isEmpty(radioDefaite.text.toString())) radioDefaite.text.toString().toInt() else nbDefaite

                            // On sauvegarde le nombre de points associés à chaque score de match
                            competitionConfig.ptVictoire = nbVictoire
                            competitionConfig.ptNul = nbNul
                            competitionConfig.ptDefaite = nbDefaite

                            advanceStep()
                        }
                    }
                    4 -> {
                        if (!validating) {
                            _groupChampPts.visibility = View.GONE
                            _groupChampRelegationPromotion.visibility = View.VISIBLE
                            _groupOnlineCompetition.visibility = View.GONE

                            // Met à jour les placeholders
                            findViewById<TextInputEditText>(R.id.choix_promotion_zone).hint = getString(R.string.promotionZoneDefault)
                            findViewById<TextInputEditText>(R.id.choix_relegation_zone).hint = getString(R.string.relegationZoneDefault)
                        } else {
                            // Applies the same hint-then-typed-text rule as the points step, for
                            // the two zone sizes.
                            val radioRelegation = findViewById<TextInputEditText>(R.id.choix_relegation_zone)
                            val radioPromotion = findViewById<TextInputEditText>(R.id.choix_promotion_zone)
                            var nbRelegation = radioRelegation.hint?.toString()?.toInt() ?: getString(R.string.promotionZoneDefault).toInt()
                            var nbPromotion = radioPromotion.hint?.toString()?.toInt() ?: getString(R.string.relegationZoneDefault).toInt()

                            // Assigne les valeurs modifiées par l'utilisateur
                            nbRelegation = if (!TextUtils.isEmpty(radioRelegation.text.toString())) radioRelegation.text.toString().toInt() else nbRelegation
                            nbPromotion = if (!TextUtils.isEmpty(radioPromotion.text.toString())) radioPromotion.text.toString().toInt() else nbPromotion

                            // On sauvegarde le nombre de joueurs promus et relégués
                            val poule = Poule()
                            // Type 1 is stored as one Poule. The list is cleared first, so
                            // validating this step again never adds a second one. The promotion
                            // count then goes to nbQualifFinales and the relegation count to
                            // nbQualifPerdants.
                            competitionConfig.poules.clear()
                            competitionConfig.poules.add(poule)

                            poule.nbQualifFinales = nbPromotion
                            poule.nbQualifPerdants = nbRelegation

                            advanceStep()
                        }
                    }
                    // Type 1 has no draw or knockout questions, so online (5), TV (6) and the
                    // player screen (7) follow the zones. Any larger step closes the activity.
                    5 -> handleOnlineStep()
                    6 -> handleTvStep()
                    7 -> openPlayerSelection()
                    else -> finish()
                }
                2 -> when (step) {
                    2 -> {
                        if (!validating) {
                            _groupName.visibility = View.GONE
                            _groupCoupeElimNbJoueurs.visibility = View.VISIBLE
                            _groupElimAllerRetour.visibility = View.GONE

                            val nb = findViewById<TextInputEditText>(R.id.choix_nb_joueurs_coupe_elim)
                            // With a hint of "0", an empty field reads as 0 players and fails the
                            // minimum check below.
                            nb.hint = "0"
                        } else {
                            val editText = findViewById<TextInputEditText>(R.id.choix_nb_joueurs_coupe_elim)
                            var nb = editText.hint?.toString()?.toInt() ?: 0

                            // On récupère le nombre de joueurs souhaités, si ce dernier a été changé
                            nb = if (!TextUtils.isEmpty(editText.text.toString())) editText.text.toString().toInt() else nb

                            // Accepts 2 to 128 inclusive. For example, 1 and 130 are both refused,
                            // while 16 is stored in playerCount.
                            when {
                                nb < 2 -> {
                                    Snackbar.make(_mainContent, getString(R.string.min_select_player), Snackbar.LENGTH_LONG).show()
                                    validating = false
                                }
                                nb > 128 -> {
                                    Snackbar.make(_mainContent, getString(R.string.max_128_players), Snackbar.LENGTH_LONG).show()
                                    validating = false
                                }
                                else -> {
                                    playerCount = nb
                                    advanceStep()
                                }
                            }
                        }
                    }
                    // Type 2 knockout questions: elimAllerRetour at 3, elimButExt at 4 (skipped
                    // when elimAllerRetour is 0), petiteFinale at 5.
                    3 -> handleElimAllerRetourStep()
                    4 -> handleElimButExtStep()
                    5 -> handlePetiteFinaleStep()
                    6 -> {
                        if (!validating) {
                            _groupPetiteFinale.visibility = View.GONE
                            _groupTirageElim.visibility = View.VISIBLE
                            _groupTirageElimProchainsTours.visibility = View.GONE
                            _groupOnlineCompetition.visibility = View.GONE
                            _radioGroupTirageElim.setOnCheckedChangeListener(radioChangeListener)
                        } else {
                            // true for the random button, false for the manual one, null when
                            // nothing is checked.
                            competitionConfig.tirageRandom = when (_radioGroupTirageElim.checkedRadioButtonId) {
                                R.id.radio_tirage_elim_random -> true
                                R.id.radio_tirage_elim_manuel -> false
                                else -> null
                            }

                            if (competitionConfig.tirageRandom == null) {
                                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                                validating = false
                            } else if (competitionConfig.tirageRandom == true) {
                                // A random draw skips step 7. Step goes from 6 to 7 here and
                                // advanceStep moves it to 8, the online question; goBackStep
                                // reverses this from step 8.
                                step++
                                advanceStep()
                            } else {
                                advanceStep()
                            }
                        }
                    }
                    7 -> {
                        if (!validating) {
                            _groupTirageElim.visibility = View.GONE
                            _groupTirageElimProchainsTours.visibility = View.VISIBLE
                            _groupOnlineCompetition.visibility = View.GONE
                            _radioGroupTirageElimProchainsTours.setOnCheckedChangeListener(radioChangeListener)
                        } else {
                            // Stored in its own field, apart from tirageRandom; this question is
                            // only reached when the first draw was manual.
                            competitionConfig.tirageElimNextRoundsRandom = when (_radioGroupTirageElimProchainsTours.checkedRadioButtonId) {
                                R.id.radio_tirage_prochains_tours_elim_auto -> false
                                R.id.radio_tirage_elim_prochains_tours_random -> true
                                else -> null
                            }
                            if (competitionConfig.tirageElimNextRoundsRandom == null) {
                                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                                validating = false
                            } else {
                                advanceStep()
                            }
                        }
                    }
                    // For type 2, the online, TV and player screens sit at 8, 9 and 10.
                    8 -> handleOnlineStep()
                    9 -> handleTvStep()
                    10 -> openPlayerSelection()
                    else -> finish()
                }
                3, 4 -> when (step) {
                    2 -> {
                        if (!validating) {
                            _groupName.visibility = View.GONE
                            _groupNbPoules.visibility = View.VISIBLE
                            _groupCoupePouleElimNbJoueurs.visibility = View.GONE

                            _radioGroupNbPoules.setOnCheckedChangeListener(radioChangeListener)
                        } else {
                            // Only 2, 4 or 8 poules are offered. 0 marks no choice and is refused,
                            // so pouleCount is non-zero whenever step 3 runs.
                            pouleCount = when (_radioGroupNbPoules.checkedRadioButtonId) {
                                R.id.radio_nb_poules_4 -> 4
                                R.id.radio_nb_poules_2 -> 2
                                R.id.radio_nb_poules_8 -> 8
                                else -> 0
                            }

                            if (pouleCount == 0) {
                                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                                validating = false
                            } else {
                                advanceStep()
                            }
                        }
                    }
                    3 -> {
                        // This is a text question with no radio listener, so only the next button
                        // advances it.
                        if (!validating) {
                            _groupNbPoules.visibility = View.GONE
                            _groupCoupePouleElimNbJoueurs.visibility = View.VISIBLE
                            _groupNbQualifies.visibility = View.GONE
                        } else {
                            val radioNbJoueurs = findViewById<EditText>(R.id.choix_nb_joueurs_elim_poule)
                            // An empty field counts as 0 players.
                            val nbJoueurs = when {
                                !TextUtils.isEmpty(radioNbJoueurs.text.toString()) -> radioNbJoueurs.text.toString().toInt()
                                else -> 0
                            }
                            playerCount = nbJoueurs
                            when {
                                // Integer division requires at least three players per poule. For
                                // example, 12 players in 4 poules gives 3 and passes, 11 gives 2
                                // and is refused, and 0 players always fails.
                                playerCount / pouleCount < 3 -> {
                                    Snackbar.make(_mainContent, getString(R.string.toast_poules_cup), Snackbar.LENGTH_LONG).show()
                                    validating = false
                                }
                                else -> advanceStep()
                            }
                        }
                    }
                    4 -> {
                        if (!validating) {
                            _groupCoupePouleElimNbJoueurs.visibility = View.GONE
                            _groupNbQualifies.visibility = View.VISIBLE
                            _groupTiragePoules.visibility = View.GONE
                            _radioGroupNbQualifies.setOnCheckedChangeListener(radioChangeListener)
                        } else {
                            // Number of qualifiers: 4, 8, 16 or 32, with 0 when nothing is
                            // checked.
                            competitionConfig.nbQualifies = when (_radioGroupNbQualifies.checkedRadioButtonId) {
                                R.id.radio_nb_qualifies_16 -> 16
                                R.id.radio_nb_qualifies_4 -> 4
                                R.id.radio_nb_qualifies_8 -> 8
                                R.id.radio_nb_qualifies_32 -> 32
                                else -> 0
                            }

                            if (competitionConfig.nbQualifies == 0) {
                                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                                validating = false
                            } else if (competitionConfig.nbQualifies > playerCount) {
                                Snackbar.make(_mainContent, getString(R.string.toast_nbQualifPoule), Snackbar.LENGTH_LONG).show()
                                validating = false
                            } else {
                                advanceStep()
                            }
                        }
                    }
                    5 -> {
                        if (!validating) {
                            _groupNbQualifies.visibility = View.GONE
                            _groupTiragePoules.visibility = View.VISIBLE
                            _groupPouleAllerRetour.visibility = View.GONE
                            _radioGroupTiragePoules.setOnCheckedChangeListener(radioChangeListener)
                        } else {
                            // Types 3 and 4 reuse tirageRandom for the poule draw. goBackStep
                            // tests it only for type 2, because no step is skipped here.
                            competitionConfig.tirageRandom = when (_radioGroupTiragePoules.checkedRadioButtonId) {
                                R.id.radio_tirage_poule_random -> true
                                R.id.radio_tirage_poule_manuel -> false
                                else -> null
                            }

                            if (competitionConfig.tirageRandom == null) {
                                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                                validating = false
                            } else {
                                advanceStep()
                            }
                        }
                    }
                    6 -> {
                        if (!validating) {
                            _groupTiragePoules.visibility = View.GONE
                            _groupPouleAllerRetour.visibility = View.VISIBLE
                            _groupElimAllerRetour.visibility = View.GONE
                            _radioGroupPouleAllerRetour.setOnCheckedChangeListener(radioChangeListener)
                        } else {
                            // Poule legs go to allerRetour, the field type 1 uses; knockout legs
                            // are asked separately at step 7.
                            competitionConfig.allerRetour = when (_radioGroupPouleAllerRetour.checkedRadioButtonId) {
                                R.id.radio_poule_aller -> 0
                                R.id.radio_poule_aller_retour -> 1
                                else -> -1
                            }

                            if (competitionConfig.allerRetour == -1) {
                                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                                validating = false
                            } else {
                                advanceStep()
                            }
                        }
                    }
                    // Types 3 and 4 share the knockout handlers with type 2 at steps 7 to 9, then
                    // online at 10, TV at 11 and players at 12.
                    7 -> handleElimAllerRetourStep()
                    8 -> handleElimButExtStep()
                    9 -> handlePetiteFinaleStep()
                    10 -> handleOnlineStep()
                    11 -> handleTvStep()
                    12 -> openPlayerSelection()
                    else -> finish()
                }
            }
        }
    }

    private fun openPlayerSelection() {
        // Called in the display phase of the last step. The config goes in as an extra, so
        // ChampionshipConfig must be Parcelable or Serializable. playerCount and pouleCount are
        // sent as the fields currently hold them, whatever type was chosen.
        val intent = Intent(this, NewCompetitionPlayerAct::class.java)
        intent.putExtra("confchampionnat", competitionConfig)
        intent.putExtra("nbjoueurs_coupe", playerCount)
        intent.putExtra("nb_poules", pouleCount)

        competitionConfig.displayConf()
        // The result comes back to onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * TV count question, only reached when the online question was answered with anything but
     * online. The hint "1" is also the value used when the field is empty, and any Int typed is
     * stored as is.
     */
    private fun handleTvStep() {
        if (!validating) {
            _groupOnlineCompetition.visibility = View.GONE
            _groupNbTv.visibility = View.VISIBLE

            findViewById<TextInputEditText>(R.id.choix_nb_tv).hint = "1"
        } else {
            val editText = findViewById<TextInputEditText>(R.id.choix_nb_tv)
            var nbTv = editText.hint?.toString()?.toInt() ?: 1

            nbTv = if (!TextUtils.isEmpty(editText.text.toString())) editText.text.toString().toInt() else nbTv
            competitionConfig.nbTv = nbTv
            advanceStep()
        }
    }

    /**
     * Step 0: maps the checked button to type 1 (radio_type_champ), 2
     * (radio_type_cup_elim_direct), 3 (radio_type_c1) or 4 (radio_type_wc), with 0 when nothing is
     * checked, which is refused.
     */
    private fun handleTypeStep() {
        if (!validating) {
            _groupTypeCompetition.visibility = View.VISIBLE
            _groupName.visibility = View.GONE
            _previousStep.visibility = View.GONE
            _radioGroupTypeCompetition.setOnCheckedChangeListener(radioChangeListener)
        } else {
            // A new config is built before the type is read, so choosing a type after going back
            // discards every earlier answer. playerCount and pouleCount are activity fields and
            // are not reset here.
            competitionConfig = ChampionshipConfig()
            competitionConfig.type = when (_radioGroupTypeCompetition.checkedRadioButtonId) {
                R.id.radio_type_champ -> 1
                R.id.radio_type_cup_elim_direct -> 2
                R.id.radio_type_c1 -> 3
                R.id.radio_type_wc -> 4
                else -> 0
            }

            if (competitionConfig.type == 0) {
                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                validating = false
            } else {
                advanceStep()
            }
        }
    }

    private fun handleOnlineStep() {
        if (!validating) {
            // Hides the group that precedes this question in each type, whichever path led here:
            // tirage elim or next-rounds tirage for type 2, relegation/promotion for type 1,
            // petite finale for types 3 and 4. It also hides the TV group that follows, for when
            // the user comes back from it.
            _groupTirageElim.visibility = View.GONE
            _groupChampRelegationPromotion.visibility = View.GONE
            _groupPetiteFinale.visibility = View.GONE
            _groupTirageElimProchainsTours.visibility = View.GONE
            _groupOnlineCompetition.visibility = View.VISIBLE
            _groupNbTv.visibility = View.GONE
            _radioGroupOnlineType.setOnCheckedChangeListener(radioChangeListener)
        } else {
            // Any state other than the online button, including no choice at all, counts as not
            // online and leads to the TV question.
            val isOnline = _radioGroupOnlineType.checkedRadioButtonId == R.id.radio_type_online_competition
            if (isOnline) {
                // Online skips the TV question. This increment plus the one in advanceStep lands
                // on the player screen, and nbTv 0 is the marker goBackStep uses to step back over
                // it.
                step++
                competitionConfig.nbTv = 0
            }

            advanceStep()
        }
    }

    /**
     * elimButExt question: true, false, or null when nothing is checked, which is refused. Only
     * shown when elimAllerRetour is 1.
     */
    private fun handleElimButExtStep() {
        if (!validating) {
            _groupElimAllerRetour.visibility = View.GONE
            _groupElimButExt.visibility = View.VISIBLE
            _groupPetiteFinale.visibility = View.GONE
            _radioGroupElimButExt.setOnCheckedChangeListener(radioChangeListener)
        } else {
            competitionConfig.elimButExt = when (_radioGroupElimButExt.checkedRadioButtonId) {
                R.id.radio_elim_but_ext_yes -> true
                R.id.radio_elim_but_ext_no -> false
                else -> null
            }

            if (competitionConfig.elimButExt == null) {
                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                validating = false
            } else {
                advanceStep()
            }
        }
    }

    /**
     * elimAllerRetour question for the knockout phase: 0 skips the next question, 1 leads to it,
     * and -1 (nothing checked) is refused.
     */
    private fun handleElimAllerRetourStep() {
        if (!validating) {
            // Hides both possible predecessors, the player-count group of type 2 and the poule
            // legs group of types 3 and 4, plus the two groups that can follow.
            _groupCoupeElimNbJoueurs.visibility = View.GONE
            _groupPouleAllerRetour.visibility = View.GONE
            _groupElimAllerRetour.visibility = View.VISIBLE
            _groupElimButExt.visibility = View.GONE
            _groupPetiteFinale.visibility = View.GONE
            _radioGroupElimAllerRetour.setOnCheckedChangeListener(radioChangeListener)
        } else {
            competitionConfig.elimAllerRetour = when (_radioGroupElimAllerRetour.checkedRadioButtonId) {
                R.id.radio_type_elim_aller -> 0
                R.id.radio_type_elim_aller_retour -> 1
                else -> -1
            }

            if (competitionConfig.elimAllerRetour == -1) {
                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                validating = false
            } else if (competitionConfig.elimAllerRetour == 0) {
                // A 0 skips the elimButExt question. With type 2 at step 3, step becomes 4 here
                // and advanceStep shows 5, the petite finale question.
                step++
                advanceStep()
            } else {
                advanceStep()
            }
        }
    }

    /**
     * petiteFinale question: true, false, or null when nothing is checked, which is refused.
     */
    private fun handlePetiteFinaleStep() {
        if (!validating) {
            // Both earlier groups are hidden because coming forward may skip the elimButExt
            // question. The tirage elim group (type 2) and the online group (types 3 and 4) are
            // hidden for when the user steps back from them.
            _groupElimAllerRetour.visibility = View.GONE
            _groupElimButExt.visibility = View.GONE
            _groupPetiteFinale.visibility = View.VISIBLE
            _groupTirageElim.visibility = View.GONE
            _groupOnlineCompetition.visibility = View.GONE
            _radioGroupPetiteFinale.setOnCheckedChangeListener(radioChangeListener)
        } else {
            competitionConfig.petiteFinale = when (_radioGroupPetiteFinale.checkedRadioButtonId) {
                R.id.radio_petite_finale_yes -> true
                R.id.radio_petite_finale_no -> false
                else -> null
            }

            if (competitionConfig.petiteFinale == null) {
                Snackbar.make(_mainContent, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                validating = false
            } else {
                advanceStep()
            }
        }
    }

    companion object {
        /**
         * The only request code this activity starts with; onActivityResult ignores results that
         * carry any other code.
         */
        private const val REQUEST_CODE: Int = 0
    }
}
