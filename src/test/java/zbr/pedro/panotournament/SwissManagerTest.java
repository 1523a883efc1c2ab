/*
 * Tests the Swiss-system manager under Robolectric. creerSuisse stores a four-player tournament
 * directly through the DAOs, with round 1 already paired. The tests then drive the manager
 * activity, entering scores either through SetResultAct or through the helper and the competition
 * service. They read the state back both from the activity and from the database. Menu visibility
 * is checked on a freshly built menu each time, so it reflects the manager's current state.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.DAO.PouleDAO;
import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.InfosPoule;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.Poule;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.service.CalendarServiceKt;
import zbr.pedro.panotournament.service.CompetitionServiceKt;

/** A Swiss system from the home list: pots, results of round 1, round 2 added then cancelled. */
@RunWith(RobolectricTestRunner.class)
public class SwissManagerTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * A Swiss system of 4 players stored as the wizard stores it: pots 0 and 1, round 1 pot 0
     * against pot 1; nbQualif players go on to the play-offs, with or without a third place.
     */
    private long creerSuisse(int nbTours, int nbQualif, boolean petiteFinale) {
        // The helper names the players S1 to S4, as the pots assertion in the first test shows.
        List<User> users = CupTestHelper.joueurs(ctx, "S", 4);
        List<Poule> poules = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            // i / 2 puts S1 and S2 in pot 0 and S3 and S4 in pot 1.
            users.get(i).setNumPouleManuel(i / 2);
            // One table row per player in the league pool, starting from zeros, so after round 1
            // each row shows one match played.
            poules.add(new Poule(ConfChampionnat.ID_POULE_CHAMPIONNAT, users.get(i).getPseudo(), 0, 0, 0, 0, 0, 0, 0, 0, 1));
        }
        InfosPoule info = new InfosPoule();
        info.set_idPoule(ConfChampionnat.ID_POULE_CHAMPIONNAT);
        info.set_nomPoule("A");
        info.set_nbQualifPhasesFinales(nbQualif);
        ConfChampionnat conf = new ConfChampionnat(5);
        conf.setNbQualifPoule(nbQualif);
        conf.setNom("Suisse test");
        conf.setDateDebut("2024-01-01 10:00:00");
        conf.setListJoueurs(users);
        conf.setNbTv(1);
        conf.setNbTours(nbTours);
        conf.setPetiteFinale(petiteFinale);
        conf.setListePoule(poules);
        conf.setListeInfosPoules(new ArrayList<>(Arrays.asList(info)));
        List<Match> tour1 = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // i = 0 pairs S1 with S3 and i = 1 pairs S2 with S4, pot 0 against pot 1.
            Match m = new Match(1, users.get(i).getPseudo(), users.get(i + 2).getPseudo(), 1);
            m.setIdPoule(ConfChampionnat.ID_POULE_CHAMPIONNAT);
            tour1.add(m);
        }
        // The play-off test enters results by match ids 1 and 2, the ids this call gives the two
        // round-1 matches.
        CalendarServiceKt.affecterIdMatches(tour1, 1L);
        conf.setListMatches(tour1);
        new ConfChampionnatDAO(ctx).add(conf);
        return conf.getIdTournoi();
    }

    /** Opens the match at the position of the calendar page and enters its score in SetResultAct. */
    private void saisirDepuisCalendrier(ChampionsLeagueManager act, int position, String s1, String s2) {
        // Page 2 of the pager is the calendar; its fragment view holds the match list.
        View calendrier = act.getPagerAdapter().getRegisteredFragments().get(2).getView();
        RecyclerView rv = calendrier.findViewById(R.id.my_recycler_view);
        // A fixed size is measured and laid out because Robolectric lays out nothing by itself;
        // without it the holder lookup below finds nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowActivity.IntentForResult req = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(SetResultAct.class.getName(), req.intent.getComponent().getClassName());
        // Robolectric only records the for-result request, so SetResultAct is built by hand from
        // its intent.
        SetResultAct sr = Robolectric.buildActivity(SetResultAct.class, req.intent).setup().get();
        ((EditText) sr.findViewById(R.id.editTextScoreEquipe1)).setText(s1);
        ((EditText) sr.findViewById(R.id.editTextScoreEquipe2)).setText(s2);
        sr.findViewById(R.id.validerMatch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The score is validated and stored first, and only then is RESULT_OK handed to the
        // manager, the order Android follows when the result screen closes. The manager therefore
        // reloads data that already holds the score.
        shadowOf(act).receiveResult(req.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The manager's menu as it builds it now. */
    private static MenuItem item(ChampionsLeagueManager act, int id) {
        // A fresh menu is filled through onCreateOptionsMenu on every call, so visibility reflects
        // the manager right now, not a menu built earlier.
        Menu menu = new PopupMenu(act, act.findViewById(R.id.toolbar)).getMenu();
        act.onCreateOptionsMenu(menu);
        return menu.findItem(id);
    }

    private static boolean visible(ChampionsLeagueManager act, int id) {
        return item(act, id).isVisible();
    }

    /**
     * Reads the player's table row straight from the database, independent of what the activity
     * holds in memory.
     */
    private Poule ligne(long id, String pseudo) {
        PouleDAO dao = new PouleDAO(ctx);
        dao.open();
        Poule p = dao.selectByIdTournoiIdPouleAndJoueur(id, ConfChampionnat.ID_POULE_CHAMPIONNAT, pseudo);
        dao.close();
        return p;
    }

    @Test
    public void swissOpenedFromHome_roundOneEntered_roundTwoPairedThenCancelled() throws Exception {
        long id = creerSuisse(2, 0, false);
        Activity home = HomeScreenTest.startLauncher();
        HomeScreenTest.listed(home, 0);
        View row = ((RecyclerView) ((ViewPager) home.findViewById(R.id.viewpager))
                .getChildAt(0).findViewById(R.id.my_recycler_view)).getChildAt(0);
        assertEquals(home.getString(R.string.type_swiss), ((TextView) row.findViewById(R.id.list_desc)).getText().toString());
        HomeScreenTest.chooseRowOption(home, 0, 0);   // continue
        Intent ouverture = shadowOf(home).getNextStartedActivity();
        assertEquals(ChampionsLeagueManager.class.getName(), ouverture.getComponent().getClassName());
        ChampionsLeagueManager act = Robolectric.buildActivity(ChampionsLeagueManager.class, ouverture).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // pots, table, calendar; the pots page lists each pot under its title
        assertEquals(3, act.getPagerAdapter().getCount());
        ListView pots = (ListView) act.getPagerAdapter().getRegisteredFragments().get(0).getView();
        List<Object> lignes = new ArrayList<>();
        // Items are compared as trimmed strings, so padding added by the adapter does not matter.
        for (int i = 0; i < pots.getAdapter().getCount(); i++) lignes.add(pots.getAdapter().getItem(i).toString().trim());
        assertEquals(Arrays.asList("Pot 1", "S1", "S2", "Pot 2", "S3", "S4"), lignes);
        // Adding a round stays hidden while round 1 has unentered matches.
        assertFalse(visible(act, R.id.menu_add_round));

        saisirDepuisCalendrier(act, 0, "2", "0");
        // Both entries are 2-0, so the first-listed player wins each match and there are two
        // winners and two losers.
        saisirDepuisCalendrier(act, 1, "2", "0");
        assertTrue(visible(act, R.id.menu_add_round));

        Set<String> gagnants = new HashSet<>();
        for (Match m : act.get_confChampionnat().getListMatches()) gagnants.add(m.getNomGagnant());
        assertEquals(2, gagnants.size());
        act.onOptionsItemSelected(item(act, R.id.menu_add_round));
        shadowOf(Looper.getMainLooper()).idle();

        List<Match> tour2 = CupTestHelper.matchesDuTour(ctx, id, 2);
        assertEquals(2, tour2.size());
        for (Match m : tour2) {
            // winners meet, losers meet: equal points, and no pair of round 1 again
            assertEquals(gagnants.contains(m.getJ1()), gagnants.contains(m.getJ2()));
            assertEquals(ConfChampionnat.ID_POULE_CHAMPIONNAT, m.getIdPoule());
        }
        assertEquals(3, act.getPagerAdapter().getCount());
        // round 2 not entered and nbTours reached: no third round
        assertFalse(visible(act, R.id.menu_add_round));
        assertTrue(visible(act, R.id.menu_cancel_last_round));

        // a round-2 result, then the round is cancelled: its matches go and the table forgets it
        Match m2 = tour2.get(0);
        // The result is stored with the helper and the table updated through the service,
        // bypassing the screen, so j1 now shows two matches played.
        CupTestHelper.saisir(ctx, id, m2.getId(), 1, 0, -1, -1);
        CompetitionServiceKt.majPoulePlayersBDD(ctx, act.get_confChampionnat(), m2.getJ1(), m2.getJ2(), m2.getIdPoule());
        assertEquals(2, ligne(id, m2.getJ1()).getNbMatchesJoues());
        // The manager reloads its configuration so the cancel works from data that includes the
        // round-2 result.
        act.loadConfChampionnat();
        act.onOptionsItemSelected(item(act, R.id.menu_cancel_last_round));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Cancelling deletes round 2 from the database and takes the entered match out of both
        // players' rows, back to 1 played each. The manager is left holding only the two round-1
        // matches.
        assertTrue(CupTestHelper.matchesDuTour(ctx, id, 2).isEmpty());
        assertEquals(1, ligne(id, m2.getJ1()).getNbMatchesJoues());
        assertEquals(1, ligne(id, m2.getJ2()).getNbMatchesJoues());
        assertEquals(2, act.get_confChampionnat().getListMatches().size());
        assertTrue(visible(act, R.id.menu_add_round));

        // without play-offs the last round ends it: its winner, first of the table, then closed
        act.onOptionsItemSelected(item(act, R.id.menu_add_round));
        shadowOf(Looper.getMainLooper()).idle();
        // Validating the competition stays hidden while the new round 2 is unentered.
        assertFalse(visible(act, R.id.menu_valid_cup));
        // The round-2 matches follow round 1 in the calendar, at positions 2 and 3. A 3-0 gives
        // the first-listed player the win and a 0-1 the second.
        saisirDepuisCalendrier(act, 2, "3", "0");
        saisirDepuisCalendrier(act, 3, "0", "1");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The single winner recorded for the tournament must also be first in the table.
        assertEquals(1, ligne(id, champion(id)).getPosition());
        act.onOptionsItemSelected(item(act, R.id.menu_valid_cup));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TournoiDAO tournoiDAO = new TournoiDAO(ctx);
        tournoiDAO.open();
        // Confirming validation marks the tournament finished in the database.
        assertTrue(tournoiDAO.estTermine(id));
        tournoiDAO.close();
    }

    private String champion(long id) {
        TournoiDAO dao = new TournoiDAO(ctx);
        dao.open();
        List<String> gagnants = dao.gagnant(id);
        dao.close();
        // Exactly one winner is expected; none or several fail here before get(0).
        assertEquals(1, gagnants.size());
        return gagnants.get(0);
    }

    /**
     * Play-offs of three: the first of the table has a bye into the final, the next two meet. Of
     * four with a third place: the semi-final losers meet for it.
     */
    @Test
    public void swissWithPlayOffs_groupStageValidated_firstHasAByeIntoTheFinal_semiFinalLosersPlayForThird() {
        long id = creerSuisse(1, 3, false);
        // Results go in by match id: 2-0 and 1-0, both won by the first-listed player, so S1 beats
        // S3 and S2 beats S4.
        CupTestHelper.saisir(ctx, id, 1, 2, 0, -1, -1);
        CupTestHelper.saisir(ctx, id, 2, 1, 0, -1, -1);
        ChampionsLeagueManager act = Robolectric.buildActivity(ChampionsLeagueManager.class,
                new Intent(ctx, ChampionsLeagueManager.class).putExtra("idTournoi", id)).setup().get();
        // The service brings the table up to date for both pairs, so the qualifier order read
        // below comes from these results.
        CompetitionServiceKt.majPoulePlayersBDD(ctx, act.get_confChampionnat(), "S1", "S3", ConfChampionnat.ID_POULE_CHAMPIONNAT);
        CompetitionServiceKt.majPoulePlayersBDD(ctx, act.get_confChampionnat(), "S2", "S4", ConfChampionnat.ID_POULE_CHAMPIONNAT);
        // Read before validation, in table order; the first entry is the one expected to get the
        // bye.
        List<String> qualifies = CompetitionServiceKt.getQualifiesPoules(ctx, id);
        act.validerPhaseDePoules();
        shadowOf(Looper.getMainLooper()).idle();

        List<Match> demis = CupTestHelper.matchesDuTour(ctx, id, 2);
        assertEquals(2, demis.size());
        // subList(1, 3) holds the second and third qualifiers, compared as a set since their order
        // within the match is not fixed.
        assertEquals(new HashSet<>(qualifies.subList(1, 3)), new HashSet<>(Arrays.asList(demis.get(1).getJ1(), demis.get(1).getJ2())));
        // The bye match holds the first qualifier against null, meaning no opponent.
        assertEquals(Arrays.asList(qualifies.get(0), null), Arrays.asList(demis.get(0).getJ1(), demis.get(0).getJ2()));
        Match finale = CupTestHelper.matchesDuTour(ctx, id, 3).get(0);
        // The final already holds the first qualifier, carried through by the bye.
        assertTrue(Arrays.asList(finale.getJ1(), finale.getJ2()).contains(qualifies.get(0)));

        long id4 = creerSuisse(1, 4, true);
        CupTestHelper.saisir(ctx, id4, 1, 2, 0, -1, -1);
        CupTestHelper.saisir(ctx, id4, 2, 1, 0, -1, -1);
        act = Robolectric.buildActivity(ChampionsLeagueManager.class,
                new Intent(ctx, ChampionsLeagueManager.class).putExtra("idTournoi", id4)).setup().get();
        CompetitionServiceKt.majPoulePlayersBDD(ctx, act.get_confChampionnat(), "S1", "S3", ConfChampionnat.ID_POULE_CHAMPIONNAT);
        CompetitionServiceKt.majPoulePlayersBDD(ctx, act.get_confChampionnat(), "S2", "S4", ConfChampionnat.ID_POULE_CHAMPIONNAT);
        act.validerPhaseDePoules();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 3, after pots, table and calendar, is titled semi-final once the play-offs exist.
        assertEquals(ctx.getString(R.string.demi_finale), act.getPagerAdapter().getPageTitle(3));
        // Simulating, once confirmed, fills in the play-off results, so every semi-final below has
        // a recorded winner.
        shadowOf(act).clickMenuItem(R.id.menu_simulate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> perdants = new HashSet<>();
        for (Match demi : CupTestHelper.matchesDuTour(ctx, id4, 2)) {
            // The loser is whichever player is not the recorded winner.
            perdants.add(demi.getNomGagnant().equals(demi.getJ1()) ? demi.getJ2() : demi.getJ1());
        }
        Match troisieme = CupTestHelper.matchesDuTour(ctx, id4, 3).get(0);
        // The first round-3 match must be the third-place match between the two semi-final losers.
        assertEquals(perdants, new HashSet<>(Arrays.asList(troisieme.getJ1(), troisieme.getJ2())));
    }
}
