/*
 * Runs a SQL string on the database by passing a DatabaseQuery of kind 2 and the caller's
 * Continuation to CoroutineUtil.execute, whose result is returned directly.
 */
package app.dao;

import app.query.DatabaseQuery;
import coroutines.Continuation;
import database.WorkDatabaseBase;
import util.CoroutineUtil;

public final class TransactionRunner {
    public final WorkDatabaseBase database;

    public TransactionRunner(WorkDatabaseBase database) {
        this.database = database;
    }

    public final Object runInTransaction(String sql, Continuation continuation) {
        DatabaseQuery query = new DatabaseQuery(sql, 2);
        return CoroutineUtil.execute(this.database, continuation, query, true, false);
    }
}
