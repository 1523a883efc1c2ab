/*
 * Migrates the local SQLite schema one step per kind, with the two version numbers passed on to
 * the superclass. Every case runs its SQL after db.g(), calls db.z() only after its last statement
 * succeeds, and calls db.K() in a finally block, so K() runs even when a statement throws. Each
 * case also logs its start and its elapsed time. The steps add columns to joueur, inscription and
 * configuration, rebuild most tables with keys and cascading foreign keys, renumber rounds for
 * some tournaments, and insert a tournament type row.
 */
package app.dao;

import android.database.Cursor;
import android.util.Log;
import mk.y_2;
import model.CompetitionType;

public final class LocalDataBaseMigration extends l6.a_2 {
    /**
     * 0 to 4 each have their own case, and any other value runs the MIGRATION_31_32 body in the
     * default case.
     */
    public final int kind;

    /**
     * i and i2 go straight to the superclass, and i3 becomes kind.
     */
    public LocalDataBaseMigration(int i, int i2, int i3) {
        super(i, i2);
        this.kind = i3;
    }

    @Override
    public final void a(u6.a_2 db) {
        switch (kind) {
            case 0: {
                al.l.f(db, "db");
                Log.i("LocalDataBase", "Début migration MIGRATION_26_27...");
                // startTime stays 0 until currentTimeMillis has run, and the finally block then
                // reports 0 instead of a duration measured from the epoch.
                long startTime = 0;
                try {
                    startTime = System.currentTimeMillis();
                    db.g();
                    String sql = "ALTER TABLE joueur ADD COLUMN picture TEXT;";
                    // ADD COLUMN without a default leaves every existing joueur row with a NULL
                    // picture.
                    db.j(sql);
                    // Reached only if the ALTER succeeded. If it throws, z() is skipped, but K()
                    // in finally still runs.
                    db.z();
                } finally {
                    // The duration is kept in milliseconds and divided by 1000.0 for the log, so
                    // 1500 ms prints as 1.5s.
                    long durationMs = startTime != 0 ? System.currentTimeMillis() - startTime : 0L;
                    db.K();
                    Log.i("LocalDataBase", "Traitement MIGRATION_26_27 : " + (durationMs / 1000.0) + "s");
                }
                return;
            }
            case 1: {
                al.l.f(db, "db");
                Log.i("LocalDataBase", "Début migration MIGRATION_27_28...");
                long startTime1 = 0;
                try {
                    startTime1 = System.currentTimeMillis();
                    db.g();
                    // Existing joueur rows take the default value 50 for note.
                    String sql = "ALTER TABLE joueur ADD COLUMN note INTEGER DEFAULT 50;";
                    db.j(sql);
                    db.z();
                } finally {
                    long durationMs = startTime1 != 0 ? System.currentTimeMillis() - startTime1 : 0L;
                    db.K();
                    Log.i("LocalDataBase", "Traitement MIGRATION_27_28 : " + (durationMs / 1000.0) + "s");
                }
                return;
            }
            case 2: {
                al.l.f(db, "db");

                Log.i("LocalDataBase", "Début migration MIGRATION_28_29...");

                long startTime = 0;
                try {
                    startTime = System.currentTimeMillis();
                    db.g();
                    String sql;
                    sql = "PRAGMA foreign_keys=OFF;";
                    db.j(sql);
                    // With legacy_alter_table on, renaming a table below does not rewrite other
                    // tables' foreign key references to the Tmp name. Those references keep
                    // pointing at the rebuilt table.
                    sql = "PRAGMA legacy_alter_table=ON;";
                    db.j(sql);
                    // The rebuilt champion table makes nomJoueur NOT NULL and part of the primary
                    // key. Rows with a NULL name are removed first so the copy below does not fail
                    // on them.
                    sql = "DELETE FROM champion WHERE nomJoueur IS NULL;";
                    db.j(sql);
                    // Each table is rebuilt in four steps: rename it to a Tmp copy, create the new
                    // definition, copy rows by named columns, then drop the copy. SQLite cannot
                    // add keys or foreign keys to an existing table through ALTER, so this rebuild
                    // is needed.
                    sql = "ALTER TABLE champion RENAME TO championTmp;";
                    db.j(sql);
                    sql = "CREATE TABLE champion (idTournoi INTEGER NOT NULL, nomJoueur TEXT NOT NULL, PRIMARY KEY (idTournoi, nomJoueur), FOREIGN KEY (idTournoi) REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY (nomJoueur) REFERENCES joueur(pseudo) ON DELETE CASCADE ON UPDATE CASCADE);";
                    db.j(sql);
                    sql = "INSERT INTO champion(idTournoi, nomJoueur) SELECT idTournoi, nomJoueur FROM championTmp;";
                    db.j(sql);
                    sql = "DROP TABLE championTmp;";
                    db.j(sql);

                    sql = "ALTER TABLE infospoule RENAME TO infospouleTmp;";
                    db.j(
                        sql);
                    // infospoule gets a composite key of idTournoi and idPoule, plus a foreign key
                    // to tournoi that cascades on delete and update.
                    sql = "CREATE TABLE infospoule (idTournoi INTEGER NOT NULL, idPoule INTEGER NOT NULL, nomPoule TEXT, nbQualifPhasesFinales INTEGER DEFAULT 2, nbQualifPerdants INTEGER DEFAULT 0, PRIMARY KEY(idTournoi,idPoule), FOREIGN KEY(idTournoi) REFERENCES tournoi(idTournoi) ON DELETE CASCADE ON UPDATE CASCADE);";
                    db.j(
                        sql);
                    sql = "INSERT INTO infospoule(idTournoi, idPoule, nomPoule, nbQualifPhasesFinales, nbQualifPerdants) SELECT idTournoi, idPoule, nomPoule, nbQualifPhasesFinales, nbQualifPerdants FROM infospouleTmp;";
                    db.j(
                        sql);
                    sql = "DROP TABLE infospouleTmp;";
                    db.j(
                        sql);
                    sql = "ALTER TABLE inscription RENAME TO inscriptionTmp;";
                    db.j(
                        sql);
                    sql = "CREATE TABLE inscription (nomJoueur TEXT NOT NULL, idTournoi INTEGER NOT NULL, PRIMARY KEY(nomJoueur,idTournoi), FOREIGN KEY(nomJoueur) REFERENCES joueur ( pseudo ) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(idTournoi) REFERENCES tournoi ( idTournoi ) ON DELETE CASCADE ON UPDATE CASCADE);";
                    db.j(
                        sql);
                    sql = "INSERT INTO inscription(nomJoueur, idTournoi) SELECT nomJoueur, idTournoi FROM inscriptionTmp;";
                    db.j(
                        sql);
                    sql = "DROP TABLE inscriptionTmp;";
                    db.j(
                        sql);
                    sql = "ALTER TABLE joueur RENAME TO joueurTmp;";
                    db.j(
                        sql);
                    // note becomes NOT NULL DEFAULT 50. Copied rows still need a non-null note,
                    // because an explicit NULL in an INSERT does not take the default.
                    sql = "CREATE TABLE joueur (pseudo TEXT NOT NULL, email TEXT DEFAULT NULL, picture TEXT DEFAULT NULL, note INTEGER NOT NULL DEFAULT 50, PRIMARY KEY(pseudo));";
                    db.j(
                        sql);
                    sql = "INSERT INTO joueur(pseudo, email, picture, note) SELECT pseudo, email, picture, note FROM joueurTmp;";
                    db.j(
                        sql);
                    sql = "DROP TABLE joueurTmp;";
                    db.j(
                        sql);

                    sql = "ALTER TABLE matches RENAME TO matchesTmp;";
                    db.j(
                        sql);
                    // idJoueur1 and idJoueur2 now reference joueur(pseudo) with cascades, so
                    // deleting or renaming a player carries through to that player's matches.
                    sql = "CREATE TABLE matches (idMatch INTEGER NOT NULL, idTournoi INTEGER NOT NULL, idPoule INTEGER, date TEXT, numTour INTEGER, idJoueur1 TEXT, idJoueur2 TEXT, scoreJ1 INTEGER, scoreJ2 INTEGER, nomGagnant TEXT, saisi INTEGER NOT NULL DEFAULT 0, numTv INTEGER NOT NULL DEFAULT 1, gagnantMatch1 INTEGER, gagnantMatch2 INTEGER, numMatch INTEGER, tabJ1 INTEGER, tabJ2 INTEGER, note TEXT, perdantMatch1 INTEGER, perdantMatch2 INTEGER, PRIMARY KEY(idMatch,idTournoi), FOREIGN KEY(idTournoi) REFERENCES tournoi ( idTournoi ) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(idJoueur1) REFERENCES joueur ( pseudo ) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(idJoueur2) REFERENCES joueur ( pseudo ) ON DELETE CASCADE ON UPDATE CASCADE);";
                    db.j(
                        sql);
                    sql = "INSERT INTO matches(idMatch, idTournoi, idPoule, date, numTour, idJoueur1, idJoueur2, scoreJ1, scoreJ2, nomGagnant, saisi, numTv, gagnantMatch1, gagnantMatch2, numMatch, tabJ1, tabJ2, note, perdantMatch1, perdantMatch2) SELECT idMatch, idTournoi, idPoule, date, numTour, idJoueur1, idJoueur2, scoreJ1, scoreJ2, nomGagnant, saisi, numTv, gagnantMatch1, gagnantMatch2, numMatch, tabJ1, tabJ2, note, perdantMatch1, perdantMatch2 FROM matchesTmp;";
                    db.j(
                        sql);
                    sql = "DROP TABLE matchesTmp;";
                    db.j(
                        sql);

                    sql = "ALTER TABLE poule RENAME TO pouleTmp;";
                    db.j(
                        sql);
                    // The poule key combines tournament, poule and player, so a player appears at
                    // most once in each poule of a tournament.
                    sql = "CREATE TABLE poule ( idTournoi INTEGER NOT NULL, idPoule INTEGER NOT NULL, nomJoueur TEXT NOT NULL, nbPoints INTEGER DEFAULT 0, victoire INTEGER DEFAULT 0, nul INTEGER DEFAULT 0, defaite INTEGER DEFAULT 0, butPour INTEGER DEFAULT 0, butContre INTEGER DEFAULT 0, difference INTEGER DEFAULT 0, nbMatchesJoues INTEGER DEFAULT 0, position INTEGER DEFAULT 1, PRIMARY KEY(idTournoi,idPoule,nomJoueur), FOREIGN KEY( idTournoi ) REFERENCES tournoi ( idTournoi ) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY( nomJoueur ) REFERENCES joueur ( pseudo ) ON DELETE CASCADE ON UPDATE CASCADE);";
                    db.j(
                        sql);
                    sql = "INSERT INTO poule(idTournoi, idPoule, nomJoueur, nbPoints, victoire, nul, defaite, butPour, butContre, difference, nbMatchesJoues, position) SELECT idTournoi, idPoule, nomJoueur, nbPoints, victoire, nul, defaite, butPour, butContre, difference, nbMatchesJoues, position FROM pouleTmp;";
                    db.j(
                        sql);
                    sql = "DROP TABLE pouleTmp;";
                    db.j(
                        sql);

                    sql = "ALTER TABLE typeCalendrier RENAME TO typeCalendrierTmp;";
                    db.j(
                        sql);
                    // typeCalendrier and typeTournoi below are rebuilt with only a primary key and
                    // no foreign keys.
                    sql = "CREATE TABLE typeCalendrier ( idTypeCalendrier INTEGER NOT NULL, description TEXT DEFAULT NULL, PRIMARY KEY(idTypeCalendrier));";
                    db.j(
                        sql);
                    sql = "INSERT INTO typeCalendrier(idTypeCalendrier, description) SELECT idTypeCalendrier, description FROM typeCalendrierTmp;";
                    db.j(
                        sql);
                    sql = "DROP TABLE typeCalendrierTmp;";
                    db.j(
                        sql);
                    Log.d("LocalDataBase", "Début migration typeTournoi: 0 lignes");
                            sql = "ALTER TABLE typeTournoi RENAME TO typeTournoiTmp;";
                            db.j(
                                    sql);
                            sql = "CREATE TABLE typeTournoi ( idTypeTournoi INTEGER NOT NULL, description TEXT DEFAULT NULL, PRIMARY KEY(idTypeTournoi));";
                            db.j(
                                    sql);
                            sql = "INSERT INTO typeTournoi(idTypeTournoi, description) SELECT idTypeTournoi, description FROM typeTournoiTmp;";
                            db.j(
                                    sql);
                            sql = "DROP TABLE typeTournoiTmp;";
                            db.j(
                                    sql);

                            // Both settings are restored before z() on the success path, after
                            // every table has been rebuilt.
                            sql = "PRAGMA foreign_keys=ON;";
                            db.j(
                                    sql);
                            sql = "PRAGMA legacy_alter_table=OFF;";
                            db.j(
                                    sql);


                    db.z();
                } finally {
                    long durationMs = startTime != 0 ? System.currentTimeMillis() - startTime : 0;
                    db.K();
                    Log.i("LocalDataBase",
                            "Traitement MIGRATION_28_29 : " + (durationMs / 1000.0) + "s");
                }
                return;
            }
            case 3: {
                al.l.f(db, "db");
                Log.i("LocalDataBase", "Début migration MIGRATION_29_30...");
                long startTime1 = 0;
                try {
                    startTime1 = System.currentTimeMillis();
                    db.g();
                    // NOT NULL with a DEFAULT lets SQLite add the column to a table that already
                    // has rows, and each existing inscription gets 0.
                    String sql = "ALTER TABLE inscription ADD COLUMN numeroTeteSerie INTEGER NOT NULL DEFAULT 0";
                    db.j(sql);
                    db.z();
                } finally {
                    long durationMs = startTime1 != 0 ? System.currentTimeMillis() - startTime1 : 0L;
                    db.K();
                    Log.i("LocalDataBase", "Traitement MIGRATION_29_30 : " + (durationMs / 1000.0) + "s");
                }
                return;
            }
            case 4: {
                al.l.f(db, "db");
                Log.i("LocalDataBase", "Début migration MIGRATION_30_31...");
                long startTime2 = 0;
                try {
                    startTime2 = System.currentTimeMillis();
                    db.g();
                    CompetitionType competitionType = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;

                    // Tournaments whose matches still use round 0 get all their round numbers shifted by one
                    final Cursor suisseCursor = db.h("\n                        SELECT t.idTournoi AS tournoiId \n                        FROM tournoi t \n                        INNER JOIN configuration c ON t.idTournoi = c.idTournoi \n                        WHERE c.idTypeTournoi = ? \n                        AND EXISTS (SELECT 1 FROM matches r \n                            WHERE r.idTournoi = t.idTournoi \n                            AND r.numTour = 0)\n                    ",
                            new Integer[] { 3 });
                    // The query runs once, so each returned tournament is shifted exactly once.
                    // For example, rounds 0, 1 and 2 become 1, 2 and 3, and the tournament no
                    // longer has a round 0 afterwards.
                    try {
                          while (suisseCursor.moveToNext()) {
                              final long tournoiId = suisseCursor.getLong(suisseCursor.getColumnIndexOrThrow("tournoiId"));
                              Log.i("LocalDataBase",
                                      "Update des matches pour le tournoi " + tournoiId);
                              // The id is bound as a parameter, and this single UPDATE shifts
                              // every match of that tournament, not just those in round 0.
                              db.A("UPDATE matches SET numTour = numTour + 1 WHERE idTournoi = ?", new Long[]{tournoiId});
                          }
                    } catch (Throwable exception) {
                        // On failure the cursor and the exception go to y_2.i before the exception
                        // is rethrown. This skips z(), and K() still runs in finally.
                        y_2.i(suisseCursor, exception);
                        throw exception;
                    }
                    // The cursor is closed here on the normal path, and before z() is called.
                    suisseCursor.close();
                    db.z();
                } finally {
                    long durationMs = startTime2 != 0 ? System.currentTimeMillis() - startTime2 : 0L;
                    db.K();
                    // Unlike the other cases, this logs raw milliseconds, so 1500 ms prints as
                    // 1500.0ms.
                    Log.i("LocalDataBase", "Traitement MIGRATION_30_31 : " + (double) durationMs + "ms");
                }
                return;
            }
            // Every kind other than 0 to 4 runs this body.
            default: {
                al.l.f(db, "db");

                Log.i("LocalDataBase", "Début migration MIGRATION_31_32...");

                long startTime = 0;
                try {
                    startTime = System.currentTimeMillis();
                    db.g();
                    CompetitionType competitionType = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
                    // Inserts a fixed row with id 5. If typeTournoi already holds id 5, its
                    // primary key rejects the row and the migration stops before nbTours is added.
                    String sqlQuery = "INSERT INTO typeTournoi (idTypeTournoi, description) VALUES (5, 'Tournoi suisse');";
                    db.j(
                            sqlQuery);
                    // Existing configuration rows get 0 for nbTours.
                    sqlQuery = "ALTER TABLE configuration ADD COLUMN nbTours INTEGER DEFAULT 0";
                    db.j(
                            sqlQuery);
                    db.z();
                } finally {
                    long durationMs = startTime != 0 ? System.currentTimeMillis() - startTime : 0;
                    db.K();
                    Log.i("LocalDataBase",
                            "Traitement MIGRATION_31_32 : " + (durationMs / 1000.0) + "s");
                }
                return;
            }
        }
    }
}
