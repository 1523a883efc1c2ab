/*
 * Hosts the management screen for one tournament, whose id arrives in the "idTournoi" intent
 * extra. onCreate builds a tabbed ViewPager over the competition pages, places the ad banner, and
 * wires up the toolbar and a floating button that adds an independent match. The options menu is
 * rebuilt through invalidateOptionsMenu on page changes, refreshes and visibility toggles. Its
 * items open confirmation dialogs that pass the real work (simulating, closing pools, cancelling
 * the last round, closing the competition) to ChampionshipRules. refresh and showWinnerDialog
 * compare rounds and read secondaryDao, so the DAOs must be created in onCreate before the menu or
 * the winner dialog run.
 */
package zbr.pedro.panotournament.presentation

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import bo.ScreenTag
import bo.ScreenView
import com.google.android.gms.internal.play_billing.n1_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import ea.cupName
import ads.ScreenTrackerHelper
import ads.LogTracker
import jo.WinnerDialogUseCase
import kf.AppLogger
import app.ads2.AdRefreshTask2
import app.ads2.BaseViewModel
import app.ads2.ChampionsLeaguePagerAdapter
import app.ads2.CompetitionServiceProvider
import app.ads2.MenuVisibilityUpdater
import app.ads2.QualificationDialogTask
import app.ads2.setAccessibilityRoles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.helpers.newYesNoDialog
import mk.ChampionshipRules
import app.dialog.InterstitialYesNoDialogFragment
import app.dialog.WinnerDialogFragment
import app.swiss.state.VisibilityAction
import sp.AdUnit
import app.tournament.TournamentDao
import app.competition3.ICompetitionFrag
import app.competition3.User
import zbr.pedro.panotournament.R

/**
 * Implements ICompetitionFrag itself, and its onUpdate forwards the call to every page held by the
 * pager adapter, each of which must implement the same interface.
 */
class ChampionsLeagueManager : BaseViewModel(), ICompetitionFrag {

    /**
     * Assigned in onCreate; onUpdate dereferences it with !!, so it must not run before onCreate.
     */
    var pagerAdapter: ChampionsLeaguePagerAdapter? = null
    var viewPager: ViewPager? = null
    var primaryDao: TournamentDao? = null
    var secondaryDao: TournamentDao? = null

