package zbr.pedro.panotournament.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.service.ConfChampionnatServiceKt;
import zbr.pedro.panotournament.service.MatchManagerService;

public class MatchDAO extends DAOBase<Match> implements InterfaceDAO<Match> {

    private static final String TAG = "MatchDAO";

    public MatchDAO(Context context) {
        super(context);
    }

    @Override
    public Boolean add(Match P) {
        return null;
    }


    /**
     * Met à jour un match de la base
     *
     */
    @Override
    public Boolean update(Match match) {
        ContentValues vals = new ContentValues();
        vals.put("nomGagnant", match.getNomGagnant());
        vals.put("date", match.getDate());
        vals.put("scoreJ1", Integer.toString(match.getScoreJ1()));
        vals.put("scoreJ2", Integer.toString(match.getScoreJ2()));
        vals.put("saisi", Integer.toString(match.getSaisi()));
        vals.put("tabJ1", Integer.toString(match.getTabJ1()));
        vals.put("tabJ2", Integer.toString(match.getTabJ2()));
        vals.put("note", match.getCommentaires());
        // The scores are sent as strings, and SQLite applies the column's type affinity. This
        // returns true only when a row matches both idMatch and idTournoi.
        int rows = mDb.update("matches", vals, "idMatch = ? AND idTournoi = ?",
                new String[] {Long.toString(match.getId()), Long.toString(match.getIdTournoi())});
        if (rows > 0){
            return true;
        }
        return false;
    }

    @Override
    public Boolean delete(long id) {
        return null;
    }

    @Override
    public Boolean clearAll() {
        return null;
    }


    /**
     * Renvoie tous les matches
     *
     */
    @Override
    public List<Match> getAll(){
        SQLiteDatabase db = this.mDb;
        Cursor cursor = db.rawQuery("SELECT * FROM matches", new String[]{});
        return this.ConvertCursorToListObject(cursor);
    }

