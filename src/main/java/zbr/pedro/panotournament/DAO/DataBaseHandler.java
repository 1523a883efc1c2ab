/*
 * Defines the SQLite schema of the tournament app as SQL string constants, plus an
 * SQLiteOpenHelper that builds the latest schema on a new database and migrates older ones in
 * steps. onCreate calls createSchemaVCM_2, which creates each table after the tables its foreign
 * keys name and seeds the two lookup tables typeTournoi and typeCalendrier. onUpgrade runs every
 * migration block whose threshold is above oldVersion, in ascending order, so an old file passes
 * through each later step in turn. The cursor converters at the end turn result rows into Match
 * and Poule objects by column name, and the version 21 step uses the Match converter itself.
 */
package zbr.pedro.panotournament.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.Poule;

/**
 * Holds no instance state beyond what SQLiteOpenHelper keeps. Every table name, column name and
 * column index lives here as a public constant, so the SQL built in this class and the code that
 * reads cursors share one spelling of each name.
 */
public class DataBaseHandler extends SQLiteOpenHelper{

    /**
     * Used as the Log tag and as the prefix of the "D/" + TAG breadcrumb strings sent to
     * Crashlytics during the migrations.
     */
    public static final String TAG = "DataBaseHandler";

    // Noms des tables
    public static final String TOURNOI_TABLE_NAME = "tournoi";
    public static final String USER_TABLE_NAME = "joueur";
    public static final String INSCRIPTION_TABLE_NAME = "inscription";
    public static final String POULE_TABLE_NAME = "poule";
    /**
     * Used only by updateVersion23, as the name the old poule table is renamed to while a table
     * with the new primary key is built and filled from it.
     */
    public static final String POULE_TABLE_NAME_TMP = "pouletmp";
    public static final String RESULTATS_TABLE_NAME = "matches";
    /**
     * Used only by updateVersion23, as the name the old matches table is renamed to while it is
     * rebuilt with the (idMatch, idTournoi) key.
     */
    public static final String RESULTATS_TABLE_NAME_TMP = "matchestmp";
    public static final String CHAMPION_TABLE_NAME = "champion";
    public static final String TYPETOURNOI_TABLE_NAME = "typeTournoi";
    public static final String TYPECALENDRIER_TABLE_NAME = "typeCalendrier";
    /**
     * onCreate never creates this table. The version 17 step recreates it, the version 20 step
     * reads it, and updateVersion23 reads it and then drops it once its data has moved to
     * infospoule and to the idPoule columns.
     */
    public static final String GROUPEPOULE_TABLE_NAME = "groupepoule";
    /**
     * Created by onCreate and by updateVersion23. It holds one row per group of a tournament and
     * takes over the qualifier counts that groupepoule used to hold.
     */
    public static final String INFOSPOULE_TABLE_NAME = "infospoule";
    public static final String CONFIGURATION_TABLE_NAME = "configuration";

    /**
     * The string "idTournoi" is also the name of the tournament column in configuration,
     * inscription, poule, matches, champion and infospoule. The NATURAL JOINs below and the
     * "A.idTournoi" alias in the version 18 query rely on that shared spelling.
     */
    public static final String TOURNOI_ID = "idTournoi";
    public static final String USER_PSEUDO = "pseudo";
    public static final String USER_EMAIL = "email";
    public static final String USER_PICTURE = "picture";
    public static final String USER_NOTE = "note";

    /**
     * Positions follow the column order of TOURNOI_TABLE_CREATE. They hold only for cursors whose
     * columns come in that same order, such as SELECT * on the table.
     */
    public static final int TOURNOI_NUM_COL_ID = 0;
    public static final int TOURNOI_NUM_COL_NOMTOURNOI = 1;
    public static final int TOURNOI_NUM_COL_NBJOUEURS = 2;
    public static final int TOURNOI_NUM_COL_DATEDEBUT = 3;
    public static final int TOURNOI_NUM_COL_DATEFIN = 4;
    public static final int TOURNOI_NUM_COL_TERMINE = 5;
    public static final int TOURNOI_NUM_COL_POULESTERMINE = 6;

    /**
     * The version 21 step projects {pseudo, email}, so index 0 is pseudo there as well as in
     * SELECT * on joueur.
     */
    public static final int USER_NUM_COL_PSEUDO = 0;
    public static final int USER_NUM_COL_EMAIL = 1;
    public static final int USER_NUM_COL_PICTURE = 2;

    public static final String TOURNOI_NOMTOURNOI="nomTournoi";
    public static final String TOURNOI_NBJOUEURS="nbJoueurs";
    public static final String TOURNOI_DATEDEBUT="dateDebut";
    public static final String TOURNOI_DATEFIN="dateFin";
    public static final String TOURNOI_TERMINE="termine";
    public static final String TOURNOI_POULESTERMINE="poulesTermine";

    /**
     * The inscription key is the pair (nomJoueur, idTournoi), so a player can be registered at
     * most once per tournament.
     */
    public static final String INSCRIPTION_NOMJOUEUR="nomJoueur";
    public static final String INSCRIPTION_IDTOURNOI="idTournoi";
    public static final String INSCRIPTION_NUMEROTETESERIE="numeroTeteSerie";
    public static final int INSCRIPTION_NUM_COL_NOMJOUEUR = 0;
    public static final int INSCRIPTION_NUM_COL_IDTOURNOI = 1;


    /**
     * In RESULTATS_TABLE_CREATE_V2, idMatch is unique only together with idTournoi.
     * updateVersion23 renumbers the matches of each tournament from 1.
     */
    public static final String RESULTATS_ID = "idMatch";
    public static final String RESULTATS_IDTOURNOI = "idTournoi";
    public static final String RESULTATS_IDPOULE = "idPoule";
    /**
     * Added to matches by the version 17 step and read by updateVersion23 to find each match's
     * group. The matches table rebuilt by that step and by onCreate has no such column.
     */
    public static final String RESULTATS_IDGROUPEPOULE_OLD = "idGroupePoule";
    public static final String RESULTATS_NUMTOUR = "numTour";
    /**
     * The column is named idJoueur1 but is declared TEXT and references joueur(pseudo), so it
     * holds a pseudo. The same goes for idJoueur2 on the next line.
     */
    public static final String RESULTATS_NOMJOUEUR1 = "idJoueur1";
    public static final String RESULTATS_NOMJOUEUR2 = "idJoueur2";
    public static final String RESULTATS_SCOREJ1 = "scoreJ1";
    public static final String RESULTATS_SCOREJ2 = "scoreJ2";
    public static final String RESULTATS_DATE = "date";
    /**
     * Holds either a pseudo or the literal "nul". The version 21 step skips "nul" when it checks
     * that winners are known players.
     */
    public static final String RESULTATS_NOMGAGNANT = "nomGagnant";
    /**
     * Defaults to 0. ConvertCursorMatchToObject reads the scores and tab values only when this
     * column is 1.
     */
    public static final String RESULTATS_SAISI = "saisi";
    public static final String RESULTATS_NUMTV = "numTv";
    /**
     * gagnantMatch1/2 and perdantMatch1/2 are INTEGER columns, read as longs by
     * ConvertCursorMatchToObject.
     */
    public static final String RESULTATS_GAGNANTMATCH1 = "gagnantMatch1";
    public static final String RESULTATS_GAGNANTMATCH2 = "gagnantMatch2";
    public static final String RESULTATS_NUMMATCH = "numMatch";
    public static final String RESULTATS_TABJ1 = "tabJ1";
    public static final String RESULTATS_TABJ2 = "tabJ2";
    public static final String RESULTATS_NOTE = "note";
    public static final String RESULTATS_PERDANTMATCH1 = "perdantMatch1";
    public static final String RESULTATS_PERDANTMATCH2 = "perdantMatch2";

    // Les objets CREATE TABLE
    public static final String TOURNOI_TABLE_CREATE = "CREATE TABLE " + TOURNOI_TABLE_NAME + " ("
            + TOURNOI_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TOURNOI_NOMTOURNOI+" TEXT NOT NULL, "
            + TOURNOI_NBJOUEURS+ " INTEGER DEFAULT 0, "
            + TOURNOI_DATEDEBUT + " TEXT DEFAULT NULL, "
            + TOURNOI_DATEFIN + " TEXT DEFAULT NULL, "
            + TOURNOI_TERMINE + " INTEGER DEFAULT 0, "
            + TOURNOI_POULESTERMINE + " INTEGER DEFAULT 0);";

    /**
     * pseudo is the primary key of joueur and the target of every player foreign key. Because
     * those keys cascade on update, renaming a pseudo carries over to its inscriptions, poule
     * rows, matches and champion rows when SQLite enforces foreign keys. note defaults to 50.
     */
    public static final String USER_TABLE_CREATE = "CREATE TABLE " + USER_TABLE_NAME + " ("
            + USER_PSEUDO + " TEXT PRIMARY KEY UNIQUE NOT NULL, "
            + USER_EMAIL + " TEXT DEFAULT NULL, "
            + USER_PICTURE + " TEXT DEFAULT NULL, "
            + USER_NOTE + " INTEGER DEFAULT 50);";

    /**
     * Both foreign keys cascade on delete, so removing a player or a tournament also removes the
     * registrations that point to it, as long as SQLite enforces foreign keys on the connection.
     */
    public static final String INSCRIPTION_TABLE_CREATE = "CREATE TABLE " + INSCRIPTION_TABLE_NAME + " ("
            + INSCRIPTION_NOMJOUEUR + " TEXT, "
            + INSCRIPTION_IDTOURNOI + " INTEGER, "
            + INSCRIPTION_NUMEROTETESERIE + " INTEGER NOT NULL DEFAULT 0, "
            + "PRIMARY KEY (" + INSCRIPTION_NOMJOUEUR + ", " + INSCRIPTION_IDTOURNOI + "), "
            + "FOREIGN KEY (" + INSCRIPTION_NOMJOUEUR + ") REFERENCES joueur(pseudo) ON DELETE CASCADE ON UPDATE CASCADE,"
            + "FOREIGN KEY (" + INSCRIPTION_IDTOURNOI + ") REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE);";


