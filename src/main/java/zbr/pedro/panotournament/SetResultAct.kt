/*
 * Shows one tournament match and, when opened in entry mode, lets the user enter, simulate or
 * clear its score. onCreate reads the match, the championship config, an optional first-leg match
 * and two flags from the intent extras, then initAffichage fills the views and wires the buttons.
 * Validation applies one of three rules: pool matches are saved as entered, two-leg cup ties need
 * a winner over both legs or a penalty score, and single cup matches or finals need a winner or a
 * penalty score. Saved results go through majMatchBDD, then pool standings or later cup rounds are
 * updated before the activity finishes with a result code.
 */
package zbr.pedro.panotournament

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.ads2.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nostra13.universalimageloader.core.ImageLoader

import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.service.updatePhasesFuturCoupeAllerRetour
import zbr.pedro.panotournament.service.updatePhasesFuturAller
import zbr.pedro.panotournament.service.majPoulePlayersBDD
import zbr.pedro.panotournament.service.numTourFinale
import zbr.pedro.panotournament.service.numTourPetiteFinale
import zbr.pedro.panotournament.service.MatchManagerService.majMatchBDD
import zbr.pedro.panotournament.service.MatchManagerService.simulerMatch
import zbr.pedro.panotournament.utils.refreshNativeAd
import zbr.pedro.panotournament.utils.ImageHelper
import zbr.pedro.panotournament.utils.NativeTypeAd
import zbr.pedro.panotournament.utils.Utils

/**
 * The view fields are lateinit and are only assigned in initAffichage, so no method that touches
 * them may run before onCreate has called it.
 */
