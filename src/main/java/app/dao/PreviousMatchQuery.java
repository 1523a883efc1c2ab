/*
 * Looks up at most one match in a tournament that has a given numMatch and an idMatch smaller than
 * a given one, returning it as a MatchDto, or null when none qualifies. The caller constructs the
 * query with the three values and passes a DbConnection to invoke. invoke prepares and binds the
 * statement, resolves every column position by name, steps once, maps the row if there is one, and
 * closes the statement on every path.
 */
package app.dao;

import app.dto.MatchDto;
import columns.ColumnLookup;
import db.DbConnection;
import db.DbStatement;
import functions.Function1;

public final class PreviousMatchQuery implements Function1 {
   @Override
   public final Object invoke(Object input) {
      try {
         DbConnection connection = (DbConnection) input;
         // The strict idMatch < ? excludes the reference match itself, and LIMIT 1 caps the result
         // at one row. For example, with numMatch 3 and matchId 40, rows with idMatch 12 and 27
         // qualify but row 40 does not.
         DbStatement _stmt = connection.prepare("SELECT * FROM matches WHERE idTournoi = ? AND numMatch = ? AND idMatch < ? LIMIT 1");

         Object _result;
         try {
            // Binding follows the ? marks left to right: tournament, match number, then match id.
            // matchNumber is an int but is bound through bindLong.
            _stmt.bindLong(1, this.tournamentId);
            _stmt.bindLong(2, this.matchNumber);
            _stmt.bindLong(3, this.matchId);
            // Column positions are found by name once before stepping, so the mapping holds
            // wherever SELECT * places each column.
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
            // One step replaces a loop because at most one row can come back; a false step means
            // no qualifying match, which gives null.
            if (_stmt.step()) {
               long _tmpIdMatch = _stmt.getLong(_cursorIndexOfIdMatch);
               long _tmpIdTournoi = _stmt.getLong(_cursorIndexOfIdTournoi);
               // Each nullable column is checked with isNull and stored boxed, so a SQL NULL maps
               // to a Java null in the DTO.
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
                  // Narrowing from long to int keeps only the low 32 bits; for example, a stored
                  // 4294967298 would read as 2.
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

               // saisi and numTv go into primitive ints with no isNull check, unlike the nullable
               // columns around them.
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

               // Argument order must match the MatchDto constructor, in the same sequence the
               // player-match list query uses. Same-typed neighbours, such as the score pair,
               // would swap silently if reordered.
               _result = new MatchDto(_tmpIdMatch, _tmpIdTournoi, _tmpIdPoule, _tmpDate, _tmpNumTour, _tmpIdJoueur1, _tmpIdJoueur2, _tmpScoreJ1, _tmpScoreJ2, _tmpNomGagnant, _tmpSaisi, _tmpNumTv, _tmpGagnantMatch1, _tmpGagnantMatch2, _tmpNumMatch, _tmpTabJ1, _tmpTabJ2, _tmpNote, _tmpPerdantMatch1, _tmpPerdantMatch2);
            } else {
               _result = null;
            }
         } finally {
            // This close runs on both the found and not-found paths, and also when a column read
            // throws.
            _stmt.close();
         }

         return _result;
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw only gives the method a compile-time exit.
         throw sneakyThrow(thrown);
      }
   }

	/**
	 * Assigned once in the constructor and read by invoke when binding.
	 */
	public final long tournamentId;
	public final int matchNumber;
	public final long matchId;

   /**
    * Parameter order is matchNumber, tournamentId, matchId, not the bind order, so call sites must
    * pass the match number first.
    */
   public PreviousMatchQuery(int matchNumber, long tournamentId, long matchId) {
      this.tournamentId = tournamentId;
      this.matchNumber = matchNumber;
      this.matchId = matchId;
   }

   // Rethrows checked exceptions from the statement without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, the cast is unchecked and the same throwable object is rethrown.
      throw (T) thrown;
   }
}
