/*
 * Replaces one name with another in the database, chosen by kind: 0 rewrites joueur.pseudo and any
 * other kind except 1 rewrites matches.nomGagnant, each on a DbConnection and returning the
 * changed-row count. Kind 1 instead binds seven parameters on a DbStatement the caller has already
 * prepared, and returns Unit. Statements prepared here are closed in finally, and any throwable
 * escapes unwrapped.
 */
package app.dao;

import functions.Function2;
import lang.Unit;
import sqlite.DbConnection;
import sqlite.DbStatement;

public final class UpdateQuery implements Function2 {
    public final int kind;
    public final String newName;
    public final String oldName;

    /**
     * The argument order is new value, then old value, then kind; swapping the two names makes the
     * update run in the opposite direction.
     */
    public UpdateQuery(String newName, String oldName, int kind) {
        this.kind = kind;
        this.newName = newName;
        this.oldName = oldName;
    }

    @Override  // functions.Function2
    public final Object invoke(Object p1) {
        try {
            switch(this.kind) {
                case 0: {
                    DbConnection connection = (DbConnection)p1;
                    runtime.Intrinsics.checkNotNull(connection, "_connection");
                    DbStatement statement = connection.prepare("UPDATE joueur SET pseudo = ? WHERE pseudo = ?");
                    try {
                        statement.bindText(1, this.newName);
                        statement.bindText(2, this.oldName);
                        // step executes the UPDATE, and changedRows is then read from the same
                        // connection before the statement is closed.
                        statement.step();
                        return dbutil.ConnectionUtil.changedRows(connection);
                    }
                    finally {
                        statement.close();
                    }
                }
                case 1: {
                    // Here p1 is a statement prepared by the caller; this branch fills
                    // placeholders 1 to 7 and neither steps nor closes it, leaving that to the
                    // caller.
                    DbStatement statement = (DbStatement)p1;
                    runtime.Intrinsics.checkNotNull(statement, "_stmt");
                    String name = this.newName;
                    // newName may be null and goes to positions 1, 5 and 6 as text or SQL NULL,
                    // while oldName fills positions 2, 3, 4 and 7 with no null check.
                    if(name == null) {
                        statement.bindNull(1);
                    }
                    else {
                        statement.bindText(1, name);
                    }

                    statement.bindText(2, this.oldName);
                    statement.bindText(3, this.oldName);
                    statement.bindText(4, this.oldName);
                    if(name == null) {
                        statement.bindNull(5);
                    }
                    else {
                        statement.bindText(5, name);
                    }

                    if(name == null) {
                        statement.bindNull(6);
                    }
                    else {
                        statement.bindText(6, name);
                    }

                    statement.bindText(7, this.oldName);
                    return Unit.INSTANCE;
                }
                default: {
                    DbConnection connection = (DbConnection)p1;
                    runtime.Intrinsics.checkNotNull(connection, "_connection");
                    // Same pattern as kind 0, but applied to the winner name stored on matches.
                    DbStatement statement = connection.prepare("UPDATE matches SET nomGagnant = ? WHERE nomGagnant = ?");
                    try {
                        statement.bindText(1, this.newName);
                        statement.bindText(2, this.oldName);
                        statement.step();
                        return dbutil.ConnectionUtil.changedRows(connection);
                    }
                    finally {
                        statement.close();
                    }
                }
            }
        }
        catch(Throwable throwable) {
            // The original throwable is rethrown without wrapping, so callers can catch its real
            // type.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast has no runtime effect, so the throwable propagates as it is.
        throw (T) throwable;
    }
}
