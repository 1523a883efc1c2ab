/*
 * Contract each DAO implements: open and close the connection, map cursor rows to T, and add,
 * update, delete, select or list T values by long id.
 */
package zbr.pedro.panotournament.DAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * InterfaceDAO permet de manipuler la base de données
 */

public interface InterfaceDAO<T>
{
    SQLiteDatabase open();
    void close();

    List<T> ConvertCursorToListObject(Cursor cursor);
    T ConvertCursorToObject(Cursor cursor);

    Boolean add(T obj);
    Boolean update(T obj);
    Boolean delete(long id);
    Boolean clearAll();

    T select(long id);
    List<T> getAll();
}
