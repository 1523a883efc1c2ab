/*
 * Stores one player's standing row in a poule: nbPoints, victoire, nul, defaite, butPour,
 * butContre, difference, matches played and position, linked to the poule's InfosPoule. It is
 * passed between Android components as a Parcelable, with the nested InfosPoule written last. The
 * class also acts as a Comparator that orders rows by position and then by player name, and clear
 * resets the counters before a recount.
 */
package zbr.pedro.panotournament.classe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * Objet de table Poule
 */
public class Poule implements Parcelable,Comparator<Poule> {

    /**
     * 0 after the no-arg constructor, which sets nothing else.
     */
    private long idPoule;
    private long idTournoi;

    /**
     * Left null by both constructors and only set through setInfosPoule or a Parcel; toString
     * reads it.
     */
    private InfosPoule infosPoule;

    private String nomJoueur;
    private int nbPoints;
    private int victoire;
    private int nul;
    private int defaite;
    private int butPour;
    private int butContre;
    /**
     * Stored as given; no method here derives it from butPour and butContre, so callers must keep
     * the three values consistent.
     */
    private int difference;
    private int nbMatchesJoues;
    private int position;

    /**
     * Leaves every counter at 0, position at 0 and all references null until clear or the setters
     * run.
     */
    public Poule() {
        this.idPoule = 0;
    }

    /**
     * idTournoi and infosPoule are not set here and keep their defaults of 0 and null.
     */
    public Poule(long idPoule,
                 String nomJoueur,
                 int nbPoints,
                 int victoire,
                 int nul,
                 int defaite,
                 int butPour,
                 int butContre,
                 int difference,
                 int nbMatchesJoues,
                 int position) {
        this.idPoule = idPoule;
        this.nomJoueur = nomJoueur;
        this.nbPoints = nbPoints;
        this.victoire = victoire;
        this.nul = nul;
        this.defaite = defaite;
        this.butPour = butPour;
        this.butContre = butContre;
        this.difference = difference;
        this.nbMatchesJoues = nbMatchesJoues;
        this.position = position;
    }

    public long getIdPoule() {
        return idPoule;
    }

    public void setIdPoule(long idPoule) {
        this.idPoule = idPoule;
    }

    public long getIdTournoi() { return idTournoi; }

    public void setIdTournoi(long idTournoi) { this.idTournoi = idTournoi; }

    public String getNomJoueur() {
        return nomJoueur;
    }

    public void setNomJoueur(String nomJoueur) {
        this.nomJoueur = nomJoueur;
    }

    public int getNbPoints() {
        return nbPoints;
    }

    public void setNbPoints(int nbPoints) {
        this.nbPoints = nbPoints;
    }

    public int getVictoire() {
        return victoire;
    }

    public void setVictoire(int victoire) {
        this.victoire = victoire;
    }

    public int getNul() {
        return nul;
    }

    public void setNul(int nul) {
        this.nul = nul;
    }

    public int getDefaite() {
        return defaite;
    }

    public void setDefaite(int defaite) {
        this.defaite = defaite;
    }

    public int getButPour() {
        return butPour;
    }

    public void setButPour(int butPour) {
        this.butPour = butPour;
    }

    public int getButContre() {
        return butContre;
    }

    public void setButContre(int butContre) {
        this.butContre = butContre;
    }

    public int getDifference() {
        return difference;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public int getNbMatchesJoues() {
        return nbMatchesJoues;
    }

    public void setNbMatchesJoues(int nbMatchesJoues) {
        this.nbMatchesJoues = nbMatchesJoues;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public InfosPoule getInfosPoule() {
        return infosPoule;
    }

    public void setInfosPoule(InfosPoule infosPoule) {
        this.infosPoule = infosPoule;
    }

    /**
     * Zeroes every counter and puts the row back at position 1, keeping ids, player name and
     * infosPoule.
     */
    public void clear() {
        this.nbPoints = 0;
        this.victoire = 0;
        this.nul = 0;
        this.defaite = 0;
        this.butPour = 0;
        this.butContre = 0;
        this.difference = 0;
        this.nbMatchesJoues = 0;
        this.position = 1;
    }

    /**
     * infosPoule must be set before this is called, since its name is read without a null check.
     */
    @Override
    public String toString() {
        return "Poule{" +
                "idPoule=" + idPoule +
                ", idTournoi=" + idTournoi +
                ", nomPoule=" + infosPoule.get_nomPoule() +
                ", nomJoueur='" + nomJoueur + '\'' +
                ", nbPoints=" + nbPoints +
                ", victoire=" + victoire +
                ", nul=" + nul +
                ", defaite=" + defaite +
                ", butPour=" + butPour +
                ", butContre=" + butContre +
                ", difference=" + difference +
                ", nbMatchesJoues=" + nbMatchesJoues +
                ", position=" + position +
                '}';
    }

    /**
     * Field order mirrors writeToParcel. infosPoule is read with Poule's own class loader, so
     * InfosPoule must be a Parcelable with a CREATOR reachable from that loader.
     */
    public Poule(Parcel in) {
        idPoule = in.readLong();
        idTournoi = in.readLong();
        nomJoueur = in.readString();
        nbPoints = in.readInt();
        victoire = in.readInt();
        nul = in.readInt();
        defaite = in.readInt();
        butPour = in.readInt();
        butContre = in.readInt();
        difference = in.readInt();
        nbMatchesJoues = in.readInt();
        position = in.readInt();
        infosPoule = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(idPoule);
        dest.writeLong(idTournoi);
        dest.writeString(nomJoueur);
        dest.writeInt(nbPoints);
        dest.writeInt(victoire);
        dest.writeInt(nul);
        dest.writeInt(defaite);
        dest.writeInt(butPour);
        dest.writeInt(butContre);
        dest.writeInt(difference);
        dest.writeInt(nbMatchesJoues);
        dest.writeInt(position);
        dest.writeParcelable(infosPoule,flags);
    }

    /**
     * Android uses this CREATOR to rebuild Poule rows, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<Poule> CREATOR
            = new Parcelable.Creator<Poule>() {
        public Poule createFromParcel(Parcel in) {
            return new Poule(in);
        }

        public Poule[] newArray(int size) {
            return new Poule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * A lower position sorts first; equal positions fall back to ascending nomJoueur. It never
     * returns 0, and equal names give 1 whichever argument comes first. Example: positions 2 and 1
     * return 1, so p2 is placed ahead. A null name at equal positions throws a
     * NullPointerException.
     */
    @Override
    public int compare(Poule p1, Poule p2) {
        if (p1.getPosition() > p2.getPosition()) {
            return 1;
        } else {
            if (p1.getPosition() < p2.getPosition()) {
                return -1;
            }
            else {
                if (p1.getNomJoueur().compareTo(p2.getNomJoueur()) < 0) {
                    return -1;
                }
                else {
                    return 1;
                }
            }
        }

    }
}
