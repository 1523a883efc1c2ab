/*
 * Stores a small league through the DAOs, opens a player's profile from the player list and reads
 * the statistics each profile tab renders as text. The stored season fixes every expected number:
 * the helpers enter Ana's four results directly into the match table. The test then switches tabs
 * and filter buttons and compares substrings of the produced text. Home and away filters are
 * checked against the same four matches, so a change in how a match counts as home or away shows
 * up as a different count.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.DAO.MatchDAO;
import zbr.pedro.panotournament.DAO.UserDAO;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.InfosPoule;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.presentation.PlayerManagerOld;
import zbr.pedro.panotournament.presentation.PlayerProfileAct;
import zbr.pedro.panotournament.service.CalendarServiceKt;

@RunWith(RobolectricTestRunner.class)
public class PlayerStatsTest {

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** A home-and-away league of Ana, Bob and Cid, Ana's four matches entered (Bob-Cid not). */
    private static void storeAnasSeason(Context ctx) {
        List<User> players = new ArrayList<>();
        for (String n : new String[]{"Ana", "Bob", "Cid"}) {
            User u = new User(n);
            new UserDAO(ctx).add(u);
            players.add(u);
        }
        ConfChampionnat conf = new ConfChampionnat(1);
        conf.setNom("Season");
        conf.setDateDebut("2024-01-01 10:00:00");
        conf.setListJoueurs(players);
        conf.getListeInfosPoules().add(new InfosPoule(0, 1, "", 1, 0));
        // The fixtures come from the calendar service rather than being written by hand, so the
        // loop below must find Ana's matches by who is listed first and who second.
        conf.setListMatches(CalendarServiceKt.genererMatchesChampionnat(players, 1, true, conf.getTypeRepartitionTV()));
        new ConfChampionnatDAO(ctx).add(conf);

        MatchDAO dao = new MatchDAO(ctx);
        dao.open();
        // Each fixture is matched by its exact order of players, so the two legs get different
        // scores. Against Bob, Ana wins 3-0 at home and draws 1-1 away. Against Cid, she loses 0-2
        // at home and wins 2-1 away.
        for (Match m : dao.matchesJoueur("Ana")) {
            String j1 = m.getJ1(), j2 = m.getJ2();
            if (j1.equals("Ana") && j2.equals("Bob")) enter(dao, m, 3, 0, "Ana", "2024-01-01 10:00:00");
            if (j1.equals("Bob") && j2.equals("Ana")) enter(dao, m, 1, 1, "nul", "2024-01-08 10:00:00");
            if (j1.equals("Ana") && j2.equals("Cid")) enter(dao, m, 0, 2, "Cid", "2024-01-15 10:00:00");
            if (j1.equals("Cid") && j2.equals("Ana")) enter(dao, m, 1, 2, "Ana", "2024-01-22 10:00:00");
        }
        dao.close();
    }

    private static void enter(MatchDAO dao, Match m, int s1, int s2, String winner, String date) {
        m.setScoreJ1(s1);
        m.setScoreJ2(s2);
        m.setNomGagnant(winner);
        // The match is flagged as entered and given a winner name, "nul" for a draw. The update
        // must report success, so a failed write stops the test here instead of surfacing later as
        // wrong statistics.
        m.setSaisi(1);
        m.setDate(date);
        assertTrue(dao.update(m));
    }

    private static String text(PlayerProfileAct a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void pick(PlayerProfileAct a, int filterGroup, int button) {
        a.findViewById(filterGroup).findViewById(button).performClick();
        // Running the main looper after the click lets anything the filter posted finish before
        // the text is read.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The statistics job through the screens: the player list opens Ana's profile; its tabs show
     * her record, goals and series (all, then home only), the head to head with Bob (VS mode, all,
     * home, away) and her history against Cid.
     */
    @Test
    public void profileTabsShowRecordSeriesHeadToHeadAndHistory() {
        storeAnasSeason(RuntimeEnvironment.getApplication());
        PlayerManagerOld manager = Robolectric.buildActivity(PlayerManagerOld.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerViewRegisterPlayers);
        // A RecyclerView binds no view holders until it is measured and laid out, and nothing lays
        // it out in a Robolectric test; without this the holder at position 0 would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(manager).getNextStartedActivity();
        PlayerProfileAct a = Robolectric.buildActivity(PlayerProfileAct.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = a.findViewById(R.id.profile_tabs);
        tabs.getTabAt(2).select();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab_stats).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tab_profil).getVisibility());
        String bilan = text(a, R.id.stats_bilan_text);
        // From the four results: 2 wins of 4 is 50.0%. Goals for are 3+1+0+2 = 6 and against
        // 0+1+2+1 = 4, so the difference is +2.
        assertTrue(bilan, bilan.contains("Wins: 2/4 (50.0%)") && bilan.contains("Draws: 1/4") && bilan.contains("Losses: 1/4"));
        String goals = text(a, R.id.stats_goals_text);
        assertTrue(goals, goals.contains("Goals for: 6") && goals.contains("Goals against: 4") && goals.contains("Goal difference: +2"));
        String serie = text(a, R.id.stats_serie_text);
        // The largest win is the 3-0 over Bob, a margin of 3 against 1 for the 2-1 at Cid. The
        // largest loss is the 0-2 to Cid, her only defeat.
        assertTrue(serie, serie.contains("Largest win: Ana 3 - 0 Bob") && serie.contains("Largest loss: Ana 0 - 2 Cid")
                && serie.contains("Most losses against: Cid (1)"));
        pick(a, R.id.stats_filter, R.id.filter_home);
        bilan = text(a, R.id.stats_bilan_text);
        // Home keeps only matches where Ana is listed first: the 3-0 win and the 0-2 loss.
        assertTrue(bilan, bilan.contains("Wins: 1/2") && bilan.contains("Draws: 0/2") && bilan.contains("Losses: 1/2"));

        tabs.getTabAt(3).select();
        Spinner opponent = a.findViewById(R.id.vs_opponent);
        assertEquals("Bob", opponent.getSelectedItem());
        a.findViewById(R.id.vs_mode).performClick();
        String vs = text(a, R.id.vs_text);
        // Each figure reads Ana's value, then Bob's, over their two meetings. Ana won 3-0 and both
        // drew 1-1, so goals for are 3+1 = 4 against 0+1 = 1.
        assertTrue(vs, vs.contains("Matches played: 2 - 2") && vs.contains("Wins: 1 - 0") && vs.contains("Draws: 1 - 1")
                && vs.contains("Losses: 0 - 1") && vs.contains("Goals for: 4 - 1"));
        pick(a, R.id.vs_filter, R.id.filter_home);
        vs = text(a, R.id.vs_text);
        // Under the home filter each side counts its own home match: Ana's 3-0 win against Bob's
        // 1-1 draw, hence wins 1 - 0 and draws 0 - 1.
        assertTrue(vs, vs.contains("Matches played: 1 - 1") && vs.contains("Wins: 1 - 0") && vs.contains("Draws: 0 - 1"));
        pick(a, R.id.vs_filter, R.id.filter_away);
        vs = text(a, R.id.vs_text);
        // Away swaps them: Ana's away draw scored 1, while Bob's away defeat scored 0.
        assertTrue(vs, vs.contains("Draws: 1 - 0") && vs.contains("Losses: 0 - 1") && vs.contains("Goals for: 1 - 0"));

        tabs.getTabAt(4).select();
        Spinner historyOpponent = a.findViewById(R.id.matches_opponent);
        historyOpponent.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals("Cid", historyOpponent.getSelectedItem());
        LinearLayout history = a.findViewById(R.id.matches_list);
        // Two meetings give four rows, a date row above each score row, newest first: the 2-1 away
        // win, then the 0-2 home loss.
        assertEquals(4, history.getChildCount());
        assertEquals("2024-01-22", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("Cid 1 - 2 Ana", ((TextView) history.getChildAt(1)).getText().toString());
        assertEquals("Ana 0 - 2 Cid", ((TextView) history.getChildAt(3)).getText().toString());
    }
}
