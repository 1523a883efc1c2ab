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
import zbr.pedro.panotournament.classe.ICompetitionFrag
import zbr.pedro.panotournament.fragment.KnockoutCupFrag
import zbr.pedro.panotournament.fragment.PotsFrag
import zbr.pedro.panotournament.fragment.ResultsLeagueFrag
import zbr.pedro.panotournament.fragment.TableLeagueFrag
import zbr.pedro.panotournament.service.affecterIdMatches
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

    var pager: ViewPager? = null
    var pagerAdapter: CupManager.CupPagerAdapter? = null
    private var nbPagesPoules = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!openCompetition(R.layout.cup_manager_act)) return

        pager = findViewById(R.id.container)
        pager!!.offscreenPageLimit = 5
        initPages()
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        // Once the groups are over the screen opens on the knockout round to play
        val rounds = CupManager.knockoutRounds(_confChampionnat!!)
        if (rounds.isNotEmpty()) {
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
            pagerAdapter!!.addPage(getString(R.string.pots)) { PotsFrag.newInstance() }
        }
        pagerAdapter!!.addPage(getString(R.string.tournament_manager)) { TableLeagueFrag.newInstance() }
        pagerAdapter!!.addPage(getString(R.string.calendrier)) { ResultsLeagueFrag.newInstance() }
        nbPagesPoules = pagerAdapter!!.count
        for (numTour in CupManager.knockoutRounds(_confChampionnat!!)) {
            pagerAdapter!!.addPage(CupManager.roundTitle(this, _confChampionnat!!, numTour)) { KnockoutCupFrag.newInstance(numTour) }
        }
        pager!!.addOnPageChangeListener(pagerAdapter!!)
        pager!!.adapter = pagerAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cup_manager, menu)
        val conf = _confChampionnat!!
        val tournoiDAO = TournoiDAO(this)
        tournoiDAO.open()
        val poulesTerminees = tournoiDAO.poulesTermine(conf.idTournoi)
        val termine = tournoiDAO.estTermine(conf.idTournoi)
        tournoiDAO.close()
        val phaseFinaleCommencee = conf.listMatches.any { it.idPoule == 0L && it.saisi == 1 }

        menu.findItem(R.id.menu_simulate).isVisible = !poulesTerminees && !termine
        if (conf.isTypeCoupe) {
            // Swiss: a round is added once the last one is entered, up to nbTours; the last round
            // can be cancelled; the groups are closed only with qualifiers, after the last round.
            menu.findItem(R.id.menu_add_round).isVisible = !poulesTerminees && !termine && peutAjouterTour(conf)
            menu.findItem(R.id.menu_valid_poules).isVisible = !poulesTerminees && !termine &&
                conf.nbQualifPoule > 0 && dernierTourComplet(conf.listMatches) == conf.nbTours
            menu.findItem(R.id.menu_cancel_last_round).isVisible =
                !poulesTerminees && !termine && dernierTour(conf.listMatches) != null
            return true
        }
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
            R.id.menu_simulate -> {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.simulate_match))
                    .setMessage(getString(R.string.simulate_all_matches))
                    .setPositiveButton(getString(R.string.yes)) { _, _ -> simulerPoules() }
                    .setNegativeButton(getString(R.string.no)) { _, _ -> }
                    .show()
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

    /** Simulates every group match not yet entered, then redraws the tables and calendar. */
    fun simulerPoules() {
        simulerAllMatchesPoules(this, _confChampionnat!!)
        loadConfChampionnat()
        updateAffichage()
    }

    /**
     * Called by the group fragments when every group match is entered: the menu then offers to
     * validate the group stage.
     */
    override fun onFinPoules() {
        invalidateOptionsMenu()
    }

    /**
     * The qualification dialog: the qualified players of every group; confirming validates the
     * group stage and draws the knockout rounds.
     */
    fun afficherQualifies() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_help, null)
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
        val type = CompetitionType.values().first { it.value == conf.typeTournoi }
        val nbQualifParPoule = nbQualifiesParPoule(this, idTournoi)[0].second!!
        val chapeaux = genererChapeaux(nbQualifParPoule, getQualifiesPoules(this, idTournoi), conf.listePoule, conf.listJoueurs)
        val joueursATirer = genererListeUserTirageCoupeEliminationAvecTeteDeSerie(nbQualifParPoule, type, chapeaux, null)
        val matches = genererMatchesPhasesFinalesCoupe(
            joueursATirer.map { it!! }, type,
            lastNumTourPoules(this, idTournoi) + 1, conf.nbTv, conf.hasPetiteFinale(),
            conf.allerRetourElimination == 1, conf.allerRetourFinale == 1,
            conf.tirageAutomatique, conf.tirageAleatoireProchainsTours
        )
        affecterIdMatches(matches, (conf.listMatches.maxOfOrNull { it.id } ?: 0L) + 1)
        conf.listMatches = matches
        val confDAO = ConfChampionnatDAO(this)
        confDAO.addPhasesFinales(conf)
        TournoiDAO(this).validPoules(idTournoi)

        reloadPages()
    }

    /**
     * Takes back the knockout draw while none of its matches is entered: its matches are deleted
     * and the group stage is open again.
     */
    fun annulerPhaseFinale() {
        val idTournoi = _confChampionnat!!.idTournoi
        val matchDAO = MatchDAO(this)
        matchDAO.open().delete("matches", "idTournoi = ? AND idPoule IS NULL", arrayOf(idTournoi.toString()))
        matchDAO.close()
        val tournoiDAO = TournoiDAO(this)
        tournoiDAO.open().execSQL("UPDATE tournoi SET poulesTermine = ? WHERE idTournoi = ?", arrayOf<Any>(0, idTournoi))
        tournoiDAO.close()

        reloadPages()
    }

    private fun reloadPages() {
        loadConfChampionnat()
        val position = pager!!.currentItem
        pager!!.removeOnPageChangeListener(pagerAdapter!!)
        initPages()
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        val rounds = CupManager.knockoutRounds(_confChampionnat!!)
        pager!!.currentItem = if (rounds.isEmpty()) Math.min(position, nbPagesPoules - 1) else nbPagesPoules
        invalidateOptionsMenu()
    }

    /**
     * Called after a result is saved or reset: every page is redrawn, then the end of the
     * competition is checked.
     */
    override fun updateAffichage() {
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
