package zbr.pedro.panotournament.presentation

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.o_2
import app.ads2.BaseActivity
import app.ads2.PlayerProfileLoader
import app.competition3.Match
import app.competition3.User
import app.coroutine.SuspendTask
import app.dialog.EditPlayerProfileDialog
import app.dialog.MessageYesNoDialogFragment
import app.dialog.PictureSelectedListener
import app.lambdas.LazyInitializer
import app.launcher.CoroutineLauncher
import app.lookup.ColumnLookup
import app.profile.ProfileData
import app.shared.TaggedDispatcher
import app.util.Joiner
import app.util.CoroutineUtil
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import kotlin.math.min
import zbr.pedro.panotournament.R

class PlayerProfileAct : BaseActivity(), PictureSelectedListener {
    var player: User? = null


    val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(2, this))

    lateinit var _mainLayout: CoordinatorLayout

    var statsSummary: TextView? = null
    var statsPercentages: TextView? = null
    var wins = 0
    var draws = 0
    var losses = 0
    var gamesPlayed = 0
    var goalsForPerMatch = 0.0
    var goalsAgainstPerMatch = 0.0
    var goalsFor = 0
    var goalsAgainst = 0
    var goalDiff = 0
    var palmares: String? = null
    var goalDiffView: TextView? = null
    var matchPlayer1View: TextView? = null
    var matchPlayer2View: TextView? = null
    var matchScoreView: TextView? = null
    var matchRow: LinearLayout? = null
    var playerNameView: TextView? = null
    var avatarView: ImageView? = null
    var ratingBar: RatingBar? = null


    /**
     * A non-null pseudo first runs task 22 with that pseudo; after that the screen is redrawn from
     * the current player and the counters in these fields.
     */
    fun loadPlayer(pseudo: String?) {
        if (pseudo != null) {
            CoroutineLauncher.runBlocking(SuspendTask(this, pseudo, null, 22))
        }

        // The loader writes its result into this holder, and runBlocking waits for it, so the
        // element is set before it is read further down. It stays null when there is no player or
        // no pseudo.
        val resultRef = Ref.ObjectRef<ProfileData?>()

        val currentPlayer = this.player
        if (currentPlayer != null) {
            val playerPseudo = currentPlayer.pseudo
            if (playerPseudo != null) {
                CoroutineLauncher.runBlocking(
                    PlayerProfileLoader(resultRef, this, playerPseudo, null)
                )
            }
        }

        // Throws when no player has been set, so onCreate must run task 21 before this first call.
        val source = this.player!!
        // decodeFile returns null for a missing or unreadable file, which falls back to the
        // default avatar.
        val photoBitmap = BitmapFactory.decodeFile(source.picture)
        if (photoBitmap != null) {
            avatarView!!.setImageBitmap(photoBitmap)
        } else {
            val drawable = this.getDrawable(R.drawable.avatar_160)
            avatarView!!.setImageDrawable(drawable)
        }

        this.statsSummary = findViewById(R.id.statsBilan)
        this.statsPercentages = findViewById(R.id.statsBilanPourcentage)

        val total = gamesPlayed
        val summary =
            wins.toString() + " " + getString(R.string.table_victoire) + " - " + draws + " " + getString(
                R.string.table_nul
            ) + " - " + losses + " " + getString(
                R.string.table_defaite
            )
        statsSummary!!.setText(summary)

        // With no games played the percentages stay at zero, avoiding a division by zero.
        var percentages = "0% - 0% - 0%"
        if (total > 0) {
            val numVictoires =
                Joiner.format(
                    wins * 100.0 / total
                )
            percentages =
                numVictoires + "% - " + Joiner.format(
                    draws * 100.0 / total
                ) + "% - " + Joiner.format(
                    losses * 100.0 / total
                ) + "%"
        }

        statsPercentages!!.setText(percentages)

        val statsPalmares = findViewById<TextView>(R.id.statsPalmares)
        statsPalmares.setText(palmares)

        findViewById<TextView>(R.id.nbjoues).setText(total.toString())

        val bpParMatch = findViewById<TextView>(R.id.bp_par_match)
        bpParMatch.setText(goalsForPerMatch.toString())

        findViewById<TextView>(R.id.bc_par_match).setText(goalsAgainstPerMatch.toString())

        findViewById<TextView>(R.id.bp).setText(goalsFor.toString())

        findViewById<TextView>(R.id.bc).setText(goalsAgainst.toString())

        this.goalDiffView = findViewById(R.id.diff)

        // Non-negative differences get an explicit plus sign, e.g. 2 is shown as "+2" and 0 as
        // "+0"; negative values already carry their minus.
        if (goalDiff >= 0) {
            this.goalDiffView!!.setText("+$goalDiff")
        } else {
            this.goalDiffView!!.setText(this.goalDiff.toString())
        }

        val data = resultRef.element


        if (data != null) {
            // The matches are sorted before the first entries are taken, so the sort order decides
            // which five rows appear.
            val lastMatches = data.matches.sortedWith(o_2(14))
            if (!lastMatches.isEmpty()) {
                val matchCount = lastMatches.size
                // at most five matches are shown
                val displayed = min(matchCount, 5)

                // Each index maps to one of five fixed rows in the layout; rows beyond the match
                // count keep their layout visibility and are not hidden here.
                for (i in 0 until displayed) {
                    val match = lastMatches[i] as Match
                    when (i) {
                        0 -> {
                            matchPlayer1View =
                                findViewById<TextView>(R.id.textViewMatchListJ1_1)
                            matchPlayer2View =
                                findViewById<TextView>(R.id.textViewMatchListJ2_1)
                            matchScoreView =
                                findViewById<TextView>(R.id.textViewMatchListVS_1)
                            matchRow = findViewById<LinearLayout>(R.id.match1)
                        }

                        1 -> {
                            matchPlayer1View =
                                findViewById<TextView>(R.id.textViewMatchListJ1_2)
                            matchPlayer2View =
                                findViewById<TextView>(R.id.textViewMatchListJ2_2)
                            matchScoreView =
                                findViewById<TextView>(R.id.textViewMatchListVS_2)
                            matchRow = findViewById<LinearLayout>(R.id.match2)
                        }

                        2 -> {
                            matchPlayer1View =
                                findViewById<TextView>(R.id.textViewMatchListJ1_3)
                            matchPlayer2View =
                                findViewById<TextView>(R.id.textViewMatchListJ2_3)
                            matchScoreView =
                                findViewById<TextView>(R.id.textViewMatchListVS_3)
                            matchRow = findViewById<LinearLayout>(R.id.match3)
                        }

                        3 -> {
                            matchPlayer1View =
                                findViewById<TextView>(R.id.textViewMatchListJ1_4)
                            matchPlayer2View =
                                findViewById<TextView>(R.id.textViewMatchListJ2_4)
                            matchScoreView =
                                findViewById<TextView>(R.id.textViewMatchListVS_4)
                            matchRow = findViewById<LinearLayout>(R.id.match4)
                        }

                        4 -> {
                            matchPlayer1View =
                                findViewById<TextView>(R.id.textViewMatchListJ1_5)
                            matchPlayer2View =
                                findViewById<TextView>(R.id.textViewMatchListJ2_5)
                            matchScoreView =
                                findViewById<TextView>(R.id.textViewMatchListVS_5)
                            matchRow = findViewById<LinearLayout>(R.id.match5)
                        }
                    }

                    matchPlayer1View!!.setText(match.nomJ1)
                    matchPlayer2View!!.setText(match.nomJ2)
                    matchScoreView!!.setText("${match.scoreJ1} - ${match.scoreJ2}")
                    // A row is only made visible once it holds a match.
                    matchRow!!.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onPictureSelected(pseudo: String) {
        loadPlayer(pseudo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2404) {
            // Image results belong to the dialog opened under the "edit-user" tag by the edit menu
            // entry.
            val edit_user_dialog = supportFragmentManager.findFragmentByTag("edit-user") as EditPlayerProfileDialog
            edit_user_dialog.handleImageResult(resultCode, data)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.player_profile)


        _mainLayout = findViewById(R.id.main_content)

        this.avatarView = findViewById(R.id.player_avatar)
        this.playerNameView = findViewById(R.id.player_name)
        this.ratingBar = findViewById(R.id.player_note)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.Y()
            actionBar.S(true)
        }

        // Task 21 receives the launch extras and has to finish before loadPlayer reads the player.
        CoroutineLauncher.runBlocking(
            SuspendTask(
                this,
                this.getIntent().extras,
                null,
                21
            )
        )

        loadPlayer(null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_profil, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.menu_delete -> {
                val deleteTitle: String = this.getString(R.string.opt_supprimer)

                val deleteMsg = (this.getString(R.string.confirm_delete) + " " +
                        player!!.pseudo) + " ?"

                val dialog = MessageYesNoDialogFragment()
                val bundle = Bundle()
                bundle.putString("dialog_title", deleteTitle)
                bundle.putString("dialog_message", deleteMsg)
                dialog.arguments = bundle
                // The listener is attached after show(); the dialog itself is only created later
                // in the fragment lifecycle.
                dialog.show(supportFragmentManager, "delete-user")
                dialog.dialogListener = TaggedDispatcher(this, dialog, false, 21)
                return true
            }

            R.id.menu_edit -> {
                ColumnLookup.log("PlayerProfileAct", "Modifier joueur...")

                val user = this.player!!
                val dialog = EditPlayerProfileDialog()
                val bundle = Bundle()
                bundle.putParcelable("dialog_user", user)
                bundle.putString("dialog_edit_player_mode", "EDIT_MODE")
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "edit-user")
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // write permission request
            10 -> {
                // An empty result array means the request was cancelled and is handled as a
                // denial.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CoroutineUtil.onWritePermissionGranted(this)
                } else {
                    val msg = this.getString(R.string.write_permission_denied)
                    Snackbar.make(
                        _mainLayout,
                        msg,
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }
}
