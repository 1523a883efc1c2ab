/*
 * Stores each group's settings for a tournament in the infospoule table, keyed by the pair idPoule
 * and idTournoi. add and update open and close their own connection. getAll, getAllByIdTournoi and
 * select(idPoule, idTournoi) instead use mDb as the caller left it open. Every read goes through
 * ConvertCursorToObject, and the list reads close their cursor inside ConvertCursorToListObject.
 */
package zbr.pedro.panotournament.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.classe.InfosPoule;

/**
 * InfosPouleDAO permet de manipuler la base de données pour la classe InfosPoule
 */

public class InfosPouleDAO extends DAOBase<InfosPoule> implements InterfaceDAO<InfosPoule>
{
    public InfosPouleDAO(Context context) {
        super(context);
    }

    @Override
    public Boolean add(InfosPoule infosPoule) {
        Boolean returnValue = true;
        ContentValues value = new ContentValues();
        value.put("idPoule",                    infosPoule.get_idPoule());
        value.put("idTournoi",                  infosPoule.get_idTournoi());
        value.put("nomPoule",                   infosPoule.get_nomPoule());
        value.put("nbQualifPhasesFinales",      infosPoule.get_nbQualifPhasesFinales());
        value.put("nbQualifPerdants",           infosPoule.get_nbQualifPerdants());
        open();
        long id = mDb.insert("infospoule", null, value);
        close();
        // insert returns -1 on failure, which is turned into false.
        if(id < 0)
            returnValue = false;
        return returnValue;
    }

    @Override
    public Boolean update(InfosPoule infosPoule) {
        Boolean returnValue = true;
        ContentValues value = new ContentValues();
        value.put("idPoule",    infosPoule.get_idPoule());
        value.put("idTournoi",  infosPoule.get_idTournoi());
        value.put("nomPoule",   infosPoule.get_nomPoule());
        value.put("nbQualifPhasesFinales",      infosPoule.get_nbQualifPhasesFinales());
        value.put("nbQualifPerdants",           infosPoule.get_nbQualifPerdants());
        open();
        // Both key columns appear in the values and in the WHERE clause with the same numbers, so
        // the key itself never changes. The result is true only when at least one row matched; an
        // unknown group or tournament gives count 0 and false.
        long count = mDb.update("infospoule", value, "idPoule = ? AND idTournoi = ?",
                new String[]{Long.toString(infosPoule.get_idPoule()), Long.toString(infosPoule.get_idTournoi())});
        close();
        if(count > 0)
            returnValue = true;
        else
            returnValue = false;
        return returnValue;
    }

    @Override
    public List<InfosPoule> getAll() {
        Cursor cursor = mDb.rawQuery("SELECT * FROM infospoule", new String[]{});
        // The cursor is closed by ConvertCursorToListObject, not here.
        return ConvertCursorToListObject(cursor);
    }

    public List<InfosPoule> getAllByIdTournoi(long idTournoi)
    {
        Cursor cursor = mDb.rawQuery("SELECT * FROM infospoule WHERE idTournoi = ?", new String[]{Long.toString(idTournoi)});
        return ConvertCursorToListObject(cursor);
    }

    @Override
    public InfosPoule select(long id)
    {
        return null;
    }

    public InfosPoule select(long idPoule, long idTournoi)
    {
        InfosPoule ret;
        Cursor cursor = mDb.rawQuery("SELECT * FROM infospoule WHERE idPoule = ? AND idTournoi = ?", new String[]{Long.toString(idPoule), Long.toString(idTournoi)});
        // If no row matches, null is returned.
        ret = null;
        if (cursor.moveToFirst())
            ret = ConvertCursorToObject(cursor);
        cursor.close();
        return ret;
    }

    @Override
    public List<InfosPoule> ConvertCursorToListObject(Cursor cursor)
    {
        List<InfosPoule> liste = new ArrayList<>();
        // An empty cursor yields an empty list, never null. Otherwise a fresh cursor sits before
        // its first row, so the first moveToNext below lands on row one.
        if (cursor.getCount() == 0)
        {
            cursor.close();
            return liste;
        }
        while (cursor.moveToNext())
            liste.add(ConvertCursorToObject(cursor));
        cursor.close();
        return liste;
    }

    @Override
    public InfosPoule ConvertCursorToObject(Cursor cursor) {
        InfosPoule element = new InfosPoule();
        // Columns are looked up by name, so this mapping does not depend on the table's column
        // order, unlike the positional reads in ConfChampionnatDAO.
        element.set_idPoule(cursor.getLong(cursor.getColumnIndex("idPoule")));
        element.set_idTournoi(cursor.getLong(cursor.getColumnIndex("idTournoi")));
        element.set_nomPoule(cursor.getString(cursor.getColumnIndex("nomPoule")));
        element.set_nbQualifPhasesFinales(cursor.getInt(cursor.getColumnIndex("nbQualifPhasesFinales")));
        element.set_nbQualifPerdants(cursor.getInt(cursor.getColumnIndex("nbQualifPerdants")));
        return element;
    }

    @Override
    public Boolean delete(long id) {
        return null;
    }

    @Override
    public Boolean clearAll() {
        return null;
    }
}
