/*
 * Shared base for the competition screens. A subclass's onCreate calls openCompetition first: it
 * sets the layout, reads the tournament id from the intent, loads the competition configuration
 * and titles the toolbar with the competition name. Subclasses and their fragments then read
 * _confChampionnat and _competitionSettings, and call loadConfChampionnat() again after results
 * change. Menus use iconePhotos and confirmer, and onFinPoules is the hook that fragments call
 * when group play is complete.
 */
package zbr.pedro.panotournament

import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.ads2.BaseActivity
import zbr.pedro.panotournament.classe.CompetitionSettings
import zbr.pedro.panotournament.classe.ConfChampionnat

/**
 * Base des écrans de gestion d'une compétition (championnat, coupe, champions league) : garde la
 * configuration de la compétition ouverte et les réglages d'affichage que lisent ses fragments.
 */
abstract class CompetitionBaseActivity : BaseActivity() {

    /**
     * Identifiant de la compétition ouverte (extra "idTournoi")
     */
    var _idTournoi: Long = 0

    /**
     * Configuration de la compétition, rechargée après chaque résultat
     */
    var _confChampionnat: ConfChampionnat? = null

    /**
     * Réglages d'affichage (photos des joueurs)
     */
    var _competitionSettings: CompetitionSettings = CompetitionSettings()

    /**
     * (Re)charge la configuration de la compétition depuis la base
     */
    open fun loadConfChampionnat() {
        // The fully qualified name calls the top-level service function of the same name, not this
        // method, which would otherwise call itself.
        _confChampionnat = zbr.pedro.panotournament.service.loadConfChampionnat(this, _idTournoi)
    }

    /**
     * Affiche le layout, charge la compétition de l'extra "idTournoi" et prépare la toolbar ;
     * false (et l'écran se ferme) quand l'extra manque
     */
    fun openCompetition(layout: Int): Boolean {
        setContentView(layout)
        val bundle = intent.extras
        // With no extras there is no id to load, so the activity finishes; the caller must stop
        // its onCreate when false comes back.
        if (bundle == null) {
            finish()
            return false
        }
        // The tournament id has to be set before loadConfChampionnat(), because the conf that is
        // loaded depends on it.
        _idTournoi = bundle.getLong("idTournoi")
        // A bundle without "idTournoi" gives 0 from getLong, and the conf is then loaded for id 0.
        loadConfChampionnat()
        Log.d(javaClass.simpleName, "Conf du tournoi : \n" + _confChampionnat.toString())

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = _confChampionnat!!.nom
        }
        return true
    }

    /**
     * L'icône du menu des photos suit l'état d'affichage des photos des joueurs
     */
    fun iconePhotos(item: MenuItem) {
        item.setIcon(if (_competitionSettings.is_showUserPicture) R.drawable.ic_visibility_black_24dp else R.drawable.ic_visibility_off_black_24dp)
    }

    /**
     * Demande confirmation (oui / non) avant de lancer l'action
     */
    fun confirmer(titre: String, message: String, action: () -> Unit) {
        // The negative button only closes the dialog, so action runs only on yes.
        AlertDialog.Builder(this)
            .setTitle(titre)
            .setMessage(message)
            .setPositiveButton(getString(R.string.yes)) { _, _ -> action() }
            .setNegativeButton(getString(R.string.no)) { _, _ -> }
            .show()
    }

    /**
     * Appelée par les fragments quand tous les matches de poule ont été saisis
     */
    abstract fun onFinPoules()
}
