package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.DAO.UserDAO;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetition;
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;

/**
 * Drives the new-competition wizard as a user does: the home button, the settings steps, the
 * registration and draw steps, then the creation dialog.
 */
final class WizardDriver {
    final ActivityController<? extends Activity> home;
    NewCompetition wizard;
    NewCompetitionPlayerAct players;
    ActivityController<NewCompetitionPlayerAct> playersController;

    private WizardDriver(ActivityController<? extends Activity> home) {
        this.home = home;
    }

    /** Stores the players, starts the home screen and taps its "new competition" button. */
    static WizardDriver fromHome(String... pseudos) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserDAO userDAO = new UserDAO(context);
        userDAO.open();
        for (String p : pseudos) {
            userDAO.add(new User(p));
        }
        userDAO.close();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        WizardDriver driver = new WizardDriver(Robolectric.buildActivity(type, launch).setup());
        ShadowLooper.idleMainLooper();
        driver.home.get().findViewById(R.id.fab).performClick();
        Intent next = shadowOf(driver.home.get()).getNextStartedActivity();
        assertEquals(NewCompetition.class.getName(), next.getComponent().getClassName());
        driver.wizard = Robolectric.buildActivity(NewCompetition.class, next).setup().get();
        return driver;
    }

    /** Picks an option of the step shown; the wizard moves on by itself. */
    WizardDriver choose(int radioId) {
        ((RadioButton) wizard.findViewById(radioId)).performClick();
        ShadowLooper.idleMainLooper();
        return this;
    }

    /** Picks the option at this place in a radio group that has no id for it. */
    WizardDriver chooseNth(int groupId, int index) {
        ((RadioButton) ((RadioGroup) wizard.findViewById(groupId)).getChildAt(index)).performClick();
        ShadowLooper.idleMainLooper();
        return this;
    }

    /** Types into a field of the step shown and taps the next button. */
    WizardDriver type(int editId, String text) {
        ((EditText) wizard.findViewById(editId)).setText(text);
        return next();
    }

    WizardDriver next() {
        wizard.findViewById(R.id.next_step_card_btn).performClick();
        ShadowLooper.idleMainLooper();
        return this;
    }

    boolean shown(int layoutId) {
        return wizard.findViewById(layoutId).getVisibility() == View.VISIBLE;
    }

    /** The wizard's last step opens the registration screen with the settings. */
    WizardDriver openPlayers() {
        Intent next = shadowOf(wizard).getNextStartedActivity();
        assertNotNull("the wizard opens the registration screen", next);
        assertEquals(NewCompetitionPlayerAct.class.getName(), next.getComponent().getClassName());
        playersController = Robolectric.buildActivity(NewCompetitionPlayerAct.class, next).setup();
        players = playersController.get();
        ShadowLooper.idleMainLooper();
        return this;
    }

    private RecyclerView.ViewHolder row(int listId, int position) {
        RecyclerView list = players.findViewById(listId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder;
    }

    /** Ticks the stored players at these places of the registration list. */
    WizardDriver tick(int... positions) {
        for (int p : positions) {
            row(R.id.recyclerViewRegisterPlayers, p).itemView.performClick();
        }
        ShadowLooper.idleMainLooper();
        return this;
    }

    /** Puts the listed players, in list order, into these groups (or pots): 1, 2... */
    WizardDriver groups(int... groups) {
        for (int p = 0; p < groups.length; p++) {
            Spinner spinner = row(R.id.recyclerViewTirage, p).itemView.findViewById(R.id.choix_num_poule);
            // The choice is made as a tap does: the spinner shows it, then its listener hears it.
            AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
            spinner.setOnItemSelectedListener(null);
            spinner.setSelection(groups[p]);
            spinner.setOnItemSelectedListener(listener);
            listener.onItemSelected(spinner, spinner, groups[p], groups[p]);
        }
        ShadowLooper.idleMainLooper();
        return this;
    }

    /** Fills a side of a first-round match of a manual knockout draw with the player at this place. */
    WizardDriver slot(int match, boolean first, int player) {
        row(R.id.recyclerViewTirage, match).itemView.findViewById(first ? R.id.layoutEquipe1 : R.id.layoutEquipe2).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.dialog_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(player).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return this;
    }

    /** Taps the registration screen's next button. */
    WizardDriver nextStep() {
        players.findViewById(R.id.next_step).performClick();
        ShadowLooper.idleMainLooper();
        return this;
    }

    /**
     * Waits for the creation to end, then taps the start button: the competition screen opens,
     * the wizard gets RESULT_OK and closes. Returns the id of the stored competition.
     */
    long start(Class<? extends Activity> manager) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View valider = dialog.findViewById(R.id.validerCompetitionLoading);
        for (int i = 0; i < 150 && valider.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("the creation ends", View.VISIBLE, valider.getVisibility());
        valider.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(players).getNextStartedActivity();
        assertEquals(manager.getName(), opened.getComponent().getClassName());
        assertTrue(players.isFinishing());
        shadowOf(wizard).receiveResult(new Intent(wizard, NewCompetitionPlayerAct.class), Activity.RESULT_OK, null);
        assertTrue("the wizard closes with the registration screen", wizard.isFinishing());
        return opened.getLongExtra("idTournoi", -1);
    }

    /** Back on the home screen, the lists are read again. */
    int listedInProgress() {
        home.pause().resume();
        ShadowLooper.idleMainLooper();
        return HomeScreenTest.listed(home.get(), 0);
    }

    static List<String[]> rows(String sql, Object... args) {
        String[] params = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = String.valueOf(args[i]);
        }
        TournoiDAO dao = new TournoiDAO(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = dao.open();
        List<String[]> out = new ArrayList<>();
        Cursor c = db.rawQuery(sql, params);
        while (c.moveToNext()) {
            String[] row = new String[c.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = c.getString(i);
            }
            out.add(row);
        }
        c.close();
        dao.close();
        return out;
    }
}
