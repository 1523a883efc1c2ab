package zbr.pedro.panotournament.service

import android.content.Context
import android.util.Log

import androidx.core.util.Pair

import java.util.Collections

import zbr.pedro.panotournament.DAO.MatchDAO
import zbr.pedro.panotournament.DAO.PouleDAO
import zbr.pedro.panotournament.classe.CompetitionType
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.InfosPoule
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.classe.Poule
import zbr.pedro.panotournament.classe.User
import zbr.pedro.panotournament.utils.Utils
import zbr.pedro.panotournament.service.MatchManagerService.simulerMatch
import zbr.pedro.panotournament.utils.findPlayerFromPseudo
import zbr.pedro.panotournament.utils.switcherMembresListe

private const val TAG = "CompetitionService"

fun majPoulePlayersBDD(context: Context, confChampionnat: ConfChampionnat, j1: String, j2: String, idPoule: Long) {
    majPouleJoueurBDD(context, confChampionnat, j1, idPoule)
    majPouleJoueurBDD(context, confChampionnat, j2, idPoule)
    // The standings can only be recomputed after both players' totals are stored, because the
    // ranking reads them back from the database.
    majPositionClassementBDD(context, confChampionnat, idPoule)
}

/**
 * Mettre à jour la poule du joueur en param, en BDD
 * @param context
 * @param confChampionnat
 */
fun majPouleJoueurBDD(context: Context, confChampionnat: ConfChampionnat, nomJoueur: String, idPoule: Long) {
    val pouleDAO = PouleDAO(context)
    val matchDAO = MatchDAO(context)

    // 1) Récupérer ce joueur, puis le MAJ
    pouleDAO.open()
    val poule = pouleDAO.selectByIdTournoiIdPouleAndJoueur(confChampionnat.idTournoi, idPoule, nomJoueur)
    pouleDAO.close()

    // All stats are rebuilt from the stored matches, so calling this again for the same player
    // gives the same result instead of adding the totals twice.
    poule.clear() //On reset toutes les données de la poule

    //Récupérer tous les matchs de la poule du joueur
    matchDAO.open()
    val matchesJoueurPoule: List<Match> = matchDAO.getAllByPoule(confChampionnat.idTournoi, nomJoueur, idPoule)
    matchDAO.close()

    // Ajoute les points gagnés au total du joueur
    fun ajouterPoints(pts: Int) {
        poule.nbPoints += pts
    }

    //Pour chaque match fait, mettre à jour : PT, nb match, but pour/contre, diff
    for (matchAJouerPoule in matchesJoueurPoule) {
        // Only entered matches (saisi == 1) count. Scheduled ones are ignored.
        if (matchAJouerPoule.saisi == 1) {
            // The literal "nul" in nomGagnant marks a draw. Any winner that is not this player
            // counts as a loss.
            if (matchAJouerPoule.nomGagnant == "nul") {
                poule.nul++
                ajouterPoints(confChampionnat.ptNul)
            } else if (matchAJouerPoule.nomGagnant == nomJoueur) {
                poule.victoire++
                ajouterPoints(confChampionnat.ptVictoire)
            } else {
                poule.defaite++
                ajouterPoints(confChampionnat.ptDefaite)
            }

            if (nomJoueur == matchAJouerPoule.j1) {
                poule.butPour += matchAJouerPoule.scoreJ1
                poule.butContre += matchAJouerPoule.scoreJ2
            } else {
                poule.butPour += matchAJouerPoule.scoreJ2
                poule.butContre += matchAJouerPoule.scoreJ1
            }

            poule.nbMatchesJoues++
            poule.difference = poule.butPour - poule.butContre
        }
    }

    // 3) UPDATE la poule du joueur en Bdd
    pouleDAO.open()
    // A failed update is only logged, and the in-memory entry keeps its old values.
    if(!pouleDAO.update(poule)) {
        Log.d(TAG, "Probleme update poule !!!" + nomJoueur + ", idPoule = " + poule.idPoule + ", nbPts = " + poule.nbPoints)
    }
    pouleDAO.close()
}

