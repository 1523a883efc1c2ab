/*
 * Abstract database base that holds a volatile singleton slot, a shared lock object and two fixed
 * reference lists. It declares abstract DAO accessors, which the generated subclass fulfils with
 * lazily built DAOs. It also holds six schema migrations that link end to start, so together they
 * lead from version 26 up to 32.
 */
package zbr.pedro.panotournament.data.database;

import com.google.android.gms.internal.play_billing.n1_2;

import h6.t_2;

import java.util.List;

import s8.BaseDialog;

import app.dao.DaoHolder;
import app.dao.InsertStatements;
import app.dao.JoueurDao;
import app.dao.LocalDataBaseMigration;
import app.dao.MatchDao;
import app.dao.PlayerDao;
import app.dao.PouleDao;
import app.dao.QueryDao;
import app.dao.RelationDao;
import app.dao.TournamentDao;
import app.dao.TransactionRunner;

import app.dto.TypeCalendrierDto;
import app.dto.TypeTournoiDto;

public abstract class LocalDataBase extends t_2 {

    /**
     * Null until a database is assigned; volatile makes a write from one thread visible to every
     * thread that reads it next.
     */
    public static volatile LocalDataBase instance = null;
    public static final BaseDialog lock = new BaseDialog(10);
    /**
     * Five tournament types with ids 1 to 5, each paired with its French label.
     */
    public static final List<TypeTournoiDto> championshipTypes = n1_2.w(new TypeTournoiDto[] {
            new TypeTournoiDto(1, "Championnat"),
            new TypeTournoiDto(2, "Coupe à élimination direct"),
            new TypeTournoiDto(3, "Champions League"),
            new TypeTournoiDto(4, "Coupe du monde"),
            new TypeTournoiDto(5, "Tournoi suisse")
    });
    /**
     * Three return-leg calendar modes with ids 1 to 3: the same order as the first legs, the same
     * order but with the last round repeating the first, or a random order.
     */
    public static final List<TypeCalendrierDto> returnMatchModes = n1_2.w(new TypeCalendrierDto[] {
            new TypeCalendrierDto(1,"Les matches retour se jouent dans le même ordre que les matches aller."),
            new TypeCalendrierDto(2,"La dernière journée est identique à la première journée. Les autres matches retour se jouent dans le même ordre que les matches aller."),
            new TypeCalendrierDto(3,"Les matches retour sont générés aléatoirement et ne dépendent pas de l''ordre des matches aller.")
    });

    /**
     * Accessor names do not match their return types; the return type says which DAO comes back.
     */
    public abstract PouleDao getTypeTournoiDao();
    public abstract MatchDao getTournoiDao();
    public abstract TransactionRunner getRankingDao();
    public abstract PlayerDao getPouleDao();
    public abstract JoueurDao getJoueurDao();
    public abstract TournamentDao getTypeCalendrierDao();
    public abstract InsertStatements getChampionDao();
    public abstract DaoHolder getConfigurationDao();
    public abstract QueryDao getInscriptionDao();
    public abstract RelationDao getMatchesDao();

    // Schema migrations: from version, to version, step index.
    public static final LocalDataBaseMigration defaultRanking = new LocalDataBaseMigration(31, 32, 5);

    public static final LocalDataBaseMigration rankingTwo = new LocalDataBaseMigration(30, 31, 4);

    public static final LocalDataBaseMigration rankingThree = new LocalDataBaseMigration(29, 30, 3);

    public static final LocalDataBaseMigration rankingFour = new LocalDataBaseMigration(28, 29, 2);

    public static final LocalDataBaseMigration rankingFive = new LocalDataBaseMigration(27, 28, 1);

    /**
     * The index runs from 0 to 5 as the start version rises from 26 to 31.
     */
    public static final LocalDataBaseMigration rankingSix = new LocalDataBaseMigration(26, 27, 0);
}
