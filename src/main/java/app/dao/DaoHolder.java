/*
 * Holds the WorkDatabaseBase passed in at construction so DAO code can reach it later.
 */
package app.dao;

import database.WorkDatabaseBase;

public final class DaoHolder {
    public final WorkDatabaseBase database;

    public DaoHolder(WorkDatabaseBase database) {
        this.database = database;
    }
}
