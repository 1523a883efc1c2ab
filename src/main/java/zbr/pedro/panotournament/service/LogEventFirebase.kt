package zbr.pedro.panotournament.service

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import zbr.pedro.panotournament.classe.ConfChampionnat

/** Tag pour les messages de LOG */
private const val TAG = "LogEventFirebase"

/** Envoi d'un event FireBase en cas de creation d'un nouveau tournoi.
 * @param context : Le context où le tournoi est créé.
 * @param confChampionnat : la configuration utilisée pour la création du tournoi.
 */
fun logEventNewCompetition(context: Context, confChampionnat: ConfChampionnat) {
    val bundle = Bundle()

    // Any failure while building or sending the event is caught here, so analytics problems never
    // interrupt the creation of the tournament.
    try {
        // Format du tournoi / championnat.
        bundle.putLong("type_competition", confChampionnat.typeTournoi)
        // Nb de joueurs dans le championnat.
        bundle.putInt("nb_joueurs", confChampionnat.nbJoueurs())
        // Nb de TV par tour.
        bundle.putInt("nb_tv", confChampionnat.nbTv)
        // Type de calendrier pour les parties de poule.
        bundle.putLong("type_calendrier", confChampionnat.typeCalendrier)
        // Type de répartition des TV.
        bundle.putInt("type_repartition_tv", confChampionnat.typeRepartitionTV)
        // Points victoire, nul, défaite.
        bundle.putInt("pts_victoire", confChampionnat.ptVictoire)
        bundle.putInt("pts_nul", confChampionnat.ptNul)
        bundle.putInt("pts_defaite", confChampionnat.ptDefaite)
        // The three aller-retour settings are numeric; any value above zero is sent as true, and
        // zero or below as false.
        bundle.putBoolean("aller_retour_elim", confChampionnat.allerRetourElimination > 0)
        bundle.putBoolean("aller_retour_poule", confChampionnat.allerRetourPoule > 0)
        bundle.putBoolean("aller_retour_finale", confChampionnat.allerRetourFinale > 0)
        // Tirage automatique ou manuel
        bundle.putBoolean("tirage_automatique", confChampionnat.tirageAutomatique)
        // Petite finale en mode élimination.
        bundle.putBoolean("petite_finale", confChampionnat.hasPetiteFinale())
        // Utilisé pour la départition en cas d'égalité des points.
        bundle.putBoolean("diff_particulier", confChampionnat.diffParticulier)

        // Envoi de l'Event à FireBase.
        FirebaseAnalytics.getInstance(context).logEvent("new_competition", bundle)
        // This is reached only when logEvent returned without throwing; it does not confirm the
        // event was delivered.
        Log.d(TAG, "Envoi de l'event 'new_competition' OK.")
    } catch (e : Exception) {
        val msg = "erreur lors de l'envoi de l'event 'new_competition' : ${e.message}"
        Log.d(TAG, msg)
        // The Crashlytics log line is not a report by itself; it is attached as context to the
        // next crash or non-fatal report.
        FirebaseCrashlytics.getInstance().log("D/${TAG} - $msg")
    }
}
