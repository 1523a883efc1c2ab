/*
 * Reads poule data for one tournament and poule on a given DbConnection, chosen by kind: 0 loads
 * the single infospoule row as an InfosPouleDto or null, and any other kind loads every matching
 * poule row into a list of PouleDto. Both paths prepare a statement, bind the two ids, resolve
 * column indexes by name, step through the rows and close the statement in a finally block. Any
 * throwable, checked ones included, escapes unwrapped through rethrowUnchecked.
 */
package app.dao;

import app.dto.InfosPouleDto;
import app.dto.PouleDto;
import functions.Function2;
import java.util.ArrayList;
import sqlite.DbConnection;
import sqlite.DbStatement;

public final class PouleQuery implements Function2 {
    public final int kind;
    /**
     * Both ids are fixed at construction, so each instance represents one tournament and poule
     * pair.
     */
    public final long pouleId;
    public final long tournamentId;

    public PouleQuery(int kind, long tournamentId, long pouleId) {
        this.kind = kind;
        this.tournamentId = tournamentId;
        this.pouleId = pouleId;
    }

    @Override  // functions.Function2
    public final Object invoke(Object p1) {
        try {
            switch(this.kind) {
                case 0: {
                    DbConnection connection = (DbConnection)p1;
                    runtime.Intrinsics.checkNotNull(connection, "_connection");
                    // This query takes the tournament first and then the poule, the reverse of the
                    // poule query below, and each bind order must follow the placeholder order of
                    // its own SQL string.
                    DbStatement statement = connection.prepare("SELECT * FROM infospoule WHERE idTournoi = ? AND idPoule = ?");
                    Object result;
                    try {
                        statement.bindLong(1, this.tournamentId);
                        statement.bindLong(2, this.pouleId);
                        // Indexes are resolved by column name from the prepared statement, so the
                        // reads below do not depend on the column order that SELECT * produces.
                        int tournamentIdColumn = sqlutil.ColumnLookup.indexOf(statement, "idTournoi");
                        int pouleIdColumn = sqlutil.ColumnLookup.indexOf(statement, "idPoule");
                        int nomPouleColumn = sqlutil.ColumnLookup.indexOf(statement, "nomPoule");
                        int nbQualifPhasesFinalesColumn = sqlutil.ColumnLookup.indexOf(statement, "nbQualifPhasesFinales");
                        int nbQualifPerdantsColumn = sqlutil.ColumnLookup.indexOf(statement, "nbQualifPerdants");
                        // Stays null when no row matches, and null is then what the caller
                        // receives.
                        result = null;
                        // Only the first row is read, and any further matches are ignored.
                        if(statement.step()) {
                            long rowTournamentId = statement.getLong(tournamentIdColumn);
                            long rowPouleId = statement.getLong(pouleIdColumn);
                            // Nullable columns are tested with isNull first, so an absent value
                            // becomes null rather than a number.
                            String nomPoule = statement.isNull(nomPouleColumn) ? null : statement.getText(nomPouleColumn);
                            // Values are read as long and narrowed with an int cast; a stored
                            // value outside the int range wraps, so 2147483648 becomes
                            // -2147483648.
                            Integer nbQualifPhasesFinales = statement.isNull(nbQualifPhasesFinalesColumn) ? null : Integer.valueOf((int)statement.getLong(nbQualifPhasesFinalesColumn));
                            Integer nbQualifPerdants = null;
                            if(!statement.isNull(nbQualifPerdantsColumn)) {
                                nbQualifPerdants = (int)statement.getLong(nbQualifPerdantsColumn);
                            }

                            result = new InfosPouleDto(rowTournamentId, rowPouleId, nomPoule, nbQualifPhasesFinales, nbQualifPerdants);
                        }
                    }
                    finally {
                        // Closing in finally releases the statement even when binding or reading
                        // throws.
                        statement.close();
                    }

                    return result;
                }
                default: {
                    DbConnection connection = (DbConnection)p1;
                    runtime.Intrinsics.checkNotNull(connection, "_connection");
                    // Here the poule comes first and the tournament second, matching the two binds
                    // that follow.
                    DbStatement statement = connection.prepare("SELECT * FROM poule WHERE idPoule = ? AND idTournoi = ?");
                    ArrayList list;
                    try {
                        statement.bindLong(1, this.pouleId);
                        statement.bindLong(2, this.tournamentId);
                        int tournamentIdColumn = sqlutil.ColumnLookup.indexOf(statement, "idTournoi");
                        int pouleIdColumn = sqlutil.ColumnLookup.indexOf(statement, "idPoule");
                        int nomJoueurColumn = sqlutil.ColumnLookup.indexOf(statement, "nomJoueur");
                        int nbPointsColumn = sqlutil.ColumnLookup.indexOf(statement, "nbPoints");
                        int victoireColumn = sqlutil.ColumnLookup.indexOf(statement, "victoire");
                        int nulColumn = sqlutil.ColumnLookup.indexOf(statement, "nul");
                        int defaiteColumn = sqlutil.ColumnLookup.indexOf(statement, "defaite");
                        int butPourColumn = sqlutil.ColumnLookup.indexOf(statement, "butPour");
                        int butContreColumn = sqlutil.ColumnLookup.indexOf(statement, "butContre");
                        int differenceColumn = sqlutil.ColumnLookup.indexOf(statement, "difference");
                        int nbMatchesJouesColumn = sqlutil.ColumnLookup.indexOf(statement, "nbMatchesJoues");
                        int positionColumn = sqlutil.ColumnLookup.indexOf(statement, "position");
                        // When no row matches, an empty list is returned, not null.
                        list = new ArrayList<>();
                        while(statement.step()) {
                            long rowTournamentId = statement.getLong(tournamentIdColumn);
                            long rowPouleId = statement.getLong(pouleIdColumn);
                            // nomJoueur is read as text with no isNull check, unlike the numeric
                            // columns around it.
                            String nomJoueur = statement.getText(nomJoueurColumn);
                            // Each counter maps SQL NULL to null and any other value to its int;
                            // for example, a stored 7 becomes Integer 7.
                            Integer nbPoints = statement.isNull(nbPointsColumn) ? null : Integer.valueOf((int)statement.getLong(nbPointsColumn));
                            Integer victoire = statement.isNull(victoireColumn) ? null : Integer.valueOf((int)statement.getLong(victoireColumn));
                            Integer nul = statement.isNull(nulColumn) ? null : Integer.valueOf((int)statement.getLong(nulColumn));
                            Integer defaite = statement.isNull(defaiteColumn) ? null : Integer.valueOf((int)statement.getLong(defaiteColumn));
                            Integer butPour = statement.isNull(butPourColumn) ? null : Integer.valueOf((int)statement.getLong(butPourColumn));
                            Integer butContre = statement.isNull(butContreColumn) ? null : Integer.valueOf((int)statement.getLong(butContreColumn));
                            Integer difference = statement.isNull(differenceColumn) ? null : Integer.valueOf((int)statement.getLong(differenceColumn));
                            Integer nbMatchesJoues = statement.isNull(nbMatchesJouesColumn) ? null : Integer.valueOf((int)statement.getLong(nbMatchesJouesColumn));
                            Integer position = null;
                            if(!statement.isNull(positionColumn)) {
                                position = (int)statement.getLong(positionColumn);
                            }

                            // The constructor arguments follow the order of the column lookups
                            // above, so keep the two aligned when adding a column.
                            list.add(new PouleDto(rowTournamentId, rowPouleId, nomJoueur, nbPoints, victoire, nul, defaite, butPour,
                                    butContre, difference, nbMatchesJoues, position));
                        }
                    }
                    finally {
                        statement.close();
                    }

                    return list;
                }
            }
        }
        catch(Throwable throwable) {
            // Rethrown as-is, so callers see the original exception type, checked or not, without
            // a wrapper.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T has no runtime effect, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets call sites write throw, so no return is needed
        // after the call.
        throw (T) throwable;
    }
}