fun majPositionClassementBDD(context: Context, confChampionnat: ConfChampionnat, idPoule: Long) {
    val pouleDAO = PouleDAO(context)
    pouleDAO.open()
    val pouleJoueursByIdPoule: MutableList<Poule> = pouleDAO.getAllByIdPouleAndIdTournoi(idPoule, confChampionnat.idTournoi)
    pouleDAO.close()

    // Ajout de la poule MAJ dans la liste, enleve l'ancienne ver
    val iterator = confChampionnat.listePoule.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().idPoule == idPoule) {
            iterator.remove()
        }
    }
    confChampionnat.listePoule.addAll(pouleJoueursByIdPoule)

    // 2) Mettre à jour le classement de cette poule
    // Identifier le premier de la poule
    var i = 0
    // The loop resets every entry to 1 through the index i. With one player or an empty list, the
    // comparison loop below does not run, so positions stay at 1 or nothing is written.
    for (j in pouleJoueursByIdPoule.indices) {
        pouleJoueursByIdPoule[i].position = 1
        i++
    } // Init par défaut a 1

    // Comparer pour chaque joueur de la poule avec son suivent
    for (k in 1..pouleJoueursByIdPoule.size - 1) {
        var bRepeuple = false
        if (pouleJoueursByIdPoule[k-1].nbPoints > pouleJoueursByIdPoule[k].nbPoints) { // comparaison nb pts
            bRepeuple = true
        } else if (pouleJoueursByIdPoule[k-1].nbPoints == pouleJoueursByIdPoule[k].nbPoints) {
            if (pouleJoueursByIdPoule[k-1].difference > pouleJoueursByIdPoule[k].difference) { // comparaison diff
                bRepeuple = true
            } else if (pouleJoueursByIdPoule[k-1].difference == pouleJoueursByIdPoule[k].difference) {
                if (pouleJoueursByIdPoule[k-1].butPour > pouleJoueursByIdPoule[k].butPour) { // comparaison bp
                    bRepeuple = true
                } else if (pouleJoueursByIdPoule[k-1].butPour == pouleJoueursByIdPoule[k].butPour) {
                    if (pouleJoueursByIdPoule[k-1].victoire > pouleJoueursByIdPoule[k].victoire) { // comparaison victoire
                        bRepeuple = true
                    }
                }
            }
        }

        // A ce stade, si bRepeuple = false, le joueur k-1 n'est pas devant le joueur k, qui aura le meme classement
        if (bRepeuple) {
            // Ties share the rank of the earlier player, and the next player who is strictly
            // behind takes k+1, leaving a gap. For example, points 9, 6, 6, 3 give positions 1, 2,
            // 2, 4.
            pouleJoueursByIdPoule[k].position = k+1
        } else {
            pouleJoueursByIdPoule[k].position = pouleJoueursByIdPoule[k-1].position
        }
    }

    // FIN : Maj bdd pour chaque joueur de la poule
    for (poule in pouleJoueursByIdPoule) {
        pouleDAO.update(poule)
    }
}

fun checkAndGetTVMax(
        typeTournoi: Long, isPoulesTerminee: Boolean, nbJoueurs: Int, nbTv: Int,
        listeInfosPoules: List<InfosPoule>, listePoule: List<Poule>
): Int {
    var tvMax: Int
    val LDC_OU_WC = typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_WORLD_CUP.value.toLong()
            || typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_CHAMPIONS_LEAGUE.value.toLong()
    // Before the groups finish, matches can only be played inside a group. The cap is the sum of
    // each group's size divided by 2, rounded down per group. For example, groups of 5 and 4 give
    // 2 + 2 = 4.
    if (LDC_OU_WC && !isPoulesTerminee) {
        tvMax = 0
        for (infosPoule in listeInfosPoules) {
            tvMax += nbJoueursPoule(infosPoule._idPoule, listePoule) / 2
        }
    } else {
        tvMax = nbJoueurs / 2
    }

    var nbMatchesAAjouter = nbTv

    // Si le nombre de matches à ajouter dépasse le max possible, alors accepter le max uniquement
    if (nbMatchesAAjouter > tvMax) {
        nbMatchesAAjouter = tvMax
    }

    // Mettre à 1 si nbMatch à jouer < 1
    if (nbMatchesAAjouter < 1) {
        nbMatchesAAjouter = 1
    }

    return nbMatchesAAjouter
}

fun allMatchesSaisis(context: Context, confChampionnat: ConfChampionnat): Boolean {
    // Type 1 checks the main match list, and the other types check the group matches. Both the
    // memory list and the database must agree that every match is entered.
    if (confChampionnat.typeTournoi == 1) {
        for (match in confChampionnat.listMatches) {
            if (match.saisi != 1) {
                return false
            }
        }

        if (!allMatchesSaisisInBDD(context, confChampionnat)) {
            return false
        }
    } else {
        for (match in confChampionnat.listMatchesPoule) {
            if (match.saisi != 1) {
                return false
            }
        }

        if (!allMatchesSaisisPouleInBDD(context, confChampionnat)) {
            return false
        }
    }

    return true
}

