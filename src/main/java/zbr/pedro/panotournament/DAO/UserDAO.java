/*
 * Reads and writes player rows in the joueur table, identified by pseudo, and derives per-player
 * statistics from the inscription, matches, champion and configuration tables. The add, delete,
 * update, existPseudo and estInscritDansTournoi methods call open() and close() around their own
 * work. The listing, select, clearAll and statistics methods use mDb directly, so the caller must
 * open the database first. Write methods turn SQLite's inserted id or affected-row count into a
 * Boolean. Each row converted to a User also triggers an extra inscription query to fill its
 * tournament count.
 */
package zbr.pedro.panotournament.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.utils.Utils;

public class UserDAO extends DAOBase<User>  {

    public UserDAO(Context context) {
        super(context);
    }

    @Override
    public Boolean add(User user) {
        ContentValues values = new ContentValues();
        values.put("pseudo", user.getPseudo());
        values.put("email",user.getEmail());
        values.put("picture",user.getPicture());
        values.put("note",user.getNote());
        // SQLiteDatabase.insert returns -1 on error, so any negative id is reported as false
        // below.
        open();
        long insertId =  mDb.insert("joueur",null,values);
        close();
        if(insertId < 0){
            return false;
        }
        else{
            return true;
        }
    }

    @Override
    public Boolean delete(long id) {
        return null;
    }

    /**
     * Removes every joueur row carrying this pseudo; returns true when at least one row went and
     * false when none matched.
     */
    public Boolean delete(String pseudo){
        open();
        int result = mDb.delete("joueur","pseudo = ?",new String[]{pseudo});
        close();
        if(result > 0){
            return true;
        }
        return false;
    }
    @Override
    public Boolean update(User user) {
        return null;
    }

