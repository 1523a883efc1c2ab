/*
 * Runs a competition with a group stage followed by a knockout stage: a ViewPager shows the group
 * pages (pots for the Swiss type, table, calendar) followed by one page per knockout round drawn
 * so far. The options menu changes with the current page and the tournament's stored state, and
 * its actions simulate, add or cancel rounds, close the groups or close the tournament. Closing
 * the groups builds the bracket from the qualifiers and stores it, and cancelling a draw deletes
 * it; both rebuild every page from the reloaded configuration through reloadPages. The group
 * fragments report back through onFinPoules and updateAffichage.
 */
package zbr.pedro.panotournament

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import zbr.pedro.panotournament.DAO.ConfChampionnatDAO
import zbr.pedro.panotournament.DAO.MatchDAO
import zbr.pedro.panotournament.DAO.TournoiDAO
import zbr.pedro.panotournament.classe.CompetitionType
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.User
import zbr.pedro.panotournament.classe.ICompetitionFrag
import zbr.pedro.panotournament.fragment.KnockoutCupFrag
import zbr.pedro.panotournament.fragment.PotsFrag
import zbr.pedro.panotournament.fragment.ResultsLeagueFrag
import zbr.pedro.panotournament.fragment.TableLeagueFrag
import zbr.pedro.panotournament.service.affecterIdMatches
import zbr.pedro.panotournament.service.qualifierExemptes
import zbr.pedro.panotournament.service.simulerMatchesElimination
import zbr.pedro.panotournament.service.ajouterTourSuisse
import zbr.pedro.panotournament.service.annulerDernierTourSuisse
import zbr.pedro.panotournament.service.dernierTour
import zbr.pedro.panotournament.service.dernierTourComplet
import zbr.pedro.panotournament.service.peutAjouterTour
import zbr.pedro.panotournament.service.allMatchesSaisis
import zbr.pedro.panotournament.service.genererChapeaux
import zbr.pedro.panotournament.service.genererListeUserTirageCoupeEliminationAvecTeteDeSerie
import zbr.pedro.panotournament.service.genererMatchesPhasesFinalesCoupe
import zbr.pedro.panotournament.service.getQualifiesPoules
import zbr.pedro.panotournament.service.lastNumTourPoules
import zbr.pedro.panotournament.service.nbQualifiesParPoule
import zbr.pedro.panotournament.service.simulerAllMatchesPoules

/**
 * Activité des compétitions avec poules puis phase finale (Champions League, Coupe du monde) :
 * classement des poules, calendrier des poules, puis un onglet par tour de la phase finale une fois
 * les poules validées. Le système suisse (type 5) y ajoute la page des chapeaux et les tours ajoutés
 * ou annulés depuis le menu.
 */
class ChampionsLeagueManager : CompetitionBaseActivity(), ICompetitionFrag {

    /**
     * Created in onCreate after the layout is set, then kept while the adapter behind it is
     * replaced on every reload.
     */
    var pager: ViewPager? = null
    /**
     * Replaced by a new adapter each time initPages runs, so other code must read it again after a
     * reload instead of keeping a reference.
     */
    var pagerAdapter: CupManager.CupPagerAdapter? = null
    /**
     * Number of pages before the first knockout round, 2 or 3 with pots; used as the offset from a
     * round's index to its page.
     */
    private var nbPagesPoules = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the competition cannot be opened, nothing below runs and pager stays null.
        if (!openCompetition(R.layout.cup_manager_act)) return

