package zbr.pedro.panotournament.service

import android.content.Context
import android.util.Log

import java.util.Collections
import java.util.Hashtable
import java.util.Random
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.ln

import zbr.pedro.panotournament.DAO.MatchDAO
import zbr.pedro.panotournament.classe.CompetitionType
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.InfosPoule
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.classe.Poule
import zbr.pedro.panotournament.classe.RepartitionTV
import zbr.pedro.panotournament.classe.User

private const val TAG = "CalendarManagerService"


//============================================================ PHASE FINALE =============================================================

/*
 * MAJ DES PHASES FINALES POUR LA COUPE
 */
fun updatePhasesFuturAller(
    context: Context,
    match: Match,
    reset: Boolean,
    confChampionnat: ConfChampionnat
): Boolean {
    var updateSuccess: Boolean
    val matchDAO = MatchDAO(context)
    matchDAO.open()

    updateSuccess = matchDAO.updatePhasesFuturCoupe(match, reset, confChampionnat)

    matchDAO.close()

    return updateSuccess
}
/*
 * MAJ DES PHASES FINALES POUR LA COUPE EN ALLER-RETOUR
 */
fun updatePhasesFuturCoupeAllerRetour(
    context: Context,
    matchAller: Match?,
    matchRetour: Match?,
    confChampionnat: ConfChampionnat,
    reset: Boolean
): Boolean {
    var updateSuccess: Boolean
    val matchDAO = MatchDAO(context)
    matchDAO.open()

    updateSuccess = matchDAO.updatePhasesFuturCoupeAllerRetour(matchAller, matchRetour, confChampionnat, reset)
    matchDAO.close()
    return updateSuccess
}


//============================================================ CHAMPIONNAT ==============================================================

/*
 * GENERATION DU CALENDRIER DE TOURNOI
 */
fun genererMatchesChampionnat(
    listeJoueurs: List<User>,
    nbTv: Int,
    allerRetour: Boolean,
    typeRepartitionTV : Int
): List<Match> {
    val listMatches: List<Match>
    val listMatchesTv: List<Match>
    // A new list holding the same User instances. Setting fields on a player also changes the
    // caller's objects.
    val listeJoueursBase: List<User> = copyListUser(listeJoueurs)

    listMatches = genererMatchesPoule(listeJoueursBase, allerRetour, true, 1L)

    // Tours are numbered again from the list order, replacing the numbers set during generation.
    affecterNumTourMatchesChampionnat(listeJoueurs.size, listMatches)
    affecterIdMatches(listMatches, 1L)

    if(typeRepartitionTV == RepartitionTV.REPARTITION_TV.value){
        // Assurer la répartition équitable des matchs parmi les téléviseurs disponibles en minimisant la différence de matchs dans chaque emplacement.
        listMatchesTv = repartitionTV(listeJoueursBase, reorganiserListeMatchParJournee(listMatches), nbTv)
    }
    else {
        // - Temps de repos maximal entre les matchs pour chaque joueur.
        // - Répartition équitable des matchs parmi les téléviseurs disponibles en minimisant la différence de matchs dans chaque emplacement.

        listMatchesTv = repartitionTVTemps(listeJoueursBase, listMatches, nbTv)
    }

    reorganiserListeMatch(listMatchesTv, nbTv)

    return listMatchesTv
}

/*
 * GENERATION DU CALENDRIER PAR POULE
 */
private fun genererMatchesPoule(listPlayer: List<User>, allerRetour: Boolean, tirageAleatoire: Boolean, idPoule: Long): MutableList<Match>{
    val listMatches : MutableList<Match> = mutableListOf()
    val listeMatchesAller = genererMatcheAller(listPlayer, tirageAleatoire, idPoule)

    //ON AJOUTE LES MATCHES ALLER
    listMatches.addAll(listeMatchesAller)

    //SI JE GERE LES MATCHES ALLER ET RETURS
    if(allerRetour){
        //ON GENERE LES MATCHES RETOUR
        val listeMatchesRetour = genererMatcheRetour(listeMatchesAller, listPlayer)

        //ON AJOUTE LES MATCH RETOURS
        listMatches.addAll(listeMatchesRetour)
    }

    return listMatches
}
/*
 * GENERATION DES MATCHES POUR LES PHASES POULES
 */
fun genererMatchesPhasesPoule(listJoueurs: List<User>, listeInfosPoules: List<InfosPoule>, listePoule: List<Poule>, allerRetourPoule:Boolean, nbTv: Int) : List<Match>{
    val listeMatches :  MutableList<Match> = mutableListOf()
    var listMatch: MutableList<Match>

    for(poule in listeInfosPoules){
        val listeJoueursPoule = mutableListOf<User>()
        val listePouleTmp = listePoule.filter { it.idPoule == poule._idPoule }

        for(pouleTmp in listePouleTmp){
            // first throws if no player has that pseudo.
            listeJoueursPoule.add(listJoueurs.first {it.pseudo == pouleTmp.nomJoueur})
        }

        // Shuffling before setting the group id changes the random draw for the group fixtures.
        listeJoueursPoule.shuffle()

        for(joueurPoule in listeJoueursPoule){
            joueurPoule.idPouleJoueur = poule._idPoule
        }
        //ON GENERE LES MATCHES POUR CHAQUE POULE
        listMatch = genererMatchesPoule(listeJoueursPoule, allerRetourPoule, true, poule._idPoule)


        afficheAllMatches(listMatch)

        affecterNumTourMatchesChampionnat(listeJoueursPoule.size, listMatch)

        //ON ASSOCIE LES MATCHES DE CHAQUE POULE
        listeMatches.addAll(listMatch)
    }

    affecterIdMatches(listeMatches, 1L)
    // Ids are given before sorting, so they follow group order while the returned list follows
    // tour order.
    val listeSort = listeMatches.sortedBy { it.numTour }
    val listeSortMutable = listeSort as MutableList<Match>
    //ON REPARTIT LES TV SUR CHAQUE PHASE POUR LES JOUEURS
    repartitionTVTemps(listJoueurs, listeSortMutable, nbTv)

    return reorganiserListeMatch(listeSortMutable, nbTv)
}

