/*
 * Tests how a league table is ranked and how a result is erased. The `play` helper finds the
 * calendar match for a pair of players and stores a score through the same service calls that
 * enter a result. The `table` helper then reads that league's group-1 rows, in the order the DAO
 * returns them, as the ranking. The reset test instead drives SetResultAct twice: first to enter a
 * score, then, on a freshly loaded match, to erase it.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import zbr.pedro.panotournament.DAO.MatchDAO;
import zbr.pedro.panotournament.DAO.PouleDAO;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.Poule;
import zbr.pedro.panotournament.service.CompetitionServiceKt;
import zbr.pedro.panotournament.service.ConfChampionnatServiceKt;
import zbr.pedro.panotournament.service.IntentServiceKt;
import zbr.pedro.panotournament.service.MatchManagerService;

@RunWith(RobolectricTestRunner.class)
public class LeagueTableRulesTest {

    @After
    public void stopKoin() {
        // Stops Koin so the next test's Application can start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }


    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Stores a result as SetResultAct does for a league match. */
    private void play(ConfChampionnat conf, String j1, String j2, int s1, int s2) {
        // Finds the pair in either order and swaps the scores when the match is stored the other
        // way round. For example, `play(conf, "Cid", "Ana", 2, 1)` on a match stored as Ana-Cid
        // sets J1 to 1 and J2 to 2. The match is written before the two players' table rows are
        // updated, and a pair missing from the calendar fails the test.
        for (Match m : conf.getListMatches()) {
            if (m.getJ1().equals(j1) && m.getJ2().equals(j2) || m.getJ1().equals(j2) && m.getJ2().equals(j1)) {
                boolean same = m.getJ1().equals(j1);
                m.setScoreJ1(same ? s1 : s2);
                m.setScoreJ2(same ? s2 : s1);
                m.validerSaisi();
                m.majGagnant();
                MatchManagerService.majMatchBDD(ctx, m);
                CompetitionServiceKt.majPoulePlayersBDD(ctx, conf, m.getJ1(), m.getJ2(), m.getIdPoule());
                return;
            }
        }
        throw new AssertionError("no match " + j1 + "-" + j2);
    }

    /**
     * Opens and closes its own DAO and returns the rows of group 1 for this competition; the tests
     * treat the list order as the ranking.
     */
    private List<Poule> table(long id) {
        PouleDAO dao = new PouleDAO(ctx);
        dao.open();
        List<Poule> t = dao.getAllByIdPouleAndIdTournoi(1L, id);
        dao.close();
        return t;
    }

    @Test
    public void equalPointsAreSplitByGoalDifference() {
        // Every player wins once, so all have 3 points. Ana scores 4 and concedes 2 (+2), Cid
        // scores 2 and concedes 2 (0), and Bob scores 1 and concedes 3 (-2). Goal difference alone
        // orders them Ana, Cid, Bob, at positions 1 to 3.
        long id = LeagueTestData.storeLeague(ctx, "Ana", "Bob", "Cid");
        ConfChampionnat conf = ConfChampionnatServiceKt.loadConfChampionnat(ctx, id);
        play(conf, "Ana", "Bob", 3, 0);
        play(conf, "Bob", "Cid", 1, 0);
        play(conf, "Cid", "Ana", 2, 1);
        List<Poule> t = table(id);
        assertEquals("Ana", t.get(0).getNomJoueur());
        assertEquals("Cid", t.get(1).getNomJoueur());
        assertEquals("Bob", t.get(2).getNomJoueur());
        for (int i = 0; i < 3; i++) {
            assertEquals(3, t.get(i).getNbPoints());
            assertEquals(i + 1, t.get(i).getPosition());
        }
        assertEquals(2, t.get(0).getDifference());
    }

    @Test
    public void drawsGiveOnePointAndFullTiesShareTheRank() {
        long id = LeagueTestData.storeLeague(ctx, "Ana", "Bob", "Cid");
        ConfChampionnat conf = ConfChampionnatServiceKt.loadConfChampionnat(ctx, id);
        play(conf, "Ana", "Bob", 1, 1);
        play(conf, "Bob", "Cid", 1, 1);
        play(conf, "Cid", "Ana", 1, 1);
        for (Poule p : table(id)) {
            assertEquals(2, p.getNbPoints());
            assertEquals(2, p.getNul());
            assertEquals(1, p.getPosition());
        }
    }

    @Test
    public void resetErasesTheResultAndTheTable() {
        // Two players give a single match, which is entered through the real result screen.
        long id = LeagueTestData.storeLeague(ctx, "Ana", "Bob");
        ConfChampionnat conf = ConfChampionnatServiceKt.loadConfChampionnat(ctx, id);
        Match m = conf.getListMatches().get(0);
        SetResultAct sr = Robolectric.buildActivity(SetResultAct.class,
                IntentServiceKt.initLaunchSetResultAct(ctx, conf, m, true, false, null)).setup().get();
        ((EditText) sr.findViewById(R.id.editTextScoreEquipe1)).setText("2");
        ((EditText) sr.findViewById(R.id.editTextScoreEquipe2)).setText("1");
        sr.findViewById(R.id.validerMatch).performClick();
        // A 2-1 win gives the winner 3 points and puts that player at the top of the table.
        assertEquals(3, table(id).get(0).getNbPoints());

        // The league is loaded again so the match carries its stored state (`saisi` 1 and the
        // score) when the screen opens a second time; the screen then shows the stored "2".
        conf = ConfChampionnatServiceKt.loadConfChampionnat(ctx, id);
        m = conf.getListMatches().get(0);
        assertEquals(1, m.getSaisi());
        SetResultAct again = Robolectric.buildActivity(SetResultAct.class,
                IntentServiceKt.initLaunchSetResultAct(ctx, conf, m, true, false, null)).setup().get();
        assertEquals("2", ((EditText) again.findViewById(R.id.editTextScoreEquipe1)).getText().toString());
        again.findViewById(R.id.resetMatch).performClick();
        // The reset's work is finished on the main looper before the result code is read; the test
        // expects the code 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(again).getResultCode());

        MatchDAO matchDAO = new MatchDAO(ctx);
        matchDAO.open();
        // After the reset the stored match is marked not entered again, and both table rows fall
        // back to 0 points and 0 matches played.
        assertEquals(0, matchDAO.getAll(id).get(0).getSaisi());
        matchDAO.close();
        for (Poule p : table(id)) {
            assertEquals(0, p.getNbPoints());
            assertEquals(0, p.getNbMatchesJoues());
        }
    }
}
