/*
 * Describes one group of a tournament: the tournament id, the group id, a display name and two
 * qualifier counts. ConfChampionnat keeps these in listeInfosPoules, logs their counts, and
 * matches listePoule entries to them by group id. The class is a Parcelable, and its Parcel
 * constructor reads the fields in the same order writeToParcel writes them.
 */
package zbr.pedro.panotournament.classe;

import android.os.Parcel;
import android.os.Parcelable;

public class InfosPoule implements Parcelable{
    /**
     * Both ids are long, the same as the group ids in Poule and Match, so they can be compared
     * directly.
     */
    private long _idTournoi, _idPoule;
    private String _nomPoule;
    private int _nbQualifPhasesFinales, _nbQualifPerdants;

    public InfosPoule(){
        this._idPoule=0;
        this._idTournoi=0;
        this._nomPoule="";
        this._nbQualifPhasesFinales=0;
        this._nbQualifPerdants=0;
    }

    /**
     * Takes int ids and widens them to the long fields.
     */
    public InfosPoule(int idTournoi,int idPoule, String nomPoule, int nbQualifPhasesFinales, int nbQualifPerdants){
        this._idTournoi=idTournoi;
        this._idPoule=idPoule;
        this._nomPoule=nomPoule;
        this._nbQualifPhasesFinales=nbQualifPhasesFinales;
        this._nbQualifPerdants=nbQualifPerdants;
    }

    /**
     * Reads the fields in the same order as writeToParcel: the two longs, the name, then the two
     * counts; changing one side means changing the other.
     */
    public InfosPoule(Parcel in){
        this._idTournoi = in.readLong();
        this._idPoule = in.readLong();
        this._nomPoule = in.readString();
        this._nbQualifPhasesFinales = in.readInt();
        this._nbQualifPerdants=in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this._idTournoi);
        dest.writeLong(this._idPoule);
        dest.writeString(this._nomPoule);
        dest.writeInt(this._nbQualifPhasesFinales);
        dest.writeInt(this._nbQualifPerdants);
    }

    public long get_idTournoi() {
        return _idTournoi;
    }

    public void set_idTournoi(long idTournoi) {
        this._idTournoi = idTournoi;
    }

    public long get_idPoule() {
        return _idPoule;
    }

    public void set_idPoule(long idPoule) {
        this._idPoule = idPoule;
    }

    public String get_nomPoule() {
        return _nomPoule;
    }

    public void set_nomPoule(String nomPoule) {
        this._nomPoule = nomPoule;
    }

    public int get_nbQualifPhasesFinales() {
        return _nbQualifPhasesFinales;
    }

    public void set_nbQualifPhasesFinales(int nbQualifPhasesFinales) {
        this._nbQualifPhasesFinales = nbQualifPhasesFinales;
    }

    public int get_nbQualifPerdants() {
        return _nbQualifPerdants;
    }

    public void set_nbQualifPerdants(int nbQualifPerdants) {
        this._nbQualifPerdants = nbQualifPerdants;
    }

    /**
     * Parcelable entry point; ConfChampionnat passes it to readTypedList when it rebuilds its
     * group list.
     */
    public static final Parcelable.Creator<InfosPoule> CREATOR = new Parcelable.Creator<InfosPoule>() {

        public InfosPoule createFromParcel(Parcel in) {
            return new InfosPoule(in);
        }

        public InfosPoule[] newArray(int size) {
            return new InfosPoule[size];
        }
    };
}
