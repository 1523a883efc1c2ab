/*
 * Runs a step-by-step wizard that builds a ConfChampionnat for a new competition, showing one
 * panel at a time and then handing the result to NewCompetitionPlayerAct. The current step number,
 * a changed flag and a history of visited steps live in CompetitionViewModel. showCurrentStep
 * enters each step twice: first with changed false, to show its panel, and then with changed true,
 * to read, validate and store the answer. goNextStep flips that flag or, after an accepted answer,
 * advances the count and records it, while increaseCount calls made just before it jump over steps
 * that do not apply. goPreviousStep and the back key pop the history, hide every panel and
 * redisplay the step found. From step 2 on, the same step number means a different question for
 * each typeTournoi value, so the branches and the skip counts must be changed together.
 */
package zbr.pedro.panotournament.presentation.ui.competition.create

import ads.LogTracker
import app.screen.Screen
import app.screen.ScreenTagDataModel
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import app.ads2.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import app.competition.CompetitionViewModel
import app.competition.NewCompetitionRadioListener
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.InfosPoule
import zbr.pedro.panotournament.R
import kotlin.math.log2

/* Configuration competition */
class NewCompetition : BaseActivity() {

    /**
     * Resolved on the first getViewModel call. LazyThreadSafetyMode.NONE takes no lock, so that
     * first access must not race another thread. ViewModelProvider(this) returns the activity's
     * retained CompetitionViewModel. It holds count, changed and events, the step state every
     * method below reads, though onCreate resets that state each time it runs.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CompetitionViewModel::class.java]
    }
    /**
     * Configuration du championnat
     */
    var config = ConfChampionnat()
    /**
     * Nombre de joueurs participants
     */
    var nbJoueurs = 0
    /**
     * Nombre de poules créees dans une coupe
     */
    var nbPoules = 0
    /**
     * Kept as a Lazy object rather than a delegate, so getMainContent reads it through value. This
     * coordinator is the anchor view for every snackbar raised by the steps.
     */
    private val mMainContent = lazy { findViewById<CoordinatorLayout>(R.id.main_content) }
    /**
     * The floating button bound to goNextStep in onCreate. The type step hides it and the name
     * step shows it again; goPreviousStep leaves its visibility alone.
     */
    private val mFabNextStep by lazy { findViewById<FloatingActionButton>(R.id.next_step_card_btn) }
    /**
     * One panel per question, each looked up on first use. A step makes its panel visible in
     * display mode and hides it once its answer is accepted, and goPreviousStep hides every one of
     * them before redisplaying.
     */
    private val layoutCompetitionType by lazy { findViewById<ConstraintLayout>(R.id.competition_type_layout) }
    private val layoutCompetitionName by lazy { findViewById<ConstraintLayout>(R.id.competition_name_layout) }
    private val layoutCompetitionCoupeNbJoueurs by lazy { findViewById<ConstraintLayout>(R.id.coupe_nbJoueurs_layout) }
    private val layoutCompetitionCoupePouleElimNbJoueurs by lazy { findViewById<ConstraintLayout>(R.id.coupePouleElim_nbJoueurs_layout) }
    private val layoutCompetitionChampAllerRetour by lazy { findViewById<ConstraintLayout>(R.id.champ_allerRetour_layout) }
    private val layoutCompetitionPouleAllerRetour by lazy { findViewById<ConstraintLayout>(R.id.poule_allerRetour_layout) }
    private val layoutCompetitionElimAllerRetour by lazy { findViewById<ConstraintLayout>(R.id.elim_allerRetour_layout) }
    private val layoutCompetitionChampPoints by lazy { findViewById<ConstraintLayout>(R.id.champ_maxPoints_layout) }
    private val layoutCompetitionChampProRelegZone by lazy { findViewById<ConstraintLayout>(R.id.champ_montee_desc_layout) }
    private val layoutCompetitionElimButExt by lazy { findViewById<ConstraintLayout>(R.id.elim_butExt_layout) }
    private val layoutCompetitionPetiteFinale by lazy { findViewById<ConstraintLayout>(R.id.petiteFinale_layout) }
    private val layoutCompetitionTirageElim by lazy { findViewById<ConstraintLayout>(R.id.elim_tirage_layout) }
    private val layoutCompetitionTirageElimProchainsTours by lazy { findViewById<ConstraintLayout>(R.id.tirageElim_prochainTour_layout) }
    private val layoutCompetitionTypeOnLine by lazy { findViewById<ConstraintLayout>(R.id.online_type_layout) }
    private val layoutCompetitionNbTv by lazy { findViewById<ConstraintLayout>(R.id.nbTv_layout) }
    private val layoutCompetitionNbPoules by lazy { findViewById<ConstraintLayout>(R.id.nb_poule_coupe_layout) }
    private val layoutCompetitionNbPots by lazy { findViewById<ConstraintLayout>(R.id.nb_pots_layout) }
    private val layoutCompetitionNbQualifies by lazy { findViewById<ConstraintLayout>(R.id.nb_qualifies_layout) }
    private val layoutCompetitionTiragePoules by lazy { findViewById<ConstraintLayout>(R.id.tirage_poule_coupe_layout) }
    private val layoutCompetitionTeteSerie by lazy { findViewById<LinearLayout>(R.id.tete_de_serie_layout) }
    private val layoutCompetitionNbTours by lazy { findViewById<LinearLayout>(R.id.nombre_tours_layout) }
    private val layoutCompetitionPlayOffs by lazy { findViewById<LinearLayout>(R.id.play_offs_layout) }
    private val layoutCompetitionNbQualifiesFree by lazy { findViewById<LinearLayout>(R.id.nb_qualifies_free_layout) }
    /**
     * Radio groups read by the steps. Each step maps the checked id through a when expression, and
     * an unmatched id, including nothing checked, becomes 0, -1 or null. Every step except the
     * online choice then refuses that value as unanswered.
     */
    private val radioGroupTypeCompetition by lazy { findViewById<RadioGroup>(R.id.radio_group_type_championnat) }
    private val radioGroupChampAllerRetour by lazy { findViewById<RadioGroup>(R.id.radio_group_champ_allerRetour) }
    private val radioGroupPouleAllerRetour by lazy { findViewById<RadioGroup>(R.id.radio_group_poule_allerRetour) }
    private val radioGroupElimAllerRetour by lazy { findViewById<RadioGroup>(R.id.radio_group_elim_allerRetour) }
    private val radioGroupElimButExt by lazy { findViewById<RadioGroup>(R.id.radio_group_elim_butExt) }
    private val radioGroupPetiteFinale by lazy { findViewById<RadioGroup>(R.id.radio_group_petite_finale) }
    private val radioGroupTirageElim by lazy { findViewById<RadioGroup>(R.id.radio_group_tirageElim) }
    private val radioGroupTirageElimProchainsTours by lazy { findViewById<RadioGroup>(R.id.radio_group_tirageElim_prochain_tour) }
    private val radioGroupOnlineType by lazy { findViewById<RadioGroup>(R.id.radio_group_online_type) }
    private val radioGroupNbPots by lazy { findViewById<RadioGroup>(R.id.radio_group_nb_pots) }
    private val radioGroupNbPoules by lazy { findViewById<RadioGroup>(R.id.radio_group_nb_poules_coupes) }
    private val radioGroupNbQualifies by lazy { findViewById<RadioGroup>(R.id.radio_group_nb_qualifies) }
    private val radioGroupTiragePoules by lazy { findViewById<RadioGroup>(R.id.radio_group_tiragePoules) }
    private val radioGroupTeteSerie by lazy { findViewById<RadioGroup>(R.id.radio_group_tete_de_serie) }
    private val radioGroupPlayOffs by lazy { findViewById<RadioGroup>(R.id.radio_group_playoffs) }
    /**
     * A single listener instance, built from this activity, attached with
     * setOnCheckedChangeListener to a step's radio group when that step's panel is shown.
     */
    private val mRadioChangeListener = NewCompetitionRadioListener(this)
    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * is started. A RESULT_OK from the player screen closes the wizard. Any other result leaves it
     * at the launch step with no panel shown, and pressing next then launches the player screen
     * again.
     */
    private val playerListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == RESULT_OK) finish() }

    /**
     * Also called by the file-level showSnackbar, which clears changed through it when an answer
     * is refused.
     */
    fun getViewModel(): CompetitionViewModel {
        return viewModel.value
    }

    /**
     * Anchor view for the snackbars raised by the step methods and by showSnackbar.
     */
    fun getMainContent(): CoordinatorLayout {
        return mMainContent.value
    }

    /**
     * Two-phase advance. With changed false, the step on screen has only been shown, so the flag
     * is set and showCurrentStep runs again to read the answer. With changed true, the answer was
     * just accepted: count goes up by one, changed is cleared and the new count is pushed onto
     * events. Example: an accepted answer at step 3 gives count 4 and history ending 3, 4.
     */
    fun goNextStep() {
        // Hides the soft keyboard before any panel changes, whichever of the two phases follows.
        val mainContent = findViewById<CoordinatorLayout>(R.id.main_content)
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mainContent.windowToken, 0)
        val viewModel = getViewModel()
        if (viewModel.changed) {
            // Only steps reached this way are pushed, so steps jumped over by an increaseCount
            // call just before never enter the history that goPreviousStep walks back through.
            viewModel.increaseCount(1)
            viewModel.changed = false
            val count = viewModel.count
            viewModel.events.addLast(count)
            Log.d(
                "NewCompetitionViewModel",
                "Add step : " + count
            )
            Log.d(
                "NewCompetitionViewModel",
                "Next step : " + viewModel.count
            )
        } else {
            // First press on a shown step switches to read mode. showCurrentStep then either calls
            // back here to advance or resets changed through a refusal, so the step stays on
            // screen.
            viewModel.changed = true
            Log.d(
                "NewCompetitionViewModel",
                "Next step enableGetValueMode : " + viewModel.count
            )
        }
        showCurrentStep()
    }

    /**
     * Drops the current step from the history and reopens the previous entry in display mode.
     * Example: a skip from 6 to 8 recorded only 6 and 8, so going back from 8 returns to 6. The
     * history needs at least two entries here, since the entry left last becomes count.
     */
    fun goPreviousStep() {
        val viewModel = getViewModel()
        viewModel.events.removeLast()
        viewModel.count = viewModel.events.last()
        val count = viewModel.count
        viewModel.changed = false
        Log.d(
            "NewCompetitionViewModel",
            "Previous step : $count"
        )
        // Every panel is hidden because the step being left could have shown any of them; the
        // submit helpers reuse panels across competition types. showCurrentStep then shows only
        // the panel of the restored step.
        val layoutCompetitionType = layoutCompetitionType
        layoutCompetitionType.setVisibility(View.GONE)
        val layoutCompetitionName = layoutCompetitionName
        layoutCompetitionName.setVisibility(View.GONE)
        val layoutCompetitionCoupeNbJoueurs = layoutCompetitionCoupeNbJoueurs
        layoutCompetitionCoupeNbJoueurs.visibility = View.GONE
        val layoutCompetitionCoupePouleElimNbJoueurs = layoutCompetitionCoupePouleElimNbJoueurs
        layoutCompetitionCoupePouleElimNbJoueurs.visibility = View.GONE
        val layoutCompetitionChampAllerRetour = layoutCompetitionChampAllerRetour
        layoutCompetitionChampAllerRetour.visibility = View.GONE
        val layoutCompetitionPouleAllerRetour = layoutCompetitionPouleAllerRetour
        layoutCompetitionPouleAllerRetour.visibility = View.GONE
        val layoutCompetitionElimAllerRetour = layoutCompetitionElimAllerRetour
        layoutCompetitionElimAllerRetour.visibility = View.GONE
        val layoutCompetitionChampPoints = layoutCompetitionChampPoints
        layoutCompetitionChampPoints.visibility = View.GONE
        val layoutCompetitionChampProRelegZone = layoutCompetitionChampProRelegZone
        layoutCompetitionChampProRelegZone.visibility = View.GONE
        val layoutCompetitionElimButExt = layoutCompetitionElimButExt
        layoutCompetitionElimButExt.visibility = View.GONE
        val layoutCompetitionPetiteFinale = layoutCompetitionPetiteFinale
        layoutCompetitionPetiteFinale.visibility = View.GONE
        val layoutCompetitionTirageElim = layoutCompetitionTirageElim
        layoutCompetitionTirageElim.visibility = View.GONE
        val layoutCompetitionTirageElimProchainsTours = layoutCompetitionTirageElimProchainsTours
        layoutCompetitionTirageElimProchainsTours.visibility = View.GONE
        val layoutCompetitionTypeOnLine = layoutCompetitionTypeOnLine
        layoutCompetitionTypeOnLine.visibility = View.GONE
        val layoutCompetitionNbTv = layoutCompetitionNbTv
        layoutCompetitionNbTv.visibility = View.GONE
        val layoutCompetitionNbPoules = layoutCompetitionNbPoules
        layoutCompetitionNbPoules.visibility = View.GONE
        val layoutCompetitionNbPots = layoutCompetitionNbPots
        layoutCompetitionNbPots.visibility = View.GONE
        val layoutCompetitionNbQualifies = layoutCompetitionNbQualifies
        layoutCompetitionNbQualifies.visibility = View.GONE
        val layoutCompetitionTiragePoules = layoutCompetitionTiragePoules
        layoutCompetitionTiragePoules.visibility = View.GONE
        val layoutCompetitionTeteSerie = layoutCompetitionTeteSerie
        layoutCompetitionTeteSerie.visibility = View.GONE
        val layoutCompetitionNbTours = layoutCompetitionNbTours
        layoutCompetitionNbTours.visibility = View.GONE
        val layoutCompetitionPlayOffs = layoutCompetitionPlayOffs
        layoutCompetitionPlayOffs.visibility = View.GONE
        val layoutCompetitionNbQualifiesFree = layoutCompetitionNbQualifiesFree
        layoutCompetitionNbQualifiesFree.visibility = View.GONE
        showCurrentStep()
    }

    /**
     * Dispatches on count and, from step 2 on, on config.typeTournoi. With changed false, a step
     * shows its panel, sets hints or listeners and returns. With changed true, it reads its
     * widgets, stores the answer in config or in nbJoueurs or nbPoules, and then either refuses
     * with a snackbar or hides its panel and calls goNextStep. A count past a branch's last step
     * finishes the activity.
     */
    fun showCurrentStep() {
        val step = getViewModel().count
        // Step 0 asks for the competition type, so every later branch depends on the value stored
        // here.
        if (step == NO_STEP) {
            if (!getViewModel().changed) {
                val b = layoutCompetitionType
                b.visibility = View.VISIBLE

                // Hide the button
                val nextStepBtn = mFabNextStep
                nextStepBtn.visibility = View.GONE
                // The next button is hidden at this step, and the radio group's listener is
                // attached instead.
                val radioGroupTypeCompetition = radioGroupTypeCompetition
                radioGroupTypeCompetition.setOnCheckedChangeListener(mRadioChangeListener)
            } else {
                // A fresh ConfChampionnat is created on every read of the type step. Coming back
                // here and choosing again discards everything already stored in config, while
                // nbJoueurs and nbPoules, kept on the activity, keep their values.
                config = ConfChampionnat()
                // 1 championnat, 2 coupe à élimination directe, 3 C1, 4 coupe du monde, 5 système suisse
                val type = when (radioGroupTypeCompetition.checkedRadioButtonId) {
                    R.id.radio_type_champ -> 1
                    R.id.radio_type_c1 -> 3
                    R.id.radio_type_cup_elim_direct -> 2
                    R.id.radio_type_wc -> 4
                    R.id.radio_type_swiss -> 5
                    else -> 0
                }
                config.typeTournoi = type
                // No radio checked maps to 0, and the refusal resets changed so the next selection
                // is read again.
                if (config.typeTournoi == 0) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                // Hide layout
                layoutCompetitionType.visibility = View.GONE
                Log.d("NewCompetitionAct", "type de competition : " + config.typeTournoi)
                goNextStep()
            }
        } else if (step == 1) { // Nom de la compétition
            if (!getViewModel().changed) {
                // Show the button
                mFabNextStep.visibility = View.VISIBLE
                // The label and hint say championship name for type 1 and cup name for any other
                // type. Focus and the soft keyboard go to the name field.
                val b = layoutCompetitionName
                b.visibility = View.VISIBLE

                // Set the label
                val labelCompetitionName =
                    findViewById<TextView>(R.id.competion_name_label)
                val mCompetitionName = findViewById<TextInputEditText>(R.id.competition_name)
                val competitionNameStr =
                    if (config.typeTournoi == 1) getText(R.string.champ_name) else getText(
                        R.string.cup_name
                    )
                labelCompetitionName.text = competitionNameStr
                mCompetitionName.hint = competitionNameStr
                mCompetitionName.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mCompetitionName, 0)
            } else {
                val nameCompetition =
                    findViewById<TextInputEditText>(R.id.competition_name)
                // Only an empty name is refused, because TextUtils.isEmpty checks length; a name
                // made of spaces is kept.
                config.nom = nameCompetition.text.toString()
                if (TextUtils.isEmpty(config.nom)) {
                    // Raised with Snackbar.make rather than showSnackbar, so changed is cleared by
                    // hand just below to put the step back into display mode.
                    Snackbar.make(
                        getMainContent(),
                        if (config.typeTournoi == 1) getString(
                            R.string.toast_name_champ
                        ) else getString(R.string.toast_name_cup),
                        Snackbar.LENGTH_LONG
                    ).show()
                    getViewModel().changed = false
                    return
                }

                // Hide layout
                layoutCompetitionName.visibility = View.GONE
                goNextStep()
            }
        } else if (config.typeTournoi == 1) { // Championnat
            if (step == 2) {
                if (!getViewModel().changed) {
                    // Champ type view
                    val b = layoutCompetitionChampAllerRetour

                    // Show view
                    b.visibility = View.VISIBLE

                    // handle checked childs
                    val radioGroupChampAllerRetour = radioGroupChampAllerRetour
                    radioGroupChampAllerRetour.setOnCheckedChangeListener(mRadioChangeListener)
                    return
                }
                // Single round robin stores 0, home and away stores 1, and nothing checked stores
                // -1, which is refused. Away goals are turned off for a league whatever was
                // answered before.
                val allerRetourStep = when (radioGroupChampAllerRetour.checkedRadioButtonId) {
                    R.id.radio_type_champ_aller -> 0
                    R.id.radio_type_champ_aller_retour -> 1
                    else -> -1
                }
                config.allerRetourPoule = allerRetourStep
                config.butExterieur = false
                if (config.allerRetourPoule == -1) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                // Hide layout
                layoutCompetitionChampAllerRetour.visibility =
                    View.GONE

                goNextStep()
            } else if (step == 3) { // Nombre de points par résultat
                if (!getViewModel().changed) {
                    // The hints show the default points, and the read pass below falls back to
                    // them for any field left empty.
                    val b = layoutCompetitionChampPoints

                    // Show view
                    b.visibility = View.VISIBLE

                    // Picker
                    (findViewById<View>(R.id.choix_pt_victoire) as EditText).hint =
                        getString(R.string.ptVictoireDefaut)
                    (findViewById<View>(R.id.choix_pt_nul) as EditText).hint =
                        getString(R.string.ptNulDefaut)
                    (findViewById<View>(R.id.choix_pt_defaite) as EditText).hint =
                        getString(R.string.ptDefaiteDefaut)
                    return
                }
                val ptVictoireEdit = findViewById<EditText>(R.id.choix_pt_victoire)
                val ptNulEdit = findViewById<EditText>(R.id.choix_pt_nul)
                val ptDefaiteEdit = findViewById<EditText>(R.id.choix_pt_defaite)
                // Each value comes from the typed text, else from the hint, else straight from the
                // default string resource when the hint is null. Example: victory left empty with
                // hint ptVictoireDefaut stores that default, and typing 2 stores 2.
                val hintVictoire =
                    if (ptVictoireEdit.hint != null) ptVictoireEdit.hint.toString()
                        .toInt() else getString(R.string.ptVictoireDefaut).toInt()
                val hintNul =
                    if (ptNulEdit.hint != null) ptNulEdit.hint.toString()
                        .toInt() else getString(R.string.ptNulDefaut).toInt()
                val hintDefaite =
                    if (ptDefaiteEdit.hint != null) ptDefaiteEdit.hint.toString()
                        .toInt() else getString(R.string.ptDefaiteDefaut).toInt()
                val mPtVictoire =
                    if (!TextUtils.isEmpty(ptVictoireEdit.text.toString())) ptVictoireEdit.text.toString()
                        .toInt() else hintVictoire
                val mPtNul =
                    if (!TextUtils.isEmpty(ptNulEdit.text.toString())) ptNulEdit.text.toString()
                        .toInt() else hintNul
                val mPtDefaite =
                    if (!TextUtils.isEmpty(ptDefaiteEdit.text.toString())) ptDefaiteEdit.text.toString()
                        .toInt() else hintDefaite

                // Save value
                config.ptVictoire = mPtVictoire
                config.ptNul = mPtNul
                config.ptDefaite = mPtDefaite

                // Hide layout
                layoutCompetitionChampPoints.visibility =
                    View.GONE

                // Next step
                goNextStep()
            } else if (step == 4) { // Montée et relégation
                if (!getViewModel().changed) {
                    // The promotion and relegation hints show the default zone sizes that the read
                    // pass uses for empty fields.
                    val b = layoutCompetitionChampProRelegZone

                    // Show view
                    b.visibility = View.VISIBLE

                    // Picker
                    val mMontee = findViewById<TextInputEditText>(R.id.choix_promotion_zone)
                    mMontee.hint = getString(R.string.promotionZoneDefault)
                    val mRelegate = findViewById<TextInputEditText>(R.id.choix_relegation_zone)
                    mRelegate.hint = getString(R.string.relegationZoneDefault)
                    return
                }
                val mRelegateCastEdit = findViewById<TextInputEditText>(R.id.choix_relegation_zone)
                val mMonteeCastEdit = findViewById<TextInputEditText>(R.id.choix_promotion_zone)
                val hintRelegate =
                    if (mRelegateCastEdit.hint != null) mRelegateCastEdit.hint.toString()
                        .toInt() else getString(R.string.promotionZoneDefault).toInt()
                val hintMontee =
                    if (mMonteeCastEdit.hint != null) mMonteeCastEdit.hint.toString()
                        .toInt() else getString(R.string.relegationZoneDefault).toInt()
                // Typed text wins, and an empty field falls back to the parsed hint.
                val mRelegateCast =
                    if (!TextUtils.isEmpty(mRelegateCastEdit.text.toString())) mRelegateCastEdit.text.toString()
                        .toInt() else hintRelegate
                val mMonteeCast =
                    if (!TextUtils.isEmpty(mMonteeCastEdit.text.toString())) mMonteeCastEdit.text.toString()
                        .toInt() else hintMontee
                // The single InfosPoule replaces whatever listeInfosPoules held. The promotion
                // count goes to _nbQualifPhasesFinales and the relegation count to
                // _nbQualifPerdants.
                val infoPoule = InfosPoule()
                config.listeInfosPoules.clear()
                config.listeInfosPoules.add(infoPoule)
                infoPoule._nbQualifPhasesFinales = mMonteeCast
                infoPoule._nbQualifPerdants = mRelegateCast

                // Hide layout
                layoutCompetitionChampProRelegZone.visibility =
                    View.GONE

                goNextStep()
            } else if (step == 5) {
                // The league ends with the shared online step, the TV count and player selection.
                // Choosing online skips from 5 straight to 7.
                submitTypeOnLine()
            } else if (step == 6) {
                submitNbTv()
            } else if (step == 7) {
                launchPlayerSelection()
            } else {
                finish()
            }
        } else if (config.typeTournoi == 2) { // Coupe à élimination directe
            // Knockout cup order: 2 player count, 3 single or two legs, 4 away goals, 5
            // third-place match, 6 first-round draw, 7 later-round draw, 8 online, 9 TV count, 10
            // player selection.
            if (step == 2) {
                submitCoupeNbJoueurs()
            } else if (step == 3) {
                submitElimAllerRetour()
            } else if (step == 4) {
                submitElimButExt()
            } else if (step == 5) {
                submitPetiteFinale()
            } else if (step == 6) { // Tirage au sort des éliminatoires
                // The first-round draw question is shown with its radio listener attached.
                if (!getViewModel().changed) {

                    // Show layout
                    layoutCompetitionTirageElim.visibility = View.VISIBLE

                    // handle checked childs
                    radioGroupTirageElim.setOnCheckedChangeListener(mRadioChangeListener)
                    return
                }
                // true is the random draw option, false the manual one, and null when nothing is
                // checked.
                var allerRetour: Boolean?
                allerRetour = when (radioGroupTirageElim.checkedRadioButtonId) {
                    R.id.radio_tirage_elim_random -> true
                    R.id.radio_tirage_elim_manuel -> false
                    else -> null
                }

                // Save choice
                config.tirageAutomatique = allerRetour
                // Nothing checked is refused. A random draw, or fewer than 4 players, skips step
                // 7, so the next step shown is 8. Example: 6 players with a manual draw go on to
                // 7.
                if (config.tirageAutomatique == null) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                } else if ((allerRetour == true) || nbJoueurs < 4) {
                    // Skip 1 step: the next one
                    getViewModel().increaseCount(1)
                }
                // Hide layout
                layoutCompetitionTirageElim.visibility = View.GONE
                goNextStep()
            } else if (step == 7) { // Tirage des tours suivants
                if (!getViewModel().changed) {

                    // Show layout
                    layoutCompetitionTirageElimProchainsTours.visibility = View.VISIBLE

                    // handle checked childs
                    radioGroupTirageElimProchainsTours.setOnCheckedChangeListener(
                        mRadioChangeListener
                    )
                    return
                }
                // true is the random option for later rounds, false the automatic one, and null is
                // refused.
                var tirageSecondaire: Boolean?
                tirageSecondaire = when (radioGroupTirageElimProchainsTours.checkedRadioButtonId) {
                    R.id.radio_tirage_elim_prochains_tours_random -> true
                    R.id.radio_tirage_prochains_tours_elim_auto -> false
                    else -> null
                }

                // Save choice
                config.tirageAleatoireProchainsTours = tirageSecondaire
                if (config.tirageAleatoireProchainsTours == null) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                // hide view
                layoutCompetitionTirageElimProchainsTours.visibility =
                    View.GONE

                goNextStep()
            } else if (step == 8) {
                submitTypeOnLine()
            } else if (step == 9) {
                submitNbTv()
            } else if (step == 10) {
                launchPlayerSelection()
            } else {
                finish()
            }
        } else if (config.typeTournoi == 5) { // Système suisse
            // Swiss order: 2 player count, 3 rounds, 4 seeding, 5 play-offs, 6 qualifiers, 7
            // knockout legs, 8 third-place match, 9 online, 10 TV count, 11 player selection.
            if (step == 2) {
                submitCoupeNbJoueurs()
            } else if (step == 3) {
                // The round limit is ceil(log2(nbJoueurs)): 10 players give 3.32, rounded up to 4,
                // and 16 give exactly 4. It is computed in both passes so the display and the
                // check agree.
                val maxRounds =
                    Math.ceil(log2(nbJoueurs.toDouble()))
                        .toInt()
                if (!getViewModel().changed) {
                    val b =
                        layoutCompetitionNbTours
                    b.visibility = View.VISIBLE
                    val nbRound = findViewById<TextInputEditText>(R.id.choix_nombre_tours)
                    // The hint 1 is what the read pass uses when the field is left empty, and the
                    // maximum is printed beside the field.
                    nbRound.hint = "1"
                    nbRound.requestFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(nbRound, 0)
                    (findViewById<View>(R.id.nombre_tours_max) as TextView).text =
                        String.format(getString(R.string.max), maxRounds)
                    return
                }
                val nbRounText = findViewById<TextInputEditText>(R.id.choix_nombre_tours)
                // Typed text wins over the hint. A count below 1 is refused silently, by clearing
                // changed with no message, and one above the limit shows the limit. Example: 10
                // players and 5 typed rounds are refused with 4 shown.
                var nb =
                    if (nbRounText.hint != null) nbRounText.hint.toString()
                        .toInt() else 1
                nb =
                    if (!TextUtils.isEmpty(nbRounText.text.toString())) nbRounText.text.toString()
                        .toInt() else nb

                if (nb < 1) {
                    getViewModel().changed = false
                    return
                }
                if (nb > maxRounds) {
                    Snackbar.make(
                        getMainContent(),
                        String.format(getString(R.string.max), maxRounds),
                        Snackbar.LENGTH_LONG
                    ).show()
                    getViewModel().changed = false
                    return
                }
                // Nombre total tours
                config.nbTours = nb

                layoutCompetitionNbTours.visibility = View.GONE
                goNextStep()
            } else if (step == 4) {  // Tete de serie
                if (!getViewModel().changed) {
                    val b =
                        layoutCompetitionTeteSerie
                    b.visibility = View.VISIBLE
                    radioGroupTeteSerie.setOnCheckedChangeListener(mRadioChangeListener)
                    return
                }

                // The mapping is inverted: yes to seeding stores false in tirageAutomatique, no
                // stores true, and nothing checked is refused.
                var tirage: Boolean?
                tirage = when (radioGroupTeteSerie.checkedRadioButtonId) {
                    R.id.radio_tete_de_serie_yes -> false
                    R.id.radio_tete_de_serie_no -> true
                    else -> null
                }

                // Save choice
                config.tirageAutomatique = tirage
                if (config.tirageAutomatique == null) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                // Hide views
                nbPoules = 1
                config.nbPots = 2
                layoutCompetitionTeteSerie.visibility = View.GONE
                goNextStep()
            } else if (step == 5) { // Play-offs
                if (!getViewModel().changed) {
                    val b =
                        layoutCompetitionPlayOffs
                    b.visibility = View.VISIBLE
                    radioGroupPlayOffs.setOnCheckedChangeListener(mRadioChangeListener)
                    return
                }
                // true is play-offs yes, false is no, and null is refused.
                val tirage = when (radioGroupPlayOffs.checkedRadioButtonId) {
                    R.id.radio_playoffs_yes -> true
                    R.id.radio_playoffs_no -> false
                    else -> null
                }
                if (tirage == null) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                layoutCompetitionPlayOffs.visibility = View.GONE
                // Without play-offs, three skips plus goNextStep's one take step 5 to 9. That
                // passes over the qualifier count, the knockout legs and the third-place match.
                if (config.typeTournoi == 5 && !tirage) {
                    // Without play-offs, skip the play-off steps
                    getViewModel().increaseCount(3)
                }
                goNextStep()
            } else if (step == 6) { // Nombre de qualifiés
                if (!getViewModel().changed) {
                    // The free-entry qualifier field starts with hint 0, so leaving it empty reads
                    // as 0.
                    layoutCompetitionNbQualifiesFree!!.visibility = View.VISIBLE
                    val nbQualifees =
                        findViewById<TextInputEditText>(R.id.choix_nombre_qualifie_free)
                    nbQualifees.hint = "0"
                    nbQualifees.requestFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(nbQualifees, 0)
                    return
                }
                val nbQualifiesText =
                    findViewById<TextInputEditText>(R.id.choix_nombre_qualifie_free)
                // Typed text wins over hint 0. Fewer than 2 is refused silently, and more than
                // nbJoueurs shows nbJoueurs as the maximum. Exactly 2 qualifiers add two skips,
                // taking 6 to 9 past the knockout-legs and third-place steps. Example: 8 players
                // with 4 qualifiers go on to step 7.
                var nb =
                    if (nbQualifiesText.hint != null) nbQualifiesText.hint.toString()
                        .toInt() else 0
                nb =
                    if (!TextUtils.isEmpty(nbQualifiesText.text.toString())) nbQualifiesText.text.toString()
                        .toInt() else nb

                if (nb < 2) {
                    getViewModel().changed = false
                    return
                }
                if (nb > nbJoueurs) {
                    Snackbar.make(
                        getMainContent(),
                        String.format(getString(R.string.max), nbJoueurs),
                        Snackbar.LENGTH_LONG
                    ).show()
                    getViewModel().changed = false
                    return
                }
                else if (config.typeTournoi == 5 && nb < 3) {
                    // Increase step
                    getViewModel().increaseCount(2)
                }
                // Nombre total de qualifie
                config.nbQualifPoule = nb
                layoutCompetitionNbQualifiesFree!!.visibility = View.GONE
                goNextStep()
            } else if (step == 7) {
                submitElimAllerRetour()
            } else if (step == 8) {
                submitPetiteFinale()
            } else if (step == 9) {
                submitTypeOnLine()
            } else if (step == 10) {
                submitNbTv()
            } else if (step == 11) {
                launchPlayerSelection()
            } else {
                finish()
            }
        } else if (config.typeTournoi == 3 || config.typeTournoi == 4) { // Poules puis élimination
            // Groups-then-knockout order: 2 group count, 3 players, 4 pots, 5 qualifiers, 6 group
            // draw, 7 group legs, 8 knockout legs, 9 away goals, 10 third place, 11 online, 12 TV
            // count, 13 player selection.
            if (step == 2) {        // Poule count
                if (!getViewModel().changed) {
                    val b =
                        layoutCompetitionNbPoules

                    // Show & set listeners
                    b.visibility = View.VISIBLE

                    // handle checked childs
                    radioGroupNbPoules.setOnCheckedChangeListener(mRadioChangeListener)

                    // Hide non supported values
                    val aller =
                        config.typeTournoi == 3

                    (findViewById<View>(R.id.radio_nb_poules_1) as RadioButton).visibility =
                        if (aller) View.VISIBLE else View.GONE
                    (findViewById<View>(R.id.radio_nb_poules_6) as RadioButton).visibility =
                        if (aller) View.GONE else View.VISIBLE
                    (findViewById<View>(R.id.radio_nb_poules_12) as RadioButton).visibility =
                        if (aller) View.GONE else View.VISIBLE
                    (findViewById<View>(R.id.radio_nb_poules_14) as RadioButton).visibility =
                        if (aller) View.GONE else View.VISIBLE
                    return
                }
                // nbPoules is stored on the activity, not in config, and the later steps and
                // launchPlayerSelection read it. Nothing checked maps to 0 and is refused.
                nbPoules = when (radioGroupNbPoules.checkedRadioButtonId) {
                    R.id.radio_nb_poules_1 -> 1
                    R.id.radio_nb_poules_2 -> 2
                    R.id.radio_nb_poules_4 -> 4
                    R.id.radio_nb_poules_6 -> 6
                    R.id.radio_nb_poules_8 -> 8
                    R.id.radio_nb_poules_12 -> 12
                    R.id.radio_nb_poules_14 -> 14
                    R.id.radio_nb_poules_16 -> 16
                    else -> 0
                }

                if (nbPoules == 0) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                layoutCompetitionNbPoules.visibility = View.GONE
                goNextStep()
            } else if (step == 3) { // Nombre de joueurs
                // The player count field gets focus and the soft keyboard.
                if (!getViewModel().changed) {
                    val b =
                        layoutCompetitionCoupePouleElimNbJoueurs

                    // Show layout
                    b.visibility = View.VISIBLE

                    // editText
                    val mNbJoueurEditText =
                        findViewById<TextInputEditText>(R.id.choix_nb_joueurs_elim_poule)
                    if (mNbJoueurEditText != null) {
                        mNbJoueurEditText.requestFocus()
                        val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(mNbJoueurEditText, 0)
                    }
                    return
                }
                val mNbJoueurEditText =
                    findViewById<EditText>(R.id.choix_nb_joueurs_elim_poule)
                // Empty input counts as 0 players, which fails every rule that follows.
                nbJoueurs = if (!TextUtils.isEmpty(mNbJoueurEditText.text.toString())) mNbJoueurEditText.text.toString()
                    .toInt() else 0
                // With several groups, each must hold at least 3 players by integer division.
                // Example: 8 groups need 24; 23 gives 2 and is refused. The pot step is then
                // skipped, landing on 5. With one group, the count must be even and from 10 to 40
                // inclusive.
                if (nbPoules > 1) {
                    if (nbJoueurs / nbPoules < 3) {
                        showSnackbar(
                            this,
                            R.string.toast_poules_cup,
                            getMainContent(),
                            Snackbar.LENGTH_LONG
                        ).setDismissable(false)
                        return
                    }
                    layoutCompetitionCoupePouleElimNbJoueurs.visibility =
                        View.GONE

                    // Skip the pot count step
                    getViewModel().increaseCount(1)
                    goNextStep()
                } else if (nbJoueurs % 2 != 0) {
                    showSnackbar(
                        this,
                        R.string.even_number_players_required,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                } else if (nbJoueurs < 10) {
                    showSnackbar(
                        this,
                        R.string.toast_nbQualifPoule_2,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                } else if (nbJoueurs > 40) {
                    showSnackbar(
                        this,
                        R.string.toast_nbQualifPoule,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                } else {
                    // View to hide
                    layoutCompetitionCoupePouleElimNbJoueurs.visibility =
                        View.GONE

                    goNextStep()
                }
            } else if (step == 4) { // Nombre de pots
                if (!getViewModel().changed) {
                    val b =
                        layoutCompetitionNbPots

                    b.visibility = View.VISIBLE

                    // handle checked childs
                    radioGroupNbPots.setOnCheckedChangeListener(mRadioChangeListener)
                    // The three-pot option is offered only when nbJoueurs divides by 3.
                    findViewById<View>(R.id.radio_nb_pots_3).visibility =
                        if (nbJoueurs % 3 == 0) View.VISIBLE else View.GONE
                    return
                }

                // Check les checkboxs
                val nbTeams = when (radioGroupNbPots.checkedRadioButtonId) {
                    R.id.radio_nb_pots_2 -> 2
                    R.id.radio_nb_pots_3 -> 3
                    R.id.radio_nb_pots_4 -> 4
                    else -> 0
                }
                config.nbPots = nbTeams
                if (config.nbPots == 0) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                // Each pot needs a minimum, by integer division: 2 pots need 10 players, 3 pots 18
                // and 4 pots 28. Example: 20 players in 4 pots give 5 per pot, under 7, and are
                // refused.
                if (((config.nbPots == 2)
                            && nbJoueurs / config.nbPots < 5)
                    || ((config.nbPots == 3)
                            && nbJoueurs / config.nbPots < 6)
                    || ((config.nbPots == 4)
                            && nbJoueurs / config.nbPots < 7)
                ) {
                    showSnackbar(
                        this,
                        R.string.min_players_required_per_pot,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }

                layoutCompetitionNbPots.visibility = View.GONE
                goNextStep()
            } else if (step == 5) { // Nombre de joueurs qualifies
                if (!getViewModel().changed) {
                    val b =
                        layoutCompetitionNbQualifies

                    b.visibility = View.VISIBLE

                    // handle checked childs
                    radioGroupNbQualifies.setOnCheckedChangeListener(mRadioChangeListener)
                    // With several groups, the 6, 12 and 24 options are always hidden, and 4, 8,
                    // 16 and 32 are shown as isValidQualifyCount decides. With one group, every
                    // option is shown.
                    if (nbPoules > 1) {
                        findViewById<View>(R.id.radio_nb_qualifies_4).visibility =
                            if (isValidQualifyCount(this, 4)) View.VISIBLE else View.GONE
                        findViewById<View>(R.id.radio_nb_qualifies_6).visibility =
                            View.GONE
                        findViewById<View>(R.id.radio_nb_qualifies_8).visibility =
                            if (isValidQualifyCount(this, 8)) View.VISIBLE else View.GONE
                        findViewById<View>(R.id.radio_nb_qualifies_12).visibility =
                            View.GONE
                        findViewById<View>(R.id.radio_nb_qualifies_16).visibility =
                            if (isValidQualifyCount(this, 16)) View.VISIBLE else View.GONE
                        findViewById<View>(R.id.radio_nb_qualifies_24).visibility =
                            View.GONE
                        findViewById<View>(R.id.radio_nb_qualifies_32).visibility =
                            if (isValidQualifyCount(this, 32)) View.VISIBLE else View.GONE
                    }
                    else {
                        findViewById<View>(R.id.radio_nb_qualifies_4).visibility =
                            View.VISIBLE
                        findViewById<View>(R.id.radio_nb_qualifies_6).visibility =
                            View.VISIBLE
                        findViewById<View>(R.id.radio_nb_qualifies_8).visibility =
                            View.VISIBLE
                        findViewById<View>(R.id.radio_nb_qualifies_12).visibility =
                            View.VISIBLE
                        findViewById<View>(R.id.radio_nb_qualifies_16).visibility =
                            View.VISIBLE
                        findViewById<View>(R.id.radio_nb_qualifies_24).visibility =
                            View.VISIBLE
                        findViewById<View>(R.id.radio_nb_qualifies_32).visibility =
                            View.VISIBLE
                    }
                    return
                }
                // The chosen total number of qualifiers is saved to nbQualifPoule before it is
                // checked, so a refused value stays in config until the next read.
                var nbQualifPoule = when (radioGroupNbQualifies.checkedRadioButtonId) {
                    R.id.radio_nb_qualifies_4 -> 4
                    R.id.radio_nb_qualifies_6 -> 6
                    R.id.radio_nb_qualifies_8 -> 8
                    R.id.radio_nb_qualifies_12 -> 12
                    R.id.radio_nb_qualifies_16 -> 16
                    R.id.radio_nb_qualifies_24 -> 24
                    R.id.radio_nb_qualifies_32 -> 32
                    else -> 0
                }

                // Save qualifies par poule
                config.nbQualifPoule = nbQualifPoule

                // The checks run in order: nothing checked, then more qualifiers than players,
                // then the group rule. Qualifiers must be at least nbPoules and, unless nbPoules
                // is a power of two, at least twice nbPoules. Example: 6 groups with 8 fail
                // because 8 is under 12, 16 pass, and 4 groups with 4 pass.
                if (config.nbQualifPoule == 0) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                // Check values or error
                else if (config.nbQualifPoule > nbJoueurs) {
                    showSnackbar(
                        this,
                        R.string.toast_nbQualifPoule,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                } else if (!(config.nbQualifPoule >= nbPoules
                            && ((nbPoules > 0 && (nbPoules and (nbPoules - 1)) == 0)
                            || config.nbQualifPoule >= nbPoules * 2))
                ) {
                    showSnackbar(
                        this,
                        R.string.toast_nbQualifPoule_2,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                layoutCompetitionNbQualifies.visibility = View.GONE
                goNextStep()
            } else if (step == 6) { // Tirage des poules
                if (!getViewModel().changed) {
                    val b =
                        layoutCompetitionTiragePoules

                    b.visibility = View.VISIBLE

                    // handle checked childs
                    radioGroupTiragePoules.setOnCheckedChangeListener(mRadioChangeListener)
                    // With one group the draw concerns pots, so the label switches between
                    // tirage_pots and tiragePoules.
                    if (nbPoules == 1) {
                        (findViewById<View>(R.id.tirage_poule_label) as TextView).text =
                            getString(R.string.tirage_pots)
                    } else {
                        (findViewById<View>(R.id.tirage_poule_label) as TextView).text =
                            getString(R.string.tiragePoules)
                    }
                    return
                }
                // true is the random draw, false the manual one, and null is refused.
                var tirage: Boolean?
                tirage = when (radioGroupTiragePoules.checkedRadioButtonId) {
                    R.id.radio_tirage_poule_random -> true
                    R.id.radio_tirage_poule_manuel -> false
                    else -> null
                }

                // Save choice
                config.tirageAutomatique = tirage
                if (config.tirageAutomatique == null) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }
                // Hide layout
                layoutCompetitionTiragePoules.visibility = View.GONE

                // If grp unique, skip le menu match aller retour
                if (nbPoules == 1) {
                    // With one group there is nothing to play home and away, so 7 is skipped and
                    // the next step is 8.
                    getViewModel().increaseCount(1)
                }
                goNextStep()
            } else if (step == 7) { // Poules en aller simple ou aller-retour
                if (!getViewModel().changed) {
                    val b =
                        layoutCompetitionPouleAllerRetour

                    b.visibility = View.VISIBLE

                    // handle checked childs
                    radioGroupPouleAllerRetour.setOnCheckedChangeListener(mRadioChangeListener)
                    return
                }
                // Home and away is stored as 1, single round as 0, and nothing checked as -1,
                // which is refused.
                val allerRetour = when (radioGroupPouleAllerRetour.checkedRadioButtonId) {
                    R.id.radio_poule_aller_retour -> true
                    R.id.radio_poule_aller -> false
                    else -> null
                }

                // Save choice
                config.allerRetourPoule = if (allerRetour == null) -1 else if (allerRetour) 1 else 0
                if (config.allerRetourPoule == -1) {
                    showSnackbar(
                        this,
                        R.string.select_one_option,
                        getMainContent(),
                        Snackbar.LENGTH_LONG
                    ).setDismissable(false)
                    return
                }

                // hide layout
                layoutCompetitionPouleAllerRetour.visibility =
                    View.GONE

                // continue
                goNextStep()
            } else if (step == 8) {
                submitElimAllerRetour()
            } else if (step == 9) {
                submitElimButExt()
            } else if (step == 10) {
                submitPetiteFinale()
            } else if (step == 11) {
                submitTypeOnLine()
            } else if (step == 12) {
                submitNbTv()
            } else if (step == 13) {
                launchPlayerSelection()
            } else {
                finish()
            }
        }
    }

    // Nombre de TV
    private fun submitNbTv() {
        // Shared TV-count step. The hint 1 is the fallback for an empty field, and the value is
        // saved to nbTv with no further check.
        if (!getViewModel().changed) {
            val b = layoutCompetitionNbTv

            // Show view
            b.visibility = View.VISIBLE

            // Picker
            val mNbTv = findViewById<TextInputEditText>(R.id.choix_nb_tv)
            mNbTv.hint = "1"
            return
        }
        val mNbTvCast = findViewById<TextInputEditText>(R.id.choix_nb_tv)
        val hintNbTv = if (mNbTvCast.hint != null) mNbTvCast.hint.toString().toInt() else 1
        val mNbTv =
            if (!TextUtils.isEmpty(mNbTvCast.text.toString())) mNbTvCast.text.toString()
                .toInt() else hintNbTv

        // Save value
        config.nbTv = mNbTv

        // Hide layout
        layoutCompetitionNbTv!!.visibility = View.GONE

        goNextStep()
    }

    // Éliminatoires en aller simple ou aller-retour
    private fun submitElimAllerRetour() {
        // Shared knockout-legs step, used at step 3 for type 2, at 8 for types 3 and 4 and at 7
        // for Swiss.
        if (!getViewModel().changed) {
            val b: View =
                layoutCompetitionElimAllerRetour
            b.visibility = View.VISIBLE

            radioGroupElimAllerRetour.setOnCheckedChangeListener(mRadioChangeListener)
            return
        }
        // false is a single leg, true is two legs, and null becomes -1 in allerRetourElimination
        // and is refused.
        val allerRetour: Boolean?
        allerRetour = when (radioGroupElimAllerRetour.checkedRadioButtonId) {
            R.id.radio_type_elim_aller -> false
            R.id.radio_type_elim_aller_retour -> true
            else -> null
        }

        // Save choice
        config.allerRetourElimination = if (allerRetour == null) -1 else if (allerRetour) 1 else 0
        // Outside Swiss play, a single-leg knockout skips the next step; otherwise isTypeCoupe
        // with 1 to 3 qualifiers also skips one. Example: type 2 at step 3 with a single leg goes
        // to 5, and types 3 and 4 at step 8 go to 10.
        if (config.allerRetourElimination == -1) {
            showSnackbar(
                this,
                R.string.select_one_option,
                getMainContent(),
                Snackbar.LENGTH_LONG
            ).setDismissable(false)
            return
        } else if (config.typeTournoi != 5 && config.allerRetourElimination == 0) {
            getViewModel().increaseCount(1)
        } else if (config.isTypeCoupe() &&
            (1 <= config.nbQualifPoule && config.nbQualifPoule < 4)
        ) {
            getViewModel().increaseCount(1)
        }
        // Hide layout
        layoutCompetitionElimAllerRetour.visibility = View.GONE
        goNextStep()
    }

    // Buts à l'extérieur
    private fun submitElimButExt() {
        // Shared away-goals step. true or false goes to butExterieur, and null, meaning nothing
        // checked, is refused.
        if (!getViewModel().changed) {
            val b = layoutCompetitionElimButExt

            // Show view
            b.visibility = View.VISIBLE

            // Picker
            radioGroupElimButExt.setOnCheckedChangeListener(mRadioChangeListener)
            return
        }
        val allerRetour = when (radioGroupElimButExt.checkedRadioButtonId) {
            R.id.radio_elim_but_ext_yes -> true
            R.id.radio_elim_but_ext_no -> false
            else -> null
        }

        // Save choice
        config.butExterieur = allerRetour
        if (config.butExterieur == null) {
            showSnackbar(this, R.string.select_one_option, getMainContent(), Snackbar.LENGTH_LONG)
                .setDismissable(false)
            return
        }

        // Hide layout
        layoutCompetitionElimButExt!!.visibility = View.GONE

        goNextStep()
    }

    // Nombre total de participants à la coupe
    private fun submitCoupeNbJoueurs() {
        // Shared player count step for the knockout cup and Swiss play, filled into nbJoueurs only
        // once the value is accepted.
        var b: View
        if (!getViewModel().changed) {
            b = layoutCompetitionCoupeNbJoueurs
            b.visibility = View.VISIBLE
            val mNbJoueurEditText =
                findViewById<TextInputEditText>(R.id.choix_nb_joueurs_coupe_elim)
            mNbJoueurEditText.hint = "0"
            mNbJoueurEditText.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mNbJoueurEditText, 0)
            return
        }
        val mNbJoueurEditText = findViewById<TextInputEditText>(R.id.choix_nb_joueurs_coupe_elim)
        val hintNbPlayers =
            if (mNbJoueurEditText.hint != null) mNbJoueurEditText.hint.toString()
                .toInt() else 0
        // Empty input uses hint 0 and is refused as under 2, and Swiss play also needs an even
        // count. Under 4 players, either one group, two pots and one round are set with two skips,
        // or three skips are taken, as isTypeCoupe decides. Either way, step 2 moves to 5 or 6.
        val nb =
            if (!TextUtils.isEmpty(mNbJoueurEditText.text.toString())) mNbJoueurEditText.text.toString()
                .toInt() else hintNbPlayers

        if (nb < 2) {
            showSnackbar(this, R.string.min_select_player, getMainContent(), Snackbar.LENGTH_LONG)
                .setDismissable(false)
            return
        } else if (config.typeTournoi == 5 && nb % 2 != 0) {
            showSnackbar(
                this,
                R.string.even_number_players_required,
                getMainContent(),
                Snackbar.LENGTH_LONG
            ).setDismissable(false)
            return
        } else if (nb < 4) {
            if (config.isTypeCoupe()) {
                nbPoules = 1

                config.nbPots = 2

                config.nbTours = 1

                // Jump several step
                getViewModel().increaseCount(2)
            } else {
                getViewModel().increaseCount(3)
            }
        }
        // Save
        nbJoueurs = nb

        // Hide layout
        b = layoutCompetitionCoupeNbJoueurs
        b.visibility = View.GONE
        goNextStep()
    }

    // Compétition en ligne ou non
    private fun submitTypeOnLine() {
        // Shared online step. Its answer is read without a refusal path.
        if (!getViewModel().changed) {
            val b = layoutCompetitionTypeOnLine
            b.visibility = View.VISIBLE

            radioGroupOnlineType.setOnCheckedChangeListener(mRadioChangeListener)
            return
        }
        // Choosing online sets nbTv to 0 and skips the TV count step. Anything else, including
        // nothing checked, goes on to that step.
        val `val` = radioGroupOnlineType.getCheckedRadioButtonId()
        if (`val` == R.id.radio_type_online_competition) {
            config.nbTv = 0

            // Skip step
            getViewModel().increaseCount(1)
        }

        // Hide layout
        layoutCompetitionTypeOnLine!!.visibility = View.GONE
        goNextStep()
    }

    // Match pour la troisième place
    private fun submitPetiteFinale() {
        // Shared third-place match step.
        if (!getViewModel().changed) {
            val b = layoutCompetitionPetiteFinale

            b.visibility = View.VISIBLE
            radioGroupPetiteFinale.setOnCheckedChangeListener(mRadioChangeListener)
            return
        }
        // yes maps to true, no to false, and nothing checked to null. The answer is refused when
        // hasPetiteFinale reads back null.
        val petiteFinale = when (radioGroupPetiteFinale.checkedRadioButtonId) {
            R.id.radio_petite_finale_yes -> true
            R.id.radio_petite_finale_no -> false
            else -> null
        }

        // Save choice
        config.setPetiteFinale(petiteFinale)
        if (config.hasPetiteFinale() == null) {
            showSnackbar(this, R.string.select_one_option, getMainContent(), Snackbar.LENGTH_LONG)
                .setDismissable(false)
            return
        }
        // Hide layout
        layoutCompetitionPetiteFinale.visibility = View.GONE
        goNextStep()
    }

    // Configuration joueurs
    private fun launchPlayerSelection() {
        // Called straight from showCurrentStep once the count reaches a branch's last step, with
        // no separate read pass. config travels as the confchampionnat extra, alongside nbJoueurs
        // and nbPoules, which this activity keeps in its own fields.
        val i = Intent(this@NewCompetition, NewCompetitionPlayerAct::class.java)
        i.putExtra("confchampionnat", config)
        i.putExtra("nbjoueurs_coupe", nbJoueurs)
        i.putExtra("nb_poules", nbPoules)
        val mNomChampionnat = config.nom
        val mTypeTournoi = config.typeTournoi
        val mPointsVictoire = config.ptVictoire
        val mPointNul = config.ptNul
        val mPointDefaite = config.ptDefaite
        val mNbTv = config.nbTv
        val mTypeCalendrier = config.typeCalendrier
        val mTypeRepartitionTv = config.typeRepartitionTV
        var debug =
            """
               Nom du championnat : $mNomChampionnat
               
               Type = $mTypeTournoi
               
               Pts par vicoire = $mPointsVictoire
               
               Pts par nul = $mPointNul
               
               Pts par défaite = $mPointDefaite
               
               Nombre de TV = $mNbTv
               
               Type cal = $mTypeCalendrier
               
               Type repartition = $mTypeRepartitionTv
               """.trimIndent()
        debug = "Liste de joueurs : \n"
        for (joueur in config.listJoueurs) {
            debug = debug + """
                - ${joueur.pseudo}
                
                """.trimIndent()
        }
        // Logs each group with its two qualifier counts, then the entries of listePoule whose
        // idPoule matches that group.
        for (poule in config.listeInfosPoules) {
            Log.d("ConfChampionnat", "Poule " + poule._nomPoule + " (" + poule._idPoule + ")")
            Log.d(
                "ConfChampionnat",
                "nbQualifFinales : " + poule._nbQualifPhasesFinales
                        + ", nbQualifPerdants : "
                        + poule._nbQualifPerdants
            )
            for (equipe in config.listePoule) {
                if (equipe.idPoule == poule._idPoule) {
                    Log.d("ConfChampionnat", "\t- " + equipe.nomJoueur)
                }
            }
        }
        var i2 = config.nbJoueurs() / 2
        Log.d("ConfChampionnat", "Affichage du calendrier de la compétition : ")
        for (m in config.listMatches) {
            if (i2 % (config.nbJoueurs() / 2) == 0) {
                i2 = 0
            }
            i2++
        }
        // Starts the player screen through the launcher registered above, which finishes this
        // wizard on RESULT_OK.
        playerListLauncher.launch(i)
    }

    /**
     * Outside step 0, or while an answer is being read, back returns to the previously recorded
     * step; on step 0 in display mode it closes the wizard. Example: history 0, 1, 2 at step 2
     * goes back to step 1 in display mode.
     */
    override fun onBackPressed() {
        val choiceStep = getViewModel().count
        if (choiceStep != NO_STEP || getViewModel().changed) {
            goPreviousStep()
        } else {
            finish()
        }
    }

    /**
     * Every creation resets the retained view model to step 0 with history holding only 0, then
     * shows the type panel. The view with id next_step is bound to goPreviousStep, and
     * mFabNextStep is bound to goNextStep.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_competition)
        setAccessibilityRoles(findViewById(R.id.appbar), findViewById(R.id.main_content))
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)


        // Clear list and save initial step
        val viewModel = getViewModel()
        val events = viewModel.events
        Log.d("NewCompetitionViewModel", "Reset step")
        events.clear()
        viewModel.count = 0
        viewModel.changed = false
        events.addLast(0)
        Log.d(
            "NewCompetitionViewModel",
            "Add step : 0"
        )
        showCurrentStep()


        // Add on click listener
        var nextStepBtn = findViewById<FloatingActionButton>(R.id.next_step)
        nextStepBtn.setOnClickListener { goPreviousStep() }
        nextStepBtn = mFabNextStep
        nextStepBtn.setOnClickListener { goNextStep() }
    }

    /**
     * menu_help is consumed with no action. The home arrow finishes the activity and still passes
     * the item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                return true
            }

            android.R.id.home -> {
                finish()
                return super.onOptionsItemSelected(item)
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Records a screen view through LogTracker on every resume, using the stored preferences.
     */
    override fun onResume() {
        super.onResume()

        // Log the event
        LogTracker.logScreenView(
            preferences,
            ScreenTagDataModel(Screen.configuration_competition, null, 6)
        )
    }

    /**
     * NO_STEP is the count value of the type step, which onCreate starts from and onBackPressed
     * tests.
     */
    companion object {
        /** Étape du choix du type de compétition */
        const val NO_STEP = 0

        // Indique si ce nombre de qualifiés peut être proposé pour le nombre de poules choisi
        fun isValidQualifyCount(competition: NewCompetition, qualifiers: Int): Boolean {
            // A power-of-two group count accepts any offered number. Otherwise the number must
            // leave a non-zero remainder across the groups and give exactly 2 per group by integer
            // division. Example: 6 groups with 16 give 2 and remainder 4, so it is shown, while 8
            // gives 1 and 32 gives 5, both hidden. Step 5 calls it only with more than one group.
            val poules: Int = competition.nbPoules
            if (poules > 0 && (poules and (poules - 1)) == 0) return true
            val perPoule: Int = qualifiers / poules
            val remainder: Int = qualifiers - perPoule * poules
            if (remainder == 0 || remainder >= poules) return false
            return perPoule == 2
        }
    }

}

/**
 * Shows why the answer of the step is refused. The step goes back to its input mode, so the next
 * press checks the answer again instead of moving on; the returned snackbar can still be made
 * non-dismissable.
 */
private fun showSnackbar(activity: NewCompetition, resId: Int, view: View, duration: Int): Snackbar {
    activity.getViewModel().changed = false
    return Snackbar.make(view, activity.getString(resId), duration).also { it.show() }
}

/**
 * false keeps the message from being swiped away before it times out.
 */
private fun Snackbar.setDismissable(dismissable: Boolean) {
    // The behavior is replaced by an anonymous subclass that overrides only the swipe check, so
    // the flag is fixed at the time of the call.
    behavior = object : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View) = dismissable
    }
}
