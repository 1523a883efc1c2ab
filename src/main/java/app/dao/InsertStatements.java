/*
 * Pairs a database with an InsertAdapter fixed to kind 0, so this adapter only builds champion
 * inserts.
 */
package app.dao;

import database.WorkDatabaseBase;

public final class InsertStatements {
    public final WorkDatabaseBase database;
    public final InsertAdapter insertAdapter;

    public InsertStatements(WorkDatabaseBase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(0);
    }
}
