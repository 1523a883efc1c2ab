/*
 * Reads and writes a tournament's setup across the SQLite tables tournoi, configuration,
 * infospoule, poule, inscription, champion and matches. add opens its own connection and inserts
 * the tournoi row first. It then uses the generated id as the tournament key of every other row it
 * writes, and closes the connection at the end. select and the query helpers instead expect mDb to
 * be open already, and leave opening and closing to the caller. select rebuilds a ConfChampionnat
 * from positional column reads, then fills its player, match, group-info and group lists through
 * UserDAO, MatchDAO, InfosPouleDAO and PouleDAO.
 */
package zbr.pedro.panotournament.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.InfosPoule;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.Poule;
import zbr.pedro.panotournament.classe.User;

/**
 * ConfChampionnatDAO permet de manipuler la base de données pour la classe ConfChampionnat
 */

public class ConfChampionnatDAO extends DAOBase<ConfChampionnat> implements InterfaceDAO<ConfChampionnat>
{

    /**
     * Prefixes the Crashlytics log line written by typeIdTournoi.
     */
    private static final String TAG = "ConfChampionnatDAO";
    /**
     * Kept so select and joueurQualifie can build the other DAOs on the same context.
     */
    private Context m_conContext;

    public ConfChampionnatDAO(Context context)
    {
        super(context);
        m_conContext = context;
    }

