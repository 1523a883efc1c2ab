/*
 * Runs a step-by-step wizard that builds a ConfChampionnat for a new competition, one settings
 * group per step, all on a single screen, then hands the result to NewCompetitionPlayerAct. The
 * step index and a two-phase flag are shared state. nextStep moves either from showing a step to
 * reading it, or from reading a valid value to showing the next step. traiterStep dispatches on
 * the index, and after step 1 it also dispatches on the chosen tournament type, because the three
 * flows reuse the same step numbers. Some steps skip the following step by bumping the index, and
 * previousStep undoes those skips when walking back.
 */
package zbr.pedro.panotournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import zbr.pedro.panotournament.classe.CompetitionType
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.utils.Utils

/**
 * Every step group sits in the same layout, so each step's display phase shows its own group and
 * hides the groups of the steps next to it in either direction, including steps reached through a
 * skip.
 */
class NewCompetition : BaseActivity("AccueilAct"){

    /**
     * Player count, kept outside _confChampionnat and passed to the player screen as its own
     * extra. It is set by a radio group in the elimination flow and by a text field in the
     * group-stage flow.
     */
    private var _nbJoueurs = 0
    /**
     * Group count, chosen only in the group-stage flow and used as a divisor when checking the
     * player count. That step rejects 0, so it is non-zero by the time it divides. It stays 0 in
     * the other flows.
     */
    private var _nbPoules = 0

    /**
     * Current step code. Codes 0 and 1 are shared by all flows, and from 2 onward they are read
     * through the enum of the chosen tournament type.
     */
    private var _step: Int = 0
    /**
     * false means the current step is only displayed. true means the next call reads and checks
     * its input. A failed check sets it back to false, so the same step stays on screen and the
     * next action tries the read again.
     */
    private var _stepGetValue: Boolean = false
    /**
     * Collects every answer. It is read again by previousStep to know which pages were skipped,
     * and it is passed whole to the player selection screen.
     */
    private val _confChampionnat = ConfChampionnat()

