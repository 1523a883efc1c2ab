/*
 * An Android screen that shows one championship match and, when opened for result entry, lets the
 * user enter, simulate or clear its scores, penalty shoot-out and note. The intent extras decide
 * the mode: setResult picks editing or read-only widgets, tab turns on the shoot-out fields, and
 * matchAller supplies the other leg for a cumulative score. onCreate fills the views from the
 * match and its two players. A confirmation dialog copies the entered values back and checks that
 * deciding phases end with a winner. It then saves the match and returns the championship to the
 * caller as RESULT_OK.
 */
package zbr.pedro.panotournament.presentation

import S9.BaseToolbarActivity
import X9.AdBanner
import Y9.Championship
import Y9.Match
import Y9.Player
import aa.AnalyticsScreen
import aa.ScreenEvent
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import Da.ImageLoadCallback
import G7.ImageRequestManager
import g5.StringUtils
import j6.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import l5.ImageLoaders
import o.ActionButton
import t1.Drawables
import zbr.pedro.panotournament.R

/**
 * The showInterstitialAd call is registered as an on-create callback in init, so it is queued
 * before onCreate runs.
 */
class SetResultAct : BaseToolbarActivity(3) {

    init {
        withImpression = false
        addOnCreateCallback {
            showInterstitialAd()
        }
    }

    /**
     * Read from the "confchampionnat" extra; onCreate dereferences it without a null check, so the
     * caller must always send it.
     */
    private var championship : Championship? = null
    private var match : Match? = null
    /**
     * True when the screen is opened to enter a result, which shows editable fields; false shows
     * the saved result read-only. It also decides the toolbar title.
     */
    private var setResult : Boolean = false
    /**
     * Enables the penalty shoot-out fields, their validation and the round re-sort after saving.
     */
    private var tab : Boolean = false
    /**
     * The other leg between the same two teams, if the caller sent one. The teams are listed home
     * and away the other way round in it, which is why its scores are read crossed.
     */
    private var matchAller : Match? = null
    private lateinit var mainLayout : CoordinatorLayout
    private lateinit var _nomJ1 : androidx.appcompat.widget.AppCompatTextView
    private lateinit var _nomJ2 : androidx.appcompat.widget.AppCompatTextView
    private lateinit var _scoreJ1 : androidx.appcompat.widget.AppCompatEditText
    private lateinit var _scoreJ2 : androidx.appcompat.widget.AppCompatEditText
    private lateinit var _textViewScoreJ1 : androidx.appcompat.widget.AppCompatTextView
    private lateinit var _textViewScoreJ2 : androidx.appcompat.widget.AppCompatTextView
    private lateinit var _scoreJ1Tab : androidx.appcompat.widget.AppCompatEditText
    private lateinit var _scoreJ2Tab : androidx.appcompat.widget.AppCompatEditText
    private lateinit var _textViewPenaltyJ1 : androidx.appcompat.widget.AppCompatTextView
    private lateinit var _textViewPenaltyJ2 : androidx.appcompat.widget.AppCompatTextView
    private lateinit var _comment : androidx.appcompat.widget.AppCompatEditText
    private lateinit var _textViewComment : androidx.appcompat.widget.AppCompatTextView
    private lateinit var _zoneEditPenalties : ConstraintLayout

    private var imageLoader: ImageRequestManager? = null

    private lateinit var _player1 : Player
    private lateinit var _player2 : Player

    private var adBanner: AdBanner? = null

