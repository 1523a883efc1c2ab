/*
 * Simulates a championship's matches and reports progress. Players are looked up in the local
 * database by pseudo. Each match whose two players were both found gets scores from their ratings,
 * a date and a winner, and the result is applied through MatchWinnerUpdater. A percentage string
 * is emitted to the collector after each applied match. Matches already entered are skipped unless
 * replay is allowed.
 */
package ads

import ad.ImageLoaderFactory
import app.competition3.ConfChampionnat
import app.net.MatchRepository
import app.net.PouleRepository
import app.query.DatabaseQuery
import ba.RegistrationMapper
import f7.CoroutineUtil
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector
import usecase.MatchWinnerUpdater
import zbr.pedro.panotournament.data.database.LocalDataBase
import zbr.pedro.panotournament.presentation.ChampionshipManager

class ChampionshipRunJob(
    private val manager: ChampionshipManager,
    private val championship: ConfChampionnat,
    private val allowReplay: Boolean,
    private val matchRepository: MatchRepository,
    private val teamRepository: PouleRepository,
) {

    suspend fun run(collector: FlowCollector<String>) {
        val localDataBase = LocalDataBase.DatabaseProvider.getInstance(manager)
        val joueurDao = localDataBase.joueurDao()
        val totalPossibleMatches = championship.matches.size
        val alreadyPlayedMatches = championship.matches.count { it.saisi > 0 }
        val remainingMatches = totalPossibleMatches - alreadyPlayedMatches
        // The percentage base is every match when replay is allowed, otherwise only matches with
        // saisi not above zero; for example, 10 matches with 4 entered gives 6.
        val totalMatchesForPercentage = if (allowReplay) championship.matches.size else remainingMatches
        // Players whose lookup returns null are dropped, so any match naming them is skipped
        // below.
        val joueurs = championship.joueurs.mapNotNull { player ->
            CoroutineUtil.runInDatabase(
                joueurDao.database,
                DatabaseQuery(player.pseudo, 3),
                returnFull = true,
                include = false
            )?.let { ImageLoaderFactory.toDomain(it) }
        }
        var completedMatches = 0
        championship.matches.forEach { match ->
            val j1 = joueurs.firstOrNull { it.pseudo == match.nomJ1 }
            val j2 = joueurs.firstOrNull { it.pseudo == match.nomJ2 }
            if (j1 == null || j2 == null) return@forEach
            // Matches already entered are only replayed when allowed
            if (!allowReplay && match.saisi == 1) return@forEach
            MatchScoring.computeScores(match, j1.note, j2.note, false, false, null, null, null)
            if (!RegistrationMapper.isValidName(match.nomJ1) || !RegistrationMapper.isValidName(match.nomJ2)) {
                return@forEach
            }
            match.setDateNow()
            match.computeNomGagnant()
            val applier = MatchWinnerUpdater(
                championshipManager = manager,
                matchRepository = matchRepository,
                teamRepository = teamRepository,
            )
            applier.applyResult(match, championship)
            completedMatches++
            val percent = min(
                100,
                if (totalMatchesForPercentage == 0) 100 else (100 * completedMatches) / totalMatchesForPercentage,
            )
            collector.emit("$percent %")
        }
    }
}