    /**
     * After updateVersion23, idPoule is numbered from 1 within each tournament, so a group is
     * identified by (idTournoi, idPoule) and not by idPoule alone.
     */
    public static final String POULE_ID = "idPoule";
    public static final String POULE_IDTOURNOI = "idTournoi";
    /**
     * The group column of the poule table from before version 23. The version 20 step deletes
     * poule rows through it, and updateVersion23 maps it to the new idPoule.
     */
    public static final String POULE_IDGROUPEPOULE_OLD = "idGroupePoule";
    public static final String POULE_NOMJOUEUR = "nomJoueur";
    public static final String POULE_NBPOINTS = "nbPoints";
    public static final String POULE_VICTOIRE = "victoire";
    public static final String POULE_NUL = "nul";
    public static final String POULE_DEFAITE = "defaite";
    public static final String POULE_BUTPOUR = "butPour";
    public static final String POULE_BUTCONTRE = "butContre";
    public static final String POULE_DIFFERENCE = "difference";
    public static final String POULE_NBMATCHESJOUES = "nbMatchesJoues";
    /**
     * POULE_TABLE_CREATE_V2 below gives a player one row per group and tournament, keyed by
     * (idPoule, idTournoi, nomJoueur). Every counter starts at 0 and position starts at 1.
     */
    public static final String POULE_POSITION = "position";
    //new table
    public static final String POULE_TABLE_CREATE_V2 = "CREATE TABLE " + POULE_TABLE_NAME + " ("
            + POULE_IDTOURNOI + " INTEGER, "
            + POULE_ID + " INTEGER, "
            + POULE_NOMJOUEUR + " TEXT, "
            + POULE_NBPOINTS + " INTEGER DEFAULT 0, "
            + POULE_VICTOIRE+ " INTEGER DEFAULT 0, "
            + POULE_NUL + " INTEGER DEFAULT 0, "
            + POULE_DEFAITE+ " INTEGER DEFAULT 0, "
            + POULE_BUTPOUR + " INTEGER DEFAULT 0, "
            + POULE_BUTCONTRE + " INTEGER DEFAULT 0, "
            + POULE_DIFFERENCE + " INTEGER DEFAULT 0, "
            + POULE_NBMATCHESJOUES + " INTEGER DEFAULT 0, "
            + POULE_POSITION + " INTEGER DEFAULT 1, "
            + "PRIMARY KEY (" + POULE_ID+ ", " + POULE_IDTOURNOI + ", " + POULE_NOMJOUEUR + "), "
            + "FOREIGN KEY (" + POULE_IDTOURNOI + ") REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE, "
            + "FOREIGN KEY (" + POULE_NOMJOUEUR + ") REFERENCES joueur(pseudo) ON DELETE CASCADE ON UPDATE CASCADE);";


    /**
     * idPoule is NULL for matches outside any group. updateVersion24 uses "idPoule IS NULL" to
     * detect whether a tournament has final-phase matches. The column list matches the CREATE
     * TABLE written inline in updateVersion23, so a change here must be made there too.
     */
    public static final String RESULTATS_TABLE_CREATE_V2 = "CREATE TABLE " + RESULTATS_TABLE_NAME + " ("
            + RESULTATS_ID + " INTEGER, "
            + RESULTATS_IDTOURNOI + " INTEGER, "
            + RESULTATS_IDPOULE+ " INTEGER, "
            + RESULTATS_DATE+ " TEXT, "
            + RESULTATS_NUMTOUR + " INTEGER, "
            + RESULTATS_NOMJOUEUR1 + " TEXT, "
            + RESULTATS_NOMJOUEUR2+ " TEXT, "
            + RESULTATS_SCOREJ1+ " INTEGER, "
            + RESULTATS_SCOREJ2+ " INTEGER, "
            + RESULTATS_NOMGAGNANT+ " TEXT , "
            + RESULTATS_SAISI+ " INTEGER NOT NULL DEFAULT 0, "
            + RESULTATS_NUMTV + " INTEGER NOT NULL DEFAULT 1, "
            + RESULTATS_GAGNANTMATCH1 + " INTEGER, "
            + RESULTATS_GAGNANTMATCH2 + " INTEGER, "
            + RESULTATS_NUMMATCH+ " INTEGER,"
            + RESULTATS_TABJ1+ " INTEGER, "
            + RESULTATS_TABJ2+ " INTEGER, "
            + RESULTATS_NOTE+ " TEXT, "
            + RESULTATS_PERDANTMATCH1+ " INTEGER, "
            + RESULTATS_PERDANTMATCH2+ " INTEGER, "
            + "PRIMARY KEY (" + RESULTATS_ID+ ", " + RESULTATS_IDTOURNOI + "), "
            + "FOREIGN KEY (" + RESULTATS_IDTOURNOI + ") REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE, "
            + "FOREIGN KEY (" + RESULTATS_NOMJOUEUR1 + ") REFERENCES joueur(pseudo) ON DELETE CASCADE ON UPDATE CASCADE, "
            + "FOREIGN KEY (" + RESULTATS_NOMJOUEUR2 + ") REFERENCES joueur(pseudo) ON DELETE CASCADE ON UPDATE CASCADE);";


    /**
     * The key (idTournoi, nomJoueur) allows several champion rows per tournament, at most one per
     * player.
     */
    public static final String CHAMPION_IDTOURNOI="idTournoi";
    public static final String CHAMPION_NOMJOUEUR="nomJoueur";
    public static final int CHAMPION_NUM_COL_IDTOURNOI = 0;
    public static final int CHAMPION_NUM_COL_NOMJOUEUR = 1;
    public static final String CHAMPION_TABLE_CREATE = "CREATE TABLE " + CHAMPION_TABLE_NAME + " ("
            + CHAMPION_IDTOURNOI + " INTEGER, "
            + CHAMPION_NOMJOUEUR+" TEXT, "
            + "PRIMARY KEY (" + CHAMPION_IDTOURNOI + ", " + CHAMPION_NOMJOUEUR + "), "
            + "FOREIGN KEY (" + CHAMPION_IDTOURNOI + ") REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE,"
            + "FOREIGN KEY (" + CHAMPION_NOMJOUEUR + ") REFERENCES joueur(pseudo) ON DELETE CASCADE ON UPDATE CASCADE);";

    /**
     * groupepoule columns, kept for the migrations up to version 23 that still read or rebuild
     * that table.
     */
    public static final String GROUPEPOULE_ID_OLD = "idGroupePoule";
    public static final String GROUPEPOULE_IDTOURNOI = "idTournoi";
    public static final String GROUPEPOULE_NUMPOULE = "numPoule";
    public static final String GROUPEPOULE_NB_QUALIF_PHASES_FINALES = "nbQualifPhasesFinales";
    public static final String GROUPEPOULE_NB_QUALIF_PERDANTS = "nbQualifPerdants";
    /**
     * Positions follow the column order of GROUPEPOULE_TABLE_CREATE.
     */
    public static final int GROUPEPOULE_NUM_COL_IDGROUPEPOULE_OLD = 0;
    public static final int GROUPEPOULE_NUM_COL_IDTOURNOI = 1;
    public static final int GROUPEPOULE_NUM_COL_NUMPOULE = 2;
    public static final int GROUPEPOULE_NUM_COL_NB_QUALIF_PHASES_FINALES = 3;
    public static final int GROUPEPOULE_NUM_COL_NB_QUALIF_PERDANTS = 4;

    /**
     * With ON CONFLICT REPLACE, inserting a second row with the same (idTournoi, numPoule) deletes
     * the old row instead of failing. The version 17 copy gives the groups of each tournament
     * distinct numPoule values, so nothing is replaced there. For example, ids 4, 7 and 9 of one
     * tournament get numbers 1, 2 and 3.
     */
    public static final String GROUPEPOULE_TABLE_CREATE = "CREATE TABLE " + GROUPEPOULE_TABLE_NAME + " ("
            + GROUPEPOULE_ID_OLD + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + GROUPEPOULE_IDTOURNOI + " INTEGER, "
            + GROUPEPOULE_NUMPOULE + " INTEGER DEFAULT 1, "
            + GROUPEPOULE_NB_QUALIF_PHASES_FINALES+ " INTEGER DEFAULT 2, "
            + GROUPEPOULE_NB_QUALIF_PERDANTS + " INTEGER DEFAULT 0, "
            + "UNIQUE ("+GROUPEPOULE_IDTOURNOI+ ", " + GROUPEPOULE_NUMPOULE+") ON CONFLICT REPLACE, "
            + "FOREIGN KEY (" + GROUPEPOULE_IDTOURNOI + ") REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE);";

    /**
     * infospoule columns. The key (idTournoi, idPoule) matches the group numbering that
     * updateVersion23 writes into poule and matches.
     */
    public static final String INFOSPOULE_IDTOURNOI = "idTournoi";
    public static final String INFOSPOULE_IDPOULE = "idPoule";
    public static final String INFOSPOULE_NOM_POULE = "nomPoule";
    public static final String INFOSPOULE_NB_QUALIF_PHASES_FINALES = "nbQualifPhasesFinales";
    public static final String INFOSPOULE_NB_QUALIF_PERDANTS = "nbQualifPerdants";

