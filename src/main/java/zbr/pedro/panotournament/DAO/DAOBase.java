/*
 * Shared connection handling for the DAOs: each subclass builds its own DataBaseHandler on the
 * same file name and version. open() must run before mDb is used, since mDb starts as null.
 */
package zbr.pedro.panotournament.DAO;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public abstract class DAOBase<T> implements InterfaceDAO<T>
{
    protected static final int      VERSION  = 32;
    protected static final String   NOM      = "VCM_database.db";
    protected SQLiteDatabase        mDb      = null;
    protected DataBaseHandler       mHandler = null;
    protected Context _context;


    public DAOBase(Context pContext)
    {
        this.mHandler = new DataBaseHandler(pContext, NOM, null, VERSION);
        _context = pContext;
    }

    @Override
    public SQLiteDatabase open() {
        mDb = mHandler.getWritableDatabase();
        Log.d("Open", "Opeeeeeeeen de la base : " + _context.toString());
        if (!mDb.isReadOnly()) {
            mDb.execSQL("PRAGMA foreign_keys=ON;");
        }
        return mDb;
    }

    @Override
    public void close() {
        mDb.close();
        Log.d("Close", "Clooooooose de la base ");
    }

    public SQLiteDatabase getDb() {
        return mDb;
    }

    /**
     * Lets a caller hand in an already open connection for the methods that use mDb without
     * calling open.
     */
    public void setDb(SQLiteDatabase mDb) {
        this.mDb = mDb;
    }
}
