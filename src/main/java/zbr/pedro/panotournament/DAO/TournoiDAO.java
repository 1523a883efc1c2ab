/*
 * Reads and changes the tournoi table and the tables tied to it: champion for the winners, and
 * configuration and matches for tournament facts. Lists of tournaments are built by
 * ConvertCursorToListObject, which walks the cursor and maps each row by column position in
 * ConvertCursorToObject. The termine and poulesTermine flags are written as "1" or "0" by
 * validTournoi, validPoules and openTournament, then read back by estTermine, poulesTermine and
 * the filtered queries. The update methods open and close the database themselves, while the other
 * methods use mDb as it stands, so it must already be open.
 */
package zbr.pedro.panotournament.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zbr.pedro.panotournament.classe.Tournoi;

public class TournoiDAO extends DAOBase<Tournoi> implements InterfaceDAO<Tournoi> {
	public TournoiDAO(Context pContext) {
		super(pContext);
	}

	@Override
	public Boolean add(Tournoi pObjet) {
		return null;
	}

	@Override
	public Boolean delete(long pId) {

		// Removes the tournament row by id and reports whether any row was deleted.
		int reponse = mDb.delete("tournoi", "idTournoi = ?", new String[]{String.valueOf(pId),});
		if (reponse > 0)
			return true;
		return false;
	}

	@Override
	public Boolean update(Tournoi pObjet) {
		return null;
	}

	@Override
	public Tournoi select(long pId) {
		return null;
	}

	@Override
	public Boolean clearAll() {
		// A null where clause deletes every row. The count is logged, and true means at least one
		// tournament existed.
		int nb = mDb.delete("tournoi", null, null);
		Log.d("Delete base tournoi : ", nb + " tournois supprimées.");
		if (nb > 0)
			return true;
		return false;
	}

	@Override
	public List<Tournoi> getAll() {
		Cursor cursor = mDb.rawQuery("SELECT * FROM tournoi", null);
		return ConvertCursorToListObject(cursor);
	}

	public List<Tournoi> getAllNonTermine() {
		// termine is compared with "0", so only unfinished tournaments are listed, with the newest
		// id first.
		Cursor cursor = mDb.rawQuery("SELECT * FROM tournoi WHERE termine = ? ORDER BY idTournoi DESC", new String[]{"0"});
		return ConvertCursorToListObject(cursor);
	}

	public List<Tournoi> getAllTermine() {
		Cursor cursor = mDb.rawQuery("SELECT * FROM tournoi WHERE termine = ?  ORDER BY idTournoi DESC", new String[]{"1"});
		return ConvertCursorToListObject(cursor);
	}

	public int getNbNonTermine() {
		Cursor cursor = mDb.rawQuery("SELECT * FROM tournoi WHERE termine = ?", new String[]{"0"});
		// The count is taken from the cursor's row count, and the cursor is closed before
		// returning.
		int retour = cursor.getCount();
		cursor.close();
		return retour;
	}

	public int getNbTermine() {
		Cursor cursor = mDb.rawQuery("SELECT * FROM tournoi WHERE termine = ?  ORDER BY idTournoi DESC", new String[]{"1"});
		int retour = cursor.getCount();
		cursor.close();
		return retour;
	}

	@Override
	public List<Tournoi> ConvertCursorToListObject(Cursor pCursor) {
		List<Tournoi> retour = new ArrayList<>();
		if (pCursor.getCount() == 0) {
			pCursor.close();
			return retour;
		}

		pCursor.moveToFirst();
		do {
			retour.add(ConvertCursorToObject(pCursor));

		} while (pCursor.moveToNext()); // Tant qu'il n'est pas arrivé au bout du cursor(ensemble des valeurs de la requete)
		pCursor.close();
		return retour;
	}

	@Override
	public Tournoi ConvertCursorToObject(Cursor pCursor) {
		// Values are read by position, so this depends on the tournoi table's column order under
		// SELECT *. The sixth column becomes a boolean that is true for any value above 0.
		return new Tournoi(pCursor.getLong(0), pCursor.getString(1),
				pCursor.getInt(2), pCursor.getString(3),
				pCursor.getString(4), pCursor.getInt(5) > 0);

	}

