/*
 * Robolectric tests of database backup. Export writes the database to a file picked through
 * ACTION_CREATE_DOCUMENT; import reads one through ACTION_OPEN_DOCUMENT and, once confirmed,
 * restarts the home screen on the restored data. Each test stores a league, drives the drawer and
 * dialogs by tag and button id, and checks the home list afterwards. importDatabase is also called
 * directly, to check that a backup from a newer database version and a file that is not a backup
 * are both refused and leave the list as it was.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.competition3.AppException;
import zbr.pedro.panotournament.DAO.TournoiDAO;

/**
 * Backup and restore of the database through the home drawer's export and import entries.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Runs pending main-thread work first, then fails the test if no dialog fragment has the tag.
     */
    private static DialogFragment dialog(AccueilAct home, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is shown", dialog);
        return dialog;
    }

    /** Picks the drawer item, confirms its dialog and answers the document picker with the file. */
    private static void pick(AccueilAct home, int item, String confirmTag, String action, File file) {
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        home.onNavigationItemSelected(menu.findItem(item));
        // The confirmation dialog's tertiary button goes on to the document picker.
        dialog(home, confirmTag).getDialog().findViewById(R.id.tertiaryButton).performClick();
        ShadowLooper.idleMainLooper();
        // No picker really opens: its intent is taken from the shadow and answered with RESULT_OK
        // and the file's Uri.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(action, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    private static void export(AccueilAct home, File file) throws InterruptedException {
        pick(home, R.id.menu_export, "confirmExportDialog", Intent.ACTION_CREATE_DOCUMENT, file);
        // The exported dialog may appear only after the picker answer. The loop sleeps and idles
        // the looper up to 100 times, about 10 seconds, until dialogDatabaseExported is found.
        for (int i = 0; i < 100 && home.getSupportFragmentManager().findFragmentByTag("dialogDatabaseExported") == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Fails here if the dialog never appeared in time.
        dialog(home, "dialogDatabaseExported");
    }

    private static void deleteCompetition(Context context, long id) {
        // The competition is deleted directly through the DAO, not through the screens.
        TournoiDAO tournoiDAO = new TournoiDAO(context);
        tournoiDAO.open();
        tournoiDAO.delete(id);
        tournoiDAO.close();
    }

    @Test
    public void anExportedDatabaseIsImportedBackFromTheDrawer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long id = LeagueTestData.storeNamedLeague(context, "Sunday league", "Ann", "Bob");
        AccueilAct home = (AccueilAct) HomeScreenTest.startLauncher();
        File backup = new File(context.getCacheDir(), "backup.db");
        export(home, backup);
        // A non-empty file shows that the export wrote something.
        assertTrue(backup.length() > 0);

        deleteCompetition(context, id);
        // The home list is reloaded so the deletion is seen before importing.
        home.updateListTournoi();
        assertEquals(0, HomeScreenTest.listed(home, 0));

        pick(home, R.id.menu_import, "confirmImportDialog", Intent.ACTION_OPEN_DOCUMENT, backup);
        assertNull("import shows only its confirmation", home.getSupportFragmentManager().findFragmentByTag("dialog-about"));
        // The warning dialog's neutral button confirms the import, which then starts AccueilAct
        // again.
        dialog(home, "warningConfirmImportDialog").getDialog().findViewById(R.id.neutralButton).performClick();
        ShadowLooper.idleMainLooper();
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(AccueilAct.class.getName(), restart.getComponent().getClassName());
        // The restarted screen is built from that intent and must list the restored competition.
        Activity restarted = Robolectric.buildActivity(AccueilAct.class, restart).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, HomeScreenTest.listed(restarted, 0));
    }

    @Test
    public void aBackupOfANewerDatabaseVersionIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long id = LeagueTestData.storeNamedLeague(context, "Sunday league", "Ann", "Bob");
        AccueilAct home = (AccueilAct) HomeScreenTest.startLauncher();
        File backup = new File(context.getCacheDir(), "backup.db");
        export(home, backup);
        deleteCompetition(context, id);

        // The installed database is now one version older than the backup
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt("dataBaseVersion", 31).commit();
        // With version 31 recorded, importDatabase must throw AppException for this backup.
        try {
            home.databaseHelper.importDatabase(Uri.fromFile(backup));
            fail("a newer database version is refused");
        } catch (AppException expected) {
        }
        // The deleted competition stays absent, so the refused import restored nothing.
        home.updateListTournoi();
        assertEquals(0, HomeScreenTest.listed(home, 0));
    }

    @Test
    public void aFileThatIsNotABackupIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LeagueTestData.storeNamedLeague(context, "Sunday league", "Ann", "Bob");
        AccueilAct home = (AccueilAct) HomeScreenTest.startLauncher();
        File notABackup = new File(context.getCacheDir(), "notes.txt");
        // Plain text written as the file to import.
        Files.write(notABackup.toPath(), "not a backup of the database".getBytes("UTF-8"));
        try {
            // Any exception counts as a refusal here.
            home.databaseHelper.importDatabase(Uri.fromFile(notABackup));
            fail("a file that is not a backup is refused");
        } catch (Exception expected) {
        }
        home.updateListTournoi();
        // The stored league is still listed, so the refused file left the database as it was.
        assertEquals(1, HomeScreenTest.listed(home, 0));
    }
}