fun allMatchesSaisisInBDD(context: Context, confChampionnat: ConfChampionnat): Boolean {
    val matchDAO = MatchDAO(context)
    matchDAO.open()
    val allMatchesSaisi = matchDAO.allMatchesSaisi(confChampionnat.idTournoi)
    matchDAO.close()
    return allMatchesSaisi
}

fun allMatchesSaisisPouleInBDD(context: Context, confChampionnat: ConfChampionnat): Boolean {
    val matchDAO = MatchDAO(context)
    matchDAO.open()
    val allMatchesSaisi = matchDAO.allMatchesSaisiPoules(confChampionnat.idTournoi)
    matchDAO.close()
    return allMatchesSaisi
}

fun simulerAllMatchesPoules(context: Context, confChampionnat: ConfChampionnat) {
    val matchDAO = MatchDAO(context)
    for (matchAJouerPoule in confChampionnat.listMatches) {
        // On ne veut sauvegarder / update que les matchs non saisis et non fanto
        if (matchAJouerPoule.saisi != 1 && simulerMatch(matchAJouerPoule)
                && Utils.isNotNullAndNotEmpty(matchAJouerPoule.j1)
                && Utils.isNotNullAndNotEmpty(matchAJouerPoule.j2)) {
            matchAJouerPoule.validerSaisi()
            matchAJouerPoule.majGagnant()
            matchDAO.open()
            matchDAO.update(matchAJouerPoule)
            matchDAO.close()
            // An idPoule of 0 means a match outside any group, so there are no standings to
            // update.
            if (matchAJouerPoule.idPoule != 0L) {
                val j1 = matchAJouerPoule.j1
                val j2 = matchAJouerPoule.j2
                majPoulePlayersBDD(context, confChampionnat, j1, j2, matchAJouerPoule.idPoule)
            }
        }
    }
}

/**
 * Simule les matches à élimination directe non saisis, tour après tour, comme SetResultAct les
 * enregistre : un match aller n'a pas de vainqueur ; un match simple ou retour à égalité se décide
 * aux tirs au but ; le vainqueur (et le perdant d'une demi-finale) passe ensuite au match suivant.
 */
fun simulerMatchesElimination(context: Context, confChampionnat: ConfChampionnat) {
    val matchDAO = MatchDAO(context)
    for (numTour in confChampionnat.listMatches.filter { it.idPoule == 0L }.map { it.numTour }.distinct().sorted()) {
        matchDAO.open()
        val matches = matchDAO.getMatches(confChampionnat.idTournoi, numTour, false).sortedBy { it.id }
        matchDAO.close()
        for (match in matches.filter { it.saisi != 1 && simulerMatch(it) }) {
            val aller = matches.firstOrNull { it.numMatch == match.numMatch && it.id < match.id }
            val retour = matches.any { it.numMatch == match.numMatch && it.id > match.id }
            val decide = if (aller == null) match.isWin(match.scoreJ1, match.scoreJ2)
                else match.isWinAllerRetour(match.scoreJ1, match.scoreJ2, aller, confChampionnat.butExterieur)
            match.tabJ1 = if (retour || decide) -1 else (0..1).random() + 4
            match.tabJ2 = if (retour || decide) -1 else 9 - match.tabJ1
            match.validerSaisi()
            match.majGagnant()
            matchDAO.open()
            matchDAO.update(match)
            matchDAO.close()
            if (aller != null) {
                updatePhasesFuturCoupeAllerRetour(context, aller, match, confChampionnat, false)
            } else if (!retour) {
                updatePhasesFuturAller(context, match, false, confChampionnat)
            }
        }
    }
}

fun nbJoueursPoule(idPoule: Long, listePoule: List<Poule>): Int {
    var nbJoueur = 0
    for (poule in listePoule) {
        if (poule.idPoule == idPoule) {
            nbJoueur++
        }
    }

    return nbJoueur
}

fun calculerNbJoueursParPoules(nbJoueurs: Int, nbPoules: Int): MutableList<Int> {
    val listNbPouleParJoueur = mutableListOf<Int>()

    var joueurAplacer = nbJoueurs

    for (i in 0 until nbPoules) {
        var joueurParPoule: Int
        // This spreads the remainder over the first groups. For example, 10 players in 3 groups
        // gives 4, 3, 3, and 9 in 3 gives 3, 3, 3. The check uses the players still to place, but
        // the size is always based on nbJoueurs / nbPoules.
        if (joueurAplacer % (nbPoules - i) > 0) {
            joueurParPoule = nbJoueurs / nbPoules + 1
        } else {
            joueurParPoule = nbJoueurs / nbPoules
        }
        joueurAplacer -= joueurParPoule
        // ajouter à la liste
        listNbPouleParJoueur.add(joueurParPoule)
        Log.d("NewCompetitionPlayerAct", "Poule " + (i + 1) + " : " + joueurParPoule)
    }

    return listNbPouleParJoueur
}

