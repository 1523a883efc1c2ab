/*
 * Implements MatchSource over a RelationDao, holding no state besides that DAO. Every read builds
 * a query object, runs it through CoroutineUtil.execute against the DAO's database with the flags
 * true, false, and converts each returned MatchDto into a Match with
 * AndroidUtils.copyToMutableConfig. Writes go the other way: they convert each Match with
 * AndroidUtils.toImmutableConfig and run a batch or update operation with the flags false, true.
 */
package app.competition2

import app.competition3.Match
import app.dao.MatchBatchOperation
import app.dao.PlayerMatchesQuery
import app.dao.PreviousMatchQuery
import app.dao.RelationDao
import app.dto.MatchDto
import app.dto.MatchUpdateDto
import app.lambdas.SwitchLambda2
import app.navigation2.ResultMapper
import app.net.MatchSource
import app.query.DatabaseQuery
import app.util.AndroidUtils
import app.database.CoroutineUtil
import app.queries.TeamMatchesQuery

/**
 * Implémentation de MatchSource.
 * Opère sur les matchs via le DAO des matchs.
 */
class MatchRepository(
    val matchDao: RelationDao
) : MatchSource {

    override suspend fun getAllMatches(): List<Match> {
        // The result is cast to List<MatchDto>, and the element type is erased at runtime, so a
        // list holding other types only fails later inside map.
        val matches = CoroutineUtil.execute(matchDao.database, ResultMapper(15), true, false) as List<MatchDto>
        return matches.map { AndroidUtils.copyToMutableConfig(it) }
    }

    override suspend fun findMatchesByName(name: String): List<Match> {
        val query = DatabaseQuery(name, 4)
        val matches = CoroutineUtil.execute(matchDao.database, query, true, false) as List<MatchDto>
        return matches.map { AndroidUtils.copyToMutableConfig(it) }
    }

    override suspend fun getMatchesInRange(playerName: String, startDate: Long, endDate: Long): List<Match> {
        val query = PlayerMatchesQuery(playerName, startDate, endDate)
        val matches = CoroutineUtil.execute(matchDao.database, query, true, false) as List<MatchDto>
        return matches.map { AndroidUtils.copyToMutableConfig(it) }
    }

    override suspend fun getMatchesForTeam(teamPlayer: String, eventCode: Int): List<Match> {
        val query = TeamMatchesQuery(teamPlayer, eventCode)
        val matches = CoroutineUtil.execute(matchDao.database, query, true, false) as List<MatchDto>
        return matches.map { AndroidUtils.copyToMutableConfig(it) }
    }

    override suspend fun findMatch(id: Long, source: Int, seq: Long): Match? {
        val query = PreviousMatchQuery(source, id, seq)
        // A null result means nothing matched and is returned as null without conversion.
        val match = CoroutineUtil.execute(matchDao.database, query, true, false) as MatchDto?
        return if (match != null) AndroidUtils.copyToMutableConfig(match) else null
    }

    override suspend fun saveAllMatches(items: List<Match>): Any? {
        // All matches are converted first and then written together in a single
        // MatchBatchOperation.
        val dtos = items.map { item -> AndroidUtils.toImmutableConfig(item) }
        // The operation's raw result is returned as is, without a cast or check.
        return CoroutineUtil.execute(
            matchDao.database, 
            MatchBatchOperation(matchDao, dtos.toTypedArray(), 1), 
            false, 
            true
        )
    }

    override suspend fun saveMatch(match: Match): Boolean {
        val dto = AndroidUtils.toImmutableConfig(match)
        val updateDto = MatchUpdateDto(
            id = dto.matchId,
            tid = dto.tournamentId,
            ts = dto.date,
            s1 = dto.score1,
            s2 = dto.score2,
            comment = dto.winnerName,
            alias = dto.entered,
            prefix = dto.tiebreak1,
            flags = dto.tiebreak2,
            note = dto.comments
        )
        // The update result is cast to Int, so a non-Int result throws ClassCastException.
        val affected = CoroutineUtil.execute(matchDao.database, SwitchLambda2(18, matchDao, updateDto), false, true) as Int
        // The result is true only when the count is exactly 1; a count of 0, or 2 and more, gives
        // false.
        return affected == 1
    }
}
