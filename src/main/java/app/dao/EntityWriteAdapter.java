/*
 * Binds entity fields into prepared SQL for delete and update writes on the joueur, matches, poule
 * and tournoi tables. The kind fixed at construction picks both the SQL text that b() returns and
 * the binder that a() runs, so the two switches must stay aligned: placeholder n in the text is
 * filled at index n by the matching bind method. a() casts the entity to the type its kind
 * expects. Null fields are passed to d() in place of a value, strings go through u(), and numbers
 * and flags go through b().
 */
package app.dao;

import app.dto.JoueurDto;
import app.dto.MatchDto;
import app.dto.MatchUpdateDto;
import app.dto.PouleDto;
import app.dto.TournoiDto;
import app.dto.TournoiNonTermine;
import app.dto.TournoiPouleTermine;
import app.dto.TournoiTermine;

public final class EntityWriteAdapter extends h6.d_2 {
    /**
     * Values 0 to 7 select a specific statement. Anything else falls to the default case, which
     * expects a TournoiNonTermine.
     */
    public final int kind;

    public EntityWriteAdapter(int i) {
        this.kind = i;
    }

    /**
     * The cast runs before any binding, so an entity of the wrong type throws ClassCastException
     * before the statement is touched.
     */
    @Override
    public final void a(t6.c_2 statement, Object entity) {
        switch (kind) {
            case 0: {
                JoueurDto _rawEntity = (JoueurDto) entity;
                bindDeleteJoueur(statement, _rawEntity);
                return;
            }
            case 1: {
                JoueurDto _rawEntity = (JoueurDto) entity;
                bindUpdateJoueur(statement, _rawEntity);
                return;
            }
            case 2: {
                MatchDto _rawEntity = (MatchDto) entity;
                bindDeleteMatch(statement, _rawEntity);
                return;
            }
            case 3: {
                MatchUpdateDto _rawEntity = (MatchUpdateDto) entity;
                bindUpdateMatch(statement, _rawEntity);
                return;
            }
            case 4: {
                PouleDto _rawEntity = (PouleDto) entity;
                bindUpdatePoule(statement, _rawEntity);
                return;
            }
            case 5: {
                TournoiDto _rawEntity = (TournoiDto) entity;
                bindDeleteTournoi(statement, _rawEntity);
                return;
            }
            case 6: {
                TournoiTermine _rawEntity = (TournoiTermine) entity;
                bindTournoiTermine(statement, _rawEntity);
                return;
            }
            case 7: {
                TournoiPouleTermine _rawEntity = (TournoiPouleTermine) entity;
                bindTournoiPouleTermine(statement, _rawEntity);
                return;
            }
            // Every kind outside 0 to 7 ends here, so the entity passed must be a
            // TournoiNonTermine.
            default: {
                TournoiNonTermine _rawEntity = (TournoiNonTermine) entity;
                bindTournoiNonTermine(statement, _rawEntity);
                return;
            }
        }
    }

    /**
     * In each UPDATE the WHERE placeholders come after the SET ones, which is why update binders
     * bind the key twice. For example, kind 3 has twelve placeholders: ten SET columns, then
     * idMatch and idTournoi again.
     */
    @Override
    public final String b() {
        return switch (kind) {
            case 0 -> "DELETE FROM `joueur` WHERE `pseudo` = ?";
            case 1 -> "UPDATE OR ABORT `joueur` SET `pseudo` = ?,`email` = ?,`picture` = ?,`note` = ? WHERE `pseudo` = ?";
            case 2 -> "DELETE FROM `matches` WHERE `idMatch` = ? AND `idTournoi` = ?";
            // This update uses OR REPLACE, unlike the others. If the new key collides with another
            // row's primary key, SQLite deletes that row instead of aborting the statement.
            case 3 -> "UPDATE OR REPLACE `matches` SET `idMatch` = ?,`idTournoi` = ?,`date` = ?,`scoreJ1` = ?,`scoreJ2` = ?,`nomGagnant` = ?,`saisi` = ?,`tabJ1` = ?,`tabJ2` = ?,`note` = ? WHERE `idMatch` = ? AND `idTournoi` = ?";
            case 4 -> "UPDATE OR ABORT `poule` SET `idTournoi` = ?,`idPoule` = ?,`nomJoueur` = ?,`nbPoints` = ?,`victoire` = ?,`nul` = ?,`defaite` = ?,`butPour` = ?,`butContre` = ?,`difference` = ?,`nbMatchesJoues` = ?,`position` = ? WHERE `idTournoi` = ? AND `idPoule` = ? AND `nomJoueur` = ?";
            case 5 -> "DELETE FROM `tournoi` WHERE `idTournoi` = ?";
            case 6 -> "UPDATE OR ABORT `tournoi` SET `idTournoi` = ?,`termine` = ?,`dateFin` = ? WHERE `idTournoi` = ?";
            case 7 -> "UPDATE OR ABORT `tournoi` SET `idTournoi` = ?,`poulesTermine` = ? WHERE `idTournoi` = ?";
            // The text is identical to kind 6. The two kinds differ only in what their binders
            // write to termine and dateFin.
            default -> "UPDATE OR ABORT `tournoi` SET `idTournoi` = ?,`termine` = ?,`dateFin` = ? WHERE `idTournoi` = ?";
        };
    }

