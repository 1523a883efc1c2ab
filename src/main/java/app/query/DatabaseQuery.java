/*
 * Maps one input to one output in g, using two values fixed at construction: kind picks the branch
 * and key is its only other input. Kind 0 treats the input as a text line and adds key as a
 * prefix. Kinds 1, 2, 3 and every other value cast the input to t6.a_2 and pass its i0 method a
 * SELECT text with placeholders set from key. They then build a list of Long ids, a list of
 * InscriptionEntity, a single JoueurDto or null, or a list of MatchDto. Each query branch closes
 * its statement in a finally block, so it is closed whether reading returns normally or throws.
 * Both fields are final and g writes to neither, so repeated calls on one instance always take the
 * same branch with the same key.
 */
package app.query;

import app.dto.InscriptionEntity;
import app.dto.JoueurDto;
import app.dto.MatchDto;
import java.util.ArrayList;
import util.Joiner;

// Several small functions in one class; kind selects which body g runs.
public final class DatabaseQuery implements zk.c_2 {
   /**
    * Branch selector read by the switch in g. Only 0 to 3 have their own case, and any other
    * value, negative ones included, falls to the match query.
    */
   public final int kind;
   /**
    * Used as the text prefix for kind 0 and as the player-name placeholder value for every query
    * kind.
    */
   public final String key;

   public DatabaseQuery(String key, int kind) {
      this.kind = kind;
      this.key = key;
   }

