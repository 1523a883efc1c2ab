/*
 * Hosts the league screen for one tournament. onCreate reads the tournament id from the launching
 * intent, loads its configuration, shows or hides the ad frame by premium status, and binds a
 * ViewPager fed by TournamentPagerAdapter to a TabLayout. The options menu reads the tournament's
 * finished state from TournamentDao to set up the close and simulate items, and picks the
 * visibility icon from visibilitySettings. When the league ends, onLeagueFinished takes the rank-1
 * entries of pool 1 from the first tab's ranking table, loads and saves them as winners, and opens
 * the winner dialog. Visibility changes are passed on to every adapter fragment that implements
 * Notifier.
 */
package zbr.pedro.panotournament.presentation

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
import callback.CloseChampionshipListener
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.play_billing.n1_2
import com.google.android.material.tabs.TabLayout
import app.ads2.BaseViewModel
import common.ChampionshipLazyInitializer
import common.ChampionshipTabListener
import common.LoadAdTask
import app.ads2.TournamentPagerAdapter
import common.applyWindowInsets
import app.tournament.TournamentDao
import app.dialog.WinnerDialogFragment
import enums.AdUnit
import factory.newYesNoDialog
import fragment.TableLeagueFrag
import jobs.SaveWinnersTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.tabs.TabSelectionListener
import logging.AppLogger
import logutil.formatLog
import app.competition3.Notifier
import app.competition3.Poule
import settings.VisibilityAction
import tasks.LoadWinnersTask
import tracking.logScreenView
import utils.competitionTypeOf
import utils.isCompetitionComplete
import zbr.pedro.panotournament.R

/**
 * Activité du Championnat : un [ViewPager] d'onglets alimenté par [TournamentPagerAdapter].
 * Gère l'affichage du vainqueur, la simulation et la clôture de la compétition via le menu.
 */
class ChampionshipManager : BaseViewModel(), Notifier {
    /**
     * Set in onCreate. onLeagueFinished and notifyVisibilityChanged dereference it with !!, so
     * they must not run before onCreate has assigned it.
     */
    var adapter            : TournamentPagerAdapter? = null
    /**
     * Set in onCreate. onLeagueFinished moves it to page 0 with !!.
     */
    var pager              : ViewPager?              = null

