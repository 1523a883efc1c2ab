/*
 * Checks the Swiss pairing and round rules in SwissServiceKt on plain lists, without any screen.
 * genererTourSuisse takes the standings, the matches already played, the round number and two more
 * numbers, and returns the next round's matches. peutAjouterTour reads a ConfChampionnat. It says
 * whether a new round may be added, going by whether every match is entered and how many rounds
 * have been played.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.service.SwissServiceKt;

/** Swiss pairing: standings order, no rematch, the odd player out, and the number of rounds. */
@RunWith(RobolectricTestRunner.class)
public class SwissPairingRulesTest {

    /**
     * Stops the global Koin context after each test so that none of its state carries into the
     * next test.
     */
    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds a match that is already decided: j1 wins 1-0, the entry is validated and the winner
     * is set. It stands for history that the pairing and round checks count as played.
     */
    private static Match joue(int tour, String j1, String j2) {
        Match m = new Match(tour, j1, j2, 1);
        m.setScoreJ1(1);
        m.setScoreJ2(0);
        m.validerSaisi();
        m.majGagnant();
        return m;
    }

    /**
     * Turns a round into "j1-j2" strings in list order, so a whole pairing, order included, can be
     * compared in one assertEquals.
     */
    private static List<String> paires(List<Match> tour) {
        List<String> res = new ArrayList<>();
        for (Match m : tour) res.add(m.getJ1() + "-" + m.getJ2());
        return res;
    }

    @Test
    public void neighboursInTheStandingsMeetUnlessTheyAlreadyMet() {
        List<String> classement = Arrays.asList("A", "B", "C", "D", "E", "F");
        // A met B: A takes C; B-D would leave E-F, who met too, so B takes E
        List<Match> deja = Arrays.asList(joue(1, "A", "B"), joue(1, "C", "D"), joue(1, "E", "F"));
        // With no history the standings are cut into neighbour pairs in order: A-B, C-D, E-F.
        assertEquals(Arrays.asList("A-B", "C-D", "E-F"),
                paires(SwissServiceKt.genererTourSuisse(classement, new ArrayList<>(), 1, 2, 1)));
        List<Match> tour = SwissServiceKt.genererTourSuisse(classement, deja, 2, 2, 1);
        assertEquals(Arrays.asList("A-C", "B-E", "D-F"), paires(tour));
        assertEquals(2, tour.get(0).getNumTour());
        assertEquals(ConfChampionnat.ID_POULE_CHAMPIONNAT, tour.get(2).getIdPoule());
        // With 2 as the fourth argument the matches take numTv 1, 2, 1 in turn, and every match
        // carries the championship's group id.
        assertEquals(Arrays.asList(1, 2, 1), Arrays.asList(tour.get(0).getNumTv(), tour.get(1).getNumTv(), tour.get(2).getNumTv()));
    }

    @Test
    public void rematchOnlyOnTheSecondTry() {
        List<String> classement = Arrays.asList("A", "B");
        List<Match> deja = Arrays.asList(joue(1, "A", "B"));
        // With 1 as the last argument, two players who have already met have no pairing left, so
        // the call must throw IllegalStateException. With 2 the same call gives the A-B rematch.
        try {
            SwissServiceKt.genererTourSuisse(classement, deja, 2, 1, 1);
            fail("no pairing without a rematch");
        } catch (IllegalStateException expected) {
        }
        assertEquals(Arrays.asList("A-B"), paires(SwissServiceKt.genererTourSuisse(classement, deja, 2, 1, 2)));
    }

    @Test
    public void withAnOddNumberTheLowestWhoPlayedMostSitsOut() {
        // E sat out round 1: D, the lowest of those who played, sits out round 2
        List<Match> deja = Arrays.asList(joue(1, "A", "B"), joue(1, "C", "D"));
        assertEquals(Arrays.asList("A-C", "B-E"),
                paires(SwissServiceKt.genererTourSuisse(Arrays.asList("A", "B", "C", "D", "E"), deja, 2, 1, 1)));
    }

    @Test
    public void aRoundIsAddedOnceTheLastIsEnteredAndUpToNbTours() {
        // No round exists yet, so a first round may be added. A round that holds a match with no
        // entered score blocks the next one.
        ConfChampionnat conf = new ConfChampionnat(5);
        conf.setNbTours(2);
        conf.setListMatches(new ArrayList<>());
        assertTrue(SwissServiceKt.peutAjouterTour(conf));
        Match enCours = new Match(1, "C", "D", 1);
        conf.setListMatches(new ArrayList<>(Arrays.asList(joue(1, "A", "B"), enCours)));
        assertFalse(SwissServiceKt.peutAjouterTour(conf));
        enCours.setScoreJ1(0);
        enCours.setScoreJ2(0);
        // Validating a 0-0 draw counts as entered and unblocks round 2. Once round 2 exists,
        // nbTours (2) is reached and no more rounds are allowed.
        enCours.validerSaisi();
        assertTrue(SwissServiceKt.peutAjouterTour(conf));
        conf.getListMatches().add(joue(2, "A", "C"));
        conf.getListMatches().add(joue(2, "B", "D"));
        assertFalse(SwissServiceKt.peutAjouterTour(conf));
    }
}
