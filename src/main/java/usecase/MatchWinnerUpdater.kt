/*
 * Saves a played or withdrawn match result and, for bracket matches, writes the winner into, or
 * clears it from, the idJoueur1 or idJoueur2 slot of each later match in the local matches table
 * whose gagnantMatch1 or gagnantMatch2 equals this match's number. Pool matches go through
 * ChampionshipRules and TaggedDispatcher instead. Each private helper opens its own TournamentDao
 * connection, runs a raw query and its updates, asks the DAO to handle the loser, and closes it.
 * Any exception in applyResult is logged with a fixed error code and returned as an ErrorResult
 * instead of being thrown.
 */
package usecase

import ads.MatchScoring
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.competition3.ConfChampionnat
import app.competition3.Match
import app.net.MatchRepository
import app.net.PouleRepository
import app.shared.TaggedDispatcher
import app.tournament.TournamentDao
import championship.ChampionshipRules
import errors.ErrorCode
import logging.ColumnLookup
import rules.MatchRules
import storage.ErrorResult
import storage.MatchesResult
import storage.SuccessResult
import zbr.pedro.panotournament.data.database.LocalDataBase

class MatchWinnerUpdater(
    private val context : Context,
    private val matchRepository: MatchRepository,
    private val pouleRepository: PouleRepository
) {
    /**
     * undo true means the result is being withdrawn, so slots are set to NULL instead of filled;
     * rematch, when given, is passed on to MatchScoring.resultLabel and updateLoserPlayer. Every
     * path that does not throw returns SuccessResult(null).
     */
    suspend fun applyResult(
        match : Match,
        tournament : ConfChampionnat,
        undo : Boolean = false,
        rematch: Match? = null,
    ): Resultat<Unit>{
        try {
            // 1. Mise à jour des champs scores du match en cours
            matchRepository.saveMatch(match)

            // if undo le winner precedent doit etre effacé
            if (!match!!.hasPouleId()) {
                // Phase à élimination
                if (rematch == null) {
                    // gerer l'elimination sans aller retour
                    clearPlayerSlot(match,true,tournament)
                } else{
                    updatePlayerSlots(tournament,null, match, true)
                }

                // Example: a fresh result (undo false) with allerRetourElimination 0 takes the
                // first branch, and clearPlayerSlot writes nomGagnant into the next match; the
                // same happens in either final round. An undo without rematch clears the slot
                // again, while a result with rematch outside those cases, or an undo with rematch,
                // goes through updatePlayerSlots.
                if ((!undo && (tournament.allerRetourElimination == 0 || match.numTour == MatchRules.getFinalRound1(
                        tournament
                    ) || match.numTour == MatchRules.getFinalRound2(tournament)))
                    || (undo && rematch == null)
                ) {
                    // 1 si situation initiale
                    // 2 si pas match retour => ex poule unique
                    // 3 si manche finale poule ou match unique
                    clearPlayerSlot(match, undo, tournament)
                } else if (undo || rematch != null) {
                    updatePlayerSlots(tournament, rematch, match, undo)
                }
            }else {
                val type = ChampionshipRules.typeOf(tournament.typeTournoi)
                if (type == null) {
                    // Type de championnat inconnu : rien d'autre à mettre à jour.
                    return SuccessResult(null)
                }
                // Both player names are force-unwrapped, so a pool match with nomJ1 or nomJ2 null
                // throws here and ends in the catch below; a result that is not a MatchesResult
                // fails the cast the same way.
                val championshipData = TaggedDispatcher(matchRepository,pouleRepository).loadPouleData(
                    tournament.idTournoi,
                    match.idPoule,
                    match.nomJ1!!,
                    match.nomJ2!!,
                    tournament.ptVictoire,
                    tournament.ptNul,
                    tournament.ptDefaite
                )as MatchesResult
            }
            return SuccessResult(null)
        }catch (e : Exception){
            val errorCode = ErrorCode.ERROR_CODE_USE_CASE_VALIDATE_MATCH_RESULT
            // The log uses the tag GetCompetitionWonByUserUseCase and the exception message, which
            // may be null.
            ColumnLookup.insertLog("GetCompetitionWonByUserUseCase", errorCode, e.message)
            return ErrorResult(
                errorCode,
                exception = e
            )
        }
    }

    /**
     * Finds the next match fed by this one and writes nomGagnant into it, or NULL when undo is
     * true. A row recording this match in gagnantMatch1 (slot idJoueur1) is preferred over one in
     * gagnantMatch2 (slot idJoueur2), and only the first matching row is updated.
     */
    private fun clearPlayerSlot(match: Match, undo: Boolean,  tournament: ConfChampionnat) {
        val dbManager = TournamentDao(LocalDataBase.DatabaseProvider.getDatabase(context).getConnection(),context)
        dbManager.open(); // Ouvre la BDD

        val values = ContentValues()
        var colName: String? = null

        val db = dbManager.connection
        // On cherche si ce match était un J1 ou J2 dans son prochain match
        var cursor = db.rawQuery(
            "SELECT * FROM matches WHERE idTournoi = ? AND gagnantMatch1 = ?",
            arrayOf<String>("" + match.idTournoi, "" + match.numMatch)
        )

        if (cursor.moveToFirst()) {
            colName = "idJoueur1"
        } else {
            cursor = db.rawQuery(
                "SELECT * FROM matches WHERE idTournoi = ? AND gagnantMatch2 = ?",
                arrayOf<String>("" + match.idTournoi, "" + match.numMatch)
            )
            colName = "idJoueur2"
        }

        if (cursor.moveToFirst()) {
            val idMatchSuivant = cursor.getInt(cursor.getColumnIndex("idMatch"))

            // On renseigne le gagnant, ou on vide la colonne (NULL) en cas d'annulation
            if (!undo) {
                values.put(colName, match.nomGagnant)
            }else {
                values.putNull(colName)
            }
            db.update(
                "matches", SQLiteDatabase.CONFLICT_ABORT, values,
                "idTournoi = ? AND idMatch = ?",
                arrayOf<String>(
                    "" + match.idTournoi, "" + idMatchSuivant
                )
            )
        }
        cursor.close()

        // Runs whether or not a next match was found, with no earlier leg passed.
        dbManager.updateLoserPlayer(tournament, match, null, undo)

        dbManager.close()
    }

    /**
     * Unlike clearPlayerSlot, this updates every later match that lists this match number in
     * either gagnant column, filtered by tournament.idTournoi. Example: numMatch 5 feeding match 9
     * through gagnantMatch2 = 5 sets match 9's idJoueur2.
     */
    private fun updatePlayerSlots(
        tournament: ConfChampionnat,
        lastFirstGame: Match?,
        match: Match,
        undo: Boolean,
    ) {
        val dbManager: TournamentDao = TournamentDao(LocalDataBase.DatabaseProvider.getDatabase(context).getConnection(),context)
        dbManager.open() // Ouvre la BDD

        val numMatchRef: Int = match.numMatch

        val values = ContentValues()
        val db = dbManager.connection

        // La requête scanne les deux colonnes "gagnantMatch1" et "gagnantMatch2"
        // ET filtre obligatoirement par "idTournoi"
        val cursor: Cursor = db.rawQuery(
            "SELECT * FROM matches WHERE idTournoi = ? AND (gagnantMatch1 = ? OR gagnantMatch2 = ?)",
            arrayOf("" + tournament.idTournoi, "" + numMatchRef, "" + numMatchRef)
        )

        // Si le match de référence alimente des matchs suivants
        if (cursor.getCount() > 0) {
            cursor.moveToFirst()

            if (!undo) {
                do {
                    values.clear()
                    val idMatchSuivant = cursor.getInt(
                        cursor.getColumnIndex("idMatch")
                    )

                    // Formatage pour remplacer le numéro par le nom du joueur
                    val gagnantFormate = MatchScoring.resultLabel(lastFirstGame, match, tournament)

                    val gagnantMatch1 = cursor.getInt(
                        cursor.getColumnIndex("gagnantMatch1")
                    )

                    // When both columns equal the match number, only idJoueur1 is written.
                    if (gagnantMatch1 == numMatchRef) {
                        values.put("idJoueur1", gagnantFormate)
                    } else if (cursor.getInt(cursor.getColumnIndex("gagnantMatch2")) == numMatchRef) {
                        values.put("idJoueur2", gagnantFormate)
                    }

                    db.update(
                        "matches", SQLiteDatabase.CONFLICT_ABORT,
                        values, "idTournoi = ? AND idMatch = ?",
                        arrayOf<String>("" + tournament.idTournoi, "" + idMatchSuivant)
                    )
                } while (cursor.moveToNext())
            } else {
                do {
                    values.clear()
                    val idMatchSuivant = cursor.getInt(
                        cursor.getColumnIndex("idMatch")
                    )

                    val gagnantMatch1 = cursor.getInt(
                        cursor.getColumnIndex("gagnantMatch1")
                    )

                    if (gagnantMatch1 == numMatchRef) {
                        values.putNull("idJoueur1")
                    } else if (cursor.getInt(cursor.getColumnIndex("gagnantMatch2")) == numMatchRef) {
                        values.putNull("idJoueur2")
                    }

                    db.update(
                        "matches", SQLiteDatabase.CONFLICT_ABORT,
                        values, "idTournoi = ? AND idMatch = ?",
                        arrayOf<String>("" + tournament.idTournoi, "" + idMatchSuivant)
                    )
                } while (cursor.moveToNext())
            }
            cursor.close()

            // The loser is only updated when at least one later match was found.
            dbManager.updateLoserPlayer(tournament, match, lastFirstGame, undo)
        }

        dbManager.close()
    }
}