    /**
     * Binds only the pseudo key, to the single placeholder in the DELETE.
     */
    private static final void bindDeleteJoueur(t6.c_2 statement, JoueurDto entity) {
        al.l.f(statement, "statement");
        al.l.f(entity, "entity");
        statement.u(1, entity.pseudo);
    }

    /**
     * Binds pseudo at 1 for SET and again at 5 for WHERE. Because both come from the same field,
     * this statement finds a player by pseudo but cannot rename one.
     */
    private static final void bindUpdateJoueur(t6.c_2 statement, JoueurDto entity) {
        al.l.f(statement, "statement");
        al.l.f(entity, "entity");
        String pseudo = entity.pseudo;
        statement.u(1, pseudo);
        String email = entity.email;
        if (email == null) {
            statement.d(2);
        } else {
            statement.u(2, email);
        }
        String picture = entity.picture;
        if (picture == null) {
            statement.d(3);
        } else {
            statement.u(3, picture);
        }
        // Unlike email and picture, note has no null branch here.
        statement.b(4, entity.note);
        statement.u(5, pseudo);
    }

    /**
     * Binds the composite key in the order of the DELETE text: idMatch first, then idTournoi.
     */
    private static final void bindDeleteMatch(t6.c_2 statement, MatchDto entity) {
        al.l.f(statement, "statement");
        al.l.f(entity, "entity");
        statement.b(1, entity.matchId);
        statement.b(2, entity.tournamentId);
    }

    /**
     * matchId and tournamentId are read once into locals and reused at 11 and 12. This keeps the
     * SET values and the WHERE key identical, so a row keeps its key.
     */
    private static final void bindUpdateMatch(t6.c_2 statement, MatchUpdateDto entity) {
        al.l.f(statement, "statement");
        al.l.f(entity, "entity");
        long matchId = entity.matchId;
        statement.b(1, matchId);
        long tournamentId = entity.tournamentId;
        statement.b(2, tournamentId);
        String date = entity.date;
        if (date == null) {
            statement.d(3);
        } else {
            statement.u(3, date);
        }
        Integer score1 = entity.score1;
        if (score1 == null) {
            statement.d(4);
        } else {
            statement.b(4, score1.intValue());
        }
        Integer score2 = entity.score2;
        if (score2 == null) {
            statement.d(5);
        } else {
            statement.b(5, score2.intValue());
        }
        String winnerName = entity.winnerName;
        if (winnerName == null) {
            statement.d(6);
        } else {
            statement.u(6, winnerName);
        }
        // entered has no null branch and always writes a value to saisi.
        statement.b(7, entity.entered);
        Integer tiebreak1 = entity.tiebreak1;
        if (tiebreak1 == null) {
            statement.d(8);
        } else {
            statement.b(8, tiebreak1.intValue());
        }
        Integer tiebreak2 = entity.tiebreak2;
        if (tiebreak2 == null) {
            statement.d(9);
        } else {
            statement.b(9, tiebreak2.intValue());
        }
        String note = entity.note;
        if (note == null) {
            statement.d(10);
        } else {
            statement.u(10, note);
        }
        // Placeholders 11 and 12 form the WHERE key for the row being replaced.
        statement.b(11, matchId);
        statement.b(12, tournamentId);
    }

