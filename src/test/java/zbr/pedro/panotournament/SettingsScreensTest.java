/*
 * Walks the settings entries of the home drawer under Robolectric: picking a language and seeing
 * the home screen recreated in it, the what's-new dialog and notes page, the about dialog and the
 * test screen. Each test selects a drawer item on a started home activity as if tapped. It then
 * reads the intent Robolectric recorded and builds the target activity from it by hand.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import zbr.pedro.panotournament.presentation.SettingsActivity;
import zbr.pedro.panotournament.presentation.WhatsNewAct;

/**
 * The settings job from the home screen: language, what's new, about, the test screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @After
    public void stopKoin() {
        // Stopping Koin after each test lets the next test's application start its graph afresh.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Returns the navigation drawer's menu, whose items the tests pass to onNavigationItemSelected
     * as if tapped.
     */
    static Menu drawer(Activity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void aLanguageChosenInTheSettingsIsStoredAndTheHomeScreenComesBackInIt() throws Exception {
        // The home activity is kept through its controller because, after recreation, the
        // controller returns the new instance; the home variable alone would keep pointing at the
        // old one.
        ActivityController<AccueilAct> homeController = Robolectric.buildActivity(AccueilAct.class).setup();
        AccueilAct home = homeController.get();
        home.onNavigationItemSelected(drawer(home).findItem(R.id.menu_pref));
        // Settings is opened for a result, and the recorded request is needed later to hand that
        // result back to the home screen.
        Intent settingsIntent = shadowOf(home).getNextStartedActivityForResult().intent;

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        ListPreference language = fragment.findPreference(settings.getString(R.string.langPrefKeyPref));
        // As the list dialog does when an entry is picked
        if (language.callChangeListener("fr")) {
            language.setValue("fr");
        }
        // The chosen value lands in the default shared preferences under langPref.
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(settings).getString("langPref", null));

        // The result code is cancelled, yet the home screen is still expected to come back
        // recreated, so recreation must not depend on RESULT_OK.
        shadowOf(home).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        AccueilAct recreated = homeController.get();
        assertNotSame(home, recreated);
        assertEquals("fr", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theWhatsNewDialogShowsOnTheFirstStartOnlyAndOpensTheNotes() throws Exception {
        Activity home = HomeScreenTest.startLauncher();
        // On a first start the launcher shows the what's-new dialog, and at this point it is the
        // latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2.23.1", ((TextView) dialog.findViewById(R.id.versionCode)).getText().toString());
        dialog.findViewById(R.id.buttonWhatsNew).performClick();
        assertFalse(dialog.isShowing());
        Intent notes = shadowOf(home).getNextStartedActivity();
        assertEquals(WhatsNewAct.class.getName(), notes.getComponent().getClassName());

        WhatsNewAct whatsNew = Robolectric.buildActivity(WhatsNewAct.class, notes).setup().get();
        WebView page = whatsNew.findViewById(R.id.webview_whatsnew);
        // The notes page loads the English asset, matching Robolectric's default English locale.
        // Opening and closing the asset throws if the file is missing.
        assertEquals("file:///android_asset/whats_new_en.html", shadowOf(page).getLastLoadedUrl());
        whatsNew.getAssets().open("whats_new_en.html").close();
        ((AccueilAct) home).onNavigationItemSelected(drawer(home).findItem(R.id.menu_whats_new));
        assertEquals(WhatsNewAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A second launcher start within the same test must show no new dialog, so the dialog
        // appears only on the first start.
        int shown = ShadowDialog.getShownDialogs().size();
        HomeScreenTest.startLauncher();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aboutOpensFromTheDrawerAndItsBackButtonClosesIt() throws Exception {
        AccueilAct home = (AccueilAct) HomeScreenTest.startLauncher();
        home.onNavigationItemSelected(drawer(home).findItem(R.id.menu_about));
        ShadowLooper.idleMainLooper();
        // The about dialog is a DialogFragment found by its tag; its dialog exists only after the
        // looper has run the fragment transaction.
        Dialog about = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog-about")).getDialog();
        assertTrue(about.isShowing());
        assertEquals(home.getString(R.string.about), ((TextView) about.findViewById(R.id.titleDialog)).getText().toString());
        assertEquals("2.23.1", ((TextView) about.findViewById(R.id.textVersion)).getText().toString());
        // The consent stand-in reports privacy options as not required.
        assertEquals(View.GONE, about.findViewById(R.id.privacySettings).getVisibility());

        about.findViewById(R.id.rate).performClick();
        // The rate button opens the store page built from this package's name.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        about.findViewById(R.id.neutralButton).performClick();
        // The neutral button dismisses the dialog, and the looper run lets the dismissal complete
        // before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(about.isShowing());
    }

    @Test
    public void theTestScreenOpensFromTheDrawer() throws Exception {
        AccueilAct home = (AccueilAct) HomeScreenTest.startLauncher();
        home.onNavigationItemSelected(drawer(home).findItem(R.id.menu_test));
        Intent test = shadowOf(home).getNextStartedActivity();
        assertEquals(zbr.pedro.panotournament.presentation.Test.class.getName(), test.getComponent().getClassName());
        // setup() takes the test screen through create, start and resume; an exception there fails
        // the test, which is the only check made on it.
        Robolectric.buildActivity(zbr.pedro.panotournament.presentation.Test.class, test).setup();
    }
}