/*
 * GENERATION DE LA LISTE DES POULES POUR LA COUPE
 */
fun genererListePoulesCoupe(tirageAutomatique: Boolean, nbPoules: Int, listJoueurs: List<User>) : List<Poule>{
    var nomPoule = 1L
    val listAllPoule = affecterPoulesCoupeJoueurs(tirageAutomatique, nbPoules, listJoueurs)
    val listeNouvellesPoules = mutableListOf<Poule>()
    var poule: Poule

    for (joueurs in listAllPoule) {
        for (joueur in joueurs) {
            poule = Poule()
            poule.idPoule = nomPoule
            poule.nomJoueur = joueur.pseudo
            listeNouvellesPoules.add(poule)
        }
        nomPoule++
    }

    return listeNouvellesPoules
}

/*
 * GENERATION DE LA LISTE D'INFORMATIONS DES POULES POUR LA COUPE
 */
fun genererInfosPoulesCoupe(nbPoules: Int, nbQualifTotal: Int) : List<InfosPoule>{
    val listInfosPoule = mutableListOf<InfosPoule>()
    // Group names run A, B, C, ... in id order.
    var nomPoule = 'A'
    var infosPoules: InfosPoule

    for (i in 1..nbPoules) {
        infosPoules = InfosPoule()
        infosPoules._idPoule = i.toLong()
        infosPoules._nomPoule = nomPoule.toString()
        // Integer division: 8 qualifiers over 3 groups gives 2 per group.
        infosPoules._nbQualifPhasesFinales = nbQualifTotal / nbPoules
        listInfosPoule.add(infosPoules)
        nomPoule++
    }
    return listInfosPoule
}

/*
 * AFFECTATION DES JOUEURS PAR POULE POUR LA COUPE
 */
private fun affecterPoulesCoupeJoueurs(tirageAutomatique: Boolean, nbPoules: Int, listJoueurs: List<User>) : List<List<User>>{
    val listAllPoules = mutableListOf<List<User>>()
    val listTmp = copyListUser(listJoueurs)
    listTmp.shuffle()

    if(tirageAutomatique){
        for (numPoule in 0..<nbPoules){
            val listPoule = mutableListOf<User>()
            // The remainder is spread one each over the first groups. For example, 10 players in 3
            // groups give 4, 3, 3.
            val nbAjoutJoueurs = if(listTmp.size % (nbPoules-numPoule)>0) (listJoueurs.size / nbPoules)+1 else listJoueurs.size / nbPoules

            while(listPoule.size < nbAjoutJoueurs){
                listPoule.add(listTmp.removeFirst())
            }
            listAllPoules.add(listPoule)
        }
    }
    else{
        for (numPoule in 1..nbPoules){
            val listPoule = mutableListOf<User>()

            // In manual mode the groups come from numPouleManuel, numbered 1..nbPoules. A player
            // with any other value is left out.
            for(joueur in listJoueurs.filter { it.numPouleManuel == numPoule }){
                listPoule.add(joueur)
            }
            listAllPoules.add(listPoule)
        }
    }

    return listAllPoules
}
/*
 * GENERATION DES MATCHES POUR LES PHASES FINALES DE LA COUPE
 */
