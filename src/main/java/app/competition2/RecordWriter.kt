/*
 * Writes and looks up champion records for a tournament. Both add methods first run a
 * TournamentQueryTask on the same tournament id, then hand either one ChampionDto or an array
 * built from every name to SwitchLambda2. findByKey returns the Long keys found for a player name.
 */
package app.competition2

import ads.TournamentQueryTask
import app.dao.InsertStatements
import app.dto.ChampionDto
import app.lambdas.SwitchLambda2
import app.net.ScoreRepositoryMarker
import app.query.DatabaseQuery
import dbaccess.CoroutineUtil

/**
 * Describe the actions that can be performed on a record.
 *
 */
class RecordWriter
    (
    val db: InsertStatements
) : ScoreRepositoryMarker {
    suspend override fun addRecord(nomJoueur: String, idTournoi: Long) {
        CoroutineUtil.runInDatabase(db.database, TournamentQueryTask(2, idTournoi), false, true)
        val champion = ChampionDto(nomJoueur, idTournoi)
        CoroutineUtil.runInDatabase(db.database, SwitchLambda2(16, db, champion), false, true)
    }

    suspend override fun addRecords(nomJoueurs: List<String>, idTournoi: Long) {
        CoroutineUtil.runInDatabase(db.database, TournamentQueryTask(2, idTournoi), false, true)

        // An empty name list still runs the tournament task and then passes an empty array.
        CoroutineUtil.runInDatabase(db.database, SwitchLambda2(17, db, nomJoueurs.map { nom -> ChampionDto(nom, idTournoi) }.toTypedArray()), false, true)
    }

    suspend override fun findByKey(nomJoueur: String): List<Long>
    {
        return CoroutineUtil.runInDatabase(db.database, DatabaseQuery(nomJoueur, 1), true, false)
    }
}
