/*
 * Loads a tournament's poule rows from the database, fills in each row's group information, and
 * writes one poule back as a PouleDto. loadItems runs the list query and passes every converted
 * row to syncItem, which runs a second query on the QueryDao it receives and copies the result
 * into group.
 */
package app.competition2

import android.support.v4.media.session.s
import app.competition3.Poule
import app.dao.PouleDao
import app.dao.PouleQuery
import app.dao.QueryDao
import app.dto.InfosPouleDto
import app.dto.PouleDto
import app.lambdas.SwitchLambda2
import app.net.PouleRepository
import dbaccess.CoroutineUtil
import mapping.toModel

/**
 * Describe the actions that can be performed on a poule.
 *
 */
class ItemSyncer
    (
    val db: PouleDao,
    val settings: QueryDao

) : PouleRepository {
    override suspend fun syncItem (poule:Poule, dbPoule: QueryDao): Poule
    {
        val query = PouleQuery(0, poule.idTournoi, poule.idPoule)
        // If that query yields null, the safe calls skip toModel and group ends up null.
        val infos = (CoroutineUtil.runInDatabase(dbPoule.database, query, true, false) as InfosPouleDto?)?.toModel()
        return poule.copy(group = infos)
    }

    suspend override fun loadItems(idTournoi: Long, idPoule: Long): List<Poule> {
        val query = PouleQuery(1, idTournoi, idPoule)
        val listDto = CoroutineUtil.runInDatabase(db.database, query, true, false) as Iterable<PouleDto>
        // syncItem runs one row at a time, so three rows cost one list query plus three info
        // queries.
        return listDto.map { syncItem(it.s(), settings) }
    }

    suspend override fun saveItem(poule: Poule) {
        val pouleDto = PouleDto(
            poule.idTournoi, poule.idPoule, poule.nomJoueur, poule.nbPoints,
            poule.victoire, poule.nul, poule.defaite, poule.butPour, poule.butContre, poule.difference,
            poule.nbMatchesJoues, poule.position
        )

        CoroutineUtil.runInDatabase(db.database, SwitchLambda2(20, db, pouleDto), false, true)
    }
}
