package zbr.pedro.panotournament.service

import android.content.Context
import zbr.pedro.panotournament.DAO.ConfChampionnatDAO
import zbr.pedro.panotournament.DAO.TournoiDAO
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.Match

private val TAG = "ConfChampionnatService"

/**
 * Retourne le num du tour de la demi-finale
 * <p>
 * Retourne -1 s'il n'y a pas de demi-finale dans la compétition car ces cas :
 * <ul>
 *     <li>Championnat ou demi-championnat</li>
 *     <li>Tournoi sans élimination (coupe à élimination successive avec seulement 2 joueurs ou champions league avec seulement 2 joueurs par poule qualifiés)</li>
 * </ul>
 *
 * @param confChampionnat configuration de la compétition
 * @return le num du tour de la demi-finale
 */
fun numTourDemiFinale(context: Context, confChampionnat: ConfChampionnat): Int {
    val typeTournoi = confChampionnat.typeTournoi
    return when {
        // A championship has no knockout rounds, so it is ruled out before listMatches is read at
        // all.
        !isCup(confChampionnat) -> -1 // Pas de demi-finale en championnat
        // Demi-finale uniquement en champions league (types 3 et 4) avec plus de 2 qualifiés par poule,
        // en système suisse (type 5) avec plus de 2 qualifiés
        // ou en coupe à élimination successive (type 2) avec plus de 2 joueurs
        !((typeTournoi == 3 || typeTournoi == 4 || typeTournoi == 5) && confChampionnat.nbQualifPoule > 2
                || typeTournoi == 2 && confChampionnat.nbJoueurs() > 2) -> -1
        // The semi-final is the round just before the third-place match when one is played,
        // otherwise the round just before the final; with a third-place match in round 5, the
        // semi-final is round 4.
        confChampionnat.hasPetiteFinale() -> numTourPetiteFinale(confChampionnat) - 1
        else -> numTourFinale(confChampionnat) - 1
    }
}

/**
 * Retourne le num du tour de la finale
 *
 * @param confChampionnat configuration de la compétition
 *
 * @return le numTour de la finale
 */
fun numTourFinale(confChampionnat: ConfChampionnat): Int {
    // Relies on listMatches being ordered by round with the final last; an empty list throws
    // IndexOutOfBoundsException rather than returning -1.
    return confChampionnat.listMatches[confChampionnat.listMatches.size - 1].numTour
}

/**
 * Retourne le num du tour de la petite finale
 * <p>
 * Retourne -1 si la compétition n'a pas de petite finale
 *
 * @param confChampionnat : configuration de la compétition
 *
 * @return le num du tour de la petite finale
 */
fun numTourPetiteFinale(confChampionnat: ConfChampionnat): Int {
    // Returns -1 without touching listMatches when there is no third-place match, so callers
    // comparing a round number against it never match a real round.
    return when (confChampionnat.hasPetiteFinale()) {
        true -> {
            // The third-place match is assumed to be the second-to-last entry, just before the
            // final; the list must hold at least two matches whenever hasPetiteFinale() is true.
            confChampionnat.listMatches[confChampionnat.listMatches.size - 2].numTour
        }
        false -> -1
    }
}

/**
 * Retourne le numJournee minimum de la phase eliminatoire
 *
 * @param context context de l'appelant
 * @param confChampionnat configuration de la compétition
 *
 * @return le numJournee minimum de la phase eliminatoire
 */
fun numJourneeMinEliminatoire(context: Context, confChampionnat: ConfChampionnat): Int{
    // Opens and closes its own DAO per call; an exception in the query leaves the DAO open because
    // close is not in a finally block.
    val tournoiDAO = TournoiDAO(context)
    tournoiDAO.open()
    val numJourneeMinEliminatoires = tournoiDAO.numJourneeMinEliminatoiresCL(confChampionnat.idTournoi)
    tournoiDAO.close()

    return numJourneeMinEliminatoires
}

/**
 * Retourne le numJournee maximum de la phase eliminatoire
 *
 * @param context context de l'appelant
 * @param confChampionnat configuration de la compétition
 *
 * @return le numJournee maximum de la phase eliminatoire
 */
fun numJourneeMaxEliminatoire(context: Context, confChampionnat: ConfChampionnat): Int{
    val tournoiDAO = TournoiDAO(context)
    tournoiDAO.open()
    val numJourneeMaxEliminatoires = tournoiDAO.numJourneeMaxEliminatoiresCL(confChampionnat.idTournoi)
    tournoiDAO.close()

    return numJourneeMaxEliminatoires
}

/**
 * Retourne vrai si le match passé en paramètre est un match de demi-finale
 *
 * @param context context de l'appelant
 * @param confChampionnat configuration de la compétition
 * @param match match à tester
 *
 * @return vrai si le match passé en paramètre est un match de demi-finale
 */