class SetResultAct : BaseActivity() {
    private lateinit var _adFrame: FrameLayout
    private lateinit var _mainView: CoordinatorLayout
    private lateinit var _comment: AppCompatEditText
    private lateinit var _scoreJ1: AppCompatEditText
    private lateinit var _scoreJ2: AppCompatEditText
    private lateinit var _nomJ1: AppCompatTextView
    private lateinit var _nomJ2: AppCompatTextView
    private lateinit var _textViewScoreJ1: AppCompatTextView
    private lateinit var _textViewScoreJ2: AppCompatTextView
    private lateinit var _scoreJ1Tab: AppCompatEditText
    private lateinit var _scoreJ2Tab: AppCompatEditText
    private lateinit var _textViewPenaltyJ1: AppCompatTextView
    private lateinit var _textViewPenaltyJ2: AppCompatTextView
    private lateinit var _zoneEditPenalties: ConstraintLayout
    private lateinit var _textViewComment: AppCompatTextView
    /**
     * Championship settings used to look up players and to decide which validation rule applies.
     */
    private var _confChampionnat: ConfChampionnat? = null
    private var _match: Match? = null
    /**
     * First leg of a two-leg tie; when non-null, the match being edited is treated as the return
     * leg.
     */
    private var _matchAller: Match? = null
    /**
     * True opens the screen in entry mode with editable scores; false shows a read-only result.
     */
    private var _setResult = false
    /**
     * Whether the penalty-shootout zone applies to this match.
     */
    private var _tab = false
    private var _imageLoader: ImageLoader? = null
    /**
     * The caller must supply extras; b!! throws if the intent has none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_result_act)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        _adFrame = findViewById(R.id.ad_frame)
        refreshNativeAd(this, NativeTypeAd.MEDIUM, _adFrame, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        val b = intent.extras
        _confChampionnat = b!!.getParcelable("confchampionnat")
        _match = b.getParcelable("match")
        // Missing boolean extras default to false, so without them the screen opens read-only and
        // hides penalties.
        _setResult = b.getBoolean("setResult", false)
        _tab = b.getBoolean("tab", false)
        // Left null when the caller passes no first leg, which the validation and reset logic
        // treat as a single-leg or first-leg match.
        _matchAller = b.getParcelable("matchAller")
        _imageLoader = ImageHelper.getImageLoader(this)
        val ab = supportActionBar
        if (ab != null) {
            ab.setHomeButtonEnabled(true)
            ab.setDisplayHomeAsUpEnabled(true)
            if (_setResult) {
                ab.setTitle(getString(R.string.saisir_result))
            } else {
                ab.setTitle(getString(R.string.resultat))
            }
        }
        // Runs after all extras are read, because initAffichage dereferences _match and
        // _confChampionnat with !!.
        initAffichage()
    }

    /**
     * Up navigation simply closes the screen, so nothing is saved and the caller receives whatever
     * result was last set.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Binds the views and then switches them between read-only text views and editable fields
     * according to _setResult, before wiring the buttons.
     */
    private fun initAffichage() {
        val nomJ11 = findViewById<AppCompatTextView>(R.id.nomEquipe1)
        val nomJ21 = findViewById<AppCompatTextView>(R.id.nomEquipe2)
        val avatarE1 = findViewById<ImageView>(R.id.avatarEquipe1)
        val avatarE2 = findViewById<ImageView>(R.id.avatarEquipe2)
        val scoreCumulAller = findViewById<AppCompatTextView>(R.id.textViewMatchListScoreCumul)
        val textViewDay = findViewById<AppCompatTextView>(R.id.textViewMatchListDay)
        val textViewTV = findViewById<AppCompatTextView>(R.id.textViewMatchListTV)
        val constraintLayoutAutres = findViewById<ConstraintLayout>(R.id.constraintLayoutAutres)
        _mainView = findViewById(R.id.mainSetResult)
        _zoneEditPenalties = findViewById(R.id.zoneEditPenalties)
        _nomJ1 = findViewById(R.id.nomEquipe1)
        _nomJ2 = findViewById(R.id.nomEquipe2)
        _scoreJ1 = findViewById(R.id.editTextScoreEquipe1)
        _scoreJ2 = findViewById(R.id.editTextScoreEquipe2)
        _textViewScoreJ1 = findViewById(R.id.textViewScoreEquipe1)
        _textViewScoreJ2 = findViewById(R.id.textViewScoreEquipe2)
        _scoreJ1Tab = findViewById(R.id.editTextPenaltyEquipe1)
        _scoreJ2Tab = findViewById(R.id.editTextPenaltyEquipe2)
        _textViewPenaltyJ1 = findViewById(R.id.textViewPenaltyEquipe1)
        _textViewPenaltyJ2 = findViewById(R.id.textViewPenaltyEquipe2)
        _comment = findViewById(R.id.note)
        val comment = findViewById<AppCompatTextView>(R.id.comment)
        _textViewComment = findViewById(R.id.textViewNote)
        nomJ11.setText(_match!!.j1)
        nomJ21.setText(_match!!.j2)
        // getPlayer may return null, in which case that avatar is left untouched.
        val p1 = _confChampionnat!!.getPlayer(_match!!.j1)
        val p2 = _confChampionnat!!.getPlayer(_match!!.j2)
        if (p1 != null) {
            // A player with a picture has it loaded asynchronously by the image loader; otherwise
            // the default avatar drawable is shown.
            if (Utils.isNotNullAndNotEmpty(p1.picture)) _imageLoader!!.displayImage(Utils.convertToUriFile(p1.picture),
                avatarE1,
                ImageHelper.getImageLoadingListener(TAG,
                    this)) else avatarE1.setImageDrawable(
                ContextCompat.getDrawable(
                this,
                R.drawable.avatar_160
            )
            )
        }
        if (p2 != null) {
            if (Utils.isNotNullAndNotEmpty(p2.picture)) _imageLoader!!.displayImage(Utils.convertToUriFile(p2.picture),
                avatarE2,
                ImageHelper.getImageLoadingListener(TAG,
                    this)) else avatarE2.setImageDrawable(
                ContextCompat.getDrawable(
                this,
                R.drawable.avatar_160
            )
            )
        }
        // Read-only mode shows scores and the note as plain text and hides the edit fields and the
        // action buttons area.
        if (!_setResult) {
            _textViewScoreJ1.visibility = View.VISIBLE
            _scoreJ1.visibility = View.GONE
            _textViewScoreJ2.visibility = View.VISIBLE
            _scoreJ2.visibility = View.GONE
            comment.visibility = View.VISIBLE
            _textViewComment.visibility = View.VISIBLE
            _comment.visibility = View.GONE
            constraintLayoutAutres.visibility = View.GONE
            if (_tab) {
                // Penalty scores are only shown when both are non-negative; -1 is the value the
                // code stores for no shootout.
                if (_match!!.tabJ1 >= 0 && _match!!.tabJ2 >= 0) {
                    _zoneEditPenalties.visibility = View.VISIBLE
                    _scoreJ1Tab.visibility = View.GONE
                    _textViewPenaltyJ1.visibility = View.VISIBLE
                    _scoreJ2Tab.visibility = View.GONE
                    _textViewPenaltyJ2.visibility = View.VISIBLE
                    _textViewPenaltyJ1.setText(_match!!.tabJ1.toString())
                    _textViewPenaltyJ2.setText(_match!!.tabJ2.toString())
                }
            }
            if (_matchAller != null) {
                scoreCumulAller.visibility = View.VISIBLE
                // On a return leg the aggregate score over both legs is shown, as built by
                // scoreCumule.
                scoreCumulAller.text = _match!!.scoreCumule(_matchAller)
            }
        } else {
            if (_matchAller != null) {
                scoreCumulAller.visibility = View.VISIBLE
                // Entry mode shows the first-leg score with J2's score first: a first leg with
                // scoreJ1 = 2 and scoreJ2 = 1 is shown as "(1 - 2)".
                scoreCumulAller.text = "(" + _matchAller!!.scoreJ2 + " - " + _matchAller!!.scoreJ1 + ")"
            }
            if (_tab) {
                _zoneEditPenalties.visibility = View.VISIBLE
            }
        }
        // Pool matches show the matchday with the round number appended directly; other matches
        // show the match number after a space, e.g. "Match 7".
        var day = resources.getString(R.string.matchday) + _match!!.numTour
        if (!_match!!.isMatchPoule) day = resources.getString(R.string.match) + " " + _match!!.numMatch
        textViewDay.text = day

        _nomJ1.text = _match!!.j1
        _nomJ2.text = _match!!.j2
        textViewTV.text = "TV" + _match!!.numTv
        _comment.setText(_match!!.commentaires, TextView.BufferType.EDITABLE)
        // A null or whitespace-only note is shown as "---" in the read-only text view.
        if (_match!!.commentaires == null || _match!!.commentaires!!.trim { it <= ' ' }.isEmpty()) _textViewComment.text =
            "---" else _textViewComment.text = _match!!.commentaires
        // Scores are prefilled only for a match already marked as entered (saisi == 1), so an
        // unplayed match starts with empty fields.
        if (_match!!.saisi == 1) {
            val st1: CharSequence = _match!!.scoreJ1.toString()
            val st2: CharSequence = _match!!.scoreJ2.toString()
            _scoreJ1.setText(st1)
            _scoreJ2.setText(st2)
            _textViewScoreJ1.text = st1
            _textViewScoreJ2.text = st2
            // Penalty fields are filled only when both values differ from -1.
            if (_match!!.tabJ1 != -1 && _match!!.tabJ2 != -1) {
                _scoreJ1Tab.setText(_match!!.tabJ1.toString())
                _scoreJ2Tab.setText(_match!!.tabJ2.toString())
            }
            // Winner colours only make sense in read-only mode, where the score text views are
            // visible.
            if (!_setResult) {
                colorerGagnant()
            }
        }
        initButtons()
    }

