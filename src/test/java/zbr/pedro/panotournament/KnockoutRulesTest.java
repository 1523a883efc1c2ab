/*
 * Tests the knockout rules in MatchManagerService. Some tests call the service's static decisions
 * directly on matches built in memory. Others create a stored cup through CupTestHelper, enter or
 * erase results, and read the next round back to see who moved on. Every stored-cup test reads
 * each later-round match again after a change, because the copies fetched before the change are
 * used only for their links to earlier matches.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.service.MatchManagerService;

/** The knockout rules: two-leg winner, shoot-outs, byes, and moving players on and back. */
@RunWith(RobolectricTestRunner.class)
public class KnockoutRulesTest {

    /**
     * The Robolectric Application, which the stored-cup helpers use to reach the database.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Stops Koin so the next test's Application can start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds a leg that is already marked as entered (`saisi` 1), with its normal-time scores and
     * shoot-out scores. The tests pass -1 for the shoot-out when none was played.
     */
    private static Match leg(String j1, String j2, int s1, int s2, int t1, int t2) {
        Match m = new Match(1, j1, j2, 1);
        m.setScoreJ1(s1);
        m.setScoreJ2(s2);
        m.setTabJ1(t1);
        m.setTabJ2(t2);
        m.setSaisi(1);
        return m;
    }

    /**
     * A configuration whose only changed setting is the away-goals rule, which the two-leg
     * decisions read.
     */
    private static ConfChampionnat conf(boolean butExterieur) {
        ConfChampionnat c = new ConfChampionnat(2);
        c.setButExterieur(butExterieur);
        return c;
    }

    /**
     * The return leg is passed first and the first leg second. In the first call, A 1-0 B at home
     * plus B 2-2 A away gives A 3 and B 2 on aggregate, so A wins before any other rule applies.
     */
    @Test
    public void twoLegs_aggregateThenAwayGoalsThenReturnLegPenalties() {
        // aggregate: A 1-0 at home, 2-2 away -> A 3-2
        assertEquals("A", MatchManagerService.gagnantAllerRetour(leg("B", "A", 2, 2, -1, -1), leg("A", "B", 1, 0, -1, -1), conf(true)));
        // level 2-2, A scored 2 away against B's 1 away
        Match aller = leg("A", "B", 0, 1, -1, -1);
        // Aggregate 2-2 (first leg A 0-1 B, return leg B 1-2 A). A scored 2 goals away and B
        // scored 1, so with away goals counted A goes through.
        Match retour = leg("B", "A", 1, 2, -1, -1);
        assertEquals("A", MatchManagerService.gagnantAllerRetour(retour, aller, conf(true)));
        // without away goals the tie is still open
        assertEquals("nul", MatchManagerService.gagnantAllerRetour(retour, aller, conf(false)));
        // the shoot-out is entered with the return leg, where B plays first: B 3, A 5
        Match retourTab = leg("B", "A", 1, 2, 3, 5);
        // The shoot-out scores follow the return leg's order, B as J1 with 3 and A as J2 with 5,
        // so A wins and B is the loser.
        assertEquals("A", MatchManagerService.gagnantAllerRetour(retourTab, aller, conf(false)));
        assertEquals("B", MatchManagerService.perdantAllerRetour(retourTab, aller, conf(false)));
        // no winner before the return leg is entered
        Match nonSaisi = leg("B", "A", 5, 0, -1, -1);
        // A return leg marked not entered decides nothing, even with a 5-0 score and away goals
        // on.
        nonSaisi.setSaisi(0);
        assertEquals("nul", MatchManagerService.gagnantAllerRetour(nonSaisi, aller, conf(true)));
    }

    @Test
    public void bye_aMatchWithoutItsSecondPlayerIsNotSimulated() {
        // The null second player makes this a bye. `simulerMatch` returns false and leaves the
        // score at -1.
        Match bye = new Match(1, "A", null, 1);
        assertFalse(MatchManagerService.simulerMatch(bye));
        assertEquals(-1, bye.getScoreJ1());
    }

