/*
 * Drives the league screen ChampionshipManager from end to end. Leagues stored through
 * LeagueTestData are opened by id, and matches are clicked in the calendar tab. Scores are typed
 * into SetResultAct, and the stored points, winner and finished flag are read back through the
 * DAOs. Robolectric records a started activity instead of running it, so each test builds
 * SetResultAct from the captured intent. Each test then calls receiveResult itself to hand the
 * outcome back to the league screen, and the table assertions depend on that step.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import zbr.pedro.panotournament.DAO.MatchDAO;
import zbr.pedro.panotournament.DAO.PouleDAO;
import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.Poule;

@RunWith(RobolectricTestRunner.class)
public class ChampionshipManagerTest {

    /**
     * Koin is global, so stopping it after each test lets the next activity setup start it again.
     */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }


    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Opens the calendar tab and clicks the match at the given adapter position. */
    private ShadowActivity.IntentForResult clickMatch(ChampionshipManager act, int position) {
        ((ViewPager) act.findViewById(R.id.container)).setCurrentItem(1);
        // The recycler has no real window. Without the fixed 1080x4000 measure and layout no view
        // holders are bound, and findViewHolderForAdapterPosition would return null.
        RecyclerView rv = act.findViewById(R.id.my_recycler_view);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click starts SetResultAct for a result. The shadow returns the recorded intent and
        // request code, and nothing is launched.
        return shadowOf(act).getNextStartedActivityForResult();
    }

    /** Fills the scores in SetResultAct and clicks validerMatch. */
    private SetResultAct enterScore(Intent setResultIntent, String s1, String s2) {
        // setup() runs create, start and resume, so the score fields and the button exist before
        // the texts are set.
        SetResultAct sr = Robolectric.buildActivity(SetResultAct.class, setResultIntent).setup().get();
        ((EditText) sr.findViewById(R.id.editTextScoreEquipe1)).setText(s1);
        ((EditText) sr.findViewById(R.id.editTextScoreEquipe2)).setText(s2);
        sr.findViewById(R.id.validerMatch).performClick();
        // Idling runs the work the click posted before the caller checks isFinishing or the result
        // code.
        shadowOf(Looper.getMainLooper()).idle();
        return sr;
    }

    @Test
    public void resultsEnteredFromTheCalendarRecomputeTheTable() {
        long id = LeagueTestData.storeLeague(ctx, "Ana", "Bob", "Cid");
        ChampionshipManager act = Robolectric.buildActivity(ChampionshipManager.class,
                new Intent(ctx, ChampionshipManager.class).putExtra("idTournoi", id)).setup().get();
        Match m0 = act.get_confChampionnat().getListMatches().get(0);
        Match m1 = act.get_confChampionnat().getListMatches().get(1);

        // an empty score is refused: the screen stays open and nothing is stored
        ShadowActivity.IntentForResult req = clickMatch(act, 0);
        assertEquals(SetResultAct.class.getName(), req.intent.getComponent().getClassName());
        SetResultAct refused = enterScore(req.intent, "", "1");
        // An empty first score must leave SetResultAct open. The same captured intent is then
        // reused for the valid entry.
        assertFalse(refused.isFinishing());

        // The 2-0 entry finishes the screen with RESULT_OK, and the test passes that result back
        // to the league screen by hand.
        SetResultAct sr = enterScore(req.intent, "2", "0");
        assertTrue(sr.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sr).getResultCode());
        shadowOf(act).receiveResult(req.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult req2 = clickMatch(act, 1);
        enterScore(req2.intent, "1", "1");
        shadowOf(act).receiveResult(req2.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The expected points count 3 for a win and 1 for a draw. merge adds to the 0 each player
        // starts with, so a player in both matches sums both. For example, if Ana won m0 2-0 and
        // drew m1 1-1, she has 4 and the others have 1 or 0.
        Map<String, Integer> expected = new HashMap<>();
        for (String p : new String[]{"Ana", "Bob", "Cid"}) expected.put(p, 0);
        expected.merge(m0.getJ1(), 3, Integer::sum);
        expected.merge(m1.getJ1(), 1, Integer::sum);
        expected.merge(m1.getJ2(), 1, Integer::sum);
        PouleDAO pouleDAO = new PouleDAO(ctx);
        pouleDAO.open();
        for (Poule p : pouleDAO.getAllByIdTournoi(id)) {
            // The player name is the failure message, so a mismatch names the wrong row.
            assertEquals(p.getNomJoueur(), (int) expected.get(p.getNomJoueur()), p.getNbPoints());
        }
        pouleDAO.close();

        // back on the table tab, it shows the leader (winner of the first match) first
        ((ViewPager) act.findViewById(R.id.container)).setCurrentItem(0);
        // Child 0 of classement is taken as the header row. The first player row must be the
        // winner of m0: only that player can exceed 1 point, with 3 or 4.
        View firstRow = ((TableLayout) act.findViewById(R.id.classement)).getChildAt(1);
        assertEquals(m0.getJ1(), ((TextView) firstRow.findViewById(R.id.table_nom)).getText().toString());
        assertEquals(String.valueOf(expected.get(m0.getJ1())),
                ((TextView) firstRow.findViewById(R.id.table_pts)).getText().toString());
    }

    @Test
    public void lastResultEndsTheLeagueWithItsWinner() {
        // Here a single 0-3 entry ends the league. Its winner is the second player of the match,
        // whom gagnant must return.
        long id = LeagueTestData.storeLeague(ctx, "Ana", "Bob");
        ChampionshipManager act = Robolectric.buildActivity(ChampionshipManager.class,
                new Intent(ctx, ChampionshipManager.class).putExtra("idTournoi", id)).setup().get();
        Match m0 = act.get_confChampionnat().getListMatches().get(0);

        ShadowActivity.IntentForResult req = clickMatch(act, 0);
        enterScore(req.intent, "0", "3");
        shadowOf(act).receiveResult(req.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        TournoiDAO tournoiDAO = new TournoiDAO(ctx);
        tournoiDAO.open();
        assertEquals(m0.getJ2(), tournoiDAO.gagnant(id).get(0));
        tournoiDAO.close();
        // Only the presence of a showing dialog after the last result is checked.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // closing the league from the menu marks it finished
        shadowOf(act).clickMenuItem(R.id.menu_valid);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tournoiDAO.open();
        assertTrue(tournoiDAO.estTermine(id));
        tournoiDAO.close();
    }

    @Test
    public void simulateAllFromTheMenuFillsEveryMatch() {
        // Four players; the simulate menu item has to be confirmed with the positive button.
        // allMatchesSaisi must then be true for the league's stored matches.
        long id = LeagueTestData.storeLeague(ctx, "Ana", "Bob", "Cid", "Dan");
        ChampionshipManager act = Robolectric.buildActivity(ChampionshipManager.class,
                new Intent(ctx, ChampionshipManager.class).putExtra("idTournoi", id)).setup().get();
        shadowOf(act).clickMenuItem(R.id.menu_simulate);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MatchDAO matchDAO = new MatchDAO(ctx);
        matchDAO.open();
        assertTrue(matchDAO.allMatchesSaisi(id));
        matchDAO.close();
    }

    @Test
    public void calendarIsSharedAsAnImageAndHelpOpens() {
        long id = LeagueTestData.storeLeague(ctx, "Ana", "Bob");
        ChampionshipManager act = Robolectric.buildActivity(ChampionshipManager.class,
                new Intent(ctx, ChampionshipManager.class).putExtra("idTournoi", id)).setup().get();
        // Help shows a dialog. Share is then used on the calendar tab, after idling so that the
        // tab's views exist.
        shadowOf(act).clickMenuItem(R.id.menu_help);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        ((ViewPager) act.findViewById(R.id.container)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(act).clickMenuItem(R.id.menu_share);
        // Share starts a chooser, and the wrapped intent in EXTRA_INTENT must carry an image type.
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());

    }
}
