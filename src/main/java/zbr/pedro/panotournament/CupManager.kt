/*
 * Runs the cup screen of a competition. The knockout rounds are found among the loaded matches
 * (those with idPoule 0), and CupPagerAdapter gets one page per round, with a title from
 * roundTitle and a factory that builds a KnockoutCupFrag. The activity itself implements
 * ICompetitionFrag: after a result, its updateAffichage redraws every live page, rebuilds the menu
 * and runs verifierFinCoupe. That check stores the final's winner, marks the tournament finished
 * and shows the winner dialog, but only the first time. The match list fragments also use the
 * companion functions, to title rounds and to read the winner when sharing.
 */
package zbr.pedro.panotournament

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import zbr.pedro.panotournament.DAO.TournoiDAO
import zbr.pedro.panotournament.adapter.FragmentLifeCycle
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.ICompetitionFrag
import zbr.pedro.panotournament.fragment.KnockoutCupFrag
import zbr.pedro.panotournament.service.MatchManagerService
import zbr.pedro.panotournament.service.isDemiFinaleNumTour
import zbr.pedro.panotournament.service.numTourFinale
import zbr.pedro.panotournament.service.numTourPetiteFinale
import zbr.pedro.panotournament.service.simulerMatchesElimination

/**
 * Activité de la Coupe : un [ViewPager] avec un onglet par tour, chacun montré par un
 * [KnockoutCupFrag]. Quand la finale est saisie, la coupe est close et le vainqueur affiché.
 * Le menu montre ou cache les photos des joueurs, simule les matches restants et partage le tour affiché.
 */
class CupManager : CompetitionBaseActivity(), ICompetitionFrag {

