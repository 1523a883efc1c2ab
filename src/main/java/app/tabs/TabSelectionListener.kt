/*
 * Passes a pager's page selection on to the newly selected page or its owner, while every other
 * PageChangeListener callback does nothing. The constructor's kind picks one of five branches in
 * onPageSelected, and each branch casts target to the type that branch expects. The two arguments
 * must therefore be given as a matching pair, or selection fails with a ClassCastException.
 */
package app.tabs

import android.util.SparseArray
import app.events.Message
import app.home.Entry
import app.logging.AppLogger
import app.pager.PageChangeListener
import app.results.KnockoutCupFragment
import com.facebook.appevents.o_2
import com.google.android.ads.mediationtestsuite.activities.HomeActivity
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager
import zbr.pedro.panotournament.presentation.ChampionshipManager
import zbr.pedro.panotournament.presentation.CupManager
import zbr.pedro.panotournament.presentation.adapter.FragmentLifeCycle

/**
 * kind 0 expects a HomeActivity, 1 a ChampionsLeagueManager, 2 a ChampionshipManager and 3 a
 * CupManager; any other value expects a KnockoutCupFragment.
 */
class TabSelectionListener(@JvmField val kind: Int, @JvmField val target: Any) : PageChangeListener {
    private fun onPageTabSelected(position: Int) {}

    private fun onPageDragging(position: Int) {}

    private fun onPageSettling(position: Int) {}

    private fun onPageAttached(position: Int) {}

    private fun onPageIdle(position: Int) {}

    private fun onPageScrollStart(position: Int, positionOffset: Float) {}

    private fun onPageScrollEnd(position: Int, positionOffset: Float) {}

    private fun onPageScrollMid(position: Int, positionOffset: Float) {}

    private fun onPageScrollSettle(position: Int, positionOffset: Float) {}

    private fun onPageScrollReset(position: Int, positionOffset: Float) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val activity = target as HomeActivity
                // The item at the selected position in activity.C.k must be an Entry. Its tabId is
                // wrapped in a Message with 10 and passed, together with the activity, to o_2.s.
                val dashboard = activity.C.k[position] as Entry
                o_2.s(Message(dashboard.tabId, 10), activity)
            }
            1 -> {
                AppLogger.instance().log("D/C1_ManagerAct: Tableau num $position selectionné.")
                // The !! throws if the manager's pager adapter is still null, so this listener
                // must only receive selections after the adapter has been set.
                val adapter = (target as ChampionsLeagueManager).pagerAdapter!!
                (adapter.fragments[position] as FragmentLifeCycle).onDone()
            }
            2 -> {
                AppLogger.instance().log("D/ChampionshipManagerAct: Tableau num $position selectionn\uFFFD.")
                val adapter = (target as ChampionshipManager).adapter!!
                (adapter.getItem(position) as FragmentLifeCycle).onDone()
            }
            3 -> {
                AppLogger.instance().log("D/CupManagerAct: Tableau num $position selectionn\uFFFD.")
                val adapter = (target as CupManager).pagerAdapter!!
                (adapter.fragments[position] as FragmentLifeCycle).onDone()
            }
            else -> {
                val tabTarget = target as KnockoutCupFragment
                // SparseArray.get returns null for a position with no stored page, and the safe
                // call then skips onDone. The list lookups in the branches above would fail
                // instead.
                val page = (tabTarget.pagerAdapter.pages as SparseArray<*>).get(position) as FragmentLifeCycle?
                page?.onDone()
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {}
}
