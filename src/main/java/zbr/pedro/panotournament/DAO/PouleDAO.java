/*
 * Reads and updates the per-player standings rows of the poule table, and answers questions about
 * pools from the matches and infospoule tables. Lists of rows go through
 * ConvertCursorToListObject, which walks the cursor and builds each Poule with
 * ConvertCursorToObject. That method also loads the pool's infospoule settings through a
 * short-lived InfosPouleDAO. update opens and closes the database around its own write, while the
 * query methods use mDb as it stands, so the caller must already have it open. qualifiesPoules
 * builds on listeIdPoule to collect the qualified players of every pool, in pool order.
 */
package zbr.pedro.panotournament.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zbr.pedro.panotournament.classe.Poule;

public class PouleDAO extends DAOBase<Poule> implements InterfaceDAO<Poule> {
	private final static String TAG = "PouleDAO";

	public PouleDAO(Context pContext) {
		super(pContext);
	}

	@Override
	public Boolean add(Poule pObjet) {
		return null;
	}

	@Override
	public Boolean delete(long pId) {
		return null;
	}

	@Override
	public Boolean update(Poule pObjet) {
		// Only the statistics columns are written. idPoule, idTournoi and nomJoueur form the key
		// in the where clause below, so a player row is matched by pool, tournament and name
		// together.
		ContentValues values = new ContentValues();

		values.put("nbPoints", Integer.toString(pObjet.getNbPoints()));
		values.put("victoire", Integer.toString(pObjet.getVictoire()));
		values.put("nul", Integer.toString(pObjet.getNul()));
		values.put("defaite", Integer.toString(pObjet.getDefaite()));
		values.put("butPour", Integer.toString(pObjet.getButPour()));
		values.put("butContre", Integer.toString(pObjet.getButContre()));
		values.put("difference", Integer.toString(pObjet.getDifference()));
		values.put("nbMatchesJoues", Integer.toString(pObjet.getNbMatchesJoues()));
		values.put("position", Integer.toString(pObjet.getPosition()));

		open();
		int reponse = mDb.update("poule", values, "idPoule = ? and idTournoi=? and nomJoueur = ?",
				new String[] { String.valueOf(pObjet.getIdPoule()), String.valueOf(pObjet.getIdTournoi()), pObjet.getNomJoueur() });
		close();
		// Returns true when at least one row matched the key, and false when no row was changed.
		if (reponse > 0)
			return true;
		return false;
	}

	@Override
	public Poule select(long pId) {
		return null;
	}

	@Override
	public List<Poule> getAll() {
		return null;
	}

	public List<Poule> getAllByIdTournoi(long pIdTournoi) {
		// Rows come back as a ranking: nbPoints first, then difference, butPour, lowest butContre,
		// victoire and lowest defaite. For example, two players on 6 points with the same
		// difference are split by butPour, so 5 ranks ahead of 4.
		Cursor cursor = mDb.rawQuery(
				"SELECT * FROM poule WHERE idTournoi = ? ORDER BY nbPoints DESC, difference DESC, butPour DESC, butContre ASC, victoire DESC, defaite ASC",
				new String[] { Long.toString(pIdTournoi) });
		return ConvertCursorToListObject(cursor);
	}

	public List<Poule> getAllByIdPouleAndIdTournoi(long pIdPoule, long pIdTournoi) {
		// Uses the same ranking order as getAllByIdTournoi, limited to one pool. The arguments are
		// bound tournament first, to follow the order of the where clause.
		Cursor cursor = mDb.rawQuery(
				"SELECT * FROM poule WHERE idTournoi = ? AND idPoule = ? ORDER BY nbPoints DESC, difference DESC, butPour DESC, butContre ASC, victoire DESC, defaite ASC",
				new String[] { Long.toString(pIdTournoi), Long.toString(pIdPoule) });
		return ConvertCursorToListObject(cursor);
	}

	@Override
	public Boolean clearAll() {
		return null;
	}