fun genererMatchesPhasesFinalesCoupe(listPlayer: List<User>, typeCompetition: CompetitionType, numTourDepart: Int, nbTv: Int, hasPetiteFinale: Boolean, allerRetourElimination: Boolean, allerRetourFinale: Boolean, tirageAleatoire: Boolean, tirageAleatoireProchainsTours: Boolean) : List<Match>{
    // Rounds needed from the starting round to the final: log2 of the entrant count, truncated,
    // plus the rounds already played. For example, 8 players starting at round 1 gives 3 rounds,
    // and starting at round 2 gives 4.
    val nbToursMaxSansPF: Int = (ln(listPlayer.size.toDouble()) / ln(2.0)).toInt() + if(numTourDepart!=1) numTourDepart-1 else 0
    val nbToursMax: Int
    val numTourPetiteFinale: Int
    val listeTV: MutableList<Int> = mutableListOf()
    val listeWinElimination: MutableList<Int> = mutableListOf()
    var listeWinEliminationTmp: MutableList<Int>
    var nbMatches: Int
    var nbJoueursMax: Int
    var iMatch = 0
    var numTour: Int
    var joueur1 = 0L
    var joueur2 = 0L
    var numTv: Int
    var itTv: Iterator<Int>
    var derniereFinale : Boolean
    var petiteFinale : Boolean

    //ON CALCULE LE NOMBRE DE TOURS AVEC LA PHASE DE PETITE FINALE (-1 SI PAS DE PETITE FINALE)
    if(hasPetiteFinale){
        // The third-place match takes round number nbToursMaxSansPF, which pushes the final back
        // by one round.
        nbToursMax = nbToursMaxSansPF+1
        numTourPetiteFinale = nbToursMaxSansPF
    } else{
        nbToursMax = nbToursMaxSansPF
        numTourPetiteFinale = -1
    }

    //ON CHARGE LES TV DISPONIBLES POUR LES JOUEURS
    if(listeTV.isEmpty()) {
        for (i in 1..nbTv) {
            listeTV.add(i)
        }
    }

    //ON GENERE LE PREMIER TOUR DES PHASES ELIMINATOIRES
    derniereFinale = numTourDepart==nbToursMax
    // If the first generated round is already the final, derniereFinale stays true and the loop
    // below adds no matches.
    val listeMatchesPhases = genererPremierTourElim(listPlayer, typeCompetition, allerRetourElimination, listeTV, numTourDepart, derniereFinale, allerRetourFinale)
    //ON CHARGE LA LISTE DES WINNERS
    for (match in listeMatchesPhases) {

        if (!listeWinElimination.contains(match.numMatch))
            listeWinElimination.add(match.numMatch)
    }
    // Later matches are numbered after the highest first-round number. Both legs of a tie share
    // one number, which is why duplicates are skipped above.
    nbMatches = Collections.max(listeWinElimination) +1
    numTour = numTourDepart+1

    //ON JOUE CHACUNE DES PHASES ELIMINATOIRES JUSQU'A LA FINALE
    while(numTour <= nbToursMax){
        // The round's size is fixed before it starts. iMatch counts through it by 2 per single-leg
        // tie or 4 per two-leg tie.
        nbJoueursMax = listeMatchesPhases.size
        itTv = listeTV.iterator()

        // Between rounds the pending winners are reshuffled only if the first draw was not random,
        // the next-round draw is random, and the competition is not the World Cup format.
        if(!tirageAleatoire && tirageAleatoireProchainsTours && typeCompetition.value != CompetitionType.TYPE_COMPETITION_COUPE_WORLD_CUP.value)
            listeWinElimination.shuffle()

        // Snapshot of this round's pending match numbers. The third-place match puts it back so
        // the final opposes the winners of the same two matches.
        listeWinEliminationTmp = listeWinElimination.toMutableList()

        //ON JOUE LA PHASE TANT QUE LE NOMBRE DE JOUEURS N'EST PAS ATTEINT
        while (iMatch < nbJoueursMax && !derniereFinale) {
            //J1 JOUEUR 1 J2 JOUEUR 2 SERONT LES VAINQUEURS ALEATOIRES D'UN MATCH PRECEDENT

            if(Random().nextInt(2)==0){
                joueur1 = listeWinElimination[0].toLong()
                joueur2 = listeWinElimination[1].toLong()
            }
            else{
                joueur1 = listeWinElimination[1].toLong()
                joueur2 = listeWinElimination[0].toLong()
            }

            //ON RETIRE LES PRECEDENTS VAINQUEURS
            listeWinElimination.removeFirst()
            listeWinElimination.removeFirst()

            // TVs are handed out in a cycle and restart from the first when all are used.
            if(!itTv.hasNext())
                itTv = listeTV.iterator()

            numTv = itTv.next()

            derniereFinale = numTour==nbToursMax
            petiteFinale = numTour==numTourPetiteFinale

            // The players are unknown until earlier results are in, so the match stores only the
            // numbers of the matches whose winners, or losers for the third-place match, will fill
            // it.
            val match = Match(numTour, null, null, numTv)
            match.numMatch = nbMatches

            if(!petiteFinale) {
                match.gagnantMatch1 = joueur1
                match.gagnantMatch2 = joueur2

                // The new match's number joins the queue so its winner can be paired in the next
                // round.
                listeWinElimination.add(nbMatches)
            }
            else{
                match.perdantMatch1 = joueur1
                match.perdantMatch2 = joueur2

                //LA FINALE OPPOSE LES VAINQUEURS DES MEMES MATCHES QUE LA PETITE FINALE
                listeWinElimination.clear()
                listeWinElimination.addAll(listeWinEliminationTmp)
            }
            listeMatchesPhases.add(match)


            // Elimination ties get a second leg only outside the last two matches. The final and
            // the third-place match get one only when allerRetourFinale is set.
            if((allerRetourElimination && !derniereFinale && !petiteFinale) || ((derniereFinale || petiteFinale) && allerRetourFinale)){
                val matchRetour = Match(numTour, null, null, numTv)
                // The return leg reuses the same match number and TV, with the two sides swapped.
                matchRetour.numMatch = nbMatches

                if(!petiteFinale) {
                    matchRetour.gagnantMatch1 = joueur2
                    matchRetour.gagnantMatch2 = joueur1
                }
                else{
                    matchRetour.perdantMatch1 = joueur2
                    matchRetour.perdantMatch2 = joueur1
                }

                listeMatchesPhases.add(matchRetour)
            }
            nbMatches++

            //SI JE GERE LES MATCHES ALLER ET RETURS
            if(!petiteFinale){
                if(allerRetourElimination)
                    iMatch+=4
                else
                    iMatch+=2
            }
            else{
                // After the third-place match the round counter moves on an extra step so the
                // final gets its own round number.
                numTour++
            }

        }
        numTour++
    }
    return listeMatchesPhases
}
/*
 * QUALIFICATION DES JOUEURS EXEMPTES : un joueur sans adversaire (joueur fictif) gagne son match et passe
 * au match que ce match alimente, comme le gagnant d'un match joue (MatchDAO.updatePhasesFuturCoupe)
 */