    private fun initButtons() {
        val valider = findViewById<AppCompatButton>(R.id.validerMatch)
        val reset = findViewById<AppCompatButton>(R.id.resetMatch)
        val simuler = findViewById<AppCompatButton>(R.id.simulateMatch)
        valider.setOnClickListener { valider() }
        reset.setOnClickListener { reset() }
        simuler.setOnClickListener { simuler() }
    }

    /**
     * Reads the entered fields and saves the match under the rule that fits its type, or shows a
     * Snackbar and stays open when the input is incomplete.
     */
    fun valider() {
        val sj1 = _scoreJ1.text.toString().trim { it <= ' ' }
        val sj2 = _scoreJ2.text.toString().trim { it <= ' ' }
        val stj1 = _scoreJ1Tab.text.toString().trim { it <= ' ' }
        val stj2 = _scoreJ2Tab.text.toString().trim { it <= ' ' }
        val commentaires = _comment.text.toString()
        // Logs the match id and raw entered scores to Crashlytics so they appear with any later
        // crash report.
        FirebaseCrashlytics.getInstance().log("D/" + TAG + ": id : " + _match!!.getId() + ", score saisi J1 : " + sj1 + ", score saisi J2 : " + sj2)
        // Both main scores must be present; otherwise the toast_non_saisi_result message is shown
        // and nothing is saved.
        if (sj1.isNotEmpty() && sj2.isNotEmpty()) {
            // c'est bon on save
            val s1 = sj1.toInt()
            val s2 = sj2.toInt()
            var tab1 = -1
            var tab2 = -1
            // Pool matches can end in a draw, so they are saved with no penalties (-1, -1) and the
            // two players' pool records are recomputed.
            if (_match!!.isMatchPoule) {
                updateMatch(commentaires, s1, s2, -1, -1)
                updateMatchBDD()
                majPoulePlayersBDD(this, _confChampionnat!!, _match!!.j1, _match!!.j2, _match!!.idPoule)
                // -1 is Activity.RESULT_OK, telling the caller a result was saved.
                finishWithResult(-1)
            } else if (_confChampionnat!!.allerRetourElimination != 0
                && (_match!!.numTour != numTourFinale(_confChampionnat!!)
                        && _match!!.numTour != numTourPetiteFinale(_confChampionnat!!))
            ) {
                // c'est une coupe avec match alleret retour
                if (_matchAller == null) {
                    // c'est le match aller pas besoin de savoir qui gagne
                    updateMatch(commentaires, s1, s2, -1, -1)
                    updateMatchBDD()
                    finishWithResult(-1)
                } else {
                    // c'est le match retour
                    var ok = false
                    // Flag passed to isWinAllerRetour to choose whether away goals count when the
                    // aggregate is level.
                    val butExterieur = _confChampionnat!!.butExterieur
                    // If the aggregate over both legs decides the tie, no penalty score is needed
                    // and tab1 and tab2 stay at -1.
                    if (_match!!.isWinAllerRetour(s1, s2, _matchAller, butExterieur)) {
                        // si score cumulé ne donne pas de tie alors on sait qui est le vainqueur
                        ok = true
                    } else if (stj1 != null && stj2 != null) {
                        // sinon il faut utiliser la cotes tab
                        if (stj1 != stj2 && stj1.isNotEmpty() && stj2.isNotEmpty()) {
                            tab1 = stj1.toInt()
                            tab2 = stj2.toInt()
                            ok = true
                        }
                    }
                    if (ok) {
                        updateMatch(commentaires, s1, s2, tab1, tab2)
                        updateMatchBDD()
                        // With the return leg saved, the tie winner is pushed into the following
                        // rounds; false means this is not a reset.
                        updatePhasesFuturCoupeAllerRetour(this, _matchAller, _match, _confChampionnat!!, false)
                        finishWithResult(-1)
                    } else {
                        Utils.hideKeyboardFrom(this, _mainView)
                        Snackbar.make(_mainView, getString(R.string.toast_winner_cup), Snackbar.LENGTH_SHORT).show()
                    }
                }
            } else {
                // soit c'est une coupe en match simple, soit c'est une finale ou une petite finale
                var ok = false
                // Same check as for the return leg, but isWin looks only at this match's score.
                if (_match!!.isWin(s1, s2)) {
                    ok = true
                } else if (stj1 != null && stj2 != null &&
                    stj1 != stj2 &&
                    stj1.isNotEmpty() &&
                    stj2.isNotEmpty()
                ) {
                    tab1 = stj1.toInt()
                    tab2 = stj2.toInt()
                    ok = true
                }
                if (ok) {
                    updateMatch(commentaires, s1, s2, tab1, tab2)
                    updateMatchBDD()
                    // Advances the winner of this single match into later rounds.
                    updatePhasesFuturAller(this, _match!!, false, _confChampionnat!!)
                    finishWithResult(-1)
                } else {
                    Utils.hideKeyboardFrom(this, _mainView)
                    Snackbar.make(_mainView, getString(R.string.toast_winner_cup), Snackbar.LENGTH_SHORT).show()
                }
            }
        } else {
            Utils.hideKeyboardFrom(this, _mainView)
            Snackbar.make(_mainView, getString(R.string.toast_non_saisi_result), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Winner is derived by majGagnant only after scores and penalties are assigned, so the order
     * of these assignments matters; it changes only the in-memory match until updateMatchBDD is
     * called.
     */
    fun updateMatch(note: String?, score1: Int, score2: Int, score1Tab: Int, score2Tab: Int) {
        _match!!.scoreJ1 = score1
        _match!!.scoreJ2 = score2
        _match!!.tabJ1 = score1Tab
        _match!!.tabJ2 = score2Tab
        _match!!.validerSaisi()
        _match!!.majGagnant()
        _match!!.commentaires = note
    }

    /**
     * Shows the soft keyboard state on the window, records the result code for the caller and
     * closes the activity.
     */
    fun finishWithResult(resultCode: Int) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setResult(resultCode)
        finish()
    }

    /**
     * On a failed database write the activity is closed with RESULT_CANCELED.
     */
    fun updateMatchBDD() {
        if (!majMatchBDD(this, _match!!)) {
            setResult(RESULT_CANCELED)
            finishWithResult(RESULT_CANCELED)
        }
    }

    /**
     * Clears the match, saves it, then undoes its effect on later cup rounds (reset flag true) or
     * recomputes the pool players, and finishes with code 2 so the caller can tell a reset from a
     * save.
     */
    fun reset() {
        FirebaseCrashlytics.getInstance().log("D/" + TAG + ": id : " + _match!!.getId() + " --> effacé !")
        _match!!.clear()
        updateMatchBDD()
        if (!_match!!.isMatchPoule) {
            if (_matchAller == null) {
                updatePhasesFuturAller(this, _match!!, true, _confChampionnat!!)
            } else {
                // No first leg is passed here, only the cleared return leg and the reset flag.
                updatePhasesFuturCoupeAllerRetour(this, null, _match, _confChampionnat!!, true)
            }
        } else {
            majPoulePlayersBDD(this, _confChampionnat!!, _match!!.j1, _match!!.j2, _match!!.idPoule)
        }
        finishWithResult(2)
    }

    fun simuler() {
        // Simulates on a copy made through the Match constructor, and only the two score fields
        // are filled in, so nothing is stored until the user validates.
        val m = Match(_match)
        simulerMatch(m)
        _scoreJ1.setText(m.scoreJ1.toString())
        _scoreJ2.setText(m.scoreJ2.toString())
    }

    /**
     * Colours names and scores by nomGagnant: null or "nul" marks both sides as loser-or-draw, a
     * name equal to j1 highlights side one, and any other name highlights side two.
     */
    fun colorerGagnant() {
        if (_match!!.nomGagnant == null || _match!!.nomGagnant == "nul") {
            _nomJ1.setTextColor(ContextCompat.getColor(this, R.color.couleurPerdantOuNul))
            _nomJ2.setTextColor(ContextCompat.getColor(this, R.color.couleurPerdantOuNul))
            _textViewScoreJ1.setTextColor(ContextCompat.getColor(this, R.color.couleurPerdantOuNul))
            _textViewScoreJ2.setTextColor(ContextCompat.getColor(this, R.color.couleurPerdantOuNul))
        } else {
            if (_match!!.nomGagnant == _match!!.j1) {
                _nomJ1.setTextColor(ContextCompat.getColor(this, R.color.couleurGagnantMatch))
                _nomJ2.setTextColor(ContextCompat.getColor(this, R.color.couleurPerdantOuNul))
                _textViewScoreJ1.setTextColor(ContextCompat.getColor(this, R.color.couleurGagnantMatch))
                _textViewScoreJ2.setTextColor(ContextCompat.getColor(this, R.color.couleurPerdantOuNul))
            } else {
                _nomJ1.setTextColor(ContextCompat.getColor(this, R.color.couleurPerdantOuNul))
                _nomJ2.setTextColor(ContextCompat.getColor(this, R.color.couleurGagnantMatch))
                _textViewScoreJ1.setTextColor(ContextCompat.getColor(this, R.color.couleurPerdantOuNul))
                _textViewScoreJ2.setTextColor(ContextCompat.getColor(this, R.color.couleurGagnantMatch))
            }
        }
    }

    companion object {
        /**
         * Class simple name, used as the tag in Crashlytics logs and in the image loading
         * listener.
         */
        private val TAG = SetResultAct::class.java.simpleName
    }
}
