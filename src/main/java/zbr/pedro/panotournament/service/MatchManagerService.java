package zbr.pedro.panotournament.service;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import zbr.pedro.panotournament.DAO.MatchDAO;
import zbr.pedro.panotournament.DAO.PouleDAO;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.Poule;
import zbr.pedro.panotournament.utils.DistributedRandomNumberGenerator;
import zbr.pedro.panotournament.utils.Utils;

public class MatchManagerService {

	private final static String TAG = "MatchManagerService";

// OPERATIONS BASE DE DONNEES
	/**
	 * Update le match dans la bdd
	 * @param context
	 * @param match
	 * @return
	 */
	public static boolean majMatchBDD(Context context, Match match) {
		boolean result = true;

		MatchDAO matchDao = new MatchDAO(context);
		matchDao.open();
		if (!matchDao.update(match)) {
			Log.d("UpdateMatch", "Maj non effectué pour le match : " + match.getId());
			result = false;
		}
		matchDao.close();

		return result;
	}

	/**
	 * Update la bdd poule en fonction des résultats d'un joueur in a poule
	 * @param context
	 * @param championnat
	 * @param j1
	 * @param idPoule
	 */
	public static void majPouleJoueurBDD(Context context, ConfChampionnat championnat, String j1, long idPoule) {
		PouleDAO pouleDao = new PouleDAO(context);
		MatchDAO matchDao = new MatchDAO(context);

		pouleDao.open();
		Poule poule = pouleDao.selectByIdTournoiIdPouleAndJoueur(championnat.getIdTournoi(), idPoule, j1);
		pouleDao.close();

		// Counters are reset and rebuilt from every entered match, so calling this twice gives the
		// same totals.
		poule.clear();

		matchDao.open();
		List<Match> matchListJ1 = matchDao.getAllByPoule(championnat.getIdTournoi(), j1, idPoule);
		matchDao.close();

		for (Match match : matchListJ1) {

			if (match.getSaisi() == 1) {
				// Add 1 match joué
				if (match.getNomGagnant().equals("nul")) {
					poule.setNul(poule.getNul() + 1);
					poule.setNbPoints(poule.getNbPoints() + championnat.getPtNul());
				}
				else if (match.getNomGagnant().equals(j1)) {
					poule.setVictoire(poule.getVictoire() + 1);
					poule.setNbPoints(poule.getNbPoints() + championnat.getPtVictoire());
				}
				else {
					poule.setDefaite(poule.getDefaite() + 1);
					poule.setNbPoints(poule.getNbPoints() + championnat.getPtDefaite());
				}

				poule.setNbMatchesJoues(poule.getNbMatchesJoues() + 1);

				if (j1.equals(match.getJ1())) {
					poule.setButPour(poule.getButPour() + match.getScoreJ1());
					poule.setButContre(poule.getButContre() + match.getScoreJ2());
				}
				else {
					poule.setButPour(poule.getButPour() + match.getScoreJ2());
					poule.setButContre(poule.getButContre() + match.getScoreJ1());
				}
				// Difference is recomputed after each match so it always equals goals for minus
				// goals against.
				poule.setDifference(poule.getButPour() - poule.getButContre());
			}
		}
		pouleDao.open();
		pouleDao.update(poule);
		pouleDao.close();
	}

