/*
 * Defines the SQLite schema of a tournament database and the hooks that run on a DbConnection. a
 * creates ten tables plus room_master_table and stores an identity string, and c drops the ten
 * tables. t turns on foreign-key enforcement and hands the connection to the LocalDataBase_Impl
 * kept from the constructor, and v passes it to CoroutineUtil.m. w rebuilds the expected layout of
 * each table and compares it with what SchemaReader reads back, so the CREATE statements in a and
 * the expectations in w must change together.
 */
package app.dao;

import androidx.recyclerview.widget.a0_2;

import com.google.android.gms.internal.play_billing.n1_2;

import helpers.CoroutineUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import checks.Intrinsics;
import inspection.SchemaReader;
import schema.TableColumn;
import schema.TableForeignKey;
import schema.TableInfo;
import sql.StreamCopier;
import sql.ValidationResult;
import sqlite.DbConnection;
import zbr.pedro.panotournament.data.database.LocalDataBase_Impl;

public final class DatabaseOpenDelegate extends a0_2 {
    /**
     * Set once in the constructor and only read in t, which passes each opened connection to it.
     */
    public final LocalDataBase_Impl database;

    public DatabaseOpenDelegate(LocalDataBase_Impl impl) {
        // The first literal reappears verbatim in the identity insert at the end of a, so editing
        // one without the other leaves the two strings different.
        super("26043c0c59f0f3f59d2f4c638a8ff047", 32, "6bf8538e2b4e379e519a7338cbe22fd4");
        this.database = impl;
    }