    /**
     * Each view lookup is lazy, so findViewById only runs on first use. That first use must come
     * after setContentView in onCreate.
     */
    private val _mainLayout: CoordinatorLayout by lazy { findViewById<CoordinatorLayout>(R.id.main_content) }
    private val _previousStepButton: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.previous_step) }
    private val _layoutCompetitionType: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_type) }
    private val _layoutCompetitionName: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_name) }
    private val _layoutCompetitionCoupeNbJoueurs: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_coupe_nb_joueurs) }
    private val _layoutCompetitionCoupePouleElimNbJoueurs: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_coupe_poule_elim_nb_joueurs) }
    private val _layoutCompetitionChampAllerRetour: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_champ_aller_retour) }
    private val _layoutCompetitionPouleAllerRetour: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_poule_aller_retour) }
    private val _layoutCompetitionElimAllerRetour: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_elim_aller_retour) }
    private val _layoutCompetitionChampPoints: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_champ_pts) }
    private val _layoutCompetitionElimButExt: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_elim_but_ext) }
    private val _layoutCompetitionPetiteFinale: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_petite_finale) }
    private val _layoutCompetitionTirageElim: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_tirage_elim) }
    private val _layoutCompetitionTirageElimProchainsTours: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_tirage_elim_prochains_tours) }
    private val _layoutCompetitionTypeOnLine: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_online_competition) }
    private val _layoutCompetitionNbTv: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_nb_tv) }
    private val _layoutCompetitionNbPoules: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_nb_poules) }
    private val _layoutCompetitionNbQualifies: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_nb_qualifies) }
    private val _layoutCompetitionTiragePoules: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.group_competition_tirage_poules) }
    private val _radioGroupTypeCompetition: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_type) }
    private val _radioGroupCoupeNbJoueurs: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_competition_nb_joueurs) }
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
     * A single listener shared by every radio group. Checking an option calls nextStep right away,
     * which reads and validates the step without pressing the next button. It only fires on a
     * change, so re-checking the option already selected does nothing.
     */
    private var _listenerRadioGroup = RadioGroup.OnCheckedChangeListener { _, _ -> nextStep() }

    /**
     * Sets up the toolbar with an up arrow, shows step 0 directly, and wires the next and previous
     * buttons. Before this, _step is 0 and _stepGetValue is false, so step 0 starts in its display
     * phase.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_competition)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Called directly rather than through nextStep, so the flag stays false and only the type
        // choice is shown.
        traiterStepInitCompetitionType()

        // The next button and a radio change both go through nextStep. On a displayed step, either
        // one switches to the read phase.
        findViewById<FloatingActionButton>(R.id.next_step).setOnClickListener {
            nextStep()
        }

        _previousStepButton.setOnClickListener {
            previousStep()
        }
    }

    /**
     * Steps 0 and 1 are the same for every flow. Later codes overlap across the three step enums,
     * for example 2 is the championnat return-leg choice, the elimination player count and the
     * group count. The stored tournament type therefore picks which sub-dispatcher reads the code.
     */
    private fun traiterStep(){
        if (_step == NewCompetitionStepCode.INIT_COMPETITION_TYPE.code){
            traiterStepInitCompetitionType()
        } else if (_step == NewCompetitionStepCode.COMPETITION_NAME.code) {
            traiterStepCompetitionName()
        } else {
            // If the type matches none of the branches, no step handler runs.
            val typeTournoi = _confChampionnat.getTypeTournoi()

            if (typeTournoi == CompetitionType.TYPE_COMPETITION_CHAMPIONNAT.value) {
                traiterStepChampionnat()
            } else if (typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT.value) {
                traiterStepCoupeElimDirect()
            } else if (typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_CHAMPIONS_LEAGUE.value
                || typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_WORLD_CUP.value) {
                traiterStepCoupePouleElimDirect()
            }
        }
    }

    /**
     * Maps group-stage cup codes 2 to 12 to their handlers. The knockout-phase steps reuse the
     * elimination handlers, and the last three reuse the championnat ones. Any code outside this
     * range closes the screen.
     */
    private fun traiterStepCoupePouleElimDirect(){
        if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_NB_POULES.code) {
            traiterStepCompetitionPouleElimNbPoules()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_NB_JOUEURS.code) {
            traiterStepCompetitionPouleElimNbJoueurs()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_NB_QUALIFIES.code) {
            traiterStepCompetitionPouleElimNbQualifies()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_TIRAGE_POULES.code) {
            traiterStepCompetitionPouleElimTiragePoules()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_ALLER_RETOUR_POULE.code) {
            traiterStepCompetitionPouleElimAllerRetourPoule()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_ALLER_RETOUR.code) {
            traiterStepCompetitionElimAllerRetour()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_BUT_EXT.code) {
            traiterStepCompetitionElimButExt()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_PETITE_FINALE.code) {
            traiterStepCompetitionPetiteFinale()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_ONLINE_COMPETITION.code) {
            traiterStepCompetitionOnlineType()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_NB_TV.code) {
            traiterStepCompetitionChampNbTV()
        } else if (_step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_SELECT_PLAYERS.code) {
            traiterStepCompetitionChampSelectPlayers()
        }  else {
            finish()
        }
    }

    /**
     * Display phase shows the group return-leg choice and hides the draw step before it and the
     * knockout return-leg step after it. Read phase stores 1 for home and away, 0 for a single
     * leg, and -1 when nothing is checked. -1 keeps the step on screen with a prompt.
     */
    private fun traiterStepCompetitionPouleElimAllerRetourPoule(){
        if (!_stepGetValue){
            _layoutCompetitionTiragePoules.visibility = View.GONE
            _layoutCompetitionPouleAllerRetour.visibility = View.VISIBLE
            _layoutCompetitionElimAllerRetour.visibility = View.GONE
            initRadioGroup(_radioGroupPouleAllerRetour)
        } else {
            _confChampionnat.setAllerRetourPoule(when(_radioGroupPouleAllerRetour.checkedRadioButtonId){
                R.id.radio_poule_aller_retour -> 1
                R.id.radio_poule_aller -> 0
                else -> -1
            })
            if (_confChampionnat.getAllerRetourPoule() == -1){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Group draw step: random gives true, manual gives false, and nothing checked gives null,
     * which is rejected. The value is stored in the same field as the knockout draw. previousStep
     * only uses that field for the direct elimination type, so it causes no skip here.
     */
    private fun traiterStepCompetitionPouleElimTiragePoules(){
        if (!_stepGetValue){
            _layoutCompetitionNbQualifies.visibility = View.GONE
            _layoutCompetitionTiragePoules.visibility = View.VISIBLE
            _layoutCompetitionPouleAllerRetour.visibility = View.GONE
            initRadioGroup(_radioGroupTiragePoules)
        } else {
            _confChampionnat.setTirageAutomatique(when(_radioGroupTiragePoules.checkedRadioButtonId){
                R.id.radio_tirage_poule_random -> true
                R.id.radio_tirage_poule_manuel -> false
                else -> null
            })
            if (_confChampionnat.getTirageAutomatique() == null){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Qualifier count step (4, 8, 16 or 32). It relies on _nbJoueurs from the previous step. No
     * selection stores 0, which is refused, and so is a count larger than the players: for example
     * 8 qualifiers with 6 players.
     */
    private fun traiterStepCompetitionPouleElimNbQualifies(){
        if (!_stepGetValue){
            _layoutCompetitionCoupePouleElimNbJoueurs.visibility = View.GONE
            _layoutCompetitionNbQualifies.visibility = View.VISIBLE
            _layoutCompetitionTiragePoules.visibility = View.GONE
            initRadioGroup(_radioGroupNbQualifies)
        } else {
            _confChampionnat.setNbQualifPoule(when(_radioGroupNbQualifies.checkedRadioButtonId){
                R.id.radio_nb_qualifies_4 -> 4
                R.id.radio_nb_qualifies_8 -> 8
                R.id.radio_nb_qualifies_16 -> 16
                R.id.radio_nb_qualifies_32 -> 32
                else -> 0
            })
            if (_confChampionnat.getNbQualifPoule() == 0){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else if (_confChampionnat.getNbQualifPoule() > _nbJoueurs) {
                Snackbar.make(_mainLayout, getString(R.string.toast_nbQualifPoule), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Player count for group-stage cups, typed into a text field. This step calls no
     * initRadioGroup, so only the next button moves past it.
     */
    private fun traiterStepCompetitionPouleElimNbJoueurs(){
        if (!_stepGetValue){
            _layoutCompetitionNbPoules.visibility = View.GONE
            _layoutCompetitionCoupePouleElimNbJoueurs.visibility = View.VISIBLE
            _layoutCompetitionNbQualifies.visibility = View.GONE
        } else {
            val editText = findViewById<EditText>(R.id.choix_nb_joueurs_elim_poule)
            // An empty field counts as 0 players, which then fails the per-group check below.
            _nbJoueurs = if (!TextUtils.isEmpty(editText.text.toString())){
                editText.text.toString().toInt()
            } else {
                0
            }
            // Integer division requires at least 3 players per group on average. With 4 groups, 11
            // players gives 2 and is refused, while 12 gives 3 and is accepted. 0 players always
            // gives 0 and is refused.
            if (_nbJoueurs / _nbPoules < 3) {
                Snackbar.make(_mainLayout, getString(R.string.toast_poules_cup), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Group count step, reached straight after the name step, so it hides the name group. Choices
     * are 2, 4 or 8, and no selection gives 0, which is refused.
     */
    private fun traiterStepCompetitionPouleElimNbPoules(){
        if (!_stepGetValue){
            _layoutCompetitionName.visibility = View.GONE
            _layoutCompetitionNbPoules.visibility = View.VISIBLE
            _layoutCompetitionCoupePouleElimNbJoueurs.visibility = View.GONE
            initRadioGroup(_radioGroupNbPoules)
        } else {
            _nbPoules = when(_radioGroupNbPoules.checkedRadioButtonId){
                R.id.radio_nb_poules_2 -> 2
                R.id.radio_nb_poules_4 -> 4
                R.id.radio_nb_poules_8 -> 8
                else -> 0
            }
            if (_nbPoules == 0){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Maps direct-elimination codes 2 to 10 to their handlers. Any other code closes the screen.
     */
    private fun traiterStepCoupeElimDirect(){
        if (_step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_NB_JOUEURS.code) {
            traiterStepCompetitionElimNbJoueurs()
        } else if (_step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_ALLER_RETOUR.code) {
            traiterStepCompetitionElimAllerRetour()
        } else if (_step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_BUT_EXT.code) {
            traiterStepCompetitionElimButExt()
        } else if (_step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_PETITE_FINALE.code) {
            traiterStepCompetitionPetiteFinale()
        } else if (_step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_TIRAGE.code) {
            traiterStepCompetitionElimTirage()
        } else if (_step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_TIRAGE_PROCHAINS_TOURS.code) {
            traiterStepCompetitionElimTirageProchainsTours()
        } else if (_step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_ONLINE_COMPETITION.code) {
            traiterStepCompetitionOnlineType()
        } else if (_step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_NB_TV.code) {
            traiterStepCompetitionChampNbTV()
        } else if (_step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_SELECT_PLAYERS.code) {
            traiterStepCompetitionChampSelectPlayers()
        } else {
            finish()
        }
    }

    /**
     * Only reached when the first-round draw was manual. Random gives true, automatic gives false,
     * and no choice gives null, which keeps the step open.
     */
    private fun traiterStepCompetitionElimTirageProchainsTours(){
        if (!_stepGetValue){
            _layoutCompetitionTirageElim.visibility = View.GONE
            _layoutCompetitionTirageElimProchainsTours.visibility = View.VISIBLE
            _layoutCompetitionTypeOnLine.visibility = View.GONE
            initRadioGroup(_radioGroupTirageElimProchainsTours)
        } else {
            _confChampionnat.setTirageAleatoireProchainsTours(when(_radioGroupTirageElimProchainsTours.checkedRadioButtonId){
                R.id.radio_tirage_elim_prochains_tours_random -> true
                R.id.radio_tirage_prochains_tours_elim_auto -> false
                else -> null
            })
            if (_confChampionnat.getTirageAleatoireProchainsTours() == null){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Display phase also hides the online group, because walking back from the online step lands
     * here when the next-rounds draw step was skipped. A random first-round draw bumps _step once
     * more before nextStep adds its own step, so the flow goes from 6 to 8.
     */
    private fun traiterStepCompetitionElimTirage(){
        if (!_stepGetValue){
            _layoutCompetitionPetiteFinale.visibility = View.GONE
            _layoutCompetitionTirageElim.visibility = View.VISIBLE
            _layoutCompetitionTirageElimProchainsTours.visibility = View.GONE
            _layoutCompetitionTypeOnLine.visibility = View.GONE
            initRadioGroup(_radioGroupTirageElim)
        } else {
            _confChampionnat.setTirageAutomatique(when(_radioGroupTirageElim.checkedRadioButtonId){
                R.id.radio_tirage_elim_random -> true
                R.id.radio_tirage_elim_manuel -> false
                else -> null
            })
            if (_confChampionnat.getTirageAutomatique() == null){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                if (_confChampionnat.getTirageAutomatique() == true)
                    _step++ //skip tirage prochains tours
                nextStep()
            }
        }
    }

    /**
     * Third-place match step. It hides both return-leg and away-goals groups because it can follow
     * either one, since away goals are skipped for single legs. It also hides the two groups that
     * can follow it: the elimination draw, or the online step in group-stage cups.
     */
    private fun traiterStepCompetitionPetiteFinale() {
        if (!_stepGetValue){
            _layoutCompetitionElimAllerRetour.visibility = View.GONE
            _layoutCompetitionElimButExt.visibility = View.GONE
            _layoutCompetitionPetiteFinale.visibility = View.VISIBLE
            _layoutCompetitionTirageElim.visibility = View.GONE
            _layoutCompetitionTypeOnLine.visibility = View.GONE
            initRadioGroup(_radioGroupPetiteFinale)
        } else {
            _confChampionnat.setPetiteFinale(when(_radioGroupPetiteFinale.checkedRadioButtonId){
                R.id.radio_petite_finale_yes -> true
                R.id.radio_petite_finale_no -> false
                else -> null
            })
            if (_confChampionnat.hasPetiteFinale() == null){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Away-goals step, only shown for home-and-away ties. Yes or no is stored as a boolean, and no
     * selection gives null, which keeps the step open.
     */
    private fun traiterStepCompetitionElimButExt() {
        if (!_stepGetValue){
            _layoutCompetitionElimAllerRetour.visibility = View.GONE
            _layoutCompetitionElimButExt.visibility = View.VISIBLE
            _layoutCompetitionPetiteFinale.visibility = View.GONE
            initRadioGroup(_radioGroupElimButExt)
        } else {
            _confChampionnat.setButExterieur(when(_radioGroupElimButExt.checkedRadioButtonId){
                R.id.radio_elim_but_ext_yes -> true
                R.id.radio_elim_but_ext_no -> false
                else -> null
            })
            if (_confChampionnat.getButExterieur() == null){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Knockout return-leg step, shared by both cup flows. It hides the previous group of either
     * flow: the player count or the group return legs.
     */
    private fun traiterStepCompetitionElimAllerRetour(){
        if (!_stepGetValue){
            _layoutCompetitionCoupeNbJoueurs.visibility = View.GONE
            _layoutCompetitionPouleAllerRetour.visibility = View.GONE
            _layoutCompetitionElimAllerRetour.visibility = View.VISIBLE
            _layoutCompetitionElimButExt.visibility = View.GONE
            _layoutCompetitionPetiteFinale.visibility = View.GONE
            initRadioGroup(_radioGroupElimAllerRetour)
        } else {
            _confChampionnat.setAllerRetourElimination(when(_radioGroupElimAllerRetour.checkedRadioButtonId){
                R.id.radio_type_elim_aller -> 0
                R.id.radio_type_elim_aller_retour -> 1
                else -> -1
            })
            if (_confChampionnat.getAllerRetourElimination() == -1){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                // With a single leg, the extra increment plus the one in nextStep jumps from 3 to
                // 5 in direct elimination, or from 7 to 9 in group-stage cups. The matching undo
                // is in previousStep.
                if (_confChampionnat.getAllerRetourElimination() == 0)
                    _step++ //skip but extérieur
                nextStep()
            }
        }
    }

    /**
     * Direct-elimination player count, chosen from powers of two from 4 to 128. No selection gives
     * 0, which is refused.
     */
    private fun traiterStepCompetitionElimNbJoueurs(){
        if (!_stepGetValue){
            _layoutCompetitionName.visibility = View.GONE
            _layoutCompetitionCoupeNbJoueurs.visibility = View.VISIBLE
            _layoutCompetitionElimAllerRetour.visibility = View.GONE
            initRadioGroup(_radioGroupCoupeNbJoueurs)
        } else {
            _nbJoueurs = when(_radioGroupCoupeNbJoueurs.checkedRadioButtonId){
                R.id.radio_type_nb_joueurs_4 -> 4
                R.id.radio_type_nb_joueurs_8 -> 8
                R.id.radio_type_nb_joueurs_16 -> 16
                R.id.radio_type_nb_joueurs_32 -> 32
                R.id.radio_type_nb_joueurs_64 -> 64
                R.id.radio_type_nb_joueurs_128 -> 128
                else -> 0
            }
            if (_nbJoueurs == 0){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Maps championnat codes 2 to 6 to their handlers. Any other code closes the screen.
     */
    private fun traiterStepChampionnat(){
        if (_step == NewCompetitionStepCodeChampionnat.COMPETITION_CHAMP_ALLER_RETOUR.code){
            traiterStepCompetitionChampAllerRetour()
        } else if (_step == NewCompetitionStepCodeChampionnat.COMPETITION_CHAMP_PTS.code){
            traiterStepCompetitionChampPts()
        } else if (_step == NewCompetitionStepCodeChampionnat.COMPETITION_CHAMP_ONLINE_COMPETITION.code) {
            traiterStepCompetitionOnlineType()
        } else if (_step == NewCompetitionStepCodeChampionnat.COMPETITION_CHAMP_NB_TV.code) {
            traiterStepCompetitionChampNbTV()
        } else if (_step == NewCompetitionStepCodeChampionnat.COMPETITION_CHAMP_SELECT_PLAYERS.code) {
            traiterStepCompetitionChampSelectPlayers()
        } else {
            finish()
        }
    }

    /**
     * Has no display or read phase. Reaching this step, whether forward or by walking back,
     * immediately opens the player screen with request code 0, and onActivityResult decides what
     * comes next.
     */
    private fun traiterStepCompetitionChampSelectPlayers(){
        val intent = Intent(this, NewCompetitionPlayerAct::class.java)
        intent.putExtra("confchampionnat", _confChampionnat)
        intent.putExtra("nbjoueurs_coupe", _nbJoueurs)
        // _nbPoules is still 0 here for flows that never ask for groups.
        intent.putExtra("nb_poules", _nbPoules)

        _confChampionnat.afficheInfos()
        startActivityForResult(intent, 0)
    }

    /**
     * TV count step, reached only when the online option was not chosen. It has no radio group, so
     * only the next button moves on.
     */
    private fun traiterStepCompetitionChampNbTV(){
        if (!_stepGetValue){
            _layoutCompetitionTypeOnLine.visibility = View.GONE
            _layoutCompetitionNbTv.visibility = View.VISIBLE
        } else {
            val nbTv = findViewById<EditText>(R.id.choix_nb_tv)
            // The field hint is the default: an empty field stores the hint parsed as an integer.
            val nbTvDef = nbTv.hint.toString().toInt()
            _confChampionnat.setNbTv(if (!TextUtils.isEmpty(nbTv.text.toString())) nbTv.text.toString().toInt() else nbTvDef)
            nextStep()
        }
    }

    /**
     * Online step, shared by all three flows. Its display phase hides every group that can come
     * just before it in any flow, plus the TV group that follows it.
     */
    private fun traiterStepCompetitionOnlineType(){
        if (!_stepGetValue){
            _layoutCompetitionTirageElim.visibility = View.GONE
            _layoutCompetitionChampPoints.visibility = View.GONE
            _layoutCompetitionPetiteFinale.visibility = View.GONE
            _layoutCompetitionTirageElimProchainsTours.visibility = View.GONE
            _layoutCompetitionTypeOnLine.visibility = View.VISIBLE
            _layoutCompetitionNbTv.visibility = View.GONE
            initRadioGroup(_radioGroupOnlineType)
        } else {
            // Choosing the online option stores 0 TVs and bumps _step, so nextStep lands on player
            // selection and skips the TV count. previousStep checks for that 0 to step back over
            // the same page. Any other state of the group goes on to the TV count step.
            if (_radioGroupOnlineType.checkedRadioButtonId == R.id.radio_type_online_competition) {
                _confChampionnat.setNbTv(0)
                _step++
            }
            nextStep()
        }
    }

    /**
     * Championnat points step, with three numeric fields. The display phase registers no radio
     * listener, so only the next button moves on.
     */
    private fun traiterStepCompetitionChampPts(){
        if (!_stepGetValue){
            _layoutCompetitionChampAllerRetour.visibility = View.GONE
            _layoutCompetitionChampPoints.visibility = View.VISIBLE
            _layoutCompetitionTypeOnLine.visibility = View.GONE
        } else {
            val txtVictoire = findViewById<EditText>(R.id.choix_pt_victoire)
            val txtNul = findViewById<EditText>(R.id.choix_pt_nul)
            val txtDefaite = findViewById<EditText>(R.id.choix_pt_defaite)
            // Each field hint is parsed as that field's default, so leaving a field empty uses the
            // value shown as its hint.
            val txtVictoireDef = txtVictoire.hint.toString().toInt()
            val txtNulDef = txtNul.hint.toString().toInt()
            val txtDefaiteDef = txtDefaite.hint.toString().toInt()

            val pts_victoire = if (!TextUtils.isEmpty(txtVictoire.text.toString())) txtVictoire.text.toString().toInt() else txtVictoireDef
            val pts_nul = if (!TextUtils.isEmpty(txtNul.text.toString())) txtNul.text.toString().toInt() else txtNulDef
            val pts_defaite = if (!TextUtils.isEmpty(txtDefaite.text.toString())) txtDefaite.text.toString().toInt() else txtDefaiteDef
            _confChampionnat.setPtVictoire(pts_victoire)
            _confChampionnat.setPtNul(pts_nul)
            _confChampionnat.setPtDefaite(pts_defaite)
            nextStep()
        }
    }

    /**
     * Championnat return-leg step, reached straight after the name step. The leg choice goes into
     * the same field as the group-stage return legs: 0 for a single leg, 1 for home and away, and
     * -1 for no choice, which is refused.
     */
    private fun traiterStepCompetitionChampAllerRetour(){
        if (!_stepGetValue) {
            _layoutCompetitionName.visibility = View.GONE
            _layoutCompetitionChampAllerRetour.visibility = View.VISIBLE
            _layoutCompetitionChampPoints.visibility = View.GONE
            initRadioGroup(_radioGroupChampAllerRetour)
        } else {
            _confChampionnat.setAllerRetourPoule(when(_radioGroupChampAllerRetour.checkedRadioButtonId){
                R.id.radio_type_champ_aller -> 0
                R.id.radio_type_champ_aller_retour -> 1
                else -> -1
            })
            // Set before validation, so away goals are off for every championnat, even when the
            // leg choice is then refused.
            _confChampionnat.setButExterieur(false)
            if (_confChampionnat.getAllerRetourPoule() == -1){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Name step, common to all flows. It is the first step with a previous button, and it hides
     * the three possible step-2 groups so that walking back from any flow leaves only the name
     * visible.
     */
    private fun traiterStepCompetitionName(){
        if (!_stepGetValue) {
            _previousStepButton.visibility = View.VISIBLE
            _layoutCompetitionType.visibility = View.GONE
            _layoutCompetitionName.visibility = View.VISIBLE
            _layoutCompetitionChampAllerRetour.visibility = View.GONE
            _layoutCompetitionCoupeNbJoueurs.visibility = View.GONE
            _layoutCompetitionNbPoules.visibility = View.GONE
            val title = findViewById<TextView>(R.id.competion_name_label)
            val competitionName = findViewById<TextView>(R.id.competition_name)
            // Type 1 is the value the type step stores for the championnat radio button. Every
            // other type gets the cup wording for both the label and the hint.
            val titleText = getText(if (_confChampionnat.getTypeTournoi() == 1) R.string.champ_name else R.string.cup_name)
            title.text = titleText
            competitionName.hint = titleText
        } else {
            // Whatever text is in the field is stored before the empty check. An empty name shows
            // a championnat or cup specific message and keeps the step open.
            _confChampionnat.nom = findViewById<TextView>(R.id.competition_name).text.toString()
            if (TextUtils.isEmpty(_confChampionnat.nom)) {
                Snackbar.make(_mainLayout, if (_confChampionnat.getTypeTournoi() == CompetitionType.TYPE_COMPETITION_CHAMPIONNAT.value) getString(R.string.toast_name_champ) else getString(R.string.toast_name_cup), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                Utils.hideKeyboard(this)
                nextStep()
            }
        }
    }

    /**
     * First step. It hides the previous button because there is no earlier step. It maps the four
     * type buttons to 1 to 4 and no choice to 0, which is refused. This type then fixes which step
     * enum is used for every later step.
     */
    private fun traiterStepInitCompetitionType(){
        if (!_stepGetValue){
            _layoutCompetitionType.visibility = View.VISIBLE
            _layoutCompetitionName.visibility = View.GONE
            _previousStepButton.visibility = View.GONE
            initRadioGroup(_radioGroupTypeCompetition)
        } else {
            _confChampionnat.setTypeTournoi(when(_radioGroupTypeCompetition.checkedRadioButtonId){
                R.id.radio_type_champ -> 1
                R.id.radio_type_cup_elim_direct -> 2
                R.id.radio_type_c1 -> 3
                R.id.radio_type_wc -> 4
                else -> 0
            })
            if (_confChampionnat.getTypeTournoi() == 0){
                Snackbar.make(_mainLayout, getString(R.string.select_one_option), Snackbar.LENGTH_LONG).show()
                _stepGetValue = false
            } else {
                nextStep()
            }
        }
    }

    /**
     * Registers the shared listener on the group each time its step is shown, so a new choice
     * advances the wizard.
     */
    private fun initRadioGroup(radioGroup: RadioGroup){
        radioGroup.setOnCheckedChangeListener(_listenerRadioGroup)
    }

    /**
     * The back button walks back through the steps instead of closing the screen. From step 0 it
     * closes the screen as usual.
     */
    override fun onBackPressed() {
        if (_step == NewCompetitionStepCode.INIT_COMPETITION_TYPE.code) super.onBackPressed() else previousStep()
    }

    /**
     * Two calls complete one step. From display (false), the first call only flips the flag to
     * true and runs the read. If the read succeeds it calls this again, and the flag is then true,
     * so the index goes up and the next step is shown with the flag false. A handler that adds 1
     * to _step before calling this skips exactly one step.
     */
    private fun nextStep(){
        if (_stepGetValue)
            ++_step
        _stepGetValue = !_stepGetValue
        traiterStep()
    }

    /**
     * Goes back one step, or two when the step before the current one was skipped going forward.
     * It then shows that step in display phase. Example: in a championnat with the online option
     * chosen, the flow goes 4, 5, 6. Cancelling the player screen at 6 finds a TV count of 0 and
     * returns to 4.
     */
    private fun previousStep(){
        val typeTournoi = _confChampionnat.getTypeTournoi()
        // The three checks match the three forward skips: a TV count of 0 at player selection,
        // single legs at the third-place step, and a random first-round draw at the online step,
        // the last for direct elimination only.
        if (_confChampionnat.getNbTv() == 0 //page nb TV non affichée
            && ((typeTournoi == CompetitionType.TYPE_COMPETITION_CHAMPIONNAT.value && _step == NewCompetitionStepCodeChampionnat.COMPETITION_CHAMP_SELECT_PLAYERS.code)
                    || (typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT.value && _step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_SELECT_PLAYERS.code)
                    || ((typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_CHAMPIONS_LEAGUE.value || typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_WORLD_CUP.value) && _step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_SELECT_PLAYERS.code))
            || (_confChampionnat.getAllerRetourElimination() == 0 //page but extérieur non affichée
                    && ((typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT.value && _step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_PETITE_FINALE.code)
                    || ((typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_CHAMPIONS_LEAGUE.value || typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_WORLD_CUP.value) && _step == NewCompetitionStepCodePouleElim.COMPETITION_POULE_ELIM_PETITE_FINALE.code)))
            || (_confChampionnat.getTirageAutomatique() == true //tirage au sort prochain tour non affiché
                    && typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT.value && _step == NewCompetitionStepCodeElimDirect.COMPETITION_ELIM_ONLINE_COMPETITION.code)) {
            _step--
        }
        // The flag is reset so the target step's handler runs its display phase rather than
        // reading input.
        _step--
        _stepGetValue = false
        traiterStep()
    }


    /**
     * Request code 0 is the player screen opened at the last step. A successful result closes this
     * wizard too. Any other result steps back, so the user lands on the last visible settings
     * page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0){
            if (resultCode == Activity.RESULT_OK) {
                finish()
            } else {
                // At this point _step is the player selection code, so previousStep's skip checks
                // for the TV page apply here.
                previousStep()
            }
        }
    }

    /**
     * The up arrow closes the wizard at once, whatever the step, unlike the back button, which
     * walks back step by step. The help item is consumed without any action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                super.onOptionsItemSelected(item)
            }
            R.id.menu_help -> {
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Step codes shared by every flow. Each type-specific enum below continues numbering from 2.
     */
    enum class NewCompetitionStepCode(val code: Int){
        INIT_COMPETITION_TYPE(0),
        COMPETITION_NAME(1)
    }

    /**
     * Championnat flow codes. Codes are consecutive, so one extra increment skips exactly the TV
     * step.
     */
    enum class NewCompetitionStepCodeChampionnat(val code: Int){
        COMPETITION_CHAMP_ALLER_RETOUR(2),
        COMPETITION_CHAMP_PTS(3),
        COMPETITION_CHAMP_ONLINE_COMPETITION(4),
        COMPETITION_CHAMP_NB_TV(5),
        COMPETITION_CHAMP_SELECT_PLAYERS(6)
    }

    /**
     * Group-stage cup flow codes, also used for the world cup type. The knockout part follows the
     * group settings, and the single-leg skip goes from 7 to 9.
     */
    enum class NewCompetitionStepCodePouleElim(val code: Int){
        COMPETITION_POULE_ELIM_NB_POULES(2),
        COMPETITION_POULE_ELIM_NB_JOUEURS(3),
        COMPETITION_POULE_ELIM_NB_QUALIFIES(4),
        COMPETITION_POULE_ELIM_TIRAGE_POULES(5),
        COMPETITION_POULE_ELIM_ALLER_RETOUR_POULE(6),
        COMPETITION_POULE_ELIM_ALLER_RETOUR(7),
        COMPETITION_POULE_ELIM_BUT_EXT(8),
        COMPETITION_POULE_ELIM_PETITE_FINALE(9),
        COMPETITION_POULE_ELIM_ONLINE_COMPETITION(10),
        COMPETITION_POULE_ELIM_NB_TV(11),
        COMPETITION_POULE_ELIM_SELECT_PLAYERS(12)
    }

    /**
     * Direct elimination flow codes. The skip pairs are 3 to 5 for away goals, 6 to 8 for the
     * next-rounds draw, and 8 to 10 for the TV count.
     */
    enum class NewCompetitionStepCodeElimDirect(val code: Int){
        COMPETITION_ELIM_NB_JOUEURS(2),
        COMPETITION_ELIM_ALLER_RETOUR(3),
        COMPETITION_ELIM_BUT_EXT(4),
        COMPETITION_ELIM_PETITE_FINALE(5),
        COMPETITION_ELIM_TIRAGE(6),
        COMPETITION_ELIM_TIRAGE_PROCHAINS_TOURS(7),
        COMPETITION_ELIM_ONLINE_COMPETITION(8),
        COMPETITION_ELIM_NB_TV(9),
        COMPETITION_ELIM_SELECT_PLAYERS(10)
    }

}