fun qualifierExemptes(matches: List<Match>) {
    for (exempte in matches.filter { (it.j1 == null) != (it.j2 == null) }) {
        exempte.nomGagnant = exempte.j1 ?: exempte.j2
        for (suivant in matches) {
            if (suivant.gagnantMatch1 == exempte.numMatch.toLong()) suivant.j1 = exempte.nomGagnant
            if (suivant.gagnantMatch2 == exempte.numMatch.toLong()) suivant.j2 = exempte.nomGagnant
        }
    }
}
/*
 * GENERATION DU PREMIER TOUR POUR LES PHASES FINALES DE LA COUPE
 */
private fun genererPremierTourElim(listPlayer: List<User>, typeCompetition: CompetitionType, allerRetour: Boolean, listeTV : List<Int>, numTour: Int, isFinale : Boolean, allerRetourFinale: Boolean) : MutableList<Match>{
    val listeMatches: MutableList<Match> = mutableListOf()
    var joueur1 : User
    var joueur2: User
    var numTv: Int
    var match: Match
    var nbMatches = 1
    var itTv = listeTV.iterator()

    for (i in listPlayer.indices step 2) {

        // Direct elimination keeps the seeded order. In other formats a two-leg tie lists the
        // second player at home first.
        if(typeCompetition==CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT){
            joueur1 = listPlayer[i]
            joueur2 = listPlayer[i+1]
        }
        else if(allerRetour) {
            joueur1 = listPlayer[i+1]
            joueur2 = listPlayer[i]
        }
        else {
            joueur1 = listPlayer[i]
            joueur2 = listPlayer[i+1]
        }

        //ON REPREND LES TV DEPUIS LA PREMIERE QUAND ELLES SONT TOUTES UTILISEES
        if(!itTv.hasNext())
            itTv = listeTV.iterator()

        numTv = itTv.next()

        match = Match(numTour, joueur1.pseudo, joueur2.pseudo, numTv)
        match.numMatch = nbMatches
        listeMatches.add(match)


        // Both legs keep the same numMatch, so later rounds refer to the tie rather than to one
        // leg.
        if((allerRetour && !isFinale) || (isFinale && allerRetourFinale)){
            match = Match(numTour, joueur2.pseudo, joueur1.pseudo, numTv)
            match.numMatch = nbMatches
            listeMatches.add(match)
        }
        nbMatches++
    }

    return listeMatches
}


//=========================================================== MATCHES / TV ================================================================
/*
 * GENERATION DES MATCHES TYPE ALLER POUR LES PHASES POULES
 */
private fun genererMatcheAller(listeJoueurs: List<User>, tirageAleatoire: Boolean, idPoule: Long) : MutableList<Match>{
    val listeMatches: MutableList<Match> = mutableListOf()
    val nbJoueurs = listeJoueurs.size
    val listePlayersExt : MutableList<User> = mutableListOf()
    listePlayersExt.addAll(listeJoueurs)

    if(tirageAleatoire){
        listePlayersExt.shuffle()
    }

    //SI le nombre de joueur est impair
    if (nbJoueurs % 2 != 0) {
        val ia : User = User("IA", "", "")
        ia.idPouleJoueur = idPoule
        listePlayersExt.add(ia)
        var nomJourneeSys = 1

        // Génère le calendrier du tournoi
        for (journee in 1..nbJoueurs) {
            var nomJournee = nomJourneeSys
            Log.d("Journee", "----------------- JOURNEE $nomJournee ----------------------------")
            // Génère les matchs pour une journée
            for (i in 1..nbJoueurs/2) {
                var joueur1 = ""
                var joueur2 = ""

                if (i % 2 == 1) {
                    // Ordre normal pour les matchs impairs
                    joueur1 = listePlayersExt[i].pseudo
                    joueur2 = listePlayersExt[nbJoueurs - i].pseudo
                } else {
                    // Ordre inversé pour les matchs pairs
                    joueur1 = listePlayersExt[nbJoueurs - i].pseudo
                    joueur2 = listePlayersExt[i].pseudo
                }

                Log.d("Match", "$joueur1 vs $joueur2")

                val match = Match(nomJournee, joueur1, joueur2, 1)

                //SI ON PARLE DES MATCHS DE LA COUPE
                if(idPoule != -1L){
                    match.idPoule = idPoule
                }
                listeMatches.add(match)
            }
            // Rotation des joueurs (sauf l'IA) pour la prochaine journée
            Collections.rotate(listePlayersExt.subList(0, nbJoueurs), 1)
            nomJourneeSys++
        }
    }
    else {
        var nomJourneeSys = 1

        // Boucle sur la journée principale
        for (j in 1..<nbJoueurs) {
            var nomJournee = nomJourneeSys
            Log.d(
                "Journee",
                "----------------- JOURNEE $nomJournee ----------------------------"
            )

            // Génère les matchs pour une journée
            for (i in 0..<nbJoueurs / 2) {
                var joueur1 = ""
                var joueur2 = ""

                // The order alternates so that home and away are balanced. The fixed player's
                // match flips on every other day.
                if ((i == 0 && j % 2 == 0) || (i != 0 && i % 2 == 0)) {
                    // Ordre inversé pour les matchs pairs à l'exception du premier match
                    joueur1 = listePlayersExt[nbJoueurs - 1 - i].pseudo
                    joueur2 = listePlayersExt[i].pseudo
                } else {
                    // Ordre normal pour les autres matchs
                    joueur1 = listePlayersExt[i].pseudo
                    joueur2 = listePlayersExt[nbJoueurs - 1 - i].pseudo
                }
                Log.d("Match", "$joueur1 vs $joueur2")

                val match = Match(nomJournee, joueur1, joueur2, 1)

                //SI ON PARLE DES MATCHS DE LA COUPE
                if(idPoule != -1L){
                    match.idPoule = idPoule
                }
                listeMatches.add(match)
            }

            // Rotation des joueurs sauf le premier pour la prochaine journée
            Collections.rotate(listePlayersExt.subList(1, nbJoueurs), 1)
            nomJourneeSys++
        }
    }

    return listeMatches
}
/*
 * GENERATION DES MATCHES TYPE RETOUR POUR LES PHASES POULES
 */