        pager = findViewById(R.id.container)
        // Keeps up to five pages on each side built, so the group and round pages stay alive while
        // moving between them.
        pager!!.offscreenPageLimit = 5
        initPages()
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        pager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Share, help and other items depend on which page is shown, so the menu is
                // rebuilt on each page change.
                invalidateOptionsMenu()
            }
        })
        // Once the groups are over the screen opens on the knockout round to play
        val rounds = CupManager.knockoutRounds(_confChampionnat!!)
        if (rounds.isNotEmpty()) {
            // indexOf gives -1 when the round to play is not among the drawn rounds, and max turns
            // that into the first knockout page; e.g. with pots (3 group pages) and the second
            // round to play, page 3 + 1 = 4 opens.
            pager!!.currentItem = nbPagesPoules + Math.max(0, rounds.indexOf(CupManager.firstRoundToPlay(_confChampionnat!!)))
        }
    }

    /**
     * The pots of a Swiss system, the group table and group calendar, then one page per knockout
     * round already drawn.
     */
    private fun initPages() {
        pagerAdapter = CupManager.CupPagerAdapter(supportFragmentManager)
        if (_confChampionnat!!.isTypeCoupe) {
            // The pots page exists only for the Swiss type, which is why position 0 means pots
            // only in that case.
            pagerAdapter!!.addPage(getString(R.string.pots)) { PotsFrag.newInstance() }
        }
        pagerAdapter!!.addPage(getString(R.string.tournament_manager)) { TableLeagueFrag.newInstance() }
        pagerAdapter!!.addPage(getString(R.string.calendrier)) { ResultsLeagueFrag.newInstance() }
        nbPagesPoules = pagerAdapter!!.count
        for (numTour in CupManager.knockoutRounds(_confChampionnat!!)) {
            pagerAdapter!!.addPage(CupManager.roundTitle(this, _confChampionnat!!, numTour)) { KnockoutCupFrag.newInstance(numTour) }
        }
        // The adapter itself listens to page changes; reloadPages removes the old one before this
        // adds the new one, so only one adapter stays subscribed.
        pager!!.addOnPageChangeListener(pagerAdapter!!)
        pager!!.adapter = pagerAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cup_manager, menu)
        val conf = _confChampionnat!!
        // The DAO is opened only for the two state reads and closed right after.
        val tournoiDAO = TournoiDAO(this)
        tournoiDAO.open()
        val poulesTerminees = tournoiDAO.poulesTermine(conf.idTournoi)
        val termine = tournoiDAO.estTermine(conf.idTournoi)
        tournoiDAO.close()
        // A knockout match counts as played when it has no group (idPoule 0) and is entered (saisi
        // 1).
        val phaseFinaleCommencee = conf.listMatches.any { it.idPoule == 0L && it.saisi == 1 }

        // Simulation goes on into the knockout rounds once the groups are over
        menu.findItem(R.id.menu_simulate).isVisible = !termine
        iconePhotos(menu.findItem(R.id.menu_visibility))
        // Share and help only on the pages that handle them: the pots have neither, a round only shares
        val pots = conf.isTypeCoupe && pager!!.currentItem == 0
        menu.findItem(R.id.menu_share).isVisible = !pots
        // Help shows only on the group pages, that is positions below nbPagesPoules.
        menu.findItem(R.id.menu_help).isVisible = !pots && pager!!.currentItem < nbPagesPoules
        if (conf.isTypeCoupe) {
            // Swiss: a round is added once the last one is entered, up to nbTours; the last round
            // can be cancelled; the groups are closed only with qualifiers, after the last round.
            menu.findItem(R.id.menu_add_round).isVisible = !poulesTerminees && !termine && peutAjouterTour(conf)
            menu.findItem(R.id.menu_valid_poules).isVisible = !poulesTerminees && !termine &&
                conf.nbQualifPoule > 0 && dernierTourComplet(conf.listMatches) == conf.nbTours
            menu.findItem(R.id.menu_cancel_last_round).isVisible =
                !poulesTerminees && !termine && dernierTour(conf.listMatches) != null
            // Without play-offs the last round ends the competition, which is then closed here
            menu.findItem(R.id.menu_valid_cup).isVisible = !termine &&
                conf.nbQualifPoule == 0 && dernierTourComplet(conf.listMatches) == conf.nbTours
            return true
        }
        // Outside Swiss, the groups can be closed once every group match is entered.
        menu.findItem(R.id.menu_valid_poules).isVisible =
            !poulesTerminees && !termine && allMatchesSaisis(this, conf)
        // The knockout draw can be taken back while none of its matches is entered
        menu.findItem(R.id.menu_cancel_last_round).isVisible =
            poulesTerminees && !termine && !phaseFinaleCommencee
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_visibility -> {
                // Flips the setting, then redraws every page so the pictures appear or disappear.
                _competitionSettings.set_showUserPicture(!_competitionSettings.is_showUserPicture)
                updateAffichage()
                true
            }
            R.id.menu_simulate -> {
                // The simulation runs only when the user confirms.
                confirmer(getString(R.string.simulate_match), getString(R.string.simulate_all_matches)) { simulerPoules() }
                true
            }
            R.id.menu_valid_cup -> {
                confirmer(getString(R.string.tournament_finish), getString(R.string.close_tournament)) {
                    // Marks the tournament finished, then rebuilds the menu so the closing and
                    // simulation items are hidden.
                    TournoiDAO(this).validTournoi(_confChampionnat!!.idTournoi)
                    invalidateOptionsMenu()
                }
                true
            }
            R.id.menu_valid_poules -> {
                afficherQualifies()
                true
            }
            R.id.menu_add_round -> {
                ajouterTour()
                true
            }
            // Swiss cancels its last round, and the message carries that round's number; other
            // types take back the whole knockout draw.
            R.id.menu_cancel_last_round -> if (_confChampionnat!!.isTypeCoupe) {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.cancel_last_round))
                    .setMessage(getString(R.string.cancel_swiss_round_text, dernierTour(_confChampionnat!!.listMatches)))
                    .setPositiveButton(getString(R.string.yes)) { _, _ -> annulerDernierTour() }
                    .setNegativeButton(getString(R.string.no)) { _, _ -> }
                    .show()
                true
            } else {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.cancel_last_round))
                    .setMessage(getString(R.string.cancel_last_round_text))
                    .setPositiveButton(getString(R.string.yes)) { _, _ -> annulerPhaseFinale() }
                    .setNegativeButton(getString(R.string.no)) { _, _ -> }
                    .show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** Swiss: pairs and stores the next round, then redraws the pages. */
    fun ajouterTour() {
        // reloadPages rebuilds the tabs from the stored matches, then updateAffichage redraws and
        // checks the end of the competition.
        ajouterTourSuisse(this, _confChampionnat!!)
        reloadPages()
        updateAffichage()
    }

    /** Swiss: deletes the matches of the last round and computes the table again. */
    fun annulerDernierTour() {
        annulerDernierTourSuisse(this, _confChampionnat!!)
        reloadPages()
        updateAffichage()
    }

    /**
     * Simulates every match not yet entered: the group matches, or the knockout rounds once they
     * are drawn; then redraws the pages and checks the end of the groups.
     */
    fun simulerPoules() {
        // While no knockout round exists only group matches are simulated; once rounds are drawn
        // the knockout matches are.
        if (CupManager.knockoutRounds(_confChampionnat!!).isEmpty()) {
            simulerAllMatchesPoules(this, _confChampionnat!!)
        } else {
            simulerMatchesElimination(this, _confChampionnat!!)
        }
        // Reloads the configuration so the simulated results are there before the pages are
        // redrawn.
        loadConfChampionnat()
        updateAffichage()
        // onFinPoules returns at once when the groups are already closed, so this call is harmless
        // after a knockout simulation.
        if (allMatchesSaisis(this, _confChampionnat!!)) onFinPoules()
    }

    /**
     * Called by the group fragments when every group match entered so far has its result. At the
     * end of the group stage (for a Swiss system, its last round) the qualifiers are shown with the
     * offer to start the knockout stage; a Swiss system without play-offs ends instead with its
     * winner, first of the standings, and is then closed from the menu.
     */
    override fun onFinPoules() {
        invalidateOptionsMenu()
        val conf = _confChampionnat!!
        val tournoiDAO = TournoiDAO(this)
        tournoiDAO.open()
        val poulesTerminees = tournoiDAO.poulesTermine(conf.idTournoi)
        tournoiDAO.close()
        // && binds tighter than ||: it stops when the groups are already closed, or for Swiss
        // while the last complete round is below nbTours (e.g. 4 of 5).
        if (poulesTerminees || conf.isTypeCoupe && dernierTourComplet(conf.listMatches) != conf.nbTours) return
        // Non-Swiss types always go on to the qualifiers; a Swiss system does so only if it has
        // play-off places.
        if (!conf.isTypeCoupe || conf.nbQualifPoule > 0) {
            afficherQualifies()
        } else {
            (pagerAdapter!!.registeredFragments.get(1) as TableLeagueFrag).signalerFinChampionnat()
        }
    }

    /**
     * The qualification dialog: the qualified players of every group; confirming validates the
     * group stage and draws the knockout rounds.
     */
    fun afficherQualifies() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_help, null)
        // The message is the header, a blank line, one qualifier per line, a blank line, then the
        // question.
        var msg = getString(R.string.qualifies) + "\n\n"
        for (qualifie in getQualifiesPoules(this, _confChampionnat!!.idTournoi)) {
            msg = msg + qualifie + "\n"
        }
        msg = msg + "\n" + getString(R.string.start_eliminatoire)
        dialogView.findViewById<TextView>(R.id.textHelp).text = msg
        AlertDialog.Builder(this)
            .setView(dialogView)
            .setTitle(getString(R.string.poules_finish))
            .setPositiveButton(getString(R.string.yes)) { _, _ -> validerPhaseDePoules() }
            .setNegativeButton(getString(R.string.no)) { _, _ -> }
            .show()
    }

    /**
     * Draws the knockout stage from the group standings (hats of group winners, runners-up...,
     * players of the same group kept apart), stores its matches after the group matches and marks
     * the groups finished.
     */
    fun validerPhaseDePoules() {
        val conf = _confChampionnat!!
        val idTournoi = conf.idTournoi
        // first throws if no CompetitionType has this value.
        val type = CompetitionType.values().first { it.value == conf.typeTournoi }
        // Swiss seeds the qualifiers by standings; other types draw them from pots built with the
        // qualifier count of the first group.
        val joueursATirer = if (conf.isTypeCoupe) tableauSuisse(conf) else {
            val nbQualifParPoule = nbQualifiesParPoule(this, idTournoi)[0].second!!
            val chapeaux = genererChapeaux(nbQualifParPoule, getQualifiesPoules(this, idTournoi), conf.listePoule, conf.listJoueurs)
            genererListeUserTirageCoupeEliminationAvecTeteDeSerie(nbQualifParPoule, type, chapeaux, null)
        }
        // The knockout rounds are numbered from the round after the last group round, with the
        // tournament's settings for TV matches, third-place match, two legs and draw mode.
        val matches = genererMatchesPhasesFinalesCoupe(
            joueursATirer.map { it!! }, type,
            lastNumTourPoules(this, idTournoi) + 1, conf.nbTv, conf.hasPetiteFinale(),
            conf.allerRetourElimination == 1, conf.allerRetourFinale == 1,
            conf.tirageAutomatique, conf.tirageAleatoireProchainsTours
        )
        // Matches go through qualifierExemptes before they get ids and are stored.
        qualifierExemptes(matches)
        // Ids continue after the highest existing match id, e.g. 40 gives 41, 42...; with no match
        // they start at 1.
        affecterIdMatches(matches, (conf.listMatches.maxOfOrNull { it.id } ?: 0L) + 1)
        // listMatches holds only the new matches here, since addPhasesFinales stores these;
        // reloadPages then reloads the configuration from storage.
        conf.listMatches = matches
        val confDAO = ConfChampionnatDAO(this)
        confDAO.addPhasesFinales(conf)
        // Marks the groups finished, so the menu and onFinPoules treat the group stage as over.
        TournoiDAO(this).validPoules(idTournoi)

        reloadPages()
    }

    /**
     * Swiss play-offs: the qualifiers in standings order, completed with byes up to a full bracket,
     * placed so that the first meets the last (or a bye) and the best two can only meet in the
     * final: 1-8, 4-5, 2-7, 3-6 for eight.
     */
    private fun tableauSuisse(conf: ConfChampionnat): List<User?> {
        // Each qualifier name is mapped back to its User; first throws if no player has that
        // pseudo.
        val qualifies = getQualifiesPoules(this, conf.idTournoi).map { q -> conf.listJoueurs.first { it.pseudo == q } }
        var ordre = listOf(0)
        // Each pass doubles the order by pairing every index i with size*2-1-i: [0] then [0,1]
        // then [0,3,1,2] then [0,7,3,4,1,6,2,5].
        while (ordre.size < qualifies.size) ordre = ordre.flatMap { listOf(it, ordre.size * 2 - 1 - it) }
        // Indices beyond the qualifiers become byes; with 6 qualifiers, 0 and 1 (the top two) meet
        // indices 7 and 6, which are byes.
        return ordre.map { qualifies.getOrNull(it) ?: User(null as String?) }
    }

    /**
     * Takes back the knockout draw while none of its matches is entered: its matches are deleted
     * and the group stage is open again.
     */
    fun annulerPhaseFinale() {
        val idTournoi = _confChampionnat!!.idTournoi
        val matchDAO = MatchDAO(this)
        // Deletes this tournament's matches that have no group, that is the knockout draw.
        matchDAO.open().delete("matches", "idTournoi = ? AND idPoule IS NULL", arrayOf(idTournoi.toString()))
        matchDAO.close()
        val tournoiDAO = TournoiDAO(this)
        // Sets poulesTermine back to 0 so the group stage is open again and the validation item
        // can return.
        tournoiDAO.open().execSQL("UPDATE tournoi SET poulesTermine = ? WHERE idTournoi = ?", arrayOf<Any>(0, idTournoi))
        tournoiDAO.close()

        reloadPages()
    }

    private fun reloadPages() {
        loadConfChampionnat()
        // Position is read before initPages replaces the adapter, so the tab can be restored
        // afterwards.
        val position = pager!!.currentItem
        pager!!.removeOnPageChangeListener(pagerAdapter!!)
        initPages()
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        val rounds = CupManager.knockoutRounds(_confChampionnat!!)
        // Without knockout rounds the old tab is kept, clamped to the last group page (page 4 with
        // 3 group pages becomes 2); otherwise the first knockout round opens.
        pager!!.currentItem = if (rounds.isEmpty()) Math.min(position, nbPagesPoules - 1) else nbPagesPoules
        invalidateOptionsMenu()
    }

    /**
     * Called after a result is saved or reset: every page is redrawn, then the end of the
     * competition is checked.
     */
    override fun updateAffichage() {
        // The safe call does nothing while the pages are not built yet.
        pagerAdapter?.updateAffichage()
        invalidateOptionsMenu()
        CupManager.verifierFinCoupe(this, _confChampionnat!!)
    }

    /**
     * N'enregistre pas l'état de l'instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }
}
