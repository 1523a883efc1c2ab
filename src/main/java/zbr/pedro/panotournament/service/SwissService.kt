/*
 * Runs the rounds of a Swiss system kept in conf.listMatches. Round numbers and completeness are
 * read from the matches, and peutAjouterTour decides whether a next round may start.
 * genererTourSuisse pairs players by standing and ajouterTourSuisse stores the result, while
 * annulerDernierTourSuisse deletes the last round and recomputes the standings. Rounds are
 * numbered from 1, and every generated match belongs to the single championship poule.
 */
package zbr.pedro.panotournament.service

import android.content.Context

import zbr.pedro.panotournament.DAO.ConfChampionnatDAO
import zbr.pedro.panotournament.DAO.MatchDAO
import zbr.pedro.panotournament.DAO.PouleDAO
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.Match

//============================================================ SYSTEME SUISSE =============================================================

/**
 * Dernier tour joué ou en cours : le plus grand numéro de tour des matches, null sans match.
 */
fun dernierTour(matches: List<Match>): Int? = matches.maxOfOrNull { it.numTour }

/**
 * Plus grand tour dont tous les matches sont saisis. Les tours sont essayés du plus grand au plus
 * petit ; null quand aucun tour n'est complet ou sans match.
 */
fun dernierTourComplet(matches: List<Match>): Int? {
    // Example: if round 1 is fully entered and one round 2 match still has saisi 0, the loop skips
    // round 2 and returns 1.
    for (numTour in matches.map { it.numTour }.distinct().sortedDescending()) {
        if (matches.filter { it.numTour == numTour }.all { it.saisi == 1 }) {
            return numTour
        }
    }
    return null
}

/**
 * Un tour peut être ajouté tant qu'aucun tour n'existe, ou quand le dernier tour est complet et
 * que nbTours n'est pas atteint.
 */
fun peutAjouterTour(conf: ConfChampionnat): Boolean {
    val dernier = dernierTour(conf.listMatches) ?: return true
    // Example with nbTours 5: a fully entered last round 3 allows round 4, but a last round 5 or
    // an incomplete last round does not.
    return dernierTourComplet(conf.listMatches) == dernier && dernier < conf.nbTours
}

/**
 * Appariements d'un tour suisse. Les joueurs sont pris dans l'ordre du classement : le premier
 * non apparié rencontre le suivant qu'il n'a pas encore rencontré, de sorte que les joueurs à
 * égalité de points se rencontrent ; un retour en arrière défait les paires quand la fin du
 * classement ne peut plus être appariée. Au 2e essai (nbTry > 1), les matches retour sont admis.
 * Avec un nombre impair, un joueur ne joue pas ce tour : le plus bas classé parmi ceux qui ont
 * joué le plus de matches.
 *
 * @throws IllegalStateException quand aucun appariement sans match retour n'existe
 */
fun genererTourSuisse(classement: List<String>, matches: List<Match>, numTour: Int, nbTv: Int, nbTry: Int): List<Match> {
    // Sets of two names make A–B and B–A the same meeting.
    val rencontres = matches.map { setOf(it.j1, it.j2) }.toSet()
    val paires = mutableListOf<Pair<String, String>>()
    val trouve = if (classement.size % 2 == 0) {
        apparier(classement, rencontres, nbTry > 1, paires)
    } else {
        // Reversing before the stable descending sort by matches played puts the lowest ranked
        // player first among those with the most matches. any stops at the first exempt candidate
        // whose remaining players can all be paired.
        classement.reversed().sortedByDescending { joueur -> matches.count { it.j1 == joueur || it.j2 == joueur } }
            .any { exempt -> apparier(classement - exempt, rencontres, nbTry > 1, paires) }
    }
    if (!trouve) {
        throw IllegalStateException("Aucun appariement pour le tour $numTour")
    }
    val tour = mutableListOf<Match>()
    for ((i, paire) in paires.withIndex()) {
        // Boards cycle through 1..nbTv in pairing order: with nbTv 3, the five pairs of ten
        // players get boards 1, 2, 3, 1, 2. nbTv must be positive or the modulo throws.
        val match = Match(numTour, paire.first, paire.second, i % nbTv + 1)
        match.idPoule = ConfChampionnat.ID_POULE_CHAMPIONNAT.toLong()
        tour.add(match)
    }
    return tour
}

