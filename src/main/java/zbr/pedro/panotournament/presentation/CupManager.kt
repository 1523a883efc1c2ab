/*
 * Hosts the cup screen for one tournament. Each knockout phase is a page of a ViewPager fed by
 * CupPagerAdapter. onCreate loads the tournament's configuration from the intent id and sets up
 * ads and the toolbar. It then scans the tournament's matches in the database to open the pager on
 * the phase that is still in progress. The options menu, the visibility toggle and the simulate
 * and close dialogs mirror the league screen. onCupFinished asks TournamentDao for the winner of
 * the final phase, loads the winner data and shows the winner dialog. Visibility changes reach
 * every registered CupPhaseFragment.
 */
package zbr.pedro.panotournament.presentation

import action.CloseCupListener
import analytics.Screen
import analytics.ScreenViewEvent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.l0_2
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.play_billing.n1_2
import com.google.android.material.tabs.TabLayout
import app.ads2.AdRefreshTask
import app.ads2.BaseViewModel
import app.ads2.CupPagerAdapter
import common.applyWindowInsets
import app.tournament.TournamentDao
import database.SqliteConnection
import app.dialog.WinnerDialogFragment
import enums.AdUnit
import factory.newYesNoDialog
import fragment.CupPhaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.tabs.TabSelectionListener
import logging.AppLogger
import logutil.formatLog
import app.competition3.Notifier
import results.LoadCupWinnerTask
import rules.MatchRules
import settings.VisibilityAction
import tracking.logScreenView
import utils.competitionTypeOf
import utils.isCompetitionComplete
import zbr.pedro.panotournament.R

/**
 * Activité de la Coupe : un [ViewPager] avec un onglet par phase via [CupPagerAdapter].
 * Gère l'affichage du vainqueur, la simulation et la clôture de la Coupe via le menu.
 */
