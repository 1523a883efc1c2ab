/*
 * Checks the calendar and draw functions of CalendarServiceKt and CompetitionServiceKt with
 * hand-built User lists, plus one database upgrade. The generation tests assert structural rules,
 * such as pair counts, rounds, rests, group sizes and pot pairings, not one fixed calendar. So
 * they hold whatever order the generator picks. The upgrade test writes a version 28 schema by
 * hand and opens it through ConfChampionnatDAO. It then expects version 32, with the Swiss type
 * row and its new columns.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.classe.CompetitionType;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.RepartitionTV;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.service.CalendarServiceKt;
import zbr.pedro.panotournament.service.CompetitionServiceKt;

/**
 * The calendar and draw rules a new competition rests on, and the database steps that store a
 * Swiss system.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationRulesTest {

    /**
     * Koin is global and is stopped after each test so the next one can start it again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * These users have only a pseudo and are not stored; the functions under test take them as
     * they are.
     */
    private static List<User> users(String... pseudos) {
        List<User> users = new ArrayList<>();
        for (String p : pseudos) {
            users.add(new User(p));
        }
        return users;
    }

    @Test
    public void leagueOfFivePlayers_eachPairMeetsOncePerLeg_andEachPlayerRestsOnceInEachLeg() {
        // Five players give 5*4/2 = 10 pairs, and two legs give 20 matches. With an odd count one
        // player sits out each round, so each round has 2 matches and each leg has 5 rounds.
        List<Match> matches = CalendarServiceKt.genererMatchesChampionnat(users("A", "B", "C", "D", "E"), 1, true, 1);

        assertEquals("10 pairs, home and away", 20, matches.size());
        Set<String> ordered = new HashSet<>();
        Map<Integer, Set<String>> playingByRound = new HashMap<>();
        for (Match m : matches) {
            assertNotEquals(m.getJ1(), m.getJ2());
            // The key keeps the J1-J2 order, so A-B and B-A are different keys. Each pair must
            // appear once in each order.
            assertTrue("each pair meets once with each player at home", ordered.add(m.getJ1() + "-" + m.getJ2()));
            Set<String> round = playingByRound.computeIfAbsent(m.getNumTour(), k -> new HashSet<>());
            // If J1 is already in the round, && skips adding J2, but the assertion fails either
            // way.
            assertTrue("nobody plays twice in a round", round.add(m.getJ1()) && round.add(m.getJ2()));
        }
        // Ten distinct numTour values. The loop below takes rounds 1 to 5 as the first leg and 6
        // to 10 as the second.
        assertEquals("5 rounds in each leg", 10, playingByRound.size());
        for (String player : Arrays.asList("A", "B", "C", "D", "E")) {
            int firstLegRests = 0;
            int secondLegRests = 0;
            for (Map.Entry<Integer, Set<String>> round : playingByRound.entrySet()) {
                // Four players per round means two matches, with one of the five at rest.
                assertEquals(4, round.getValue().size());
                if (!round.getValue().contains(player)) {
                    if (round.getKey() <= 5) firstLegRests++; else secondLegRests++;
                }
            }
            assertEquals(player + " rests once in the first leg", 1, firstLegRests);
            assertEquals(player + " rests once in the second leg", 1, secondLegRests);
        }
    }

    @Test
    public void leagueOfThreePlayers_tvsSharedRoundByRound_keepsTheLastRoundsMatch() {
        // Three players in one leg, with TV slots shared round by round. All 3 matches must
        // remain, each in its own round, including the last round's match.
        List<Match> matches = CalendarServiceKt.genererMatchesChampionnat(users("A", "B", "C"), 2, false,
                RepartitionTV.REPARTITION_TV.getValue());

        assertEquals("3 pairs, one a round", 3, matches.size());
        Set<Integer> rounds = new HashSet<>();
        for (Match m : matches) rounds.add(m.getNumTour());
        assertEquals(3, rounds.size());
    }

    @Test
    public void groupSizes_theExtraPlayersGoToTheFirstGroups() {
        // 10 players in 3 groups: 10/3 is 3 with remainder 1, so the first group takes the extra
        // player and the sizes are 4,3,3. 12 in 4 divides evenly.
        assertEquals(Arrays.asList(4, 3, 3), CompetitionServiceKt.calculerNbJoueursParPoules(10, 3));
        assertEquals(Arrays.asList(3, 3, 3, 3), CompetitionServiceKt.calculerNbJoueursParPoules(12, 4));
    }

    @Test
    public void seededDraw_eachFirstPotPlayerMeetsASecondPotPlayerOfAnotherGroup() {
        // The draw is random, so it is repeated 20 times to make a breach of the rule likely to
        // show.
        for (int attempt = 0; attempt < 20; attempt++) {
            List<User> winners = users("A1", "B1", "C1", "D1");
            List<User> runnersUp = users("A2", "B2", "C2", "D2");
            // The letter gives the group in both pots: A is in group 1, B in group 2, and so on up
            // to D in group 4.
            for (int g = 0; g < 4; g++) {
                winners.get(g).setIdPouleJoueur(g + 1);
                runnersUp.get(g).setIdPouleJoueur(g + 1);
            }
            // LinkedHashMap iterates pot 0 (the ...1 players) before pot 1 (the ...2 players).
            Map<Integer, List<User>> pots = new LinkedHashMap<>();
            pots.put(0, winners);
            pots.put(1, runnersUp);

            List<User> drawn = CompetitionServiceKt.genererListeUserTirageCoupeEliminationAvecTeteDeSerie(
                    2, CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT, pots, null);

            assertEquals(8, drawn.size());
            Set<String> seen = new HashSet<>();
            // The draw is read in pairs (0,1), (2,3) and so on. Each pair is a pot-0 player
            // followed by a pot-1 player from another group. The 8 distinct pseudos in seen then
            // prove nobody is drawn twice or left out.
            for (int i = 0; i < drawn.size(); i += 2) {
                User first = drawn.get(i);
                User second = drawn.get(i + 1);
                assertTrue(first.getPseudo().endsWith("1"));
                assertTrue(second.getPseudo().endsWith("2"));
                assertNotEquals("two players of a group are kept apart", first.getIdPouleJoueur(), second.getIdPouleJoueur());
                seen.add(first.getPseudo());
                seen.add(second.getPseudo());
            }
            assertEquals(8, seen.size());
        }
    }

    @Test
    public void anInstalledDatabaseOfVersion28IsUpgradedForTheSwissSystem() {
        Context context = RuntimeEnvironment.getApplication();
        // VCM_database.db is written directly with only the tables the upgrade touches. It is set
        // to version 28, so opening it through the DAO runs the upgrade rather than the creation
        // path.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("VCM_database.db"), null);
        old.execSQL("CREATE TABLE typeTournoi (idTypeTournoi INTEGER PRIMARY KEY, description TEXT)");
        old.execSQL("INSERT INTO typeTournoi VALUES (1, 'Championnat')");
        old.execSQL("CREATE TABLE inscription (nomJoueur TEXT, idTournoi INTEGER, PRIMARY KEY (nomJoueur, idTournoi))");
        old.execSQL("CREATE TABLE configuration (idTournoi INTEGER PRIMARY KEY, ptVictoire INTEGER, ptNul INTEGER,"
                + " ptDefaite INTEGER, nbTv INTEGER NOT NULL DEFAULT 1, butExterieur INTEGER, diffParticulier INTEGER,"
                + " idTypeTournoi INTEGER NOT NULL, idTypeCalendrier INTEGER NOT NULL, allerRetourPoule INTEGER,"
                + " allerRetourElimination INTEGER, allerRetourFinale INTEGER, nbQualifPoule INTEGER DEFAULT 0,"
                + " petiteFinale INTEGER DEFAULT 0)");
        old.setVersion(28);
        old.close();

        ConfChampionnatDAO dao = new ConfChampionnatDAO(context);
        SQLiteDatabase db = dao.open();
        // Type id 5 has to be added by the upgrade, since the old table only held id 1.
        Cursor type = db.rawQuery("SELECT description FROM typeTournoi WHERE idTypeTournoi = ?", new String[]{"5"});
        assertTrue("the Swiss type exists", type.moveToFirst());
        type.close();
        // The two new columns can be read: a missing column fails the query.
        db.rawQuery("SELECT nbTours FROM configuration", null).close();
        db.rawQuery("SELECT numeroTeteSerie FROM inscription", null).close();
        assertEquals(32, db.getVersion());
        dao.close();
    }
}