	/**
	 * Update la bdd pour avoir la position des joueurs dans chaque poule
	 * @param context
	 * @param championnat
	 * @param idPoule
	 */
	public static void majPositionClassementBDD(Context context, ConfChampionnat championnat, long idPoule) {
		PouleDAO pouleDao = new PouleDAO(context);
		pouleDao.open();
		// The ranking loop only compares neighbours, so this list must already come sorted best
		// first.
		List<Poule> result = pouleDao.getAllByIdPouleAndIdTournoi(idPoule, championnat.getIdTournoi());
		pouleDao.close();

		// Clean liste poule in championnat and remplce by new
		Iterator<Poule> iterator = championnat.getListePoule().iterator();
		while (iterator.hasNext()) {
			Poule pouleChamp = iterator.next();
			if (pouleChamp.getIdPoule() == idPoule)
				iterator.remove();
		}
		// The championnat's in-memory list is kept in step with the rows just read, replacing only
		// this pool's rows.
		championnat.getListePoule().addAll(result);

		for (Poule poule : result) {
			poule.setPosition(1);
		}

		for (int i = 1 ; i < result.size() ; i++) {
			Poule playerUp = result.get(i-1);
			Poule playerBelow = result.get(i);
			Boolean aheadOf = false;

			// Tie-break order: points, then goal difference, then goals for, then wins.
			if (playerUp.getNbPoints() > playerBelow.getNbPoints())
				aheadOf = true;
			else if (playerUp.getNbPoints() == playerBelow.getNbPoints()) {
				if (playerUp.getDifference() > playerBelow.getDifference())
					aheadOf = true;
				else if (playerUp.getDifference() == playerBelow.getDifference()) {
					if (playerUp.getButPour() > playerBelow.getButPour())
						aheadOf = true;
					else if (playerUp.getButPour() == playerBelow.getButPour()) {
						if (playerUp.getVictoire() > playerBelow.getVictoire())
							aheadOf = true;
					}
				}
			}

			// Competition ranking: with points 9,9,6 the positions are 1,1,3, since a row placed
			// behind takes index+1 and not the previous position+1.
			if (aheadOf)
				playerBelow.setPosition(i+1);
			else
				playerBelow.setPosition(playerUp.getPosition());
		}

		pouleDao.open();
		for (Poule poule : result) {
			pouleDao.update(poule);
		}
		pouleDao.close();
	}


// OPERATIONS SUR LES MATCHS

	/**
	 * Indique si tous les matchs ont bien été saisi pour pouvoir valider la phase
	 * @param context
	 * @param championnat
	 * @return
	 */
	public static boolean allMatchesSaisis(Context context, ConfChampionnat championnat) {
		// Type 1 checks every match; cups check only pool matches, so knockout rounds do not hold
		// back the pool phase.
		if (championnat.getTypeTournoi() == 1L) {
			for (Match match : championnat.getListMatches()) {
				if (match.getSaisi() != 1) {
					return false;
				}
			}

			// On va aller requeter dans la bdd
			if (!allMatchesSaisisInBDD(context, championnat))
				return false;
		}
		else {
			for (Match match : championnat.getListMatchesPoule()) {
				if (match.getSaisi() != 1) {
					return false;
				}
			}

			// On va aller requeter dans la bdd
			if (!allMatchesSaisisPouleInBDD(context, championnat))
				return false;
		}
		// Si on s'est rendu jusqu'à la fin on a bien tout de saisi
		return true;
	}

	public static boolean allMatchesSaisisInBDD(Context context, ConfChampionnat championnat) {
		MatchDAO matchDao = new MatchDAO(context);
		matchDao.open();
		boolean res = matchDao.allMatchesSaisi(championnat.getIdTournoi());
		matchDao.close();

		return res;
	}

	public static boolean allMatchesSaisisPouleInBDD(Context context, ConfChampionnat championnat) {
		MatchDAO matchDao = new MatchDAO(context);
		matchDao.open();
		boolean res = matchDao.allMatchesSaisiPoules(championnat.getIdTournoi());
		matchDao.close();

		return res;
	}

	public static void simulerAllMatchesPoules(Context context, ConfChampionnat championnat) {
		MatchDAO matchDao = new MatchDAO(context);
		for (Match match : championnat.getListMatches()) {
			if (match.getSaisi() != 1) {
				// Players must be non-empty, not just non-null, before a simulated score is saved
				// and its winner set.
				if (simulerMatch(match) && Utils.isNotNullAndNotEmpty(match.getJ1()) && Utils.isNotNullAndNotEmpty(match.getJ2())) {
					match.validerSaisi();
					match.majGagnant();
					matchDao.open();
					matchDao.update(match);
					matchDao.close();
					// An idPoule of 0 marks a match outside any pool, so no pool standings are
					// updated.
					if (match.getIdPoule() != 0L) {
						CompetionManagerService.majPouleMatchBDD(context, championnat, match.getJ1(), match.getJ2(), match.getIdPoule());
					}
				}
			}
		}
	}