    // Creates every table and records the schema identity hash.
    @Override
    public final void a(DbConnection connection) {
        // Every hook starts with this check on its connection before running any SQL.
        Intrinsics.checkParameterNotNull(connection, "connection");
        // IF NOT EXISTS makes each statement a no-op for a table that already exists, even if its
        // columns differ, so a layout change needs a migration rather than an edit here alone.
        // Tables are created in name order, so champion points at tournoi and joueur before they
        // exist; SQLite accepts a REFERENCES target that is created later.
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `champion` (`idTournoi` INTEGER NOT NULL, `nomJoueur` TEXT NOT NULL, PRIMARY KEY(`idTournoi`, `nomJoueur`), FOREIGN KEY(`idTournoi`) REFERENCES `tournoi`(`idTournoi`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nomJoueur`) REFERENCES `joueur`(`pseudo`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // idTournoi is the whole primary key yet is not declared NOT NULL, and w expects exactly
        // that. nbTv is the only column in this table with both NOT NULL and a default.
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `configuration` (`idTournoi` INTEGER, `ptVictoire` INTEGER, `ptNul` INTEGER, `ptDefaite` INTEGER, `nbTv` INTEGER NOT NULL DEFAULT 1, `butExterieur` INTEGER, `diffParticulier` INTEGER, `idTypeTournoi` INTEGER NOT NULL, `idTypeCalendrier` INTEGER NOT NULL, `allerRetourPoule` INTEGER, `allerRetourElimination` INTEGER, `allerRetourFinale` INTEGER, `nbQualifPoule` INTEGER DEFAULT 0, `petiteFinale` INTEGER DEFAULT 0, `nbTours` INTEGER DEFAULT 0, PRIMARY KEY(`idTournoi`), FOREIGN KEY(`idTournoi`) REFERENCES `tournoi`(`idTournoi`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`idTypeTournoi`) REFERENCES `typeTournoi`(`idTypeTournoi`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`idTypeCalendrier`) REFERENCES `typeCalendrier`(`idTypeCalendrier`) ON UPDATE CASCADE ON DELETE CASCADE )");
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `infospoule` (`idTournoi` INTEGER NOT NULL, `idPoule` INTEGER NOT NULL, `nomPoule` TEXT, `nbQualifPhasesFinales` INTEGER DEFAULT 2, `nbQualifPerdants` INTEGER DEFAULT 0, PRIMARY KEY(`idTournoi`, `idPoule`), FOREIGN KEY(`idTournoi`) REFERENCES `tournoi`(`idTournoi`) ON UPDATE CASCADE ON DELETE CASCADE )");
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `inscription` (`nomJoueur` TEXT NOT NULL, `idTournoi` INTEGER NOT NULL, `numeroTeteSerie` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`nomJoueur`, `idTournoi`), FOREIGN KEY(`idTournoi`) REFERENCES `tournoi`(`idTournoi`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nomJoueur`) REFERENCES `joueur`(`pseudo`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // pseudo is the text key that every player reference in champion, inscription, matches and
        // poule points at, so with cascades on, renaming a player rewrites those rows and deleting
        // one removes them.
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `joueur` (`pseudo` TEXT NOT NULL, `email` TEXT DEFAULT NULL, `picture` TEXT DEFAULT NULL, `note` INTEGER NOT NULL DEFAULT 50, PRIMARY KEY(`pseudo`))");
        // The key is the pair (idMatch, idTournoi), so the same idMatch can recur across
        // tournaments. Each player column has its own foreign key to joueur, so a change to either
        // player cascades to the match.
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `matches` (`idMatch` INTEGER NOT NULL, `idTournoi` INTEGER NOT NULL, `idPoule` INTEGER, `date` TEXT, `numTour` INTEGER, `idJoueur1` TEXT, `idJoueur2` TEXT, `scoreJ1` INTEGER, `scoreJ2` INTEGER, `nomGagnant` TEXT, `saisi` INTEGER NOT NULL DEFAULT 0, `numTv` INTEGER NOT NULL DEFAULT 1, `gagnantMatch1` INTEGER, `gagnantMatch2` INTEGER, `numMatch` INTEGER, `tabJ1` INTEGER, `tabJ2` INTEGER, `note` TEXT, `perdantMatch1` INTEGER, `perdantMatch2` INTEGER, PRIMARY KEY(`idMatch`, `idTournoi`), FOREIGN KEY(`idTournoi`) REFERENCES `tournoi`(`idTournoi`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`idJoueur1`) REFERENCES `joueur`(`pseudo`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`idJoueur2`) REFERENCES `joueur`(`pseudo`) ON UPDATE CASCADE ON DELETE CASCADE )");
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `poule` (`idTournoi` INTEGER NOT NULL, `idPoule` INTEGER NOT NULL, `nomJoueur` TEXT NOT NULL, `nbPoints` INTEGER DEFAULT 0, `victoire` INTEGER DEFAULT 0, `nul` INTEGER DEFAULT 0, `defaite` INTEGER DEFAULT 0, `butPour` INTEGER DEFAULT 0, `butContre` INTEGER DEFAULT 0, `difference` INTEGER DEFAULT 0, `nbMatchesJoues` INTEGER DEFAULT 0, `position` INTEGER DEFAULT 1, PRIMARY KEY(`idTournoi`, `idPoule`, `nomJoueur`), FOREIGN KEY(`idTournoi`) REFERENCES `tournoi`(`idTournoi`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nomJoueur`) REFERENCES `joueur`(`pseudo`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite hand out ids that are never reused
        // after a delete. This table also has no NOT NULL on its key column.
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `tournoi` (`idTournoi` INTEGER PRIMARY KEY AUTOINCREMENT, `nomTournoi` TEXT NOT NULL, `nbJoueurs` INTEGER DEFAULT 0, `dateDebut` TEXT DEFAULT NULL, `dateFin` TEXT DEFAULT NULL, `termine` INTEGER DEFAULT 0, `poulesTermine` INTEGER DEFAULT 0)");
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `typeCalendrier` (`idTypeCalendrier` INTEGER NOT NULL, `description` TEXT DEFAULT NULL, PRIMARY KEY(`idTypeCalendrier`))");
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS `typeTournoi` (`idTypeTournoi` INTEGER NOT NULL, `description` TEXT DEFAULT NULL, PRIMARY KEY(`idTypeTournoi`))");
        // Created outside the ten application tables, so c leaves it in place.
        StreamCopier.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row: running a again overwrites the
        // stored string instead of adding a second row.
        StreamCopier.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26043c0c59f0f3f59d2f4c638a8ff047')");
    }

    // Drops every table.
    @Override
    public final void c(DbConnection connection) {
        Intrinsics.checkParameterNotNull(connection, "connection");
        // Each DROP uses IF EXISTS, so a table that is already gone is skipped instead of failing
        // the whole sequence.
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `champion`");
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `configuration`");
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `infospoule`");
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `inscription`");
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `joueur`");
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `matches`");
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `poule`");
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `tournoi`");
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `typeCalendrier`");
        StreamCopier.execute(connection, "DROP TABLE IF EXISTS `typeTournoi`");
    }

    // Called after the database is created.
    @Override
    public final void s(DbConnection connection) {
        Intrinsics.checkParameterNotNull(connection, "connection");
    }

    // Called when the database is opened: enables foreign keys and lets the database set itself up.
    @Override
    public final void t(DbConnection connection) {
        Intrinsics.checkParameterNotNull(connection, "connection");
        StreamCopier.execute(connection, "PRAGMA foreign_keys = ON");
        int i = LocalDataBase_Impl.SCHEMA_VERSION;
        this.database.onCreate(connection);
    }

    // Called before a migration runs.
    @Override
    public final void u(DbConnection connection) {
        Intrinsics.checkParameterNotNull(connection, "connection");
    }

    // Called after a migration has run.
    @Override
    public final void v(DbConnection connection) {
        Intrinsics.checkParameterNotNull(connection, "connection");
        // The only work after the null check is handing the same connection to CoroutineUtil.m.
        CoroutineUtil.m(connection);
    }

    // Compares the expected schema of every table with the one found in the database.
    @Override
    public final ValidationResult w(DbConnection connection) {
        Intrinsics.checkParameterNotNull(connection, "connection");
        // Each table follows the same four steps: build the expected columns in this map, the
        // foreign keys in a set, wrap them in a TableInfo, then compare with what SchemaReader
        // reads for that name. Tables are checked in the same order they are created in a.
        Map linkedHashMap = new LinkedHashMap();
        // The first argument follows the column's place in the PRIMARY KEY clause: idTournoi is 1
        // and nomJoueur is 2 for PRIMARY KEY(`idTournoi`, `nomJoueur`), and columns outside the
        // key get 0. The last argument is true exactly where the CREATE statement says NOT NULL.
        linkedHashMap.put("idTournoi", new TableColumn(1, 1, "idTournoi", "INTEGER", null, true));
        linkedHashMap.put("nomJoueur", new TableColumn(2, 1, "nomJoueur", "TEXT", null, true));
        Set linkedHashSet = new LinkedHashSet();
        // The first name is the referenced table, the two CASCADE strings match the ON UPDATE and
        // ON DELETE clauses, and the column lists go from the local column to the referenced one,
        // here nomJoueur to pseudo on the next line.
        linkedHashSet.add(new TableForeignKey("tournoi", "CASCADE", "CASCADE", n1_2.v("idTournoi"), n1_2.v("idTournoi")));
        linkedHashSet.add(new TableForeignKey("joueur", "CASCADE", "CASCADE", n1_2.v("nomJoueur"), n1_2.v("pseudo")));
        // The fourth TableInfo argument is an empty set for every table checked here.
        Set linkedHashSet2 = new LinkedHashSet();
        TableInfo champion = new TableInfo("champion", linkedHashMap, linkedHashSet, linkedHashSet2);
        // Reads the live layout of the table through the same connection, so the comparison
        // reflects the database as it is now.
        TableInfo championFound = SchemaReader.readTableInfo(connection, "champion");
        // The method returns at the first table that differs, so a report names only one table
        // even when several are wrong.
        if (!champion.equals(championFound)) {
            // The message takes the form table(entity class), then the expected TableInfo under
            // "Expected:" and the live one under "Found:", each on its own line.
            return new ValidationResult(false, "champion(zbr.pedro.panotournament.data.entities.ChampionDto).\n Expected:\n" + champion + "\n Found:\n" + championFound, 1);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        // Unlike champion, this primary-key column is expected with false as its last argument,
        // because the CREATE statement gives it no NOT NULL.
        linkedHashMap2.put("idTournoi", new TableColumn(1, 1, "idTournoi", "INTEGER", null, false));
        linkedHashMap2.put("ptVictoire", new TableColumn(0, 1, "ptVictoire", "INTEGER", null, false));
        linkedHashMap2.put("ptNul", new TableColumn(0, 1, "ptNul", "INTEGER", null, false));
        linkedHashMap2.put("ptDefaite", new TableColumn(0, 1, "ptDefaite", "INTEGER", null, false));
        // Defaults are kept as the SQL text of the DEFAULT clause, so DEFAULT 1 becomes the string
        // "1". Columns with no DEFAULT clause pass null instead.
        linkedHashMap2.put("nbTv", new TableColumn(0, 1, "nbTv", "INTEGER", "1", true));
        linkedHashMap2.put("butExterieur", new TableColumn(0, 1, "butExterieur", "INTEGER", null, false));
        linkedHashMap2.put("diffParticulier", new TableColumn(0, 1, "diffParticulier", "INTEGER", null, false));
        linkedHashMap2.put("idTypeTournoi", new TableColumn(0, 1, "idTypeTournoi", "INTEGER", null, true));
        linkedHashMap2.put("idTypeCalendrier", new TableColumn(0, 1, "idTypeCalendrier", "INTEGER", null, true));
        linkedHashMap2.put("allerRetourPoule", new TableColumn(0, 1, "allerRetourPoule", "INTEGER", null, false));
        linkedHashMap2.put("allerRetourElimination", new TableColumn(0, 1, "allerRetourElimination", "INTEGER", null, false));
        linkedHashMap2.put("allerRetourFinale", new TableColumn(0, 1, "allerRetourFinale", "INTEGER", null, false));
        linkedHashMap2.put("nbQualifPoule", new TableColumn(0, 1, "nbQualifPoule", "INTEGER", "0", false));
        linkedHashMap2.put("petiteFinale", new TableColumn(0, 1, "petiteFinale", "INTEGER", "0", false));
        linkedHashMap2.put("nbTours", new TableColumn(0, 1, "nbTours", "INTEGER", "0", false));
        Set linkedHashSet3 = new LinkedHashSet();
        linkedHashSet3.add(new TableForeignKey("tournoi", "CASCADE", "CASCADE", n1_2.v("idTournoi"), n1_2.v("idTournoi")));
        linkedHashSet3.add(new TableForeignKey("typeTournoi", "CASCADE", "CASCADE", n1_2.v("idTypeTournoi"), n1_2.v("idTypeTournoi")));
        linkedHashSet3.add(new TableForeignKey("typeCalendrier", "CASCADE", "CASCADE", n1_2.v("idTypeCalendrier"), n1_2.v("idTypeCalendrier")));
        Set linkedHashSet4 = new LinkedHashSet();
        TableInfo configuration = new TableInfo("configuration", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableInfo configurationFound = SchemaReader.readTableInfo(connection, "configuration");
        if (!configuration.equals(configurationFound)) {
            return new ValidationResult(false, "configuration(zbr.pedro.panotournament.data.entities.ConfigurationDto).\n Expected:\n" + configuration + "\n Found:\n" + configurationFound, 1);
        }
        Map linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("idTournoi", new TableColumn(1, 1, "idTournoi", "INTEGER", null, true));
        linkedHashMap3.put("idPoule", new TableColumn(2, 1, "idPoule", "INTEGER", null, true));
        linkedHashMap3.put("nomPoule", new TableColumn(0, 1, "nomPoule", "TEXT", null, false));
        // DEFAULT 2 in the CREATE statement appears here as "2", and the column is nullable, so
        // the last argument is false.
        linkedHashMap3.put("nbQualifPhasesFinales", new TableColumn(0, 1, "nbQualifPhasesFinales", "INTEGER", "2", false));
        linkedHashMap3.put("nbQualifPerdants", new TableColumn(0, 1, "nbQualifPerdants", "INTEGER", "0", false));
        Set linkedHashSet5 = new LinkedHashSet();
        linkedHashSet5.add(new TableForeignKey("tournoi", "CASCADE", "CASCADE", n1_2.v("idTournoi"), n1_2.v("idTournoi")));
        Set linkedHashSet6 = new LinkedHashSet();
        TableInfo infosPoule = new TableInfo("infospoule", linkedHashMap3, linkedHashSet5, linkedHashSet6);
        TableInfo infosPouleFound = SchemaReader.readTableInfo(connection, "infospoule");
        if (!infosPoule.equals(infosPouleFound)) {
            return new ValidationResult(false, "infospoule(zbr.pedro.panotournament.data.entities.InfosPouleDto).\n Expected:\n" + infosPoule + "\n Found:\n" + infosPouleFound, 1);
        }
        Map linkedHashMap4 = new LinkedHashMap();
        linkedHashMap4.put("nomJoueur", new TableColumn(1, 1, "nomJoueur", "TEXT", null, true));
        linkedHashMap4.put("idTournoi", new TableColumn(2, 1, "idTournoi", "INTEGER", null, true));
        // This column is NOT NULL with DEFAULT 0, so it carries both "0" and true, unlike the
        // nullable defaults in configuration.
        linkedHashMap4.put("numeroTeteSerie", new TableColumn(0, 1, "numeroTeteSerie", "INTEGER", "0", true));
        Set linkedHashSet7 = new LinkedHashSet();
        linkedHashSet7.add(new TableForeignKey("tournoi", "CASCADE", "CASCADE", n1_2.v("idTournoi"), n1_2.v("idTournoi")));
        linkedHashSet7.add(new TableForeignKey("joueur", "CASCADE", "CASCADE", n1_2.v("nomJoueur"), n1_2.v("pseudo")));
        Set linkedHashSet8 = new LinkedHashSet();
        TableInfo inscription = new TableInfo("inscription", linkedHashMap4, linkedHashSet7, linkedHashSet8);
        TableInfo inscriptionFound = SchemaReader.readTableInfo(connection, "inscription");
        if (!inscription.equals(inscriptionFound)) {
            return new ValidationResult(false, "inscription(zbr.pedro.panotournament.data.entities.InscriptionEntity).\n Expected:\n" + inscription + "\n Found:\n" + inscriptionFound, 1);
        }
        Map linkedHashMap5 = new LinkedHashMap();
        linkedHashMap5.put("pseudo", new TableColumn(1, 1, "pseudo", "TEXT", null, true));
        // DEFAULT NULL is expected as the four-letter string "NULL", which differs from the Java
        // null used for columns with no DEFAULT clause at all.
        linkedHashMap5.put("email", new TableColumn(0, 1, "email", "TEXT", "NULL", false));
        linkedHashMap5.put("picture", new TableColumn(0, 1, "picture", "TEXT", "NULL", false));
        // note is NOT NULL with DEFAULT 50, so a row inserted without a note starts at 50.
        linkedHashMap5.put("note", new TableColumn(0, 1, "note", "INTEGER", "50", true));
        // joueur declares no foreign keys, so its set stays empty.
        Set linkedHashSet9 = new LinkedHashSet();
        Set linkedHashSet10 = new LinkedHashSet();
        TableInfo joueur = new TableInfo("joueur", linkedHashMap5, linkedHashSet9, linkedHashSet10);
        TableInfo joueurFound = SchemaReader.readTableInfo(connection, "joueur");
        if (!joueur.equals(joueurFound)) {
            return new ValidationResult(false, "joueur(zbr.pedro.panotournament.data.entities.JoueurDto).\n Expected:\n" + joueur + "\n Found:\n" + joueurFound, 1);
        }
        Map linkedHashMap6 = new LinkedHashMap();
        // idMatch and idTournoi take key positions 1 and 2 to match PRIMARY KEY(`idMatch`,
        // `idTournoi`).
        linkedHashMap6.put("idMatch", new TableColumn(1, 1, "idMatch", "INTEGER", null, true));
        linkedHashMap6.put("idTournoi", new TableColumn(2, 1, "idTournoi", "INTEGER", null, true));
        linkedHashMap6.put("idPoule", new TableColumn(0, 1, "idPoule", "INTEGER", null, false));
        linkedHashMap6.put("date", new TableColumn(0, 1, "date", "TEXT", null, false));
        linkedHashMap6.put("numTour", new TableColumn(0, 1, "numTour", "INTEGER", null, false));
        linkedHashMap6.put("idJoueur1", new TableColumn(0, 1, "idJoueur1", "TEXT", null, false));
        linkedHashMap6.put("idJoueur2", new TableColumn(0, 1, "idJoueur2", "TEXT", null, false));
        linkedHashMap6.put("scoreJ1", new TableColumn(0, 1, "scoreJ1", "INTEGER", null, false));
        linkedHashMap6.put("scoreJ2", new TableColumn(0, 1, "scoreJ2", "INTEGER", null, false));
        linkedHashMap6.put("nomGagnant", new TableColumn(0, 1, "nomGagnant", "TEXT", null, false));
        linkedHashMap6.put("saisi", new TableColumn(0, 1, "saisi", "INTEGER", "0", true));
        linkedHashMap6.put("numTv", new TableColumn(0, 1, "numTv", "INTEGER", "1", true));
        linkedHashMap6.put("gagnantMatch1", new TableColumn(0, 1, "gagnantMatch1", "INTEGER", null, false));
        linkedHashMap6.put("gagnantMatch2", new TableColumn(0, 1, "gagnantMatch2", "INTEGER", null, false));
        linkedHashMap6.put("numMatch", new TableColumn(0, 1, "numMatch", "INTEGER", null, false));
        linkedHashMap6.put("tabJ1", new TableColumn(0, 1, "tabJ1", "INTEGER", null, false));
        linkedHashMap6.put("tabJ2", new TableColumn(0, 1, "tabJ2", "INTEGER", null, false));
        linkedHashMap6.put("note", new TableColumn(0, 1, "note", "TEXT", null, false));
        linkedHashMap6.put("perdantMatch1", new TableColumn(0, 1, "perdantMatch1", "INTEGER", null, false));
        linkedHashMap6.put("perdantMatch2", new TableColumn(0, 1, "perdantMatch2", "INTEGER", null, false));
        Set linkedHashSet11 = new LinkedHashSet();
        linkedHashSet11.add(new TableForeignKey("tournoi", "CASCADE", "CASCADE", n1_2.v("idTournoi"), n1_2.v("idTournoi")));
        // The two joueur keys differ only in their local column, idJoueur1 here and idJoueur2 on
        // the next line, so both stay in the set as separate entries.
        linkedHashSet11.add(new TableForeignKey("joueur", "CASCADE", "CASCADE", n1_2.v("idJoueur1"), n1_2.v("pseudo")));
        linkedHashSet11.add(new TableForeignKey("joueur", "CASCADE", "CASCADE", n1_2.v("idJoueur2"), n1_2.v("pseudo")));
        Set linkedHashSet12 = new LinkedHashSet();
        TableInfo matches = new TableInfo("matches", linkedHashMap6, linkedHashSet11, linkedHashSet12);
        TableInfo matchesFound = SchemaReader.readTableInfo(connection, "matches");
        if (!matches.equals(matchesFound)) {
            return new ValidationResult(false, "matches(zbr.pedro.panotournament.data.entities.MatchDto).\n Expected:\n" + matches + "\n Found:\n" + matchesFound, 1);
        }
        Map linkedHashMap7 = new LinkedHashMap();
        linkedHashMap7.put("idTournoi", new TableColumn(1, 1, "idTournoi", "INTEGER", null, true));
        linkedHashMap7.put("idPoule", new TableColumn(2, 1, "idPoule", "INTEGER", null, true));
        // The three-column key gives positions 1, 2 and 3 in the order of PRIMARY KEY(`idTournoi`,
        // `idPoule`, `nomJoueur`).
        linkedHashMap7.put("nomJoueur", new TableColumn(3, 1, "nomJoueur", "TEXT", null, true));
        linkedHashMap7.put("nbPoints", new TableColumn(0, 1, "nbPoints", "INTEGER", "0", false));
        linkedHashMap7.put("victoire", new TableColumn(0, 1, "victoire", "INTEGER", "0", false));
        linkedHashMap7.put("nul", new TableColumn(0, 1, "nul", "INTEGER", "0", false));
        linkedHashMap7.put("defaite", new TableColumn(0, 1, "defaite", "INTEGER", "0", false));
        linkedHashMap7.put("butPour", new TableColumn(0, 1, "butPour", "INTEGER", "0", false));
        linkedHashMap7.put("butContre", new TableColumn(0, 1, "butContre", "INTEGER", "0", false));
        linkedHashMap7.put("difference", new TableColumn(0, 1, "difference", "INTEGER", "0", false));
        linkedHashMap7.put("nbMatchesJoues", new TableColumn(0, 1, "nbMatchesJoues", "INTEGER", "0", false));
        // position is the only column in this table whose default is "1" rather than "0".
        linkedHashMap7.put("position", new TableColumn(0, 1, "position", "INTEGER", "1", false));
        Set linkedHashSet13 = new LinkedHashSet();
        linkedHashSet13.add(new TableForeignKey("tournoi", "CASCADE", "CASCADE", n1_2.v("idTournoi"), n1_2.v("idTournoi")));
        linkedHashSet13.add(new TableForeignKey("joueur", "CASCADE", "CASCADE", n1_2.v("nomJoueur"), n1_2.v("pseudo")));
        Set linkedHashSet14 = new LinkedHashSet();
        TableInfo poule = new TableInfo("poule", linkedHashMap7, linkedHashSet13, linkedHashSet14);
        TableInfo pouleFound = SchemaReader.readTableInfo(connection, "poule");
        if (!poule.equals(pouleFound)) {
            return new ValidationResult(false, "poule(zbr.pedro.panotournament.data.entities.PouleDto).\n Expected:\n" + poule + "\n Found:\n" + pouleFound, 1);
        }
        Map linkedHashMap8 = new LinkedHashMap();
        // The AUTOINCREMENT key has no NOT NULL clause in the CREATE statement, so it is expected
        // with key position 1 and false.
        linkedHashMap8.put("idTournoi", new TableColumn(1, 1, "idTournoi", "INTEGER", null, false));
        linkedHashMap8.put("nomTournoi", new TableColumn(0, 1, "nomTournoi", "TEXT", null, true));
        linkedHashMap8.put("nbJoueurs", new TableColumn(0, 1, "nbJoueurs", "INTEGER", "0", false));
        linkedHashMap8.put("dateDebut", new TableColumn(0, 1, "dateDebut", "TEXT", "NULL", false));
        linkedHashMap8.put("dateFin", new TableColumn(0, 1, "dateFin", "TEXT", "NULL", false));
        linkedHashMap8.put("termine", new TableColumn(0, 1, "termine", "INTEGER", "0", false));
        linkedHashMap8.put("poulesTermine", new TableColumn(0, 1, "poulesTermine", "INTEGER", "0", false));
        // tournoi declares no foreign keys of its own; the other tables refer to it instead.
        Set linkedHashSet15 = new LinkedHashSet();
        Set linkedHashSet16 = new LinkedHashSet();
        TableInfo tournoi = new TableInfo("tournoi", linkedHashMap8, linkedHashSet15, linkedHashSet16);
        TableInfo tournoiFound = SchemaReader.readTableInfo(connection, "tournoi");
        if (!tournoi.equals(tournoiFound)) {
            return new ValidationResult(false, "tournoi(zbr.pedro.panotournament.data.entities.TournoiDto).\n Expected:\n" + tournoi + "\n Found:\n" + tournoiFound, 1);
        }
        Map linkedHashMap9 = new LinkedHashMap();
        linkedHashMap9.put("idTypeCalendrier", new TableColumn(1, 1, "idTypeCalendrier", "INTEGER", null, true));
        // Both lookup tables expect description with the string default "NULL", matching DEFAULT
        // NULL in a.
        linkedHashMap9.put("description", new TableColumn(0, 1, "description", "TEXT", "NULL", false));
        Set linkedHashSet17 = new LinkedHashSet();
        Set linkedHashSet18 = new LinkedHashSet();
        TableInfo typeCalendrier = new TableInfo("typeCalendrier", linkedHashMap9, linkedHashSet17, linkedHashSet18);
        TableInfo typeCalendrierFound = SchemaReader.readTableInfo(connection, "typeCalendrier");
        if (!typeCalendrier.equals(typeCalendrierFound)) {
            return new ValidationResult(false, "typeCalendrier(zbr.pedro.panotournament.data.entities.TypeCalendrierDto).\n Expected:\n" + typeCalendrier + "\n Found:\n" + typeCalendrierFound, 1);
        }
        Map linkedHashMap10 = new LinkedHashMap();
        linkedHashMap10.put("idTypeTournoi", new TableColumn(1, 1, "idTypeTournoi", "INTEGER", null, true));
        linkedHashMap10.put("description", new TableColumn(0, 1, "description", "TEXT", "NULL", false));
        Set linkedHashSet19 = new LinkedHashSet();
        Set linkedHashSet20 = new LinkedHashSet();
        TableInfo typeTournoi = new TableInfo("typeTournoi", linkedHashMap10, linkedHashSet19, linkedHashSet20);
        TableInfo typeTournoiFound = SchemaReader.readTableInfo(connection, "typeTournoi");
        // The test is inverted for the last table: a match here means all ten tables passed, so
        // success is returned directly.
        if (typeTournoi.equals(typeTournoiFound)) {
            // A passing result carries no message, which is why the text argument is null.
            return new ValidationResult(true, null, 1);
        }
        // Reached only when typeTournoi alone differs, since every earlier mismatch has already
        // returned.
        return new ValidationResult(false, "typeTournoi(zbr.pedro.panotournament.data.entities.TypeTournoiDto).\n Expected:\n" + typeTournoi + "\n Found:\n" + typeTournoiFound, 1);
    }
}