fun isDemiFinale(context: Context, confChampionnat: ConfChampionnat, match: Match): Boolean {
    return isDemiFinaleNumTour(context, confChampionnat, match.numTour)
}

/**
 * Retourne vrai si le numTour est un tour de demi-finale
 *
 * @param context context de l'appelant
 * @param confChampionnat configuration de la compétition
 * @param numTour num du tour
 *
 * @return vrai si le numTour est le num de tour de demi-finale
 */
fun isDemiFinaleNumTour(context: Context, confChampionnat: ConfChampionnat, numTour: Int): Boolean {
    // A round number of -1 would match the "no semi-final" result, so only pass real round numbers
    // here.
    return (numTour == numTourDemiFinale(context, confChampionnat))
}

/**
 * Retourne vrai si le match passé en paramètre est un match de petite finale
 * <p>
 * Retourne toujours faux s'il ne s'agit pas d'un tournoi
 *
 * @param confChampionnat configuration de la compétition
 * @param match match à tester
 *
 * @return vrai si le match passé en paramètre est un match de petite finale
 */
fun isPetiteFinale(confChampionnat: ConfChampionnat, match: Match): Boolean {
    return isPetiteFinaleNumTour(confChampionnat, match.numTour)
}

/**
 * Retourne vrai si le numTour est un tour de petite finale
 * <p>
 * Retourne toujours faux s'il ne s'agit pas d'un tournoi
 *
 * @param confChampionnat configuration de la compétition
 * @param numTour num du tour
 *
 * @return vrai si le numTour est le num de tour de petite finale
 */
fun isPetiteFinaleNumTour(confChampionnat: ConfChampionnat, numTour: Int): Boolean {
    // Same caveat as for the semi-final: numTour -1 compares equal to the "no third-place match"
    // result.
    return (numTour == numTourPetiteFinale(confChampionnat))
}

/**
 * Retourne vrai si le match passé en paramètre est un match de finale
 *
 * @param confChampionnat configuration de la compétition
 * @param match match à tester
 *
 * @return vrai si le match passé en paramètre est un match de finale
 */
fun isFinale(confChampionnat: ConfChampionnat, match: Match): Boolean {
    return isFinaleNumTour(confChampionnat, match.numTour)
}

/**
 * Retourne vrai si le numTour est un tour de finale
 *
 * @param confChampionnat configuration de la compétition
 * @param numTour num du tour
 *
 * @return vrai si le numTour est le num de tour de finale
 */
fun isFinaleNumTour(confChampionnat: ConfChampionnat, numTour: Int): Boolean {
    // Throws on an empty match list, since numTourFinale reads the last entry unconditionally.
    return (numTour == numTourFinale(confChampionnat))
}

/**
 * Retourne vrai si la compétition correspond à une coupe (ou champions league)
 *
 * @param confChampionnat configuration de la compétition
 *
 * @return vrai si la compétition correspond à une coupe (ou champions league)
 */
fun isCup(confChampionnat: ConfChampionnat): Boolean {
    // Any type other than 1 counts as a cup, including the champions league types 3 and 4 and cup
    // type 2.
    return confChampionnat.typeTournoi != 1 // 1 : championnat
}

/**
 * Charge et retourne la configuration de la compétition dont l'idTournoi est passé en paramètre
 *
 * @param context context de l'appelant
 * @param idTournoi l'id du tournoi à charger
 *
 * @return la configuration de la compétitions
 */
fun loadConfChampionnat(context: Context, idTournoi: Long): ConfChampionnat {
    var confChampionnat: ConfChampionnat
    val confChampionnatDAO = ConfChampionnatDAO(context)
    confChampionnatDAO.open()
    // The DAO stays open if select throws; close is only reached on success.
    confChampionnat = confChampionnatDAO.select(idTournoi)
    confChampionnatDAO.close()

    return confChampionnat
}

/**
 * Charge et retourned la configuration de la compétition dont le nom est passé en paramètre
 *
 * @param context context de l'appelant
 * @param name le nom du tournoi à charger
 *
 * @return la configuration de la compétition
 */
fun loadConfChampionnatByName(context: Context, name: String): ConfChampionnat {
    var confChampionnat: ConfChampionnat
    val confChampionnatDAO = ConfChampionnatDAO(context)
    confChampionnatDAO.open()
    // Throws NullPointerException when no tournament has this name, and the DAO is then left open.
    val idTournoi = confChampionnatDAO.getIdTournoiByName(name)!!
    confChampionnat = confChampionnatDAO.select(idTournoi)
    confChampionnatDAO.close()

    return confChampionnat
}
