/*
 * Works out which round numbers are the final, the third-place match and the semi-final from the
 * order of the championship's match list, and treats any tournament type other than 1 as a cup.
 * The final is the round of the last match and the third-place match is the round of the
 * penultimate one. The semi-final is one round before the third-place match when it exists, else
 * one round before the final. The other methods compare a round against these, or read knockout
 * matchday bounds through TournoiDAO.
 */
package zbr.pedro.panotournament.service;

import android.content.Context;

import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;

public class ConfChampionnatService {

	private final static String TAG = "ConfChampionnatService";


	// PARTIE LOGIQUE CHAMPIONNAT !!!
	public static int numTourDemiFinale(Context context,ConfChampionnat championnat) {
		// Only used for the two-or-fewer check below; every cup branch that continues overwrites
		// it.
		long nbQualif = 2;
		long typeTournoi = championnat.getTypeTournoi();

		if (isCup(championnat)) {
			// Types 3 and 4 count the qualifiers from pools and type 2 counts all players. With
			// two or fewer there is no semi-final and -1 is returned, as for any other type.
			if (typeTournoi == 3 || typeTournoi == 4) {
				nbQualif = championnat.getNbQualifPoule();
				if (nbQualif <= 2)
					return -1;
			}
			else if (typeTournoi == 2){
				nbQualif = championnat.nbJoueurs();
				if (nbQualif <= 2)
					return -1;
			}
			else
				return -1;

			int numFinale;
			if (championnat.hasPetiteFinale()) {
				numFinale = numTourPetiteFinale(championnat);
			}
			else {
				numFinale = numTourFinale(championnat);
			}
			// Example: a penultimate match in round 3 with a third-place match gives semi-final
			// round 2.
			return --numFinale;
		}
		else
			return -1;
	}

	public static int numTourFinale(ConfChampionnat championnat) {
		// Needs a non-empty match list; the last entry's round is taken as the final's.
		return championnat.getListMatches().get(championnat.getListMatches().size() -1).getNumTour();
	}

	public static int numTourPetiteFinale(ConfChampionnat championnat) {
		if (championnat.hasPetiteFinale()) {
			return championnat.getListMatches().get(championnat.getListMatches().size() - 2).getNumTour(); // Petite finale is the penultimate match
		}
		else
			return -1;
	}

	public static int numJourneeMinEliminatoire(Context context, ConfChampionnat championnat) {
		TournoiDAO tournoiDao = new TournoiDAO(context);
		tournoiDao.open();
		int numJourneeMinEliminatoiresCL = tournoiDao.numJourneeMinEliminatoiresCL(championnat.getIdTournoi());
		tournoiDao.close();

		return numJourneeMinEliminatoiresCL;
	}

	public static int numJourneeMaxEliminatoire(Context context, ConfChampionnat championnat) {
		TournoiDAO tournoiDao = new TournoiDAO(context);
		tournoiDao.open();
		int numJourneeMaxEliminatoiresCL = tournoiDao.numJourneeMaxEliminatoiresCL(championnat.getIdTournoi());
		tournoiDao.close();

		return numJourneeMaxEliminatoiresCL;
	}

	public static boolean isDemiFinale(Context context, ConfChampionnat championnat, Match match) {
		return isDemiFinale(context, championnat, match.getNumTour());
	}

	public static boolean isDemiFinale(Context context, ConfChampionnat championnat, int numMatch) {
		boolean result = false;
		if (numMatch == numTourDemiFinale(context,championnat)) {
			result = true;
		}
		return result;
	}

	public static boolean isPetiteFinale(ConfChampionnat championnat, Match match) {
		return isPetiteFinale(championnat, match.getNumTour());
	}

	public static boolean isPetiteFinale(ConfChampionnat championnat, int numMatch) {
		boolean result = false;
		if (numMatch == numTourPetiteFinale(championnat)) {
			result = true;
		}
		return result;
	}

	public static boolean isFinale(ConfChampionnat championnat, Match match) {
		return isFinale(championnat, match.getNumTour());
	}

	public static boolean isFinale(ConfChampionnat championnat, int numMatch) {
		boolean result = false;
		if (numMatch == numTourFinale(championnat)) {
			result = true;
		}
		return result;
	}

	public static boolean isCup(ConfChampionnat championnat) {
		return (championnat.getTypeTournoi() != 1L);
	}
}