    // Dépendances initialisées à la demande
    private val primaryDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ChampionshipLazyInitializer(this, 0))
    /**
     * Both values are built on first access under a synchronized lazy. They use the same
     * initializer class and differ only in its second argument.
     */
    private val secondaryDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ChampionshipLazyInitializer(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.championship_manager_act)

        // Insets go to the app bar and the main content before any other view is set up.
        applyWindowInsets(
                findViewById<View>(R.id.appbar),
                findViewById<View>(R.id.main_content)
        )
        val adView = findViewById<FrameLayout>(R.id.frameAdView)
        adViewContainer = adView
        if (adView != null) {
            // Premium users get the ad frame as GONE and start no ad load. Everyone else sees the
            // frame, and an ad load is launched on the IO dispatcher so onCreate is not blocked.
            adView.visibility = if (!premiumManager.isPremium()) View.VISIBLE else View.GONE
        }
        if (!premiumManager.isPremium()) {
            CoroutineScope(Dispatchers.IO).launch(block = LoadAdTask(this, null, 1))
        }

        val bundle = intent.extras
        if(bundle != null) {
            // getLong returns 0 when the key is absent, so a bundle without idTournoi goes on with
            // id 0.
            tournamentId = bundle.getLong("idTournoi")
            // Must run after tournamentId is set, because competitionConf is read right after it
            // for the log lines and later for the toolbar title.
            loadCompetitionConf()
            AppLogger.getInstance().log(formatLog(
                    "D/ChampionshipManagerAct: Ouverture Championship Manager du tournoi : " +
                            tournamentId.toString() + " " + competitionConf.toString()))
            Log.d("ChampionshipManagerAct", "Conf du tournoi : \n" + competitionConf.toString())
        } else {
            finish()
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.Y()
            actionBar.S(true)
            // The toolbar title is the competition name from the loaded configuration.
            actionBar.b0(competitionConf.name)
        }

        // Fragments are managed by supportFragmentManager. notifyVisibilityChanged later walks the
        // adapter's fragments list.
        adapter = TournamentPagerAdapter(this, supportFragmentManager)

        val viewPagerML = findViewById<ViewPager>(R.id.container)
        // Keeps two pages alive on each side of the current one, so nearby tabs are not rebuilt on
        // every swipe.
        viewPagerML.setOffscreenPageLimit(2)
        pager = viewPagerML
        viewPagerML.setAdapter(adapter)
        viewPagerML.addOnPageChangeListener(TabSelectionListener(2, this))
        val tabs = findViewById<TabLayout>(R.id.tabs)
        // setupWithViewPager builds its tabs from the pager's adapter, which is why the adapter is
        // attached a few lines above.
        tabs.setupWithViewPager(pager)

        tabs.addOnTabSelectedListener(ChampionshipTabListener(this, 1))
    }

    /**
     * Runs when the menu is first shown and again after each invalidateOptionsMenu, for example on
     * a visibility toggle or when the league ends. Each run re-reads the finished flag.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_gestion_championnat, menu)

        val actionValid = menu.findItem(R.id.menu_valid)
        val actionVisibility = menu.findItem(R.id.menu_visibility)
        val actionSimulate = menu.findItem(R.id.menu_simulate)

        // The finished-state query sits between the c() and a() calls on the DAO. CupManager uses
        // the same bracket.
        val tournamentDao = TournamentDao(databaseManager.database(), this)
        tournamentDao.c()
        val tournament_finished = tournamentDao.isTournamentFinished(competitionConf.id)
        tournamentDao.a()

        // runBlocking holds the main thread until the task, given the close and simulate items
        // plus the finished flag, has returned. The items are therefore settled before the menu is
        // returned.
        runBlocking(
                l0_2(this, actionValid,
                        tournament_finished, actionSimulate, null, 6))

        // The icon shows the current visibility state. The menu_visibility handler toggles that
        // state and then rebuilds the menu, so this branch runs again.
        if (visibilitySettings.state().isVisible) {
            actionVisibility.setIcon(getDrawable(R.drawable.ic_visibility_black_24dp))
        } else {
            actionVisibility.setIcon(getDrawable(R.drawable.ic_visibility_off_black_24dp))
        }

        return super.onCreateOptionsMenu(menu)
    }

    /** Affiche le dialogue du vainqueur quand le championnat est terminé. */
    override fun onLeagueFinished() {
        // The cast on the next line assumes page 0 of the adapter is the TableLeagueFrag.
        pager!!.setCurrentItem(0)
        val tableLeagueFrag = adapter!!.getItem(0) as TableLeagueFrag
        // Rebuilding the menu makes onCreateOptionsMenu read the tournament's finished state
        // again.
        invalidateOptionsMenu()

        var username = ""

        // Winners are worked out and the dialog shown only when the competition is complete.
        // Otherwise the method only switches the page and refreshes the menu.
        if (isCompetitionComplete(tableLeagueFrag.Y(),
                        tableLeagueFrag._competitionBaseActivity.competitionConf)) {

            // Finalists are the entries of pool number 1 at rank 1. For example, pools [(pool 1,
            // rank 1, A), (pool 1, rank 2, B), (pool 2, rank 1, C)] give [A]. A null ranking table
            // or null pools give an empty list.
            val poules = tableLeagueFrag.viewModel.rankingTable()?.poules
            var finalists: ArrayList<Poule>? = null
            if (poules != null) {
                finalists = ArrayList()
                for (p in poules) {
                    if (p.pouleNumber == 1) {
                        if (p.rank == 1L) {
                            finalists.add(p)
                        }
                    }
                }
            }
            val participants_from_finalists =
                    if (finalists != null) finalists.map { it.participant } else emptyList()

            val vainqueurs = ArrayList<Parcelable>()
            // vainqueurs is handed to the task and later copied into the dialog arguments. The
            // blocking call has to finish before that copy.
            runBlocking(
                    LoadWinnersTask(
                            participants_from_finalists,
                            username, tableLeagueFrag, vainqueurs, null
                    ))
            tableLeagueFrag.Y().invalidateOptionsMenu()

            // The same finalists are saved through SaveWinnersTask, again blocking, before the
            // dialog opens.
            runBlocking(SaveWinnersTask(
                    tableLeagueFrag, participants_from_finalists, null, 9))

            val competitionType = competitionTypeOf(
                    tableLeagueFrag._competitionBaseActivity.competitionConf.type)!!
            val competitionName = tableLeagueFrag._competitionBaseActivity.competitionConf.name

            val dialog_winner = WinnerDialogFragment()
            val arguments = Bundle()
            val vainqueursList = ArrayList<Parcelable>()
            vainqueursList.addAll(vainqueurs)
            arguments.putParcelableArrayList("dialog_user", vainqueursList)
            arguments.putInt("competition_type", competitionType.value)
            arguments.putString("competition_name", competitionName)
            arguments.putParcelable("dialog_screen_tag", Screen.champion)

            dialog_winner.d0(arguments)
            // The dialog uses the fragment's manager, under the tag "dialog-winner".
            dialog_winner.n0(tableLeagueFrag.r(), "dialog-winner")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.menu_visibility -> {
                // The order is toggle the shared setting, push the change to the tab fragments,
                // then rebuild the menu so the icon matches.
                visibilitySettings.dispatch(VisibilityAction.TOGGLE)
                notifyVisibilityChanged()
                invalidateOptionsMenu()
                return true
            }

            R.id.menu_valid -> {
                val dialogYesNo = newYesNoDialog(
                        competitionTypeOf(competitionConf.type)!!,
                        getString(R.string.tournament_finish),
                        getString(R.string.close_tournament),
                        Screen.cloturer_competition)
                // The yes/no dialog only collects the answer. Closing the championship is left to
                // CloseChampionshipListener.
                dialogYesNo.yesNoListener = CloseChampionshipListener(this, dialogYesNo, false, 19)
                dialogYesNo.n0(supportFragmentManager, "dialog-valid-championnat")
            }

            R.id.menu_simulate -> {
                // The interstitial starts loading when the simulate item is tapped, before the
                // confirmation dialog is shown.
                loadInterstitialAd(n1_2.v(AdUnit.UNITID_INTERSTITIAL_AD_SIMULATION_COMPETITION))
                var subtitle = getString(R.string.simulate_all_matches)
                // On a complete competition, the subtitle says simulation starts from scratch. The
                // same flag is passed to the dialog's listener.
                val editable = isCompetitionComplete(this, competitionConf)
                if (editable) {
                    subtitle = getString(R.string.simulate_all_matches_from_scratch)
                }

                val dialog_simulate = newYesNoDialog(
                        competitionTypeOf(competitionConf.type)!!,
                        getString(R.string.simulate_match),
                        subtitle,
                        Screen.simuler_competition)
                dialog_simulate.yesNoListener = g4_2(this, editable, dialog_simulate, 14)
                dialog_simulate.n0(supportFragmentManager, "dialog-simulate-championnat")
            }

            R.id.menu_share -> {
                // Returning false leaves the share item unconsumed here.
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Left empty because this screen handles only the league end.
     */
    override fun onCupFinished() {}

    /**
     * Fragments in the adapter that do not implement Notifier are skipped.
     */
    override fun notifyVisibilityChanged() {
        /* Permet de notifier tous les items */
        for (f in adapter!!.fragments) {
            if (f is Notifier) {
                (f as Notifier).notifyVisibilityChanged()
            }
        }
    }

    /**
     * N'enregistre pas l'état de l'instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * The screen view is logged on every resume, not just once at creation.
     */
    override fun onResume() {
        super.onResume()
        logScreenView(analytics, ScreenViewEvent(Screen.championnat, null, 6))
    }
}