   @Override
   public final Object g(Object input) {
      // Each case returns directly and none falls through, so exactly one body runs per call.
      switch (kind) {
         case 0:
            String line = (String)input;
            al.l.f(line, "it");
            // Blank lines shorter than the prefix become the prefix; other lines get it prepended.
            if (TextSearch.isBlank(line)) {
               // Worked example with a key of length 2: an empty line becomes the key itself,
               // while a blank line of three spaces is returned unchanged because it is not
               // shorter than the key.
               if (line.length() < this.key.length()) {
                  line = this.key;
               }
            } else {
               line = Joiner.join(this.key, line);
            }

            return line;
         case 1:
            t6.a_2 championConnection = (t6.a_2)input;
            al.l.f(championConnection, "_connection");
            // Finds every row whose nomJoueur equals key and reads only its first column.
            t6.c_2 championStatement = championConnection.i0("SELECT idTournoi FROM champion WHERE nomJoueur = ?");

            Object championTournamentIds;
            try {
               championStatement.u(1, this.key);
               ArrayList ids = new ArrayList();

               // Reads column 0 of each row as a long and boxes it into the list. When no row
               // matches, an empty list is returned rather than null.
               while (true) {
                  if (championStatement.e0()) {
                     ids.add(championStatement.getLong(0));
                     continue;
                  }

                  championTournamentIds = ids;
                  break;
               }
            } finally {
               // Closing here rather than after the loop means an exception from u or getLong
               // still releases the statement.
               championStatement.close();
            }

            return championTournamentIds;
         case 2:
            t6.a_2 inscriptionConnection = (t6.a_2)input;
            al.l.f(inscriptionConnection, "_connection");
            t6.c_2 inscriptionStatement = inscriptionConnection.i0("SELECT * FROM inscription WHERE nomJoueur = ?");

            Object inscriptions;
            try {
               inscriptionStatement.u(1, this.key);
               // Column positions are looked up by name once before the loop, because SELECT *
               // gives no fixed column order.
               int nameIndex = jm.d_2.l(inscriptionStatement, "nomJoueur");
               int tournamentIndex = jm.d_2.l(inscriptionStatement, "idTournoi");
               int seedIndex = jm.d_2.l(inscriptionStatement, "numeroTeteSerie");
               ArrayList entries = new ArrayList();

               while (true) {
                  if (inscriptionStatement.e0()) {
                     String playerName = inscriptionStatement.L(nameIndex);
                     long tournamentId = inscriptionStatement.getLong(tournamentIndex);
                     // The constructor takes the seed first, then the tournament id, then the
                     // name, which is not the order of the index lookups. The seed is narrowed
                     // from long to int by the cast.
                     entries.add(new InscriptionEntity((int)inscriptionStatement.getLong(seedIndex), tournamentId, playerName));
                     continue;
                  }

                  inscriptions = entries;
                  break;
               }
            } finally {
               inscriptionStatement.close();
            }

            return inscriptions;
         case 3:
            t6.a_2 joueurConnection = (t6.a_2)input;
            al.l.f(joueurConnection, "_connection");
            t6.c_2 joueurStatement = joueurConnection.i0("SELECT * FROM joueur WHERE pseudo = ?");

            Object joueur;
            try {
               String pseudoOrPicture = this.key;
               // A null key is handed to d instead of u, so this branch never passes null to u.
               if (pseudoOrPicture == null) {
                  joueurStatement.d(1);
               } else {
                  joueurStatement.u(1, pseudoOrPicture);
               }

               int pseudoIndex = jm.d_2.l(joueurStatement, "pseudo");
               int emailIndex = jm.d_2.l(joueurStatement, "email");
               int pictureIndex = jm.d_2.l(joueurStatement, "picture");
               int noteIndex = jm.d_2.l(joueurStatement, "note");
               // Only the first row is used. Any further rows with the same pseudo are ignored.
               if (joueurStatement.e0()) {
                  String joueurPseudo = joueurStatement.L(pseudoIndex);
                  String email;
                  if (joueurStatement.isNull(emailIndex)) {
                     email = null;
                  } else {
                     email = joueurStatement.L(emailIndex);
                  }

                  // pseudoOrPicture is reused: before this point it held key for binding, and from
                  // here it holds the picture column, or null when that column is SQL NULL.
                  if (joueurStatement.isNull(pictureIndex)) {
                     pseudoOrPicture = null;
                  } else {
                     pseudoOrPicture = joueurStatement.L(pictureIndex);
                  }

                  joueur = new JoueurDto(joueurPseudo, (int)joueurStatement.getLong(noteIndex), email, pseudoOrPicture);
                  // Returning inside the try still runs the finally block, so the statement is
                  // closed on this path too.
                  return joueur;
               }
            } finally {
               joueurStatement.close();
            }

            // Reached only when no row matched, so a missing player yields null rather than an
            // exception.
            joueur = null;
            return joueur;
         // Every kind outside 0 to 3 lands here.
         default:
            t6.a_2 matchConnection = (t6.a_2)input;
            al.l.f(matchConnection, "_connection");
            // A match is selected when key is either participant. The IS NOT NULL conditions drop
            // matches whose player slots are not both filled.
            t6.c_2 matchStatement = matchConnection.i0(
               "SELECT * FROM MATCHES WHERE idJoueur1 IS NOT NULL AND idJoueur2 IS NOT NULL AND (idJoueur1 = ? OR idJoueur2 = ?)"
            );

            ArrayList matches;
            try {
               // The same key fills both placeholders, one for each player column.
               matchStatement.u(1, this.key);
               matchStatement.u(2, this.key);
               int idMatchIndex = jm.d_2.l(matchStatement, "idMatch");
               int idTournoiIndex = jm.d_2.l(matchStatement, "idTournoi");
               int idPouleIndex = jm.d_2.l(matchStatement, "idPoule");
               int dateIndex = jm.d_2.l(matchStatement, "date");
               int numTourIndex = jm.d_2.l(matchStatement, "numTour");
               int idJoueur1Index = jm.d_2.l(matchStatement, "idJoueur1");
               int idJoueur2Index = jm.d_2.l(matchStatement, "idJoueur2");
               int scoreJ1Index = jm.d_2.l(matchStatement, "scoreJ1");
               int scoreJ2Index = jm.d_2.l(matchStatement, "scoreJ2");
               int nomGagnantIndex = jm.d_2.l(matchStatement, "nomGagnant");
               int saisiIndex = jm.d_2.l(matchStatement, "saisi");
               int numTvIndex = jm.d_2.l(matchStatement, "numTv");
               int gagnantMatch1Index = jm.d_2.l(matchStatement, "gagnantMatch1");
               int gagnantMatch2Index = jm.d_2.l(matchStatement, "gagnantMatch2");
               int numMatchIndex = jm.d_2.l(matchStatement, "numMatch");
               int tabJ1Index = jm.d_2.l(matchStatement, "tabJ1");
               int tabJ2Index = jm.d_2.l(matchStatement, "tabJ2");
               int matchNoteIndex = jm.d_2.l(matchStatement, "note");
               int perdantMatch1Index = jm.d_2.l(matchStatement, "perdantMatch1");
               int perdantMatch2Index = jm.d_2.l(matchStatement, "perdantMatch2");
               matches = new ArrayList();

               while (true) {
                  // Each row yields exactly one MatchDto. If no row matches, an empty list is
                  // returned.
                  if (!matchStatement.e0()) {
                     break;
                  }

                  long idMatch = matchStatement.getLong(idMatchIndex);
                  long idTournoi = matchStatement.getLong(idTournoiIndex);
                  // Nullable columns are checked with isNull before reading, so SQL NULL becomes a
                  // Java null in the boxed field instead of a zero.
                  boolean nullColumn = matchStatement.isNull(idPouleIndex);
                  Long idPoule;
                  if (nullColumn) {
                     idPoule = null;
                  } else {
                     idPoule = matchStatement.getLong(idPouleIndex);
                  }

                  String date;
                  if (matchStatement.isNull(dateIndex)) {
                     date = null;
                  } else {
                     date = matchStatement.L(dateIndex);
                  }

                  Integer numTour;
                  if (matchStatement.isNull(numTourIndex)) {
                     numTour = null;
                  } else {
                     numTour = (int)matchStatement.getLong(numTourIndex);
                  }

                  String idJoueur1;
                  if (matchStatement.isNull(idJoueur1Index)) {
                     idJoueur1 = null;
                  } else {
                     idJoueur1 = matchStatement.L(idJoueur1Index);
                  }

                  String idJoueur2;
                  if (matchStatement.isNull(idJoueur2Index)) {
                     idJoueur2 = null;
                  } else {
                     idJoueur2 = matchStatement.L(idJoueur2Index);
                  }

                  Integer scoreJ1;
                  if (matchStatement.isNull(scoreJ1Index)) {
                     scoreJ1 = null;
                  } else {
                     scoreJ1 = (int)matchStatement.getLong(scoreJ1Index);
                  }

                  Integer scoreJ2;
                  if (matchStatement.isNull(scoreJ2Index)) {
                     scoreJ2 = null;
                  } else {
                     scoreJ2 = (int)matchStatement.getLong(scoreJ2Index);
                  }

                  String nomGagnant;
                  if (matchStatement.isNull(nomGagnantIndex)) {
                     nomGagnant = null;
                  } else {
                     nomGagnant = matchStatement.L(nomGagnantIndex);
                  }

                  // saisi and numTv are read without a null check and narrowed to int, so the DTO
                  // receives a plain int for each.
                  int saisi = (int)matchStatement.getLong(saisiIndex);
                  int numTv = (int)matchStatement.getLong(numTvIndex);
                  Long gagnantMatch1;
                  if (matchStatement.isNull(gagnantMatch1Index)) {
                     gagnantMatch1 = null;
                  } else {
                     gagnantMatch1 = matchStatement.getLong(gagnantMatch1Index);
                  }

                  Long gagnantMatch2;
                  if (matchStatement.isNull(gagnantMatch2Index)) {
                     gagnantMatch2 = null;
                  } else {
                     gagnantMatch2 = matchStatement.getLong(gagnantMatch2Index);
                  }

                  Integer numMatch;
                  if (matchStatement.isNull(numMatchIndex)) {
                     numMatch = null;
                  } else {
                     numMatch = (int)matchStatement.getLong(numMatchIndex);
                  }

                  Integer tabJ1;
                  if (matchStatement.isNull(tabJ1Index)) {
                     tabJ1 = null;
                  } else {
                     tabJ1 = (int)matchStatement.getLong(tabJ1Index);
                  }

                  // nullColumn is reused for tabJ2, after its first use for idPoule. No other
                  // column check reads it.
                  nullColumn = matchStatement.isNull(tabJ2Index);
                  Integer tabJ2;
                  if (nullColumn) {
                     tabJ2 = null;
                  } else {
                     tabJ2 = (int)matchStatement.getLong(tabJ2Index);
                  }

                  String matchNote;
                  if (matchStatement.isNull(matchNoteIndex)) {
                     matchNote = null;
                  } else {
                     matchNote = matchStatement.L(matchNoteIndex);
                  }

                  Long perdantMatch1;
                  if (matchStatement.isNull(perdantMatch1Index)) {
                     perdantMatch1 = null;
                  } else {
                     perdantMatch1 = matchStatement.getLong(perdantMatch1Index);
                  }

                  Long perdantMatch2;
                  if (matchStatement.isNull(perdantMatch2Index)) {
                     perdantMatch2 = null;
                  } else {
                     perdantMatch2 = matchStatement.getLong(perdantMatch2Index);
                  }

                  // Arguments follow the DTO's constructor order rather than the column lookup
                  // order. Positions must stay aligned, because several neighbouring arguments
                  // share a type, such as the Long pairs and the Integer scores.
                  matches.add(
                     new MatchDto(
                        idMatch,
                        idTournoi,
                        idPoule,
                        date,
                        numTour,
                        idJoueur1,
                        idJoueur2,
                        scoreJ1,
                        scoreJ2,
                        nomGagnant,
                        saisi,
                        numTv,
                        gagnantMatch1,
                        gagnantMatch2,
                        numMatch,
                        tabJ1,
                        tabJ2,
                        matchNote,
                        perdantMatch1,
                        perdantMatch2
                     )
                  );
               }
            } finally {
               // The finally block closes the statement even if a column read or the DTO
               // constructor throws midway, and any list built so far is discarded.
               matchStatement.close();
            }

            // Returns the list only after the loop has ended, when no further row is returned.
            return matches;
      }
   }

}
