/*
 * Robolectric tests on the home screen. showLoading and hideLoading must add and remove a dialog
 * fragment tagged loadingDialog, and selecting the second home tab must write a screen view line
 * under the Analytics log tag. Each test starts the launcher through HomeScreenTest and stops Koin
 * afterwards.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.CompetitionYesNoDialog;

/**
 * The loading dialog of the screens' base class, and the screen views the home tabs log to
 * analytics (read from the Firebase stand-in's log).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Koin's global context is stopped after each test so the next launch can start it again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLoadingDialogShowsAndHidesOnTheHomeScreen() throws Exception {
        AccueilAct home = (AccueilAct) HomeScreenTest.startLauncher();

        home.showLoading();
        // Pending main-thread work is run before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        CompetitionYesNoDialog loading = (CompetitionYesNoDialog) home.getSupportFragmentManager().findFragmentByTag("loadingDialog");
        Dialog dialog = loading.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.loading_msg), ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());

        home.hideLoading();
        ShadowLooper.idleMainLooper();
        // After hiding, the fragment is gone and the dialog it showed is closed.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("loadingDialog"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectingTheFinishedTabLogsItsScreenView() throws Exception {
        AccueilAct home = (AccueilAct) HomeScreenTest.startLauncher();
        // Clearing the log drops screen views written during launch, so only the tab selection can
        // satisfy the check.
        ShadowLog.clear();

        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // Any Analytics line that starts with vcm_screen_view and names
            // screen=competition_terminees passes.
            logged |= item.msg.startsWith("vcm_screen_view") && item.msg.contains("screen=competition_terminees");
        }
        assertTrue(logged);
    }
}
