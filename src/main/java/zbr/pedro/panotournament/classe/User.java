/*
 * Holds one player's pseudo, email, picture path, tournament count, pool links and rating, and
 * carries them between Android components through Parcel. The three non-parcel constructors leave
 * _note at its initializer, while the parcel constructor overwrites it from the stream. The one-
 * and three-argument constructors set _idPouleJoueur to -1, and the no-argument one sets it to 0.
 * Only the three-argument constructor and setPicture filter the picture value, and
 * getFileNamePicture extracts a file name from whatever path ends up stored.
 */
package zbr.pedro.panotournament.classe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zbr.pedro.panotournament.utils.Utils;

/**
 * Parcelable model of a player. The parcel constructor reads the fields in the same order
 * writeToParcel writes them: pseudo, email, picture, nbTournoi, idPouleJoueur, numPouleManuel, note.
 */
public class User implements Parcelable {

    /**
     * The leading .* is greedy, so the match runs to the last "/img-user/" in the path and group 1
     * takes everything after it: "a/img-user/b/img-user/p.png" yields "p.png", and
     * "a/img-user/sub/p.png" yields "sub/p.png".
     */
    public final static String PATTERN_FILE_NAME_PICTURE = ".*/img-user/(.*)";

    private String _pseudo;
    private String _email;
    private String _picture;
    private int _nbTournoi;
    private long _idPouleJoueur;
    private int _numPouleManuel;
    /** Rating out of 100, shown as stars out of 5 (note / 20); the column default is 50. */
    private int _note = 50;

    /**
     * constructor
     */
    public User(){
        _pseudo = "";
        _email = "";
        _picture = "";
        _nbTournoi = 0;
        _idPouleJoueur = 0;
        _numPouleManuel = 0;
    }

    /**
     * Create
     */
    public static final Creator<User> CREATOR = new Creator<User>(){
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };


    /**
     * Constructeur invoqué par le CREATOR
     * @param in Parcel
     */
    public User(Parcel in){
        // Each read must use the same type as the matching write, because reading an int where a
        // long was written shifts every later field.
        _pseudo = in.readString();
        _email = in.readString();
        _picture = in.readString();
        _nbTournoi = in.readInt();
        _idPouleJoueur = in.readLong();
        _numPouleManuel = in.readInt();
        _note = in.readInt();
    }

    /**
	 * reécriture
	 * @return 0
	 */
    @Override
    public int describeContents() {
        return 0;
    }
    
	/**
	 * Reécriture
	 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // _picture may be null here, since setPicture stores null for rejected input; writeString
        // and readString carry a null string through the parcel.
        dest.writeString(_pseudo);
        dest.writeString(_email);
        dest.writeString(_picture);
        dest.writeInt(_nbTournoi);
        dest.writeLong(_idPouleJoueur);
        dest.writeInt(_numPouleManuel);
        dest.writeInt(_note);
    }

    /**
     * Constructer with one param
     * @param pseudo Le pseudo du joueur/membre
     */
    public User(String pseudo){
        // _picture is assigned "" directly rather than through setPicture, so this constructor
        // keeps an empty string where the three-argument one would store null.
        _pseudo = pseudo;
        _email = "";
        _picture = "";
        _nbTournoi = 0;
        _idPouleJoueur = -1;
        _numPouleManuel = 0;
    }

    /**
     *
     * @param pseudo Le pseudo du joueur
     * @param email L'email du joueur
     * @param picture La photo du joueur
     */
    public User(String pseudo, String email, String picture){
        _pseudo = pseudo;
        _email = email;
        // Routed through setPicture, so a value rejected by Utils.isNotNullAndNotEmpty is stored
        // as null.
        setPicture(picture);
        _nbTournoi = 0;
        _idPouleJoueur = -1;
        _numPouleManuel = 0;
    }

    public String getPseudo() {
        return _pseudo;
    }

    public void setPseudo(String pseudo) {
        this._pseudo = pseudo;
    }

    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        this._email = email;
    }

    public String getPicture() {
        return _picture;
    }

    public void setPicture(String picture) {
        // On rejection the field becomes null, not the argument, and getFileNamePicture then
        // returns null.
        if(Utils.isNotNullAndNotEmpty(picture))
            this._picture = picture;
        else
            this._picture = null;
    }

    public int getNbTournoi() {
        return _nbTournoi;
    }

    public void setNbTournoi(int nbTournoi) {
        this._nbTournoi = nbTournoi;
    }

    public long getIdPouleJoueur() {
        return _idPouleJoueur;
    }

    public void setIdPouleJoueur(long idPouleJoueur) {
        this._idPouleJoueur = idPouleJoueur;
    }

    public int getNumPouleManuel() {
        return _numPouleManuel;
    }

    public void setNumPouleManuel(int numPouleManuel) {
        this._numPouleManuel = numPouleManuel;
    }

    public int getNote() {
        return _note;
    }

    public void setNote(int note) {
        this._note = note;
    }

    @Override
    public String toString() {
        // _note is not part of this text.
        return "User{" +
                "pseudo='" + _pseudo + '\'' +
                ", email='" + _email + '\'' +
                ", picture='" + _picture + '\'' +
                ", nbTournoi=" + _nbTournoi +
                ", idPoule=" + _idPouleJoueur +
                ", numPouleManuel=" + _numPouleManuel +
                '}';
    }

    public String getFileNamePicture() {
        // Returns null when the picture is null or empty, or when find() locates no "/img-user/"
        // segment in it.
        if(_picture != null && !_picture.isEmpty()) {
            Pattern pattern = Pattern.compile(PATTERN_FILE_NAME_PICTURE);
            Matcher matcher = pattern.matcher(_picture);
            if(matcher.find())
                return matcher.group(1);
        }

        return null;
    }
}