fun nbQualifiesParPoule(context: Context, idTournoi: Long): MutableList<Pair<Long, Int>> {
    val pouleDAO = PouleDAO(context)
    pouleDAO.open()
    val map = pouleDAO.nbQualifieParPoule(idTournoi)
    pouleDAO.close()

    return map
}

fun getQualifiesPoules(context: Context, idTournoi: Long): MutableList<String?> {
    val pouleDAO = PouleDAO(context)
    pouleDAO.open()
    val qualifies = pouleDAO.qualifiesPoules(idTournoi)
    pouleDAO.close()

    return qualifies
}

fun lastNumTourPoules(context: Context, idTournoi: Long): Int {
    val pouleDAO = PouleDAO(context)
    pouleDAO.open()
    val lastNumTourPoules = pouleDAO.lastNumTourPoules(idTournoi)
    pouleDAO.close()
    return lastNumTourPoules
}

fun genererChapeaux(
        nbQualifiesParPoule: Int,
        listeQualifies: MutableList<String?>,
        listePouleJoueur: List<Poule>,
        listeJoueurs: List<User>
): MutableMap<Int, MutableList<User?>> {
    val listeMapChapeaux = mutableMapOf<Int, MutableList<User?>>()

    // Initialiser la liste de chapeaux
    for (i in 0 until nbQualifiesParPoule) {
        listeMapChapeaux[i] = ArrayList()
    }

    // Pour chaque poule
    var posQualif = 0
    // listeQualifies must hold the qualifiers group by group, in blocks of nbQualifiesParPoule
    // ordered by rank. The rank within the group selects the hat. A short final block makes the
    // index go out of bounds.
    while (posQualif < listeQualifies.size) {
        val finPoule = posQualif + nbQualifiesParPoule
        var chapeau = 0 // Reinit au debut de chaque poule
        // Pour chaque joueur qualifies de la poule
        while (posQualif < finPoule) {
            var user: User? = null
            for (u in listeJoueurs) {
                if (u.pseudo == listeQualifies[posQualif]) {
                    user = u
                    break
                }
            }

            // Recuperer la poule du joueur
            var poule: Poule? = null
            for (pouleJoueur in listePouleJoueur) {
                // This throws if a qualifier's pseudo is not in listeJoueurs or has no group
                // entry.
                if (pouleJoueur.nomJoueur == user!!.pseudo) {
                    poule = pouleJoueur
                    break
                }
            }

            // The tournament draw relies on idPouleJoueur to keep players from the same group
            // apart.
            user!!.idPouleJoueur = poule!!.idPoule // Indispensable pour le tirage

            listeMapChapeaux[chapeau]!!.add(user)

            chapeau++
            posQualif++
        }
    }

    return listeMapChapeaux
}