    var pager: ViewPager? = null
    var pagerAdapter: CupPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!openCompetition(R.layout.cup_manager_act)) return

        val rounds = knockoutRounds(_confChampionnat!!)
        pagerAdapter = CupPagerAdapter(supportFragmentManager)
        for (numTour in rounds) {
            // Each factory captures its own numTour, so page k always builds the fragment for
            // rounds[k].
            pagerAdapter!!.addPage(roundTitle(this, _confChampionnat!!, numTour)) { KnockoutCupFrag.newInstance(numTour) }
        }
        pager = findViewById(R.id.container)
        // A limit of 5 keeps up to five pages alive on each side of the shown one, so most rounds
        // stay registered and updateAffichage redraws them.
        pager!!.offscreenPageLimit = 5
        pager!!.adapter = pagerAdapter
        // The cup opens on the round of the first match not yet entered, else on the last one
        pager!!.currentItem = Math.max(0, rounds.indexOf(firstRoundToPlay(_confChampionnat!!)))
        // The adapter is its own page listener, so a page that becomes visible is refreshed
        // through onResumeFragment.
        pager!!.addOnPageChangeListener(pagerAdapter!!)
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cup_manager, menu)
        val tournoiDAO = TournoiDAO(this)
        tournoiDAO.open()
        val termine = tournoiDAO.estTermine(_confChampionnat!!.idTournoi)
        tournoiDAO.close()
        // A cup has no groups and its round pages share but have no help
        for (id in listOf(R.id.menu_valid_poules, R.id.menu_cancel_last_round, R.id.menu_help)) {
            menu.findItem(id).isVisible = false
        }
        // No close item is needed, since verifierFinCoupe closes the cup by itself once the final
        // is decided.
        menu.findItem(R.id.menu_simulate).isVisible = !termine
        iconePhotos(menu.findItem(R.id.menu_visibility))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_visibility -> {
                _competitionSettings.set_showUserPicture(!_competitionSettings.is_showUserPicture)
                // The toggle goes through updateAffichage, which also rebuilds the menu so that
                // iconePhotos draws the new icon.
                updateAffichage()
            }
            R.id.menu_simulate -> confirmer(getString(R.string.simulate_match), getString(R.string.simulate_all_matches)) {
                simulerMatchesElimination(this, _confChampionnat!!)
                // The conf is reloaded before the redraw so the pages and the end check see the
                // simulated results; if the final was simulated, verifierFinCoupe then closes the
                // cup.
                loadConfChampionnat()
                updateAffichage()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Every item handled above ends here as consumed.
        return true
    }

    /** A cup has no groups. */
    override fun onFinPoules() {}

    /**
     * Called after a result is saved or reset: every round page is redrawn, since a result moves
     * players into later rounds, then the end of the cup is checked.
     */
    override fun updateAffichage() {
        pagerAdapter?.updateAffichage()
        invalidateOptionsMenu()
        // verifierFinCoupe does nothing until the final is decided, and after the first close it
        // finds the finished flag set and shows nothing again, so it can run on every redraw.
        verifierFinCoupe(this, _confChampionnat!!)
    }

    /**
     * N'enregistre pas l'état de l'instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Pages built on demand from a title and a factory; the live pages are kept so they can be
     * redrawn, and a page that becomes visible is told so.
     */
    class CupPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm), ViewPager.OnPageChangeListener {
        /**
         * addPage fills titles and factories together, so index i in both describes page i.
         */
        private val titles = mutableListOf<String>()
        private val factories = mutableListOf<() -> Fragment>()
        /**
         * Keyed by page position; it holds only the pages whose fragment the pager has
         * instantiated and not yet destroyed.
         */
        val registeredFragments = SparseArray<Fragment>()

        fun addPage(title: String, factory: () -> Fragment) {
            titles.add(title)
            factories.add(factory)
        }

        /**
         * Builds a new fragment on each call; FragmentPagerAdapter calls it only when no fragment
         * is already attached for that position.
         */
        override fun getItem(position: Int): Fragment = factories[position]()

        override fun getCount(): Int = factories.size

        override fun getPageTitle(position: Int): CharSequence = titles[position]

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            // The fragment actually in use, new or restored by the fragment manager, is recorded;
            // this is why updateAffichage reads this map and not getItem.
            registeredFragments.put(position, fragment)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The entry is removed before the parent detaches the page, so updateAffichage never
            // reaches a detached fragment.
            registeredFragments.remove(position)
            super.destroyItem(container, position, `object`)
        }

        fun updateAffichage() {
            // The SparseArray is walked by index, and valueAt gives each live page whatever its
            // position.
            for (i in 0 until registeredFragments.size()) {
                val fragment = registeredFragments.valueAt(i)
                if (fragment is ICompetitionFrag && fragment.view != null) {
                    fragment.updateAffichage()
                }
            }
        }

        /**
         * A page not yet instantiated is absent from the map, and the safe cast then skips the
         * refresh.
         */
        override fun onPageSelected(position: Int) {
            (registeredFragments.get(position) as? FragmentLifeCycle)?.onResumeFragment()
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {
        /** Round numbers of the knockout matches (matches outside any group), in order. */
        fun knockoutRounds(conf: ConfChampionnat): List<Int> {
            // Example: knockout matches in rounds 5, 5, 6, 7, plus group matches in rounds 1 to 4,
            // give [5, 6, 7].
            return conf.listMatches.filter { it.idPoule == 0L }.map { it.numTour }.distinct().sorted()
        }

        /**
         * Round of the first knockout match not yet entered, or the last round. A bye (a first
         * round tie with one player, who went through at the draw) is not to be entered.
         */
        fun firstRoundToPlay(conf: ConfChampionnat): Int {
            val matches = conf.listMatches.filter { it.idPoule == 0L }
            // The round of the first knockout match in list order counts as the first round, and
            // is used to recognise byes.
            val premierTour = matches.firstOrNull()?.numTour
            // (j1 == null) != (j2 == null) is true only when exactly one player is set. Example:
            // if the first round holds A against nobody and B against C, both not entered, the
            // first is a bye and B against C's round is returned.
            val aJouer = matches.firstOrNull { it.saisi != 1 && !(it.numTour == premierTour && (it.j1 == null) != (it.j2 == null)) }
            // With no knockout match at all the result is 0.
            return (aJouer ?: matches.lastOrNull())?.numTour ?: 0
        }

        /** Final, third place, semi-final, or "Round n" counted from the first knockout round. */
        fun roundTitle(context: Context, conf: ConfChampionnat, numTour: Int): String {
            // The checks run in this order, so a round equal to the final's number is always
            // titled final. Otherwise, round 6 among knockout rounds [5, 6, 7] becomes the tour
            // string, a space and 2.
            return when {
                numTour == numTourFinale(conf) -> context.getString(R.string.finale)
                numTour == numTourPetiteFinale(conf) -> context.getString(R.string.petite_finale)
                isDemiFinaleNumTour(context, conf, numTour) -> context.getString(R.string.demi_finale)
                else -> context.getString(R.string.tour) + " " + (knockoutRounds(conf).indexOf(numTour) + 1)
            }
        }

        /**
         * Winner of the final once it is decided (both legs when the final is two-legged), else
         * null.
         */
        fun vainqueurFinale(conf: ConfChampionnat): String? {
            // These are all knockout rows in the final's round. With two of them, the winner waits
            // for the second row to be entered and is decided from both rows together.
            val finale = conf.listMatches.filter { it.idPoule == 0L && it.numTour == numTourFinale(conf) }
            val gagnant = when {
                finale.size >= 2 && finale[1].saisi == 1 -> MatchManagerService.gagnantAllerRetour(finale[1], finale[0], conf)
                finale.size == 1 && finale[0].saisi == 1 -> finale[0].nomGagnant
                else -> null
            }
            // A "nul" result counts as no winner, like an undecided final, so callers get null in
            // both cases.
            return if (gagnant == null || gagnant == "nul") null else gagnant
        }

        /**
         * Closes the competition when its final is decided: the winner is stored, the tournament
         * marked finished, and the winner dialog shown.
         */
        fun verifierFinCoupe(activity: CompetitionBaseActivity, conf: ConfChampionnat) {
            // A competition without knockout matches has no final to check.
            if (knockoutRounds(conf).isEmpty()) return
            val gagnant = vainqueurFinale(conf) ?: return
            val tournoiDAO = TournoiDAO(activity)
            tournoiDAO.open()
            // The finished flag is read before any write, so the winner is stored and the dialog
            // shown only on the first call after the final is decided.
            val termine = tournoiDAO.estTermine(conf.idTournoi)
            if (!termine) {
                tournoiDAO.enregisterGagnant(gagnant, conf.idTournoi)
            }
            tournoiDAO.close()
            if (termine) return
            // Marking the tournament finished and rebuilding the menu hides the simulate item,
            // since onCreateOptionsMenu reads that flag.
            tournoiDAO.validTournoi(conf.idTournoi)
            activity.invalidateOptionsMenu()

            // The help dialog layout is reused: its cup image is made visible with the picture for
            // this competition's type, and its text carries the winner.
            val dialogView = activity.layoutInflater.inflate(R.layout.dialog_help, null)
            val imageViewCupDialog = dialogView.findViewById<ImageView>(R.id.image_coupe)
            imageViewCupDialog.visibility = View.VISIBLE
            imageViewCupDialog.setImageDrawable(AccueilAct.getImageCupDrawable(activity, conf.typeTournoi.toLong()))
            dialogView.findViewById<TextView>(R.id.textHelp).text =
                activity.getString(R.string.winner) + "\n\n" + gagnant
            AlertDialog.Builder(activity)
                .setView(dialogView)
                .setTitle(activity.getString(R.string.tournament_finish))
                .setIcon(android.R.drawable.ic_menu_info_details)
                .setNegativeButton(activity.getString(R.string.ok)) { _, _ -> }
                .show()
        }
    }
}
