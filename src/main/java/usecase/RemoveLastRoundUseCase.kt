/*
 * Drops the last round from a list of matches and recomputes pool standings from the rounds that
 * remain. The round number comes from ChampionshipRules.lastRoundNumber, and a null there returns
 * the not-possible error before any write. Otherwise matches are split by numTour and the last
 * round's list goes to saveAllMatches. Each pool of the phase then gets applyPoints with the kept
 * matches, and a snapshot of the pools is saved item by item.
 */
package usecase

import app.competition3.Match
import app.net.MatchRepository
import app.net.PouleRepository
import championship.ChampionshipRules
import errors.ErrorCode
import storage.ErrorResult
import storage.SuccessResult
import util.ListUtils

class RemoveLastRoundUseCase(
    private val matchRepository: MatchRepository,
    private val pouleRepository: PouleRepository
) {
    suspend fun removeLastRound(
        idTournament : Long,
        matches : List<Match>,
        idPhase : Long,
        pointsForVictory : Int,
        pointsForDraw : Int,
        pointsForDefeat : Int
    ): Resultat<Unit> {

        // REMOVE THE LAST ROUND.
        val lastRoundNumber = ChampionshipRules.lastRoundNumber(matches)
            ?: return ErrorResult(
                ErrorCode.ERROR_CODE_USE_CASE_REMOVE_LAST_ROUND_SWISS_TOURNAMENT_NOT_POSSIBLE)

        return try {
            val roundToDelete = lastRoundNumber.toInt()

            // 1. Trouver les matchs à garder (tous sauf ceux de roundToDelete)
            val matchesToSave = mutableListOf<Match>()
            val matchesToDelete = mutableListOf<Match>()
            // Example: if the last round is 3, matches with numTour 3 go to matchesToDelete, and
            // those of rounds 1 and 2 go to matchesToSave.
            matches.forEach {
                if (it.numTour != roundToDelete) {
                    matchesToSave.add(it)
                } else {
                    matchesToDelete.add(it)
                }
            }

            matchRepository.saveAllMatches(matchesToDelete)
            val pools = pouleRepository.loadItems(idPhase, idTournament)
            // Only matchesToSave is passed, so the points of the removed round play no part in the
            // recomputed pools.
            pools.forEach { pool ->
                ChampionshipRules.applyPoints(
                    pool,
                    matchesToSave,
                    pointsForVictory,
                    pointsForDraw,
                    pointsForDefeat
                )
            }

            val updated = ListUtils.snapshot(pools)
            updated.forEach { pool ->
                pouleRepository.saveItem(pool)
            }
            SuccessResult(null)
        }catch (e : Exception){
            ErrorResult(
                ErrorCode.ERROR_CODE_USE_CASE_REMOVE_LAST_ROUND_SWISS_TOURNAMENT,
                exception = e
            )

        }
    }
}
