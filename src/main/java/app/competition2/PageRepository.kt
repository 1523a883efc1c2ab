/*
 * Implements PageSource for players. Reads run through CoroutineUtil.execute against the
 * JoueurDao's database and turn each JoueurDto into a User with ImageLoaderFactory.toUser. Updates
 * convert a User back with toDto and run a DispatchQuery. Per-player counts come from
 * pageDao.runInTransaction, and only the size of the list it returns is used. Status and alias
 * updates first need findPage to succeed, and a rename writes to both the JoueurDao database and
 * the database of the MatchRepository behind matchSource.
 */
package app.competition2

import app.mapping.ImageLoaderFactory
import app.competition3.User
import app.dao.DispatchQuery
import app.dao.JoueurDao
import app.dao.TransactionRunner
import app.dao.UpdateQuery
import app.dto.JoueurDto
import app.navigation2.ResultMapper
import app.net.MatchSource
import app.net.PageSource
import app.query.DatabaseQuery
import app.database.CoroutineUtil

/**
 * Implémentation de PageSource.
 * Opère sur les joueurs et, lors d'un renommage, sur les matchs.
 */
class PageRepository(
    val database: JoueurDao,
    val pageDao: TransactionRunner,
    val matchSource: MatchSource
) : PageSource {

    override suspend fun hasPages(nameFilter: String): Boolean {
        // The filter is carried inside a JoueurDto used as query data and run with DispatchQuery
        // mode 0, and any count above zero gives true.
        val query = JoueurDto(nameFilter, 50, null, null)
        val count = CoroutineUtil.execute(database.database, DispatchQuery(database, query, 0), false, true) as Int
        return count > 0
    }

    override suspend fun loadAllPages(includeMatchCount: Boolean): List<User> {
        val dtos = CoroutineUtil.execute(database.database, ResultMapper(13), true, false) as List<JoueurDto>
        val users = dtos.map { ImageLoaderFactory.toUser(it) }
        // Each user with a non-null pseudo costs one runInTransaction call, so N users mean up to
        // N extra calls. A user whose pseudo is null keeps the tournamentCount that toUser set.
        if (includeMatchCount) {
            users.forEach { user ->
                val key = user.pseudo
                if (key != null) {
                    val matches = pageDao.runInTransaction(key) as List<*>
                    user.tournamentCount = matches.size
                }
            }
        }
        return users
    }

    override suspend fun findPage(name: String): User? {
        val query = DatabaseQuery(name, 3)
        val dto = CoroutineUtil.execute(database.database, query, true, false) as JoueurDto?
        return if (dto != null) ImageLoaderFactory.toUser(dto) else null
    }

    override suspend fun countPages(name: String): Int {
        // This is the same lookup as in loadAllPages: only the list size is used, so an empty
        // result gives 0.
        val recordSet = pageDao.runInTransaction(name) as List<*>
        return recordSet.size
    }

    override suspend fun updatePageStatus(name: String, status: Int): Boolean {
        // A missing page returns false before anything is written. Otherwise the whole page is
        // written back with only note changed, using DispatchQuery mode 1, and a result above zero
        // gives true.
        val page = findPage(name) ?: return false
        page.note = status
        val dto = ImageLoaderFactory.toDto(page)
        return CoroutineUtil.execute(database.database, DispatchQuery(database, dto, 1), false, true) as Int > 0
    }

    override suspend fun updatePageField(name: String, alias: String): Boolean {
        // This is the same read-modify-write as updatePageStatus, except that alias is stored in
        // picture.
        val page = findPage(name) ?: return false
        page.picture = alias
        val dto = ImageLoaderFactory.toDto(page)
        return CoroutineUtil.execute(database.database, DispatchQuery(database, dto, 1), false, true) as Int > 0
    }

    override suspend fun renamePage(oldName: String, newName: String): Boolean {
        val playerUpdated = CoroutineUtil.execute(database.database, UpdateQuery(newName, oldName, 0), false, true) as Int > 0
        // matchSource must be a MatchRepository; any other MatchSource makes this cast throw
        // ClassCastException.
        val matchDao = (matchSource as MatchRepository).matchDao
        // The match update runs as a second, separate execute call, and its result is discarded.
        // The return value therefore reflects only the player update.
        CoroutineUtil.execute(matchDao.database, UpdateQuery(newName, oldName, 2), false, true)
        return playerUpdated
    }
}
