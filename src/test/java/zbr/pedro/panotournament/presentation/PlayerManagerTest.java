package zbr.pedro.panotournament.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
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

import zbr.pedro.panotournament.DAO.UserDAO;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.classe.User;

@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private UserDAO dao() {
        return new UserDAO(RuntimeEnvironment.getApplication());
    }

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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Ana", nameAt(list, 0));
        assertEquals("Bob", nameAt(list, 1));
        assertEquals("Zoe", nameAt(list, 2));

        Menu menu = org.robolectric.Shadows.shadowOf(activity).getOptionsMenu();
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_item_search).getActionView();
        searchView.setQuery("aN", false);
        ShadowLooper.idleMainLooper();
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ana", nameAt(list, 0));

        searchView.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());

        // A player deleted elsewhere is gone when the screen comes back.
        assertTrue(dao().delete("Bob"));
        controller.pause().resume();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A second player with a stored name is refused by the store and reported as existing. */
    @Test
    public void duplicateNameIsRefused() {
        assertFalse(dao().existPseudo("Ana"));
        assertTrue(dao().add(new User("Ana", null, null)));
        assertTrue(dao().existPseudo("Ana"));
        assertFalse(dao().add(new User("Ana", null, null)));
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
        assertTrue(dao.updatePicture("Ana", ""));
        dao.open();
        assertEquals(null, dao.select("Ana").getPicture());
        dao.close();
    }
}
