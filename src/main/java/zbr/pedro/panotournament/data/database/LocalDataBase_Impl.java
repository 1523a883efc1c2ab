/*
 * Concrete database that builds each of its ten DAOs lazily through a DaoFactory tagged with an
 * index from 0 to 9. Getters hand them out by casting the stored value to the declared DAO type.
 * The other overrides return fixed setup data: a table list with empty shadow-table and view maps,
 * an open delegate bound to this database, an empty list, an empty set, and a map from every DAO
 * class to the same value. The order of entries in that map follows the factory indexes.
 */
package zbr.pedro.panotournament.data.database;

import al.Reflection;

import androidx.recyclerview.widget.a0_2;

import h6.i;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lk.o_2;

import mk.s_2;

import app.dao.DaoFactory;
import app.dao.DaoHolder;
import app.dao.DatabaseOpenDelegate;
import app.dao.InsertStatements;
import app.dao.JoueurDao;
import app.dao.MatchDao;
import app.dao.PlayerDao;
import app.dao.PouleDao;
import app.dao.QueryDao;
import app.dao.RelationDao;
import app.dao.TournamentDao;
import app.dao.TransactionRunner;

import wh.l;

public final class LocalDataBase_Impl extends LocalDataBase {
    public static final int SCHEMA_VERSION = 0;
    // Each DAO is created on first use; the index selects which implementation the factory builds.
    public final o_2 typeCalendrierDaoLazy = l.m(new DaoFactory(this, 0));
    public final o_2 poulesDaoLazy = l.m(new DaoFactory(this, 1));
    public final o_2 joueurDaoLazy = l.m(new DaoFactory(this, 2));
    public final o_2 rankingDaoLazy = l.m(new DaoFactory(this, 3));
    public final o_2 tournoiDaoLazy = l.m(new DaoFactory(this, 4));
    public final o_2 championDaoLazy = l.m(new DaoFactory(this, 5));
    public final o_2 configurationDaoLazy = l.m(new DaoFactory(this, 6));
    public final o_2 inscriptionDaoLazy = l.m(new DaoFactory(this, 7));
    public final o_2 typeTournoiDaoLazy = l.m(new DaoFactory(this, 8));
    public final o_2 matchesDaoLazy = l.m(new DaoFactory(this, 9));

    @Override
    public i e() {
        LinkedHashMap _shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap _viewTables = new LinkedHashMap<>();
        // Ten table names in alphabetical order follow two empty maps, one for shadow tables and
        // one for views.
        return new i(this, _shadowTablesMap, _viewTables, "champion", "configuration", "infospoule", "inscription", "joueur", "matches", "poule", "tournoi", "typeCalendrier", "typeTournoi");
    }

    @Override
    public a0_2 f() {
        // A new delegate is made on each call, bound to this database.
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public TransactionRunner getRankingDao() {
        // Casts whatever the factory built for index 3; pairing a field with the wrong getter
        // fails with ClassCastException on the first call.
        return (TransactionRunner) rankingDaoLazy.getValue();
    }

    @Override
    public JoueurDao getJoueurDao() {
        return (JoueurDao) joueurDaoLazy.getValue();
    }

    @Override
    public RelationDao getMatchesDao() {
        return (RelationDao) matchesDaoLazy.getValue();
    }

    @Override
    public PouleDao getTypeTournoiDao() {
        return (PouleDao) typeTournoiDaoLazy.getValue();
    }

    @Override
    public MatchDao getTournoiDao() {
        return (MatchDao) tournoiDaoLazy.getValue();
    }

    @Override
    public PlayerDao getPouleDao() {
        return (PlayerDao) poulesDaoLazy.getValue();
    }

    @Override
    public TournamentDao getTypeCalendrierDao() {
        return (TournamentDao) typeCalendrierDaoLazy.getValue();
    }

    @Override
    public List d(LinkedHashMap autoMigrationSpecs) {
        // Ignores the given map and returns a new empty list on each call.
        return new ArrayList();
    }

    @Override
    public Set l() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        return linkedHashSet;
    }

    @Override
    public LinkedHashMap n() {
        // LinkedHashMap keeps insertion order, which here runs in the same order as the factory
        // indexes 0 to 9; every class maps to the same s_2.a value.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(Reflection.a(TournamentDao.class), s_2.a);
        linkedHashMap.put(Reflection.a(PlayerDao.class), s_2.a);
        linkedHashMap.put(Reflection.a(JoueurDao.class), s_2.a);
        linkedHashMap.put(Reflection.a(TransactionRunner.class), s_2.a);
        linkedHashMap.put(Reflection.a(MatchDao.class), s_2.a);
        linkedHashMap.put(Reflection.a(InsertStatements.class), s_2.a);
        linkedHashMap.put(Reflection.a(DaoHolder.class), s_2.a);
        linkedHashMap.put(Reflection.a(QueryDao.class), s_2.a);
        linkedHashMap.put(Reflection.a(PouleDao.class), s_2.a);
        linkedHashMap.put(Reflection.a(RelationDao.class), s_2.a);
        return linkedHashMap;
   }

    @Override
    public InsertStatements getChampionDao() {
        return (InsertStatements) championDaoLazy.getValue();
    }

    @Override
    public DaoHolder getConfigurationDao() {
        return (DaoHolder) configurationDaoLazy.getValue();
    }

    @Override
    public QueryDao getInscriptionDao() {
        return (QueryDao) inscriptionDaoLazy.getValue();
    }
}
