package zbr.pedro.panotournament.service

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.utils.ErrorCode

private val TAG = "LogService"

/**
 * Construit un message d'erreur pour l'affichage dans l'interface utilisateur
 * par exemple dans une boite de dialogue ou dans un toast.
 *
 * @return message à afficher à l'utilisateur
 */
fun errorUserMessage(errorCode: ErrorCode, message: String): String {
    // The code comes first so that users can quote it when reporting a problem, e.g. "<code> :
    // <message>".
    return "${errorCode.code} : $message"
}

/**
 * Envoie un message debug sur Firebase et dans les logs debug (logcat)
 *
 * @param tag tag a utilisé dans les logs (logcat)
 * @param message message à envoyé vers Firebase et dans les logs (logcat)
 */
fun sendDebugMessageFirebaseAndLog(tag: String, message: String) {
    Log.d(tag, message)
    // Crashlytics only keeps these lines as breadcrumbs attached to the next reported crash or
    // recorded exception.
    FirebaseCrashlytics.getInstance().log("D/$tag - $message")
}

/**
 * Envoie un message erreur sur Firebase et dans les logs erreur (logcat)
 *
 * @param tag tag a utilisé dans les logs (logcat)
 * @param errorCode code erreur de l'application (cf. [ErrorCode]
 * @param message message à envoyé vers Firebase et dans les logs (logcat)
 */
fun sendErrorMessageFirebaseAndLog(tag: String, errorCode: ErrorCode, message: String) {
    val errorMessage = errorUserMessage(errorCode, message)
    Log.e(tag, errorMessage)
    // Only logs the message; it does not record an exception, so callers also call recordException
    // when they have one.
    FirebaseCrashlytics.getInstance().log("E/$tag - $errorMessage")
}

/**
 * Log un event sur Firebase avec toutes les informations de configurations de la compétition [confChampionnat]
 *
 * @param context context de l'appelant
 * @param confChampionnat configuration de la compétition
 */
fun logEventNewCompetition(context: Context, confChampionnat: ConfChampionnat) {
    val bundle = Bundle()
    try {
        bundle.putInt("type_competition", confChampionnat.typeTournoi)
        bundle.putInt("nb_joueurs", confChampionnat.nbJoueurs())
        bundle.putInt("nb_tv", confChampionnat.nbTv)
        // typeCalendrier is a Long and is stored with putLong, unlike the other numeric fields.
        bundle.putLong("type_calendrier", confChampionnat.typeCalendrier)
        bundle.putInt("type_repartition_tv", confChampionnat.typeRepartitionTV)
        bundle.putInt("pts_victoire", confChampionnat.ptVictoire)
        bundle.putInt("pts_nul", confChampionnat.ptNul)
        bundle.putInt("pts_defaite", confChampionnat.ptDefaite)
        // The three home-and-away settings are reported as booleans, true when the stored value is
        // above zero.
        bundle.putBoolean("aller_retour_elim", confChampionnat.allerRetourElimination > 0)
        bundle.putBoolean("aller_retour_poule", confChampionnat.allerRetourPoule > 0)
        bundle.putBoolean("aller_retour_finale", confChampionnat.allerRetourFinale > 0)
        bundle.putBoolean("tirage_automatique", confChampionnat.tirageAutomatique)
        bundle.putBoolean("tirage_aleatoire_prochains_tours", confChampionnat.tirageAleatoireProchainsTours)
        bundle.putBoolean("petite_finale", confChampionnat.hasPetiteFinale())
        bundle.putBoolean("diff_particulier", confChampionnat.diffParticulier)

        FirebaseAnalytics.getInstance(context).logEvent("new_competition", bundle)
        Log.d(TAG, "Envoi de l'event 'new_competition' OK.")
    } catch (e: Exception) {
        val errorMessage = "erreur lors de l'envoi de l'event 'new_competition' : ${e.message}"
        Log.d(TAG, errorMessage)
        FirebaseCrashlytics.getInstance().log("D/$TAG - $errorMessage")
    }
}
