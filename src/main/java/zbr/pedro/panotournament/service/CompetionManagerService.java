/*
 * Delegates cup-phase updates to MatchDAO. Each call opens a new DAO on the given context, runs
 * one update and closes it. After a match, it refreshes pool standings by recomputing both
 * players' rows before reranking the pool.
 */
package zbr.pedro.panotournament.service;

import android.content.Context;

import zbr.pedro.panotournament.DAO.MatchDAO;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;

public class CompetionManagerService {

	
	private final static String TAG = "CompetitionManagerService";

	public static boolean updatePhasesFuturAller(Context context, Match match, Boolean allerRetour, ConfChampionnat confc) {
		Boolean saved = false;
		MatchDAO matchDao = new MatchDAO(context);
		matchDao.open();
		saved = matchDao.updatePhasesFuturCoupe(match, allerRetour, confc);
		matchDao.close();

		return saved;
	}

	public static boolean updatePhasesFuturCoupeAllerRetour(Context context, Match matchRetour, Match matchAller
			, ConfChampionnat confc, Boolean allerRetour) {
		MatchDAO matchDao = new MatchDAO(context);
		matchDao.open();
		boolean saved = matchDao.updatePhasesFuturCoupeAllerRetour(matchRetour, matchAller, confc, allerRetour);
		matchDao.close();

		return saved;
	}

	/**
	 * Order matters: both players' pool rows are rebuilt first, because the ranking step reads the
	 * stored rows back to assign positions.
	 */
	public static void majPouleMatchBDD(Context context, ConfChampionnat championnat, String j1, String j2, long idPoule) {
		MatchManagerService.majPouleJoueurBDD(context, championnat, j1, idPoule);
		MatchManagerService.majPouleJoueurBDD(context, championnat, j2, idPoule);
		MatchManagerService.majPositionClassementBDD(context, championnat, idPoule);
	}
}
