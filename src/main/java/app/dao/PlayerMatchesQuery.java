/*
 * Loads, for one tournament and poule, every match in which the given player name sits in either
 * player slot, as a list of MatchDto. The caller builds the query with the three filter values and
 * then calls invoke with a DbConnection. invoke prepares the statement, binds the filters,
 * resolves each column position by name once, maps each row into a MatchDto, and closes the
 * statement. The SQL excludes rows with either slot NULL, so every returned match has both
 * idJoueur1 and idJoueur2 set.
 */
package app.dao;

import app.dto.MatchDto;
import columns.ColumnLookup;
import db.DbConnection;
import db.DbStatement;
import functions.Function1;
import java.util.ArrayList;

public final class PlayerMatchesQuery implements Function1 {
	public final long tournamentId;
	public final long pouleId;
	/**
	 * Bound twice, to placeholders 3 and 4, so a row matches whether the name is in idJoueur1 or
	 * idJoueur2.
	 */
	public final String playerName;

	@Override
	public final Object invoke(Object input) {
      try {
         DbConnection connection = (DbConnection) input;
         // The IS NOT NULL tests sit beside the OR, so a row with either slot NULL is left out
         // even when the other slot equals the name.
         DbStatement _stmt = connection.prepare("SELECT * FROM MATCHES WHERE idTournoi = ? AND idPoule = ? AND idJoueur1 IS NOT NULL AND idJoueur2 IS NOT NULL AND (idJoueur1 = ? OR idJoueur2 = ?)");

         ArrayList _result;
         try {
            // Placeholder indexes are 1-based and follow the ? marks left to right: tournament,
            // poule, then the name twice.
            _stmt.bindLong(1, this.tournamentId);
            _stmt.bindLong(2, this.pouleId);
            _stmt.bindString(3, this.playerName);
            _stmt.bindString(4, this.playerName);
            // Each column is looked up by name rather than by its position in SELECT *, and the
            // indexes are computed once before the row loop.
            int _cursorIndexOfIdMatch = ColumnLookup.columnIndex(_stmt, "idMatch");
            int _cursorIndexOfIdTournoi = ColumnLookup.columnIndex(_stmt, "idTournoi");
            int _cursorIndexOfIdPoule = ColumnLookup.columnIndex(_stmt, "idPoule");
            int _cursorIndexOfDate = ColumnLookup.columnIndex(_stmt, "date");
            int _cursorIndexOfNumTour = ColumnLookup.columnIndex(_stmt, "numTour");
            int _cursorIndexOfIdJoueur1 = ColumnLookup.columnIndex(_stmt, "idJoueur1");
            int _cursorIndexOfIdJoueur2 = ColumnLookup.columnIndex(_stmt, "idJoueur2");
            int _cursorIndexOfScoreJ1 = ColumnLookup.columnIndex(_stmt, "scoreJ1");
            int _cursorIndexOfScoreJ2 = ColumnLookup.columnIndex(_stmt, "scoreJ2");
            int _cursorIndexOfNomGagnant = ColumnLookup.columnIndex(_stmt, "nomGagnant");
            int _cursorIndexOfSaisi = ColumnLookup.columnIndex(_stmt, "saisi");
            int _cursorIndexOfNumTv = ColumnLookup.columnIndex(_stmt, "numTv");
            int _cursorIndexOfGagnantMatch1 = ColumnLookup.columnIndex(_stmt, "gagnantMatch1");
            int _cursorIndexOfGagnantMatch2 = ColumnLookup.columnIndex(_stmt, "gagnantMatch2");
            int _cursorIndexOfNumMatch = ColumnLookup.columnIndex(_stmt, "numMatch");
            int _cursorIndexOfTabJ1 = ColumnLookup.columnIndex(_stmt, "tabJ1");
            int _cursorIndexOfTabJ2 = ColumnLookup.columnIndex(_stmt, "tabJ2");
            int _cursorIndexOfNote = ColumnLookup.columnIndex(_stmt, "note");
            int _cursorIndexOfPerdantMatch1 = ColumnLookup.columnIndex(_stmt, "perdantMatch1");
            int _cursorIndexOfPerdantMatch2 = ColumnLookup.columnIndex(_stmt, "perdantMatch2");
            // When no row matches, an empty list is returned, never null.
            _result = new ArrayList();

            while(_stmt.step()) {
               long _tmpIdMatch = _stmt.getLong(_cursorIndexOfIdMatch);
               long _tmpIdTournoi = _stmt.getLong(_cursorIndexOfIdTournoi);
               // Nullable columns are probed with isNull before reading, so a SQL NULL reaches the
               // DTO as a Java null in a boxed Long, Integer or String.
               Long _tmpIdPoule;
               if (_stmt.isNull(_cursorIndexOfIdPoule)) {
                  _tmpIdPoule = null;
               } else {
                  _tmpIdPoule = _stmt.getLong(_cursorIndexOfIdPoule);
               }

               String _tmpDate;
               if (_stmt.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
               } else {
                  _tmpDate = _stmt.getString(_cursorIndexOfDate);
               }

               Integer _tmpNumTour;
               if (_stmt.isNull(_cursorIndexOfNumTour)) {
                  _tmpNumTour = null;
               } else {
                  // Integer columns are read as long and narrowed with a cast, which keeps only
                  // the low 32 bits; for example, 4294967297 becomes 1.
                  _tmpNumTour = (int)_stmt.getLong(_cursorIndexOfNumTour);
               }

               String _tmpIdJoueur1;
               if (_stmt.isNull(_cursorIndexOfIdJoueur1)) {
                  _tmpIdJoueur1 = null;
               } else {
                  _tmpIdJoueur1 = _stmt.getString(_cursorIndexOfIdJoueur1);
               }

               String _tmpIdJoueur2;
               if (_stmt.isNull(_cursorIndexOfIdJoueur2)) {
                  _tmpIdJoueur2 = null;
               } else {
                  _tmpIdJoueur2 = _stmt.getString(_cursorIndexOfIdJoueur2);
               }

               Integer _tmpScoreJ1;
               if (_stmt.isNull(_cursorIndexOfScoreJ1)) {
                  _tmpScoreJ1 = null;
               } else {
                  _tmpScoreJ1 = (int)_stmt.getLong(_cursorIndexOfScoreJ1);
               }

               Integer _tmpScoreJ2;
               if (_stmt.isNull(_cursorIndexOfScoreJ2)) {
                  _tmpScoreJ2 = null;
               } else {
                  _tmpScoreJ2 = (int)_stmt.getLong(_cursorIndexOfScoreJ2);
               }

               String _tmpNomGagnant;
               if (_stmt.isNull(_cursorIndexOfNomGagnant)) {
                  _tmpNomGagnant = null;
               } else {
                  _tmpNomGagnant = _stmt.getString(_cursorIndexOfNomGagnant);
               }

               // saisi and numTv go straight into primitive int with no isNull check, unlike the
               // other numeric columns.
               int _tmpSaisi = (int)_stmt.getLong(_cursorIndexOfSaisi);
               int _tmpNumTv = (int)_stmt.getLong(_cursorIndexOfNumTv);
               Long _tmpGagnantMatch1;
               if (_stmt.isNull(_cursorIndexOfGagnantMatch1)) {
                  _tmpGagnantMatch1 = null;
               } else {
                  _tmpGagnantMatch1 = _stmt.getLong(_cursorIndexOfGagnantMatch1);
               }

               Long _tmpGagnantMatch2;
               if (_stmt.isNull(_cursorIndexOfGagnantMatch2)) {
                  _tmpGagnantMatch2 = null;
               } else {
                  _tmpGagnantMatch2 = _stmt.getLong(_cursorIndexOfGagnantMatch2);
               }

               Integer _tmpNumMatch;
               if (_stmt.isNull(_cursorIndexOfNumMatch)) {
                  _tmpNumMatch = null;
               } else {
                  _tmpNumMatch = (int)_stmt.getLong(_cursorIndexOfNumMatch);
               }

               Integer _tmpTabJ1;
               if (_stmt.isNull(_cursorIndexOfTabJ1)) {
                  _tmpTabJ1 = null;
               } else {
                  _tmpTabJ1 = (int)_stmt.getLong(_cursorIndexOfTabJ1);
               }

               Integer _tmpTabJ2;
               if (_stmt.isNull(_cursorIndexOfTabJ2)) {
                  _tmpTabJ2 = null;
               } else {
                  _tmpTabJ2 = (int)_stmt.getLong(_cursorIndexOfTabJ2);
               }

               String _tmpNote;
               if (_stmt.isNull(_cursorIndexOfNote)) {
                  _tmpNote = null;
               } else {
                  _tmpNote = _stmt.getString(_cursorIndexOfNote);
               }

               Long _tmpPerdantMatch1;
               if (_stmt.isNull(_cursorIndexOfPerdantMatch1)) {
                  _tmpPerdantMatch1 = null;
               } else {
                  _tmpPerdantMatch1 = _stmt.getLong(_cursorIndexOfPerdantMatch1);
               }

               Long _tmpPerdantMatch2;
               if (_stmt.isNull(_cursorIndexOfPerdantMatch2)) {
                  _tmpPerdantMatch2 = null;
               } else {
                  _tmpPerdantMatch2 = _stmt.getLong(_cursorIndexOfPerdantMatch2);
               }

               // Argument order must follow the MatchDto constructor exactly. Several neighbours
               // share a type, such as the two player names, the score pair and the Long link
               // pairs, so a swap would compile and silently mix fields.
               MatchDto _item = new MatchDto(_tmpIdMatch, _tmpIdTournoi, _tmpIdPoule, _tmpDate, _tmpNumTour, _tmpIdJoueur1, _tmpIdJoueur2, _tmpScoreJ1, _tmpScoreJ2, _tmpNomGagnant, _tmpSaisi, _tmpNumTv, _tmpGagnantMatch1, _tmpGagnantMatch2, _tmpNumMatch, _tmpTabJ1, _tmpTabJ2, _tmpNote, _tmpPerdantMatch1, _tmpPerdantMatch2);
               _result.add(_item);
            }
         } finally {
            // Closing in finally releases the statement whether the loop finishes or a read
            // throws.
            _stmt.close();
         }

         return _result;
      } catch (Throwable thrown) {
         // sneakyThrow itself always throws, so this throw only satisfies the compiler and its
         // value is never used.
         throw sneakyThrow(thrown);
      }
   }

	/**
	 * Parameters come in the order name, tournament, poule, which differs from both the field
	 * order and the bind order.
	 */
	public PlayerMatchesQuery(String playerName, long tournamentId, long pouleId) {
      this.tournamentId = tournamentId;
      this.pouleId = pouleId;
      this.playerName = playerName;
   }

   // Rethrows checked exceptions from the statement without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast performs no check and the original throwable is thrown
      // unchanged.
      throw (T) thrown;
   }
}