	public static boolean simulerMatch(Match match) {
		// Weights sum to 1.0; each score is drawn on its own, from 0 to 7 goals.
		DistributedRandomNumberGenerator drng = new DistributedRandomNumberGenerator(); // Allows to introduce the concept of value rarity
		// Introduce numbers into the generator
		drng.addNumber(0, 0.2); // 20% de chance d'avoir 0
		drng.addNumber(1, 0.3); // 30% de chance d'avoir 1
		drng.addNumber(2, 0.3); // 30% de chance d'avoir 2
		drng.addNumber(3, 0.1); // 10% de chance d'avoir 3
		drng.addNumber(4, 0.05); // 5% de chance d'avoir 4
		drng.addNumber(5, 0.025); // 2.5% de chance d'avoir 5
		drng.addNumber(6, 0.02); // 2% de chance d'avoir 6
		drng.addNumber(7, 0.005); // 0.5% de chance d'avoir 7

		if (match.getJ1()!=null && match.getJ2()!=null) {
			match.setScoreJ1(drng.getDistributedRandomNumber());
			match.setScoreJ2(drng.getDistributedRandomNumber());
			return true;
		}
		else {
			return false;
		}
	}

	// ALLER - RETOUR
	/**
	 * Return le nom du gagnant de l'aller-retour
	 * @param matchRetour
	 * @param matchAller
	 * @param championnat
	 * @return
	 */
	public static String gagnantAllerRetour(Match matchRetour, Match matchAller, ConfChampionnat championnat) {
		String joueur1 = matchAller.getJ1();
		String joueur2 = matchAller.getJ2();
		// The return leg has the players swapped, so its J2 score belongs to the first-leg J1.
		// Example: 2-1 away and 1-1 at home gives 3 against 2.
		int butJ1 = matchAller.getScoreJ1() + matchRetour.getScoreJ2();
		int butJ2 = matchAller.getScoreJ2() + matchRetour.getScoreJ1();

		// Until the return leg is entered the tie is always reported as "nul".
		if (matchRetour.getSaisi() == 1) {
			if (butJ1 > butJ2 )
				return joueur1;
			else if (butJ1 < butJ2)
				return joueur2;
			else {
				// Vient la gestion des buts en déplacement
				if (championnat.getButExterieur()) {
					// Away goals: J1 played away in the return leg, so the returns' J2 score is
					// compared with J2's first-leg away score.
					if (matchRetour.getScoreJ2() > matchAller.getScoreJ2())
						return joueur1;
					else if (matchRetour.getScoreJ2() < matchAller.getScoreJ2())
						return joueur2;
				}
				// Penalties are entered with the return leg, where the players are swapped.
				if (matchRetour.getTabJ2() > matchRetour.getTabJ1())
					return joueur1;
				else if (matchRetour.getTabJ2() < matchRetour.getTabJ1())
					return joueur2;
			}
		}
		return "nul";
	}

	/**
	 * Return le nom du perdant de l'aller-retour
	 * @param matchRetour
	 * @param matchAller
	 * @param championnat
	 * @return
	 */
	public static String perdantAllerRetour(Match matchRetour, Match matchAller, ConfChampionnat championnat) {
		String j1 = matchAller.getJ1();
		String j2 = matchAller.getJ2();
		// Returns null while no winner can be decided.
		if (j1.equals(gagnantAllerRetour(matchRetour, matchAller, championnat)))
			return j2;
		else if (j2.equals(gagnantAllerRetour(matchRetour, matchAller, championnat)))
			return j1;
		else
			return null;
	}

}