    /**
     * Calcul et permet d'ajouter un nouveau tournoi
     */
    @Override
    public Boolean add(ConfChampionnat conf)
    {
        // Only two failures turn this false: the tournoi insert, and for type 1 the infospoule
        // insert. Every other insert result is ignored, and rows already written stay in the
        // database.
        Boolean returnValue = true;

        // Columns of the tournoi row; its generated id is known only after the insert below.
        ContentValues value = new ContentValues();
        value.put("nomTournoi", conf.getNom());
        value.put("nbJoueurs", conf.nbJoueurs());
        value.put("dateDebut", conf.getDateDebut());


        // Columns of the configuration row; idTournoi is added once the tournoi insert has
        // produced it.
        ContentValues confValue = new ContentValues();
        confValue.put("ptVictoire", conf.getPtVictoire());
        confValue.put("ptNul", conf.getPtNul());
        confValue.put("ptDefaite", conf.getPtDefaite());
        confValue.put("nbTv", conf.getNbTv());
        confValue.put("diffParticulier", conf.getDiffParticulier());
        confValue.put("idTypeTournoi", conf.getTypeTournoi());
        confValue.put("idTypeCalendrier", conf.getTypeCalendrier());
        confValue.put("butExterieur", conf.getButExterieur());
        confValue.put("allerRetourPoule", conf.getAllerRetourPoule());
        confValue.put("allerRetourElimination", conf.getAllerRetourElimination());
        confValue.put("allerRetourFinale", conf.getAllerRetourFinale());
        confValue.put("nbQualifPoule", conf.getNbQualifPoule());
        confValue.put("petiteFinale", conf.hasPetiteFinale());
        confValue.put("nbTours", conf.getNbTours());

        // Shared by the type 1 and types 3 to 5 branches; in the loop below each put overwrites
        // the same keys, so one instance serves every group.
        ContentValues infosPouleValue = new ContentValues();

        // close() at the end shuts this instance's mDb, so a caller that opened it for select or
        // the query helpers must reopen it before querying again.
        open();
        // SQLiteDatabase.insert returns the new rowid, or -1 on error, hence the >= 0 test.
        long idTournoi = mDb.insert("tournoi", null, value);
        if(idTournoi >= 0)
        {
            // The generated id is written back into conf so a later addPhasesFinales call can use
            // conf.getIdTournoi().
            conf.setIdTournoi(idTournoi);
            confValue.put("idTournoi", idTournoi);
            mDb.insert("configuration", null, confValue);
            // Types 1, 2 and 3 to 5 each write a different set of tables; any other type gets only
            // the tournoi and configuration rows.
            if(conf.getTypeTournoi() == 1)
            {
                // Le type 1 n'a qu'une seule poule.
                infosPouleValue.put("idTournoi", idTournoi);
                // The single group is always idPoule 1; the poule rows below use the same value.
                infosPouleValue.put("idPoule", 1L);
                // Promotion and relegation zones chosen in the wizard.
                infosPouleValue.put("nbQualifPhasesFinales", conf.getListeInfosPoules().get(0).get_nbQualifPhasesFinales());
                infosPouleValue.put("nbQualifPerdants", conf.getListeInfosPoules().get(0).get_nbQualifPerdants());
                // Players, champion and matches are written only if this row was stored; otherwise
                // the method returns false with the tournoi and configuration rows already in
                // place.
                if (mDb.insert("infospoule", null, infosPouleValue) >= 0)
                {
                    // Each player gets both a registration row and a membership row in group 1.
                    for (User joueur : conf.getListJoueurs()) {
                        ContentValues temp = new ContentValues();
                        temp.put("idTournoi", idTournoi);
                        temp.put("nomJoueur", joueur.getPseudo());
                        mDb.insert("inscription", null, temp);
                        temp = new ContentValues();
                        temp.put("idPoule", 1L);
                        temp.put("idTournoi", idTournoi);
                        temp.put("nomJoueur", joueur.getPseudo());
                        mDb.insert("poule", null, temp);
                    }
                    // One champion row per tournament, holding only idTournoi.
                    ContentValues temp = new ContentValues();
                    temp.put("idTournoi", idTournoi);
                    mDb.insert("champion", null, temp);

                    // Matches come pre-built in conf; preparerInsertMatch ties each one to the new
                    // idTournoi rather than to any tournament id the Match might carry.
                    for (Match match : conf.getListMatches()) {
                        ContentValues matchValue = preparerInsertMatch(match, idTournoi);
                        mDb.insert("matches", null, matchValue);
                    }
                }
                else
                    returnValue = false;
            }
            else if(conf.getTypeTournoi() == 2)
            {
                // Le type 2 ne crée pas de poules.
                for (User joueur : conf.getListJoueurs()) {
                    ContentValues temp = new ContentValues();
                    temp.put("idTournoi", idTournoi);
                    temp.put("nomJoueur", joueur.getPseudo());
                    mDb.insert("inscription", null, temp);
                }
                ContentValues temp = new ContentValues();
                temp.put("idTournoi", idTournoi);
                mDb.insert("champion", null, temp);

                for (Match match : conf.getListMatches()) {
                    ContentValues matchValue = preparerInsertMatch(match, idTournoi);
                    mDb.insert("matches", null, matchValue);
                }
            }
            else if (conf.getTypeTournoi() == 3 || conf.getTypeTournoi() == 4 || conf.getTypeTournoi() == 5)
            {
                // Les types 3, 4 et 5 (système suisse) utilisent les mêmes attributs.
                for (InfosPoule infoPoule : conf.getListeInfosPoules()) {
                    infosPouleValue.put("idTournoi", idTournoi);
                    infosPouleValue.put("idPoule", infoPoule.get_idPoule());
                    infosPouleValue.put("nbQualifPhasesFinales", infoPoule.get_nbQualifPhasesFinales());
                    infosPouleValue.put("nbQualifPerdants", infoPoule.get_nbQualifPerdants());
                    // Unlike the type 1 branch, the group name is stored here.
                    infosPouleValue.put("nomPoule", infoPoule.get_nomPoule());
                    mDb.insert("infospoule", null, infosPouleValue);
                }
                // Group membership comes from conf.getListePoule(), where each entry pairs a group
                // id with a player name, not from the player list.
                for(Poule poule : conf.getListePoule())
                {
                    ContentValues temp = new ContentValues();
                    temp.put("idPoule", poule.getIdPoule());
                    temp.put("idTournoi", idTournoi);
                    temp.put("nomJoueur", poule.getNomJoueur());
                    mDb.insert("poule", null, temp);
                }
                // Registration rows here also carry the seed number, which the type 1 and type 2
                // branches leave out.
                for(User joueur : conf.getListJoueurs())
                {
                    ContentValues temp = new ContentValues();
                    temp.put("idTournoi", idTournoi);
                    temp.put("nomJoueur", joueur.getPseudo());
                    // Pot (seed) of the player in a Swiss or single-group draw.
                    temp.put("numeroTeteSerie", joueur.getNumPouleManuel());
                    mDb.insert("inscription", null, temp);
                }
                ContentValues temp = new ContentValues();
                temp.put("idTournoi", idTournoi);
                mDb.insert("champion", null, temp);

                for (Match match : conf.getListMatches()) {
                    ContentValues matchValue = preparerInsertMatch(match, idTournoi);
                    mDb.insert("matches", null, matchValue);
                }
            }
        }
        else
            returnValue = false;
        // Reached on both the success and failure paths, so the connection opened above is closed
        // before returning.
        close();
        return returnValue;
    }