private fun genererMatcheRetour(listeMatchAller: List<Match>, listeJoueurs: List<User>) : MutableList<Match>{
    val listeMatches : MutableList<Match> = mutableListOf()
    val listeTmp : MutableList<Match> = mutableListOf()

    var tempMatch : Match?
    val numEchangerTour = listeJoueurs.size
    val NbEchanger = numEchangerTour / 2


    //ON DECALE LES TOURS DES MATCHES ALLER
    for(i in listeMatchAller.indices){
        // These are the first-leg objects themselves, so their numTour is changed in place as
        // well.
        tempMatch = listeMatchAller[i]
        if(i<NbEchanger){
            tempMatch.numTour = listeJoueurs.size
        }

        tempMatch.numTour --
        listeTmp.add(tempMatch)
    }

    // A left rotation by one day's worth of matches makes the list start at the old second day.
    // This keeps the list order matching the shifted tour numbers.
    Collections.rotate(listeTmp, -NbEchanger)

    for(i in listeTmp){
        // Return legs come after all first legs: tour + size - 1, with home and away swapped. For
        // example, with 4 players, tour 1 becomes tour 4.
        val matchRetour = Match(i.numTour+listeJoueurs.size-1, i.j2, i.j1, 1)

        matchRetour.idPoule = i.idPoule
        listeMatches.add(matchRetour)
    }

    return listeMatches
}
/*
 * REPARTITION DES MATCHES SUR LES TV EN FONCTION DE LA PHASE POUR LE CHAMPIONNAT
 */
private fun repartitionTV(listeJoueurs: List<User>, listeMatches: List<Match>, nbTv: Int) : MutableList<Match>{
    val listeMatchesRetour : MutableList<Match> = mutableListOf()

    //ON CREE LE DICTIONNAIRE QUI ASSOCIE CHAQUE JOUEUR POUR CHAQUE TV
    val dictionnaire : Hashtable<String, IntArray> = Hashtable()
    val listeTmp : HashSet<Match> = HashSet()
    var match : Match
    var matchIter: Match
    var tvCollision: Int
    // TVs still free in the current rotation. The set is refilled only when it empties, so a
    // rotation can run across phases.
    val tvRandomizer: MutableSet<Int> = mutableSetOf()
    var tvRandomizerIter: MutableIterator<Int>
    var matchIterator : MutableIterator<Match>
    var tvMin: Int
    var tvDifference: Int
    var tvDifferenceIter: Int
    var tvMinDifference: Int
    var tvIndexDifference: Int

    var tvEmplacementCount : Int
    var tvEmplacementDiff : Int

    var indexPhaseCurrent = 1
    var indexPhaseAuto : Boolean

    val iterator = listeMatches.iterator()

    //ON METS LES COMPTEUR DE TEMPS DE JEUX A ZERO
    for (i in listeJoueurs) {
        val tempArray = IntArray(nbTv)
        for (j in 0..<nbTv) {
            tempArray[j] = 0
        }
        dictionnaire[i.pseudo] = tempArray
    }

    //ON PARCOURS LES PHASES DE JEUX
    match = iterator.next()

    indexPhaseAuto = true

    while (iterator.hasNext() || indexPhaseAuto) {
        listeTmp.clear()

        //ON RECUPERE LES MATCHES DE LA PHASE COURANTE
        while(indexPhaseAuto && match.numTour == indexPhaseCurrent){
            listeTmp.add(match)

            if (!iterator.hasNext())
                indexPhaseAuto = false
            else
                match = iterator.next()
        }


        //ON PASSE A LA PHASE SUIVANTE
        indexPhaseCurrent++

        //ON RECHARGE LES TVS DISPONIBLES
        if(tvRandomizer.isEmpty()){
            tvRandomizer.clear()

            for(i in 0..<nbTv)
                tvRandomizer.add(i)
        }

        matchIterator =listeTmp.iterator()
        tvRandomizerIter = tvRandomizer.iterator()

        //ON RECUPERE CHAQUE MATCH DE LA PHASE
        while(matchIterator.hasNext()){
            matchIter = matchIterator.next()
            tvCollision = tvRandomizerIter.next()
            tvIndexDifference = tvCollision
            // The first free TV is the starting choice, scored by the players' combined plays on
            // it, then by the gap between them.
            tvMin = dictionnaire[matchIter.j1]!![tvCollision] + dictionnaire[matchIter.j2]!![tvCollision]
            tvDifference = abs(dictionnaire[matchIter.j1]!![tvCollision] - dictionnaire[matchIter.j2]!![tvCollision])

            while(tvRandomizerIter.hasNext()){
                tvCollision = tvRandomizerIter.next()
                tvDifferenceIter = dictionnaire[matchIter.j1]!![tvCollision] + dictionnaire[matchIter.j2]!![tvCollision]
                tvMinDifference = abs(dictionnaire[matchIter.j1]!![tvCollision] - dictionnaire[matchIter.j2]!![tvCollision])

                if(tvDifferenceIter < tvMin || (tvDifferenceIter == tvMin && tvMinDifference < tvDifference)){
                    tvIndexDifference = tvCollision
                    tvMin = tvDifferenceIter
                    tvDifference = tvMinDifference
                }
            }

            //ON COMPARE AVEC LES AUTRES MATCHES DE LA PHASE
            while(matchIterator.hasNext()){
                val matchEnCours = matchIterator.next()
                val tvIteratorList = tvRandomizer.iterator()

                //ON TESTE CHAQUE TV DISPONIBLE POUR LE MATCH EN COURS
                while(tvIteratorList.hasNext()){
                    tvCollision = tvIteratorList.next()
                    tvEmplacementCount = dictionnaire[matchEnCours.j1]!![tvCollision] + dictionnaire[matchEnCours.j2]!![tvCollision]
                    tvEmplacementDiff = abs(dictionnaire[matchIter.j1]!![tvCollision] - dictionnaire[matchIter.j2]!![tvCollision])

                    //SI LES JOUEURS DU MATCH EN COURS ONT MOINS JOUE SUR CETTE TV, OU AUTANT AVEC UN ECART PLUS FAIBLE
                    if(tvEmplacementCount < tvMin || (tvEmplacementCount == tvMin && tvEmplacementDiff < tvDifference)){
                        tvMin = tvEmplacementCount
                        matchIter = matchEnCours
                        tvIndexDifference = tvCollision
                        tvDifference = tvEmplacementDiff
                    }
                }
            }

            //ON AFFECTE, INCREMENTE ET DEFINIS LE TV POUR LE MATCH
            dictionnaire[matchIter.j1]!![tvIndexDifference] += 1
            dictionnaire[matchIter.j2]!![tvIndexDifference] += 1
            // TV numbers stored on matches start at 1, while the counters start at 0.
            matchIter.numTv = tvIndexDifference + 1

            //ON RETIRE LE MATCH, ET LE NUMERO DE TV
            listeTmp.remove(matchIter)
            tvRandomizer.remove(tvIndexDifference)

            //ON RECREE L'ITERATOR DES MATCHES
            matchIterator = listeTmp.iterator()

            //ON RECHARGE LES TVS DISPONIBLES
            if(tvRandomizer.isEmpty()){
                tvRandomizer.clear()

                for(i in 0..<nbTv)
                    tvRandomizer.add(i)
            }

            tvRandomizerIter = tvRandomizer.iterator()

            listeMatchesRetour.add(matchIter)
        }
    }

    return listeMatchesRetour
}
/*
 * REPARTITION DES MATCHES SUR LES TV EN FONCTION DU TEMPS POUR LE CHAMPIONNAT
 */
