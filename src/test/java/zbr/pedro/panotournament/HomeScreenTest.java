/*
 * Robolectric tests that start the app the way Android does and check the home screen. Each test
 * resolves the manifest's launcher intent and builds that activity, then may seed or change the
 * database through the DAOs. The static helpers read the two tab pages through the ViewPager.
 * `listed` switches to a tab and counts its RecyclerView rows, and `chooseRowOption` clicks a
 * tab's first row and picks an entry in the option dialog it opens. The drawer test calls the
 * activity's selection callback and checks which screen each item asked to start.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.presentation.PlayerManagerOld;
import zbr.pedro.panotournament.presentation.SettingsActivity;

/**
 * The program starts as Android starts it: the Application from the manifest, then the launcher
 * activity from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @After
    public void stopKoin() {
        // Koin keeps one global context, and a fresh Application is created for every test, so
        // stopping it here lets the next test's Application start Koin again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Builds whatever activity the manifest marks as launcher, driven through `setup()` (create,
     * start, resume and show), so tests cover the real entry point rather than a hard-coded class.
     */
    static Activity startLauncher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest has a launcher activity", launch);
        // `asSubclass` throws ClassCastException if the launcher class is not an Activity, which
        // makes a test fail at this point.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        // Work posted to the main looper during setup, such as filling the lists, runs now so
        // callers see the settled screen.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Selects the tab, lets the page change settle, then counts the adapter items of the
     * RecyclerView in the pager's child at that index; a list with no adapter yet counts as 0.
     */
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
        // On an empty database neither the ongoing nor the finished tab lists anything.
        assertEquals(0, listed(home, 0));
        assertEquals(0, listed(home, 1));
    }

    @Test
    public void aStoredCompetitionIsListedInTheTabOfItsState() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The stored league is not marked finished, so it appears only in the first tab.
        long id = LeagueTestData.storeNamedLeague(context, "Sunday league", "Ann", "Bob", "Cid", "Dan");

        Activity home = startLauncher();
        assertEquals(1, listed(home, 0));
        assertEquals(0, listed(home, 1));

        TournoiDAO tournoiDAO = new TournoiDAO(context);
        tournoiDAO.open();
        // `validTournoi` marks the league finished; the home screen is then asked to reload its
        // lists before they are counted again.
        tournoiDAO.validTournoi(id);
        tournoiDAO.close();
        ((AccueilAct) home).updateListTournoi();
        assertEquals(0, listed(home, 0));
        assertEquals(1, listed(home, 1));
        // Row 0 of the finished list is the only row, and its title view shows the stored name.
        RecyclerView finished = ((ViewPager) home.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.my_recycler_view);
        assertEquals("Sunday league", ((TextView) finished.getChildAt(0).findViewById(R.id.list_title)).getText().toString());
    }

    @Test
    public void aFinishedCompetitionIsReopenedFromItsRowAndAnOngoingOneDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two leagues: "Old cup" is marked finished before the home screen starts, so it begins in
        // tab 1 and "New league" in tab 0.
        long finishedId = LeagueTestData.storeNamedLeague(context, "Old cup", "Ann", "Bob");
        LeagueTestData.storeNamedLeague(context, "New league", "Cid", "Dan");
        TournoiDAO tournoiDAO = new TournoiDAO(context);
        tournoiDAO.open();
        tournoiDAO.validTournoi(finishedId);
        tournoiDAO.close();
        Activity home = startLauncher();

        // Switching to tab 1 first makes its page and rows exist before a row is clicked.
        listed(home, 1);
        chooseRowOption(home, 1, 1);   // view, reopen, delete
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, listed(home, 1));
        assertEquals(2, listed(home, 0));

        // On an ongoing row the option at index 1 is delete; after confirming, one league stays
        // listed.
        chooseRowOption(home, 0, 1);   // continue, delete
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, listed(home, 0));
        // The DAO was closed after the setup step, so it is opened again. The count of unfinished
        // competitions proves the delete reached the database and not only the list.
        tournoiDAO.open();
        assertEquals(1, tournoiDAO.getAllNonTermine().size());
        tournoiDAO.close();
    }

    /**
     * Clicks the first row of the tab's list, which opens a dialog of options, then performs an
     * item click on that dialog's ListView. The option index is passed as both the position and
     * the id. The child at that index must be laid out, so the option has to be visible in the
     * dialog.
     */
    static void chooseRowOption(Activity home, int tab, int option) {
        RecyclerView list = ((ViewPager) home.findViewById(R.id.viewpager)).getChildAt(tab).findViewById(R.id.my_recycler_view);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listViewDialogManagerPlayer);
        options.performItemClick(options.getChildAt(option), option, option);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        // The drawer is not opened; the menu items are passed straight to
        // `onNavigationItemSelected`.
        AccueilAct home = (AccueilAct) startLauncher();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        home.onNavigationItemSelected(menu.findItem(R.id.menu_player));
        // The players item starts PlayerManagerOld with a plain start, so it is read from the
        // started-activity queue.
        assertEquals(PlayerManagerOld.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onNavigationItemSelected(menu.findItem(R.id.menu_pref));
        // The settings item is expected among the activities started for a result, so
        // SettingsActivity must be launched that way.
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
