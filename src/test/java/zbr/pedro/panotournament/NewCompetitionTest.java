/*
 * Each test drives the new-competition wizard through WizardDriver the way a user taps it: stored
 * players, the home button, the settings steps, the registration list, the draw, then the creation
 * dialog. WizardDriver.start returns the stored competition id. Every later check reads the
 * database with WizardDriver.rows, filtered by that id, so the tables of configuration, group
 * info, registrations, groups and matches are what the assertions prove. Several tests first
 * submit an invalid choice and check that the step is still shown before they submit a valid one.
 * After each click the driver idles the Robolectric main looper, so posted work has run before the
 * next step.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dialog.EditPlayerProfileDialog;
import zbr.pedro.panotournament.classe.Match;

/**
 * One competition of each type created from the home screen through the wizard, then read back
 * from the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp") // a screen tall enough to show every row of the lists
public class NewCompetitionTest {

    /**
     * Clears Koin's global context after every test, so no definitions started while one test's
     * activities ran stay registered for the next test.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void league_emptyNameRefused_homeAndAwayCalendarStoredWithItsSettings() throws Exception {
        // Five players are stored but only four are ticked later, so the fifth must not appear in
        // the registrations.
        WizardDriver w = WizardDriver.fromHome("Ann", "Bob", "Cid", "Dan", "Eve");
        w.choose(R.id.radio_type_champ);
        w.next();
        // The first next is tapped with the name field still empty, and the name step's layout
        // must still be visible.
        assertTrue("an empty name is refused", w.shown(R.id.competition_name_layout));
        // Each type call sets the text and then taps next, so every call in this chain also
        // advances one step.
        w.type(R.id.competition_name, "Sunday league")
                .choose(R.id.radio_type_champ_aller_retour)
                .type(R.id.choix_pt_victoire, "2")
                .next()
                .chooseNth(R.id.radio_group_online_type, 0)
                .type(R.id.choix_nb_tv, "2")
                .openPlayers()
                .tick(0, 1, 2, 3)
                .nextStep();
        // start waits up to 150 polls of 100 ms for the creation dialog's start button, taps it,
        // checks that ChampionshipManager opened and returns its idTournoi extra.
        long id = w.start(ChampionshipManager.class);

        // Pausing and resuming the home screen makes it read its lists again; the list read at
        // index 0 must hold just this competition.
        assertEquals(1, w.listedInProgress());
        List<String[]> conf = WizardDriver.rows("SELECT idTypeTournoi, ptVictoire, ptNul, nbTv, allerRetourPoule FROM configuration WHERE idTournoi = ?", id);
        assertEquals("1", conf.get(0)[0]);
        // The win points typed as "2" are stored, while the draw points, never typed, come back as
        // "1".
        assertEquals("2", conf.get(0)[1]);
        assertEquals("1", conf.get(0)[2]);
        assertEquals("2", conf.get(0)[3]);
        List<String[]> zones = WizardDriver.rows("SELECT nbQualifPhasesFinales, nbQualifPerdants FROM infospoule WHERE idTournoi = ?", id);
        // the zone fields left empty take their defaults
        assertEquals("1", zones.get(0)[0]);
        assertEquals("0", zones.get(0)[1]);
        // Only the four ticked players are registered.
        assertEquals(4, WizardDriver.rows("SELECT * FROM inscription WHERE idTournoi = ?", id).size());
        // home and away: each of the 12 ordered pairs of the 4 players once
        List<String[]> matches = WizardDriver.rows("SELECT idJoueur1, idJoueur2 FROM matches WHERE idTournoi = ?", id);
        // Keys keep the order of the two sides, so "a-b" and "b-a" are different keys and the home
        // leg and away leg are both counted.
        Set<String> pairs = new HashSet<>();
        for (String[] m : matches) {
            assertFalse(m[0].equals(m[1]));
            pairs.add(m[0] + "-" + m[1]);
        }
        // With 4 players home and away there are 4 × 3 = 12 matches, and 12 distinct keys mean no
        // ordered pair repeats.
        assertEquals(12, matches.size());
        assertEquals(12, pairs.size());
    }

    @Test
    public void knockoutCup_sixPlayersDrawnAtRandom_twoByesAgainstRealPlayers_thirdPlace() throws Exception {
        // Six players in a knockout need a bracket of 8, which leaves 8 − 6 = 2 byes.
        WizardDriver w = WizardDriver.fromHome("Ann", "Bob", "Cid", "Dan", "Eve", "Fay");
        w.choose(R.id.radio_type_cup_elim_direct)
                .type(R.id.competition_name, "Cup")
                .type(R.id.choix_nb_joueurs_coupe_elim, "6")
                .choose(R.id.radio_type_elim_aller)
                .choose(R.id.radio_petite_finale_yes)
                .choose(R.id.radio_tirage_elim_random)
                .choose(R.id.radio_type_online_competition)
                .openPlayers()
                .tick(0, 1, 2, 3, 4, 5)
                .nextStep();
        long id = w.start(CupManager.class);

        assertEquals(1, w.listedInProgress());
        List<String[]> first = WizardDriver.rows("SELECT idJoueur1, idJoueur2 FROM matches WHERE idTournoi = ? AND numTour = 1", id);
        assertEquals("a bracket of 8: four first-round matches", 4, first.size());
        // seen.add returns false on a repeat, so each assertion proves that a player is placed
        // only once in round 1.
        Set<String> seen = new HashSet<>();
        int byes = 0;
        for (String[] m : first) {
            assertTrue("a bye is never against another bye", m[0] != null);
            assertTrue(seen.add(m[0]));
            // A bye is stored as a NULL second side.
            if (m[1] == null) byes++; else assertTrue(seen.add(m[1]));
        }
        assertEquals(2, byes);
        // Four first-side players plus two real opponents make six distinct names, so every ticked
        // player is drawn.
        assertEquals(6, seen.size());
        // The total is 4 first-round matches, 2 semi-finals, 1 final and 1 third-place match,
        // which makes 8.
        assertEquals("semi-finals, third place and final follow", 8, WizardDriver.rows("SELECT * FROM matches WHERE idTournoi = ?", id).size());
        // Exactly one match has perdantMatch1 set, because the third-place match is the one built
        // from losers.
        assertEquals(1, WizardDriver.rows("SELECT * FROM matches WHERE idTournoi = ? AND perdantMatch1 IS NOT NULL", id).size());
        assertEquals("1", WizardDriver.rows("SELECT petiteFinale FROM configuration WHERE idTournoi = ?", id).get(0)[0]);

        // the players with a bye are already in the semi-finals, and the cup plays to its winner
        Set<String> semis = new HashSet<>();
        // Semi-final sides that are still open read as NULL and are dropped below, so only the
        // names already placed are counted.
        for (String[] m : WizardDriver.rows("SELECT idJoueur1, idJoueur2 FROM matches WHERE idTournoi = ? AND numTour = 2", id)) {
            semis.add(m[0]);
            semis.add(m[1]);
        }
        semis.remove(null);
        // Two names are already known in round 2, one for each bye.
        assertEquals(2, semis.size());
        // round 1 entered: the cup reopens on the semi-finals, its byes being no match to play
        for (Match m : CupTestHelper.matchesDuTour(w.wizard, id, 1)) {
            // Only matches with a second player get a result through the helper; bye matches are
            // left as they are.
            if (m.getJ2() != null) CupTestHelper.saisir(w.wizard, id, m.getId(), 1, 0, -1, -1);
        }
        // A fresh CupManager built from the stored id shows what it restores from the database,
        // not what the wizard left in memory.
        CupManager cup = Robolectric.buildActivity(CupManager.class,
                new Intent(w.wizard, CupManager.class).putExtra("idTournoi", id)).setup().get();
        assertEquals(1, cup.getPager().getCurrentItem());
        // The simulate menu item opens a confirmation, and its positive button plays out the rest
        // of the cup.
        shadowOf(cup).clickMenuItem(R.id.menu_simulate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // One champion row is stored and the tournament is marked as finished, termine = "1".
        assertEquals(1, WizardDriver.rows("SELECT * FROM champion WHERE idTournoi = ?", id).size());
        assertEquals("1", WizardDriver.rows("SELECT termine FROM tournoi WHERE idTournoi = ?", id).get(0)[0]);
    }

    @Test
    public void knockoutCup_manualDraw_refusedUntilComplete_keepsTheChosenPairsAndTheBye() throws Exception {
        // Three players in a knockout make a bracket of 4 with one bye.
        WizardDriver w = WizardDriver.fromHome("Ann", "Bob", "Cid");
        w.choose(R.id.radio_type_cup_elim_direct)
                .type(R.id.competition_name, "Small cup")
                .type(R.id.choix_nb_joueurs_coupe_elim, "3")
                .choose(R.id.radio_tirage_elim_manuel)
                .choose(R.id.radio_type_online_competition)
                .openPlayers()
                .tick(0, 1, 2)
                .nextStep()
                .nextStep();
        // The second nextStep is tapped with no player placed yet, so the draw list must still be
        // shown and the screen not closing.
        assertEquals("an empty draw is refused", View.VISIBLE, w.players.findViewById(R.id.recyclerViewTirage).getVisibility());
        assertFalse(w.players.isFinishing());
        // Each slot call opens the side picker of a match and taps a player by position: Ann
        // against Bob in match 0, and Cid alone in match 1.
        w.slot(0, true, 0).slot(0, false, 1).slot(1, true, 2).nextStep();
        long id = w.start(CupManager.class);

        List<String[]> first = WizardDriver.rows("SELECT idJoueur1, idJoueur2 FROM matches WHERE idTournoi = ? AND numTour = 1 ORDER BY numMatch", id);
        assertEquals(2, first.size());
        assertEquals("Ann", first.get(0)[0]);
        assertEquals("Bob", first.get(0)[1]);
        assertEquals("Cid", first.get(1)[0]);
        // The side left empty is stored as a NULL bye.
        assertEquals(null, first.get(1)[1]);
        // Two first-round matches plus the final make 3, with no third-place match because it was
        // never chosen.
        assertEquals(3, WizardDriver.rows("SELECT * FROM matches WHERE idTournoi = ?", id).size());
    }

    @Test
    public void knockoutCup_manualDraw_pickDialogOpenOnRotation_isClosed() throws Exception {
        WizardDriver w = WizardDriver.fromHome("Ann", "Bob", "Cid");
        w.choose(R.id.radio_type_cup_elim_direct)
                .type(R.id.competition_name, "Turned cup")
                .type(R.id.choix_nb_joueurs_coupe_elim, "3")
                .choose(R.id.radio_tirage_elim_manuel)
                .choose(R.id.radio_type_online_competition)
                .openPlayers()
                .tick(0, 1, 2)
                .nextStep();
        // Tapping the first side of the first draw row opens the player picker as a fragment
        // tagged "SelectPlayer".
        w.players.findViewById(R.id.layoutEquipe1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(w.players.getSupportFragmentManager().findFragmentByTag("SelectPlayer") != null);

        // After the activity is recreated, the picker must not come back with it.
        w.playersController.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(null, w.playersController.get().getSupportFragmentManager().findFragmentByTag("SelectPlayer"));
    }

    @Test
    public void groupsThenKnockout_twoGroupsDrawnAtRandom_roundRobinInEachGroup() throws Exception {
        // Eight players split into two groups should give 4 per group.
        WizardDriver w = WizardDriver.fromHome("P1", "P2", "P3", "P4", "P5", "P6", "P7", "P8");
        w.choose(R.id.radio_type_c1)
                .type(R.id.competition_name, "Groups")
                .choose(R.id.radio_nb_poules_2)
                .type(R.id.choix_nb_joueurs_elim_poule, "8")
                .choose(R.id.radio_nb_qualifies_4)
                .choose(R.id.radio_tirage_poule_random)
                .choose(R.id.radio_poule_aller)
                .choose(R.id.radio_type_elim_aller)
                .choose(R.id.radio_petite_finale_no)
                .choose(R.id.radio_type_online_competition)
                .openPlayers()
                .tick(0, 1, 2, 3, 4, 5, 6, 7)
                .nextStep();
        long id = w.start(ChampionsLeagueManager.class);

        List<String[]> groups = WizardDriver.rows("SELECT idPoule, nomPoule, nbQualifPhasesFinales FROM infospoule WHERE idTournoi = ? ORDER BY idPoule", id);
        assertEquals(2, groups.size());
        assertEquals("A", groups.get(0)[1]);
        assertEquals("B", groups.get(1)[1]);
        // Four qualifiers shared by two groups make 2 per group.
        assertEquals("2", groups.get(0)[2]);
        assertEquals(4, WizardDriver.rows("SELECT * FROM poule WHERE idTournoi = ? AND idPoule = 1", id).size());
        assertEquals(4, WizardDriver.rows("SELECT * FROM poule WHERE idTournoi = ? AND idPoule = 2", id).size());
        // Each group of 4 plays C(4,2) = 6 matches, and two groups make 12.
        assertRoundRobinInGroups(id, 12);
    }

    @Test
    public void groupsThenKnockout_singleGroupDrawnInPots_everyPairMeetsOnce() throws Exception {
        // Ten players in two pots should give 5 per pot, stored as numeroTeteSerie 0 and 1.
        WizardDriver w = WizardDriver.fromHome("P01", "P02", "P03", "P04", "P05", "P06", "P07", "P08", "P09", "P10");
        w.choose(R.id.radio_type_c1)
                .type(R.id.competition_name, "One group")
                .choose(R.id.radio_nb_poules_1)
                .type(R.id.choix_nb_joueurs_elim_poule, "10")
                .choose(R.id.radio_nb_pots_2)
                .choose(R.id.radio_nb_qualifies_4)
                .choose(R.id.radio_tirage_poule_random)
                .choose(R.id.radio_type_elim_aller)
                .choose(R.id.radio_petite_finale_no)
                .choose(R.id.radio_type_online_competition)
                .openPlayers()
                .tick(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)
                .nextStep();
        long id = w.start(ChampionsLeagueManager.class);

        assertEquals(5, WizardDriver.rows("SELECT * FROM inscription WHERE idTournoi = ? AND numeroTeteSerie = 0", id).size());
        assertEquals(5, WizardDriver.rows("SELECT * FROM inscription WHERE idTournoi = ? AND numeroTeteSerie = 1", id).size());
        // A single group of 10 plays C(10,2) = 45 matches.
        assertRoundRobinInGroups(id, 45);
    }

    @Test
    public void groupsThenKnockout_singleGroupManualPots_unevenPotsRefused() throws Exception {
        // The names are zero-padded, P01 to P18, so sorting them as text matches their numeric
        // order.
        String[] names = new String[18];
        for (int i = 0; i < names.length; i++) names[i] = String.format("P%02d", i + 1);
        WizardDriver w = WizardDriver.fromHome(names);
        // The first assignment puts rows 1–6 in pot 1, rows 7–11 in pot 2 and rows 12–18 in pot 3,
        // which gives pots of 6, 5 and 7.
        w.choose(R.id.radio_type_c1)
                .type(R.id.competition_name, "Three pots")
                .choose(R.id.radio_nb_poules_1)
                .type(R.id.choix_nb_joueurs_elim_poule, "18")
                .choose(R.id.radio_nb_pots_3)
                .choose(R.id.radio_nb_qualifies_4)
                .choose(R.id.radio_tirage_poule_manuel)
                .choose(R.id.radio_type_elim_aller)
                .choose(R.id.radio_petite_finale_no)
                .choose(R.id.radio_type_online_competition)
                .openPlayers()
                .tick(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17)
                .nextStep()
                .groups(1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3)
                .nextStep();
        assertEquals("pots of 6, 5 and 7 are refused: the draw step stays", 1, w.players.getStepIndex());
        // The second assignment gives three pots of 6, which is accepted.
        w.groups(1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3).nextStep();
        long id = w.start(ChampionsLeagueManager.class);

        // GROUP BY numeroTeteSerie returns one count per pot, so 3 rows each reading "6" mean
        // three equal pots.
        List<String[]> pots = WizardDriver.rows("SELECT COUNT(*) FROM inscription WHERE idTournoi = ? GROUP BY numeroTeteSerie", id);
        assertEquals(3, pots.size());
        for (String[] pot : pots) assertEquals("6", pot[0]);
        // One group of 18 plays C(18,2) = 153 matches.
        assertRoundRobinInGroups(id, 153);
    }

    @Test
    public void worldCup_manualGroups_wrongSizesRefused_thenStoredAsChosen() throws Exception {
        WizardDriver w = WizardDriver.fromHome("P01", "P02", "P03", "P04", "P05", "P06", "P07", "P08", "P09", "P10", "P11", "P12");
        w.choose(R.id.radio_type_wc)
                .type(R.id.competition_name, "World cup")
                .choose(R.id.radio_nb_poules_4)
                .type(R.id.choix_nb_joueurs_elim_poule, "12")
                .choose(R.id.radio_nb_qualifies_8)
                .choose(R.id.radio_tirage_poule_manuel)
                .choose(R.id.radio_poule_aller)
                .choose(R.id.radio_type_elim_aller)
                .choose(R.id.radio_petite_finale_yes)
                .choose(R.id.radio_type_online_competition)
                .openPlayers()
                .tick(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)
                .nextStep()
                .groups(1, 1, 1, 1, 2, 2, 3, 3, 3, 4, 4, 4)
                .nextStep();
        // Sizes of 4, 2, 3 and 3 are refused, so the draw list is still shown and the screen does
        // not close.
        assertEquals("groups of 4, 2, 3 and 3 are refused", View.VISIBLE, w.players.findViewById(R.id.recyclerViewTirage).getVisibility());
        assertFalse(w.players.isFinishing());
        // Rows are assigned in list order, so group g receives P(3g−2) to P(3g).
        w.groups(1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4).nextStep();
        long id = w.start(ChampionsLeagueManager.class);

        for (int g = 1; g <= 4; g++) {
            List<String[]> group = WizardDriver.rows("SELECT nomJoueur FROM poule WHERE idTournoi = ? AND idPoule = ? ORDER BY nomJoueur", id, g);
            assertEquals(3, group.size());
            // Sorted by name, the first and last entries of group g must be P(3g−2) and P(3g), for
            // example P04 and P06 for g = 2.
            assertEquals(String.format("P%02d", 3 * g - 2), group.get(0)[0]);
            assertEquals(String.format("P%02d", 3 * g), group.get(2)[0]);
        }
        // Four groups of 3 play 4 × C(3,2) = 12 matches.
        assertRoundRobinInGroups(id, 12);
    }

    @Test
    public void swiss_oddCountRefused_seededPots_firstRoundPairsPotOneWithPotTwo() throws Exception {
        WizardDriver w = WizardDriver.fromHome("S1", "S2", "S3", "S4", "S5", "S6", "S7", "S8");
        w.choose(R.id.radio_type_swiss)
                .type(R.id.competition_name, "Swiss")
                .type(R.id.choix_nb_joueurs_coupe_elim, "7");
        // Typing 7 leaves the player-count layout visible, which shows that the step did not move
        // on.
        assertTrue("the Swiss system needs an even count", w.shown(R.id.coupe_nbJoueurs_layout));
        w.type(R.id.choix_nb_joueurs_coupe_elim, "8")
                .type(R.id.choix_nombre_tours, "3")
                .choose(R.id.radio_tete_de_serie_yes)
                .choose(R.id.radio_playoffs_no)
                .choose(R.id.radio_type_online_competition)
                .openPlayers()
                .tick(0, 1, 2, 3, 4, 5, 6, 7)
                .nextStep()
                .groups(1, 1, 1, 1, 2, 2, 2, 2)
                .nextStep();
        // Swiss competitions are opened by the same manager screen as group competitions.
        long id = w.start(ChampionsLeagueManager.class);

        assertEquals(1, w.listedInProgress());
        List<String[]> conf = WizardDriver.rows("SELECT idTypeTournoi, nbTours FROM configuration WHERE idTournoi = ?", id);
        assertEquals("5", conf.get(0)[0]);
        assertEquals("3", conf.get(0)[1]);
        // Draw positions 1 and 2 are stored as numeroTeteSerie 0 and 1, as these two counts check
        // for S1–S4 and S5–S8.
        assertEquals(4, WizardDriver.rows("SELECT * FROM inscription WHERE idTournoi = ? AND numeroTeteSerie = 0 AND nomJoueur IN ('S1','S2','S3','S4')", id).size());
        assertEquals(4, WizardDriver.rows("SELECT * FROM inscription WHERE idTournoi = ? AND numeroTeteSerie = 1 AND nomJoueur IN ('S5','S6','S7','S8')", id).size());
        List<String[]> round = WizardDriver.rows("SELECT idJoueur1, idJoueur2, numTour FROM matches WHERE idTournoi = ?", id);
        // Only round 1 exists at creation: 8 players make 4 matches.
        assertEquals(4, round.size());
        Set<String> seen = new HashSet<>();
        for (String[] m : round) {
            assertEquals("1", m[2]);
            // The text comparison works because the names have a single digit, with S1–S4 sorting
            // below "S5" and S5–S8 at or above it, so each first side comes from pot 1 and each
            // second side from pot 2.
            assertTrue("a first pot player meets a second pot player", m[0].compareTo("S5") < 0 && m[1].compareTo("S5") >= 0);
            seen.add(m[0]);
            seen.add(m[1]);
        }
        // Eight distinct names across the 4 matches mean every player plays exactly once.
        assertEquals(8, seen.size());
    }

    @Test
    public void registration_playerAddedFromTheMenuIsListed_searchFindsHimAndHeIsRegistered() throws Exception {
        WizardDriver w = WizardDriver.fromHome("Ann", "Bob");
        w.choose(R.id.radio_type_champ)
                .type(R.id.competition_name, "Two")
                .choose(R.id.radio_type_champ_aller)
                .next()
                .next()
                .choose(R.id.radio_type_online_competition)
                .openPlayers();
        RecyclerView list = w.players.findViewById(R.id.recyclerViewRegisterPlayers);
        // The list starts with the 2 stored players.
        assertEquals(2, list.getAdapter().getItemCount());

        shadowOf(w.players).clickMenuItem(R.id.menu_item_add_player);
        ShadowLooper.idleMainLooper();
        // The add-player menu item opens the profile dialog under the tag "create-user"; saving
        // with its neutral button adds Zed to the list without leaving the screen.
        EditPlayerProfileDialog dialog = (EditPlayerProfileDialog) w.players.getSupportFragmentManager().findFragmentByTag("create-user");
        dialog.nameEdit.setText("Zed");
        dialog.getNeutralButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("the new player is listed", 3, list.getAdapter().getItemCount());

        SearchView search = (SearchView) shadowOf(w.players).getOptionsMenu().findItem(R.id.menu_item_search).getActionView();
        // The query "ZE" in upper case still finds "Zed", leaving one row.
        search.setQuery("ZE", false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        // Row 0 of the filtered list is Zed.
        w.tick(0);
        search.setQuery("", false);
        ShadowLooper.idleMainLooper();
        // With the filter cleared, row 0 is Ann again; Zed's tick must survive the filter change
        // for both to be registered.
        w.tick(0).nextStep();
        long id = w.start(ChampionshipManager.class);

        List<String[]> registered = WizardDriver.rows("SELECT nomJoueur FROM inscription WHERE idTournoi = ? ORDER BY nomJoueur", id);
        assertEquals(2, registered.size());
        assertEquals("Ann", registered.get(0)[0]);
        // Ordered by name, the registrations read Ann then Zed, so Bob was never ticked.
        assertEquals("Zed", registered.get(1)[0]);
    }

    /** Every match is inside a group, and every pair of a group meets once. */
    private static void assertRoundRobinInGroups(long id, int expected) {
        // Joining the group table once for each side gives the group of both players; the inner
        // joins drop any match whose side is NULL or missing from the groups.
        List<String[]> matches = WizardDriver.rows(
                "SELECT m.idJoueur1, m.idJoueur2, p1.idPoule, p2.idPoule FROM matches m"
                        + " JOIN poule p1 ON p1.idTournoi = m.idTournoi AND p1.nomJoueur = m.idJoueur1"
                        + " JOIN poule p2 ON p2.idTournoi = m.idTournoi AND p2.nomJoueur = m.idJoueur2"
                        + " WHERE m.idTournoi = ?", id);
        // If a match is dropped by a join, the count falls short of expected.
        assertEquals(expected, matches.size());
        Set<String> pairs = new HashSet<>();
        for (String[] m : matches) {
            // Both sides must belong to the same group.
            assertEquals(m[2], m[3]);
            // Each pair is keyed with the smaller name first, so "a-b" and "b-a" become one key,
            // and as many distinct keys as matches means no pair meets twice.
            pairs.add(m[0].compareTo(m[1]) < 0 ? m[0] + "-" + m[1] : m[1] + "-" + m[0]);
        }
        assertEquals(expected, pairs.size());
    }
}
