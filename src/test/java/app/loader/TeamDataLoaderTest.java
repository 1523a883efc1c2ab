/*
 * Checks TeamDataLoader's per-player figures on six fixed matches: home and away splits, an
 * opponent filter, per-match averages, the order of the filtered list, and series records such as
 * largest margins and most beaten opponent. The sixth match is not entered and must never count.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.competition3.MatchLocationFilter;
import app.stats.DetailedStats;
import app.stats.SideStats;
import zbr.pedro.panotournament.classe.Match;

public class TeamDataLoaderTest {

    /**
     * Builds a round 1 match on board 0. A draw is marked by the winner "nul", and saisi 1 means
     * the result is entered.
     */
    private static Match match(String j1, int s1, int s2, String j2, String winner, int saisi, String date) {
        Match m = new Match(1, j1, j2, 0);
        m.setScoreJ1(s1);
        m.setScoreJ2(s2);
        m.setNomGagnant(winner);
        m.setSaisi(saisi);
        m.setDate(date);
        return m;
    }

    private static final List<Match> MATCHES = Arrays.asList(
            match("Ana", 4, 1, "Bob", "Ana", 1, "2024-01-01"),
            match("Cid", 0, 1, "Ana", "Ana", 1, "2024-01-02"),
            match("Bob", 2, 2, "Ana", "nul", 1, "2024-01-03"),
            match("Ana", 1, 3, "Cid", "Cid", 1, "2024-01-04"),
            match("Bob", 0, 5, "Ana", "Ana", 1, "2024-01-05"),
            match("Ana", 0, 0, "Cid", null, 0, "2024-01-06"));

    /** Home keeps the matches where the player is first, away where he is second; unentered ones never count. */
    @Test
    public void homeAwaySplitAndOpponent() {
        // Ana at home counts matches 1 and 4, since the 01-06 one is unentered. That gives one 4–1
        // win and one 1–3 loss, so 5 goals for and 4 against.
        SideStats home = TeamDataLoader.loadTeamMatches("Ana", MATCHES, MatchLocationFilter.HOME, null);
        assertEquals(2, home.getPlayed());
        assertEquals(1, home.getWins());
        assertEquals(1, home.getDefeats());
        assertEquals(5, home.getGoalsFor());
        assertEquals(4, home.getGoalsAgainst());
        // Ana away to Bob counts the 2–2 draw and the 5–0 win. That is 7 goals over 2 matches, or
        // 3.5 per match, and 7 − 2 gives a difference of 5.
        SideStats away = TeamDataLoader.loadTeamMatches("Ana", MATCHES, MatchLocationFilter.AWAY, "Bob");
        assertEquals(2, away.getPlayed());
        assertEquals(1, away.getWins());
        assertEquals(1, away.getDraws());
        assertEquals(3.5, away.getGoalsForPerMatch(), 0.0);
        assertEquals(5, away.getGoalDiff());
        // The first filtered match is the 01-05 one, not the unentered 01-06 match.
        assertEquals("2024-01-05", TeamDataLoader.filterMatches("Ana", MATCHES, MatchLocationFilter.ALL, null).get(0).getDate());
    }

    /** The series: largest win and loss by goal margin, the opponent beaten and lost to most often. */
    @Test
    public void seriesLargestMarginsAndMostBeatenOpponent() {
        // Ana's win margins are 3, 1 and 5, so 01-05 is the largest, and 01-04 is her only loss.
        // Bob is beaten twice and Cid once, and Cid is the only one Ana lost to.
        DetailedStats all = TeamDataLoader.loadTeamSeries("Ana", MATCHES, MatchLocationFilter.ALL, null);
        assertEquals("2024-01-05", all.getLargestWin().getDate());
        assertEquals("2024-01-04", all.getLargestLoss().getDate());
        assertEquals("Bob", all.getMostWinsUser().getPseudo());
        assertEquals(2, all.getWinCount());
        assertEquals("Cid", all.getMostLossesUser().getPseudo());
        // Against Bob, Ana only won or drew, so there is no largest loss and the loss count is 0.
        DetailedStats vsBob = TeamDataLoader.loadTeamSeries("Ana", MATCHES, MatchLocationFilter.ALL, "Bob");
        assertNull(vsBob.getLargestLoss());
        assertEquals(0, vsBob.getLossCount());
    }
}