    companion object {

        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_result)

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)

        //Ad
        adFrame = findViewById(R.id.ad_frame)
        // The banner is built on an IO coroutine, so adBanner stays null until that coroutine
        // finishes and code that reads it must allow null.
        CoroutineScope(Dispatchers.IO).launch {
            adBanner = AdBanner(this@SetResultAct)
        }

       val extras = intent.extras

        // extras, championship and match are all force-unwrapped below, so a missing extra crashes
        // the screen during creation.
        championship = extras!!.getParcelable("confchampionnat")
        match = extras.getParcelable("match")
        setResult = extras.getBoolean("setResult")
        tab = extras.getBoolean("tab")
        matchAller = extras.getParcelable("matchAller")

        imageLoader = ImageLoaders.create(this)

        val actionBar = supportActionBar

        actionBar?.run {
            show()
            setDisplayHomeAsUpEnabled(true)
            setResult.let {
                if (it)
                    setTitle(getString(R.string.saisir_result))
                else
                    setTitle(getString(R.string.resultat))
            }
        }

        val teamCote1 = findViewById<RatingBar>(R.id.equipe1Note)
        val teamCote2 = findViewById<RatingBar>(R.id.equipe2Note)
        val avatarEquipe1 = findViewById<ImageView>(R.id.avatarEquipe1)
        val avatarEquipe2 = findViewById<ImageView>(R.id.avatarEquipe2)
        val cumul = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.textViewMatchListScoreCumul)
        val day = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.textViewMatchListDay)
        val tvtextView = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.textViewMatchListTV)
        val autresConstraint = findViewById<ConstraintLayout>(R.id.constraintLayoutAutres)

        mainLayout = findViewById(R.id.mainSetResult)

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
        val comment = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.comment)
        _textViewComment = findViewById(R.id.textViewNote)

        _nomJ1.text = match!!.equipe1Name
        _nomJ2.text = match!!.equipe2Name

        // Both team names must resolve to players in the championship, or the !! throws.
        _player1 = championship!!.getPlayer(match!!.equipe1Name!!)!!
        _player2 = championship!!.getPlayer(match!!.equipe2Name!!)!!
        if (StringUtils.hasValue(_player1.playerImageName)) {
            imageLoader!!.load(StringUtils.toImagePath(_player1.playerImageName!!), avatarEquipe1,
                    ImageLoadCallback(this))
        } else
            avatarEquipe1.setImageDrawable(Drawables.get(this, R.drawable.avatar_160))

        if (StringUtils.hasValue(_player2.playerImageName)) {
            imageLoader!!.load(StringUtils.toImagePath(_player2.playerImageName!!), avatarEquipe2,
                    ImageLoadCallback(this))
        } else
            avatarEquipe2.setImageDrawable(Drawables.get(this, R.drawable.avatar_160))
        // The rating is cote divided by 20, so a cote of 60 gives a rating of 3.0.
        teamCote1.rating = _player1.cote / 20f
        teamCote2.rating = _player2.cote / 20f
        if (!setResult) {
            _textViewScoreJ1.visibility = View.VISIBLE
            _scoreJ1.visibility = View.GONE
            _textViewScoreJ2.visibility = View.VISIBLE
            _scoreJ2.visibility = View.GONE
            comment.visibility = View.VISIBLE
            _textViewComment.visibility = View.VISIBLE
            _comment.visibility = View.GONE
            autresConstraint.visibility = View.GONE
            // A penalty score of -1 means no shoot-out was recorded. The read-only penalty zone
            // appears only when tab is on and both scores are zero or more.
            if (tab) {
                if (match!!.penaltyScore1 >= 0 && match!!.penaltyScore2 >= 0) {
                    _zoneEditPenalties.visibility = View.VISIBLE
                    _scoreJ1Tab.visibility = View.GONE
                    _textViewPenaltyJ1.visibility = View.VISIBLE
                    _scoreJ2Tab.visibility = View.GONE
                    _textViewPenaltyJ2.visibility = View.VISIBLE
                    _textViewPenaltyJ1.text = match!!.penaltyScore1.toString()
                    _textViewPenaltyJ2.text = match!!.penaltyScore2.toString()
                }
            }
            matchAller?.let {
                cumul.visibility = View.VISIBLE
                // Cumulative score over both legs, seen from this match's team 1. If A-B ends 2-1
                // and the other leg B-A ended 0-3, then A has 2+3 and B has 1+0, which shows "(5 -
                // 1)".
                cumul.text =  "(" + (match!!.score1 + it.score2) + " - " + (match!!.score2 + it.score1) + ")"
            }
        } else {
            matchAller?.let {
                cumul.visibility = View.VISIBLE
                // In entry mode only the other leg is shown, reversed to this match's team order.
                // B-A 0-3 shows as "(3 - 0)".
                cumul.text = "(" + it.score2 + " - " + it.score1 + ")"
            }
            if (tab)
                _zoneEditPenalties.visibility = View.VISIBLE
        }
        val j = resources.getString(R.string.matchday)
        var jour = "$j ${match!!.day}"
        // A match that is not a set is labelled with its setNumber instead of its matchday.
        if (!match!!.isSet()) {
            val m = resources.getString(R.string.match)
            jour = "$m ${match!!.setNumber}"
        }
        day.text = jour

        _nomJ1.text = match!!.equipe1Name
        _nomJ2.text = match!!.equipe2Name
        tvtextView.text = "TV" + match!!.tv

        _comment.setText(match!!.comment, TextView.BufferType.EDITABLE)
        // A comment made only of spaces or control characters counts as empty
        if (match!!.comment != null && match!!.comment?.trim { it <= ' ' }?.isEmpty() != true) {
            _textViewComment.text = match!!.comment
        } else
            _textViewComment.text = "---"

        // Scores and penalties are copied into both the edit and text widgets only when the match
        // type is 1. Other types keep the layout's defaults.
        if (match!!.type == 1) {
            val j1 = match!!.score1.toString()
            val j2 = match!!.score2.toString()
            _scoreJ1.setText(j1)
            _scoreJ2.setText(j2)
            _textViewScoreJ1.text = j1
            _textViewScoreJ2.text = j2
            // Penalties are loaded only when both are recorded. A single -1 leaves both penalty
            // fields empty.
            if (match!!.penaltyScore1 != -1 && match!!.penaltyScore2 != -1) {
                _scoreJ1Tab.setText(match!!.penaltyScore1.toString())
                _scoreJ2Tab.setText(match!!.penaltyScore2.toString())
            }
            if (!setResult) {
                val colorWinner: Int
                val value = TypedValue()
                // getColor uses value.resourceId, so each theme attribute must point to a color
                // resource rather than a literal color value.
                theme.resolveAttribute(R.attr.couleurGagnantMatch, value, true)
                colorWinner = getColor(value.resourceId)
                val otherColor: Int
                val value1 = TypedValue()
                theme.resolveAttribute(R.attr.couleurPerdantOuNul, value1, true)
                otherColor = getColor(value1.resourceId)
                // A null winner and the value "nul" both count as a draw and give both sides the
                // neutral color. Any other winner name that does not match team 1 colors team 2 as
                // the winner.
                if (match!!.winner == null || match!!.winner == "nul") {
                    _nomJ1.setTextColor(otherColor)
                    _nomJ2.setTextColor(otherColor)
                    _textViewScoreJ1.setTextColor(otherColor)
                    _textViewScoreJ2.setTextColor(otherColor)
                } else if (match!!.winner == match!!.equipe1Name) {
                    _nomJ1.setTextColor(colorWinner)
                    _nomJ2.setTextColor(otherColor)
                    _textViewScoreJ1.setTextColor(colorWinner)
                    _textViewScoreJ2.setTextColor(otherColor)
                } else {
                    _nomJ1.setTextColor(otherColor)
                    _nomJ2.setTextColor(colorWinner)
                    _textViewScoreJ1.setTextColor(otherColor)
                    _textViewScoreJ2.setTextColor(colorWinner)
                }
            }
        }

        val validerButton = findViewById<ActionButton>(R.id.validerMatch)
        val resetButton = findViewById<ActionButton>(R.id.resetMatch)

        val simulateButton = findViewById<ActionButton>(R.id.simulateMatch)

        validerButton.setOnClickListener {
           displayValidationDialog()
        }

        resetButton.setOnClickListener {
            displayResetDialog()
        }

        simulateButton.setOnClickListener {
            // Both ends of each random range are included. Scores fall in 1..20 and penalties in
            // 1..10. Team 2's score appears 150 ms after team 1's, and the penalties appear with
            // no delay.
            simulateMatch((1..20).random(), (1..20).random(), (1..10).random(),
                    (1..10).random(), 150, 0)
        }
    }

    private fun displayValidationDialog() {
        val match = this.match!!
        // Each bindInt/bindString pairs an edit field with its text view. The penalty pairs are
        // bound only when tab is on, so the apply loop below never touches penalty fields
        // otherwise.
        val bindingHelper = DialogBindingHelper(this, mainLayout).apply {
            bindInt(R.id.editTextScoreEquipe1, R.id.textViewScoreEquipe1, minimumValue = 0)
            bindInt(R.id.editTextScoreEquipe2, R.id.textViewScoreEquipe2, minimumValue = 0)

            if (tab) {
                bindInt(
                    R.id.editTextPenaltyEquipe1,
                    R.id.textViewPenaltyEquipe1,
                    minimumValue = 0
                )
                bindInt(
                    R.id.editTextPenaltyEquipe2,
                    R.id.textViewPenaltyEquipe2,
                    minimumValue = 0
                )
            }

            bindString(R.id.note, R.id.textViewNote)
        }

        val mergedDialog: ViewModalDialog = ViewModalDialog.Builder(
            this@SetResultAct, getString(R.string.confirm_score)
        )
            .title(getString(R.string.valider_resultat))
            .positiveButton()
            .negativeButton()
            .build()

        // The same dialog binding is filled by loadValues before showing and read again by the
        // positive listener. The listener's reads therefore reflect what the user typed in the
        // dialog.
        val dialogBinding = mergedDialog.binding
        bindingHelper.loadValues(dialogBinding)

        fixEditDialogWidth(dialogBinding)

        mergedDialog.positiveListener = Runnable {
            _textViewScoreJ1.text = dialogBinding.getIntText(match, MatchAttribute.SCORE_1).toString()
            _textViewScoreJ2.text = dialogBinding.getIntText(match, MatchAttribute.SCORE_2).toString()

            if(tab) {
                _textViewPenaltyJ1.text = dialogBinding.getIntText(match, MatchAttribute.PENALTY_1).toString()
                _textViewPenaltyJ2.text = dialogBinding.getIntText(match, MatchAttribute.PENALTY_2).toString()
            }

            // The sub-bindings are applied before match.getWinner() and the score checks below,
            // which then read the match.
            bindingHelper.subBindings.forEach { it.apply() }

            val winner = match.getWinner()

            // This local var hides the field of the same name. It searches the match's round for a
            // different match (another matchIndex) between the same two teams in either order. It
            // only does so when both teams are known; otherwise it returns null.
            var matchAller = championship!!
                .rounds[match.game]!!
                .matches
                .find {
                    match.knownTeams() && it.matchIndex != match.matchIndex &&
                            ((it.equipe1Name == match.equipe1Name &&
                                    it.equipe2Name == match.equipe2Name) ||
                                    (it.equipe1Name == match.equipe2Name &&
                                            it.equipe2Name == match.equipe1Name))
                }

            // In entry mode the other leg is dropped. A semi-final therefore takes the draw check
            // below only in read-only mode, and only when a second leg between the same teams
            // exists.
            if (setResult)
                matchAller = null

            if (match.type == Match.PHASE_SET ||
                match.type == Match.PHASE_FINAL ||
                match.type == Match.PHASE_7E ||
                match.type == Match.PHASE_REPECHES ||
                (match.type == Match.PHASE_DEMI_FINALE && matchAller != null)
            ) {
                // The checks run whenever the screen is in entry mode, or when getWinner() returns
                // a blank name.
                if (winner.isBlank() || setResult) {
                    val j1: Int = match.score1
                    val j2: Int = match.score2
                    // With a penalty shoot-out enabled, a missing score (-1) cancels the save
                    // silently. A draw without a decisive shoot-out shows an error, both scores
                    // are reset to -1 and nothing is saved.
                    if (tab) {
                        if (j1 == -1 || j2 == -1)
                            // Returning from the Runnable leaves the screen open without saving,
                            // sorting or finishing.
                            return@Runnable
                        else if (j1 == j2 && (match.penaltyScore1 == -1 || match.penaltyScore2 == -1 ||
                                    match.penaltyScore1 == match.penaltyScore2)) {
                            com.google.android.material.dialog.MaterialAlertDialogBuilder(
                                        this@SetResultAct
                                    )
                                .setTitle(getString(R.string.attention))
                                .setMessage(getString(R.string.erreur_nulpenalties))
                                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                                    _scoreJ1.setText(j1.toString(), TextView.BufferType.EDITABLE)
                                    _scoreJ2.setText(j2.toString(), TextView.BufferType.EDITABLE)
                                    dialog.dismiss()
                                }.show()
                            match.score1 = -1
                            match.score2 = -1
                            _textViewScoreJ1.text = "-1"
                            _textViewScoreJ2.text = "-1"
                            return@Runnable
                        }
                    } else if (j1 == -1 || j2 == -1)
                        return@Runnable
                    else if (j1 == j2) {
                        com.google.android.material.dialog.MaterialAlertDialogBuilder(
                                    this@SetResultAct
                                )
                            .setTitle(getString(R.string.attention))
                            .setMessage(getString(R.string.erreur_notnul))
                            .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
                                _scoreJ1.setText(j1.toString(), TextView.BufferType.EDITABLE)
                                _scoreJ2.setText(j2.toString(), TextView.BufferType.EDITABLE)
                                dialog.dismiss()
                            }.show()
                        match.score1 = -1
                        match.score2 = -1
                        _textViewScoreJ1.text = "-1"
                        _textViewScoreJ2.text = "-1"
                        return@Runnable
                    }
                }
            }
            // Reached for any phase not listed above, and for listed phases that pass the checks.
            saveMatch(match)

            if (tab)
                // The round is re-sorted only in shoot-out mode, after the save, so the sort sees
                // the new result.
                championship!!.sortRounds(match.game)

            val intent = Intent()

            val bundle = Bundle()
            // The caller receives the updated championship. The "index" extra is added only in
            // shoot-out mode, so the caller must treat it as optional.
            bundle.putParcelable("confchampionnat", championship)

            if (tab) {
                val matchIndex = match.matchIndex

                bundle.putInt("index", matchIndex)
            }
            intent.putExtras(bundle)
            // This calls the Activity method setResult(int, Intent), not the Boolean field with
            // the same name.
            setResult(RESULT_OK, intent)
            finish()
        }

        mergedDialog.show()
    }
    /**
     * Asks for confirmation before clearing the match result. Cancel only dismisses the alert and
     * changes nothing.
     */
    private fun displayResetDialog() {
        val match = this.match!!
        MaterialAlertDialogBuilder(this@SetResultAct).apply {
            setTitle(getString(R.string.reinit_resultat))

            // Clearing the scores saves the match at once, then recreate() rebuilds the screen
            // from the activity's intent, updated with the cleared match.
            setPositiveButton(getString(R.string.reinit_confirmation)) { _, _ ->
                match.resetScores()

                saveMatch(match)

                // The intent is updated before recreate() so the rebuilt screen reads the cleared
                // match and the updated championship instead of the values it was opened with.
                intent.putExtra("match", match)
                intent.putExtra("confchampionnat", championship)

                recreate()
            }

            setNegativeButton(getString(R.string.cancel), null)

            show()
        }
    }

    /**
     * Fills in scores as if a match were played. The match and both widgets change right away, but
     * the Activity result is not set here; that happens only through the validation dialog.
     */
    private fun simulateMatch(score1 : Int, score2 : Int, penalty1 : Int, penalty2 : Int, millis1 : Long, millis2 : Long) {
        val match = this.match!!
        run {
            match.score1 = score1
            _scoreJ1.setText(score1.toString(), TextView.BufferType.EDITABLE)
            _textViewScoreJ1.text = score1.toString()
        }
        // Team 2's score is written on the main thread after millis1 ms. The penalties follow
        // after millis2 ms, and only in shoot-out mode.
        MainScope().launch {
            delay(millis1)
            match.score2 = score2
            _scoreJ2.setText(score2.toString(), TextView.BufferType.EDITABLE)
            _textViewScoreJ2.text = score2.toString()
        }
        if(tab) {
            MainScope().launch {
                delay(millis2)
                match.penaltyScore1 = penalty1
                _scoreJ1Tab.setText(penalty1.toString(), TextView.BufferType.EDITABLE)
                _textViewPenaltyJ1.text = penalty1.toString()
                match.penaltyScore2 = penalty2
                _scoreJ2Tab.setText(penalty2.toString(), TextView.BufferType.EDITABLE)
                _textViewPenaltyJ2.text = penalty2.toString()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation closes the screen and still passes the item to the base class. No result
        // is set on this path.
        return if (item.itemId == android.R.id.home) {
            finish()
            super.onOptionsItemSelected(item)
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // A screen view is logged on every resume, including each return to this screen, not only
        // on first creation.
        Analytics.track(ScreenEvent(AnalyticsScreen.details_match, null, null))
    }
}
