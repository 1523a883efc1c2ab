/*
 * Robolectric tests for the player screens and UserDAO. The tests seed players through UserDAO or
 * raw SQL and build the list screen (PlayerManagerOld) or the profile screen (PlayerProfileAct).
 * They act through clicks, menu items, the search view and EditPlayerProfileDialog, then check
 * both the views and what UserDAO or a direct query reads back. The dialogs are found by their
 * fragment tags once the main looper has idled. The database is shared by all the activities and
 * DAOs inside one test.
 */
package zbr.pedro.panotournament.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.dialog.EditPlayerProfileDialog;
import app.dialog.MessageYesNoDialogFragment;
import zbr.pedro.panotournament.service.ImageServiceKt;
import zbr.pedro.panotournament.DAO.UserDAO;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.classe.User;

@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {

    /**
     * Stops the global Koin context after each test so that none of its state carries into the
     * next test.
     */
    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * A new DAO on the application context on each call. add, delete, existPseudo, updatePseudo
     * and updatePicture are called here without open, while select is always wrapped in open and
     * close.
     */
    private UserDAO dao() {
        return new UserDAO(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads the name shown in a row. The list must have been laid out first, or the row has no
     * holder.
     */
    private static String nameAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.textViewPlayerList)).getText().toString();
    }

    /** Stored players are listed by name and the search view filters them, case-insensitively. */
    @Test
    public void listsStoredPlayersAndSearchesByName() {
        assertTrue(dao().add(new User("Zoe", null, null)));
        assertTrue(dao().add(new User("Ana", null, null)));
        assertTrue(dao().add(new User("Bob", null, null)));

        ActivityController<PlayerManagerOld> controller = Robolectric.buildActivity(PlayerManagerOld.class).setup();
        PlayerManagerOld activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewRegisterPlayers);
        // Robolectric runs no layout pass, so the list is measured and laid out by hand to bind
        // its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(3, list.getAdapter().getItemCount());
        // The players were stored as Zoe, Ana, Bob and are listed as Ana, Bob, Zoe, so the list is
        // sorted by name.
        assertEquals("Ana", nameAt(list, 0));
        assertEquals("Bob", nameAt(list, 1));
        assertEquals("Zoe", nameAt(list, 2));

        Menu menu = org.robolectric.Shadows.shadowOf(activity).getOptionsMenu();
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_item_search).getActionView();
        // "aN" matches only Ana: neither Bob nor Zoe contains "an" in any case. The list is laid
        // out again because filtering replaces the rows.
        searchView.setQuery("aN", false);
        ShadowLooper.idleMainLooper();
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ana", nameAt(list, 0));

        searchView.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());

        // A player deleted elsewhere is gone when the screen comes back.
        assertTrue(dao().delete("Bob"));
        // The count drops to 2 only because resuming reloads the list from storage.
        controller.pause().resume();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Tapping the button shows the dialog through a fragment transaction, which commits only once
     * the main looper is idle. Until then the "create-user" lookup returns null.
     */
    private static EditPlayerProfileDialog openNewPlayerDialog(PlayerManagerOld activity) {
        ((FloatingActionButton) activity.findViewById(R.id.new_player)).performClick();
        ShadowLooper.idleMainLooper();
        return (EditPlayerProfileDialog) activity.getSupportFragmentManager().findFragmentByTag("create-user");
    }

    /** Types a name in the player dialog and presses its OK button. */
    private static void submit(EditPlayerProfileDialog dialog, String name) {
        dialog.nameEdit.setText(name);
        // The dialog's neutral button is its OK button.
        dialog.getNeutralButton().performClick();
        ShadowLooper.idleMainLooper();
    }

    private static MessageYesNoDialogFragment openDeleteDialog(PlayerProfileAct profile) {
        // Returns null if the delete menu item did not show the "delete-user" dialog.
        shadowOf(profile).clickMenuItem(R.id.menu_delete);
        ShadowLooper.idleMainLooper();
        return (MessageYesNoDialogFragment) profile.getSupportFragmentManager().findFragmentByTag("delete-user");
    }

    /**
     * The players job through the screens: the list's button adds two players (an empty name is
     * refused and keeps the dialog open), a row opens the profile, its menu renames the player
     * and gives a picture, then deletes the other player.
     */
    @Test
    public void addRenameAndDeletePlayersThroughTheScreens() throws IOException {
        PlayerManagerOld manager = Robolectric.buildActivity(PlayerManagerOld.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerViewRegisterPlayers);

        EditPlayerProfileDialog dialog = openNewPlayerDialog(manager);
        // A name of spaces counts as empty. The dialog stays open and no player with an empty name
        // is stored.
        submit(dialog, "  ");
        assertTrue("an empty name keeps the dialog open", dialog.getDialog().isShowing());
        assertFalse(dao().existPseudo(""));
        submit(dialog, "Bob");
        // A valid name dismisses the dialog, so its fragment tag is gone.
        assertNull(manager.getSupportFragmentManager().findFragmentByTag("create-user"));
        submit(openNewPlayerDialog(manager), "Ana");
        assertEquals(2, list.getAdapter().getItemCount());
        // players added while the screen is open are searched too
        SearchView search = (SearchView) shadowOf(manager).getOptionsMenu().findItem(R.id.menu_item_search).getActionView();
        // Only Bob contains a "b", so finding exactly one row proves that the players added while
        // the screen was open are searchable.
        search.setQuery("b", false);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("", false);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Ana, added second, is listed first because the list is sorted by name.
        assertEquals("Ana", nameAt(list, 0));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(manager).getNextStartedActivity();
        assertEquals(PlayerProfileAct.class.getName(), opened.getComponent().getClassName());
        // The profile screen gets the player name in the "statsplayer" extra.
        assertEquals("Ana", opened.getStringExtra("statsplayer"));

        ActivityController<PlayerProfileAct> controller = Robolectric.buildActivity(PlayerProfileAct.class, opened).setup();
        PlayerProfileAct profile = controller.get();
        assertEquals("Ana", ((TextView) profile.findViewById(R.id.player_name)).getText().toString());

        shadowOf(profile).clickMenuItem(R.id.menu_edit);
        ShadowLooper.idleMainLooper();
        EditPlayerProfileDialog edit = (EditPlayerProfileDialog) profile.getSupportFragmentManager().findFragmentByTag("edit-user");
        assertEquals("Ana", edit.nameEdit.getText().toString());
        // The avatar opens the picker, whose answer (request 2404) the dialog keeps as a temporary
        // copy under img-user/ (handleImageResult first shows it with setImageURI, which needs
        // native graphics, so the copy is made here as it does).
        edit.avatarView.performClick();
        assertEquals(2404, shadowOf(profile).getNextStartedActivityForResult().requestCode);
        // A bundled drawable is copied to a cache file to stand as the picked image.
        // saveProfileImage then makes the copy that the dialog would keep, and the test stores its
        // path and uri in the dialog's fields.
        File picked = new File(profile.getCacheDir(), "picked.png");
        try (InputStream in = profile.getResources().openRawResource(R.drawable.avatar_160);
             FileOutputStream out = new FileOutputStream(picked)) {
            in.transferTo(out);
        }
        edit.pictureUri = Uri.fromFile(picked);
        edit.pictureFile = new File(ImageServiceKt.saveProfileImage(profile, edit.pictureUri, false, null, true));
        File temporary = edit.pictureFile;
        assertTrue(temporary.getName().endsWith("-tmp.jpg"));
        // Confirming both renames the player and moves the picture. The stored path is under
        // img-user, without the "-tmp.jpg" suffix, the file exists, and the temporary copy is
        // deleted.
        submit(edit, "Anna");

        assertEquals("Anna", ((TextView) profile.findViewById(R.id.player_name)).getText().toString());
        UserDAO dao = dao();
        assertFalse(dao.existPseudo("Ana"));
        dao.open();
        String picture = dao.select("Anna").getPicture();
        dao.close();
        assertNotNull(picture);
        assertTrue(picture, picture.contains("/img-user/") && !picture.endsWith("-tmp.jpg"));
        assertTrue(new File(picture).isFile());
        assertFalse("the temporary copy is cleaned", temporary.exists());

        Intent bob = new Intent(RuntimeEnvironment.getApplication(), PlayerProfileAct.class).putExtra("statsplayer", "Bob");
        PlayerProfileAct bobProfile = Robolectric.buildActivity(PlayerProfileAct.class, bob).setup().get();
        // The delete dialog's neutral button confirms. Bob has no matches, so he is removed and
        // his profile screen finishes, while Anna stays.
        openDeleteDialog(bobProfile).getNeutralButton().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dao.existPseudo("Bob"));
        assertTrue(bobProfile.isFinishing());
        assertTrue(dao.existPseudo("Anna"));
    }

    /** A name that a player already has is refused by the dialog, which stays open. */
    @Test
    public void duplicateNameIsRefused() {
        assertTrue(dao().add(new User("Ana", null, null)));
        PlayerManagerOld manager = Robolectric.buildActivity(PlayerManagerOld.class).setup().get();
        EditPlayerProfileDialog dialog = openNewPlayerDialog(manager);
        // Entering a name that is already stored keeps the dialog open and adds no row.
        // UserDAO.add also returns false for it.
        submit(dialog, "Ana");
        assertTrue(dialog.getDialog().isShowing());
        RecyclerView list = manager.findViewById(R.id.recyclerViewRegisterPlayers);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(dao().add(new User("Ana", null, null)));
    }

    /**
     * The profile counts the player's entered matches; a player registered in a competition
     * cannot be deleted.
     */
    @Test
    public void playerWithMatchesIsNotDeleted() {
        UserDAO dao = dao();
        assertTrue(dao.add(new User("Ana", null, null)));
        assertTrue(dao.add(new User("Bob", null, null)));
        SQLiteDatabase db = dao.open();
        // Raw SQL registers both players in one competition and stores one entered match (saisi 1)
        // that Ana won 3-1.
        db.execSQL("INSERT INTO tournoi (idTournoi, nomTournoi) VALUES (?, ?)", new Object[]{1, "Cup"});
        db.execSQL("INSERT INTO inscription (nomJoueur, idTournoi) VALUES (?, ?)", new Object[]{"Ana", 1});
        db.execSQL("INSERT INTO inscription (nomJoueur, idTournoi) VALUES (?, ?)", new Object[]{"Bob", 1});
        db.execSQL("INSERT INTO matches (idMatch, idTournoi, idJoueur1, idJoueur2, scoreJ1, scoreJ2, nomGagnant, saisi, numMatch, numTour, date)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{1, 1, "Ana", "Bob", 3, 1, "Ana", 1, 1, 1, "2024-05-01 10:00:00"});
        dao.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerProfileAct.class).putExtra("statsplayer", "Ana");
        PlayerProfileAct profile = Robolectric.buildActivity(PlayerProfileAct.class, intent).setup().get();
        assertEquals("1", ((TextView) profile.findViewById(R.id.nbjoues)).getText().toString());
        // The profile shows one match played and a difference of +2 (3 - 1). The first match slot
        // is visible with that score.
        assertEquals("+2", ((TextView) profile.findViewById(R.id.diff)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.match1).getVisibility());
        assertEquals("3 - 1", ((TextView) profile.findViewById(R.id.textViewMatchListVS_1)).getText().toString());

        openDeleteDialog(profile).getNeutralButton().performClick();
        ShadowLooper.idleMainLooper();
        // Ana is in a competition, so confirming the delete leaves her stored and her profile
        // screen open.
        assertTrue(dao.existPseudo("Ana"));
        assertFalse(profile.isFinishing());
    }

    /** Renaming a player carries the new name into the matches they won. */
    @Test
    public void renameCarriesOverToMatchWinners() {
        UserDAO dao = dao();
        assertTrue(dao.add(new User("Ana", null, null)));
        assertTrue(dao.add(new User("Bob", null, null)));
        SQLiteDatabase db = dao.open();
        db.execSQL("INSERT INTO tournoi (idTournoi, nomTournoi) VALUES (?, ?)", new Object[]{1, "Cup"});
        db.execSQL("INSERT INTO matches (idMatch, idTournoi, idJoueur1, idJoueur2, scoreJ1, scoreJ2, nomGagnant, saisi, numMatch, numTour)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{1, 1, "Ana", "Bob", 2, 0, "Ana", 1, 1, 1});
        dao.close();

        // The match has Ana as idJoueur1 and as nomGagnant. After updatePseudo both columns read
        // "Anna".
        assertTrue(dao.updatePseudo(RuntimeEnvironment.getApplication(), "Ana", "Anna"));
        assertTrue(dao.existPseudo("Anna"));
        assertFalse(dao.existPseudo("Ana"));

        db = dao.open();
        Cursor c = db.rawQuery("SELECT idJoueur1, nomGagnant FROM matches WHERE idMatch = ?", new String[]{"1"});
        assertTrue(c.moveToFirst());
        assertEquals("Anna", c.getString(0));
        assertEquals("Anna", c.getString(1));
        c.close();
        dao.close();
    }

    /** A picture path is stored, and an empty one clears it. */
    @Test
    public void pictureIsStoredAndCleared() {
        UserDAO dao = dao();
        assertTrue(dao.add(new User("Ana", null, null)));
        assertTrue(dao.updatePicture("Ana", "/data/img-user/ana.jpg"));
        dao.open();
        assertEquals("/data/img-user/ana.jpg", dao.select("Ana").getPicture());
        dao.close();
        // An empty path clears the picture: select then returns null, not an empty string.
        assertTrue(dao.updatePicture("Ana", ""));
        dao.open();
        assertEquals(null, dao.select("Ana").getPicture());
        dao.close();
    }
}