    @Test
    public void singleLeg_winnerToFinal_loserToThirdPlace_andResetTakesThemBack() {
        // A four-player single-leg cup with a third-place match. The semi-finals are round 1, the
        // third-place match is round 2 and the final is round 3.
        List<User> users = CupTestHelper.joueurs(ctx, "S", 4);
        long id = CupTestHelper.creerCoupe(ctx, users, false, true);
        List<Match> semis = CupTestHelper.matchesDuTour(ctx, id, 1);
        Match pf = CupTestHelper.matchesDuTour(ctx, id, 2).get(0);
        Match finale = CupTestHelper.matchesDuTour(ctx, id, 3).get(0);

        // a draw decided on penalties for the second player
        CupTestHelper.saisir(ctx, id, semis.get(0).getId(), 1, 1, 2, 4);
        String gagnant = semis.get(0).getJ2(), perdant = semis.get(0).getJ1();
        Match f = CupTestHelper.match(ctx, id, finale.getId());
        Match p = CupTestHelper.match(ctx, id, pf.getId());
        // `getGagnantMatch1` names the match whose winner takes slot 1 of the final. If it is this
        // semi-final, the winner must be J1 of the final, otherwise J2. The third-place match
        // works the same way with the loser.
        assertEquals(gagnant, finale.getGagnantMatch1() == semis.get(0).getNumMatch() ? f.getJ1() : f.getJ2());
        assertEquals(perdant, pf.getPerdantMatch1() == semis.get(0).getNumMatch() ? p.getJ1() : p.getJ2());

        // Erasing the semi-final empties both slots of both later matches. The other semi-final
        // was never entered, so nothing else filled them.
        CupTestHelper.effacer(ctx, id, semis.get(0).getId());
        f = CupTestHelper.match(ctx, id, finale.getId());
        p = CupTestHelper.match(ctx, id, pf.getId());
        assertNull(f.getJ1());
        assertNull(f.getJ2());
        assertNull(p.getJ1());
        assertNull(p.getJ2());
    }

    @Test
    public void twoLegs_winnerMovesOnAfterTheReturnLeg_andResetOfTheReturnLegTakesHimBack() {
        // A four-player two-leg cup with no third-place match. The two round-1 matches taken here
        // are used as the first and return legs of one tie, and the final is round 2.
        List<User> users = CupTestHelper.joueurs(ctx, "T", 4);
        long id = CupTestHelper.creerCoupe(ctx, users, true, false);
        List<Match> semis = CupTestHelper.matchesDuTour(ctx, id, 1);
        Match finale = CupTestHelper.matchesDuTour(ctx, id, 2).get(0);
        Match aller = semis.get(0), retour = semis.get(1);
        // Records once which slot of the final this tie feeds, so the checks below read the right
        // player.
        boolean slot1 = finale.getGagnantMatch1() == aller.getNumMatch();

        // A 1-1 first leg with no shoot-out. The tie is not decided until the return leg is
        // entered.
        CupTestHelper.saisir(ctx, id, aller.getId(), 1, 1, -1, -1);
        Match f = CupTestHelper.match(ctx, id, finale.getId());
        assertNull("nobody moves on after the first leg", slot1 ? f.getJ1() : f.getJ2());

        // 1-1 twice: level on aggregate and away goals, return-leg shoot-out won by its home side
        CupTestHelper.saisir(ctx, id, retour.getId(), 1, 1, 5, 4);
        f = CupTestHelper.match(ctx, id, finale.getId());
        assertEquals(retour.getJ1(), slot1 ? f.getJ1() : f.getJ2());

        // Erasing the return leg takes the winner back out of the final's slot.
        CupTestHelper.effacer(ctx, id, retour.getId());
        f = CupTestHelper.match(ctx, id, finale.getId());
        assertNull(slot1 ? f.getJ1() : f.getJ2());
    }
}