class CupManager : BaseViewModel(), Notifier {
    /**
     * Set in onCreate and dereferenced with !! later in onCreate, once the start page is known.
     */
    var pager      : ViewPager?      = null
    /**
     * Holds the pager adapter, despite its name. notifyVisibilityChanged reads its
     * registeredFragments.
     */
    var cupManager : CupPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cup_manager_act)

        applyWindowInsets(
                findViewById<View>(R.id.appbar),
                findViewById<View>(R.id.main_content)
        )
        val adView = findViewById<FrameLayout>(R.id.frameAdView)
        adViewContainer = adView
        if (adView != null) {
            adView.visibility = if (!premiumManager.isPremium()) View.VISIBLE else View.GONE
        }
        if (!premiumManager.isPremium()) {
            // Ad refresh runs on the IO dispatcher, and only for non-premium users. Premium users
            // also get the ad frame as GONE.
            CoroutineScope(Dispatchers.IO).launch(block = AdRefreshTask(this, null, 1))
        }

        val bundle = intent.extras
        if(bundle != null) {
            // getLong gives 0 when idTournoi is missing from the bundle.
            tournamentId = bundle.getLong("idTournoi")
            databaseManager.database()
            tournamentId = tournamentId
            // competitionConf is read right after this call, for logging, the title and the match
            // query.
            loadCompetitionConf()
            AppLogger.getInstance().log(formatLog(
                    "D/CupManagerAct: Ouverture Cup Manager du tournoi : " +
                            tournamentId.toString() + " " + competitionConf.toString()))
            Log.d("CupManagerAct", "Conf du tournoi : \n" + competitionConf.toString())
        } else {
            finish()
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.Y()
            actionBar.S(true)
            actionBar.b0(competitionConf.name)
        }

        cupManager = CupPagerAdapter(this, supportFragmentManager, this)

        val viewPagerML = findViewById<ViewPager>(R.id.container)
        // Keeps up to five phase pages alive on each side of the current one.
        viewPagerML.setOffscreenPageLimit(5)
        pager = viewPagerML
        viewPagerML.setAdapter(cupManager)
        // All matches of the tournament are read with a raw query bound to the configuration id.
        // The query sits between the DAO's c() and a() calls.
        val tournamentDao = TournamentDao(databaseManager.database(), this)
        tournamentDao.c()
        val c = (tournamentDao.d as SqliteConnection).rawQuery(
                "SELECT * FROM matches WHERE idTournoi = ? ",
                arrayOf(java.lang.Long.toString(competitionConf.id)))
        c.moveToFirst()
        // Phase du premier match dont le statut vaut 0, sinon celle du dernier match lu
        var positionLastPhase = 0
        // The loop stops on the first match whose status is 0 and keeps its phase. If no match has
        // status 0, the phase of the last row read is kept.
        do {
            val match = TournamentDao.cursorToMatch(c)
            positionLastPhase = match.phase
            if(match.status == 0) {
                break
            }
        } while(c.moveToNext())
        c.close()
        tournamentDao.a()
        // Phases map to pages as phase − 1, floored at 0. For example, rows (phase 1, status 1)
        // and (phase 2, status 0) give phase 2, which opens page 1. A phase of 0 gives max(0, −1)
        // = 0.
        pager!!.setCurrentItem(Math.max(0, positionLastPhase - 1))
        pager!!.addOnPageChangeListener(TabSelectionListener(3, this))
        val tabs = findViewById<TabLayout>(R.id.tabs)
        // Tabs are built from the pager's adapter, which is already attached.
        tabs.setupWithViewPager(pager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_cup_manager, menu)

        val actionValid = menu.findItem(R.id.menu_valid_cup)
        menu.findItem(R.id.menu_share)
        val actionSimulate = menu.findItem(R.id.menu_simulate)
        val actionVisibility = menu.findItem(R.id.menu_visibility)

        val tournamentDao = TournamentDao(databaseManager.database(), this)
        tournamentDao.c()
        val tournament_finished = tournamentDao.isTournamentFinished(competitionConf.id)
        tournamentDao.a()

        // runBlocking waits on the main thread for the task that sets up the close and simulate
        // items from the finished flag. The menu is then returned in its final state.
        runBlocking(
                l0_2(this, actionValid,
                        tournament_finished, actionSimulate, null, 7))

        // The icon reflects the current visibility state, which the menu_visibility handler
        // toggles before it rebuilds the menu.
        if (visibilitySettings.state().isVisible) {
            actionVisibility.setIcon(getDrawable(R.drawable.ic_visibility_black_24dp))
        } else {
            actionVisibility.setIcon(getDrawable(R.drawable.ic_visibility_off_black_24dp))
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.menu_visibility -> {
                visibilitySettings.dispatch(VisibilityAction.TOGGLE)
                notifyVisibilityChanged()
                invalidateOptionsMenu()
                return true
            }

            R.id.menu_valid_cup -> {
                val dialogYesNo = newYesNoDialog(
                        competitionTypeOf(competitionConf.type)!!,
                        getString(R.string.tournament_finish),
                        getString(R.string.close_cup),
                        Screen.cloturer_competition)
                // Closing the cup is done by CloseCupListener once the user answers the yes/no
                // dialog.
                dialogYesNo.yesNoListener = CloseCupListener(this, dialogYesNo, false, 20)
                dialogYesNo.n0(supportFragmentManager, "dialog-valid-cup")
                return true
            }

            R.id.menu_simulate -> {
                loadInterstitialAd(n1_2.v(AdUnit.UNITID_INTERSTITIAL_AD_SIMULATION_COMPETITION))
                var subtitle = getString(R.string.simulate_all_matches)
                // On a complete competition, the subtitle says simulation starts from scratch. The
                // flag is also passed to the listener.
                val editable = isCompetitionComplete(this, competitionConf)
                if (editable) {
                    subtitle = getString(R.string.simulate_all_matches_from_scratch)
                }

                val dialog_simulate = newYesNoDialog(
                        competitionTypeOf(competitionConf.type)!!,
                        getString(R.string.simulate_match),
                        subtitle,
                        Screen.simuler_competition)
                dialog_simulate.yesNoListener = g4_2(this, editable, dialog_simulate, 15)
                dialog_simulate.n0(supportFragmentManager, "dialog-simulate-championnat")
                return true
            }

            R.id.menu_share -> {
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Left empty because this screen handles only the cup end.
     */
    override fun onLeagueFinished() {}

    /** Affiche le dialogue du vainqueur quand la Coupe est terminée. */
    override fun onCupFinished() {
        // Rebuilds the menu so the close and simulate items read the finished state again.
        invalidateOptionsMenu()
        val tournamentDao = TournamentDao(databaseManager.database(), this)
        tournamentDao.c()
        val tournamentFinished = tournamentDao.isTournamentFinished(competitionConf.id)
        tournamentDao.a()

        // The !! throws if the DAO returns null for the finished state. The winner dialog appears
        // only when it is true.
        if (tournamentFinished!!) {
            tournamentDao.c()
            // The winner is looked up for the phase that MatchRules.finalPhase derives from the
            // configuration.
            val winner: String = tournamentDao.vainqueurCoupe(
                    MatchRules.finalPhase(competitionConf), competitionConf.id)
            tournamentDao.a()

            val vainqueurs = ArrayList<Parcelable>()
            // vainqueurs is filled from the winner through a blocking call. It has to finish
            // before the list is copied into the dialog arguments below.
            runBlocking(
                    LoadCupWinnerTask(
                            this, winner, vainqueurs, null, 20))

            val competitionType = competitionTypeOf(competitionConf.type)!!
            val competitionName = competitionConf.name

            val dialog_winner = WinnerDialogFragment()
            val arguments = Bundle()
            val vainqueursList = ArrayList<Parcelable>()
            vainqueursList.addAll(vainqueurs)
            arguments.putParcelableArrayList("dialog_user", vainqueursList)
            arguments.putInt("competition_type", competitionType.value)

            arguments.putString("competition_name", competitionName)
            arguments.putParcelable("dialog_screen_tag", Screen.champion)

            dialog_winner.d0(arguments)
            // The same tag "dialog-winner" as on the league screen, but shown through this
            // activity's supportFragmentManager.
            dialog_winner.n0(supportFragmentManager, "dialog-winner")
        }
    }

    override fun notifyVisibilityChanged() {
        /* Permet de notifier tous les items */
        for (i in 0 until cupManager!!.registeredFragments.size()) {
            val fragment = cupManager!!.registeredFragments.valueAt(i) as CupPhaseFragment?
            fragment?.notifyVisibilityChanged()
        }
    }

    /**
     * N'enregistre pas l'état de l'instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onResume() {
        super.onResume()
        // The cup screen view is logged on every resume.
        logScreenView(analytics, ScreenViewEvent(Screen.coupe, null, 6))
    }
}