    /**
     * Renvoie tous les matches d'un tournoi
     *
     */
    public List<Match> getAll(long idTournoi){
        SQLiteDatabase db = this.mDb;
        Cursor cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? ", new String[]{
                Long.toString(idTournoi),
        });
        return this.ConvertCursorToListObject(cursor);
    }

    /**
     * Renvoie tous les matches d'un tournoi avec poules
     *
     */
    public List<Match> getAllMatchesPoules(long idTournoi){
        SQLiteDatabase db = this.mDb;
        Cursor cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND idPoule IS NOT NULL", new String[]{
                Long.toString(idTournoi),
        });
        return this.ConvertCursorToListObject(cursor);
    }

    /**
     * Renvoie tous les matches d'un joueur lors d'un championnat
     */
    public List<Match> getAll(long idTournoi, String nom){
        SQLiteDatabase db = this.mDb;
        // nom is matched against the player columns, so the stored player names act as
        // identifiers.
        Cursor cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND (idJoueur1 = ? OR idJoueur2 = ?)", new String[]{
                Long.toString(idTournoi),
                nom,
                nom
        });
        return this.ConvertCursorToListObject(cursor);
    }

    /**
     * Renvoie tous les matches d'un joueur dans une poule lors d'un championnat
     */
    public List<Match> getAllByPoule(long idTournoi, String nom, long idPoule){
        SQLiteDatabase db = this.mDb;
        Cursor cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND idPoule = ? AND (idJoueur1 = ? OR idJoueur2 = ?)", new String[]{
                Long.toString(idTournoi),
                Long.toString(idPoule),
                nom,
                nom
        });
        return this.ConvertCursorToListObject(cursor);
    }

    /**
     * Renvoie un match à partir d'un idMatch et d'un idTournoi
     */
    public Match selectMatch(long idTournoi, long idMatch){
        SQLiteDatabase db = this.mDb;
        Cursor cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND idMatch = ? ;", new String[]{
                Long.toString(idTournoi),
                Long.toString(idMatch)
        });
        if (cursor.moveToFirst()){
            return this.ConvertCursorToObject(cursor);
        }
        else {
            return null;
        }
    }


    @Override
    public Match select(long id) {
        return null;
    }

    /**
     * Convertit un Cursor en List<Match>
     *
     */
    @Override
    public List<Match> ConvertCursorToListObject(Cursor cursor) {
        List<Match> mylist = new ArrayList<>();
        // The cursor is closed on both paths, so callers must not reuse it after this call. An
        // empty result gives an empty list rather than null.
        if (cursor.getCount() == 0){
            cursor.close();
            return mylist;
        }
        cursor.moveToFirst();
        do {
            Match match = ConvertCursorToObject(cursor);
            mylist.add(match);
        }
        while (cursor.moveToNext());
        cursor.close();
        return mylist;
    }

    /**
     * Convertit un Cursor en un match
     *
     */
    @Override
    public Match ConvertCursorToObject(Cursor cursor) {
        // -1 means "no score" for the four values below. Callers tell an entered match apart by
        // this value, not by 0.
        int scoreJ1 = -1;
        int scoreJ2 = -1;
        int tabJ1 = -1;
        int tabJ2 = -1;

        // The scores and shoot-out values are only read when saisi is exactly 1. Any other value
        // leaves all four at -1, so an unentered match never shows the zeros stored in its
        // columns.
        if (cursor.getInt(cursor.getColumnIndex("saisi")) == 1){
            //Les tirs au but ne sont repris que si l'un des deux n'est pas nul
            if (cursor.getInt(cursor.getColumnIndex("tabJ1")) != 0 || cursor.getInt(cursor.getColumnIndex("tabJ2")) != 0){
                tabJ1 = cursor.getInt(cursor.getColumnIndex("tabJ1"));
                tabJ2 = cursor.getInt(cursor.getColumnIndex("tabJ2"));
            }
            scoreJ1 = cursor.getInt(cursor.getColumnIndex("scoreJ1"));
            scoreJ2 = cursor.getInt(cursor.getColumnIndex("scoreJ2"));
        }
        Match match = new Match();
        match.setId(cursor.getLong(cursor.getColumnIndex("idMatch")));
        match.setIdPoule(cursor.getLong(cursor.getColumnIndex("idPoule")));
        match.setIdTournoi(cursor.getLong(cursor.getColumnIndex("idTournoi")));
        match.setDate(cursor.getString(cursor.getColumnIndex("date")));
        match.setNumTour(cursor.getInt(cursor.getColumnIndex("numTour")));
        match.setJ1(cursor.getString(cursor.getColumnIndex("idJoueur1")));
        match.setJ2(cursor.getString(cursor.getColumnIndex("idJoueur2")));
        match.setScoreJ1(scoreJ1);
        match.setScoreJ2(scoreJ2);
        match.setNomGagnant(cursor.getString(cursor.getColumnIndex("nomGagnant")));
        // saisi is copied as stored, even when it is neither 0 nor 1. The scores above, however,
        // stay at -1 in that case.
        match.setSaisi(cursor.getInt(cursor.getColumnIndex("saisi")));
        match.setNumTv(cursor.getInt(cursor.getColumnIndex("numTv")));
        match.setGagnantMatch1(cursor.getLong(cursor.getColumnIndex("gagnantMatch1")));
        match.setGagnantMatch2(cursor.getLong(cursor.getColumnIndex("gagnantMatch2")));
        match.setNumMatch(cursor.getInt(cursor.getColumnIndex("numMatch")));
        match.setTabJ1(tabJ1);
        match.setTabJ2(tabJ2);
        match.setCommentaires(cursor.getString(cursor.getColumnIndex("note")));
        match.setPerdantMatch1(cursor.getLong(cursor.getColumnIndex("perdantMatch1")));
        match.setPerdantMatch2(cursor.getLong(cursor.getColumnIndex("perdantMatch2")));
        return match;
    }

    /**
     * Met à jour le nom du gagnant du match après un changement d'identité de joueur
     */
    public void updateNomGagnant(String ancienNom, String nouveauNom){

        SQLiteDatabase db = this.mDb;

        // Each match won under the old name is rewritten one at a time. The key is idMatch and
        // idTournoi, read from the current row.
        Cursor cursor = db.rawQuery("SELECT * FROM matches WHERE nomGagnant = ? ", new String[]{ancienNom});
        while(cursor.moveToNext()){
            Match monMatch = this.ConvertCursorToObject(cursor);

            ContentValues vals = new ContentValues();
            vals.put("nomGagnant", nouveauNom);

            Log.d(TAG, "Maj du match : ");
            monMatch.afficheMatch();
            db.update("matches", vals, "idMatch = ? AND idTournoi = ? ", new String[]{
                    Long.toString(monMatch.getId()),
                    Long.toString(monMatch.getIdTournoi())
            });
        }
    }

    /**
     * Renvoie une List de matches correspondant au prochain match à jouer
     */
    public List<Match> nextDay(Long idTournoi, Boolean tri_tv){

        SQLiteDatabase db = this.mDb;
        List<Match> matches = new ArrayList<>();

        Cursor cursor;
        if (tri_tv){
            cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? ORDER BY numTv ASC", new String[]{
                Long.toString(idTournoi)
            });
        } else{
            cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ?", new String[]{
                    Long.toString(idTournoi)
            });
        }
        if (cursor.getCount() == 0){
            cursor.close();
            return matches;
        }

        // The earlier count check on the same idTournoi filter ensures numMatchNextDay finds at
        // least one row. Its cursor is never empty when reached from here.
        int numTourNext = numMatchNextDay(idTournoi);
        cursor.moveToFirst();
        do{
            Match match = this.ConvertCursorToObject(cursor);
            if (match.getNumTour() == numTourNext){
                matches.add(match);
            }
        } while(cursor.moveToNext());
        cursor.close();
        return matches;
    }

    /**
     * Renvoie une List de matches d'une poule correspondant au prochain match à jouer
     */
    public List<Match> nextDayPoule(Long idTournoi, Boolean tri_tv, long idPoule){

        SQLiteDatabase db = this.mDb;
        List<Match> matches = new ArrayList<>();

        Cursor cursor;
        if (tri_tv){
            cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND idPoule = ? ORDER BY numTv ASC", new String[]{
                    Long.toString(idTournoi),
                    Long.toString(idPoule)
            });
        } else{
            cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND idPoule = ?", new String[]{
                    Long.toString(idTournoi),
                    Long.toString(idPoule)
            });
        }
        if (cursor.getCount() == 0){
            cursor.close();
            return matches;
        }

        // The count check above uses the same tournament and pool filter as numMatchNextDayPoule,
        // so that query has at least one row here.
        int numTourNext = numMatchNextDayPoule(idTournoi, idPoule);
        cursor.moveToFirst();
        do{
            Match match = this.ConvertCursorToObject(cursor);
            if (match.getNumTour() == numTourNext){
                matches.add(match);
            }
        } while(cursor.moveToNext());
        cursor.close();
        return matches;
    }

    /**
     * Renvoie une List de matches "aller" correspondant au prochain match à jouer en coupe
     */
    public List<Match> nextDayAllerRetour(Long idTournoi, Boolean tri_tv, Boolean lancer_aller){

        SQLiteDatabase db = this.mDb;
        List<Match> matches = new ArrayList<>();

        Cursor cursor;
        if (tri_tv){
            cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? ORDER BY numTv ASC", new String[]{
                    Long.toString(idTournoi)
            });
        } else{
            cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ?", new String[]{
                    Long.toString(idTournoi)
            });
        }
        if (cursor.getCount() == 0){
            cursor.close();
            return matches;
        }

        int numTourNext = numMatchNextDay(idTournoi);
        cursor.moveToFirst();
        int cpt = 0;
        do{
            Match match = this.ConvertCursorToObject(cursor);
            if (match.getNumTour() == numTourNext){
                // Among the rows of the next round, this keeps every other one, by position in
                // cursor order. Only rows of that round advance cpt. Example: round rows at
                // positions 0, 1, 2, 3 give 0 and 2 when lancer_aller is true, and 1 and 3
                // otherwise. The split therefore depends on the query order, which differs with
                // tri_tv.
                if ((lancer_aller && (cpt % 2 == 0)) || (!lancer_aller && (cpt % 2 == 1))){
                    matches.add(match);
                }
                cpt += 1;
            }
        } while(cursor.moveToNext());
        cursor.close();
        return matches;
    }

    /**
     * Renvoie une List de matches correspondants à un numéro de tour
     */
    public List<Match> getMatches(long idTournoi, int numTour, Boolean tri_tv){

        SQLiteDatabase db = this.mDb;

        Cursor cursor;
        if (tri_tv){
            cursor =  db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ? ORDER BY numTv ASC", new String[]{
                    Long.toString(idTournoi),
                    Integer.toString(numTour)});
        } else{
            cursor =  db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ?", new String[]{
                    Long.toString(idTournoi),
                    Integer.toString(numTour)});
        }
        return this.ConvertCursorToListObject(cursor);
    }

    /**
     * Renvoie une List de matches correspondants à un numéro de tour dans une poule
     */
    public List<Match> getMatchesPoule(long idTournoi, int numTour, Boolean tri_tv, long idPoule){

        SQLiteDatabase db = this.mDb;

        Cursor cursor;
        if (tri_tv){
            cursor =  db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ? AND idPoule = ? ORDER BY numTv ASC", new String[]{
                    Long.toString(idTournoi),
                    Integer.toString(numTour),
                    Long.toString(idPoule)
            });
        } else{
            cursor =  db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ? AND idPoule = ?", new String[]{
                    Long.toString(idTournoi),
                    Integer.toString(numTour),
                    Long.toString(idPoule)
            });
        }
        return this.ConvertCursorToListObject(cursor);
    }

    /**
     * Renvoie une List de matches "aller" correspondants à un numéro de tour en coupe
     */
    public List<Match> getMatchesAllerRetour(long idTournoi, int numTour, Boolean tri_tv, Boolean lancer_aller){

        SQLiteDatabase db = this.mDb;
        List<Match> matches = new ArrayList<>();

        Cursor cursor;
        if (tri_tv){
            cursor =  db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ? ORDER BY numTv ASC", new String[]{
                    Long.toString(idTournoi),
                    Integer.toString(numTour)});
        } else{
            cursor =  db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ?", new String[]{
                    Long.toString(idTournoi),
                    Integer.toString(numTour)});
        }
        if (cursor.getCount() == 0){
            cursor.close();
            return matches;
        }
        cursor.moveToFirst();
        // The query already restricts rows to numTour, so every row advances cpt here, unlike
        // nextDayAllerRetour.
        int cpt = 0;
        do {
            Match match = this.ConvertCursorToObject(cursor);
            //Un match sur deux : places paires si lancer_aller, impaires sinon
            if ((lancer_aller && (cpt %2 == 0)) || (!lancer_aller && (cpt %2 == 1))){
                matches.add(match);
            }
            cpt += 1;
        }
        while (cursor.moveToNext());
        cursor.close();
        return matches;
    }

    /**
     * Renvoie un booléen à vrai si tous les matches ont été saisis
     */
    public Boolean allMatchesSaisi(long idTournoi){
        SQLiteDatabase db = this.mDb;

        Cursor cursor =  db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND saisi = ?", new String[]{
                Long.toString(idTournoi),
                Integer.toString(0)});
        // This is also true when the tournament has no matches at all.
        Boolean res = (cursor.getCount() == 0);
        cursor.close();
        return res;
    }

    /**
     * Renvoie un booléen à vrai si tous les matches de poule ont été saisis
     */
    public Boolean allMatchesSaisiPoules(long idTournoi){
        SQLiteDatabase db = this.mDb;

        Cursor cursor =  db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND saisi = ? AND idPoule IS NOT NULL", new String[]{
                Long.toString(idTournoi),
                Integer.toString(0)});
        // Only pool matches count here. Unentered knockout matches do not make this false.
        Boolean res = (cursor.getCount() == 0);
        cursor.close();
        return res;
    }

    /**
     * Renvoie le numéro de la prochaine tour de match non joué (sans discrimination de poule)
     */
    public int numMatchNextDay(long idTournoi){

        SQLiteDatabase db = this.mDb;
        Cursor cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? ", new String[]{Long.toString(idTournoi)});

        cursor.moveToFirst();

        // This returns the numTour of the first row with saisi = 0, in the unordered cursor order.
        // When every row is entered, it returns the numTour of the last row read.
        int next = 0;
        do{
            Match monMatch = this.ConvertCursorToObject(cursor);
            next = monMatch.getNumTour();
            if (monMatch.getSaisi() == 0) {
                cursor.close();
                return next;
            }
        }while (cursor.moveToNext());
        cursor.close();
        return next;
    }

    /**
     * Renvoie le numéro de la prochaine tour de match non joué dans une poule
     */
    public int numMatchNextDayPoule(long idTournoi, long idPoule){

        SQLiteDatabase db = this.mDb;
        Cursor cursor = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ?  AND idPoule = ?", new String[]{Long.toString(idTournoi), Long.toString(idPoule)});

        cursor.moveToFirst();

        // Same rule as numMatchNextDay, restricted to one pool. It returns the first unentered
        // round, or else the round of the last row.
        int next = 0;
        do{
            Match monMatch = this.ConvertCursorToObject(cursor);
            next = monMatch.getNumTour();
            if (monMatch.getSaisi() == 0) {
                cursor.close();
                return next;
            }
        }while (cursor.moveToNext());
        cursor.close();
        return next;
    }

    /**
     * Détermine si un match peut être modifié ou non
     *
     * Ne peuvent pas être modifiés :
     * - les matches dont un match suivant (via gagnant ou perdant) a déjà été saisi
     * - les joueurs doivent être définis
     */
    public Boolean isModifiableCoupe(long idTournoi, int numMatch){

        SQLiteDatabase db = this.mDb;
        // res is true only when no entered match (saisi = 1) takes this match's winner or loser as
        // one of its players.
        Cursor cursor = db.rawQuery("SELECT * FROM matches " +
                "WHERE idTournoi = ? AND saisi = ? AND ((gagnantMatch1 = ? OR gagnantMatch2 = ?) OR (perdantMatch1 = ? OR perdantMatch2 = ?)) ",
                new String[]{
                        Long.toString(idTournoi),
                        Integer.toString(1),
                        Integer.toString(numMatch),
                        Integer.toString(numMatch),
                        Integer.toString(numMatch),
                        Integer.toString(numMatch)});

        Boolean res = (cursor.getCount() == 0);

        //Récupérer le match considéré pour vérifier que ses joueurs sont bien définis
        cursor.close();
        cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numMatch = ?", new String[]{
                Long.toString(idTournoi),
                Integer.toString(numMatch)
        });
        // This reads the row for numMatch to check that both player slots are non-null. The match
        // is modifiable only when both conditions hold.
        cursor.moveToFirst();
        Boolean joueurs_definis = (cursor.getString(cursor.getColumnIndex("idJoueur1")) != null) && (cursor.getString(cursor.getColumnIndex("idJoueur2")) != null);
        cursor.close();
        return res && joueurs_definis;
    }

    /**
     * Met à jour les joueurs initialement programmés dans le prochain match en utilisant le gagnant (si suppression = false),
     * ou retire ce joueur (si suppression = true)
     * Utilisé dans le cadre d'une coupe
     */
    public Boolean updatePhasesFuturCoupe(Match monMatch, Boolean suppression, ConfChampionnat confChampionnat){

        SQLiteDatabase db = this.mDb;

        Boolean res = true;
        ContentValues vals = new ContentValues();

        //Construire clause requête sql
        Cursor c = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND gagnantMatch1 = ?", new String[]{
                Long.toString(monMatch.getIdTournoi()),
                Integer.toString(monMatch.getNumMatch())});
        // The winner goes into the slot matching the column that references this match. The
        // gagnantMatch1 row is looked up first, and gagnantMatch2 is tried only when no such row
        // exists.
        String champ = "idJoueur1";

        //Si le résultat est vide, alors le gagnant est placé en joueur2 du match suivant
        if (!c.moveToFirst()){
            champ = "idJoueur2";
            c = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND gagnantMatch2 = ?", new String[]{
                    Long.toString(monMatch.getIdTournoi()),
                    Integer.toString(monMatch.getNumMatch())});
        }

        // When neither lookup finds a row (for example after the final), nothing is updated and
        // res stays true.
        if(c.moveToFirst()){
            int idMatch = c.getInt(c.getColumnIndex("idMatch"));
            if (!suppression){
                vals.put(champ, monMatch.getNomGagnant());
            } else{
                vals.putNull(champ);
            }
            //Si result <=0, c'est que la mise à jour a échoué
            if (res && db.update("matches", vals, "idTournoi = ? AND idMatch = ?", new String[]{
                    Long.toString(monMatch.getIdTournoi()),
                    Long.toString(idMatch)
            }) <=0){
                res = false; 
            }
        }
        c.close();

        //Mettre à jour la petite finale
        updatePetiteFinale(confChampionnat, monMatch, null, suppression);
        
        return res;
    }

    /**
     * Met à jour les joueurs initialement programmés dans le match suivant en utilisant le gagnant (si suppression = false),
     * ou retire ce joueur (si suppression = true), lors d'une coupe "aller retour"
     * Utilisé dans le cadre d'une coupe
     */
    public Boolean updatePhasesFuturCoupeAllerRetour(Match premierMatch, Match monMatch, ConfChampionnat confChampionnat, Boolean suppression){

        SQLiteDatabase db = this.mDb;

        int idGagnant= monMatch.getNumMatch();
        ContentValues vals = new ContentValues();

        // Every following match that takes this numMatch's winner is updated. A row referencing it
        // in both columns gets only idJoueur1, because of the else-if.
        Cursor c = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND (gagnantMatch1 = ? OR gagnantMatch2 = ?)", new String[]{
                Long.toString(confChampionnat.getIdTournoi()),
                Integer.toString(idGagnant),
                Integer.toString(idGagnant)});

        //Si des matches suivants dépendent du gagnant de ce match
        if (c.getCount() > 0){
            c.moveToFirst();
            if (!suppression){
                do{
                    vals.clear();
                    int idMatch = c.getInt(c.getColumnIndex("idMatch"));
                    // The winner is decided across both legs, so it is the same for each dependent
                    // row.
                    String nomGagnant = MatchManagerService.gagnantAllerRetour(monMatch, premierMatch, confChampionnat);

                    if ( c.getInt(c.getColumnIndex("gagnantMatch1")) == idGagnant){
                        vals.put("idJoueur1", nomGagnant);
                    }else if ( c.getInt(c.getColumnIndex("gagnantMatch2")) == idGagnant){
                        vals.put("idJoueur2", nomGagnant);
                    }

                    db.update("matches", vals, "idTournoi = ? AND idMatch = ?", new String[]{
                            Long.toString(confChampionnat.getIdTournoi()),
                            Long.toString(idMatch)
                    });

                } while(c.moveToNext());
            } else{
                do{
                    vals.clear();
                    int idMatch = c.getInt(c.getColumnIndex("idMatch"));

                    if ( c.getInt(c.getColumnIndex("gagnantMatch1")) == idGagnant){
                        vals.putNull("idJoueur1");
                    }else if ( c.getInt(c.getColumnIndex("gagnantMatch2")) == idGagnant){
                        vals.putNull("idJoueur2");
                    }

                    db.update("matches", vals, "idTournoi = ? AND idMatch = ?", new String[]{
                            Long.toString(confChampionnat.getIdTournoi()),
                            Long.toString(idMatch)
                    });

                } while(c.moveToNext());
            }
            c.close();

            //Mettre à jour la petite finale en utilisant les scores des deux matches
            updatePetiteFinale(confChampionnat, monMatch, premierMatch, suppression);
        }
        
        // This always returns true, whatever each update returned.
        return true;
    }

    /**
     * Met à jour les joueurs initialement programmés dans le match de la petite finale en utilisant les perdants
     * Utilisé dans le cadre d'une coupe
     */
    public void updatePetiteFinale(ConfChampionnat confChampionnat, Match monMatch, Match premierMatch, boolean suppression){

        //Recupérer les perdants du match si dernier match de demi-finale
        if (ConfChampionnatServiceKt.isDemiFinale(_context, confChampionnat, monMatch) && confChampionnat.hasPetiteFinale()){
            // This only acts for a semi-final when the configuration has a third-place match.
            // perdantMatch1 is tried before perdantMatch2, as for winners.
            Cursor cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND perdantMatch1 = ?", new String[]{
                Long.toString(monMatch.getIdTournoi()),
                Integer.toString(monMatch.getNumMatch())});

            //Si le résultat est vide, alors le perdant est placé en joueur2 du match suivant
            String champ = "idJoueur1";
            if (!cursor.moveToFirst()){
                champ = "idJoueur2";
                cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND perdantMatch2 = ?", new String[]{
                        Long.toString(monMatch.getIdTournoi()),
                        Integer.toString(monMatch.getNumMatch())});
                cursor.moveToFirst();
            }

            String nomPerdant = monMatch.getNomPerdant();

            //Si en aller retour, le perdant dépend des deux matches
            if (confChampionnat.getAllerRetourElimination() == 1 && premierMatch != null) {
                nomPerdant = MatchManagerService.perdantAllerRetour(monMatch, premierMatch, confChampionnat);
            }

            int idMatchPF = cursor.getInt(cursor.getColumnIndex("idMatch"));
            ContentValues vals = new ContentValues();
            // When suppression is true, the slot is set to NULL, so the third-place match loses
            // that player.
            if (!suppression){
                vals.put(champ, nomPerdant);
            }else{
                vals.putNull(champ);
            }
            mDb.update("matches", vals, "idTournoi = ? AND idMatch = ?", new String[]{
                    Long.toString(monMatch.getIdTournoi()),
                    Long.toString(idMatchPF)
            });
        }
    }

    /**
     * Renvoie le nom du vainqueur de la coupe à partir de la finale
     */
    public String vainqueurCoupe(long idTournoi, int maxSkipped){
        SQLiteDatabase db = this.mDb;

        // maxSkipped is used as the round number. The winner comes from the first row of that
        // round.
        Cursor result = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numTour = ? ", new String[]{
                Long.toString(idTournoi),
                Integer.toString(maxSkipped)});
        result.moveToFirst();

        String nomGagnant = result.getString(result.getColumnIndex("nomGagnant"));
        result.close();
        return nomGagnant;
    }

    /**
     * Renvoie une List des 5 derniers matches joués d'un joueur
     */
    public List<Match> cinqDernierMatches(String nom){

        SQLiteDatabase db = this.mDb;
        List<Match> matches = new ArrayList<>();
        // date is compared as stored, so "most recent" follows the column's sort order. This
        // returns at most five entered matches in which the player appears on either side.
        Cursor result = db.rawQuery("SELECT * FROM matches WHERE (idJoueur1 = ? OR idJoueur2 = ?) AND saisi = 1 ORDER BY date DESC LIMIT 5", new String[]{nom, nom});

        if (result.getCount() == 0){
            result.close();
            return matches;
        }
        result.moveToFirst();
        do{
           Match monMatch = this.ConvertCursorToObject(result);
           matches.add(monMatch);
        } while (result.moveToNext());
        result.close();
        return matches;
    }

    /**
     * Renvoie tous les matches d'un joueur, toutes compétitions confondues (statistiques, face à
     * face et historique du profil)
     */
    public List<Match> matchesJoueur(String nom){
        Cursor cursor = mDb.rawQuery("SELECT * FROM MATCHES WHERE idJoueur1 IS NOT NULL AND idJoueur2 IS NOT NULL AND (idJoueur1 = ? OR idJoueur2 = ?)", new String[]{nom, nom});
        return this.ConvertCursorToListObject(cursor);
    }

    /**
     * Renvoie l'autre match d'une coupe aller retour portant le même numéro de match
     */
    public Match matchAller(long idTournoi, int numTour, long idMatch){

        SQLiteDatabase db = this.mDb;

        // numTour is compared against numMatch. This returns the other leg sharing the same
        // numMatch, excluding the row whose idMatch is given. It returns null when there is none.
        Cursor result = db.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numMatch = ? AND idMatch <> ?", new String[]{
                Long.toString(idTournoi),
               Integer.toString(numTour),
               Long.toString(idMatch)});

        Match match = null;
        if (result.moveToFirst()){
            match = this.ConvertCursorToObject(result);
        }
        result.close();
        return match;
    }

    /**
     * Détermine si le match retour a été saisi
     */
    public boolean matchRetourSaisi(long idTournoi, int numMatch, long idMatch){

        // The return leg is taken to be a row with the same numMatch and a higher idMatch. It
        // counts only if saisi = 1.
        Cursor cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numMatch = ? AND idMatch > ? AND saisi = ?", new String[]{
                Long.toString(idTournoi),
                Integer.toString(numMatch),
                Long.toString(idMatch),
                Integer.toString(1)});
        boolean res = (cursor.getCount() > 0);
        cursor.close();
        return res;
    }

    /**
     * Détermine si le match aller a été saisi
     */
    public boolean matchAllerSaisi(long idTournoi, int numMatch, long idMatch){

        // The first leg is taken to be a row with the same numMatch and a lower idMatch. It counts
        // only if saisi = 1.
        Cursor cursor = mDb.rawQuery("SELECT * FROM matches WHERE idTournoi = ? AND numMatch = ? AND idMatch < ? AND saisi = ?", new String[]{
                Long.toString(idTournoi),
                Integer.toString(numMatch),
                Long.toString(idMatch),
                Integer.toString(1)});
        boolean res = (cursor.getCount() > 0);
        cursor.close();
        return res;
    }
}