private fun repartitionTVTemps(listeJoueurs: List<User>, listeMatches: List<Match>, nbTv: Int) : MutableList<Match>{
    val listeMatchesRetour : MutableList<Match> = mutableListOf()

    //ON CREE LE DICTIONNAIRE QUI ASSOCIE CHAQUE JOUEUR POUR CHAQUE TV
    val dictionnaireTv : Hashtable<String, IntArray> = Hashtable()
    //NOMBRE DE ROTATIONS DE TV SANS JOUER POUR CHAQUE JOUEUR
    val dictionnairePause : Hashtable<String, Int> = Hashtable()
    val listeTmp : HashSet<Match> = HashSet()
    val listeTmpPause : MutableSet<Int> = mutableSetOf()
    //ID DES MATCHES DONT UN JOUEUR JOUE DEJA UN AUTRE MATCH EN ATTENTE
    val listeTmpPauseDelta : MutableSet<Long> = mutableSetOf()
    val listTmpPauseJoueur : MutableSet<String> = mutableSetOf()
    var match : Match
    var matchIter: Match
    var matchIterator : MutableIterator<Match>
    var tvCollision: Int
    var isPhaseComplete: Boolean

    var tvRandomizerIter: MutableIterator<Int>
    var phasePauseIter: Int

    var phaseMin: Int
    var phaseEmplacement: Int

    var tvMin: Int
    var tvDifferenceIter: Int
    var IndexTvDiffers: Int

    var tvEmplacementCount : Int
    var tvEmplacementDiff : Int

    var iteratorPhasePause: Int


    //ON RECUPERE LES MATCHES DE LA PHASE COURANTE
    val iterator =listeMatches.iterator()

    //ON METS LES COMPTEUR DE TEMPS DE JEUX A ZERO
    for (i in listeJoueurs) {
        val tempArray = IntArray(nbTv)
        for (j in 0..<nbTv) {
            tempArray[j] = 0
        }

        dictionnaireTv[i.pseudo] = tempArray
        dictionnairePause[i.pseudo] = 0
    }

    //ON RECUPERE LE PREMIER MATCH
    match = iterator.next()
    isPhaseComplete = true

    // isPhaseComplete keeps one more pass going after the iterator is exhausted, so the last match
    // read is still queued.
    while (iterator.hasNext() || listeTmp.isNotEmpty() || isPhaseComplete) {
        if(listeTmpPause.isEmpty()){
            listeTmpPause.clear()
            listTmpPauseJoueur.clear()
            listeTmpPauseDelta.clear()

            //ON RECHARGE LES TVS DISPONIBLES
            for(i in 0..<nbTv)
                listeTmpPause.add(i)

            //ON RECUPERE LES JOUEURS DE LA DERNIERE ROTATION DE TV
            for(i in listeMatchesRetour.size -1 downTo 0){
                val matchPause = listeMatchesRetour[i]

                if(!listeTmpPause.contains(matchPause.numTv-1))
                    break

                listeTmpPause.remove(matchPause.numTv-1)
                listTmpPauseJoueur.add(matchPause.j1)
                listTmpPauseJoueur.add(matchPause.j2)
            }

            //ON MET A JOUR LE TEMPS DE PAUSE DE CHAQUE JOUEUR
            for(i in listeJoueurs){
                if(listTmpPauseJoueur.contains(i.pseudo)){
                    dictionnairePause[i.pseudo] = 0
                }
                else{
                    dictionnairePause[i.pseudo] = dictionnairePause[i.pseudo]!! +1
                }
            }

            //ON RECHARGE LES TVS DISPONIBLES
            listeTmpPause.clear()
            for(i in 0..<nbTv)
                listeTmpPause.add(i)
        }


        listeTmpPauseDelta.clear()
        //ON RECUPERE LES MATCHES DE LA PHASE COURANTE
        iteratorPhasePause = match.numTour


        //ON REMPLIT JUSQU'A AVOIR LE MEME NOMBRE DE MATCHES QUE DE TV
        if(listeTmp.size < listeTmpPause.size) {
            var isNextPause = false
            var arretPause = false
            while (isPhaseComplete && (match.numTour == iteratorPhasePause || (isNextPause && !arretPause))) {
                matchIterator = listeTmp.iterator()

                //ON MARQUE LE MATCH SI UN DE SES JOUEURS A DEJA UN MATCH EN ATTENTE
                while (matchIterator.hasNext()) {
                    matchIter = matchIterator.next()

                    // Reference equality on the pseudo strings. The pseudos come from the same
                    // User objects, so the same player gives the same reference.
                    if(matchIter.id != match.id && (match.j1 === matchIter.j1 || match.j1 === matchIter.j2 || match.j2 === matchIter.j1 || match.j2 === matchIter.j2)){
                        listeTmpPauseDelta.add(match.id)
                        break
                    }
                }

                listeTmp.add(match)
                match.afficheMatch()

                val numTourMatch = match.numTour

                if (iterator.hasNext()) {
                    match = iterator.next()
                }
                else{
                    isPhaseComplete = false
                }

                //SI LE PROCHAIN MATCH EST CELUI D'UNE AUTRE PHASE ALORS QU'ON COMPLETAIT DEJA AVEC LA PHASE SUIVANTE
                if(isNextPause && numTourMatch != match.numTour)
                    arretPause = true

                //SI LA PHASE EST TERMINEE ET QU'IL RESTE DES TVS LIBRES, ON COMPLETE AVEC LA PHASE SUIVANTE
                if(numTourMatch != match.numTour && listeTmp.size < listeTmpPause.size)
                    isNextPause = true
            }
        }

        //ON REMPLIT LA PHASE
        matchIterator = listeTmp.iterator()

        //TANT QU'IL RESTE DES TVS ET DES MATCHES
        while (listeTmpPause.isNotEmpty() && listeTmp.isNotEmpty()) {

            //SI TOUS LES MATCHES RESTANTS SONT EN CONFLIT, ON PASSE A LA ROTATION SUIVANTE
            var isAllMatchesCouronnes = true
            for(i in listeTmp){
                if(!listeTmpPauseDelta.contains(i.id)){
                    isAllMatchesCouronnes = false
                }
            }

            // If every queued match has a player clash, the rotation is closed early and the
            // remaining TVs stay empty.
            if (isAllMatchesCouronnes) {
                listeTmpPause.clear()
                break
            }

            tvRandomizerIter = listeTmpPause.iterator()

            IndexTvDiffers = tvRandomizerIter.next()

            //ON CALCULE LES COMPTEURS DU PREMIER MATCH SANS CONFLIT
            do {
                matchIter = matchIterator.next()
                tvMin = dictionnaireTv[matchIter.j1]!![IndexTvDiffers] + dictionnaireTv[matchIter.j2]!![IndexTvDiffers]
                tvDifferenceIter = abs(dictionnaireTv[matchIter.j1]!![IndexTvDiffers] - dictionnaireTv[matchIter.j2]!![IndexTvDiffers])
                phasePauseIter = matchIter.numTour
                phaseMin = dictionnairePause[matchIter.j1]!! + dictionnairePause[matchIter.j2]!!
            } while (listeTmpPauseDelta.contains(matchIter.id))



            //ON CHERCHE LA TV LA MOINS UTILISEE PAR LES JOUEURS DU MATCH
            while (tvRandomizerIter.hasNext()) {
                tvCollision = tvRandomizerIter.next()
                tvEmplacementCount = dictionnaireTv[matchIter.j1]!![tvCollision] + dictionnaireTv[matchIter.j2]!![tvCollision]
                tvEmplacementDiff = abs(dictionnaireTv[matchIter.j1]!![tvCollision] - dictionnaireTv[matchIter.j2]!![tvCollision])

                //SI LES JOUEURS DU MATCH ONT MOINS JOUE SUR CETTE TV, OU AUTANT AVEC UN ECART PLUS FAIBLE
                if( tvEmplacementCount < tvMin || (tvEmplacementCount == tvMin && tvEmplacementDiff < tvDifferenceIter) ) {
                    tvMin = tvEmplacementCount
                    tvDifferenceIter = tvEmplacementDiff
                    IndexTvDiffers = tvCollision
                }
            }

            //ON COMPARE AVEC LES AUTRES MATCHES SANS CONFLIT : TOUR LE PLUS ANCIEN, PUIS PAUSE LA PLUS LONGUE, PUIS TV LA MOINS UTILISEE
            while (matchIterator.hasNext()) {
                val matchEnCours = matchIterator.next()
                val tvIteratorList = listeTmpPause.iterator()

                if(!listeTmpPauseDelta.contains(matchEnCours.id)){
                    while (tvIteratorList.hasNext()) {
                        tvCollision = tvIteratorList.next()
                        tvEmplacementCount = dictionnaireTv[matchEnCours.j1]!![tvCollision] + dictionnaireTv[matchEnCours.j2]!![tvCollision]
                        tvEmplacementDiff = abs(dictionnaireTv[matchIter.j1]!![tvCollision] - dictionnaireTv[matchIter.j2]!![tvCollision])
                        phaseEmplacement = dictionnairePause[matchEnCours.j1]!! + dictionnairePause[matchEnCours.j2]!!

                        // Priority: the oldest tour first, then the largest combined rest, then
                        // the least-used TV, then the smaller gap between the two players.
                        if(phasePauseIter > matchEnCours.numTour
                            || (phasePauseIter == matchEnCours.numTour && phaseEmplacement > phaseMin)
                            || (phasePauseIter == matchEnCours.numTour && phaseEmplacement == phaseMin && tvEmplacementCount < tvMin)
                            || (phasePauseIter == matchEnCours.numTour && phaseEmplacement == phaseMin && tvEmplacementCount == tvMin && tvEmplacementDiff < tvDifferenceIter)){
                            phasePauseIter = matchEnCours.numTour
                            tvDifferenceIter = tvEmplacementDiff
                            phaseMin = phaseEmplacement
                            matchIter = matchEnCours
                            IndexTvDiffers = tvCollision
                            tvMin = tvEmplacementCount
                        }
                    }
                }
            }

            //ON AFFECTE, INCREMENTE ET DEFINIS LE TV POUR LE MATCH
            dictionnaireTv[matchIter.j1]!![IndexTvDiffers] += 1
            dictionnaireTv[matchIter.j2]!![IndexTvDiffers] += 1
            matchIter.numTv = IndexTvDiffers + 1

            //ON RETIRE LE MATCH, ET LE NUMERO DE TV
            listeTmp.remove(matchIter)
            listeTmpPause.remove(IndexTvDiffers)

            //ON RECREE L'ITERATOR DES MATCHES
            matchIterator = listeTmp.iterator()

            listeMatchesRetour.add(matchIter)
        }
    }

    return listeMatchesRetour
}

