/*
 * Creates and stores a league directly, skipping the wizard screens. The players are added as
 * users, a one-leg calendar is generated for them, and the configuration is written with
 * ConfChampionnatDAO. The id of the stored competition is returned for later queries.
 */
package zbr.pedro.panotournament;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.DAO.UserDAO;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.InfosPoule;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.service.CalendarServiceKt;

/** Stores a league the way the wizard does: players, generated calendar, ConfChampionnatDAO.add. */
final class LeagueTestData {
    private LeagueTestData() {
    }

    static long storeLeague(Context ctx, String... names) {
        // Uses a fixed name for tests that do not check it.
        return storeNamedLeague(ctx, "League test", names);
    }

    /**
     * Each name becomes a User added through UserDAO before the calendar is built. The competition
     * id is read from `conf` only after `add` has stored it.
     */
    static long storeNamedLeague(Context ctx, String name, String... names) {
        List<User> players = new ArrayList<>();
        UserDAO userDAO = new UserDAO(ctx);
        for (String n : names) {
            User u = new User(n);
            userDAO.add(u);
            players.add(u);
        }
        ConfChampionnat conf = new ConfChampionnat(1);
        conf.setNom(name);
        // A fixed start date keeps the stored league the same on every run.
        conf.setDateDebut("2024-01-01 10:00:00");
        conf.setListJoueurs(players);
        // The league's promotion and relegation zones, as the wizard sets them.
        conf.getListeInfosPoules().add(new InfosPoule(0, 1, "", 1, 0));
        conf.setListMatches(CalendarServiceKt.genererMatchesChampionnat(players, 1, false, conf.getTypeRepartitionTV()));
        new ConfChampionnatDAO(ctx).add(conf);
        return conf.getIdTournoi();
    }
}