    /**
     * Repeated inline in updateVersion23, which creates the same table, so the two definitions
     * must change together.
     */
    public static final String INFOSPOULE_TABLE_CREATE = "CREATE TABLE " + INFOSPOULE_TABLE_NAME + " ("
            + INFOSPOULE_IDTOURNOI + " INTEGER, "
            + INFOSPOULE_IDPOULE + " INTEGER, "
            + INFOSPOULE_NOM_POULE + " TEXT, "
            + INFOSPOULE_NB_QUALIF_PHASES_FINALES+ " INTEGER DEFAULT 2, "
            + INFOSPOULE_NB_QUALIF_PERDANTS + " INTEGER DEFAULT 0, "
            + "PRIMARY KEY (" + INFOSPOULE_IDTOURNOI + ", " + INFOSPOULE_IDPOULE+ "), "
            + "FOREIGN KEY (" + INFOSPOULE_IDTOURNOI + ") REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE);";


    /**
     * typeTournoi lookup table. Its ids are inserted explicitly rather than generated, because the
     * migrations compare idTypeTournoi to fixed values: 1 in updateVersion23, 3 in the version 18
     * step and 4 in updateVersion24.
     */
    public static final String TYPETOURNOI_ID = "idTypeTournoi";
    public static final String TYPETOURNOI_DESCRIPTION = "description";
    public static final int TYPETOURNOI_NUM_COL_ID = 0;
    public static final int TYPETOURNOI_NUM_COL_DESCRIPTION = 1;

    public static final String TYPETOURNOI_TABLE_CREATE = "CREATE TABLE " + TYPETOURNOI_TABLE_NAME + " ("
            + TYPETOURNOI_ID + " INTEGER PRIMARY KEY, "
            + TYPETOURNOI_DESCRIPTION + " TEXT DEFAULT NULL " + ");";

    /**
     * onCreate runs all five inserts. The version 17 step reinserts only ids 1 to 3, the version
     * 20 step adds 4 if it is missing, and updateVersion32 adds 5.
     */
    public static final String TYPETOURNOI_INSERTION = "INSERT INTO " + TYPETOURNOI_TABLE_NAME + "("+TYPETOURNOI_ID +", "+ TYPETOURNOI_DESCRIPTION +") "
            + " VALUES (1, 'Championnat');";

    public static final String TYPETOURNOI_INSERTION2 = "INSERT INTO " + TYPETOURNOI_TABLE_NAME + "("+TYPETOURNOI_ID +", "+ TYPETOURNOI_DESCRIPTION +") "
            + " VALUES (2, 'Coupe à élimination direct'); ";

    public static final String TYPETOURNOI_INSERTION3 = "INSERT INTO " + TYPETOURNOI_TABLE_NAME + "("+TYPETOURNOI_ID +", "+ TYPETOURNOI_DESCRIPTION +") "
            + " VALUES (3, 'Champions League'); ";

    public static final String TYPETOURNOI_INSERTION4 = "INSERT INTO " + TYPETOURNOI_TABLE_NAME + "("+TYPETOURNOI_ID +", "+ TYPETOURNOI_DESCRIPTION +") "
            + " VALUES (4, 'Coupe du monde'); ";
    /**
     * The same row is also inserted by updateVersion32 through a literal SQL string, so the
     * description must be kept equal in both places.
     */
    public static final String TYPETOURNOI_INSERTION5 = "INSERT INTO " + TYPETOURNOI_TABLE_NAME + "("+TYPETOURNOI_ID +", "+ TYPETOURNOI_DESCRIPTION +") "
            + " VALUES (5, 'Tournoi suisse'); ";


    /**
     * typeCalendrier lookup table, seeded with ids 1 to 3 only by onCreate. The upgrade steps
     * never touch it.
     */
    public static final String TYPECALENDRIER_ID = "idTypeCalendrier";
    public static final String TYPECALENDRIER_DESCRIPTION = "description";
    public static final int TYPECALENDRIER_NUM_COL_ID = 0;
    public static final int TYPECALENDRIER_NUM_COL_DESCRIPTION = 1;
    public static final String TYPECALENDRIER_TABLE_CREATE = "CREATE TABLE " + TYPECALENDRIER_TABLE_NAME + " ("
            + TYPECALENDRIER_ID + " INTEGER PRIMARY KEY, "
            + TYPECALENDRIER_DESCRIPTION + " TEXT DEFAULT NULL " + ");";

    public static final String TYPECALENDRIER_INSERTION = "INSERT INTO " + TYPECALENDRIER_TABLE_NAME + "("+TYPECALENDRIER_ID +", "+ TYPECALENDRIER_DESCRIPTION +") "
            + " VALUES (1, 'Les matches retour se jouent dans le même ordre que les matches aller.');";

    public static final String TYPECALENDRIER_INSERTION2 = "INSERT INTO " + TYPECALENDRIER_TABLE_NAME + "("+TYPECALENDRIER_ID +", "+ TYPECALENDRIER_DESCRIPTION +") "
            + " VALUES (2, 'La dernière journée est identique à la première journée. Les autres matches retour se jouent dans le même ordre que les matches aller.');";

    /**
     * The doubled quote in "l''ordre" is the SQL escape for one apostrophe inside a string
     * literal.
     */
    public static final String TYPECALENDRIER_INSERTION3 = "INSERT INTO " + TYPECALENDRIER_TABLE_NAME + "("+TYPECALENDRIER_ID +", "+ TYPECALENDRIER_DESCRIPTION +") "
            + " VALUES (3, 'Les matches retour sont générés aléatoirement et ne dépendent pas de l''ordre des matches aller.');";


    /**
     * configuration columns. Several of them (nbQualifPoule, petiteFinale, nbTours) are also added
     * to existing databases by upgrade steps, with the same defaults as in the CREATE statement.
     */
    public static final String CONFIGURATION_IDTOURNOI = "idTournoi";
    public static final String CONFIGURATION_PTVICTOIRE = "ptVictoire";
    public static final String CONFIGURATION_PTNUL = "ptNul";
    public static final String CONFIGURATION_PTDEFAITE = "ptDefaite";
    public static final String CONFIGURATION_NBTV = "nbTv";
    public static final String CONFIGURATION_BUTEXTERIEUR= "butExterieur";
    public static final String CONFIGURATION_DIFFPARTICULIER = "diffParticulier";
    public static final String CONFIGURATION_IDTYPETOURNOI = "idTypeTournoi";
    public static final String CONFIGURATION_IDTYPECALENDRIER = "idTypeCalendrier";
    public static final String CONFIGURATION_ALLER_RETOUR_POULE= "allerRetourPoule";
    public static final String CONFIGURATION_ALLER_RETOUR_ELIMINATION = "allerRetourElimination";
    public static final String CONFIGURATION_ALLER_RETOUR_FINALE = "allerRetourFinale";
    public static final String CONFIGURATION_NB_QUALIF_POULE = "nbQualifPoule";
    public static final String CONFIGURATION_PETITE_FINALE = "petiteFinale";
    public static final String CONFIGURATION_NB_TOURS = "nbTours";
    /**
     * Positions follow the column order of CONFIGURATION_TABLE_CREATE. On an upgraded database,
     * columns added by ALTER TABLE come at the end in the order they were added, so these indices
     * may not hold there.
     */
    public static final int CONFIGURATION_NUM_COL_IDTOURNOI=0;
    public static final int CONFIGURATION_NUM_COL_PTVICTOIRE=1;
    public static final int CONFIGURATION_NUM_COL_PTNUL = 2;
    public static final int CONFIGURATION_NUM_COL_PTDEFAITE = 3;
    public static final int CONFIGURATION_NUM_COL_NBTV = 4;
    public static final int CONFIGURATION_NUM_COL_BUTEXTERIEUR = 5;
    public static final int CONFIGURATION_NUM_COL_DIFFPARTICULIER = 6;
    public static final int CONFIGURATION_NUM_COL_IDTYPETOURNOI = 7;
    public static final int CONFIGURATION_NUM_COL_IDTYPECALENDRIER = 8;
    public static final int CONFIGURATION_NUM_COL_ALLER_RETOUR_POULE = 9;
    public static final int CONFIGURATION_NUM_COL_ALLER_RETOUR_ELIMINATION = 10;
    public static final int CONFIGURATION_NUM_COL_ALLER_RETOUR_FINALE = 11;
    public static final int CONFIGURATION_NUM_COL_NB_QUALIF_POULE = 12;
    public static final int CONFIGURATION_NUM_COL_PETITE_FINALE = 13;
    public static final int CONFIGURATION_NUM_COL_NB_TOURS = 14;

    /**
     * idTournoi is the primary key, so each tournament has at most one configuration.
     * idTypeTournoi and idTypeCalendrier are NOT NULL and reference the lookup tables, so the
     * lookup rows must exist before a configuration that uses them is inserted.
     */
    public static final String CONFIGURATION_TABLE_CREATE = "CREATE TABLE " + CONFIGURATION_TABLE_NAME + " ("
            + CONFIGURATION_IDTOURNOI + " INTEGER PRIMARY KEY, "
            + CONFIGURATION_PTVICTOIRE + " INTEGER, "
            + CONFIGURATION_PTNUL + " INTEGER, "
            + CONFIGURATION_PTDEFAITE+ " INTEGER, "
            + CONFIGURATION_NBTV+ " INTEGER NOT NULL DEFAULT 1, "
            + CONFIGURATION_BUTEXTERIEUR + " INTEGER, "
            + CONFIGURATION_DIFFPARTICULIER+ " INTEGER, "
            + CONFIGURATION_IDTYPETOURNOI+ " INTEGER NOT NULL, "
            + CONFIGURATION_IDTYPECALENDRIER+ " INTEGER NOT NULL, "
            + CONFIGURATION_ALLER_RETOUR_POULE+ " INTEGER, "
            + CONFIGURATION_ALLER_RETOUR_ELIMINATION+ " INTEGER, "
            + CONFIGURATION_ALLER_RETOUR_FINALE+ " INTEGER, "
            + CONFIGURATION_NB_QUALIF_POULE+ " INTEGER DEFAULT 0, "
            + CONFIGURATION_PETITE_FINALE+ " INTEGER DEFAULT 0, "
            + CONFIGURATION_NB_TOURS+ " INTEGER DEFAULT 0, "
            + "FOREIGN KEY (" + CONFIGURATION_IDTOURNOI + ") REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE, "
            + "FOREIGN KEY (" + CONFIGURATION_IDTYPETOURNOI + ") REFERENCES typeTournoi(idTypeTournoi) ON DELETE CASCADE ON UPDATE CASCADE, "
            + "FOREIGN KEY (" + CONFIGURATION_IDTYPECALENDRIER + ") REFERENCES typeCalendrier(idTypeCalendrier) ON DELETE CASCADE ON UPDATE CASCADE);";



