/*
 * Answers the tournament queries of RequestBridge by running query tasks through
 * CoroutineUtil.execute against the databases held by the injected DAOs, then mapping the returned
 * TournoiDto values to Tournoi with RegistrationMapper. The list methods load DTOs, optionally
 * enrich each tournament with further per-id queries, and finally narrow the list to the ids found
 * in the user's inscriptions. The boolean checks either test a count returned by a SwitchLambda2
 * task for being positive or read a flag from the DTO fetched by id.
 */
package app.competition2

import ads.TournamentQueryTask
import app.competition3.Tournoi
import app.dao.DaoHolder
import app.dao.InsertStatements
import app.dao.MatchDao
import app.dao.TransactionRunner
import app.database.CoroutineUtil
import app.dto.TournoiDto
import app.dto.TournoiNonTermine
import app.dto.TournoiPouleTermine
import app.dto.TournoiTermine
import app.lambdas.SwitchLambda2
import app.mapper.RegistrationMapper
import app.navigation2.ResultMapper
import app.net.RequestBridge
import app.rules.ChampionshipRules
import app.types.CompetitionType

class TournamentRegistrationRepository(
    private val tournoiDao: MatchDao,
    private val configurationDao: DaoHolder,
    private val championDao: InsertStatements,
    private val inscriptionDao: TransactionRunner
) : RequestBridge
{

    override suspend fun hasTournament(id: Long): Boolean
    {
        // Only the id comes from the argument; every other field is given a fixed empty value.
        val t = TournoiDto(id, "", 0, null, null, false, false)
        val count = CoroutineUtil.execute(tournoiDao.database, SwitchLambda2(24, tournoiDao, t), false, true)
        // The result must be an Int, or the cast throws; any count above zero gives true.
        return (count as Int) > 0
    }

    override suspend fun isTournamentFlagged(id: Long): Boolean
    {
        val dto = CoroutineUtil.execute<TournoiDto?>(tournoiDao.database, TournamentQueryTask(8, id), true, false)
        // A missing tournament gives a null DTO and therefore false, the same as an unfinished
        // one.
        return dto?.finished == true
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun findRegistrations(withType: Boolean, user: String?): List<Tournoi>
    {
        val dtos = CoroutineUtil.execute<List<TournoiDto>>(tournoiDao.database, ResultMapper(18), true, false)
        val registrations = dtos.map { RegistrationMapper.toTournoi(it) }

        // Each tournament costs one more query here, so ten tournaments mean ten extra calls.
        if (withType)
        {
            registrations.forEach {
                it.tournamentType = loadRegistrationStatus(it.id)
            }
        }

        return if (user == null)
        {
            registrations
        }
        else
        {
            // An empty inscription list filters everything out, so the result is then empty.
            val inscriptions = inscriptionDao.runInTransaction(user)
            val ids = inscriptions.map { it.tournamentId }
            // For example, tournaments 1, 2 and 3 with inscriptions for 2 and 5 give just
            // tournament 2.
            registrations.filter { it.id in ids }
        }
    }

    override suspend fun loadRegistrationsDetailed(
        finished: Boolean,
        withTeam: Boolean,
        user: String?
    ): List<Tournoi>
    {
        val dtos = CoroutineUtil.execute<List<TournoiDto>>(tournoiDao.database, ResultMapper(16), true, false)
        val registrations = dtos.map { RegistrationMapper.toTournoi(it) }

        // Type and winner are loaded only when finished is true; withTeam alone adds nothing.
        if (finished)
        {
            registrations.forEach { tournament ->
                tournament.tournamentType = loadRegistrationStatus(tournament.id)
                if (withTeam)
                {
                    // Each winner needs one query per tournament on the champion DAO's database.
                    tournament.winner =
                        CoroutineUtil.execute(championDao.database, TournamentQueryTask(1, tournament.id), true, false)
                }
            }
        }

        return if (user == null)
        {
            registrations
        }
        else
        {
            val inscriptions = inscriptionDao.runInTransaction(user)
            val ids = inscriptions.map { it.tournamentId }
            registrations.filter { it.id in ids }
        }
    }

    override suspend fun findRegistration(id: Long, withType: Boolean): Tournoi?
    {
        val dto = CoroutineUtil.execute<TournoiDto?>(tournoiDao.database, TournamentQueryTask(8, id), true, false)
        // Stays null when no DTO exists for the id, and the type lookup below is then skipped.
        val registration = dto?.let { RegistrationMapper.toTournoi(it) }

        if (withType && registration != null)
        {
            registration.tournamentType = loadRegistrationStatus(id)
        }

        return registration
    }

    override suspend fun loadRegistrationStatus(id: Long): CompetitionType
    {
        // A null or non-Int result makes this cast throw.
        val code = CoroutineUtil.execute(configurationDao.database, TournamentQueryTask(3, id), true, false) as Int
        // An unknown code makes competitionTypeOf return null, and the !! then throws.
        return ChampionshipRules.competitionTypeOf(code)!!
    }

    override suspend fun hasChampion(id: Long): Boolean
    {
        val o = TournoiNonTermine(id)
        val count = CoroutineUtil.execute(tournoiDao.database, SwitchLambda2(23, tournoiDao, o), false, true)
        return (count as Int) > 0
    }

    override suspend fun isTournamentClosed(id: Long): Boolean
    {
        val dto = CoroutineUtil.execute<TournoiDto?>(tournoiDao.database, TournamentQueryTask(8, id), true, false)
        // A missing tournament gives false.
        return dto?.poolsFinished == true
    }

    override suspend fun hasInscription(id: Long): Boolean
    {
        val o = TournoiPouleTermine(id)
        val count = CoroutineUtil.execute(tournoiDao.database, SwitchLambda2(22, tournoiDao, o), false, true)
        return (count as Int) > 0
    }

    override suspend fun hasConfiguration(id: Long): Boolean
    {
        val o = TournoiTermine(id)
        val count = CoroutineUtil.execute(tournoiDao.database, SwitchLambda2(21, tournoiDao, o), false, true)
        return (count as Int) > 0
    }
}