//=========================================================== GENERICS =====================================================================

/*
 *      FONCTIONS GENERIQUES
 */
//AFFECTATION D'UN NUM TOUR SELON LE TYPE DE COMPETITION CHAMPIONNAT
private fun affecterNumTourMatchesChampionnat(nbJoueurs: Int, listeMatch: List<Match>){
    var compteur = 0
    var numTourCourant = 1
    // Matches per tour is half the player count, rounded down. For example, 5 players give 2
    // matches per tour, matching the bye scheme above.
    val siteDivisor = floor(nbJoueurs.toDouble() /2).toInt()
    //ON RECUPERE CHAQUES MATCHES DU CALENDRIER

    for (matchSelected in listeMatch) {
        matchSelected.numTour = numTourCourant
        compteur++

        //SI LE COMPTEUR ATTEINT LE NOMBRE, ALORS ON INCREMENTE LE NUMERO DE TOUR
        if (compteur % siteDivisor == 0) {
            numTourCourant++
        }
    }
}

//AFFECTATION DES ID DE CHAQUES MATCHES
fun affecterIdMatches(listeMatch: List<Match>, idDepart: Long){
    var id = idDepart
    for (match in listeMatch) {
        match.id = id
        id++
    }
}

//COPIE D'UNE LISTE DE JOUEURS (MEMES INSTANCES)
private fun copyListUser(originalList: List<User>): MutableList<User> {
    val usersIA = mutableListOf<User>()

    for (user in originalList) {
        usersIA.add(user)
    }

    return usersIA
}