    /**
     * Binds fifteen placeholders: twelve SET columns, then the three-part key tournamentId,
     * pouleId and playerName repeated at 13 to 15.
     */
    private static final void bindUpdatePoule(t6.c_2 statement, PouleDto entity) {
        al.l.f(statement, "statement");
        al.l.f(entity, "entity");
        long tournamentId = entity.tournamentId;
        statement.b(1, tournamentId);
        long pouleId = entity.pouleId;
        statement.b(2, pouleId);
        String playerName = entity.playerName;
        // playerName has no null branch, matching the NOT NULL nomJoueur column of the poule
        // table.
        statement.u(3, playerName);
        Integer points = entity.points;
        if (points == null) {
            statement.d(4);
        } else {
            statement.b(4, points.intValue());
        }
        Integer wins = entity.wins;
        if (wins == null) {
            statement.d(5);
        } else {
            statement.b(5, wins.intValue());
        }
        Integer draws = entity.draws;
        if (draws == null) {
            statement.d(6);
        } else {
            statement.b(6, draws.intValue());
        }
        Integer losses = entity.losses;
        if (losses == null) {
            statement.d(7);
        } else {
            statement.b(7, losses.intValue());
        }
        Integer goalsFor = entity.goalsFor;
        if (goalsFor == null) {
            statement.d(8);
        } else {
            statement.b(8, goalsFor.intValue());
        }
        Integer goalsAgainst = entity.goalsAgainst;
        if (goalsAgainst == null) {
            statement.d(9);
        } else {
            statement.b(9, goalsAgainst.intValue());
        }
        Integer goalDifference = entity.goalDifference;
        if (goalDifference == null) {
            statement.d(10);
        } else {
            statement.b(10, goalDifference.intValue());
        }
        Integer matchesPlayed = entity.matchesPlayed;
        if (matchesPlayed == null) {
            statement.d(11);
        } else {
            statement.b(11, matchesPlayed.intValue());
        }
        Integer position = entity.position;
        if (position == null) {
            statement.d(12);
        } else {
            statement.b(12, position.intValue());
        }
        statement.b(13, tournamentId);
        statement.b(14, pouleId);
        statement.u(15, playerName);
    }

    /**
     * tournamentId is a Long and can be null. In that case d() fills the placeholder, and WHERE
     * idTournoi = NULL is never true in SQL, so no row is deleted.
     */
    private static final void bindDeleteTournoi(t6.c_2 statement, TournoiDto entity) {
        al.l.f(statement, "statement");
        al.l.f(entity, "entity");
        Long idTournoi = entity.tournamentId;
        if (idTournoi == null) {
            statement.d(1);
        } else {
            statement.b(1, idTournoi.longValue());
        }
    }

    /**
     * The boolean termine is written as an integer flag: true binds 1 and false binds 0.
     */
    private static final void bindTournoiTermine(t6.c_2 statement, TournoiTermine entity) {
        al.l.f(statement, "statement");
        al.l.f(entity, "entity");
        long idTournoi = entity.idTournoi;
        statement.b(1, idTournoi);
        statement.b(2, entity.termine ? 1L : 0L);
        String dateFin = entity.dateFin;
        if (dateFin == null) {
            statement.d(3);
        } else {
            statement.u(3, dateFin);
        }
        statement.b(4, idTournoi);
    }

    /**
     * poulesTermine is always set to 1. The entity supplies only the id used for both SET and
     * WHERE.
     */
    private static final void bindTournoiPouleTermine(t6.c_2 statement, TournoiPouleTermine entity) {
        al.l.f(statement, "statement");
        al.l.f(entity, "entity");
        long idTournoi = entity.idTournoi;
        statement.b(1, idTournoi);
        statement.b(2, 1L);
        statement.b(3, idTournoi);
    }

    /**
     * Sets termine to 0 and passes dateFin through d(), reversing what the kind 6 binder writes to
     * the same columns.
     */
    private static final void bindTournoiNonTermine(t6.c_2 statement, TournoiNonTermine entity) {
        al.l.f(statement, "statement");
        al.l.f(entity, "entity");
        long idTournoi = entity.idTournoi;
        statement.b(1, idTournoi);
        statement.b(2, 0L);
        statement.d(3);
        statement.b(4, idTournoi);
    }
}
