/*
 * Builds one data-access object per call, chosen by an integer index fixed at construction, and
 * gives each the same LocalDataBase_Impl instance. a() is the only entry point, and it constructs
 * a new object on every call, so a caller that wants a single shared instance must keep the result
 * itself.
 */
package app.dao;

import zbr.pedro.panotournament.data.database.LocalDataBase_Impl;

public final class DaoFactory implements zk.a_2 {
    /**
     * Selects what a() builds. Values 0 to 8 map to specific classes, and any other value falls
     * through to RelationDao.
     */
    public final int index;
    public final LocalDataBase_Impl database;

    public DaoFactory(LocalDataBase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    /**
     * The return type is Object, so callers must cast to the class their index selects. For
     * example, index 4 yields a MatchDao and index 8 yields a PouleDao.
     */
    @Override
    public final Object a() {
        LocalDataBase_Impl db = database;
        switch (index) {
            case 0:
                final int VERSION_DATABASE = LocalDataBase_Impl.SCHEMA_VERSION;
                return new TournamentDao(db);
            case 1:
                final int VERSION_DATABASE2 = LocalDataBase_Impl.SCHEMA_VERSION;
                return new PlayerDao(db);
            case 2:
                final int VERSION_DATABASE3 = LocalDataBase_Impl.SCHEMA_VERSION;
                return new JoueurDao(db);
            case 3:
                final int VERSION_DATABASE4 = LocalDataBase_Impl.SCHEMA_VERSION;
                return new TransactionRunner(db);
            case 4:
                final int VERSION_DATABASE5 = LocalDataBase_Impl.SCHEMA_VERSION;
                return new MatchDao(db);
            case 5:
                final int VERSION_DATABASE6 = LocalDataBase_Impl.SCHEMA_VERSION;
                return new InsertStatements(db);
            case 6:
                final int VERSION_DATABASE7 = LocalDataBase_Impl.SCHEMA_VERSION;
                return new DaoHolder(db);
            case 7:
                final int VERSION_DATABASE8 = LocalDataBase_Impl.SCHEMA_VERSION;
                return new QueryDao(db);
            case 8:
                final int VERSION_DATABASE9 = LocalDataBase_Impl.SCHEMA_VERSION;
                return new PouleDao(db);
            // Reached for 9 and above and also for any negative index, so an out-of-range index
            // still returns an object rather than failing.
            default:
                final int VERSION_DATABASE10 = LocalDataBase_Impl.SCHEMA_VERSION;
                return new RelationDao(db);
        }
    }
}
