package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.DAO.UserDAO;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.InfosPoule;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.service.CalendarServiceKt;

/**
 * The program starts as Android starts it: the Application from the manifest, then the launcher
 * activity from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    static Activity startLauncher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest has a launcher activity", launch);
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    static long storeLeague(Context context, String name, String... players) {
        UserDAO userDAO = new UserDAO(context);
        userDAO.open();
        List<User> users = new ArrayList<>();
        for (String p : players) {
            User user = new User(p);
            userDAO.add(user);
            users.add(user);
        }
        userDAO.close();
        ConfChampionnat conf = new ConfChampionnat(1);
        conf.setNom(name);
        conf.setDateDebut("14/12/2026");
        conf.setListJoueurs(users);
        // The league's promotion and relegation zones, as the wizard sets them.
        conf.getListeInfosPoules().add(new InfosPoule(0, 1, "", 1, 0));
        conf.setListMatches(new ArrayList<>(CalendarServiceKt.genererMatchesChampionnat(users, 1, false, 1)));
        ConfChampionnatDAO dao = new ConfChampionnatDAO(context);
        dao.add(conf);
        dao.close();
        return conf.getIdTournoi();
    }

    static int listed(Activity home, int tab) {
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        ShadowLooper.idleMainLooper();
        RecyclerView list = pager.getChildAt(tab).findViewById(R.id.my_recycler_view);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeStartsWithItsTwoTabsOnAnEmptyDatabase() throws Exception {
        Activity home = startLauncher();
        assertEquals(AccueilAct.class, home.getClass());
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(home.getString(R.string.tab_current_tournament), tabs.getTabAt(0).getText().toString());
        assertEquals(home.getString(R.string.tab_old_tournament), tabs.getTabAt(1).getText().toString());
        assertEquals(0, listed(home, 0));
        assertEquals(0, listed(home, 1));
    }

    @Test
    public void aStoredCompetitionIsListedInTheTabOfItsState() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long id = storeLeague(context, "Sunday league", "Ann", "Bob", "Cid", "Dan");

        Activity home = startLauncher();
        assertEquals(1, listed(home, 0));
        assertEquals(0, listed(home, 1));

        TournoiDAO tournoiDAO = new TournoiDAO(context);
        tournoiDAO.open();
        tournoiDAO.validTournoi(id);
        tournoiDAO.close();
        ((AccueilAct) home).updateListTournoi();
        assertEquals(0, listed(home, 0));
        assertEquals(1, listed(home, 1));
        RecyclerView finished = ((ViewPager) home.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.my_recycler_view);
        assertEquals("Sunday league", ((TextView) finished.getChildAt(0).findViewById(R.id.list_title)).getText().toString());
    }

    @Test
    public void aFinishedCompetitionIsReopenedFromItsRowAndAnOngoingOneDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long finishedId = storeLeague(context, "Old cup", "Ann", "Bob");
        storeLeague(context, "New league", "Cid", "Dan");
        TournoiDAO tournoiDAO = new TournoiDAO(context);
        tournoiDAO.open();
        tournoiDAO.validTournoi(finishedId);
        tournoiDAO.close();
        Activity home = startLauncher();

        listed(home, 1);
        chooseRowOption(home, 1, 1);   // view, reopen, delete
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, listed(home, 1));
        assertEquals(2, listed(home, 0));

        chooseRowOption(home, 0, 1);   // continue, delete
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, listed(home, 0));
        tournoiDAO.open();
        assertEquals(1, tournoiDAO.getAllNonTermine().size());
        tournoiDAO.close();
    }

    static void chooseRowOption(Activity home, int tab, int option) {
        RecyclerView list = ((ViewPager) home.findViewById(R.id.viewpager)).getChildAt(tab).findViewById(R.id.my_recycler_view);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listViewDialogManagerPlayer);
        options.performItemClick(options.getChildAt(option), option, option);
        ShadowLooper.idleMainLooper();
    }
}
