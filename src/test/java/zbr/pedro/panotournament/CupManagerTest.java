/*
 * Runs the two cup screens against competitions stored in the database. CupManager gets a
 * four-player knockout with two-leg semi-finals and a third-place match. ChampionsLeagueManager
 * gets two groups of four feeding a knockout. Results are written with CupTestHelper.saisir, and
 * the screen is then reloaded with loadConfChampionnat and updateAffichage. After that,
 * termineEtGagnant reads the finished flag and the winner.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.classe.CompetitionType;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.InfosPoule;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.Poule;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.fragment.KnockoutCupMatchesFrag;
import zbr.pedro.panotournament.service.CalendarServiceKt;

/** The cup screen and the groups + knockout screen, from opening to the winner. */
@RunWith(RobolectricTestRunner.class)
public class CupManagerTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Puts the id under the idTournoi extra as a long, which every test uses to open a screen.
     */
    private static Intent ouvrir(Context ctx, Class<?> cls, long idTournoi) {
        Intent intent = new Intent(ctx, cls);
        intent.putExtra("idTournoi", idTournoi);
        return intent;
    }

    /**
     * Packs the finished flag and the winner list into one string such as true:[C1], so one
     * assertEquals checks both. A DAO is opened and closed on each call.
     */
    private static String termineEtGagnant(Context ctx, long idTournoi) {
        TournoiDAO dao = new TournoiDAO(ctx);
        dao.open();
        boolean termine = dao.estTermine(idTournoi);
        List<String> gagnants = dao.gagnant(idTournoi);
        dao.close();
        return termine + ":" + gagnants;
    }

    @Test
    public void cupWithTwoLegs_semisThenThirdPlaceAndFinal_closesWithTheWinner() {
        List<User> users = CupTestHelper.joueurs(ctx, "C", 4);
        long id = CupTestHelper.creerCoupe(ctx, users, true, true);

        CupManager act = Robolectric.buildActivity(CupManager.class, ouvrir(ctx, CupManager.class, id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // semi-finals (two legs), third place, final
        assertEquals(3, act.getPagerAdapter().getCount());
        assertEquals(act.getString(R.string.demi_finale), act.getPagerAdapter().getPageTitle(0));
        assertEquals(act.getString(R.string.finale), act.getPagerAdapter().getPageTitle(2));

        // Return leg of the first semi: opening it sends its first leg to the result screen
        List<Match> semis = CupTestHelper.matchesDuTour(ctx, id, 1);
        assertEquals(4, semis.size());
        Match aller1 = semis.get(0), retour1 = semis.get(1), aller2 = semis.get(2), retour2 = semis.get(3);
        CupTestHelper.saisir(ctx, id, aller1.getId(), 2, 1, -1, -1);
        // The return-leg list is a child fragment of the first page whose isAller argument is
        // false.
        KnockoutCupMatchesFrag retourFrag = null;
        for (androidx.fragment.app.Fragment f : act.getPagerAdapter().getRegisteredFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof KnockoutCupMatchesFrag && !f.getArguments().getBoolean("isAller")) retourFrag = (KnockoutCupMatchesFrag) f;
        }
        // If the inner knockout_pager has not created that fragment yet, moving it to page 1 and
        // idling creates it, and the search is then repeated.
        if (retourFrag == null) {
            ((androidx.viewpager.widget.ViewPager) act.getPagerAdapter().getRegisteredFragments().get(0).getView().findViewById(R.id.knockout_pager)).setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment f : act.getPagerAdapter().getRegisteredFragments().get(0).getChildFragmentManager().getFragments()) {
                if (f instanceof KnockoutCupMatchesFrag && !f.getArguments().getBoolean("isAller")) retourFrag = (KnockoutCupMatchesFrag) f;
            }
        }
        assertNotNull(retourFrag);
        RecyclerView list = retourFrag.getView().findViewById(R.id.recyclerViewMatchList);
        // Measuring and laying out without a window makes the first row exist so it can be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // Clicking the return leg starts SetResultAct with the first leg's match in
        // EXTRA_KEY_MATCH_ALLER.
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(SetResultAct.class.getName(), started.getComponent().getClassName());
        Match allerEnvoye = started.getParcelableExtra(zbr.pedro.panotournament.service.IntentServiceKt.EXTRA_KEY_MATCH_ALLER);
        assertEquals("the first leg goes with the return leg", aller1.getId(), allerEnvoye.getId());

        // Semi 1: 2-1 then 1-1 -> aggregate 3-2 for the first-leg home player
        CupTestHelper.saisir(ctx, id, retour1.getId(), 1, 1, -1, -1);
        // Semi 2: 0-0 then 1-1 -> away goals for the first-leg home player (scored 1 away)
        CupTestHelper.saisir(ctx, id, aller2.getId(), 0, 0, -1, -1);
        CupTestHelper.saisir(ctx, id, retour2.getId(), 1, 1, -1, -1);
        // The results changed in the database behind the screen, so it reloads its configuration
        // first and only then redraws.
        act.loadConfChampionnat();
        act.updateAffichage();

        // Round 2 holds the third-place match and round 3 the final. Sets are compared, so which
        // side each player took does not matter.
        List<Match> pf = CupTestHelper.matchesDuTour(ctx, id, 2);
        List<Match> finale = CupTestHelper.matchesDuTour(ctx, id, 3);
        Set<String> finalistes = new HashSet<>();
        finalistes.add(finale.get(0).getJ1());
        finalistes.add(finale.get(0).getJ2());
        Set<String> attendus = new HashSet<>();
        attendus.add(aller1.getJ1());
        attendus.add(aller2.getJ1());
        assertEquals(attendus, finalistes);
        Set<String> perdants = new HashSet<>();
        perdants.add(pf.get(0).getJ1());
        perdants.add(pf.get(0).getJ2());
        Set<String> attendusPF = new HashSet<>();
        attendusPF.add(aller1.getJ2());
        attendusPF.add(aller2.getJ2());
        assertEquals(attendusPF, perdants);
        // Nothing is finished yet. replace turns a winner list holding one null into [] so that
        // either stored form passes.
        assertEquals("false:[]", termineEtGagnant(ctx, id).replace("[null]", "[]"));

        // The third place is won 3-0. The final is drawn 1-1 with tab values 4 and 2, so the
        // final's first player must be the winner.
        CupTestHelper.saisir(ctx, id, pf.get(0).getId(), 3, 0, -1, -1);
        CupTestHelper.saisir(ctx, id, finale.get(0).getId(), 1, 1, 4, 2);
        act.loadConfChampionnat();
        act.updateAffichage();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("true:[" + finale.get(0).getJ1() + "]", termineEtGagnant(ctx, id));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // it now shows on the home list of finished competitions
        TournoiDAO tdao = new TournoiDAO(ctx);
        tdao.open();
        boolean dansTerminees = false;
        // OR-ing over all finished competitions records whether this id is among them.
        for (zbr.pedro.panotournament.classe.Tournoi t : tdao.getAllTermine()) dansTerminees |= t.getId() == id;
        tdao.close();
        assertTrue(dansTerminees);
    }

    @Test
    public void groupsThenKnockout_simulateValidateDrawAndPlayToTheWinner() {
        List<User> users = CupTestHelper.joueurs(ctx, "G", 8);
        // Eight players in two groups of four, with single legs everywhere and no third place.
        // Four qualifiers give the two semi-finals and the final checked below.
        ConfChampionnat conf = new ConfChampionnat(3);
        conf.setNom("C1 test");
        conf.setListJoueurs(users);
        conf.setNbTv(1);
        conf.setButExterieur(true);
        conf.setAllerRetourPoule(0);
        conf.setAllerRetourElimination(0);
        conf.setAllerRetourFinale(0);
        conf.setPetiteFinale(false);
        conf.setNbQualifPoule(4);
        List<Poule> poules = CalendarServiceKt.genererListePoulesCoupe(true, 2, users);
        List<InfosPoule> infos = CalendarServiceKt.genererInfosPoulesCoupe(2, 4);
        conf.setListePoule(poules);
        conf.setListeInfosPoules(infos);
        conf.setListMatches(CalendarServiceKt.genererMatchesPhasesPoule(users, infos, poules, false, 1));
        // getIdTournoi is read only after add stores the configuration.
        new ConfChampionnatDAO(ctx).add(conf);
        long id = conf.getIdTournoi();

        ChampionsLeagueManager act = Robolectric.buildActivity(ChampionsLeagueManager.class,
                ouvrir(ctx, ChampionsLeagueManager.class, id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the groups are validated there is one page per group and no knockout page.
        assertEquals(2, act.getPagerAdapter().getCount());

        // Idling after each step lets the work it posted finish. After validerPhaseDePoules the
        // knockout matches must exist.
        act.simulerPoules();
        shadowOf(Looper.getMainLooper()).idle();
        act.validerPhaseDePoules();
        shadowOf(Looper.getMainLooper()).idle();

        // two semi-finals and a final after the two group pages
        assertEquals(4, act.getPagerAdapter().getCount());
        TournoiDAO tdao = new TournoiDAO(ctx);
        tdao.open();
        assertTrue(tdao.poulesTermine(id));
        tdao.close();
        ConfChampionnat c = act.get_confChampionnat();
        List<Match> ko = new ArrayList<>();
        // Knockout matches are taken as the ones with idPoule 0: two semis, then the final.
        for (Match m : c.getListMatches()) if (m.getIdPoule() == 0L) ko.add(m);
        assertEquals(3, ko.size());
        // group winners meet runners-up of the other group
        for (Match semi : ko.subList(0, 2)) {
            assertNotEquals(groupe(poules, semi.getJ1()), groupe(poules, semi.getJ2()));
        }

        // Semi 1 goes to its first player, semi 2 to its second, and the final to its first player
        // 3-2. The winner is read from CupTestHelper.match, because the ko list is a copy taken
        // before the semis filled the final.
        CupTestHelper.saisir(ctx, id, ko.get(0).getId(), 2, 0, -1, -1);
        CupTestHelper.saisir(ctx, id, ko.get(1).getId(), 0, 1, -1, -1);
        CupTestHelper.saisir(ctx, id, ko.get(2).getId(), 3, 2, -1, -1);
        act.loadConfChampionnat();
        act.updateAffichage();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("true:[" + CupTestHelper.match(ctx, id, ko.get(2).getId()).getJ1() + "]", termineEtGagnant(ctx, id));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Linear search of the group list; returns -1 when the pseudo is in no group.
     */
    private static long groupe(List<Poule> poules, String pseudo) {
        for (Poule p : poules) if (p.getNomJoueur().equals(pseudo)) return p.getIdPoule();
        return -1;
    }
}