    /**
     * Prépare les valeurs d'insertion d'un match
     */
    private ContentValues preparerInsertMatch(Match match, long idTournoi)
    {
        ContentValues matchValue = new ContentValues();
        // The match keeps its own id; only the tournament id comes from the caller.
        matchValue.put("idMatch", match.getId());
        matchValue.put("idTournoi", idTournoi);
        // Zero is treated as no group: the key is left out, so the column gets its table default
        // instead of the value 0.
        if (match.getIdPoule() != 0)
            matchValue.put("idPoule", match.getIdPoule());
        matchValue.put("date", match.getDate());
        matchValue.put("idJoueur1", match.getJ1());
        matchValue.put("idJoueur2", match.getJ2());
        matchValue.put("numTour", match.getNumTour());
        matchValue.put("numTv", match.getNumTv());

        // The same zero-means-absent rule applies to numMatch and the four gagnant/perdant fields.
        // For example, a gagnantMatch1 of 0 is omitted from the row, while 7 is stored as 7.
        if (match.getGagnantMatch1() != 0)
            matchValue.put("gagnantMatch1", match.getGagnantMatch1());
        if (match.getGagnantMatch2() != 0)
            matchValue.put("gagnantMatch2", match.getGagnantMatch2());
        if (match.getNumMatch() != 0)
            matchValue.put("numMatch", match.getNumMatch());
        if (match.getPerdantMatch1() != 0)
            matchValue.put("perdantMatch1", match.getPerdantMatch1());
        if (match.getPerdantMatch2() != 0)
            matchValue.put("perdantMatch2", match.getPerdantMatch2());
        return matchValue;
    }

    /**
     * Crée et envoie de nouveaux matchs dans la BDD
     */
    public Boolean addPhasesFinales(ConfChampionnat conf) {
        // Always returned as true: the match insert results are not checked.
        Boolean returnValue = true;

        open();

        // conf.getIdTournoi() must already hold the tournament's id, set by add or select, since
        // every inserted match is tied to it; only matches are written, not configuration or
        // players.
        for (Match match : conf.getListMatches()) {
            ContentValues matchValue = preparerInsertMatch(match, conf.getIdTournoi());
            mDb.insert("matches", null, matchValue);
        }
        close();
        return returnValue;
    }

    /**
     * Permet de sélectionner un tournoi
     */
    @Override
    public ConfChampionnat select(long idTournoi)
    {
        // mDb must already be open here, because select does not open it. An idTournoi with no
        // configuration row leaves the cursor empty, and the reads below then throw.
        Cursor cursor = mDb.rawQuery("SELECT * FROM configuration WHERE idTournoi = ?", new String[]{Long.toString(idTournoi)});

        cursor.moveToFirst();
        // ConvertCursorToObject fills the configuration fields; the tournoi row then supplies the
        // name, dates and flag.
        ConfChampionnat champ = ConvertCursorToObject(cursor);
        cursor.close();

        cursor = mDb.rawQuery("SELECT * FROM tournoi WHERE idTournoi = ?", new String[]{Long.toString(idTournoi)});

        cursor.moveToFirst();
        // Positional reads: column 1 is the name, 3 and 4 the start and end dates, and 6 the
        // finished-groups flag stored as an int. Reordering the tournoi table's columns would
        // break these lines.
        champ.setNom(cursor.getString(1));
        champ.setDateDebut(cursor.getString(3));
        champ.setDateFin(cursor.getString(4));
        champ.setPoulesTerminee(cursor.getInt(6) > 0);

        cursor.close();

        // The type id read from configuration selects the row whose column 1 gives the
        // description.
        cursor = mDb.rawQuery("SELECT * FROM typeTournoi WHERE idTypeTournoi = ?", new String[]{Long.toString(champ.getTypeTournoi())});

        cursor.moveToFirst();
        champ.setDescription(cursor.getString(1));

        cursor.close();

        // Each helper DAO opens and closes its own connection around a single query, so the four
        // lists are loaded one after another.
        UserDAO userDao = new UserDAO(m_conContext);
        userDao.open();
        champ.setListJoueurs(userDao.inscritDansTournoi(idTournoi));
        userDao.close();

        MatchDAO matchDAO = new MatchDAO(m_conContext);
        matchDAO.open();
        champ.setListMatches(matchDAO.getAll(idTournoi));
        matchDAO.close();

        InfosPouleDAO infosPouleDAO = new InfosPouleDAO(m_conContext);
        infosPouleDAO.open();
        champ.setListeInfosPoules(infosPouleDAO.getAllByIdTournoi(idTournoi));
        infosPouleDAO.close();

        PouleDAO pouleDAO = new PouleDAO(m_conContext);
        pouleDAO.open();
        champ.setListePoule(pouleDAO.getAllByIdTournoi(idTournoi));
        pouleDAO.close();

        return champ;
    }