    //Construction de la base de données
    public DataBaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // SQLiteOpenHelper opens the file lazily. When it opens, it calls onCreate if no database
        // exists, or onUpgrade if the stored version is lower than the version passed here, and
        // then stores that version.
        super(context, name, factory, version);
    }
    /**
     * Runs only for a new database, so it builds the latest schema directly and none of the
     * upgrade steps run. A new column must therefore go into the CREATE strings and also into a
     * new onUpgrade step.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createSchemaVCM_2(db);
    }

    /**
     * The order matters for the seed rows: each lookup table is created and filled before
     * configuration, whose NOT NULL foreign keys point at it.
     */
    private void createSchemaVCM_2(SQLiteDatabase db){
        db.execSQL(USER_TABLE_CREATE);
        db.execSQL(TOURNOI_TABLE_CREATE);
        db.execSQL(INSCRIPTION_TABLE_CREATE);
        db.execSQL(TYPETOURNOI_TABLE_CREATE);
        // Seeds the five tournament types with fixed ids, which the upgrade steps compare against.
        db.execSQL(TYPETOURNOI_INSERTION);
        db.execSQL(TYPETOURNOI_INSERTION2);
        db.execSQL(TYPETOURNOI_INSERTION3);
        db.execSQL(TYPETOURNOI_INSERTION4);
        db.execSQL(TYPETOURNOI_INSERTION5);
        db.execSQL(TYPECALENDRIER_TABLE_CREATE);
        // Seeds the three calendar types.
        db.execSQL(TYPECALENDRIER_INSERTION);
        db.execSQL(TYPECALENDRIER_INSERTION2);
        db.execSQL(TYPECALENDRIER_INSERTION3);
        db.execSQL(CONFIGURATION_TABLE_CREATE);
        db.execSQL(INFOSPOULE_TABLE_CREATE);
        db.execSQL(POULE_TABLE_CREATE_V2);
        db.execSQL(CHAMPION_TABLE_CREATE);
        db.execSQL(RESULTATS_TABLE_CREATE_V2);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The helper runs this inside its own transaction. An exception here therefore leaves the
        // stored version unchanged, and the whole upgrade is retried the next time the database is
        // opened.
        Log.d(TAG,"Appel de onUpgrade !!!");
        //Si c'est une migration depuis une version antérieure à 17 alors on exécute les scripts
        if (oldVersion < 17){
            Log.d(TAG, "Update version 17");

            //On recrée la table des types de tournoi
            db.execSQL("DROP TABLE IF EXISTS "+TYPETOURNOI_TABLE_NAME+";");
            db.execSQL(TYPETOURNOI_TABLE_CREATE);
            db.execSQL(TYPETOURNOI_INSERTION);
            db.execSQL(TYPETOURNOI_INSERTION2);
            db.execSQL(TYPETOURNOI_INSERTION3);
            // Matches get an idGroupePoule column here, and updateVersion23 later uses it to give
            // each match a per-tournament idPoule.
            db.execSQL("ALTER TABLE " + RESULTATS_TABLE_NAME + " ADD COLUMN " + RESULTATS_IDGROUPEPOULE_OLD+ " INTEGER;");
            // tournoi is rebuilt through rename, create and copy so that it gets the full column
            // list of TOURNOI_TABLE_CREATE. poulesTermine is not in the copy list, so every
            // existing tournament gets its DEFAULT of 0.
            db.execSQL("ALTER TABLE " + TOURNOI_TABLE_NAME + " RENAME TO tournoiTmp");
            db.execSQL(TOURNOI_TABLE_CREATE);
            db.execSQL("INSERT INTO "
                    + TOURNOI_TABLE_NAME
                    + "("
                    + TOURNOI_ID +", "
                    + TOURNOI_NOMTOURNOI+", "
                    + TOURNOI_NBJOUEURS + ", "
                    + TOURNOI_DATEDEBUT + ", "
                    + TOURNOI_DATEFIN + ", "
                    + TOURNOI_TERMINE
                    + ")"
                    + " SELECT "
                    + TOURNOI_ID +", "
                    + TOURNOI_NOMTOURNOI+", "
                    + TOURNOI_NBJOUEURS + ", "
                    + TOURNOI_DATEDEBUT + ", "
                    + TOURNOI_DATEFIN + ", "
                    + TOURNOI_TERMINE
                    + " FROM "+"tournoiTmp;");
            db.execSQL("DROP TABLE tournoiTmp");

            // The group id and idTournoi are copied. numPoule numbers the groups of each tournament
            // from 1 in idGroupePoule order, and the qualifier counts take their column defaults.
            db.execSQL("ALTER TABLE " + GROUPEPOULE_TABLE_NAME+ " RENAME TO groupeTmp");
            // Created from GROUPEPOULE_TABLE_CREATE, so the rebuilt table already has
            // nbQualifPhasesFinales and nbQualifPerdants. That is why the version 18 step adds
            // them only when oldVersion is at least 17.
            db.execSQL(GROUPEPOULE_TABLE_CREATE);
            db.execSQL("INSERT INTO "
                    + GROUPEPOULE_TABLE_NAME
                    + "("
                    + GROUPEPOULE_ID_OLD+ ", "
                    + GROUPEPOULE_IDTOURNOI + ", "
                    + GROUPEPOULE_NUMPOULE + ")"
                    + " SELECT "
                    + GROUPEPOULE_ID_OLD+ ", "
                    + GROUPEPOULE_IDTOURNOI + ", "
                    + "(SELECT COUNT(*) FROM groupeTmp g2 WHERE g2." + GROUPEPOULE_IDTOURNOI + " = groupeTmp." + GROUPEPOULE_IDTOURNOI
                    + " AND g2." + GROUPEPOULE_ID_OLD + " <= groupeTmp." + GROUPEPOULE_ID_OLD + ")"
                    + " FROM "+"groupeTmp;");

            // Dropped only after the INSERT ... SELECT has read every row of it.
            db.execSQL("DROP TABLE groupeTmp");
        }
        //On ajoute le nb de qualifiés déduits des groupes
        if (oldVersion<18){
            Log.d(TAG, "Update version 18");
            db.execSQL("ALTER TABLE "+CONFIGURATION_TABLE_NAME+" ADD COLUMN " + CONFIGURATION_NB_QUALIF_POULE+" INTEGER DEFAULT 0;");
            // The version 17 step already recreated groupepoule with these columns.
            if (oldVersion >= 17) {
                db.execSQL("ALTER TABLE "+GROUPEPOULE_TABLE_NAME+" ADD COLUMN " + GROUPEPOULE_NB_QUALIF_PHASES_FINALES+" INTEGER DEFAULT 2;");
                db.execSQL("ALTER TABLE "+GROUPEPOULE_TABLE_NAME+" ADD COLUMN " + GROUPEPOULE_NB_QUALIF_PERDANTS+" INTEGER DEFAULT 0;");
            }

            //On gère les coupes en poules
            Cursor c = db.rawQuery("SELECT A."+ TOURNOI_ID + ", COUNT(*) FROM "
                    + "(SELECT " + CONFIGURATION_TABLE_NAME + "." + CONFIGURATION_IDTOURNOI + " FROM " + CONFIGURATION_TABLE_NAME + "," + GROUPEPOULE_TABLE_NAME + " WHERE " + CONFIGURATION_IDTYPETOURNOI + " = ?"+ " AND "+ GROUPEPOULE_TABLE_NAME+"."+GROUPEPOULE_IDTOURNOI +" = "+CONFIGURATION_TABLE_NAME+"."+CONFIGURATION_IDTOURNOI+") AS A "
                    + "GROUP BY A."+ TOURNOI_ID, new String[]{Long.toString(3)}); //On prend uniquement les tournois de type Champions League
            // The subquery gives one row per pair of a type 3 configuration and one of its groups,
            // and GROUP BY then counts the groups of each tournament. A type 3 tournament with no
            // group yields no row and keeps its default of 0.
            if (c.moveToFirst()) {
                do {
                    int idTournoi = c.getInt(0);
                    int nbGroupes = c.getInt(1);
                    ContentValues values = new ContentValues();
                    // Two qualifiers per group, so a tournament with 4 groups gets nbQualifPoule =
                    // 8.
                    values.put(CONFIGURATION_NB_QUALIF_POULE, 2*nbGroupes);
                    db.update(CONFIGURATION_TABLE_NAME, values,CONFIGURATION_IDTOURNOI+" = ?", new String[]{String.valueOf(idTournoi)});
                } while (c.moveToNext());
            }
            // The cursor is closed only after the loop, because each db.update inside it uses the
            // same connection while the cursor is still open.
            c.close();
        }

        //On ajoute le type Coupe du monde s'il manque, puis on supprime les tournois sans configuration
        if(oldVersion <20){
            Log.d(TAG, "Update version 19-20");
            // Type 4 is inserted only when no row has that id. After the version 17 step, the
            // table holds only 1 to 3, and inserting a second id 4 would break the primary key.
            Cursor c = db.rawQuery("SELECT * FROM "+TYPETOURNOI_TABLE_NAME+" WHERE " + TYPETOURNOI_ID + " = ?", new String[]{Long.toString(4)});
            if (!c.moveToFirst()) {
                Log.d(TAG, "Update version 19-20 - Correction bug");
                db.execSQL(TYPETOURNOI_INSERTION4);
            }

            db.execSQL("PRAGMA foreign_keys=ON;");
            //On regarde tous les id des tournois
            Cursor c1 = db.rawQuery("SELECT " + TOURNOI_ID + " FROM "+TOURNOI_TABLE_NAME, new String[]{});
            long idTournoi;
            while(c1.moveToNext()){
                idTournoi= c1.getLong(0);
                //On recherche la configuration de cet idTournoi
                Cursor c2 = db.rawQuery("SELECT * FROM "+CONFIGURATION_TABLE_NAME+" WHERE " + CONFIGURATION_IDTOURNOI+ " = ?", new String[]{Long.toString(idTournoi)});
                if (!c2.moveToFirst()) {
                    //On supprime le tournoi et toutes les entites liées
                    db.execSQL("DELETE FROM "+TOURNOI_TABLE_NAME+" WHERE "+ TOURNOI_ID+" = "+idTournoi);
                    db.execSQL("DELETE FROM "+INSCRIPTION_TABLE_NAME+" WHERE "+ INSCRIPTION_IDTOURNOI+" = "+idTournoi);
                    db.execSQL("DELETE FROM "+RESULTATS_TABLE_NAME+" WHERE "+ RESULTATS_IDTOURNOI+" = "+idTournoi);
                    db.execSQL("DELETE FROM "+CHAMPION_TABLE_NAME+" WHERE "+ CHAMPION_IDTOURNOI+" = "+idTournoi);
                    long idGroupePoule;
                    // The poule rows are found through the ids of their groups, so this lookup has
                    // to run before the groupepoule rows of the tournament are deleted below.
                    Cursor c3 = db.rawQuery("SELECT "+ GROUPEPOULE_ID_OLD + " FROM "+GROUPEPOULE_TABLE_NAME+" WHERE "+GROUPEPOULE_IDTOURNOI+" = ?", new String[]{Long.toString(idTournoi)});
                    while (c3.moveToNext()){
                        idGroupePoule= c3.getLong(0);
                        db.execSQL("DELETE FROM "+POULE_TABLE_NAME+" WHERE "+ POULE_IDGROUPEPOULE_OLD+" = "+idGroupePoule);
                    }
                    c3.close();
                    db.execSQL("DELETE FROM "+GROUPEPOULE_TABLE_NAME+" WHERE "+ GROUPEPOULE_IDTOURNOI+" = "+idTournoi);
                }
                c2.close();
            }
        }

        //On contrôle que les gagnants sont des joueurs
        if(oldVersion <21){
            Log.d(TAG, "Update version 21");
            // Only pseudo is used, read at USER_NUM_COL_PSEUDO, which is 0 in this projection.
            Cursor c = db.query(USER_TABLE_NAME, new String[]{USER_PSEUDO, USER_EMAIL}, null, null, null, null, null);
            List<String> listJoueurs = new ArrayList<String>();

            if (c.getCount() == 0) {//la liste est vide
                c.close();
            } else {
                //il y a du contenu on l'exporte dans la liste
                c.moveToFirst();
                do {
                    listJoueurs.add(c.getString(USER_NUM_COL_PSEUDO));
                    // On passe à l'élément suivant
                } while (c.moveToNext());
                c.close();

                // Matches are read through ConvertCursorMatchToObject, which checks whether note,
                // idPoule and idTournoi exist before reading them. At this step, note and idPoule
                // are added only by later steps.
                c = db.rawQuery("SELECT * FROM " + RESULTATS_TABLE_NAME, new String[]{});
                List<Match> listMatches = new ArrayList<Match>();
                if (c.getCount() == 0) {//la liste est vide
                    c.close();
                } else {
                    //il y a du contenu on l'exporte dans la liste
                    c.moveToFirst();
                    do {
                        // Every row is loaded into memory before any update runs, so the updates
                        // below do not change the table while a cursor over it is still open.
                        listMatches.add(ConvertCursorMatchToObject(c));
                        // On passe à l'élément suivant
                    } while (c.moveToNext());
                    c.close();
                    //On va mettre à jour la table des matches
                    for (int i = 0; i < listMatches.size(); i++) {
                        Match matchCourant=listMatches.get(i);
                        //Si le nom du gagnant n'existe pas comme joueur, on le met à jour
                        if (matchCourant.getNomGagnant() !=null && !matchCourant.getNomGagnant().equals("nul") && !listJoueurs.contains(matchCourant.getNomGagnant())){
                            matchCourant.majGagnant();
                            ContentValues values = new ContentValues();
                            values.put(RESULTATS_NOMGAGNANT, matchCourant.getNomGagnant());
                            // The row is matched on idMatch alone. The matches table is not yet
                            // keyed by (idMatch, idTournoi) at this point, because updateVersion23
                            // runs later.
                            db.update(RESULTATS_TABLE_NAME, values, RESULTATS_ID + " = ?", new String[]{Long.toString(matchCourant.getId())});
                        }
                    }
                }
            }
        }

        if(oldVersion<22){
            Log.d(TAG, "Update version 22");
            // The column is added without a default, so existing matches get NULL, and
            // ConvertCursorMatchToObject passes that on as a null comment.
            db.execSQL("ALTER TABLE "+RESULTATS_TABLE_NAME+" ADD COLUMN " + RESULTATS_NOTE+ " TEXT;");
        }

        //Remplacement des groupes de poules par un idPoule propre à chaque tournoi
        if(oldVersion<23){
            // Must run before updateVersion24, which reads the matches.idPoule column that this
            // step creates.
            updateVersion23(db);
        }

        if(oldVersion<24){
            // Looks only at World Cup tournaments (type 4) marked with poulesTermine = 1.
            updateVersion24(db);
        }

        //Petite finale (3e place en coupe)
        if (oldVersion<26){
            // One helper covers both versions and adds only the columns that are missing. A
            // database rebuilt by updateVersion23 already has perdantMatch1 and perdantMatch2 in
            // matches, so those ALTERs are skipped there.
            updateVersion25et26(db);
        }

        if(oldVersion<27){
            // Existing players get a NULL picture, the same value the column default gives in
            // USER_TABLE_CREATE.
            updateVersion27(db);
        }

        if(oldVersion<28){
            // The statement uses literal table and column names that must stay equal to
            // USER_TABLE_NAME and USER_NOTE.
            updateVersion28(db);
        }

        //Tête de série des inscrits (pots du système suisse)
        if(oldVersion<30){
            // Needs to run after any step that rebuilds inscription. No step in this file does so,
            // so the added column stays in place.
            updateVersion30(db);
        }

        //Système suisse : type 5 et nombre de tours
        if(oldVersion<32){
            // A new database already has type 5 and nbTours from onCreate, and onUpgrade never
            // runs on a database that onCreate has just built.
            updateVersion32(db);
        }

        //Dans le cas où il s'agit de la version 1, on supprime toutes les tables
        if(newVersion==1) {
            // Tables are dropped in an order where each table goes before the tables its foreign
            // keys reference, and onCreate then rebuilds and reseeds everything.
            db.execSQL("DROP TABLE IF EXISTS " + CHAMPION_TABLE_NAME +";");
            db.execSQL("DROP TABLE IF EXISTS " + RESULTATS_TABLE_NAME +";");
            db.execSQL("DROP TABLE IF EXISTS " + POULE_TABLE_NAME +";");
            db.execSQL("DROP TABLE IF EXISTS " + GROUPEPOULE_TABLE_NAME +";");
            db.execSQL("DROP TABLE IF EXISTS " + CONFIGURATION_TABLE_NAME +";");
            db.execSQL("DROP TABLE IF EXISTS " + INSCRIPTION_TABLE_NAME +";");
            db.execSQL("DROP TABLE IF EXISTS " + TYPETOURNOI_TABLE_NAME +";");
            db.execSQL("DROP TABLE IF EXISTS " + TYPECALENDRIER_TABLE_NAME +";");
            db.execSQL("DROP TABLE IF EXISTS " + TOURNOI_TABLE_NAME +";");
            db.execSQL("DROP TABLE IF EXISTS " + USER_TABLE_NAME +";");
            onCreate(db);
        }

        if(newVersion<oldVersion){
            // Only logs; no exception is thrown, so the upgrade still ends normally.
            Log.e("BDD INCOMPATIBLE","Attention le numero de version est plus ancien que la verstion actuelle !!!");
        }
    }

    /**
     * Adds the picture column of joueur, which USER_TABLE_CREATE already declares for new
     * databases.
     */
    private void updateVersion27(SQLiteDatabase db){
        Log.d(TAG, "Update version 27");
        db.execSQL("ALTER TABLE "+USER_TABLE_NAME+" ADD COLUMN " + USER_PICTURE + " TEXT;");
    }
    /**
     * Adds the note column of joueur.
     */
    private void updateVersion28(SQLiteDatabase db){
        Log.d(TAG, "Update version 28");
        // Rating of the player, the step MIGRATION_27_28 of app/dao/LocalDataBaseMigration:
        // existing rows get note 50 from the column default.
        db.execSQL("ALTER TABLE joueur ADD COLUMN note INTEGER DEFAULT 50;");
    }
    /**
     * SQLite accepts a NOT NULL column in ALTER TABLE ADD COLUMN only when it has a non-null
     * default, so the DEFAULT 0 is required and every existing registration gets seed 0.
     */
    private void updateVersion30(SQLiteDatabase db){
        Log.d(TAG, "Update version 30");
        // Seed of each registered player, the step MIGRATION_29_30 of app/dao/LocalDataBaseMigration.
        db.execSQL("ALTER TABLE inscription ADD COLUMN numeroTeteSerie INTEGER NOT NULL DEFAULT 0");
    }
    /**
     * Adds the Swiss-system tournament type and the nbTours column of configuration.
     */
    private void updateVersion32(SQLiteDatabase db){
        Log.d(TAG, "Update version 32");
        // Swiss system, the step MIGRATION_31_32 of app/dao/LocalDataBaseMigration.
        db.execSQL("INSERT INTO typeTournoi (idTypeTournoi, description) VALUES (5, 'Tournoi suisse');");
        // Existing configurations get nbTours 0 from the default.
        db.execSQL("ALTER TABLE configuration ADD COLUMN nbTours INTEGER DEFAULT 0");
    }
    /**
     * Checks for each column before adding it, because adding a column that already exists makes
     * ALTER TABLE fail and would abort the upgrade.
     */
    private void updateVersion25et26(SQLiteDatabase db) {
        //Dans le cas où il y a déjà une colonne petiteFinale je ne la recréé pas sinon je la crée
        Log.d(TAG, "Update version 25/26 - Ajout de la colonne petiteFinale pour match de la 3e place en coupe");
        FirebaseCrashlytics.getInstance().log("D/" + TAG + ": Update version 25/26 - Ajout de la colonne petiteFinale pour match de la 3e place en coupe");
        Cursor cursionMatches = db.rawQuery("PRAGMA table_info(" + RESULTATS_TABLE_NAME + ");", null);
        boolean perdantMatch1Existe = false;
        boolean perdantMatch2Existe = false;
        boolean petiteFinaleExiste = false;
        while (cursionMatches.moveToNext()) {
            String columnName = cursionMatches.getString(1);
            if (RESULTATS_PERDANTMATCH1.equals(columnName)) {
                Log.d(TAG, "Présence perdantMatch1");
                perdantMatch1Existe = true;
            } else if (RESULTATS_PERDANTMATCH2.equals(columnName)) {
                Log.d(TAG, "Présence perdantMatch2");
                perdantMatch2Existe = true;
            }
        }
        // Same check on configuration, whose column list depends on which earlier steps the
        // database has passed through.
        Cursor cursionConfig = db.rawQuery("PRAGMA table_info(" + CONFIGURATION_TABLE_NAME + ");", null);
        while (cursionConfig.moveToNext()) {
            String columnName = cursionConfig.getString(1);
            if (CONFIGURATION_PETITE_FINALE.equals(columnName)) {
                Log.d(TAG, "Présence petiteFinale");
                petiteFinaleExiste = true;
            }
        }
        if (!petiteFinaleExiste) {
            // Existing configurations get petiteFinale 0 from the default.
            db.execSQL("ALTER TABLE " + CONFIGURATION_TABLE_NAME + " ADD COLUMN " + CONFIGURATION_PETITE_FINALE + " INTEGER DEFAULT 0;");
        }
        if (!perdantMatch1Existe) {
            // Added without a default, so existing matches get NULL here and in perdantMatch2.
            db.execSQL("ALTER TABLE " + RESULTATS_TABLE_NAME + " ADD COLUMN " + RESULTATS_PERDANTMATCH1 + " INTEGER;");
        }
        if (!perdantMatch2Existe) {
            db.execSQL("ALTER TABLE " + RESULTATS_TABLE_NAME + " ADD COLUMN " + RESULTATS_PERDANTMATCH2 + " INTEGER;");
        }
        Log.d(TAG, "Update version 25/26 --> OK");
        FirebaseCrashlytics.getInstance().log("D/" + TAG + ": Update version 25/26 --> OK");
    }

    /**
     * Reopens the group phase of World Cup tournaments that are marked as having finished their
     * groups but have no final-phase match.
     */
    private void updateVersion24(SQLiteDatabase db){
        Log.d(TAG, "Update version 24 - Correction bug phases finales CdM");
        FirebaseCrashlytics.getInstance().log("D/" + TAG + ": Update version 24 - Correction bug phases finales CdM");

        long idTournoi;
        final int valFalse = 0;
        // The type and flag are bound as strings. SQLite still compares them numerically, because
        // the columns they are compared to have INTEGER affinity.
        final String coupeId = Integer.toString(4);
        String saisi = Integer.toString(1);
        ContentValues values;
        //On recherche les coupes du monde dont les poules sont marquées comme terminées
        Cursor cursorCoupes = db.rawQuery("SELECT "+ CONFIGURATION_IDTOURNOI +" FROM "+TOURNOI_TABLE_NAME+" NATURAL JOIN "+CONFIGURATION_TABLE_NAME+" WHERE "+CONFIGURATION_IDTYPETOURNOI +" = ? AND "+ TOURNOI_POULESTERMINE +" = ?", new String[]{coupeId,saisi});
        if (cursorCoupes.getCount()==0){
            cursorCoupes.close();
        } else{
            cursorCoupes.moveToFirst();
            do{
                idTournoi= cursorCoupes.getInt(0);
                Cursor cursorPhasesFinales = db.rawQuery("SELECT * FROM "+RESULTATS_TABLE_NAME+" WHERE "+ RESULTATS_IDTOURNOI +" = ? AND "+ RESULTATS_IDPOULE +" IS NULL", new String[]{Long.toString(idTournoi)});
                //S'il n'existe pas de matchs de phases finales, on remet le tournoi en phase de poules
                if (cursorPhasesFinales.getCount()<=0){
                    values=new ContentValues();
                    // termine is reset along with poulesTermine, so a reset tournament is neither
                    // finished nor past its groups.
                    values.put(TOURNOI_POULESTERMINE,valFalse);
                    values.put(TOURNOI_TERMINE,valFalse);
                    Log.d(TAG, "Update du tournoi "+idTournoi);
                    db.update(TOURNOI_TABLE_NAME, values, TOURNOI_ID + " = ?", new String[]{Long.toString(idTournoi)});
                }
            } while (cursorCoupes.moveToNext());
        }
        Log.d(TAG, "Update version 24 --> OK");
        FirebaseCrashlytics.getInstance().log("D/" + TAG + ": Update version 24 --> OK");
    }
    /**
     * Replaces the global groupepoule ids with an idPoule numbered per tournament and renumbers
     * matches per tournament. The new ids are first staged in temporary columns, then the poule
     * and matches tables are rebuilt with the new keys. For example, a tournament whose groups
     * have ids 12 and 15 and whose matches have ids 40, 41 and 57 ends with groups 1 and 2 and
     * matches 1, 2 and 3.
     */
    private void updateVersion23(SQLiteDatabase db){
        FirebaseCrashlytics.getInstance().log("D/" + TAG + ": Update version 23");
        Log.d(TAG, "Update version 23");
        // This is nested in the transaction the helper opens for onUpgrade. If any statement
        // throws, setTransactionSuccessful is skipped, endTransaction rolls the work back, and the
        // exception leaves onUpgrade.
        db.beginTransaction();
        long idPouleCpt;
        try {
            //===========
            //DEBUT========= PARTIE POUR IMPACT SUR TABLE MATCHES ===========
            //===========
            //Création d'un colonne temporaire dans la table des poules et des matches
            db.execSQL("ALTER TABLE "+POULE_TABLE_NAME+" ADD COLUMN " + POULE_IDTOURNOI+" INTEGER;");

            String newIdPoule = "newIdPouleTmp";
            // The new ids are staged in separate columns. Writing them into idPoule or idMatch
            // directly could give a row a value that an unprocessed row still holds, so a later
            // WHERE on the old id would match both rows.
            db.execSQL("ALTER TABLE " + POULE_TABLE_NAME + " ADD COLUMN " + newIdPoule + " INTEGER;");

            String newIdMatch = "newIdMatchTmp";
            // Matches get their idPoule here. It stays NULL for any match whose group is not found
            // below.
            db.execSQL("ALTER TABLE " + RESULTATS_TABLE_NAME + " ADD COLUMN " + RESULTATS_IDPOULE + " INTEGER;");
            db.execSQL("ALTER TABLE " + RESULTATS_TABLE_NAME + " ADD COLUMN " + newIdMatch + " INTEGER;");

            //Création d'une table infos poule qui contiendra uniquement les autres infos (nomPoule, nbQualifPhasesFinales et nbQualifPerdants
            db.execSQL("CREATE TABLE " + INFOSPOULE_TABLE_NAME + " ("
                    + INFOSPOULE_IDTOURNOI + " INTEGER, "
                    + INFOSPOULE_IDPOULE + " INTEGER, "
                    + INFOSPOULE_NOM_POULE + " TEXT, "
                    + INFOSPOULE_NB_QUALIF_PHASES_FINALES+ " INTEGER DEFAULT 2, "
                    + INFOSPOULE_NB_QUALIF_PERDANTS + " INTEGER DEFAULT 0, "
                    + "PRIMARY KEY (" + INFOSPOULE_IDTOURNOI + ", " + INFOSPOULE_IDPOULE+ "), "
                    + "FOREIGN KEY (" + INFOSPOULE_IDTOURNOI + ") REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE);");


            // Tournaments without a configuration are not visited. After the version 20 step, none
            // should remain in the table.
            Cursor cursor = db.rawQuery("SELECT " + TOURNOI_ID + ", " + CONFIGURATION_IDTYPETOURNOI + " FROM " + TOURNOI_TABLE_NAME + " NATURAL JOIN " + CONFIGURATION_TABLE_NAME, new String[]{});
            long idTournoi;
            if (cursor.moveToFirst()) {
                do {
                    idTournoi = cursor.getLong(0);
                    long idTypeTournoi = cursor.getInt(1);
                    Cursor cursorNbGroupes = db.rawQuery("SELECT COUNT(*) FROM groupepoule WHERE idTournoi = ?", new String[]{Long.toString(idTournoi)});
                    cursorNbGroupes.moveToFirst();
                    int nbGroupes = cursorNbGroupes.getInt(0);
                    // Groups are numbered in ascending idGroupePoule order, the same order the
                    // version 17 step used for numPoule.
                    Cursor cursorGroupePoule = db.rawQuery("SELECT * FROM groupepoule WHERE idTournoi = ? ORDER BY idGroupePoule ASC", new String[]{Long.toString(idTournoi)});

                    if (cursorGroupePoule.moveToFirst()) {
                        // Both counters restart for each tournament: idPoule from 1, and the group
                        // name from character code 65, going up by one per group.
                        int numPouleCourant = 65;
                        idPouleCpt = 1;
                        do {
                            // The columns are read by name, because SELECT * returns them in the
                            // table's current order, which depends on the ALTERs the database has
                            // been through.
                            long idPouleOld = cursorGroupePoule.getLong(cursorGroupePoule.getColumnIndex(GROUPEPOULE_ID_OLD));
                            int nbQualifPhasesFinales = cursorGroupePoule.getInt(cursorGroupePoule.getColumnIndex(GROUPEPOULE_NB_QUALIF_PHASES_FINALES));
                            int nbQualifPerdants = cursorGroupePoule.getInt(cursorGroupePoule.getColumnIndex(GROUPEPOULE_NB_QUALIF_PERDANTS));
                            ContentValues values1 = new ContentValues();
                            values1.put(newIdPoule, idPouleCpt);
                            values1.put(POULE_IDTOURNOI, idTournoi);
                            //replace du idGroupePoule par le nouvel id idPoule
                            db.update(POULE_TABLE_NAME, values1, POULE_IDGROUPEPOULE_OLD + "=?", new String[]{Long.toString(idPouleOld)});
                            ContentValues values2 = new ContentValues();
                            values2.put(RESULTATS_IDPOULE, idPouleCpt);
                            //replace du idGroupePoule par le nouvel id idPoule
                            db.update(RESULTATS_TABLE_NAME, values2, RESULTATS_IDGROUPEPOULE_OLD + "=?", new String[]{Long.toString(idPouleOld)});
                            Log.d(TAG, "Update de idGroupePoule : " + idPouleOld + " --> " + idPouleCpt);

                            //Remplir la nouvelle table des infos de la poule
                            ContentValues values = new ContentValues();
                            values.put(INFOSPOULE_IDPOULE, idPouleCpt);
                            values.put(INFOSPOULE_IDTOURNOI, idTournoi);
                            // The name is the single character whose code is numPouleCourant. The
                            // second group of a tournament gets code 66.
                            values.put(INFOSPOULE_NOM_POULE, Character.toString((char) numPouleCourant));
                            //IMPORTANT : Mise à jours des paramètres du nb qualifies par poule est spécifique à certains cas
                            if (idTypeTournoi == 1){
                                nbQualifPhasesFinales=1;
                                nbQualifPerdants=0;
                            }
                            values.put(INFOSPOULE_NB_QUALIF_PHASES_FINALES, nbQualifPhasesFinales);
                            values.put(INFOSPOULE_NB_QUALIF_PERDANTS, nbQualifPerdants);
                            db.insert(INFOSPOULE_TABLE_NAME, null, values);
                            idPouleCpt++;
                            numPouleCourant++;

                        } while (cursorGroupePoule.moveToNext());
                    }

                    // Championship matches with no group are put in group 1, so they stay grouped
                    // after the rebuild.
                    if (idTypeTournoi == 1){
                        //Si championnat tous les matches sont à l'idPoule 1
                        ContentValues values1 = new ContentValues();
                        values1.put(RESULTATS_IDPOULE, 1);
                        db.update(RESULTATS_TABLE_NAME, values1, RESULTATS_IDTOURNOI + " = ? AND " + RESULTATS_IDGROUPEPOULE_OLD + " IS NULL", new String[]{Long.toString(idTournoi)});
                        Log.d(TAG, "Update des matches du tournoi "+ idTournoi + " --> 1");
                    }
                    int idMatch = 1;
                    // Matches are renumbered by ascending old idMatch, so the relative order of a
                    // tournament's matches is kept.
                    Cursor cursorMatches = db.rawQuery("SELECT * FROM " + RESULTATS_TABLE_NAME + " WHERE " + RESULTATS_IDTOURNOI + " = ? ORDER BY " + RESULTATS_ID + " ASC", new String[]{Long.toString(idTournoi)});
                    while (cursorMatches.moveToNext()) {
                        ContentValues values1 = new ContentValues();
                        //renumérotation des matches du tournoi à partir de 1
                        values1.put(newIdMatch, idMatch);
                        // The old id is read from the first column of SELECT *. The WHERE uses
                        // idMatch, which this loop never changes, so it keeps finding the rows
                        // that are not yet processed.
                        db.update(RESULTATS_TABLE_NAME, values1, RESULTATS_ID + "=?", new String[]{Long.toString(cursorMatches.getInt(0))});
                        idMatch++;
                    }
                    Log.d(TAG, "Update OK pour le tournoi --> "+ idTournoi);
                } while (cursor.moveToNext());
            }

            //
            // On remplace les tables poule et matches, les champs newIdPoule et newIdMatch deviennent idPoule et idMatch
            //
            //Pour changer les clés primaires, on renomme l'ancienne table puis on recrée la nouvelle
            db.execSQL("ALTER TABLE "+POULE_TABLE_NAME + " RENAME TO "+POULE_TABLE_NAME_TMP);

            // The column list matches POULE_TABLE_CREATE_V2. The temporary columns and
            // idGroupePoule are left out of the new table.
            db.execSQL("CREATE TABLE " + POULE_TABLE_NAME + " ("
                    + POULE_IDTOURNOI + " INTEGER, "
                    + POULE_ID + " INTEGER, "
                    + POULE_NOMJOUEUR + " TEXT, "
                    + POULE_NBPOINTS + " INTEGER DEFAULT 0, "
                    + POULE_VICTOIRE+ " INTEGER DEFAULT 0, "
                    + POULE_NUL + " INTEGER DEFAULT 0, "
                    + POULE_DEFAITE+ " INTEGER DEFAULT 0, "
                    + POULE_BUTPOUR + " INTEGER DEFAULT 0, "
                    + POULE_BUTCONTRE + " INTEGER DEFAULT 0, "
                    + POULE_DIFFERENCE + " INTEGER DEFAULT 0, "
                    + POULE_NBMATCHESJOUES + " INTEGER DEFAULT 0, "
                    + POULE_POSITION + " INTEGER DEFAULT 1, "
                    + "PRIMARY KEY (" + POULE_ID+ ", " + POULE_IDTOURNOI + ", " + POULE_NOMJOUEUR + "), "
                    + "FOREIGN KEY (" + POULE_IDTOURNOI + ") REFERENCES "+TOURNOI_TABLE_NAME+"(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE, "
                    + "FOREIGN KEY (" + POULE_NOMJOUEUR + ") REFERENCES "+USER_TABLE_NAME+"(pseudo) ON DELETE CASCADE ON UPDATE CASCADE);");
            // newIdPouleTmp becomes idPoule. Only the listed columns are copied, so the old group
            // column and the staging column are dropped with poulemp.
            db.execSQL("INSERT INTO "
                    + POULE_TABLE_NAME
                    + "("
                    + POULE_ID+ ", "
                    + POULE_IDTOURNOI + ", "
                    + POULE_NOMJOUEUR + ", "
                    + POULE_NBPOINTS + ", "
                    + POULE_VICTOIRE+ ", "
                    + POULE_NUL + ", "
                    + POULE_DEFAITE+ ", "
                    + POULE_BUTPOUR + ", "
                    + POULE_BUTCONTRE + ", "
                    + POULE_DIFFERENCE + ", "
                    + POULE_NBMATCHESJOUES + ", "
                    + POULE_POSITION+ ")"
                    + " SELECT "
                    + newIdPoule+ ", "
                    + POULE_IDTOURNOI + ", "
                    + POULE_NOMJOUEUR + ", "
                    + POULE_NBPOINTS + ", "
                    + POULE_VICTOIRE+ ", "
                    + POULE_NUL + ", "
                    + POULE_DEFAITE+ ", "
                    + POULE_BUTPOUR + ", "
                    + POULE_BUTCONTRE + ", "
                    + POULE_DIFFERENCE + ", "
                    + POULE_NBMATCHESJOUES + ", "
                    + POULE_POSITION
                    + " FROM "+POULE_TABLE_NAME_TMP+";");

            // Dropped only after the copy, while the new table already holds every row.
            db.execSQL("DROP TABLE " + POULE_TABLE_NAME_TMP);


            // matches is rebuilt by the same rename, create, copy and drop sequence as poule,
            // because SQLite cannot change a primary key in place.
            db.execSQL("ALTER TABLE "+RESULTATS_TABLE_NAME + " RENAME TO "+RESULTATS_TABLE_NAME_TMP);

            // This definition already includes perdantMatch1 and perdantMatch2, and that is why
            // updateVersion25et26 checks for them before adding them.
            db.execSQL("CREATE TABLE " + RESULTATS_TABLE_NAME + " ("
                    + RESULTATS_ID + " INTEGER, "
                    + RESULTATS_IDTOURNOI + " INTEGER, "
                    + RESULTATS_IDPOULE+ " INTEGER, "
                    + RESULTATS_DATE+ " TEXT, "
                    + RESULTATS_NUMTOUR + " INTEGER, "
                    + RESULTATS_NOMJOUEUR1 + " TEXT, "
                    + RESULTATS_NOMJOUEUR2+ " TEXT, "
                    + RESULTATS_SCOREJ1+ " INTEGER, "
                    + RESULTATS_SCOREJ2+ " INTEGER, "
                    + RESULTATS_NOMGAGNANT+ " TEXT , "
                    + RESULTATS_SAISI+ " INTEGER NOT NULL DEFAULT 0, "
                    + RESULTATS_NUMTV + " INTEGER NOT NULL DEFAULT 1, "
                    + RESULTATS_GAGNANTMATCH1 + " INTEGER, "
                    + RESULTATS_GAGNANTMATCH2 + " INTEGER, "
                    + RESULTATS_NUMMATCH+ " INTEGER,"
                    + RESULTATS_TABJ1+ " INTEGER, "
                    + RESULTATS_TABJ2+ " INTEGER, "
                    + RESULTATS_NOTE+ " TEXT, "
                    + RESULTATS_PERDANTMATCH1+ " INTEGER, "
                    + RESULTATS_PERDANTMATCH2+ " INTEGER, "
                    + "PRIMARY KEY (" + RESULTATS_ID+ ", " + RESULTATS_IDTOURNOI + "), "
                    + "FOREIGN KEY (" + RESULTATS_IDTOURNOI + ") REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE, "
                    + "FOREIGN KEY (" + RESULTATS_NOMJOUEUR1 + ") REFERENCES "+USER_TABLE_NAME+"(pseudo) ON DELETE CASCADE ON UPDATE CASCADE, "
                    + "FOREIGN KEY (" + RESULTATS_NOMJOUEUR2 + ") REFERENCES "+USER_TABLE_NAME+"(pseudo) ON DELETE CASCADE ON UPDATE CASCADE);");
            // newIdMatchTmp becomes idMatch. perdantMatch1 and perdantMatch2 are not copied and
            // start as NULL.
            db.execSQL("INSERT INTO "+ RESULTATS_TABLE_NAME+ "("
                    + RESULTATS_ID + ", "
                    + RESULTATS_IDTOURNOI + ", "
                    + RESULTATS_IDPOULE+ ", "
                    + RESULTATS_DATE+ ", "
                    + RESULTATS_NUMTOUR + ", "
                    + RESULTATS_NOMJOUEUR1 + ", "
                    + RESULTATS_NOMJOUEUR2+ ", "
                    + RESULTATS_SCOREJ1+ ", "
                    + RESULTATS_SCOREJ2+ ", "
                    + RESULTATS_NOMGAGNANT+ ", "
                    + RESULTATS_SAISI+ ", "
                    + RESULTATS_NUMTV+ ", "
                    + RESULTATS_GAGNANTMATCH1+ ", "
                    + RESULTATS_GAGNANTMATCH2+ ", "
                    + RESULTATS_NUMMATCH+ ", "
                    + RESULTATS_TABJ1+ ", "
                    + RESULTATS_TABJ2+ ", "
                    + RESULTATS_NOTE+ ") "
                    + "SELECT "
                    + newIdMatch+  ", "
                    + RESULTATS_IDTOURNOI + ", "
                    + RESULTATS_IDPOULE+ ", "
                    + RESULTATS_DATE+ ", "
                    + RESULTATS_NUMTOUR + ", "
                    + RESULTATS_NOMJOUEUR1 + ", "
                    + RESULTATS_NOMJOUEUR2+ ", "
                    + RESULTATS_SCOREJ1+ ", "
                    + RESULTATS_SCOREJ2+ ", "
                    + RESULTATS_NOMGAGNANT+ ", "
                    + RESULTATS_SAISI+ ", "
                    + RESULTATS_NUMTV+ ", "
                    + RESULTATS_GAGNANTMATCH1+ ", "
                    + RESULTATS_GAGNANTMATCH2+ ", "
                    + RESULTATS_NUMMATCH+ ", "
                    + RESULTATS_TABJ1+ ", "
                    + RESULTATS_TABJ2+ ", "
                    + RESULTATS_NOTE
                    + " FROM "+RESULTATS_TABLE_NAME_TMP+";");

            db.execSQL("DROP TABLE " + RESULTATS_TABLE_NAME_TMP);

            //===========
            //FIN========= PARTIE POUR IMPACT SUR TABLE MATCHES ===========
            //===========

            db.execSQL("DROP TABLE groupepoule");
            // Reached only when every statement above has succeeded, groupepoule has been dropped,
            // and both tables have been rebuilt.
            db.setTransactionSuccessful();
            Log.d(TAG, "Update version 23 --> OK");
            FirebaseCrashlytics.getInstance().log("D/" + TAG + ": Update version 23 --> OK");
        } finally {
            // In the finally block, so the transaction is always closed, and rolled back when
            // setTransactionSuccessful was not reached.
            db.endTransaction();
        }
    }


    //Fonctions pour convertir les curseurs en objets
    public Match ConvertCursorMatchToObject(Cursor c){
        // -1 means "not entered". With saisi 0, both scores and both tab values stay -1. With
        // saisi 1 and tab values 0 and 0, the scores are read but the tab values stay -1. With tab
        // values 4 and 3, all four are read.
        int tabJ1=-1;
        int tabJ2=-1;
        int scoreJ1=-1;
        int scoreJ2=-1;
        String note=null;
        // saisi, the scores, date, players, winner, tv, gagnantMatch and numMatch are read without
        // checking whether the column exists, so the cursor must contain them. Only note, idPoule
        // and idTournoi are optional.
        if (c.getInt(c.getColumnIndex(RESULTATS_SAISI)) == 1) {
            if (c.getInt(c.getColumnIndex(RESULTATS_TABJ1)) != 0 || c.getInt(c.getColumnIndex(RESULTATS_TABJ2))!= 0) {
                tabJ1 = c.getInt(c.getColumnIndex(RESULTATS_TABJ1));
                tabJ2 = c.getInt(c.getColumnIndex(RESULTATS_TABJ2));
            }
            scoreJ1 = c.getInt(c.getColumnIndex(RESULTATS_SCOREJ1));
            scoreJ2 = c.getInt(c.getColumnIndex(RESULTATS_SCOREJ2));
        }

        //La colonne note n'existe pas avant la version 22
        if (c.getColumnIndex(RESULTATS_NOTE) !=-1){
            note= c.getString(c.getColumnIndex(RESULTATS_NOTE));
        }

        Match match = new Match();
        match.setId(c.getLong(c.getColumnIndex(RESULTATS_ID)));

        // idPoule exists only from version 23, and idTournoi is also checked. When a column is
        // absent, that field of the Match keeps whatever value Match starts with.
        if (c.getColumnIndex(RESULTATS_IDPOULE) !=-1) {
            match.setIdPoule(c.getLong(c.getColumnIndex(RESULTATS_IDPOULE)));
        }

        if (c.getColumnIndex(RESULTATS_IDTOURNOI) !=-1) {
            match.setIdTournoi(c.getLong(c.getColumnIndex(RESULTATS_IDTOURNOI)));
        }
        match.setDate(c.getString(c.getColumnIndex(RESULTATS_DATE)));
        match.setNumTour(c.getInt(c.getColumnIndex(RESULTATS_NUMTOUR)));
        match.setJ1(c.getString(c.getColumnIndex(RESULTATS_NOMJOUEUR1)));
        match.setJ2(c.getString(c.getColumnIndex(RESULTATS_NOMJOUEUR2)));
        match.setScoreJ1(scoreJ1);
        match.setScoreJ2(scoreJ2);
        // The winner is copied as stored, which may be a pseudo, "nul" or null.
        match.setNomGagnant(c.getString(c.getColumnIndex(RESULTATS_NOMGAGNANT)));
        match.setSaisi(c.getInt(c.getColumnIndex(RESULTATS_SAISI)));
        match.setNumTv(c.getInt(c.getColumnIndex(RESULTATS_NUMTV)));
        match.setGagnantMatch1(c.getLong(c.getColumnIndex(RESULTATS_GAGNANTMATCH1)));
        match.setGagnantMatch2(c.getLong(c.getColumnIndex(RESULTATS_GAGNANTMATCH2)));
        match.setNumMatch(c.getInt(c.getColumnIndex(RESULTATS_NUMMATCH)));
        match.setTabJ1(tabJ1);
        match.setTabJ2(tabJ2);
        match.setCommentaires(note);
        return match;
    }


    /**
     * Reads every row, from the first one, and closes the cursor in both branches, so the caller
     * must not use the cursor again. An empty cursor gives an empty list.
     */
    public List<Poule> convertCursorToListPoule(Cursor c){
        List<Poule> listPoules = new ArrayList<Poule>();
        if (c.getCount() == 0) {//la liste est vide
            c.close();
        } else {
            //il y a du contenu on l'exporte dans la liste
            c.moveToFirst();
            do {
                listPoules.add(convertCursorToPoule(c));
                // On passe à l'élément suivant
            } while (c.moveToNext());
            c.close();
        }
        return  listPoules;
    }

    /**
     * Reads only the row the cursor is on, without moving or closing it. The cursor must contain
     * every poule column by name, for example through SELECT * on poule.
     */
    public Poule convertCursorToPoule(Cursor c){
        Poule poule = new Poule();
        poule.setIdPoule(c.getLong(c.getColumnIndex(POULE_ID)));
        poule.setIdTournoi(c.getLong(c.getColumnIndex(POULE_IDTOURNOI)));
        poule.setNomJoueur(c.getString(c.getColumnIndex(POULE_NOMJOUEUR)));
        poule.setNbPoints(c.getInt(c.getColumnIndex(POULE_NBPOINTS)));
        poule.setVictoire(c.getInt(c.getColumnIndex(POULE_VICTOIRE)));
        poule.setNul(c.getInt(c.getColumnIndex(POULE_NUL)));
        poule.setDefaite(c.getInt(c.getColumnIndex(POULE_DEFAITE)));
        poule.setButPour(c.getInt(c.getColumnIndex(POULE_BUTPOUR)));
        poule.setButContre(c.getInt(c.getColumnIndex(POULE_BUTCONTRE)));
        poule.setDifference(c.getInt(c.getColumnIndex(POULE_DIFFERENCE)));
        poule.setNbMatchesJoues(c.getInt(c.getColumnIndex(POULE_NBMATCHESJOUES)));
        poule.setPosition(c.getInt(c.getColumnIndex(POULE_POSITION)));

        // The returned Poule has no link to the cursor, so it stays usable after
        // convertCursorToListPoule closes it.
        return poule;
    }
}
