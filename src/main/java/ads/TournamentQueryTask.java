/*
 * Runs one read or delete against the tournament tables for a single tournament. The constructor
 * fixes which query to run (queryKind) and which idTournoi to use (tournamentId), and g, given a
 * t6.a_2 connection, dispatches to the matching method. Every method prepares its SQL through i0,
 * binds tournamentId as parameter 1, reads through the statement and closes it in a finally block,
 * so the statement is released even when mapping a row throws. List methods return an empty list
 * when nothing matches; single-value methods return 0 or null. Integer columns are read as long
 * and narrowed with an int cast.
 */
package ads;

import app.dto.InfosPouleDto;
import app.dto.InscriptionEntity;
import app.dto.MatchDto;
import app.dto.PouleDto;
import app.dto.TournoiDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TournamentQueryTask implements zk.c_2 {

    /**
     * No check is made on kind; a value outside 1 to 9 is accepted here and later runs
     * selectLastRound.
     */
    public TournamentQueryTask(int kind,long tournamentId) {
        this.queryKind=kind;
        this.tournamentId=tournamentId;
    }

    /**
     * Mapping used by g: 9 first round, 8 tournoi, 7 poules, 6 matches, 5 inscriptions, 4
     * infospoule, 3 tournament type, 2 delete champions, 1 champions, and anything else last
     * round.
     */
    public final int queryKind;
    /**
     * Bound as the single ? parameter, at index 1, in every statement this task prepares.
     */
    public final long tournamentId;

    @Override
    public final Object g(Object  object) {
        switch (queryKind){
            case 9 :{
                return selectFirstRound((t6.a_2) object);
            }
            case 8 :{
                return selectTournoi((t6.a_2) object);
            }
            case 7 :{
                return selectPoules((t6.a_2) object);
            }
            case 6 :{
                return selectMatches((t6.a_2) object);
            }
            case 5 :{
                return selectInscriptions((t6.a_2) object);
            }
            case 4 :{
                return selectInfosPoule((t6.a_2) object);
            }
            case 3 :{
                return selectTournamentType((t6.a_2) object);
            }
            case 2 :{
                return deleteChampions((t6.a_2) object);
            }
            case 1 :{
                return selectChampions((t6.a_2) object);
            }
            // case 0 (ad expiry) moved to BaseAd.isExpired





        }
        // Reached for queryKind 0, for negative values and for anything above 9.
        return selectLastRound((t6.a_2) object);
    }

    /**
     * Returns the lowest numTour among this tournament's matches whose idPoule is NULL, or 0 when
     * there are none. For rounds 1, 2 and 3 it returns 1. A stored round 0 and an empty result
     * both give 0.
     */
    private final int selectFirstRound(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("SELECT numTour FROM matches WHERE idTournoi = ? AND idPoule IS NULL ORDER BY numTour ASC LIMIT 1");
        try {
            int _result;
            _stmt.b(1, this.tournamentId);
            // Only the first row is read, and LIMIT 1 allows at most one. Column 0 is numTour, the
            // only selected column.
            if (_stmt.e0()) {
                // The cast keeps the low 32 bits, so a stored 4294967298 would come back as 2.
                _result = (int) _stmt.getLong(0);
            } else {
                _result = 0;
            }
            // Returned as a primitive int; g boxes it to Integer because its return type is
            // Object.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Maps the tournoi row for tournamentId to a TournoiDto, or returns null when no row matches.
     * Only the first row is read, so if several rows shared the id the rest would be ignored.
     */
    private final TournoiDto selectTournoi(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("SELECT * FROM tournoi WHERE idTournoi = ?");
        try {
            TournoiDto _result;
            _stmt.b(1, this.tournamentId);
            // Each int returned by jm.d_2.l for a column name is the index later passed to the
            // getters for that column.
            int _columnIndexOfidTournoi = jm.d_2.l(_stmt, "idTournoi");
            int _columnIndexOfnomTournoi = jm.d_2.l(_stmt, "nomTournoi");
            int _columnIndexOfnbJoueurs = jm.d_2.l(_stmt, "nbJoueurs");
            int _columnIndexOfdateDebut = jm.d_2.l(_stmt, "dateDebut");
            int _columnIndexOfdateFin = jm.d_2.l(_stmt, "dateFin");
            int _columnIndexOftermine = jm.d_2.l(_stmt, "termine");
            int _columnIndexOfpoulesTermine = jm.d_2.l(_stmt, "poulesTermine");
            if (_stmt.e0()) {
                Long value = null;
                // idTournoi goes through isNull first, so a NULL id gives a null Long instead of a
                // number.
                if (_stmt.isNull(_columnIndexOfidTournoi)) {
                    value = null;
                }
                else {
                    value = _stmt.getLong(_columnIndexOfidTournoi);
                }
                Long _tmpIdTournoi = value;
                // nomTournoi is read with no isNull check, unlike the two date columns below.
                String _tmpNomTournoi = _stmt.L(_columnIndexOfnomTournoi);
                Long tmpNbJoueurs= null;
                Integer _tmpNbJoueurs = null;
                if (_stmt.isNull(_columnIndexOfnbJoueurs)) {
                    tmpNbJoueurs = null;
                }else {
                    tmpNbJoueurs=_stmt.getLong(_columnIndexOfnbJoueurs);
                }
                // nbJoueurs stays null when the column is NULL; otherwise the long is cast to int,
                // so 16 becomes Integer 16.
                if (tmpNbJoueurs != null) {
                    _tmpNbJoueurs = Integer.valueOf((int) tmpNbJoueurs.longValue());
                }
                String _tmpDateDebut = null;
                if (_stmt.isNull(_columnIndexOfdateDebut)) {
                    _tmpDateDebut = null;
                }else {
                    _tmpDateDebut=_stmt.L(_columnIndexOfdateDebut);
                }
                String  _tmpDateFin= null;

                if (_stmt.isNull(_columnIndexOfdateFin)) {
                    _tmpDateFin = null;
                } else {
                    _tmpDateFin=_stmt.L(_columnIndexOfdateFin);
                }
                Long tmpTermine= null;
                Boolean _tmpTermine = null;
                if (_stmt.isNull(_columnIndexOftermine)) {
                    tmpTermine = null;
                } else {
                    tmpTermine=_stmt.getLong(_columnIndexOftermine);
                }
                // termine becomes a three-state Boolean: NULL gives null, 0 gives FALSE, and any
                // other value such as 1 or -1 gives TRUE. The int cast happens before the
                // comparison.
                if (tmpTermine != null) {
                    _tmpTermine = Boolean.valueOf(((int) tmpTermine.longValue()) != 0);
                }
                Long tmpPoulesTermine= null;
                Boolean _tmpPoulesTermine = null;
                if (_stmt.isNull(_columnIndexOfpoulesTermine)) {
                    tmpPoulesTermine = null;
                }
                else {
                    tmpPoulesTermine=_stmt.getLong(_columnIndexOfpoulesTermine);
                }


                // poulesTermine follows the same three-state rule as termine.
                if (tmpPoulesTermine != null) {
                    _tmpPoulesTermine = Boolean.valueOf(((int) tmpPoulesTermine.longValue()) != 0);
                }
                // Values are passed in the order their indexes were looked up, from idTournoi to
                // poulesTermine.
                _result = new TournoiDto(_tmpIdTournoi, _tmpNomTournoi, _tmpNbJoueurs, _tmpDateDebut, _tmpDateFin, _tmpTermine, _tmpPoulesTermine);
            }
            else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Builds one PouleDto per poule row of the tournament. With no ORDER BY the list keeps
     * whatever order the query yields, so callers that need a ranking must sort, for example by
     * position. An empty result gives an empty list, never null.
     */
    private final List selectPoules(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("SELECT * FROM poule WHERE idTournoi = ?");
        try {
            List _result;
            _stmt.b(1, this.tournamentId);
            int _columnIndexOfidTournoi = jm.d_2.l(_stmt, "idTournoi");
            int _columnIndexOfidPoule = jm.d_2.l(_stmt, "idPoule");
            int _columnIndexOfnomJoueur = jm.d_2.l(_stmt, "nomJoueur");
            int _columnIndexOfnbPoints = jm.d_2.l(_stmt, "nbPoints");
            int _columnIndexOfvictoire = jm.d_2.l(_stmt, "victoire");
            int _columnIndexOfnul = jm.d_2.l(_stmt, "nul");
            int _columnIndexOfdefaite = jm.d_2.l(_stmt, "defaite");
            int _columnIndexOfbutPour = jm.d_2.l(_stmt, "butPour");
            int _columnIndexOfbutContre = jm.d_2.l(_stmt, "butContre");
            int _columnIndexOfdifference = jm.d_2.l(_stmt, "difference");
            int _columnIndexOfnbMatchesJoues = jm.d_2.l(_stmt, "nbMatchesJoues");
            int _columnIndexOfposition = jm.d_2.l(_stmt, "position");
            ArrayList<Object> _Entity= new ArrayList();
            while (_stmt.e0()) {
                // idTournoi and idPoule are read straight from getLong with no isNull check, and
                // nomJoueur is read as text without one either.
                Long _tmpIdTournoi = _stmt.getLong(_columnIndexOfidTournoi);
                Long _tmpIdPoule =_stmt.getLong( _columnIndexOfidPoule);
                String _tmpNomJoueur = _stmt.L(_columnIndexOfnomJoueur);
                Long tmpNbPoints= null;
                Integer _tmpNbPoints = null;
                // The nine count columns from nbPoints to position share one pattern: NULL gives a
                // null Integer, and anything else is narrowed to int.
                if (_stmt.isNull(_columnIndexOfnbPoints)) {
                    tmpNbPoints = null;
                }
                else {
                    tmpNbPoints=_stmt.getLong(_columnIndexOfnbPoints);
                }

                if (tmpNbPoints != null) {
                    _tmpNbPoints = Integer.valueOf((int) tmpNbPoints.longValue());
                } else {
                    _tmpNbPoints = null;
                }
                Long tmpVictoire = null;
                Integer _tmpVictoire = null;
                if (_stmt.isNull(_columnIndexOfvictoire)) {
                    tmpVictoire = null;
                } else {
                    tmpVictoire=_stmt.getLong(_columnIndexOfvictoire);
                }

                if (tmpVictoire != null) {
                    _tmpVictoire = Integer.valueOf((int) tmpVictoire.longValue());
                } else {
                    _tmpVictoire = null;
                }
                Long tmpNul = null;
                Integer _tmpNul = null;
                if (_stmt.isNull(_columnIndexOfnul)) {
                    tmpNul = null;
                } else {
                    tmpNul=_stmt.getLong(_columnIndexOfnul);
                }

                if (tmpNul != null) {
                    _tmpNul = Integer.valueOf((int) tmpNul.longValue());
                } else {
                    _tmpNul = null;
                }
                Long tmpDefaite = null;
                Integer _tmpDefaite = null;
                if (_stmt.isNull(_columnIndexOfdefaite)) {
                    tmpDefaite = null;
                } else {
                    tmpDefaite=_stmt.getLong(_columnIndexOfdefaite);
                }

                if (tmpDefaite != null) {
                    _tmpDefaite = Integer.valueOf((int) tmpDefaite.longValue());
                } else {
                    _tmpDefaite = null;
                }
                Long tmpButPour = null;
                Integer _tmpButPour = null;
                if (_stmt.isNull(_columnIndexOfbutPour)){
                    tmpButPour = null;
                } else {
                    tmpButPour=_stmt.getLong(_columnIndexOfbutPour);
                }

                if (tmpButPour != null) {
                    _tmpButPour = Integer.valueOf((int) tmpButPour.longValue());
                } else {
                    _tmpButPour = null;
                }
                Long tmpButContre = null;
                Integer _tmpButContre = null;
                if (_stmt.isNull(_columnIndexOfbutContre)) {
                    tmpButContre = null;
                } else {
                    tmpButContre=_stmt.getLong(_columnIndexOfbutContre);
                }
                if (tmpButContre != null) {
                    _tmpButContre = Integer.valueOf((int) tmpButContre.longValue());
                } else {
                    _tmpButContre = null;
                }
                Long tmpDifference= null;
                Integer _tmpDifference = null;
                if (_stmt.isNull(_columnIndexOfdifference)) {
                    tmpDifference = null;
                } else {
                    tmpDifference=_stmt.getLong(_columnIndexOfdifference);
                }
                if (tmpDifference != null) {
                    // difference may be negative; the int cast keeps the sign, so -3 stays -3.
                    _tmpDifference = Integer.valueOf((int) tmpDifference.longValue());
                }
                else {
                    _tmpDifference = null;
                }
                Long tmpNbMatchesJoues = null;
                Integer _tmpNbMatchesJoues = null;
                if (_stmt.isNull(_columnIndexOfnbMatchesJoues)) {
                    tmpNbMatchesJoues = null;
                }
                else {
                    tmpNbMatchesJoues=_stmt.getLong(_columnIndexOfnbMatchesJoues);
                }

                if (tmpNbMatchesJoues != null) {
                    _tmpNbMatchesJoues = Integer.valueOf((int) tmpNbMatchesJoues.longValue());
                } else {
                    _tmpNbMatchesJoues = null;
                }
                Long tmpPosition = null;
                Integer _tmpPosition = null;
                if (_stmt.isNull(_columnIndexOfposition)) {
                    tmpPosition = null;
                }
                else {
                    tmpPosition=_stmt.getLong(_columnIndexOfposition);
                }

                if (tmpPosition != null) {
                    _tmpPosition = Integer.valueOf((int) tmpPosition.longValue());
                } else {
                    _tmpPosition = null;
                }
                // Argument order matches the order of the index lookups above. Swapping two
                // Integer arguments would still compile, so keep them aligned.
                _Entity.add(new PouleDto(_tmpIdTournoi, _tmpIdPoule, _tmpNomJoueur, _tmpNbPoints, _tmpVictoire, _tmpNul, _tmpDefaite, _tmpButPour, _tmpButContre, _tmpDifference, _tmpNbMatchesJoues, _tmpPosition));
            }
            _result = _Entity;
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns every match row of the tournament, pool and bracket alike, as MatchDto objects.
     * Unlike selectFirstRound and selectLastRound, it applies no idPoule filter and no ordering.
     */
    private final List selectMatches(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("SELECT * FROM matches WHERE idTournoi = ?");
        try {
            List _result;
            _stmt.b(1, this.tournamentId);
            int _columnIndexOfidMatch = jm.d_2.l(_stmt, "idMatch");
            int _columnIndexOfidTournoi = jm.d_2.l(_stmt, "idTournoi");
            int _columnIndexOfidPoule = jm.d_2.l(_stmt, "idPoule");
            int _columnIndexOfdate = jm.d_2.l(_stmt, "date");
            int _columnIndexOfnumTour = jm.d_2.l(_stmt, "numTour");
            int _columnIndexOfidJoueur1 = jm.d_2.l(_stmt, "idJoueur1");
            int _columnIndexOfidJoueur2 = jm.d_2.l(_stmt, "idJoueur2");
            int _columnIndexOfscoreJ1 = jm.d_2.l(_stmt, "scoreJ1");
            int _columnIndexOfscoreJ2 = jm.d_2.l(_stmt, "scoreJ2");
            int _columnIndexOfnomGagnant = jm.d_2.l(_stmt, "nomGagnant");
            int _columnIndexOfsaisi = jm.d_2.l(_stmt, "saisi");
            int _columnIndexOfnumTv = jm.d_2.l(_stmt, "numTv");
            int _columnIndexOfgagnantMatch1 = jm.d_2.l(_stmt, "gagnantMatch1");
            int _columnIndexOfgagnantMatch2 = jm.d_2.l(_stmt, "gagnantMatch2");
            int _columnIndexOfnumMatch = jm.d_2.l(_stmt, "numMatch");
            int _columnIndexOftabJ1 = jm.d_2.l(_stmt, "tabJ1");
            int _columnIndexOftabJ2 = jm.d_2.l(_stmt, "tabJ2");
            int _columnIndexOfnote = jm.d_2.l(_stmt, "note");
            int _columnIndexOfperdantMatch1 = jm.d_2.l(_stmt, "perdantMatch1");
            int _columnIndexOfperdantMatch2 = jm.d_2.l(_stmt, "perdantMatch2");
            ArrayList<Object> _Entity= new ArrayList();
            while (_stmt.e0()) {
                // idMatch and idTournoi are read with no isNull check.
                Long _tmpIdMatch= _stmt.getLong(_columnIndexOfidMatch);

                Long _tmpIdTournoi = _stmt.getLong(_columnIndexOfidTournoi);
                Long tmpIdPoule = null;
                Long _tmpIdPoule = null;
                if (_stmt.isNull(_columnIndexOfidPoule)) {
                    tmpIdPoule = null;
                } else {
                    tmpIdPoule=_stmt.getLong(_columnIndexOfidPoule);
                }

                // idPoule stays a Long and is not narrowed: NULL gives null, and a value is
                // re-boxed unchanged. A null here marks the rows that selectFirstRound and
                // selectLastRound pick with idPoule IS NULL.
                if (tmpIdPoule != null) {
                    _tmpIdPoule = Long.valueOf((long) tmpIdPoule);
                } else {
                    _tmpIdPoule = null;
                }
                // date, the two player ids, nomGagnant and note are nullable text: NULL gives
                // null, otherwise the string.
                String _tmpDate = _stmt.isNull(_columnIndexOfdate) ? null : _stmt.L(_columnIndexOfdate);
                Long tmpNumTour= null;
                Integer _tmpNumTour = null;
                if (_stmt.isNull(_columnIndexOfnumTour)) {
                    tmpNumTour = null;
                } else {
                    tmpNumTour=_stmt.getLong(_columnIndexOfnumTour);
                }
                if (tmpNumTour != null) {
                    _tmpNumTour = Integer.valueOf((int) tmpNumTour.longValue());
                } else {
                    _tmpNumTour = null;
                }
                // The player columns are read as text, so MatchDto receives String ids for
                // idJoueur1 and idJoueur2.
                String _tmpIdJoueur1 = _stmt.isNull(_columnIndexOfidJoueur1) ? null : _stmt.L(_columnIndexOfidJoueur1);
                String _tmpIdJoueur2 = _stmt.isNull(_columnIndexOfidJoueur2) ? null : _stmt.L(_columnIndexOfidJoueur2);
                Long tmpScoreJ1 = null;
                Integer _tmpScoreJ1 = null;
                if (_stmt.isNull(_columnIndexOfscoreJ1)) {
                    tmpScoreJ1 = null;
                } else {
                    tmpScoreJ1=_stmt.getLong(_columnIndexOfscoreJ1);
                }
                if (tmpScoreJ1 != null) {
                    _tmpScoreJ1 = Integer.valueOf((int) tmpScoreJ1.longValue());
                } else {
                    _tmpScoreJ1 = null;
                }
                Long tmpScoreJ2 = null;
                Integer _tmpScoreJ2 = null;
                if (_stmt.isNull(_columnIndexOfscoreJ2)) {
                    tmpScoreJ2 = null;
                }else {
                    tmpScoreJ2=_stmt.getLong(_columnIndexOfscoreJ2);
                }

                if (tmpScoreJ2 != null) {
                    _tmpScoreJ2 = Integer.valueOf((int) tmpScoreJ2.longValue());
                } else {
                    _tmpScoreJ2 = null;
                }
                String _tmpNomGagnant =null;

                if (_stmt.isNull(_columnIndexOfnomGagnant)) {
                    _tmpNomGagnant = null;
                } else {
                    _tmpNomGagnant=_stmt.L(_columnIndexOfnomGagnant);
                }
                // saisi and numTv are read as primitive ints with no isNull check, so they can
                // never reach MatchDto as null, unlike the other numeric fields.
                int _tmpSaisi = (int) _stmt.getLong(_columnIndexOfsaisi);
                int _tmpNumTv= (int) _stmt.getLong(_columnIndexOfnumTv);
                Long tmpGagnantMatch1 = null;
                Long _tmpGagnantMatch1 = null;
                if (_stmt.isNull(_columnIndexOfgagnantMatch1)) {
                    tmpGagnantMatch1 = null;
                } else {
                    tmpGagnantMatch1=_stmt.getLong(_columnIndexOfgagnantMatch1);
                }
                // gagnantMatch1, gagnantMatch2, perdantMatch1 and perdantMatch2 keep full long
                // width, like idPoule; the remaining numeric columns are narrowed to Integer.
                if (tmpGagnantMatch1 != null) {
                    _tmpGagnantMatch1 = Long.valueOf((long) tmpGagnantMatch1);
                } else {
                    _tmpGagnantMatch1 = null;
                }
                Long tmpGagnantMatch2 = null;
                Long _tmpGagnantMatch2 = null;
                if (_stmt.isNull(_columnIndexOfgagnantMatch2)) {
                    tmpGagnantMatch2 = null;
                } else {
                    tmpGagnantMatch2=_stmt.getLong(_columnIndexOfgagnantMatch2);
                }

                if (tmpGagnantMatch2 != null) {
                    _tmpGagnantMatch2 = Long.valueOf((long) tmpGagnantMatch2);
                } else {
                    _tmpGagnantMatch2 = null;
                }
                Long tmpNumMatch = null;
                Integer _tmpNumMatch = null;
                if (_stmt.isNull(_columnIndexOfnumMatch)) {
                    tmpNumMatch = null;
                } else {
                    tmpNumMatch=_stmt.getLong(_columnIndexOfnumMatch);
                }
                if (tmpNumMatch != null) {
                    _tmpNumMatch = Integer.valueOf((int) tmpNumMatch.longValue());
                } else {
                    _tmpNumMatch = null;
                }
                Long tmpTabJ1 = null;
                Integer _tmpTabJ1 = null;
                if (_stmt.isNull(_columnIndexOftabJ1)) {
                    tmpTabJ1 = null;
                } else {
                    tmpTabJ1=_stmt.getLong(_columnIndexOftabJ1);
                }

                if (tmpTabJ1 != null) {
                    _tmpTabJ1 = Integer.valueOf((int) tmpTabJ1.longValue());
                } else {
                    _tmpTabJ1 = null;
                }
                Long tmpTabJ2 = null;
                Integer _tmpTabJ2 = null;
                if (_stmt.isNull(_columnIndexOftabJ2)) {
                    tmpTabJ2 = null;
                } else {
                    tmpTabJ2=_stmt.getLong(_columnIndexOftabJ2);
                }
                if (tmpTabJ2 != null) {
                    _tmpTabJ2 = Integer.valueOf((int) tmpTabJ2.longValue());
                } else {
                    _tmpTabJ2 = null;
                }
                String  _tmpNote = null;

                if (_stmt.isNull(_columnIndexOfnote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote=_stmt.L(_columnIndexOfnote);
                }
                Long tmpPerdantMatch1= null;
                Long _tmpPerdantMatch1 = null;
                if (_stmt.isNull(_columnIndexOfperdantMatch1)) {
                    tmpPerdantMatch1 = null;
                } else {
                    tmpPerdantMatch1=_stmt.getLong(_columnIndexOfperdantMatch1);
                }
                if (tmpPerdantMatch1 != null) {
                    _tmpPerdantMatch1 = Long.valueOf((long) tmpPerdantMatch1);
                } else {
                    _tmpPerdantMatch1 = null;
                }
                Long tmpPerdantMatch2= null;
                Long _tmpPerdantMatch2 = null;
                if (_stmt.isNull(_columnIndexOfperdantMatch2)) {
                    tmpPerdantMatch2 = null;
                } else {
                    tmpPerdantMatch2=_stmt.getLong(_columnIndexOfperdantMatch2);
                }

                if (tmpPerdantMatch2 != null) {
                    _tmpPerdantMatch2 = Long.valueOf((long) tmpPerdantMatch2);
                } else {
                    _tmpPerdantMatch2 = null;
                }
                // Twenty arguments follow the order of the index lookups above. Neighbours often
                // share a type, such as the Integer scores or the Long match links, so a swap
                // would still compile.
                _Entity.add(new MatchDto(_tmpIdMatch, _tmpIdTournoi, _tmpIdPoule, _tmpDate, _tmpNumTour, _tmpIdJoueur1, _tmpIdJoueur2, _tmpScoreJ1, _tmpScoreJ2, _tmpNomGagnant, _tmpSaisi, _tmpNumTv, _tmpGagnantMatch1, _tmpGagnantMatch2, _tmpNumMatch, _tmpTabJ1, _tmpTabJ2, _tmpNote, _tmpPerdantMatch1, _tmpPerdantMatch2));
            }
            _result = _Entity;
            return _result;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Lists the inscription rows of the tournament as InscriptionEntity objects; no column is
     * checked for NULL.
     */
    private final List selectInscriptions(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("SELECT * FROM inscription WHERE idTournoi = ?");
        try {
            List _result;
            _stmt.b(1, this.tournamentId);
            int _columnIndexOfnomJoueur = jm.d_2.l(_stmt, "nomJoueur");
            int _columnIndexOfidTournoi = jm.d_2.l(_stmt, "idTournoi");
            int _columnIndexOfnumeroTeteSerie = jm.d_2.l(_stmt, "numeroTeteSerie");
            ArrayList<Object> _Entity= new ArrayList();
            while (_stmt.e0()) {
                String _tmpNomJoueur= _stmt.L(_columnIndexOfnomJoueur);
                Long _tmpIdTournoi = _stmt.getLong(_columnIndexOfidTournoi);
                // numeroTeteSerie is held as a primitive long and cast to int at construction,
                // keeping only the low 32 bits.
                long _tmpNumeroTeteSerie= _stmt.getLong(_columnIndexOfnumeroTeteSerie);
                // The constructor order is numeroTeteSerie, idTournoi, nomJoueur, the reverse of
                // the order in which the columns are looked up.
                _Entity.add(new InscriptionEntity((int) _tmpNumeroTeteSerie, _tmpIdTournoi, _tmpNomJoueur));
            }
            _result = _Entity;
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns one InfosPouleDto per infospoule row of the tournament, holding the pool name and
     * the two qualifier counts.
     */
    private final List selectInfosPoule(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("SELECT * FROM infospoule WHERE idTournoi = ?");
        try {
            List _result;
            _stmt.b(1, this.tournamentId);
            int _columnIndexOfidTournoi = jm.d_2.l(_stmt, "idTournoi");
            int _columnIndexOfidPoule = jm.d_2.l(_stmt, "idPoule");
            int _columnIndexOfnomPoule = jm.d_2.l(_stmt, "nomPoule");
            int _columnIndexOfnbQualifPhasesFinales = jm.d_2.l(_stmt, "nbQualifPhasesFinales");
            int _columnIndexOfnbQualifPerdants = jm.d_2.l(_stmt, "nbQualifPerdants");
            ArrayList<Object> _Entity= new ArrayList();
            while (_stmt.e0()) {
                // idTournoi and idPoule are read without isNull checks. nomPoule and both counts
                // may be NULL and then arrive as null.
                Long _tmpIdTournoi= _stmt.getLong(_columnIndexOfidTournoi);

                Long _tmpIdPoule = _stmt.getLong(_columnIndexOfidPoule);
                String _tmpNomPoule =null;

                if (_stmt.isNull(_columnIndexOfnomPoule)) {
                    _tmpNomPoule = null;
                } else {
                    _tmpNomPoule=_stmt.L(_columnIndexOfnomPoule);
                }
                Long tmpNbQualifPhasesFinales= null;
                Integer _tmpNbQualifPhasesFinales = null;
                if (_stmt.isNull(_columnIndexOfnbQualifPhasesFinales)) {
                    tmpNbQualifPhasesFinales = null;
                } else {
                    tmpNbQualifPhasesFinales=_stmt.getLong(_columnIndexOfnbQualifPhasesFinales);
                }
                // Both qualifier counts use the same rule: NULL gives null, anything else is
                // narrowed to int, so a stored 2 yields Integer 2.
                if (tmpNbQualifPhasesFinales != null) {
                    _tmpNbQualifPhasesFinales = Integer.valueOf((int) tmpNbQualifPhasesFinales.longValue());
                }
                else {
                    _tmpNbQualifPhasesFinales = null;
                }
                Long tmpNbQualifPerdants= null;
                Integer _tmpNbQualifPerdants = null;
                if (_stmt.isNull(_columnIndexOfnbQualifPerdants)) {
                    tmpNbQualifPerdants = null;
                } else {
                    tmpNbQualifPerdants=_stmt.getLong(_columnIndexOfnbQualifPerdants);
                }

                if (tmpNbQualifPerdants != null) {
                    _tmpNbQualifPerdants = Integer.valueOf((int) tmpNbQualifPerdants.longValue());
                }
                else {
                    _tmpNbQualifPerdants = null;
                }
                _Entity.add(new InfosPouleDto(_tmpIdTournoi, _tmpIdPoule, _tmpNomPoule, _tmpNbQualifPhasesFinales, _tmpNbQualifPerdants));
            }
            _result = _Entity;
            return _result;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Reads idTypeTournoi from the first configuration row of the tournament. It returns 0 when no
     * row exists, which callers cannot tell apart from a stored 0.
     */
    private final int selectTournamentType(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("SELECT idTypeTournoi FROM configuration WHERE idTournoi = ?");
        try {
            int _result;
            _stmt.b(1, this.tournamentId);
            if (_stmt.e0()) {
                // The long is boxed and then narrowed by intValue, which gives the same low-32-bit
                // result as a plain int cast.
                _result = ((Number) (_stmt.getLong(0))).intValue();
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes every champion row of the tournament. The value e0 returns is ignored, and the
     * method returns lk.a0_2.a, so callers get no count of removed rows.
     */
    private final lk.a0_2 deleteChampions(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("DELETE FROM champion WHERE idTournoi = ?");
        try {
            _stmt.b(1, this.tournamentId);
            _stmt.e0();
            return lk.a0_2.a;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Returns the nomJoueur strings of every champion row for the tournament, read from column 0,
     * the only selected column. Duplicates are kept, and the list is empty, not null, when none
     * exist.
     */
    private final List selectChampions(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("SELECT nomJoueur FROM champion WHERE idTournoi = ?");
        try {
            List _result;
            _stmt.b(1, this.tournamentId);
            ArrayList<Object> _Entity= new ArrayList();
            while (_stmt.e0()) {
                String _tmp= _stmt.L(0);
                _Entity.add(_tmp);
            }
            _result = _Entity;
            return _result;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Mirror of selectFirstRound with DESC ordering: returns the highest numTour among matches
     * with no idPoule, or 0 when there are none. With rounds 1, 2 and 3 it returns 3.
     */
    private final int selectLastRound(t6.a_2 _connection) {
        t6.c_2 _stmt = _connection.i0("SELECT numTour FROM matches WHERE idTournoi = ? AND idPoule is null ORDER BY numTour DESC LIMIT 1");
        try {
            int _result;
            _stmt.b(1, this.tournamentId);
            // As in selectFirstRound, 0 can mean either no bracket match row or a stored round 0.
            if (_stmt.e0()) {
                _result = (int) _stmt.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        }
        finally {
            _stmt.close();
        }
    }

}