    /**
     * Permet de transformer l'affichage du curseur en valeur de l'objet : conversion cursor-tournoi
     */
    @Override
    public ConfChampionnat ConvertCursorToObject(Cursor cursor)
    {
        // Columns are read by their position in the configuration table, not in setter order: 0
        // idTournoi, 1 to 3 points, 4 nbTv, 5 butExterieur, 6 diffParticulier, 7 type, 8 calendar,
        // 9 to 14 the rest. Boolean flags are stored as ints where any value above 0 means true,
        // so 1 gives true and 0 gives false.
        ConfChampionnat champ = new ConfChampionnat();
        champ.setIdTournoi(cursor.getLong(0));
        champ.setPtVictoire(cursor.getInt(1));
        champ.setPtNul(cursor.getInt(2));
        champ.setPtDefaite(cursor.getInt(3));
        champ.setDiffParticulier(cursor.getInt(6) > 0);
        champ.setTypeTournoi(cursor.getInt(7));
        champ.setTypeCalendrier(cursor.getLong(8));
        champ.setNbTv(cursor.getInt(4));
        champ.setButExterieur(cursor.getInt(5) > 0);
        champ.setAllerRetourPoule(cursor.getInt(9));
        champ.setAllerRetourElimination(cursor.getInt(10));
        champ.setAllerRetourFinale(cursor.getInt(11));
        champ.setNbQualifPoule(cursor.getInt(12));
        champ.setPetiteFinale(cursor.getInt(13) > 0);
        champ.setNbTours(cursor.getInt(14));
        return champ;
    }

    /**
     * Fonction qui renvoie la description du type de tournoi selon l'id du tournoi
     */
    public String typeTournoi(long idTournoi)
    {
        // Two lookups: column 7 of configuration gives the type id, and column 1 of typeTournoi
        // gives its description. mDb must be open, and an id with no row makes the reads throw.
        Cursor cursor = mDb.rawQuery("SELECT * FROM configuration WHERE idTournoi = ?", new String[]{Long.toString(idTournoi)});
        cursor.moveToFirst();
        long idTypeTournoi = cursor.getLong(7);
        cursor.close();

        cursor = mDb.rawQuery("SELECT * FROM typeTournoi WHERE idTypeTournoi = ?", new String[]{Long.toString(idTypeTournoi)});

        cursor.moveToFirst();
        String description = cursor.getString(1);

        cursor.close();

        return description;
    }

    /**
     * Renvoie l'id d'un tournoi selon son nom, ou null s'il n'existe pas
     */
    public Long getIdTournoiByName(String nomTournoi)
    {
        // Stays null when no tournoi row has this name; when several rows share the name, the
        // first one returned wins.
        Long id = null;

        Cursor cursor = mDb.rawQuery("SELECT * FROM tournoi WHERE nomTournoi = ?", new String[]{nomTournoi});
        if(cursor.moveToFirst())
            id = cursor.getLong(0);

        cursor.close();

        return id;
    }

