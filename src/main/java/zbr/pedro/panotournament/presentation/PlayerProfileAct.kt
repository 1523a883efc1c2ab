/*
 * Shows one player's profile: the avatar, record, goal figures and last five matches, plus tabs
 * for stats, a versus comparison and the match history, with delete and edit actions in the menu.
 * onCreate selects the player named by the "statsplayer" extra, attaches the tab and filter
 * listeners, and then calls loadPlayer. loadPlayer blocks on PlayerProfileLoader to draw the top
 * section and loads playerMatches. It then fills the opponent spinners and calls showStatsTabs.
 * Every filter, checkbox or spinner change calls showStatsTabs again. That method recomputes
 * everything through TeamDataLoader from player and playerMatches, the state the tabs share.
 */
package zbr.pedro.panotournament.presentation

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import app.ads2.BaseActivity
import app.ads2.DeletePlayerTask
import app.ads2.PlayerProfileLoader
import app.competition3.MatchLocationFilter
import app.loader.TeamDataLoader
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.classe.User
import app.dialog.DialogActionListener
import app.dialog.EditPlayerProfileDialog
import app.dialog.MessageYesNoDialogFragment
import app.dialog.PictureSelectedListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import zbr.pedro.panotournament.DAO.MatchDAO
import zbr.pedro.panotournament.DAO.UserDAO
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.service.selectImagePicker
import zbr.pedro.panotournament.service.sendDebugMessageFirebaseAndLog

class PlayerProfileAct : BaseActivity(), PictureSelectedListener {
    /**
     * Set by selectPlayer in onCreate and loadPlayer. While it is null, loadPlayer throws at its
     * `!!` and showStatsTabs returns without drawing.
     */
    var player: User? = null