	@Override
	public List<Poule> ConvertCursorToListObject(Cursor pCursor) {
		List<Poule> retour = new ArrayList<>();
		// An empty cursor is closed and yields an empty list. Checking the count first keeps the
		// do-while from reading a row that does not exist.
		if (pCursor.getCount() == 0) {
			pCursor.close();
			return retour;
		}
		pCursor.moveToFirst();
		do {
			retour.add(ConvertCursorToObject(pCursor));

		} while (pCursor.moveToNext()); // Tant qu'il n'est pas arrivé au bout du cursor(ensemble des valeurs de la requete)
		// The cursor is closed here, so callers must not use it after conversion.
		pCursor.close();
		return retour;
	}
	
	@Override
	public Poule ConvertCursorToObject(Cursor pCursor) {
		// Columns are looked up by name, so any SELECT * row of poule converts regardless of
		// column order.
		Poule retour = new Poule();
		retour.setIdPoule(pCursor.getLong(pCursor.getColumnIndex("idPoule")));
		retour.setIdTournoi(pCursor.getLong(pCursor.getColumnIndex("idTournoi")));
		retour.setNomJoueur(pCursor.getString(pCursor.getColumnIndex("nomJoueur")));
		retour.setNbPoints(pCursor.getInt(pCursor.getColumnIndex("nbPoints")));
		retour.setVictoire(pCursor.getInt(pCursor.getColumnIndex("victoire")));
		retour.setNul(pCursor.getInt(pCursor.getColumnIndex("nul")));
		retour.setDefaite(pCursor.getInt(pCursor.getColumnIndex("defaite")));
		retour.setButPour(pCursor.getInt(pCursor.getColumnIndex("butPour")));
		retour.setButContre(pCursor.getInt(pCursor.getColumnIndex("butContre")));
		retour.setDifference(pCursor.getInt(pCursor.getColumnIndex("difference")));
		retour.setNbMatchesJoues(pCursor.getInt(pCursor.getColumnIndex("nbMatchesJoues")));
		retour.setPosition(pCursor.getInt(pCursor.getColumnIndex("position")));
		// A separate InfosPouleDAO is opened and closed for each row, so converting n rows makes n
		// infospoule lookups.
		InfosPouleDAO infosPoulesDAO = new InfosPouleDAO(_context);
		infosPoulesDAO.open();
		// Mise en place du bon nombre de joueurs qualifiables avec le bon numero de poule et le bon tournoi
		retour.setInfosPoule(infosPoulesDAO.select(retour.getIdPoule(), retour.getIdTournoi()));
		infosPoulesDAO.close();
		return retour;

	}

	public Poule selectByIdTournoiIdPouleAndJoueur(long pIdTournoi, long pIdPoule, String pNomJoueur) {
		Cursor cursor = mDb.rawQuery("SELECT * FROM poule WHERE idPoule = ? AND idTournoi = ? AND nomJoueur = ?",
				new String[] { Long.toString(pIdPoule), Long.toString(pIdTournoi), pNomJoueur });
		// Expects a matching row. If several rows match, only the first is converted.
		cursor.moveToFirst();
		return ConvertCursorToObject(cursor);
	}

	public List<Long> listeIdPoule(long pIdTournoi) {
		List<Long> retour = new ArrayList<>();
		Cursor cursor = mDb.rawQuery("SELECT DISTINCT idPoule FROM poule WHERE idTournoi = ? ORDER BY idPoule ASC",
				new String[] { Long.toString(pIdTournoi) });
		// The do-while reads the first row without checking, so the tournament must have at least
		// one poule row. DISTINCT yields each pool id once, in ascending order.
		cursor.moveToFirst();
		do {
			retour.add(cursor.getLong(cursor.getColumnIndex("idPoule")));

		} while (cursor.moveToNext());
		cursor.close();
		return retour;
	}

	public List<String> vainqueurPoule(long pIdPoule, long pIdTournoi) {
		List<String> retour = new ArrayList<>();
		// Every player whose stored position is 1 is returned, so a tie at the top gives several
		// names.
		Cursor cursor = mDb.rawQuery("SELECT nomJoueur FROM poule WHERE idPoule = ? AND idTournoi=? AND position = ?",
				new String[] { Long.toString(pIdPoule), Long.toString(pIdTournoi), "1" });
		cursor.moveToFirst();
		do {
			retour.add(cursor.getString(0));

		} while (cursor.moveToNext());
		cursor.close();
		return retour;
	}