    /**
     * Fonction transformer de id tournoi en type tournoi
     */
    public long typeIdTournoi(long idTournoi)
    {
        // Same configuration lookup as typeTournoi, but it returns column 0 of the matching
        // typeTournoi row instead of its description.
        Cursor cursor = mDb.rawQuery("SELECT * FROM configuration WHERE idTournoi = ?", new String[]{Long.toString(idTournoi)});
        // The row count goes to both Logcat and the Crashlytics log, so a missing configuration
        // row is visible in the log attached to a later crash report.
        Log.d("Requete", "SELECT * FROM configuration WHERE idTournoi = " + Long.toString(idTournoi) + ", nbLigne = " + cursor.getCount());
        FirebaseCrashlytics.getInstance().log("D/" + TAG + ": SELECT * FROM configuration WHERE idTournoi = " + Long.toString(idTournoi) + ", nbLigne = " + cursor.getCount());
        cursor.moveToFirst();
        long idTypeTournoi = cursor.getLong(7);
        cursor.close();

        cursor = mDb.rawQuery("SELECT * FROM typeTournoi WHERE idTypeTournoi = ?", new String[]{Long.toString(idTypeTournoi)});

        cursor.moveToFirst();
        long id = cursor.getLong(0);

        cursor.close();

        return id;
    }

    /**
     * Indique si le joueur joue à domicile au tour donné
     */
    public Boolean joueDomicile(long idTournoi, String nomJoueur, int numTour)
    {
        // The player is at home in a round when some match of that round lists their name as
        // idJoueur1. Appearing only as idJoueur2, or in no match at all, gives false.
        Cursor cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ? AND idJoueur1 = ?", new String[]{Long.toString(idTournoi), Integer.toString(numTour), nomJoueur});
        return cursor.getCount() > 0;
    }

    /**
     * Sélection numéro de tour
     */
    public int numTourTournoi(long idTournoi)
    {
        int numTour = 0;

        // Sorting by numTour descending puts the latest round first, so matches in rounds 1, 2 and
        // 3 give 3; a tournament with no matches keeps the initial 0.
        Cursor cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? ORDER BY numTour DESC", new String[]{Long.toString(idTournoi)});
        if (cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            numTour = cursor.getInt(cursor.getColumnIndex("numTour"));
        }
        cursor.close();

        return numTour;
    }

    /**
     * Renvoie les qualifiés du tour donné, ou les inscrits si le tour n'est pas positif
     */
    public List<User> joueurQualifie(long idTournoi, int numTour)
    {
        List<User> liste = new ArrayList<>();
        Cursor cursor;

        UserDAO userDAO = new UserDAO(m_conContext);

        // A positive round lists that round's winners through the nomGagnant column; 0 or below
        // lists every registered player.
        if (numTour > 0)
        {
            cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ?", new String[]{Long.toString(idTournoi), Integer.toString(numTour)});
            // The do-while reads the first row before testing for more, so the query must return
            // at least one row; on an empty result getString throws.
            cursor.moveToFirst();
            do {
                // userDAO is opened and closed around each lookup, giving one connection per
                // player.
                userDAO.open();
                liste.add(userDAO.select(cursor.getString(cursor.getColumnIndex("nomGagnant"))));
                userDAO.close();
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        else
        {
            cursor = mDb.rawQuery("SELECT * FROM inscription WHERE idTournoi = ?", new String[]{Long.toString(idTournoi)});
            cursor.moveToFirst();
            do {
                userDAO.open();
                // Column 0 of each inscription row is used as the player name passed to
                // userDAO.select.
                liste.add(userDAO.select(cursor.getString(0)));
                userDAO.close();
            }
            while (cursor.moveToNext());
            cursor.close();
        }

        return liste;
    }

    @Override
    public List<ConfChampionnat> ConvertCursorToListObject(Cursor cursor) {
        return null;
    }

    @Override
    public List<ConfChampionnat> getAll() {
        return null;
    }

    @Override
    public Boolean update(ConfChampionnat conf) {
        return null;
    }

    @Override
    public Boolean delete(long idTournoi) {
        return null;
    }

    @Override
    public Boolean clearAll() {
        return null;
    }

}