	/**
	 * Valide un tournoi
	 *
	 * @param pIdTournoi Identifiant du tournoi à valider
	 * @return true si la requete s'est executée correctement, false sinon
	 */
	public Boolean validTournoi(long pIdTournoi) {
		// The end date is the current time formatted as yyyy-MM-dd HH:mm:ss text. It is stored in
		// dateFin, together with termine set to 1.
		java.sql.Date date = new Date(Calendar.getInstance().getTimeInMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		StringBuilder dateFin = new StringBuilder(sdf.format(date));

		ContentValues val = new ContentValues();
		val.put("termine", "1");
		val.put("dateFin", dateFin.toString());
		open();
		int reponse = mDb.update("tournoi", val, "idTournoi = ?", new String[]{String.valueOf(pIdTournoi)});
		close();
		if (reponse > 0)
			return true;
		return false;
	}

	public Boolean validPoules(long pIdTournoi) {
		ContentValues val = new ContentValues();
		// Only poulesTermine is set; termine and dateFin are left as they are.
		val.put("poulesTermine", "1");
		open();
		int reponse = mDb.update("tournoi", val, "idTournoi = ?", new String[]{String.valueOf(pIdTournoi)});
		close();
		if (reponse > 0)
			return true;
		return false;
	}

	public Boolean estTermine(long pIdTournoi) {
		Cursor cursor = mDb.rawQuery("SELECT * FROM tournoi WHERE idTournoi = ? AND termine = ?",
				new String[]{String.valueOf(pIdTournoi), "1"});
		// True when the tournament row exists with termine set to 1; a missing id gives false.
		Boolean retour = cursor.getCount() > 0;
		cursor.close();
		return retour;
	}

	public Boolean poulesTermine(long pIdTournoi) {
		Cursor cursor = mDb.rawQuery("SELECT * FROM tournoi WHERE idTournoi = ? AND poulesTermine = ?",
				new String[]{String.valueOf(pIdTournoi), "1"});
		Boolean retour = cursor.getCount() > 0;
		cursor.close();
		return retour;
	}

	/**
	 * Marque un tournoi non terminer (termine=0)
	 * @param pIdTournoi Identifiant du tournoi à rouvrir
	 * @return true si la requete s'est executée correctement, false sinon
	 */
	public boolean openTournament(long pIdTournoi) {

		ContentValues val = new ContentValues();
		// Only termine is reset, so dateFin keeps the value written by validTournoi.
		val.put("termine", "0");

		open();
		int reponse = mDb.update("tournoi", val, "idTournoi = ?", new String[]{String.valueOf(pIdTournoi)});
		close();
		return reponse > 0;

	}

	public void enregisterGagnant(List<String> pNomJoueur, long pIdTournoi) {
		// Existing champions of the tournament are deleted first, so each call replaces the stored
		// winners instead of adding to them.
		mDb.delete("champion", "idTournoi = ?", new String[]{String.valueOf(pIdTournoi),});
		ContentValues val = new ContentValues();
		for (String gagnant : pNomJoueur) {
			// The same ContentValues is reused, so it is cleared before each name. One champion
			// row is inserted per list entry, duplicates included.
			val.clear();
			val.put("nomJoueur", gagnant);
			val.put("idTournoi", String.valueOf(pIdTournoi));
			mDb.insert("champion", null, val);
		}

	}

	public void enregisterGagnant(String pNomJoueur, long pIdTournoi) {
		// Single-winner form, with the same replace-then-insert steps for one row.
		mDb.delete("champion", "idTournoi = ?", new String[]{String.valueOf(pIdTournoi),});
		ContentValues val = new ContentValues();
		val.put("nomJoueur", pNomJoueur);
		val.put("idTournoi", String.valueOf(pIdTournoi));
		mDb.insert("champion", null, val);
	}

	/**
	 * Fournit le ou les gagnants d'un tournoi
	 *
	 * @param pIdTournoi Identifiant du tournoi
	 * @return Liste contenant le ou le(s) gagnant(s) du tournoi
	 */
	public List<String> gagnant(long pIdTournoi) {
		List<String> retour = new ArrayList<>();
		Cursor cursor = mDb.rawQuery("SELECT nomJoueur FROM champion WHERE idTournoi = ?", new String[]{String.valueOf(pIdTournoi)});
		// With no champion stored, the cursor is empty and an empty list is returned.
		if (cursor.moveToFirst()) do {
			retour.add(cursor.getString(0));
		} while (cursor.moveToNext());
		cursor.close();
		return retour;
	}

	public int typeTournoi(int pIdTournoi) {
		int retour;
		Cursor cursor = mDb.rawQuery("SELECT * FROM configuration WHERE idTournoi = ?", new String[]{String.valueOf(pIdTournoi),});
		cursor.moveToFirst();
		// Returns the integer in column index 7 of the tournament's configuration row, read by
		// position under SELECT *. That row must exist.
		retour = cursor.getInt(7);
		cursor.close();
		return retour;
	}

	public int numJourneeMinEliminatoiresCL(long pIdTournoi) {
		// Matches with a null idPoule are those outside the pools. The lowest numTour among them
		// is returned, or -1 when there are none.
		Cursor cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND idPoule IS NULL ORDER BY numTour ASC",
				new String[]{Long.toString(pIdTournoi)});
		int retour = -1;
		if (cursor.moveToFirst())
			retour = cursor.getInt(cursor.getColumnIndex("numTour"));
		cursor.close();
		return retour;
	}

	public int numJourneeMaxEliminatoiresCL(long pIdTournoi) {
		// Same query ordered descending, which gives the highest such numTour, or -1 when there
		// are none.
		Cursor cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND idPoule is null ORDER BY numTour DESC",
				new String[]{Long.toString(pIdTournoi)});
		int retour = -1;
		if (cursor.moveToFirst())
			retour = cursor.getInt(cursor.getColumnIndex("numTour"));
		cursor.close();
		return retour;
	}

}