//ORDONNE LES MATCHES EN ALTERNANT LES TV 1..nbTv
private fun reorganiserListeMatch(listeMatch: List<Match>, nbTv: Int) : List<Match>{
    val listeInitiale = mutableListOf<Match>()
    val listeMatchOrdonne = mutableListOf<Match>()

    var tvTmp = 1
    listeInitiale.addAll(listeMatch)
    while (listeInitiale.isNotEmpty()){
        if(tvTmp>nbTv)
            tvTmp = 1

        for(i in 0..<listeInitiale.size){
            if(listeInitiale[i].numTv == tvTmp){
                listeMatchOrdonne.add(listeInitiale[i])
                listeInitiale.removeAt(i)
                break
            }
        }
        tvTmp++
    }

    return listeMatchOrdonne
}

//ORDONNE LES MATCHES PAR NUMERO DE TOUR CROISSANT
private fun reorganiserListeMatchParJournee(listeMatch: List<Match>) : List<Match>{
    var tourTmp = 1
    var tourTmpIt = 1
    val listeMatchOrdonne = mutableListOf<Match>()


    // Collection stops at the first tour number that has no match, so tours must be numbered
    // without gaps from 1.
    while (tourTmpIt != 0){
        tourTmpIt = 0
        for(i in 0..<listeMatch.size){
            if(listeMatch[i].numTour == tourTmp){
                listeMatchOrdonne.add(listeMatch[i])
                tourTmpIt++
            }
        }

        tourTmp++
    }

    return listeMatchOrdonne
}
