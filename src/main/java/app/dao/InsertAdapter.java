/*
 * Supplies the INSERT statement and parameter binding for five tables, selected by kind: 0
 * champion, 1 joueur, 2 matches, 3 typeCalendrier, and any other value typeTournoi. createQuery
 * and bind must be used with the same kind, because bind casts the value to that kind's DTO and
 * fills placeholders in the column order of the query. Nullable fields are bound as SQL NULL when
 * absent, and every statement uses INSERT OR ABORT, so a constraint violation aborts that
 * statement.
 */
package app.dao;

import app.dto.ChampionDto;
import app.dto.JoueurDto;
import app.dto.MatchDto;
import app.dto.TypeCalendrierDto;
import app.dto.TypeTournoiDto;
import database.PouleConfig;
import sqlite.DbStatement;

public final class InsertAdapter extends PouleConfig {
    /**
     * Chooses both the table and the DTO type, and is fixed for the life of the adapter, so one
     * instance serves one table.
     */
    public final int kind;

    public InsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override  // database.PouleConfig
    public final String createQuery() {
        String query;
        switch(this.kind) {
            case 0: {
                // Two placeholders, filled by bind as tournamentId and then playerName.
                query = "INSERT OR ABORT INTO `champion` (`idTournoi`,`nomJoueur`) VALUES (?,?)";
                break;
            }
            case 1: {
                // Four placeholders, bound in the same order: pseudo, email, picture, note; no id
                // column is listed, so the insert sets none.
                query = "INSERT OR ABORT INTO `joueur` (`pseudo`,`email`,`picture`,`note`) VALUES (?,?,?,?)";
                break;
            }
            case 2: {
                // Twenty placeholders, which bind fills from 1 to 20 in exactly this column order;
                // for example, 11 is saisi from entered and 12 is numTv from tvNumber. Reordering
                // the columns here means reordering bind too.
                query = "INSERT OR ABORT INTO `matches` (`idMatch`,`idTournoi`,`idPoule`,`date`,`numTour`,`idJoueur1`,`idJoueur2`,`scoreJ1`,`scoreJ2`,`nomGagnant`,`saisi`,`numTv`,`gagnantMatch1`,`gagnantMatch2`,`numMatch`,`tabJ1`,`tabJ2`,`note`,`perdantMatch1`,`perdantMatch2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            }
            case 3: {
                query = "INSERT OR ABORT INTO `typeCalendrier` (`idTypeCalendrier`,`description`) VALUES (?,?)";
                break;
            }
            default: {
                // Any kind outside 0 to 3 lands here.
                query = "INSERT OR ABORT INTO `typeTournoi` (`idTypeTournoi`,`description`) VALUES (?,?)";
            }
        }

        return query;
    }

    @Override  // database.PouleConfig
    public final void bind(DbStatement statement, Object value) {
        // Each branch casts value to the DTO for this.kind; a value of another type throws
        // ClassCastException before anything is bound.
        switch(this.kind) {
            case 0: {
                ChampionDto championDto = (ChampionDto)value;
                runtime.Intrinsics.checkNotNull(statement, "statement");
                // Placeholder indices are 1-based and match the position of each column in the
                // query's column list.
                statement.bindLong(1, championDto.tournamentId);
                statement.bindText(2, championDto.playerName);
                break;
            }
            case 1: {
                JoueurDto joueurDto = (JoueurDto)value;
                runtime.Intrinsics.checkNotNull(statement, "statement");
                statement.bindText(1, joueurDto.pseudo);
                // email and picture may be null and are then bound as SQL NULL, while pseudo is
                // bound as text with no null branch.
                String email = joueurDto.email;
                if(email == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindText(2, email);
                }

                String picture = joueurDto.picture;
                if(picture == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindText(3, picture);
                }

                // note is bound with bindLong unconditionally, with no null branch.
                statement.bindLong(4, joueurDto.note);
                break;
            }
            case 2: {
                MatchDto matchDto = (MatchDto)value;
                runtime.Intrinsics.checkNotNull(statement, "statement");
                statement.bindLong(1, matchDto.matchId);
                statement.bindLong(2, matchDto.tournamentId);
                // Boxed values are unboxed only after the null test, because casting a null Long
                // to long would throw NullPointerException.
                Long pouleId = matchDto.pouleId;
                if(pouleId == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindLong(3, ((long)pouleId));
                }

                String date = matchDto.date;
                if(date == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindText(4, date);
                }

                // Integer values are unboxed and widened to long for bindLong; for example, a
                // roundNumber of 3 is bound as 3L at index 5.
                Integer roundNumber = matchDto.roundNumber;
                if(roundNumber == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, ((long)roundNumber));
                }

                String player1 = matchDto.player1;
                if(player1 == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindText(6, player1);
                }

                String player2 = matchDto.player2;
                if(player2 == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindText(7, player2);
                }

                Integer score1 = matchDto.score1;
                if(score1 == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindLong(8, ((long)score1));
                }

                Integer score2 = matchDto.score2;
                if(score2 == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindLong(9, ((long)score2));
                }

                String winnerName = matchDto.winnerName;
                if(winnerName == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindText(10, winnerName);
                }

                // entered and tvNumber have no null branch, so indices 11 and 12 are always bound
                // as numbers.
                statement.bindLong(11, matchDto.entered);
                statement.bindLong(12, matchDto.tvNumber);
                // The winner and loser references are nullable Longs bound at 13, 14, 19 and 20,
                // with NULL standing for no value.
                Long winner1 = matchDto.winner1;
                if(winner1 == null) {
                    statement.bindNull(13);
                }
                else {
                    statement.bindLong(13, ((long)winner1));
                }

                Long winner2 = matchDto.winner2;
                if(winner2 == null) {
                    statement.bindNull(14);
                }
                else {
                    statement.bindLong(14, ((long)winner2));
                }

                Integer matchNumber = matchDto.matchNumber;
                if(matchNumber == null) {
                    statement.bindNull(15);
                }
                else {
                    statement.bindLong(15, ((long)matchNumber));
                }

                Integer tiebreak1 = matchDto.tiebreak1;
                if(tiebreak1 == null) {
                    statement.bindNull(16);
                }
                else {
                    statement.bindLong(16, ((long)tiebreak1));
                }

                Integer tiebreak2 = matchDto.tiebreak2;
                if(tiebreak2 == null) {
                    statement.bindNull(17);
                }
                else {
                    statement.bindLong(17, ((long)tiebreak2));
                }

                // comments is stored in the note column, at index 18.
                String comments = matchDto.comments;
                if(comments == null) {
                    statement.bindNull(18);
                }
                else {
                    statement.bindText(18, comments);
                }

                Long loser1 = matchDto.loser1;
                if(loser1 == null) {
                    statement.bindNull(19);
                }
                else {
                    statement.bindLong(19, ((long)loser1));
                }

                Long loser2 = matchDto.loser2;
                if(loser2 == null) {
                    statement.bindNull(20);
                }
                else {
                    statement.bindLong(20, ((long)loser2));
                }

                break;
            }
            case 3: {
                // Both type tables share one shape, a numeric id at 1 and description text at 2,
                // and both are bound without null checks.
                TypeCalendrierDto typeCalendrierDto = (TypeCalendrierDto)value;
                runtime.Intrinsics.checkNotNull(statement, "statement");
                statement.bindLong(1, typeCalendrierDto.idTypeCalendrier);
                statement.bindText(2, typeCalendrierDto.description);
                break;
            }
            default: {
                TypeTournoiDto typeTournoiDto = (TypeTournoiDto)value;
                runtime.Intrinsics.checkNotNull(statement, "statement");
                statement.bindLong(1, typeTournoiDto.idTypeTournoi);
                statement.bindText(2, typeTournoiDto.description);
            }
        }
    }
}
