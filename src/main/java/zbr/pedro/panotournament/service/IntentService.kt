package zbr.pedro.panotournament.service

import android.content.Context
import android.content.Intent
import zbr.pedro.panotournament.ChampionsLeagueManager
import zbr.pedro.panotournament.ChampionshipManager
import zbr.pedro.panotournament.CupManager
import zbr.pedro.panotournament.SetResultAct
import zbr.pedro.panotournament.classe.ConfChampionnat
import zbr.pedro.panotournament.classe.Match

const val EXTRA_KEY_SET_RESULT = "setResult"
const val EXTRA_KEY_TAB = "tab"
const val EXTRA_KEY_MATCH = "match"
const val EXTRA_KEY_MATCH_ALLER = "matchAller"
const val REQUEST_CODE_SET_RESULT = 10
const val RESPONSE_CODE_SET_RESULT_EFFACE = 2

/**
 * Initialise la fenetre de saisi de résultat
 *
 * @param context: context de l'appelant
 * @param confChampionnat: configuration du championnat
 * @param match : match dont on veut saisir le résultat
 * @param setResult: indique si il s'agit d'une saisi de résultat (lors du traitement d'un match) ou d'un changement de résultat (lors de la consultation d'un match ou d'une journée)
 * @param tab: indique si il s'agit d'un match en match aller (numero de tour pair) ou en match retour (numero de tour impair) : cela correspond à l'affichage d'un onglet ou non
 * @param matchAller : indique le match aller si match retour en cas de championnat préférentiel
 *
 * @return intent pour l'appel à la fenêtre de saisie d'un résultat de match (SetResultAct)
 */
fun initLaunchSetResultAct(context: Context, confChampionnat: ConfChampionnat, match: Match, setResult: Boolean, tab: Boolean, matchAller: Match?): Intent {
    val setResultIntent = Intent(context, SetResultAct::class.java)
    // The key "confchampionnat" is a plain literal rather than a constant, so the receiving screen
    // must read it with exactly this spelling.
    setResultIntent.putExtra("confchampionnat", confChampionnat)
    setResultIntent.putExtra(EXTRA_KEY_MATCH, match)
    setResultIntent.putExtra(EXTRA_KEY_SET_RESULT, setResult)
    setResultIntent.putExtra(EXTRA_KEY_TAB, tab)
    // matchAller may be null; putExtra stores a null extra that the reader must handle.
    setResultIntent.putExtra(EXTRA_KEY_MATCH_ALLER, matchAller)

    return setResultIntent
}

/**
 * Initialise la fenetre de d'affichage du tournoi
 *
 * @param context: context de l'appelant
 * @param typeTournoi: type du tournoi
 * @param idTournoi: identifiant du tournoi
 *
 * @return intent pour l'appel à la fenêtre d'affichage du tournoi
 */
fun initLaunchCompetition(context: Context?, typeTournoi: Int, idTournoi: Long): Intent {
    // Type 1 opens the championship screen, 3, 4 and 5 the champions league screen; every other
    // value, including unknown ones, falls back to the cup screen.
    val classe = when (typeTournoi) {
        1 -> ChampionshipManager::class.java
        3, 4, 5 -> ChampionsLeagueManager::class.java
        else -> CupManager::class.java
    }
    val intent = Intent(context, classe)
    intent.putExtra("idTournoi", idTournoi)

    return intent
}
