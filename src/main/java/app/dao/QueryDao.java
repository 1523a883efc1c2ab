/*
 * Keeps a reference to the WorkDatabaseBase supplied at construction, for query code to use.
 */
package app.dao;

import database.WorkDatabaseBase;

public final class QueryDao {
    public final WorkDatabaseBase database;

    public QueryDao(WorkDatabaseBase database) {
        this.database = database;
    }
}