/**
 * Depth-first search: the first remaining player is tried against each later one in ranking order,
 * skipping earlier opponents unless rematch is set, and the rest is paired recursively. A failed
 * branch removes its pair, so on false paires holds what it held before. Example: for A, B, C, D
 * with A–B already played, the result is A–C then B–D. With rematch set, every call succeeds.
 */
private fun apparier(restants: List<String>, rencontres: Set<Set<String>>, rematch: Boolean, paires: MutableList<Pair<String, String>>): Boolean {
    if (restants.size < 2) return true
    val joueur = restants[0]
    for (i in 1 until restants.size) {
        val adversaire = restants[i]
        if (!rematch && setOf(joueur, adversaire) in rencontres) continue
        paires.add(Pair(joueur, adversaire))
        if (apparier(restants.filterIndexed { index, _ -> index != 0 && index != i }, rencontres, rematch, paires)) {
            return true
        }
        paires.removeAt(paires.size - 1)
    }
    return false
}

/**
 * Ajoute le tour suivant d'un système suisse : appariement selon le classement de la poule
 * unique, un 2e essai admettant les matches retour si le premier échoue ; les matches sont
 * numérotés après les matches existants et enregistrés comme le premier tour.
 */
fun ajouterTourSuisse(context: Context, conf: ConfChampionnat) {
    val pouleDAO = PouleDAO(context)
    pouleDAO.open()
    val classement = pouleDAO.getAllByIdPouleAndIdTournoi(ConfChampionnat.ID_POULE_CHAMPIONNAT.toLong(), conf.idTournoi)
        .sortedBy { it.position }.map { it.nomJoueur }
    pouleDAO.close()
    // With no match yet, the first round is 1.
    val numTour = (dernierTour(conf.listMatches) ?: 0) + 1
    // The retry admits rematches, and apparier then always finds a pairing, so this second call
    // does not throw IllegalStateException.
    val tour = try {
        genererTourSuisse(classement, conf.listMatches, numTour, conf.nbTv, 1)
    } catch (e: IllegalStateException) {
        genererTourSuisse(classement, conf.listMatches, numTour, conf.nbTv, 2)
    }
    // New ids start after the largest existing id, or at 1 when there is no match.
    affecterIdMatches(tour, (conf.listMatches.maxOfOrNull { it.id } ?: 0L) + 1)
    val matchesExistants = conf.listMatches
    // addPhasesFinales is handed conf with only the new round in listMatches. The existing list is
    // put back afterwards, so the in-memory conf does not include the new round.
    conf.listMatches = tour
    ConfChampionnatDAO(context).addPhasesFinales(conf)
    conf.listMatches = matchesExistants
}

/**
 * Annule le dernier tour d'un système suisse : ses matches sont supprimés, puis le classement est
 * recalculé à partir des matches gardés.
 */
fun annulerDernierTourSuisse(context: Context, conf: ConfChampionnat) {
    // Without any match there is nothing to cancel.
    val dernier = dernierTour(conf.listMatches) ?: return
    val matchDAO = MatchDAO(context)
    // Rows are removed straight from the matches table by tournament and round number.
    matchDAO.open().delete("matches", "idTournoi = ? AND numTour = ?", arrayOf(conf.idTournoi.toString(), dernier.toString()))
    matchDAO.close()
    val idPoule = ConfChampionnat.ID_POULE_CHAMPIONNAT.toLong()
    // Each player's row of the championship poule is refreshed before the positions are recomputed
    // over all of them.
    for (poule in conf.listePoule.filter { it.idPoule == idPoule }) {
        majPouleJoueurBDD(context, conf, poule.nomJoueur, idPoule)
    }
    majPositionClassementBDD(context, conf, idPoule)
}