	public List<String> qualifiesPoules(long pIdTournoi) {
		List<String> retour = new ArrayList<>();
		List<Long> listePoules = listeIdPoule(pIdTournoi);
		for (long numPoule : listePoules) {
			// The join repeats the pool's nbQualifPhasesFinales on every row, and rows are ordered
			// by position, so the first nbQualifies names are the qualified ones. For example,
			// with 2 qualifiers and positions 1, 2 and 3, the names at positions 1 and 2 are
			// added.
			Cursor cursor = mDb
					.rawQuery(
							"SELECT nomJoueur, nbQualifPhasesFinales FROM poule JOIN infospoule ON poule.idPoule = infospoule.idPoule AND poule.idTournoi = infospoule.idTournoi WHERE poule.idTournoi = ? AND poule.idPoule = ?  ORDER BY position ASC",
							new String[]{Long.toString(pIdTournoi), Long.toString(numPoule)});
			cursor.moveToFirst();
			int nbQualifies = cursor.getInt(1);
			// The first name is added before the loop, so each pool contributes at least one name
			// even when the count is 0 or lower.
			retour.add(cursor.getString(0));
			for (int i = 1; i < nbQualifies; i++) {
				cursor.moveToNext();
				retour.add(cursor.getString(0));
			}
			cursor.close();
		}
		return retour;
	}

	public int nbJournees(long pIdTournoi, long pPoule) {
		// The set counts each numTour once, so matches on tours 1, 1, 2 and 3 give 3 match days.
		// The pool must have at least one match, because the first row is read unchecked.
		Set<Integer> nbTours = new HashSet<>();
		Cursor cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND idPoule = ?",
				new String[] { Long.toString(pIdTournoi), Long.toString(pPoule) });
		cursor.moveToFirst();
		do {
			nbTours.add(cursor.getInt(cursor.getColumnIndex("numTour")));
		} while (cursor.moveToNext());
		cursor.close();
		return nbTours.size();
	}

	public int lastNumTourPoules(long pIdTournoi) {
		int retour;
		// With numTour descending, the first row holds the highest tour among pool matches.
		// Matches with a null idPoule are excluded.
		Cursor cursor = mDb.rawQuery(
				"SELECT * FROM matches WHERE idTournoi = ? AND idPoule IS NOT NULL ORDER BY numTour DESC",
				new String[] { Long.toString(pIdTournoi) });
		cursor.moveToFirst();
		retour = cursor.getInt(cursor.getColumnIndex("numTour"));
		cursor.close();
		return retour;
	}

	public int nbPoules(long pIdTournoi) {
		int retour;
		Cursor cursor = mDb.rawQuery("SELECT * FROM infospoule WHERE idTournoi = ? ", new String[] { Long.toString(pIdTournoi) });
		// The number of infospoule rows for the tournament is taken as the pool count.
		retour = cursor.getCount();
		cursor.close();
		return retour;
	}

	/**
	 * Each pair holds a pool id and its nbQualifPhasesFinales, in the order the rows are returned.
	 * At least one infospoule row is required, because the first row is read unchecked.
	 */
	public List<Pair<Long, Integer>> nbQualifieParPoule(long pIdTournoi) {
		List<Pair<Long, Integer>> retour = new ArrayList<>();
		Cursor cursor = mDb.rawQuery("SELECT idPoule,nbQualifPhasesFinales FROM infospoule WHERE idTournoi = ? ",
				new String[] { Long.toString(pIdTournoi) });
		cursor.moveToFirst();

		// Recuperation du nombre de qualifies pour chaque poule
		do {
			// numero de poule,nombre de qualifies
			retour.add(new Pair<>(cursor.getLong(0), cursor.getInt(1)));
		} while (cursor.moveToNext());

		cursor.close();
		return retour;
	}

	public int nbQualifieDansPoule(long pIdPoule, long pIdTournoi) {
		Cursor cursor = mDb.rawQuery("SELECT nbQualifPhasesFinales FROM infospoule WHERE idPoule = ? AND idTournoi = ?",
				new String[] { Long.toString(pIdPoule), Long.toString(pIdTournoi) });
		// Reads the first matching infospoule row, which must exist.
		cursor.moveToFirst();

		int retour = cursor.getInt(0);
		cursor.close();
		return retour;
	}

}
