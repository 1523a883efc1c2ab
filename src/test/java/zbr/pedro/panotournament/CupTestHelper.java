/*
 * Test fixtures that write competitions straight to the database. They replay what the result
 * screen does after a score is entered or cleared, so the cup tests can move a competition on
 * without typing into SetResultAct. Each method opens its own DAO and closes it before returning.
 * saisir and effacer close the MatchDAO before the CalendarServiceKt round update. They choose the
 * single-leg or two-leg path from the other leg that matchAller returns.
 */
package zbr.pedro.panotournament;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.DAO.MatchDAO;
import zbr.pedro.panotournament.DAO.UserDAO;
import zbr.pedro.panotournament.classe.CompetitionType;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.service.CalendarServiceKt;
import zbr.pedro.panotournament.service.ConfChampionnatServiceKt;

/** Builds competitions in the database and enters results the way the result screen stores them. */
final class CupTestHelper {

    /**
     * Stores nb users named with the prefix and 1 to nb, for example C1 to C4, and returns them in
     * that order.
     */
    static List<User> joueurs(Context ctx, String prefix, int nb) {
        List<User> users = new ArrayList<>();
        UserDAO userDAO = new UserDAO(ctx);
        userDAO.open();
        for (int i = 1; i <= nb; i++) {
            User u = new User(prefix + i);
            userDAO.add(u);
            users.add(u);
        }
        userDAO.close();
        return users;
    }

    /** A knockout cup (type 2) of the given players, first round drawn in list order. */
    static long creerCoupe(Context ctx, List<User> users, boolean allerRetour, boolean petiteFinale) {
        ConfChampionnat conf = new ConfChampionnat(2);
        conf.setNom("Coupe test");
        conf.setListJoueurs(users);
        conf.setNbTv(1);
        conf.setButExterieur(true);
        conf.setAllerRetourElimination(allerRetour ? 1 : 0);
        conf.setAllerRetourFinale(0);
        conf.setPetiteFinale(petiteFinale);
        // The knockout rounds are generated from the user list in list order. affecterIdMatches
        // numbers the matches from 1L before add stores them.
        List<Match> matches = CalendarServiceKt.genererMatchesPhasesFinalesCoupe(users,
                CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT, 1, 1, petiteFinale,
                allerRetour, false, true, true);
        CalendarServiceKt.affecterIdMatches(matches, 1L);
        conf.setListMatches(matches);
        // The id returned is read after add has stored the configuration.
        new ConfChampionnatDAO(ctx).add(conf);
        return conf.getIdTournoi();
    }

    static List<Match> matchesDuTour(Context ctx, long idTournoi, int numTour) {
        MatchDAO dao = new MatchDAO(ctx);
        dao.open();
        List<Match> matches = dao.getMatches(idTournoi, numTour, false);
        dao.close();
        return matches;
    }

    static Match match(Context ctx, long idTournoi, long idMatch) {
        MatchDAO dao = new MatchDAO(ctx);
        dao.open();
        Match m = dao.selectMatch(idTournoi, idMatch);
        dao.close();
        return m;
    }

    /**
     * Stores a knockout result as SetResultAct does: the leg itself, then the winner (and loser,
     * for the third place) moved on; a return leg decides with its first leg.
     */
    static void saisir(Context ctx, long idTournoi, long idMatch, int s1, int s2, int tab1, int tab2) {
        // The configuration is loaded before the match changes, and the round updates below
        // receive it.
        ConfChampionnat conf = ConfChampionnatServiceKt.loadConfChampionnat(ctx, idTournoi);
        MatchDAO dao = new MatchDAO(ctx);
        dao.open();
        Match m = dao.selectMatch(idTournoi, idMatch);
        // autre is the other leg sharing numMatch, or null for a single-leg match.
        Match autre = dao.matchAller(idTournoi, m.getNumMatch(), idMatch);
        m.setScoreJ1(s1);
        m.setScoreJ2(s2);
        m.setTabJ1(tab1);
        m.setTabJ2(tab2);
        // validerSaisi and majGagnant run after the scores and tab values are set, so the winner
        // comes from the final values. The tests pass -1 for both tab values when none is played.
        m.validerSaisi();
        m.majGagnant();
        dao.update(m);
        // The DAO is closed before the round updates, which get the context and not this DAO.
        dao.close();
        // A single leg moves its winner on at once. For a tie, only the leg with the larger id
        // triggers the two-leg update, together with the other leg. Entering only the earlier leg
        // moves nobody.
        if (autre == null) {
            CalendarServiceKt.updatePhasesFuturAller(ctx, m, false, conf);
        } else if (autre.getId() < m.getId()) {
            CalendarServiceKt.updatePhasesFuturCoupeAllerRetour(ctx, autre, m, conf, false);
        }
    }

    /** Resets a result as SetResultAct does. */
    static void effacer(Context ctx, long idTournoi, long idMatch) {
        ConfChampionnat conf = ConfChampionnatServiceKt.loadConfChampionnat(ctx, idTournoi);
        MatchDAO dao = new MatchDAO(ctx);
        dao.open();
        Match m = dao.selectMatch(idTournoi, idMatch);
        Match autre = dao.matchAller(idTournoi, m.getNumMatch(), idMatch);
        m.clear();
        dao.update(m);
        dao.close();
        // Clearing a single leg, or the earlier leg of a tie, uses the single-leg update with the
        // clear flag true. Clearing the later leg uses the two-leg update with no other leg.
        if (autre == null || autre.getId() > m.getId()) {
            CalendarServiceKt.updatePhasesFuturAller(ctx, m, true, conf);
        } else {
            CalendarServiceKt.updatePhasesFuturCoupeAllerRetour(ctx, null, m, conf, true);
        }
    }
}