// Retourne la liste des joueurs ordonnes a tirer dans l'ordre
fun genererListeUserTirageCoupeEliminationAvecTeteDeSerie(
        nbQualifParPoules: Int,
        typeTournoi: CompetitionType,
        chapeaux: MutableMap<Int, MutableList<User?>>?,
        listeJoueurs: List<User>?
): MutableList<User?> {

    val listeOrdonneeATirer = mutableListOf<User?>()

    if(typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT && listeJoueurs != null) {
        listeOrdonneeATirer.addAll(listeJoueurs)
        Collections.shuffle(listeOrdonneeATirer)
    } else if (chapeaux != null) {
        // A single hat is just shuffled, because there is no seeding to respect.
        if (nbQualifParPoules > 1) {
            if (typeTournoi == CompetitionType.TYPE_COMPETITION_COUPE_WORLD_CUP) {
                for (i in 0 until nbQualifParPoules) {
                    // switcher l'ordre des chapeaux impaires
                    if (i % 2 == 1) {
                        chapeaux[i] = chapeaux[i]!!.switcherMembresListe().toMutableList()
                    }
                }

                // Tirer car soit 1 vs 2 ou 1 vs 4
                // d'abord les 1er et 2eme, puis 3eme et 4eme puis 5eme et 6eme ... (alterner les chapeaux)
                // puis deuxiemes autant de fois que de chapeaux
                // puis dernier et avant dernier, etc...
                for (j in 0 until chapeaux[0]!!.size step 2) {
                    // opposer 1 vs 2 ou bien 1 vs 4
                    for (k in 0 until (nbQualifParPoules / 2)) {
                        // un equipe dans un chapeau, et l'autre dans son opposition
                        // par exemple si on a 8 chapeaux, c'est le nÂ°1 vs le 8
                        // puis le 2 vs le 7 ... jusqu'au 4 vs 5
                        val teteDeSerie1 = chapeaux[k]!![j]
                        // Hat k is paired with its mirror. For example, with 4 hats, hat 0 meets
                        // hat 3 and hat 1 meets hat 2. An odd hat count leaves the middle hat
                        // unused.
                        val teteDeSerie2 = chapeaux[chapeaux.size - (k + 1)]!![j]
                        listeOrdonneeATirer.add(teteDeSerie1)
                        listeOrdonneeATirer.add(teteDeSerie2)
                    }

                }

                for (j in 1 until chapeaux[0]!!.size step 2) {
                    // opposer 1 vs 2 ou bien 1 vs 4
                    for (k in 0 until (nbQualifParPoules / 2)) {
                        // un equipe dans un chapeau, et l'autre dans son opposition
                        // par exemple si on a 8 chapeaux, c'est le nÂ°1 vs le 8
                        // puis le 2 vs le 7 ... jusqu'au 4 vs 5
                        val teteDeSerie1 = chapeaux[k]!![j]
                        val teteDeSerie2 = chapeaux[chapeaux.size - (k + 1)]!![j]
                        listeOrdonneeATirer.add(teteDeSerie1)
                        listeOrdonneeATirer.add(teteDeSerie2)
                    }
                }
            } else {
                // Melanger la liste de chaque chapeau
                var estPossibleDeTirer = false
                var nbTentatives = 0
                while (nbTentatives < 30 && !estPossibleDeTirer) {

                    listeOrdonneeATirer.clear()
                    // On attempt 9 the hats are not shuffled again, so the previous order is
                    // retried as it was. After 30 failed attempts the loop stops and the list may
                    // be partly filled.
                    if (nbTentatives != 9) {
                        for (i in 0 until nbQualifParPoules) {
                            Collections.shuffle(chapeaux[i]!!)
                        }
                    }
                    estPossibleDeTirer = true
                    // verifier les tirages : equipe de chapeau au hasard VS parmi les opposant du chapeau de l'opposition (d'alleurs)
                    // S'ils n'ont pas la meme poule, alors valider le tirage, sinon, tenter encore
                    // faire le tirage entre chaque couple
                    val chapeauPile = nbQualifParPoules / 2
                    for (i in 0 until chapeauPile) {
                        if (!estPossibleDeTirer) { break }
                        // Each player at index j is paired with the player at the same index in
                        // the mirror hat, for example hat 0 with the last hat. A draw is rejected
                        // when the two players come from the same group.
                        for (j in 0 until chapeaux[i]!!.size) {
                            if (!estPossibleDeTirer) { break }
                            val teteDeSerie1 = chapeaux[i]!![j]!!
                            val teteDeSerie2 = chapeaux[chapeaux.size - (i + 1)]!![j]!! //recuperer une tete de série dans l'autre chapeau
                            // tirage oppose
                            if (teteDeSerie1.idPouleJoueur != teteDeSerie2.idPouleJoueur) {
                                listeOrdonneeATirer.add(teteDeSerie1)
                                listeOrdonneeATirer.add(teteDeSerie2)
                            } else {
                                Log.d(TAG, "Oups, mauvais tirage : " +  teteDeSerie1.pseudo + " vs " + teteDeSerie2.pseudo)
                                Log.d(TAG, "Nouvelle tentative " + (nbTentatives + 1))
                                estPossibleDeTirer = false
                            }
                        }
                    }
                    nbTentatives++
                }
            }
        } else { // chapeau unique
            Collections.shuffle(chapeaux[0]!!) // On mélange le chapeau
            for (i in 0 until chapeaux[0]!!.size) {
                listeOrdonneeATirer.add(chapeaux[0]!![i])
            }
        }
    }

    return listeOrdonneeATirer
}

// Retourne l'ordre des joueurs a partir des matches genere
fun genererListeUserTirageManuelCoupeElimDirectFromMatches(matches: List<Match>, userList: List<User>): MutableList<User?> {
    val listeOrdonneeATirer = mutableListOf<User?>()
    for(m in matches) {
        // Every pseudo in the matches must exist in userList, or this throws. Two entries are
        // added per match in the order j1, j2.
        val j1 = userList.findPlayerFromPseudo(m.j1)!!
        listeOrdonneeATirer.add(j1)
        val j2 = userList.findPlayerFromPseudo(m.j2)!!
        listeOrdonneeATirer.add(j2)
    }
    return listeOrdonneeATirer
}
