package zbr.pedro.panotournament.service

import android.util.Log
import java.util.Hashtable
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.classe.User

private const val TAG = "CompetitionLoggerService"

fun afficheListeJoueurs(confChampionnat: ConfChampionnat) {
    var message = "Liste de joueurs : \n"
    confChampionnat.getListJoueurs().forEach { u ->
        message += "- ${u.pseudo}".trimIndent()
    }
    Log.d(TAG, message)
}

fun afficherTableauDomExt(listeJoueurs: List<User>, listeMatches: List<Match>) {
    val decompteDom = Hashtable<String, Int>()
    listeJoueurs.forEach { u ->
        decompteDom[u.pseudo] = 0
    }

    Log.d("TableauDomExt", "------------- Tableau Dom/Ext --------------")
    listeJoueurs.forEach { u ->
        var ligne = ""
        listeMatches.forEach { m ->
            if (u.pseudo == m.j1) {
                ligne += " 1 |"
                // The count is taken by pseudo key, so a pseudo missing from listeJoueurs makes
                // the `!!` throw.
                decompteDom[m.j1] = decompteDom[m.j1]!! + 1
            } else if (u.pseudo == m.j2) {
                ligne += " 0 |"
            }
        }
        Log.d("TableauDomExt", "$ligne ${decompteDom[u.pseudo]} | -- ${u.pseudo}")
    }
    Log.d("TableauDomExt", "---------- Fin Tableau Dom/Ext -----------")
}

fun afficheCalendrier(nbJoueurs: Int, listeMatches: List<Match>, minimalist: Boolean = false) {
    // This is a whole-number division, so with an odd player count the spare player is dropped. A
    // count below 2 gives 0, and the modulo below then fails with a division by zero.
    var nbMatchesParJournee = nbJoueurs/2
    // Le tableau des matches comporte tous les matchs pour les différentes journées
    // Donc nécessaire de remettre une numérotation de journee de manière esthétique (par journée de championnat différente)
    var cpt = nbMatchesParJournee
    Log.d("CompetitionLoggerService", "Affichage du calendrier de la compétition : ")
    listeMatches.forEach { match ->
        if (cpt % nbMatchesParJournee == 0) {
            cpt = 0
        }
        cpt += 1
        if (!minimalist) {
            match.afficheMatch()
        } else {
            match.afficheMatchSmall()
        }
    }
}

fun afficheAllMatches(listeMatches: List<Match>, minimalist: Boolean = false) {
    Log.d("CompetitionLoggerService", "Liste de tous les matches : ")
    listeMatches.forEach {
        if (!minimalist) {
            it.afficheMatch()
        } else {
            it.afficheMatchSmall()
        }
    }
}

