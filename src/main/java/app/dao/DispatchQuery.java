/*
 * Function2 that runs one write for a fixed JoueurDto on a DbConnection, chosen by kind: 0
 * deletes, 1 updates, and any other kind inserts, each through the matching adapter on the
 * JoueurDao. The dao and entity are fixed at construction, so one instance performs one write and
 * returns whatever that adapter returns.
 */
package app.dao;

import app.dto.JoueurDto;
import functions.Function2;
import sqlite.DbConnection;

public final class DispatchQuery implements Function2 {
    public final int kind;
    public final JoueurDao dao;
    public final JoueurDto entity;

    public DispatchQuery(JoueurDao dao, JoueurDto entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override  // functions.Function2
    public final Object invoke(Object p1) {
        // Each branch null-checks the connection before the adapter runs, so a null argument fails
        // early under the name _connection.
        switch(this.kind) {
            case 0: {
                runtime.Intrinsics.checkNotNull(((DbConnection)p1), "_connection");
                return this.dao.deleteAdapter.handle(((DbConnection)p1), this.entity);
            }
            case 1: {
                runtime.Intrinsics.checkNotNull(((DbConnection)p1), "_connection");
                return this.dao.updateAdapter.handle(((DbConnection)p1), this.entity);
            }
            default: {
                runtime.Intrinsics.checkNotNull(((DbConnection)p1), "_connection");
                return this.dao.insertAdapter.insert(((DbConnection)p1), this.entity);
            }
        }
    }
}