    /**
     * Renames the player in joueur, then hands the old and new pseudo to MatchDAO.updateNomGagnant
     * through its own open/close pair.
     */
    public Boolean updatePseudo(Context context, String pseudo, String newPseudo) {
        ContentValues values = new ContentValues();
        values.put("pseudo", newPseudo);
        open();
        int result = mDb.update("joueur", values,"pseudo = ?", new String[]{pseudo});
        close();

        // This step runs even when no joueur row matched, and its outcome does not affect the
        // returned value, which reflects only the joueur update.
        MatchDAO mDAO = new MatchDAO(context);
        mDAO.open();
        mDAO.updateNomGagnant(pseudo, newPseudo);
        mDAO.close();

        if (result > 0) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean updatePicture(String pseudo, String picturePath) {
        ContentValues values = new ContentValues();
        // A null or empty path stores SQL NULL, so the picture column never holds an empty string
        // from this method.
        if(Utils.isNotNullAndNotEmpty(picturePath)) {
            values.put("picture", picturePath);
        }
        else{
            values.putNull("picture");
        }
        open();
        int result = mDb.update("joueur", values,"pseudo = ?", new String[]{pseudo});
        close();

        if (result > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Writes the rating (out of 100) of the player; true when a row was changed.
     */
    public Boolean updateNote(String pseudo, int note) {
        ContentValues values = new ContentValues();
        values.put("note", note);
        open();
        int result = mDb.update("joueur", values,"pseudo = ?", new String[]{pseudo});
        close();

        return result > 0;
    }

    @Override
    public List<User> getAll() {
        // No open() here, so mDb must already be open; the projection order pseudo, email,
        // picture, note is what ConvertCursorToObject reads by position.
        return ConvertCursorToListObject(mDb.query("joueur",new String[]{"pseudo","email","picture","note"}
                ,null
                ,null
                ,null
                ,null
                ,null ));
    }

    public List<User> getAllOrderedByPseudo(){
        // Same columns as getAll, with the last argument sorting rows by pseudo in SQLite's
        // default ascending order.
        return ConvertCursorToListObject(mDb.query("joueur",new String[]{"pseudo","email","picture","note"}
                ,null
                ,null
                ,null
                ,null
                ,"pseudo" ));

    }

    @Override
    public User select(long id) {
        return null;
    }

    public User select(String pseudo) {
        // A null pseudo returns null without querying; a pseudo with no matching row also yields
        // null.
        if(pseudo == null){
            return null;
        }
        // SELECT * relies on the table's own column order matching the positional reads in
        // ConvertCursorToObject.
        Cursor c = mDb.rawQuery("SELECT * FROM joueur WHERE pseudo = ?",new String[]{pseudo});
        User user = null;
        if(c.moveToFirst()){
            user = ConvertCursorToObject(c);
            c.close();
        }
        return user;
    }

    @Override
    public Boolean clearAll(){
        // Deletes every row; returns false when the table was already empty, so false does not
        // mean failure here.
        int result = mDb.delete("joueur", null,null);
        Log.d("Delete base joueur : ", result + " user supprimées.");
        if(result > 0){
            return true;
        }
        return false;
    }
    @Override
    public List<User> ConvertCursorToListObject(Cursor c) {
        List<User> users = new ArrayList<>();
        if(c.getCount() == 0){
            c.close();
            return users;
        }
        while(c.moveToNext()){
            User user = ConvertCursorToObject(c);
            users.add(user);
        }
        c.close();
        return users;
    }

    @Override
    public User ConvertCursorToObject(Cursor c) {
        // Reads the first three columns by position as pseudo, email and picture, while note is
        // looked up by name.
        User user = new User(c.getString(0),c.getString(1),c.getString(2));
        user.setNote(c.getInt(c.getColumnIndex("note")));
        // Runs one inscription count query per converted user, so listing n players costs n extra
        // queries.
        user.setNbTournoi(nbTournoi(user.getPseudo()));
        return user;
    }

    /**
     * Opens and closes the database itself; returns true as soon as at least one joueur row has
     * this pseudo.
     */
    public Boolean existPseudo(String pseudo){
        open();
        Cursor c = mDb.query("joueur",new String[]{"pseudo"}
                ,"pseudo = ?"
                ,new String[]{String.valueOf(pseudo)}
                ,null
                ,null
                ,null);
        Boolean b = false;
        if(c.getCount() > 0){
            b = true;
        }
        c.close();
        close();
        return b;
    }

    /**
     * Builds the players registered in one tournament: the first inscription column is treated as
     * the pseudo and resolved through select, and numeroTeteSerie is copied into the user's manual
     * pool number.
     */
    public List<User> inscritDansTournoi(long idTournoi){
        List<User> joueurs = new ArrayList<>();
        Cursor c = mDb.rawQuery("SELECT * FROM inscription WHERE idTournoi = ?",new String[]{Long.toString(idTournoi)});
        c.moveToFirst();
        do{
            // The empty check sits inside the loop before any read, because moveToFirst fails on
            // an empty cursor and getString would then have no row to read.
            if(c.getCount() == 0){
                c.close();
                return joueurs;
            }
            User j = select(c.getString(0));
            if(j != null){
                j.setNumPouleManuel(c.getInt(c.getColumnIndexOrThrow("numeroTeteSerie")));
            }
            // A pseudo with no joueur row still adds a null entry, so the list size equals the
            // inscription row count.
            joueurs.add(j);
        }while(c.moveToNext());
        c.close();
        return joueurs;
    }

    /**
     * True when the pseudo has a registration in any tournament, not one in particular.
     */
    public Boolean estInscritDansTournoi(String pseudo){
        open();
        Boolean b = false;
        Cursor c = mDb.rawQuery("SELECT * FROM inscription WHERE nomJoueur = ?",new String[]{pseudo});
        c.moveToFirst();
        if(c.getCount() > 0){
            b = true;
        }
        c.close();
        close();
        return b;
    }

    public int nbTournoi(String pseudo){
        Cursor c = mDb.rawQuery("SELECT * FROM inscription WHERE nomJoueur = ?",new String[]{pseudo});
        int nb = c.getCount();
        c.close();
        return nb;
    }
    public int nbVictoires(String pseudo){
        // Counts only entered matches (saisi = 1) where the player took part and is named winner.
        Cursor c = mDb.rawQuery("SELECT * FROM matches WHERE (idJoueur1 = ? OR idJoueur2 = ?) AND nomGagnant = ? AND saisi = 1",new String[]{pseudo,pseudo,pseudo});
        int nb = c.getCount();
        c.close();
        return nb;
    }

    public int nbNul(String pseudo){
        // A draw needs both equal scores and the 'nul' marker; a row with equal scores but another
        // winner name is not counted.
        Cursor c = mDb.rawQuery("SELECT * FROM matches WHERE (idJoueur1 = ? OR idJoueur2 = ?) AND scoreJ1 = scoreJ2 AND nomGagnant = 'nul' AND saisi = 1",new String[]{pseudo,pseudo});
        int nb = c.getCount();
        c.close();
        return nb;
    }

    public int nbDefaites(String pseudo){
        // SQL <> with NULL yields NULL, so entered matches whose nomGagnant is null fall into
        // neither defeats nor wins.
        Cursor c = mDb.rawQuery("SELECT * FROM matches WHERE (idJoueur1 = ? OR idJoueur2 = ?) AND nomGagnant <> ? AND nomGagnant <> 'nul' AND saisi = 1",new String[]{pseudo,pseudo,pseudo});
        int nb = c.getCount();
        c.close();
        return nb;
    }

    public int nbMatchesJoues(String pseudo){
        Cursor c = mDb.rawQuery("SELECT * FROM matches WHERE (idJoueur1 = ? OR idJoueur2 = ?) AND saisi = 1",new String[]{pseudo,pseudo});
        int nb = c.getCount();
        c.close();
        return nb;
    }

    /**
     * Counts trophies per competition type by looking up each champion row's tournament in
     * configuration, and returns a four-line text or the no-trophy string when the player has
     * none.
     */
    public String palmares(String pseudo, Context context){
        Cursor c = mDb.rawQuery("SELECT * FROM champion WHERE nomJoueur = ?",new String[]{pseudo});
        int champ = 0;
        int coupeEl = 0;
        int cup_CompElo = 0;
        int worldCup = 0;
        c.moveToFirst();
        do{
            if(c.getCount() == 0){
                String res = context.getString(R.string.stats_no_trophy);
                c.close();
                return res;
            }
            // The first column of the champion row is used as the tournament id.
            Cursor cf = mDb.rawQuery("SELECT * FROM configuration WHERE idTournoi = ?",new String[]{String.valueOf(c.getInt(0))});
            cf.moveToFirst();
            // column 7 holds the competition type
            int type = cf.getInt(7);
            cf.close();
            // Types outside 1 to 4 are counted nowhere.
            switch (type){
                case 1:
                    champ++;
                    break;
                case 2:
                    coupeEl++;
                    break;
                case 3:
                    cup_CompElo++;
                    break;
                case 4:
                    worldCup++;
                    break;
            }
        }while(c.moveToNext());
        c.close();
        // For example two type-1 titles and one type-4 title give "2 <champ label>", "0 <elim
        // label>", "0 <c1 label>", "1 <world cup label>" on separate lines.
        String res = champ + " " + context.getString(R.string.stats_champ) + "\n";
        res += coupeEl + " " + context.getString(R.string.stats_coupe_elim) + "\n";
        res += cup_CompElo + " " + context.getString(R.string.stats_type_c1) + "\n";
        res += worldCup + " " + context.getString(R.string.stats_world_cup);
        return res;
    }

    /**
     * Sums the goals the player scored in entered matches, taking scoreJ1 when listed as player 1
     * and scoreJ2 otherwise; e.g. 3-1 as J1 plus 0-2 as J2 gives 5.
     */
    public int nbButPour(String pseudo){
        Cursor c = mDb.rawQuery("SELECT * FROM matches WHERE (idJoueur1 = ? OR idJoueur2 = ?) AND saisi = 1",new String[]{pseudo,pseudo});
        c.moveToFirst();
        int nb = 0;
        do{
            if(c.getCount() == 0){
                c.close();
                return nb;
            }
            if(c.getString(c.getColumnIndex("idJoueur1")).equals(pseudo)){
                nb += c.getInt(c.getColumnIndex("scoreJ1"));
                // In a do-while, continue jumps to the moveToNext test, so a row already counted
                // as player 1 is not checked again as player 2.
                continue;
            }
            if(c.getString(c.getColumnIndex("idJoueur2")).equals(pseudo)){
                nb += c.getInt(c.getColumnIndex("scoreJ2"));
            }
        }while(c.moveToNext());
        c.close();
        return nb;
    }

    /**
     * Mirror of nbButPour that adds the opponent's score; with the same two matches, 3-1 as J1 and
     * 0-2 as J2, this gives 1.
     */
    public int nbButContre(String pseudo){
        Cursor c = mDb.rawQuery("SELECT * FROM matches WHERE (idJoueur1 = ? OR idJoueur2 = ?) AND saisi = 1",new String[]{pseudo,pseudo});
        c.moveToFirst();
        int nb = 0;
        do{
            if(c.getCount() == 0){
                c.close();
                return nb;
            }
            if(c.getString(c.getColumnIndex("idJoueur1")).equals(pseudo)){
                nb += c.getInt(c.getColumnIndex("scoreJ2"));
                continue;
            }
            if(c.getString(c.getColumnIndex("idJoueur2")).equals(pseudo)){
                nb += c.getInt(c.getColumnIndex("scoreJ1"));
            }
        }while(c.moveToNext());
        c.close();
        return nb;
    }

}
