/*
 * Converts match rows between database cursors and Match objects, writes a whole new championship
 * (settings, players, poule places and matches), and answers queries about rounds and completion.
 * cursorToMatch and matchToValues are the two converters: the read queries build matches with the
 * first, and saveChampionship inserts matches with the second. saveChampionship inserts the
 * tournoi row first and uses the id it returns as idTournoi in every later row. loadChampionship
 * reads the configuration, tournoi and typeTournoi rows by column position, then passes the same
 * object to a ConfigLoader run through CoroutineLauncher. updateLoserPlayer copies a losing player
 * into the match whose perdantMatch1 or perdantMatch2 points at the finished match.
 */
package app.tournament;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.internal.ads.v0;

import coroutines.CoroutineLauncher;

import database.DatabaseConnection;
import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import mapper.RegistrationMapper;

import app.competition3.ConfChampionnat;
import app.competition3.InfosPoule;
import model.Match;
import app.competition3.Poule;
import app.competition3.User;

import presenter.PouleScorePresenter;

import rules.MatchRules;

import ads.MatchScoring;

import types.CompetitionType;

public final class TournamentDao extends v0 {

    /**
     * Reads the row the cursor is already on. When saisi is not 1, both scores and both penalty
     * values become -1, so a match not yet entered is not confused with a 0-0 result. When saisi
     * is 1, penalties are 0 and 0 in the row become -1 and -1, while 4 and 3 are kept as 4 and 3.
     */
    public static Match cursorToMatch(Cursor cursor) {
        int saisi = cursor.getInt(cursor.getColumnIndex("saisi"));
        int tabJ1 = -1;
        int tabJ2;
        int scoreJ1;
        int scoreJ2;
        if (saisi == 1) {
            // Penalty scores are only kept when at least one of them is set
            if (cursor.getInt(cursor.getColumnIndex("tabJ1")) == 0 && cursor.getInt(cursor.getColumnIndex("tabJ2")) == 0) {
                tabJ2 = -1;
            } else {
                tabJ1 = cursor.getInt(cursor.getColumnIndex("tabJ1"));
                tabJ2 = cursor.getInt(cursor.getColumnIndex("tabJ2"));
            }
            scoreJ1 = cursor.getInt(cursor.getColumnIndex("scoreJ1"));
            scoreJ2 = cursor.getInt(cursor.getColumnIndex("scoreJ2"));
        } else {
            tabJ2 = -1;
            scoreJ1 = -1;
            scoreJ2 = -1;
        }
        // Every field the later lines need is set one by one after construction, so the
        // constructor arguments only act as placeholders; match.saisi is read again from its
        // column rather than taken from the local.
        Match match = new Match(0L, 0L, 0L, null, 0, null, null, 0, 0, null, 0, 0, 0L, 0L, 0, null, 0L, 0L, null, 0, 0, 134217727);
        match.id = cursor.getLong(cursor.getColumnIndex("idMatch"));
        match.idPoule = cursor.getLong(cursor.getColumnIndex("idPoule"));
        match.idTournoi = cursor.getLong(cursor.getColumnIndex("idTournoi"));
        match.date = cursor.getString(cursor.getColumnIndex("date"));
        match.numTour = cursor.getInt(cursor.getColumnIndex("numTour"));
        match.nomJ1 = cursor.getString(cursor.getColumnIndex("idJoueur1"));
        match.nomJ2 = cursor.getString(cursor.getColumnIndex("idJoueur2"));
        match.scoreJ1 = scoreJ1;
        match.scoreJ2 = scoreJ2;
        match.nomGagnant = cursor.getString(cursor.getColumnIndex("nomGagnant"));
        match.saisi = cursor.getInt(cursor.getColumnIndex("saisi"));
        match.numTv = cursor.getInt(cursor.getColumnIndex("numTv"));
        match.gagnantMatch1 = cursor.getLong(cursor.getColumnIndex("gagnantMatch1"));
        match.gagnantMatch2 = cursor.getLong(cursor.getColumnIndex("gagnantMatch2"));
        match.numMatch = cursor.getInt(cursor.getColumnIndex("numMatch"));
        match.tabJ1 = tabJ1;
        match.tabJ2 = tabJ2;
        match.commentaires = cursor.getString(cursor.getColumnIndex("note"));
        match.perdantMatch1 = cursor.getLong(cursor.getColumnIndex("perdantMatch1"));
        match.perdantMatch2 = cursor.getLong(cursor.getColumnIndex("perdantMatch2"));
        return match;
    }