    /**
     * lazy with SYNCHRONIZED builds each provider once, on first access, even when several threads
     * ask for it; the two providers differ only in the index 0 or 1 passed with this activity.
     */
    val primaryRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CompetitionServiceProvider(this, 0))
    val secondaryRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CompetitionServiceProvider(this, 1))

    /**
     * Jumps back to the standings page, rebuilds the menu, then picks a follow-up from the live
     * configuration. For typeTournoi 5 with nbQualifPoule above 0, reaching round nbArbitres runs
     * QualificationDialogTask. For typeTournoi 5 otherwise, reaching it opens the winner dialog.
     * Every other type runs QualificationDialogTask at once. Example: type 5, nbQualifPoule 0,
     * nbArbitres 4 and current round 4 gives the winner dialog. Nothing happens when currentConf()
     * returns null.
     */
    override fun refresh() {
        viewPager!!.currentItem = PAGE_CLASSEMENT
        invalidateOptionsMenu()
        val config = viewModel.currentConf()
        config?.let {
            if (it.typeTournoi == 5) {
                if (it.nbQualifPoule > 0) {
                    val matchPlayed = ChampionshipRules.currentRound(it)
                    val nbQualif = it.nbArbitres
                    if (matchPlayed == nbQualif) {
                        // runBlocking holds the calling thread until the task finishes, and the
                        // return stops the winner check below from also firing on the same
                        // matching round.
                        runBlocking(block = QualificationDialogTask(this))
                        return
                    }
                }
                if (config.typeTournoi == 5) {
                    val matchPlayed = ChampionshipRules.currentRound(it)
                    val nbQualif = it.nbArbitres
                    if (matchPlayed == nbQualif) {
                        showWinnerDialog()
                    }
                }
            } else {
                runBlocking(block = QualificationDialogTask(this))
            }
        }
    }

    /**
     * Rebuilds the menu and offers the winner dialog, which shows nothing unless isFinished
     * reports the competition done.
     */
    override fun reset() {
        invalidateOptionsMenu()
        showWinnerDialog()
    }

    /**
     * Each entry in pagerAdapter.pages is cast to ICompetitionFrag, so any stored page of another
     * type makes this throw ClassCastException.
     */
    override fun onUpdate() {
        for (index in 0 until pagerAdapter!!.pages.size()) {
            (pagerAdapter!!.pages.valueAt(index) as ICompetitionFrag).onUpdate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cup_manager_act)

        setAccessibilityRoles(
            findViewById(R.id.appbar),
            findViewById(R.id.main_content)
        )

        // Both DAOs are built on the same dbProvider database. The menu and the winner dialog use
        // secondaryDao, so both depend on this line having run.
        primaryDao = TournamentDao(dbProvider.db(), this)
        secondaryDao = TournamentDao(dbProvider.db(), this)

        val bundle = intent.extras
        if (bundle != null) {
            // With extras present but no "idTournoi" key, Bundle.getLong returns 0.
            timestamp = bundle.getLong("idTournoi")
            pushTimestamp()
            AppLogger.getInstance().log(LogTracker.entry("D/C1_ManagerAct: Ouverture ChampionsLeague Manager du tournoi : " + timestamp + " " + config))
            Log.d("C1_ManagerAct", "Conf du tournoi : \n" + config)
        } else {
            finish()
        }

        adContainer = findViewById(R.id.frameAdView)
        viewPager = findViewById<View>(R.id.container) as ViewPager

        // The layout is re-anchored only while the competition is not finished; a finished one
        // keeps the constraints from the layout file.
        if (!config.estTermine) {
            // Dock the ad container to the bottom and fit the pager between the top and the ad
            val adView = adContainer!!
            val adParams = adView.layoutParams as ConstraintLayout.LayoutParams
            adParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // topToTop is cleared so the banner is not also pinned to the parent top, which with
            // both constraints would centre it vertically.
            adParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            adView.layoutParams = adParams
            val pager = viewPager!!
            val vpParams = pager.layoutParams as ConstraintLayout.LayoutParams
            vpParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            vpParams.bottomToTop = adContainer!!.id
            // topToBottom is cleared so the pager's top is bounded only by the parent top.
            vpParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            pager.layoutParams = vpParams
        }

        // Ad-free users get a hidden banner container, and the IO refresh task below starts only
        // when ads are shown.
        adContainer?.visibility = if (data.isAdFree()) View.GONE else View.VISIBLE
        if (!data.isAdFree()) {
            // Runs in a new scope on the IO dispatcher, separate from the lifecycleScope used for
            // the second task at the end of onCreate.
            CoroutineScope(Dispatchers.IO).launch(block = AdRefreshTask2(this, 1))
        }

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.run {
            Y()
            S(true)
            b0(config.nom)
        }

        pagerAdapter = ChampionsLeaguePagerAdapter(this, supportFragmentManager)

        // PAGE_COUNT (5) pages are kept alive on each side of the current one, so pages built by
        // the adapter survive swiping.
        viewPager!!.offscreenPageLimit = PAGE_COUNT
        viewPager!!.adapter = pagerAdapter
        // The listener passed here rebuilds the menu whenever a page is selected, so
        // onCreateOptionsMenu runs again with the current state.
        viewPager!!.b(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                invalidateOptionsMenu()
            }
        })

        val tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.a(object : TabLayout.OnTabSelectedListener {
            // Selecting a tab scrolls the pager to the same position with animation.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager!!.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        if (config.isChampionnatPlayable) {
            // post defers the selection to a later pass of the main thread queue. Tab 1 is the
            // second page, and when getTabAt finds no such tab the ?. call does nothing.
            viewPager!!.post { tabLayout.getTabAt(1)?.select() }
        }

        val fab = findViewById<View>(R.id.fab) as FloatingActionButton
        // Visibility is computed here once, from the rounds as they stand at creation.
        updateFabVisibility()
        fab.setOnClickListener {
            ChampionshipRules.ajouterUnMatchIndependant(this, config)
        }

        lifecycleScope.launch(block = AdRefreshTask2(this, 3))
    }

    /**
     * Hides the button when lastRound is non-null and either the current round differs from it or
     * it has reached nbArbitres. Example: nbArbitres 6 and lastRound 3 with current round 3 shows
     * it; current round 2 hides it; lastRound 6 hides it. With no rounds (lastRound null) it stays
     * visible.
     */
    fun updateFabVisibility() {
        val matchPlayed = ChampionshipRules.currentRound(config)
        val nbQualif = ChampionshipRules.lastRound(config.matches)
        val myQualif = config.nbArbitres
        val fab: View = findViewById(R.id.fab)
        fab.visibility = if (nbQualif != null && (matchPlayed != nbQualif || nbQualif >= myQualif)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cup_manager, menu)
        val poulesItem = menu.findItem(R.id.menu_valid_poules)
        val countryNames = menu.findItem(R.id.menu_valid_cup)
        val messageObj = menu.findItem(R.id.menu_cancel_last_round)
        menu.findItem(R.id.menu_share)
        val shareMsg = menu.findItem(R.id.menu_simulate)
        val notiUtils = menu.findItem(R.id.menu_visibility)
        // isPoulesFinished and isFinished are read between secondaryDao.c() and secondaryDao.a(),
        // the same pairing showWinnerDialog uses around its queries.
        secondaryDao!!.c()
        val winners = secondaryDao!!.isPoulesFinished(config.id)
        val pouleFound = secondaryDao!!.isFinished(config.id)
        secondaryDao!!.a()
        val briefHHistory = config.nbQualifPoule
        val jointPlayable = ChampionshipRules.currentRound(config)
        val archID = config.nbArbitres
        // True only when the current round is known and equals nbArbitres; for example, nbArbitres
        // 4 and current round 4 give true.
        val buttonEnable = jointPlayable != null && jointPlayable == archID

        // runBlocking lets MenuVisibilityUpdater finish adjusting the items before true is
        // returned and the menu is shown.
        runBlocking(block = MenuVisibilityUpdater(
            this,
            shareMsg,
            config.isTypeCoupe,
            winners,
            briefHHistory,
            buttonEnable,
            poulesItem,
            countryNames,
            pouleFound,
            notiUtils,
            messageObj
        ))

        return true
    }

    /**
     * Items handled here return true. menu_share and menu_help return false so the event keeps
     * propagating, and unknown ids go to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_simulate -> {
                loadAds(n1_2.v(AdUnit.UNITID_INTERSTITIAL_AD_SIMULATION_COMPETITION))
                var competitionnSub = getString(R.string.simulate_all_matches)
                // isLinked is read once, at tap time, and the confirm action reuses it, so the
                // "from scratch" text and the simulation mode always agree.
                val isLinked = ChampionshipRules.hasPlayedMatches(this, config)
                if (isLinked) {
                    competitionnSub = getString(R.string.simulate_all_matches_from_scratch)
                }
                // competitionType(...)!! throws NullPointerException if config.typeTournoi maps to
                // no type; the other dialogs below rely on the same call.
                val dialog = newYesNoDialog(
                    ChampionshipRules.competitionType(config.typeTournoi)!!,
                    getString(R.string.simulate_match),
                    competitionnSub,
                    ScreenTag.simuler_competition
                )
                dialog.onConfirm = {
                    ChampionshipRules.simulerCompetition(this, config, isLinked)
                }
                dialog.n0(supportFragmentManager, "dialog-simulate-championnat")
                true
            }
            R.id.menu_share -> false
            R.id.menu_help -> false
            R.id.menu_visibility -> {
                // The toggle is pushed to every page through onUpdate, and the menu is rebuilt so
                // the visibility item can reflect it.
                viewModel.dispatch(VisibilityAction.TOGGLE)
                onUpdate()
                invalidateOptionsMenu()
                true
            }
            R.id.menu_valid_poules -> {
                val competitionType = ChampionshipRules.competitionType(config.typeTournoi)!!
                val title = getString(R.string.poules_finish)
                val question = getString(R.string.close_poule)
                // The dialog is configured only through its arguments bundle: competition code,
                // title, question, the with-ad flag and the valider_phase_poule screen tag.
                val dialog = InterstitialYesNoDialogFragment()
                val arguments = Bundle()
                arguments.putInt("competition_type", competitionType.code)
                arguments.putString("dialog_title", title)
                arguments.putString("dialog_question", question)
                arguments.putBoolean("dialog_with_ad", true)
                arguments.putParcelable("dialog_screen_tag", ScreenTag.valider_phase_poule)
                dialog.d0(arguments)
                dialog.onConfirm = {
                    ChampionshipRules.validerPhaseDePoules(this, config)
                }
                dialog.n0(supportFragmentManager, "dialog-signaler-fin-poules")
                true
            }
            R.id.menu_cancel_last_round -> {
                // No dialog opens when lastRound returns null, yet the item still counts as
                // handled. Example: a lastRound of 3 puts 3 into the cancel_last_round_text
                // template.
                ChampionshipRules.lastRound(config.matches)?.let { nbQualif ->
                    val msgHelp = String.format(getString(R.string.cancel_last_round_text), nbQualif)
                    val prefix = ChampionshipRules.competitionType(config.typeTournoi)!!
                    val dialog = newYesNoDialog(
                        prefix,
                        getString(R.string.cancel_last_round),
                        msgHelp,
                        ScreenTag.annuler_dernier_tour
                    )
                    dialog.onConfirm = {
                        ChampionshipRules.annulerDernierTour(this, config)
                    }
                    dialog.n0(supportFragmentManager, "dialog-annuler-dernier-tour")
                }

                true
            }
            R.id.menu_valid_cup -> {
                val competitionType = ChampionshipRules.competitionType(config.typeTournoi)!!
                val title = getString(R.string.tournament_finish)
                val dialog = newYesNoDialog(
                    competitionType,
                    getString(R.string.close_cup),
                    title,
                    ScreenTag.cloturer_competition
                )
                dialog.onConfirm = {
                    ChampionshipRules.signalerFinDeCompetition(this, config)
                }
                dialog.n0(supportFragmentManager, "dialog-valid-champions-league")
                true
            }
            android.R.id.home -> {
                // The toolbar home button closes the activity.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing unless currentConf() is non-null and isFinished reports the competition done.
     * After collecting winner names it resolves them to players, runs WinnerDialogUseCase, then
     * shows WinnerDialogFragment with the resolved users.
     */
    fun showWinnerDialog() {
        val userNameList = mutableListOf<String>()
        secondaryDao!!.c()
        val pouleFound = secondaryDao!!.isFinished(config.id)
        secondaryDao!!.a()
        val lastMatch = viewModel.currentConf()
        if (lastMatch != null && pouleFound) {
            // This holds exactly when typeTournoi is 5 and nbQualifPoule is 0 or less; then each
            // phase at position 1 of poule 1 adds its nomJoueur, otherwise vainqueurCoupe supplies
            // a single name.
            if (lastMatch.typeTournoi == 5 &&
                (lastMatch.typeTournoi != 5 || lastMatch.nbQualifPoule <= 0)
            ) {
                viewModel.currentConf()?.phases?.filter {
                    it.position == 1 && it.idPoule == 1L
                }?.forEach {
                    userNameList.add(it.nomJoueur)
                }
            } else {
                secondaryDao!!.c()
                val roundWinnerName = secondaryDao!!.vainqueurCoupe(cupName(config), config.id)
                userNameList.add(roundWinnerName)
                secondaryDao!!.a()
            }
            val userList = mutableListOf<User>()
            userNameList.forEach { userName ->
                val currentUser = lastMatch.joueurs.firstOrNull { it.pseudo == userName }
                currentUser?.run { userList.add(this) }
            }
            // runBlocking makes WinnerDialogUseCase complete before the fragment is created.
            runBlocking(block = WinnerDialogUseCase(userList, this, lastMatch))
            val competitionType = ChampionshipRules.competitionType(config.typeTournoi)!!
            val competitionName = config.nom
            val dialog = WinnerDialogFragment()
            val arguments = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList takes that type.
            arguments.putParcelableArrayList("dialog_user", ArrayList(userList))
            arguments.putInt("competition_type", competitionType.code)
            arguments.putString("competition_name", competitionName)
            arguments.putParcelable("dialog_screen_tag", ScreenTag.champion)
            dialog.d0(arguments)
            dialog.n0(supportFragmentManager, "dialog-winner")
        }
    }

    /**
     * Every resume logs a screen view: tournoi_suisse for cup-type configurations, and
     * champions_league otherwise or when no configuration is loaded.
     */
    override fun onResume() {
        super.onResume()
        val conf = viewModel.currentConf()
        ScreenTrackerHelper.track(
            analytics,
            ScreenView(if (conf != null && conf.isTypeCoupe) ScreenTag.tournoi_suisse else ScreenTag.champions_league)
        )
    }

    // Nothing is saved and super is not called.
    override fun onSaveInstanceState(outState: Bundle) {}

    companion object {
        /**
         * Used as the pager's offscreen page limit.
         */
        private val PAGE_COUNT = 5
        /**
         * Index of the page that refresh() returns to.
         */
        const val PAGE_CLASSEMENT = 0
    }
}
