/*
 * Runs the league screen of a competition. Once the base activity has opened the competition from
 * its "idTournoi" extra, a two-page pager shows the standings table and the results calendar; the
 * inner adapter builds both fragments once and keeps them. Every time the options menu is rebuilt,
 * it reads the finished flag from TournoiDAO, so each action calls invalidateOptionsMenu() to
 * refresh which items show. Simulating, closing and toggling pictures all end in
 * notifyVisibilityChanged(), which redraws every fragment that has a view. onFinPoules() moves to
 * the table and lets it announce the winner once every match is entered.
 */
package zbr.pedro.panotournament

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import zbr.pedro.panotournament.DAO.TournoiDAO
import zbr.pedro.panotournament.adapter.FragmentLifeCycle
import zbr.pedro.panotournament.classe.ICompetitionFrag
import zbr.pedro.panotournament.fragment.ResultsLeagueFrag
import zbr.pedro.panotournament.fragment.TableLeagueFrag
import zbr.pedro.panotournament.service.allMatchesSaisis
import zbr.pedro.panotournament.service.simulerAllMatchesPoules

/**
 * Activité du Championnat : un [ViewPager] de deux onglets (classement, calendrier).
 * Gère l'affichage du vainqueur, la simulation et la clôture de la compétition via le menu.
 */
class ChampionshipManager : CompetitionBaseActivity() {
    /**
     * Set in onCreate only after openCompetition succeeds; the later !! uses on it depend on that.
     */
    var adapter: SectionsPagerAdapter? = null
    var pager: ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!openCompetition(R.layout.championship_manager_act)) return

        adapter = SectionsPagerAdapter(supportFragmentManager)

        val viewPagerML = findViewById<ViewPager>(R.id.container)
        // With two pages and a limit of 2, neither fragment is dropped when the other is shown, so
        // notifyVisibilityChanged can reach both views.
        viewPagerML.offscreenPageLimit = 2
        pager = viewPagerML
        viewPagerML.adapter = adapter
        viewPagerML.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The page that becomes visible is refreshed, since a result may have been entered
                // from the other one.
                (adapter!!.getItem(position) as FragmentLifeCycle).onResumeFragment()
            }
        })
        val tabs = findViewById<TabLayout>(R.id.tabs)
        // setupWithViewPager takes the tab labels from SectionsPagerAdapter.getPageTitle, in
        // adapter order.
        tabs.setupWithViewPager(pager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_gestion_championnat, menu)

        val actionValid = menu.findItem(R.id.menu_valid)
        val actionVisibility = menu.findItem(R.id.menu_visibility)
        val actionSimulate = menu.findItem(R.id.menu_simulate)

        // The finished flag is read from the database each time the menu is built.
        val tournoiDAO = TournoiDAO(this)
        tournoiDAO.open()
        val tournament_finished = tournoiDAO.estTermine(_confChampionnat!!.idTournoi)
        tournoiDAO.close()

        // Closing is offered once every match has a result; a closed league can't be simulated.
        actionValid.isVisible = !tournament_finished && allMatchesSaisis(this, _confChampionnat!!)
        actionSimulate.isVisible = !tournament_finished

        // The visibility icon follows the current visibility state, and invalidateOptionsMenu()
        // after a toggle re-runs this method.
        iconePhotos(actionVisibility)

        // The Activity default returns true, so the menu is displayed.
        return super.onCreateOptionsMenu(menu)
    }

    /** Affiche le dialogue du vainqueur quand le championnat est terminé. */
    override fun onFinPoules() {
        // The pager is moved to the table first so the standings tab is the one shown when the
        // winner dialog appears.
        pager!!.setCurrentItem(0)
        // getItem hands back the instance stored in the adapter's list, so the cast reaches the
        // live table fragment rather than a new one.
        val tableLeagueFrag = adapter!!.getItem(0) as TableLeagueFrag
        // This rebuilds the menu so onCreateOptionsMenu reads the finished flag again and updates
        // the close and simulate items.
        invalidateOptionsMenu()
        tableLeagueFrag.signalerFinChampionnat()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow just finishes this activity, going back to whatever started it.
                finish()
                return true
            }

            R.id.menu_visibility -> {
                // The state is toggled first, then open fragments are notified, and the menu is
                // invalidated last so the icon is drawn from the new state.
                _competitionSettings.set_showUserPicture(!_competitionSettings.is_showUserPicture)
                notifyVisibilityChanged()
                invalidateOptionsMenu()
                return true
            }

            R.id.menu_valid -> {
                AlertDialog.Builder(this)
                        .setTitle(getString(R.string.tournament_finish))
                        .setMessage(getString(R.string.close_tournament))
                        .setPositiveButton(getString(R.string.yes)) { _, _ ->
                            TournoiDAO(this).validTournoi(_confChampionnat!!.idTournoi)
                            // Rebuilding the menu makes onCreateOptionsMenu read the finished flag
                            // again, so the close and simulate items disappear; the fragments are
                            // then redrawn for the closed state.
                            invalidateOptionsMenu()
                            notifyVisibilityChanged()
                        }
                        .setNegativeButton(getString(R.string.no)) { _, _ -> }
                        .show()
                return true
            }

            R.id.menu_simulate -> {
                AlertDialog.Builder(this)
                        .setTitle(getString(R.string.simulate_match))
                        .setMessage(getString(R.string.simulate_all_matches))
                        .setPositiveButton(getString(R.string.yes)) { _, _ ->
                            // Only the matches without a result are simulated; the table and the
                            // calendar are then redrawn from the reloaded conf.
                            simulerAllMatchesPoules(this, _confChampionnat!!)
                            // _confChampionnat is reloaded before the redraw and the completeness
                            // check, so both see the simulated results rather than the list loaded
                            // earlier.
                            loadConfChampionnat()
                            notifyVisibilityChanged()
                            // When the simulation has filled every match, the same end-of-league
                            // path runs as when the fragments report that the last result was
                            // entered.
                            if (allMatchesSaisis(this, _confChampionnat!!)) {
                                onFinPoules()
                            }
                        }
                        .setNegativeButton(getString(R.string.no)) { _, _ -> }
                        .show()
                return true
            }

            R.id.menu_share -> {
                // Returning false leaves share handling to the fragment of the current tab.
                return false
            }
        }
        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    fun notifyVisibilityChanged() {
        /* Permet de notifier tous les items */
        for (i in 0 until adapter!!.count) {
            val f = adapter!!.getItem(i)
            // A fragment whose view has not been created, or has been destroyed, is skipped.
            if (f is ICompetitionFrag && f.view != null) {
                f.updateAffichage()
            }
        }
    }

    /**
     * N'enregistre pas l'état de l'instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Les deux onglets : classement puis calendrier.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Both fragments are created once, together with the adapter, and getItem returns them for
         * its whole life; this order fixes tab 0 as the table, which onFinPoules relies on.
         */
        val fragments: List<Fragment> = listOf(TableLeagueFrag.newInstance(), ResultsLeagueFrag.newInstance())

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(R.string.tournament_manager)
                1 -> getString(R.string.calendrier)
                else -> null
            }
        }
    }
}