    /**
     * Values are written under the idTournoi argument, not under match.idTournoi. Scores always go
     * in, even -1 for a match not yet entered. Poule id, winner and loser source matches and
     * numMatch are left out when they are 0 rather than stored as 0. Penalties, saisi and the note
     * are not written here.
     */
    public static ContentValues matchToValues(Match match, long idTournoi) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("idMatch", Long.valueOf(match.id));
        contentValues.put("idTournoi", Long.valueOf(idTournoi));
        long idPoule = match.idPoule;
        if (idPoule != 0) {
            contentValues.put("idPoule", Long.valueOf(idPoule));
        }
        contentValues.put("date", match.date);
        contentValues.put("idJoueur1", match.nomJ1);
        contentValues.put("idJoueur2", match.nomJ2);
        contentValues.put("numTour", Integer.valueOf(match.numTour));
        contentValues.put("numTv", Integer.valueOf(match.numTv));
        contentValues.put("scoreJ1", Integer.valueOf(match.scoreJ1));
        contentValues.put("scoreJ2", Integer.valueOf(match.scoreJ2));
        long gagnantMatch1 = match.gagnantMatch1;
        if (gagnantMatch1 != 0) {
            contentValues.put("gagnantMatch1", Long.valueOf(gagnantMatch1));
        }
        long gagnantMatch2 = match.gagnantMatch2;
        if (gagnantMatch2 != 0) {
            contentValues.put("gagnantMatch2", Long.valueOf(gagnantMatch2));
        }
        int numMatch = match.numMatch;
        if (numMatch != 0) {
            contentValues.put("numMatch", Integer.valueOf(numMatch));
        }
        long perdantMatch1 = match.perdantMatch1;
        if (perdantMatch1 != 0) {
            contentValues.put("perdantMatch1", Long.valueOf(perdantMatch1));
        }
        long perdantMatch2 = match.perdantMatch2;
        if (perdantMatch2 != 0) {
            contentValues.put("perdantMatch2", Long.valueOf(perdantMatch2));
        }
        String str = match.nomGagnant;
        // The winner name is put only when RegistrationMapper.hasText accepts it; otherwise the
        // nomGagnant column gets no value from this insert.
        if (RegistrationMapper.hasText(str)) {
            contentValues.put("nomGagnant", str);
        }
        return contentValues;
    }

    /**
     * Builds three value sets: one for the tournoi row, one for configuration and one for
     * infospoule. The last two can only be completed once the new tournoi id is known. Player and
     * match rows all share that id, so the tournoi insert must come first.
     */
    public void saveChampionship(ConfChampionnat confChamp) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("nomTournoi", confChamp.nom);
        contentValues.put("nbJoueurs", Integer.valueOf(confChamp.getNbParticipants(false)));
        contentValues.put("dateDebut", confChamp.dateDebut);
        final ContentValues contentValues2 = new ContentValues();
        contentValues2.put("ptVictoire", Integer.valueOf(confChamp.ptVictoire));
        contentValues2.put("ptNul", Integer.valueOf(confChamp.ptNul));
        contentValues2.put("ptDefaite", Integer.valueOf(confChamp.ptDefaite));
        contentValues2.put("nbTv", Integer.valueOf(confChamp.nbTv));
        contentValues2.put("diffParticulier", Boolean.valueOf(confChamp.diffParticulier));
        contentValues2.put("idTypeTournoi", Integer.valueOf(confChamp.typeTournoi));
        contentValues2.put("idTypeCalendrier", Long.valueOf(confChamp.typeCalendrier));
        contentValues2.put("butExterieur", confChamp.butExterieur);
        contentValues2.put("allerRetourPoule", Integer.valueOf(confChamp.allerRetourPoule));
        contentValues2.put("allerRetourElimination", Integer.valueOf(confChamp.allerRetourElimination));
        contentValues2.put("allerRetourFinale", Integer.valueOf(confChamp.allerRetourFinale));
        contentValues2.put("nbQualifPoule", Integer.valueOf(confChamp.nbQualifPoule));
        contentValues2.put("petiteFinale", confChamp.finaleAuto);
        // The nbTours column holds nbArbitres, and petiteFinale holds finaleAuto. loadChampionship
        // reads configuration columns 14 and 13 back into these fields, so writer and reader must
        // change together.
        contentValues2.put("nbTours", Integer.valueOf(confChamp.nbArbitres));
        final ContentValues contentValues3 = new ContentValues();
        c();
        // insert returns the new row id. A negative value skips every dependent insert, and
        // confChamp.idTournoi is then left unchanged.
        final long idTournoi = b().insert("tournoi", contentValues);
        if (idTournoi >= 0) {
            confChamp.idTournoi = idTournoi;
            contentValues2.put("idTournoi", Long.valueOf(idTournoi));
            b().insert("configuration", contentValues2);
            final int typeTournoi = confChamp.typeTournoi;
            // Type 1 uses a single poule with id 1, taking its qualifier counts from
            // infosPoules.get(0), so that list needs at least one entry. Players, poule places and
            // matches are written only if this infospoule insert returns an id of at least 0.
            if (typeTournoi == 1) {
                // Single poule: every player goes into poule 1
                contentValues3.put("idTournoi", Long.valueOf(idTournoi));
                contentValues3.put("idPoule", Long.valueOf(1L));
                contentValues3.put("nbQualifPhasesFinales", Integer.valueOf(((InfosPoule) confChamp.infosPoules.get(0)).nbQualifPhasesFinales));
                contentValues3.put("nbQualifPerdants", Integer.valueOf(((InfosPoule) confChamp.infosPoules.get(0)).nbQualifPerdants));
                if (b().insert("infospoule", contentValues3) >= 0) {
                    // Places follow the order joueurs has after PouleScorePresenter.arrange. Three
                    // players get positions 1, 2 and 3 in poule 1, each with a matching
                    // inscription row.
                    PouleScorePresenter.arrange(confChamp.joueurs);
                    Iterator it = confChamp.joueurs.iterator();
                    int position = 1;
                    while (it.hasNext()) {
                        User next = (User) it.next();
                        ContentValues contentValues4 = new ContentValues();
                        contentValues4.put("idTournoi", Long.valueOf(idTournoi));
                        contentValues4.put("nomJoueur", next.pseudo);
                        b().insert("inscription", contentValues4);
                        ContentValues contentValues5 = new ContentValues();
                        contentValues5.put("idPoule", Long.valueOf(1L));
                        contentValues5.put("idTournoi", Long.valueOf(idTournoi));
                        contentValues5.put("nomJoueur", next.pseudo);
                        contentValues5.put("position", Integer.valueOf(position));
                        b().insert("poule", contentValues5);
                        position++;
                    }
                    Iterator it2 = confChamp.matches.iterator();
                    while (it2.hasNext()) {
                        ContentValues values = matchToValues((Match) it2.next(), idTournoi);
                        b().insert("matches", values);
                    }
                }
            } else if (typeTournoi == 2) {
                // Type 2 writes no infospoule or poule rows: only registrations, each carrying the
                // player's manualPouleNumber as numeroTeteSerie, then the matches.
                for (final User user2 : (List<User>) confChamp.joueurs) {
                    ContentValues contentValues8 = new ContentValues();
                    contentValues8.put("idTournoi", Long.valueOf(idTournoi));
                    contentValues8.put("nomJoueur", user2.pseudo);
                    contentValues8.put("numeroTeteSerie", Integer.valueOf(user2.manualPouleNumber));
                    b().insert("inscription", contentValues8);
                }
                Iterator it4 = confChamp.matches.iterator();
                while (it4.hasNext()) {
                    ContentValues values3 = matchToValues((Match) it4.next(), idTournoi);
                    b().insert("matches", values3);
                }
            } else {
                CompetitionType competitionType = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
                // Types 3, 4 and 5 write one infospoule row per InfosPoule, one poule row per
                // entry of phases, then registrations and matches. Any other type value stops
                // after the tournoi and configuration rows. contentValues3 is reused each time,
                // and the same keys are overwritten, so each row gets the current poule's values.
                if (typeTournoi == 3 || typeTournoi == 4 || typeTournoi == 5) {
                    // Next free position in each poule, keyed by poule id
                    final HashMap hashMap = new HashMap();
                    for (final InfosPoule infosPoule : (ArrayList<InfosPoule>) confChamp.infosPoules) {
                        contentValues3.put("idTournoi", Long.valueOf(idTournoi));
                        contentValues3.put("idPoule", Long.valueOf(infosPoule.idPoule));
                        contentValues3.put("nbQualifPhasesFinales", Integer.valueOf(infosPoule.nbQualifPhasesFinales));
                        contentValues3.put("nbQualifPerdants", Integer.valueOf(infosPoule.nbQualifPerdants));
                        contentValues3.put("nomPoule", infosPoule.nomPoule);
                        b().insert("infospoule", contentValues3);
                        // Every poule's place counter starts at 1, so a phases entry is only
                        // numbered if its idPoule appeared in infosPoules.
                        hashMap.put(Long.valueOf(infosPoule.idPoule), 1);
                    }
                    PouleScorePresenter.arrange(confChamp.phases);
                    for (final Poule poule : (ArrayList<Poule>) confChamp.phases) {
                        ContentValues contentValues6 = new ContentValues();
                        contentValues6.put("idPoule", Long.valueOf(poule.idPoule));
                        contentValues6.put("idTournoi", Long.valueOf(idTournoi));
                        contentValues6.put("nomJoueur", poule.nomJoueur);
                        // Places count up separately in each poule. Phases entries for poules 1,
                        // 2, 1 get positions 1, 1, 2. If a poule id is missing from the map,
                        // requireNonNull throws here.
                        Object position = hashMap.get(Long.valueOf(poule.idPoule));
                        Objects.requireNonNull(position);
                        int intValue = ((Number) position).intValue();
                        contentValues6.put("position", Integer.valueOf(intValue));
                        hashMap.put(Long.valueOf(poule.idPoule), Integer.valueOf(intValue + 1));
                        b().insert("poule", contentValues6);
                    }
                    for (final User user : (List<User>) confChamp.joueurs) {
                        ContentValues contentValues7 = new ContentValues();
                        contentValues7.put("idTournoi", Long.valueOf(idTournoi));
                        contentValues7.put("nomJoueur", user.pseudo);
                        contentValues7.put("numeroTeteSerie", Integer.valueOf(user.manualPouleNumber));
                        b().insert("inscription", contentValues7);
                    }
                    Iterator it3 = confChamp.matches.iterator();
                    while (it3.hasNext()) {
                        ContentValues values2 = matchToValues((Match) it3.next(), idTournoi);
                        b().insert("matches", values2);
                    }
                }
            }
        }
        a();
    }

    /**
     * True when no match of the tournament still has saisi 0. A tournament with no matches at all
     * also gives true, and any saisi value other than 0 counts as entered.
     */
    public Boolean allMatchesEntered(long idTournoi) {
        Cursor h = ((DatabaseConnection) this.d).rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND saisi = ?", new String[]{Long.toString(idTournoi), Integer.toString(0)});
        Boolean result = h.getCount() == 0;
        h.close();
        return result;
    }

    /**
     * Same test limited to rows with an idPoule. Matches saved without one, because their idPoule
     * was 0, are not counted.
     */
    public Boolean allPouleMatchesEntered(long idTournoi) {
        Cursor h = ((DatabaseConnection) this.d).rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND saisi = ? AND idPoule IS NOT NULL", new String[]{Long.toString(idTournoi), Integer.toString(0)});
        Boolean result = h.getCount() == 0;
        h.close();
        return result;
    }

    /**
     * True only when the tournoi row has termine equal to 1. An unknown id gives false.
     */
    public Boolean isTournamentFinished(long idTournoi) {
        Cursor h = ((DatabaseConnection) this.d).rawQuery("SELECT * FROM tournoi WHERE idTournoi = ? AND termine = ?", new String[]{String.valueOf(idTournoi), "1"});
        Boolean result = h.getCount() > 0;
        h.close();
        return result;
    }

    /**
     * Returns the matches of one round, sorted by ascending numTv when orderByTv is true and in
     * the database's row order otherwise. The count check is needed because the do-while reads a
     * row before it calls moveToNext, and an empty result must give an empty list.
     */
    public ArrayList getRoundMatches(long idTournoi, int numTour, Boolean orderByTv) {
        Cursor rawQuery;
        Match cursorToMatch;
        if (orderByTv.booleanValue()) {
            rawQuery = ((DatabaseConnection) this.d).rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ? ORDER BY numTv ASC", new String[]{Long.toString(idTournoi), Integer.toString(numTour)});
        } else {
            rawQuery = ((DatabaseConnection) this.d).rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ?", new String[]{Long.toString(idTournoi), Integer.toString(numTour)});
        }
        ArrayList arrayList = new ArrayList();
        if (rawQuery.getCount() == 0) {
            rawQuery.close();
            return arrayList;
        }
        rawQuery.moveToFirst();
        do {
            cursorToMatch = cursorToMatch(rawQuery);
            arrayList.add(cursorToMatch);
        } while (rawQuery.moveToNext());
        rawQuery.close();
        return arrayList;
    }

    /**
     * Splits one round by row position: firstHalf true keeps rows 0, 2, 4 and false keeps rows 1,
     * 3. With five rows, the first call gets three matches and the second gets two. The query has
     * no ORDER BY, so the split follows the database's row order.
     */
    public ArrayList getRoundMatchesAlternating(long idTournoi, int numTour, Boolean firstHalf) {
        Match cursorToMatch;
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = ((DatabaseConnection) this.d).rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ?", new String[]{Long.toString(idTournoi), Integer.toString(numTour)});
        if (rawQuery.getCount() == 0) {
            rawQuery.close();
            return arrayList;
        }
        rawQuery.moveToFirst();
        int index = 0;
        do {
            cursorToMatch = cursorToMatch(rawQuery);
            // Even rows for the first half, odd rows for the second
            if (firstHalf.booleanValue() && index % 2 == 0) {
                arrayList.add(cursorToMatch);
            } else if (!firstHalf.booleanValue() && index % 2 == 1) {
                arrayList.add(cursorToMatch);
            }
            index++;
        } while (rawQuery.moveToNext());
        rawQuery.close();
        return arrayList;
    }

    /**
     * Expects a configuration row, a tournoi row and a typeTournoi row for the id. Fields are read
     * by column index, so these positions must follow the table layouts: nbTv is column 4 even
     * though it is put earlier than it is read here.
     */
    public ConfChampionnat loadChampionship(long idTournoi) {
        Cursor h = b().rawQuery("SELECT * FROM configuration WHERE idTournoi = ?", new String[]{String.valueOf(idTournoi)});
        h.moveToFirst();
        final ConfChampionnat confChampionnat = new ConfChampionnat();
        confChampionnat.idTournoi = h.getLong(0);
        confChampionnat.ptVictoire = h.getInt(1);
        confChampionnat.ptNul = h.getInt(2);
        confChampionnat.ptDefaite = h.getInt(3);
        // Flags stored as integers become true for any value above 0.
        confChampionnat.diffParticulier = h.getInt(6) > 0;
        confChampionnat.typeTournoi = h.getInt(7);
        confChampionnat.typeCalendrier = h.getLong(8);
        confChampionnat.nbTv = h.getInt(4);
        confChampionnat.butExterieur = h.getInt(5) > 0;
        confChampionnat.allerRetourPoule = h.getInt(9);
        confChampionnat.allerRetourElimination = h.getInt(10);
        confChampionnat.allerRetourFinale = h.getInt(11);
        confChampionnat.nbQualifPoule = h.getInt(12);
        confChampionnat.finaleAuto = h.getInt(13) > 0;
        confChampionnat.nbArbitres = h.getInt(14);
        h.close();
        Cursor h2 = b().rawQuery("SELECT * FROM tournoi WHERE idTournoi = ?", new String[]{String.valueOf(idTournoi)});
        h2.moveToFirst();
        String string = h2.getString(1);
        confChampionnat.nom = string;
        confChampionnat.dateDebut = h2.getString(3);
        confChampionnat.dateFin = h2.getString(4);
        confChampionnat.estTermine = h2.getInt(6) > 0;
        h2.close();
        // The description comes from the typeTournoi row whose id is the typeTournoi just read
        // from configuration, so this query must run after the configuration row is read.
        Cursor h3 = b().rawQuery("SELECT * FROM typeTournoi WHERE idTypeTournoi = ?", new String[]{String.valueOf(confChampionnat.typeTournoi)});
        h3.moveToFirst();
        confChampionnat.description = h3.getString(1);
        h3.close();
        // ConfigLoader receives this DAO, the id and the same confChampionnat instance that is
        // returned here; fields it fills are not set by the queries above.
        CoroutineLauncher.execute(new ConfigLoader(this, idTournoi, confChampionnat, null));
        return confChampionnat;
    }

    /**
     * Acts only when match is in the round the condition picks and finaleAuto is true. It then
     * writes the loser of match, or NULL when reset is true, into the match whose perdantMatch1 or
     * perdantMatch2 equals match.numMatch.
     */
    public void updateLoserPlayer(ConfChampionnat confChampionnat, Match match, Match match2, boolean reset) {
        int numTour = match.numTour;
        int typeTournoi = confChampionnat.typeTournoi;
        CompetitionType competitionType = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
        // Only the round just before the final sends its losers to the third-place match
        if (numTour == (typeTournoi != 2 && typeTournoi != 3 && typeTournoi != 4 && (typeTournoi != 5 || confChampionnat.nbQualifPoule <= 0)
                || (typeTournoi != 3 && typeTournoi != 4 && typeTournoi != 5 || confChampionnat.nbQualifPoule <= 2)
                && (typeTournoi != 2 || confChampionnat.getNbParticipants(true) <= 2) ? -1
                : (Objects.equals(confChampionnat.finaleAuto, Boolean.TRUE)
                        ? MatchRules.roundCountWithPetiteFinale(confChampionnat)
                        : MatchRules.roundCount(confChampionnat)) - 1)
                && confChampionnat.finaleAuto) {
            // The finished match fills the first player slot when a row has perdantMatch1 equal to
            // its numMatch. Otherwise the row with perdantMatch2 equal to it is used, and the
            // second slot is filled.
            Cursor h = ((DatabaseConnection) this.d).rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND perdantMatch1 = ?", new String[]{Long.toString(match.idTournoi), Integer.toString(match.numMatch)});
            String column;
            if (!h.moveToFirst()) {
                h.close();
                h = ((DatabaseConnection) this.d).rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND perdantMatch2 = ?", new String[]{Long.toString(match.idTournoi), Integer.toString(match.numMatch)});
                h.moveToFirst();
                column = "idJoueur2";
            } else {
                column = "idJoueur1";
            }
            String nomGagnant = match.nomGagnant;
            String legsLoser = null;
            String loser;
            // For one leg, the loser is the player whose name differs from nomGagnant. With no
            // winner, or a winner matching neither name, loser is null.
            if (nomGagnant != null) {
                if (Objects.equals(nomGagnant, match.nomJ1)) {
                    loser = match.nomJ2;
                } else if (Objects.equals(match.nomGagnant, match.nomJ2)) {
                    loser = match.nomJ1;
                } else {
                    loser = null;
                }
            } else {
                loser = null;
            }
            // With two legs, the loser is decided over both matches
            if (confChampionnat.allerRetourElimination == 1 && match2 != null) {
                HashMap scores = MatchScoring.map;
                String nomJ1 = match.nomJ1;
                String nomJ2 = match.nomJ2;
                if (Objects.equals(nomJ1, MatchScoring.resultLabel(match2, match, confChampionnat))) {
                    legsLoser = nomJ2;
                } else if (Objects.equals(nomJ2, MatchScoring.resultLabel(match2, match, confChampionnat))) {
                    legsLoser = nomJ1;
                }
                loser = legsLoser;
            }
            // The target match id is read before the cursor closes, since the update below needs
            // it.
            int idMatch = h.getInt(h.getColumnIndex("idMatch"));
            h.close();
            ContentValues contentValues = new ContentValues();
            // With reset true the slot is cleared, which undoes an earlier write. Otherwise loser
            // is stored, and it may be null.
            if (!reset) {
                contentValues.put(column, loser);
            } else {
                contentValues.putNull(column);
            }
            ((DatabaseConnection) this.d).update("matches", 2, contentValues, "idTournoi = ? AND idMatch = ?", new String[]{Long.toString(match.idTournoi), Long.toString(idMatch)});
        }
    }

    /**
     * Reads only the first row the round query returns, so for a round with several matches the
     * result depends on row order.
     */
    public String getRoundWinnerName(int numTour, long idTournoi) {
        Cursor h = ((DatabaseConnection) this.d).rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ? ", new String[]{Long.toString(idTournoi), Integer.toString(numTour)});
        h.moveToFirst();
        String string = h.getString(h.getColumnIndex("nomGagnant"));
        h.close();
        return string;
    }

    /**
     * Both arguments are passed unchanged to the v0 constructor.
     */
    public TournamentDao(DatabaseHelper databaseHelper, Context context) {
        super(databaseHelper, context);
    }
}