fun afficherRepartitionEtAttente(listeJoueurs: List<User>, nbTv: Int, listeMatch: List<Match>) : MutableMap<String, List<Int>>
{
    /**
     * Gestion de la contrainte, moyenne temps d'attente, et temps d'attente maximum
     * Affichage temps d'attente
     *
     * Algorithme plutôt naïf
     */

    var match = listeMatch.first()
    var isFirstTokenNeeded = true // Service de récupération du prochain jeton
    val listeTv = mutableSetOf<Int>()
    var tempsAttente = 0
    var nextGameTv = 0

    for (i in 0 until nbTv) {
        listeTv.add(i)
    }
    val mapNumTvParJoueur = Hashtable<String, IntArray>()
    listeJoueurs.forEach { user ->
        val listeCoups = IntArray(nbTv) { 0 }
        mapNumTvParJoueur[user.pseudo] = listeCoups
    }

    // Affichage test
    listeMatch.forEach { matchRencontre ->
        mapNumTvParJoueur[matchRencontre.j1]!![matchRencontre.numTv - 1] = mapNumTvParJoueur[matchRencontre.j1]!![matchRencontre.numTv - 1] + 1
        mapNumTvParJoueur[matchRencontre.j2]!![matchRencontre.numTv - 1] = mapNumTvParJoueur[matchRencontre.j2]!![matchRencontre.numTv - 1] + 1
    }
    listeJoueurs.forEach {
        var ligne = ""
        for (i in 0 until nbTv) {
            ligne += "${mapNumTvParJoueur[it.pseudo]!![i]} | "
        }
        Log.d("CompetitionLoggerService","$ligne --> ${it.pseudo}")
    }
    // Fin affichage test

    // Affichage temps d'attente
    val mapAttenteParJoueur = Hashtable<String, List<Int>>()
    var isNextGameMetGlobal = false // Pour tous les joueurs d'un même palier TV
    // Pour chaque joueur on parcourt tous les matches de la compétition
    fun initialiserListeTvs(){
        listeTv.clear()
        // Here TVs are numbered from 1 to nbTv, unlike the earlier fill from 0, so that they match
        // numTv.
        for (i in 1 .. nbTv) { listeTv.add(i) } // On ajoute tous les TV un par un à partir de 1
    }
    listeJoueurs.forEach {
        val temps = mutableListOf<Int>()
        val iterator = listeMatch.iterator()
        tempsAttente = 0
        var ligne = ""
        isNextGameMetGlobal = false
        nextGameTv = 0

        initialiserListeTvs()
        // Matches are read as tiers of nbTv consecutive games. A tier closes when every TV has
        // been used, or as soon as a TV repeats.
        while (iterator.hasNext() || !isFirstTokenNeeded)
        {
            // On récupère le prochain match, sauf si le match courant doit être traité de nouveau
            if (isFirstTokenNeeded) {
                match = iterator.next()
            } else {
                // Le match courant est réutilisé, on remet le gestionnaire de prochain jeton à la normale
                isFirstTokenNeeded = true
            }
            // When the player played in the tier that just closed, the wait counter is stored and
            // reset to 0. Otherwise the count of idle tiers goes up by one.
            if (listeTv.isEmpty()) { // Fin de chaque palier TV (dernier match du palier TV donc remettre la liste des TV remplis pour compter 1 attente
                if (isNextGameMetGlobal) {
                    temps.add(tempsAttente)
                    ligne += "$nextGameTv | "
                    tempsAttente = 0 // On remet le temps d'attente à 0
                } else {
                    tempsAttente++ // On incrémente le temps d'attente
                    ligne += "0 | "
                }
                initialiserListeTvs()
                isNextGameMetGlobal = false
            }

            // On complète tous les matches pour trouver le match suivant le match en cours pour le joueur en cours
            if (listeTv.contains(match.numTv)) { // Parcours de tous les matches sur chaque TV à la suite
                listeTv.remove(match.numTv)
            } else {
                // Cas code --> on a déjà trouvé le TV du cycle donc on attend le prochain TV
                listeTv.clear()
                // A repeated TV starts a new tier, so the same match is read again rather than
                // skipped.
                isFirstTokenNeeded = false
                continue
            }
            // Si le palier TV n'est pas encore atteint on récupère le TV Où se trouve le prochain jeton
            if (!isNextGameMetGlobal)
            {
                if (match.j1 == it.pseudo || match.j2 == it.pseudo) // Match où doit jeter le joueur en cours
                {
                    isNextGameMetGlobal = true // On indique qu'un match du joueur a été trouvé sur le palier TV
                    nextGameTv = match.numTv // On récupère le prochain jeu du joueur (important)
                }
            }
        }
        // The last tier is never closed inside the loop, so its result and wait are added here.
        ligne += if (isNextGameMetGlobal) "${nextGameTv} | " else "0 | "
        if (isNextGameMetGlobal) temps.add(tempsAttente)
        // Fonction calculateur
        val moyenneArrondi = { moyenne : Double, nbDecimale : Int ->
            String.format("%.${nbDecimale}f", moyenne)
        }

        temps.sort()
        // There is no median on an empty list, for a player who never closed a tier. With an even count it
        // is the integer mean of the two middle values, for example 1 and 4 give 2.
        val mediane = run {
            if (temps.isEmpty())
                null
            else if (temps.size % 2 == 0)
                (temps[temps.size/2] + temps[temps.size/2 - 1])/2
            else
                temps[temps.size/2]
        }
        Log.d("Temps d'attente","$ligne --> ${moyenneArrondi(temps.average(),3)} -- ${it.pseudo} -- " +
                " max = ${temps.maxOrNull()}, min = ${temps.minOrNull()}, median = ${mediane}")
        // The stored list is sorted, and it holds the waits between a player's tiers, not per
        // match.
        mapAttenteParJoueur[it.pseudo] = temps
    }

    return mapAttenteParJoueur
}
// Fin affichage temps d'attente
