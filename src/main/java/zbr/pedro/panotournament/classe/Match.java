/*
 * Represents one match between two player names, with long ids for itself, its tournament and its
 * poule, the scores, the tab scores, an entry flag, a _numTv number and long links to other
 * matches, and moves it between Android components as a Parcelable. Scores and tab scores start at
 * -1 and _saisi at 0 until a result is entered. validerSaisi then sets _saisi to 1 and stamps
 * _date, and majGagnant must run after that to fill _nomGagnant, which getNomPerdant reads. The
 * other helpers sum two legs of a home-and-away pair, test whether a result is decided, or wipe
 * the result while keeping the pairing.
 */
package zbr.pedro.panotournament.classe;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Match implements Parcelable {

    private long _id;
    private long _idTournoi;
    private long _idPoule;
    /**
     * Holds "yyyy-MM-dd HH:mm:ss" after validerSaisi, "" after clear, and null from the no-arg and
     * four-argument constructors.
     */
    private String _date;
    private int _numTour;
    private String _j1;
    private String _j2;
    /**
     * -1 means no score has been entered; every constructor except the copying ones starts here,
     * and clear goes back to it.
     */
    private int _scoreJ1;
    private int _scoreJ2;
    /**
     * Tab scores also use -1 for unset, so two unset tab scores compare equal and count as no tab
     * result in isTab, gagnantTab and majGagnant.
     */
    private int _tabJ1;
    private int _tabJ2;
    /**
     * Either one of the player names, the literal "nul", or null before majGagnant has run.
     */
    private String _nomGagnant;
    /**
     * 0 for not entered, 1 once validerSaisi has run; majGagnant only looks at scores when this is
     * 1.
     */
    private int _saisi;
    private int _numTv;
    private long _gagnantMatch1;
    private long _gagnantMatch2;
    private long _perdantMatch1;
    private long _perdantMatch2;
    private int _numMatch;
    private String _commentaires;

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order:
     * tab scores come after _numMatch and the _perdantMatch links come last. A new field must be
     * added at the same position in both methods, or every later value will be read into the wrong
     * field.
     */
    public Match(Parcel in) {
        _id = in.readLong();
        _idTournoi = in.readLong();
        _idPoule = in.readLong();
        _date = in.readString();
        _numTour = in.readInt();
        _j1 = in.readString();
        _j2 = in.readString();
        _scoreJ1 = in.readInt();
        _scoreJ2 = in.readInt();
        _nomGagnant = in.readString();
        _saisi = in.readInt();
        _numTv = in.readInt();
        _gagnantMatch1 = in.readLong();
        _gagnantMatch2 = in.readLong();
        _numMatch = in.readInt();
        _tabJ1 = in.readInt();
        _tabJ2 = in.readInt();
        _commentaires = in.readString();
        _perdantMatch1 = in.readLong();
        _perdantMatch2 = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_id);
        dest.writeLong(_idTournoi);
        dest.writeLong(_idPoule);
        dest.writeString(_date);
        dest.writeInt(_numTour);
        dest.writeString(_j1);
        dest.writeString(_j2);
        dest.writeInt(_scoreJ1);
        dest.writeInt(_scoreJ2);
        dest.writeString(_nomGagnant);
        dest.writeInt(_saisi);
        dest.writeInt(_numTv);
        dest.writeLong(_gagnantMatch1);
        dest.writeLong(_gagnantMatch2);
        dest.writeInt(_numMatch);
        dest.writeInt(_tabJ1);
        dest.writeInt(_tabJ2);
        dest.writeString(_commentaires);
        dest.writeLong(_perdantMatch1);
        dest.writeLong(_perdantMatch2);
    }

    /**
     * Android uses this static CREATOR to rebuild Match objects, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    /**
     * Same defaults as the four-argument constructor without players, except that _date stays null
     * rather than the "" that clear sets.
     */
    public Match() {
        _id = 0;
        _idTournoi = 0;
        _idPoule = 0;
        _numTour = 0;
        _j1 = null;
        _j2 = null;
        _scoreJ1 = -1;
        _scoreJ2 = -1;
        _nomGagnant = null;
        _saisi = 0;
        _numTv = 0;
        _gagnantMatch1 = 0;
        _gagnantMatch2 = 0;
        _numMatch = 0;
        _tabJ1 = -1;
        _tabJ2 = -1;
        _commentaires = "";
        _perdantMatch1 = 0;
        _perdantMatch2 = 0;
    }

    /**
     * Copies every field through the getters except _saisi, which is reset to 0. A copy of an
     * entered match is therefore unentered, and areTheSame against its source returns false.
     */
    public Match(Match m) {
        _id = m.getId();
        _idTournoi = m.getIdTournoi();
        _idPoule = m.getIdPoule();
        _date = m.getDate();
        _numTour = m.getNumTour();
        _j1 = m.getJ1();
        _j2 = m.getJ2();
        _scoreJ1 = m.getScoreJ1();
        _scoreJ2 = m.getScoreJ2();
        _tabJ1 = m.getTabJ1();
        _tabJ2 = m.getTabJ2();
        _nomGagnant = m.getNomGagnant();
        _saisi = 0;
        _numTv = m.getNumTv();
        _gagnantMatch1 = m.getGagnantMatch1();
        _gagnantMatch2 = m.getGagnantMatch2();
        _numMatch = m.getNumMatch();
        _commentaires = m.getCommentaires();
        _perdantMatch1 = m.getPerdantMatch1();
        _perdantMatch2 = m.getPerdantMatch2();
    }

    /**
     * Builds an unplayed pairing for a round and a _numTv value; ids and links stay 0 until set.
     */
    public Match(int tour,
                 String j1,
                 String j2,
                 int tv) {
        _id = 0;
        _idTournoi = 0;
        _idPoule = 0;
        _numTour = tour;
        _j1 = j1;
        _j2 = j2;
        _scoreJ1 = -1;
        _scoreJ2 = -1;
        _nomGagnant = null;
        _saisi = 0;
        _numTv = tv;
        _gagnantMatch1 = 0;
        _gagnantMatch2 = 0;
        _numMatch = 0;
        _tabJ1 = -1;
        _tabJ2 = -1;
        _commentaires = "";
        _perdantMatch1 = 0;
        _perdantMatch2 = 0;
    }

    /**
     * Assigns each field from the argument of the same meaning, including _saisi as given rather
     * than reset; _commentaires comes from newCommentaires.
     */
    public Match(long id,
                 long idTournoi,
                 long idPoule,
                 String date,
                 int tour,
                 String j1,
                 String j2,
                 int scoreJ1,
                 int scoreJ2,
                 String nomGagnant,
                 int saisi,
                 int tv,
                 long gagnantMatch1,
                 long gagnantMatch2,
                 int numMatch,
                 int tabJ1,
                 int tabJ2,
                 long commentaires,
                 String newCommentaires,
                 long perdantMatch1,
                 long perdantMatch2) {
        _id = id;
        _idTournoi = idTournoi;
        _idPoule = idPoule;
        _date = date;
        _numTour = tour;
        _j1 = j1;
        _j2 = j2;
        _scoreJ1 = scoreJ1;
        _scoreJ2 = scoreJ2;
        _nomGagnant = nomGagnant;
        _saisi = saisi;
        _numTv = tv;
        _gagnantMatch1 = gagnantMatch1;
        _gagnantMatch2 = gagnantMatch2;
        _numMatch = numMatch;
        _tabJ1 = tabJ1;
        _tabJ2 = tabJ2;
        _commentaires = newCommentaires;
        _perdantMatch1 = perdantMatch1;
        _perdantMatch2 = perdantMatch2;
    }

    public long getId() {
        return _id;
    }

    public void setId(long id) {
        _id = id;
    }

    public long getIdTournoi() {
        return _idTournoi;
    }

    public void setIdTournoi(long idTournoi) {
        _idTournoi = idTournoi;
    }

    public long getIdPoule() {
        return _idPoule;
    }

    /**
     * A nonzero _idPoule marks a poule match; the constructors that do not take an id leave it at
     * 0, which reads as not in a poule.
     */
    public boolean isMatchPoule() {
        return _idPoule != 0;
    }

    public void setIdPoule(long idPoule) {
        _idPoule = idPoule;
    }

    public String getDate() {
        return _date;
    }

    public void setDate(String date) {
        _date = date;
    }

    public int getNumTour() {
        return _numTour;
    }

    public void setNumTour(int numTour) {
        _numTour = numTour;
    }

    public String getJ1() {
        return _j1;
    }

    public void setJ1(String j1) {
        _j1 = j1;
    }

    public String getJ2() {
        return _j2;
    }

    public void setJ2(String j2) {
        _j2 = j2;
    }

    public int getScoreJ1() {
        return _scoreJ1;
    }

    public void setScoreJ1(int scoreJ1) {
        _scoreJ1 = scoreJ1;
    }

    public int getScoreJ2() {

        return _scoreJ2;
    }

    public void setScoreJ2(int scoreJ2) {
        _scoreJ2 = scoreJ2;
    }

    public String getNomGagnant() {
        return _nomGagnant;
    }

    public void setNomGagnant(String nomGagnant) {
        _nomGagnant = nomGagnant;
    }

    public int getSaisi() {
        return _saisi;
    }

    public String getCommentaires() {
        return _commentaires;
    }

    public void setCommentaires(String c) {
        _commentaires = c;
    }

    /**
     * Returns the other player only when _nomGagnant equals one of the two names. For example,
     * with _j1 "A", _j2 "B" and winner "B" it returns "A". Null is returned when no winner is set
     * or the winner is the "nul" draw marker.
     */
    public String getNomPerdant() {
        if (_nomGagnant != null) {
            if (_nomGagnant.equals(_j1)) {
                return _j2;
            } else if (_nomGagnant.equals(_j2)) {
                return _j1;
            }
        }
        return null;
    }

    /**
     * Stamps the current time. java.sql.Date keeps the full millisecond value, so the pattern
     * still prints hours, minutes and seconds, in the default time zone. _nomGagnant is not
     * updated here; call majGagnant afterwards.
     */
    public void validerSaisi() {
        Date d = new Date(Calendar.getInstance().getTimeInMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder tmp;
        tmp = new StringBuilder(sdf.format(d));

        _saisi = 1;
        _date = tmp.toString();
    }

    public void setSaisi(int s) {
        _saisi = s;
    }

    public int getNumTv() {
        return _numTv;
    }

    public void setNumTv(int numTv) {
        _numTv = numTv;
    }

    public long getGagnantMatch1() {
        return _gagnantMatch1;
    }

    public void setGagnantMatch1(long gagnant) {
        _gagnantMatch1 = gagnant;
    }

    public long getGagnantMatch2() {
        return _gagnantMatch2;
    }

    public void setGagnantMatch2(long gagnant) {
        _gagnantMatch2 = gagnant;
    }

    public int getTabJ1() {

        return _tabJ1;
    }

    public void setTabJ1(int score) {
        _tabJ1 = score;
    }

    public int getTabJ2() {
        return _tabJ2;
    }

    public void setTabJ2(int score) {
        _tabJ2 = score;
    }

    public long getPerdantMatch1() {
        return _perdantMatch1;
    }

    public void setPerdantMatch1(long gagnant) {
        _perdantMatch1 = gagnant;
    }

    public long getPerdantMatch2() {
        return _perdantMatch2;
    }

    public void setPerdantMatch2(long gagnant) {
        _perdantMatch2 = gagnant;
    }



    @Override
    public String toString() {
        return "Match{" +
                "_id=" + _id +
                ", _idTournoi=" + _idTournoi +
                ", _idPoule=" + _idPoule +
                ", _date='" + _date + '\'' +
                ", _numTour=" + _numTour +
                ", _j1='" + _j1 + '\'' +
                ", _j2='" + _j2 + '\'' +
                ", _scoreJ1=" + _scoreJ1 +
                ", _scoreJ2=" + _scoreJ2 +
                ", _nomGagnant='" + _nomGagnant + '\'' +
                ", _saisi=" + _saisi +
                ", _numTv=" + _numTv +
                ", _gagnantMatch1=" + _gagnantMatch1 +
                ", _gagnantMatch2=" + _gagnantMatch2 +
                ", _numMatch=" + _numMatch +
                ", _tabJ1=" + _tabJ1 +
                ", _tabJ2=" + _tabJ2 +
                ", _commentaires='" + _commentaires + '\'' +
                ", _perdantMatch1=" + _perdantMatch1 +
                ", _perdantMatch2=" + _perdantMatch2 +
                '}';
    }

    /**
     * Field-by-field equality over every field, including _saisi. It uses the public getters of
     * the other match, so the comparison does not depend on its class internals.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean areTheSame(Match presetLastMatch) {
        if (this == presetLastMatch) return true;
        if (presetLastMatch == null) return false;

        if (_id != presetLastMatch.getId()) return false;
        if (_idTournoi != presetLastMatch.getIdTournoi()) return false;
        if (_idPoule != presetLastMatch.getIdPoule()) return false;

        if (_numTour != presetLastMatch.getNumTour()) return false;
        if (_scoreJ1 != presetLastMatch.getScoreJ1()) return false;
        if (_scoreJ2 != presetLastMatch.getScoreJ2()) return false;
        if (_saisi != presetLastMatch.getSaisi()) return false;
        if (_numTv != presetLastMatch.getNumTv()) return false;
        if (_gagnantMatch1 != presetLastMatch.getGagnantMatch1()) return false;
        if (_gagnantMatch2 != presetLastMatch.getGagnantMatch2()) return false;
        if (_numMatch != presetLastMatch.getNumMatch()) return false;
        if (_tabJ1 != presetLastMatch.getTabJ1()) return false;
        if (_tabJ2 != presetLastMatch.getTabJ2()) return false;
        if (_perdantMatch1 != presetLastMatch.getPerdantMatch1()) return false;
        if (_perdantMatch2 != presetLastMatch.getPerdantMatch2()) return false;

        // String fields are compared null-safely: two nulls are equal, but null and "" are not, so
        // a cleared match (date "") differs from a freshly built one (date null).
        if (_date != null ? !_date.equals(presetLastMatch.getDate()) : presetLastMatch.getDate() != null)
            return false;
        if (_j1 != null ? !_j1.equals(presetLastMatch.getJ1()) : presetLastMatch.getJ1() != null)
            return false;
        if (_j2 != null ? !_j2.equals(presetLastMatch.getJ2()) : presetLastMatch.getJ2() != null)
            return false;
        if (_nomGagnant != null ? !_nomGagnant.equals(presetLastMatch.getNomGagnant()) : presetLastMatch.getNomGagnant() != null)
            return false;
        return _commentaires != null ? _commentaires.equals(presetLastMatch.getCommentaires()) : presetLastMatch.getCommentaires() == null;

    }

    public int getNumMatch() {
        return _numMatch;
    }

    public void setNumMatch(int i) {
        _numMatch = i;
    }

    /*
     *   met à jour le nom du gagnant du match
     */
    public void majGagnant() {
        //si le match a été saisi
        if (_saisi == 1) {
            //si score j1 > score j2 alors _nomGagnant = _j1
            if (_scoreJ1 > _scoreJ2) {
                // The score decides first; tab scores are consulted only when the scores are
                // level.
                _nomGagnant = _j1;
            } else {
                //si score j1 < score j2 alors _nomGagnant = _j2
                if (_scoreJ1 < _scoreJ2) {
                    _nomGagnant = _j2;
                } else {
                    //si score j1 = score j2 alors si tab j1 > tab j2 alors _nomGagnant = _j1
                    if (_tabJ1 > _tabJ2) {
                        // Example: scores 2-2 with tab 4-3 reach this branch and pick _j1; 2-2
                        // with both tab scores left at -1 ends in "nul".
                        _nomGagnant = _j1;
                    } else {
                        //si tab j1 < tab j2 alors _nomGagnant = _j2
                        if (_tabJ1 < _tabJ2) {
                            _nomGagnant = _j2;
                        }
                        //si score j1 = score j2 et tab j1 = tab j2 alors _nomGagnant = "nul"
                        else {
                            // "nul" is a literal marker, not a player name, so getNomPerdant
                            // returns null for it.
                            _nomGagnant = "nul";
                        }
                    }
                }
            }
        } else {
            //le match n'a pas été saisi
            _nomGagnant = "nul";
        }
    }

    /*
     *   retourne le nom du joueur gagnant au tab
     */
    public String gagnantTab() {
        // Looks only at the tab scores and ignores _saisi and the normal score; both at -1 give
        // "nul".
        String nomGagnant;
        if (_tabJ1 > _tabJ2) {
            nomGagnant = _j1;
        } else {
            //si tab j1 < tab j2 alors _nomGagnant = _j2
            if (_tabJ1 < _tabJ2) {
                nomGagnant = _j2;
            } else {
                nomGagnant = "nul";
            }
        }
        return nomGagnant;
    }


    /*
     *  retournes les scores de matches cumulés entre matches aller-retour
     */

    public String scoreCumule(Match m) {
        // The other leg m has the players swapped, so this match's J1 is added to m's J2 and the
        // other way round. Example: this match 2-1 and m 1-0 give "(2 - 2)".
        return ("(" + (_scoreJ1+m.getScoreJ2()) + " - " + (_scoreJ2+m.getScoreJ1()) + ")");
    }

    /*
    *   return true : si un des joueurs a gagné, false : si match nul
    */
    public Boolean isWin (int scoreJ1, int scoreJ2) {
        // Uses only its arguments, not this match's fields: true whenever the two scores differ,
        // false when they are equal.
        if (scoreJ1 > scoreJ2) {return true;}
        if (scoreJ1 < scoreJ2) {return true;}
        //si match nul on retourne false
        else return false;
    }


    /*
     *   return true : si le cumul aller-retour départage les joueurs,
     *   ou, en cas d'égalité avec gt, si scoreJ2 diffère du score J2 du match m
     */
    public Boolean isWinAllerRetour(int scoreJ1, int scoreJ2, Match m, boolean gt) {
        // Sums across legs with the players swapped in m. Example: arguments 1 and 2 against m
        // scored 2-1 give 1+1=2 and 2+2=4, so the result is true.
        int scoreCumulJ1 = scoreJ1+m.getScoreJ2();
        int scoreCumulJ2 = m.getScoreJ1()+ scoreJ2;

        if (scoreCumulJ1 > scoreCumulJ2) {return true;}
        if (scoreCumulJ1 < scoreCumulJ2) {return true;}
        else {
            // When the sums are level and gt is set, the second-position scores of the two legs
            // decide. Example: arguments 3 and 1 against m scored 2-0 give 3 to 3, and 1 differs
            // from 0, so true; with gt false any level sum returns false.
            if (gt == true) {
                if (scoreJ2 != m.getScoreJ2()) {return true;} else return false;
            }
            else return false;
        }

    }


    /*
     *   return true si le match s est terminé à l'issue d'une tab
     */
    public Boolean isTab() {
        // Logs under the tag "TAB" with Log.d on every call, before deciding.
        Log.d("TAB", _numMatch +" --> "+ _j1 + " : " + _tabJ1 + _j2 + " : " + _tabJ2);

        // True for any difference in tab scores; both at -1 or any level tab gives false.
        if (_tabJ1 > _tabJ2) {return true;}
        if (_tabJ1 < _tabJ2) {return true;}
        //si match nul on retourne false
        else {return false;}

    }

    public void afficheMatch() {
    }

    public void afficheMatchSmall() {
    }

    /**
     * Wipes only the result: date, scores, tab scores, winner, entry flag and comments. Ids,
     * players, round, _numTv, _numMatch and the match links are kept, so the pairing can be
     * entered again.
     */
    public void clear() {
        _date = "";
        _scoreJ1 = -1;
        _scoreJ2 = -1;
        _nomGagnant = null;
        _saisi = 0;
        _tabJ1 = -1;
        _tabJ2 = -1;
        _commentaires = "";

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