    val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserDAO(this) }

    lateinit var _mainLayout: CoordinatorLayout

    var statsSummary: TextView? = null
    var statsPercentages: TextView? = null
    /**
     * Figures drawn by the top section of loadPlayer. With gamesPlayed at 0 the percentages show
     * "0% - 0% - 0%" rather than dividing by zero.
     */
    var wins = 0
    var draws = 0
    var losses = 0
    var gamesPlayed = 0
    var goalsForPerMatch = 0.0
    var goalsAgainstPerMatch = 0.0
    var goalsFor = 0
    var goalsAgainst = 0
    var goalDiff = 0
    /**
     * Shown as is in the palmares view; null leaves that view empty.
     */
    var palmares: String? = null
    var goalDiffView: TextView? = null
    /**
     * Reassigned in the last-matches loop to the views of the row being filled, so after the loop
     * they point to the last row drawn.
     */
    var matchPlayer1View: TextView? = null
    var matchPlayer2View: TextView? = null
    var matchScoreView: TextView? = null
    var matchRow: LinearLayout? = null
    var playerNameView: TextView? = null
    var avatarView: ImageView? = null
    var ratingBar: RatingBar? = null
    // every match of the player, read by the stats, versus and matches tabs
    var playerMatches: List<Match> = emptyList()


    /**
     * A non-null pseudo first reloads the player of that pseudo; after that the screen is redrawn
     * from the current player and the counters in these fields.
     */
    fun loadPlayer(pseudo: String?) {
        if (pseudo != null) {
            // The player is assigned even when null, so a missing player clears any earlier value.
            player = selectPlayer(pseudo)
        }

        // Filled by PlayerProfileLoader. It stays null when there is no player or the pseudo is
        // null, and then the last-matches rows are skipped.
        val resultRef = Ref.ObjectRef<List<Match>?>()

        val currentPlayer = this.player
        if (currentPlayer != null) {
            val playerPseudo = currentPlayer.pseudo
            if (playerPseudo != null) {
                // runBlocking makes the load finish before the code below reads resultRef and the
                // figures, with the calling UI thread waiting until it does.
                runBlocking {
                    PlayerProfileLoader(resultRef, this@PlayerProfileAct, playerPseudo).load()
                }
            }
        }

        // Throws when no player has been set, so onCreate must load the player before this first
        // call.
        val source = this.player!!
        // decodeFile returns null when the file cannot be decoded, which falls back to the default
        // avatar.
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

        // Worked example: 3 wins, 1 draw and 2 losses out of 6 give "50.0% - 16.7% - 33.3%".
        // String.format uses the default locale, so the decimal separator may be a comma.
        var percentages = "0% - 0% - 0%"
        if (total > 0) {
            val numVictoires =
                String.format(
                    "%.1f", wins * 100.0 / total
                )
            percentages =
                numVictoires + "% - " + String.format(
                    "%.1f", draws * 100.0 / total
                ) + "% - " + String.format(
                    "%.1f", losses * 100.0 / total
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

        // A difference of 0 shows as "+0" and -2 as "-2"; signed() applies the same rule in the
        // tabs.
        if (goalDiff >= 0) {
            this.goalDiffView!!.setText("+$goalDiff")
        } else {
            this.goalDiffView!!.setText(this.goalDiff.toString())
        }

        val data = resultRef.element


        if (data != null) {
            // The matches are sorted, most recent first, before the first entries are taken, so the
            // sort order decides which five rows appear.
            val lastMatches = data.sortedWith(compareByDescending<Match> { it.date })
            if (!lastMatches.isEmpty()) {
                val matchCount = lastMatches.size
                // at most five matches are shown
                val displayed = min(matchCount, 5)

                // With 8 matches the rows match1 to match5 are filled; with 3 matches only the
                // first three are filled and made visible, and the other rows keep the visibility
                // they already had.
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

                    matchPlayer1View!!.setText(match.j1)
                    matchPlayer2View!!.setText(match.j2)
                    matchScoreView!!.setText("${match.scoreJ1} - ${match.scoreJ2}")
                    matchRow!!.setVisibility(View.VISIBLE)
                }
            }
        }

        // Loaded separately from the DAO for the tabs; `!!` throws if the player has no pseudo.
        playerMatches = matchesOf(source.pseudo!!)
        // the opponents met, for the versus tab and the history filter
        val opponents = playerMatches.mapNotNull { TeamDataLoader.opponentOf(source.pseudo!!, it) }.distinct().sorted()
        findViewById<Spinner>(R.id.vs_opponent).adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, opponents)
        // The "all" entry sits at position 0, which showStatsTabs reads as no opponent filter, so
        // real opponents start at position 1.
        findViewById<Spinner>(R.id.matches_opponent).adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listOf(getString(R.string.all)) + opponents)
        // Drawn once directly here; the spinners reporting their new selection can trigger further
        // redraws through the listeners from setupTabs.
        showStatsTabs()
    }

    private fun matchesOf(pseudo: String): List<Match> {
        val matchDAO = MatchDAO(this)
        matchDAO.open()
        val matches = matchDAO.matchesJoueur(pseudo)
        matchDAO.close()
        return matches
    }

    /**
     * The tabs of the player details: profile, palmares, stats, versus and matches; the filters
     * and opponents of the last three redraw them.
     */
    private fun setupTabs() {
        val tabs = findViewById<TabLayout>(R.id.profile_tabs)
        // Pages and titles are in the same order: the tab at position i shows pages[i], so a new
        // tab needs an entry in both arrays.
        val pages = intArrayOf(R.id.tab_profil, R.id.tab_palmares, R.id.tab_stats, R.id.tab_vs, R.id.tab_matches)
        for (title in intArrayOf(R.string.profil, R.string.stats_palmares, R.string.stats_stats, R.string.stats_vs, R.string.matches)) {
            tabs.addTab(tabs.newTab().setText(title))
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only the selected page stays visible; every other page is set to GONE.
                pages.forEachIndexed { i, id -> findViewById<View>(id).visibility = if (i == tab.position) View.VISIBLE else View.GONE }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Any filter change redraws all three tabs, not only the tab the group belongs to.
        for (id in intArrayOf(R.id.stats_filter, R.id.vs_filter, R.id.matches_filter)) {
            findViewById<RadioGroup>(id).setOnCheckedChangeListener { _, _ -> showStatsTabs() }
        }
        findViewById<CheckBox>(R.id.vs_mode).setOnCheckedChangeListener { _, _ -> showStatsTabs() }
        val onOpponent = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = showStatsTabs()

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        findViewById<Spinner>(R.id.vs_opponent).onItemSelectedListener = onOpponent
        findViewById<Spinner>(R.id.matches_opponent).onItemSelectedListener = onOpponent
    }

    /**
     * An unchecked group reports -1, which falls to ALL, as does any other button id.
     */
    private fun locationFilter(groupId: Int): MatchLocationFilter =
        when (findViewById<RadioGroup>(groupId).checkedRadioButtonId) {
            R.id.filter_home -> MatchLocationFilter.HOME
            R.id.filter_away -> MatchLocationFilter.AWAY
            else -> MatchLocationFilter.ALL
        }

    /**
     * For example, "Al" beating "Bob" 3 to 1 gives "Al 3 - 1 Bob"; a null match, such as a missing
     * largest win, gives "-".
     */
    private fun matchLine(match: Match?) =
        if (match == null) "-" else "${match.j1} ${match.scoreJ1} - ${match.scoreJ2} ${match.j2}"

    /**
     * percent(1, 3) gives "33.3%"; a zero total gives "0%" without dividing.
     */
    private fun percent(count: Int, total: Int) =
        (if (total > 0) String.format("%.1f", count * 100.0 / total) else "0") + "%"

    private fun signed(diff: Int) = if (diff >= 0) "+$diff" else diff.toString()

    /**
     * Stats tab (record, goals, series), versus tab (both players side by side, limited to
     * their games against each other in VS mode) and the match history.
     */
    fun showStatsTabs() {
        val pseudo = player?.pseudo ?: return
        val filter = locationFilter(R.id.stats_filter)
        // The null last argument leaves the stats unrestricted by opponent, as versusText does
        // outside VS mode.
        val stats = TeamDataLoader.loadTeamMatches(pseudo, playerMatches, filter, null)
        findViewById<TextView>(R.id.stats_bilan_text).text =
            "${getString(R.string.stats_victoires)}: ${stats.wins}/${stats.played} (${percent(stats.wins, stats.played)})\n" +
                "${getString(R.string.stats_nuls)}: ${stats.draws}/${stats.played} (${percent(stats.draws, stats.played)})\n" +
                "${getString(R.string.stats_defaites)}: ${stats.defeats}/${stats.played} (${percent(stats.defeats, stats.played)})"
        findViewById<TextView>(R.id.stats_goals_text).text =
            "${getString(R.string.stats_bp)}: ${stats.goalsFor}\n${getString(R.string.stats_bp_match)}: ${stats.goalsForPerMatch}\n" +
                "${getString(R.string.stats_bc)}: ${stats.goalsAgainst}\n${getString(R.string.stats_bc_match)}: ${stats.goalsAgainstPerMatch}\n" +
                "${getString(R.string.stats_diff)}: ${signed(stats.goalDiff)}"
        val series = TeamDataLoader.loadTeamSeries(pseudo, playerMatches, filter, null)
        findViewById<TextView>(R.id.stats_serie_text).text =
            "${getString(R.string.stats_largest_win)}: ${matchLine(series.largestWin)}\n" +
                "${getString(R.string.stats_largest_loss)}: ${matchLine(series.largestLoss)}\n" +
                "${getString(R.string.stats_most_wins)}: ${series.mostWinsUser?.pseudo ?: "-"} (${series.winCount})\n" +
                "${getString(R.string.stats_most_losses)}: ${series.mostLossesUser?.pseudo ?: "-"} (${series.lossCount})"

        // selectedItem is null when the player has no opponents, which leaves the versus text
        // empty.
        val opponent = findViewById<Spinner>(R.id.vs_opponent).selectedItem as String?
        findViewById<TextView>(R.id.vs_text).text = if (opponent == null) "" else versusText(pseudo, opponent)

        val list = findViewById<LinearLayout>(R.id.matches_list)
        list.removeAllViews()
        val position = findViewById<Spinner>(R.id.matches_opponent).selectedItemPosition
        // Position 0 is the "all" entry and maps to null; any later position names one opponent.
        val historyOpponent = if (position > 0) findViewById<Spinner>(R.id.matches_opponent).selectedItem as String else null
        var previous: Match? = null
        for (match in TeamDataLoader.filterMatches(pseudo, playerMatches, locationFilter(R.id.matches_filter), historyOpponent)) {
            // a date header unless the previous match is on the same day of the same competition
            val day = match.date?.take(10)
            if (previous == null || previous.date?.take(10) != day || previous.idTournoi != match.idTournoi) {
                list.addView(TextView(this).apply { text = day; setTypeface(typeface, android.graphics.Typeface.BOLD) })
            }
            list.addView(TextView(this).apply { text = matchLine(match) })
            previous = match
        }
    }

    private fun versusText(pseudo: String, opponent: String): String {
        val vsMode = findViewById<CheckBox>(R.id.vs_mode).isChecked
        val filter = locationFilter(R.id.vs_filter)
        // The opponent's matches are read from the database on each call, so every versus redraw
        // queries it again.
        val opponentMatches = matchesOf(opponent)
        // In VS mode each side is restricted to games against the other; otherwise each side's
        // full record is shown.
        val s1 = TeamDataLoader.loadTeamMatches(pseudo, playerMatches, filter, if (vsMode) opponent else null)
        val s2 = TeamDataLoader.loadTeamMatches(opponent, opponentMatches, filter, if (vsMode) pseudo else null)
        val d1 = TeamDataLoader.loadTeamSeries(pseudo, playerMatches, filter, if (vsMode) opponent else null)
        val d2 = TeamDataLoader.loadTeamSeries(opponent, opponentMatches, filter, if (vsMode) pseudo else null)
        // Builds one line "label: player value - opponent value".
        fun row(label: Int, v1: Any, v2: Any) = "${getString(label)}: $v1 - $v2\n"
        var text = "$pseudo - $opponent\n" +
            row(R.string.stats_nbmatchs_joues, s1.played, s2.played) +
            row(R.string.stats_victoires, s1.wins, s2.wins) +
            row(R.string.stats_nuls, s1.draws, s2.draws) +
            row(R.string.stats_defaites, s1.defeats, s2.defeats) +
            row(R.string.stats_bp, s1.goalsFor, s2.goalsFor) +
            row(R.string.stats_bp_match, s1.goalsForPerMatch, s2.goalsForPerMatch) +
            row(R.string.stats_bc, s1.goalsAgainst, s2.goalsAgainst) +
            row(R.string.stats_bc_match, s1.goalsAgainstPerMatch, s2.goalsAgainstPerMatch) +
            row(R.string.stats_diff, signed(s1.goalDiff), signed(s2.goalDiff)) +
            "${getString(R.string.stats_largest_win)}: ${matchLine(d1.largestWin)} / ${matchLine(d2.largestWin)}\n" +
            "${getString(R.string.stats_largest_loss)}: ${matchLine(d1.largestLoss)} / ${matchLine(d2.largestLoss)}"
        // who won or lost most often is shown only outside VS mode
        if (!vsMode) {
            text += "\n${getString(R.string.stats_most_wins)}: ${d1.mostWinsUser?.pseudo ?: "-"} (${d1.winCount}) / ${d2.mostWinsUser?.pseudo ?: "-"} (${d2.winCount})" +
                "\n${getString(R.string.stats_most_losses)}: ${d1.mostLossesUser?.pseudo ?: "-"} (${d1.lossCount}) / ${d2.mostLossesUser?.pseudo ?: "-"} (${d2.lossCount})"
        }
        return text
    }

    /**
     * Reloads by the given pseudo, which redraws the top section, refills the spinners and redraws
     * the tabs.
     */
    override fun onPictureSelected(pseudo: String) {
        loadPlayer(pseudo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2404) {
            // Expects the edit dialog to still be attached under the tag "edit-user", which is the
            // tag the edit menu item uses; the cast throws otherwise.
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
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The player named by the launch extra "statsplayer" has to be loaded before loadPlayer
        // reads it.
        val playerName = this.getIntent().extras!!.getString("statsplayer")
        if (playerName != null) {
            player = selectPlayer(playerName)
        }

        // The listeners are attached before loadPlayer fills the spinners, so the selections the
        // spinners then report also redraw the tabs.
        setupTabs()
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

                // The message is the confirm text, a space, the pseudo and " ?"; `!!` throws if no
                // player is loaded.
                val deleteMsg = (this.getString(R.string.confirm_delete) + " " +
                        player!!.pseudo) + " ?"

                val dialog = MessageYesNoDialogFragment()
                val bundle = Bundle()
                bundle.putString("dialog_title", deleteTitle)
                bundle.putString("dialog_message", deleteMsg)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "delete-user")
                dialog.dialogListener = object : DialogActionListener {
                    override fun onConfirm() {
                        // The task runs in lifecycleScope, which is cancelled when the activity is
                        // destroyed.
                        lifecycleScope.launch { DeletePlayerTask(this@PlayerProfileAct, dialog).run() }
                    }

                    override fun onCancel() {
                        // Cancel shows a short notice and closes the confirm dialog itself.
                        Snackbar.make(_mainLayout, getString(R.string.toast_cancel), Snackbar.LENGTH_SHORT).show()
                        dialog.dismiss()
                    }
                }
                return true
            }

            R.id.menu_edit -> {
                sendDebugMessageFirebaseAndLog("PlayerProfileAct", "Modifier joueur...")

                val user = this.player!!
                val dialog = EditPlayerProfileDialog()
                val bundle = Bundle()
                bundle.putParcelable("dialog_user", user)
                bundle.putString("dialog_edit_player_mode", "EDIT_MODE")
                dialog.arguments = bundle
                // The tag "edit-user" must match the lookup in onActivityResult, which forwards
                // the picked image to this dialog.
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
                // An empty result array counts as a denial and shows the message.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImagePicker(this)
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

    /**
     * The stored player of that pseudo, or null.
     */
    private fun selectPlayer(pseudo: String): User? {
        // The DAO is opened and closed for each lookup; the result is null when no player has that
        // pseudo.
        val userDAO = UserDAO(this)
        userDAO.open()
        val user = userDAO.select(pseudo)
        userDAO.close()
        return user
    }
}
