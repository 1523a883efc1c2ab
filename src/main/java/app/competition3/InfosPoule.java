/*
 * Describes one pool of a tournament: the owning tournament id, the pool id and name, and two
 * qualifier counts. writeToParcel writes the five fields in declaration order for whatever CREATOR
 * runs, and equals and hashCode both use all five, so equal entries hash alike. Only idTournoi is
 * final; the other fields can change after construction, which alters the hash of an entry already
 * stored in a hashed collection.
 */
package app.competition3;

import android.os.Parcel;
import android.os.Parcelable;

import app.hashing.HashUtils;
import app.parcel.TypedCreator;
import app.util.Joiner;

import java.util.Objects;

public final class InfosPoule implements Parcelable {
    public final long idTournoi;
    public long idPoule;
    public String nomPoule;
    public int nbQualifPhasesFinales;
    public int nbQualifPerdants;
    
    public static final Parcelable.Creator<InfosPoule> CREATOR = new TypedCreator(22);
    
    /**
     * Default entry: both ids zero, no name and no qualifiers.
     */
    public InfosPoule() {
        this(0L, 0L, null, 0, 0);
    }
    
    public InfosPoule(long idTournoi, long idPoule, String nomPoule, int nbQualifPhasesFinales, int nbQualifPerdants) {
        this.idTournoi = idTournoi;
        this.idPoule = idPoule;
        this.nomPoule = nomPoule;
        this.nbQualifPhasesFinales = nbQualifPhasesFinales;
        this.nbQualifPerdants = nbQualifPerdants;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The reader must take a long, a long, a string and two ints in this order; nomPoule may
        // be null, since writeString accepts null.
        parcel.writeLong(this.idTournoi);
        parcel.writeLong(this.idPoule);
        parcel.writeString(this.nomPoule);
        parcel.writeInt(this.nbQualifPhasesFinales);
        parcel.writeInt(this.nbQualifPerdants);
    }
    
    @Override
    public final String toString() {
        StringBuilder t = Joiner.startBuilder(this.idTournoi, "InfosPoule(idTournoi=", ", idPoule=");
        t.append(this.idPoule);
        t.append(", nomPoule=");
        t.append(this.nomPoule);
        t.append(", nbQualifPhasesFinales=");
        t.append(this.nbQualifPhasesFinales);
        t.append(", nbQualifPerdants=");
        t.append(this.nbQualifPerdants);
        t.append(')');
        return t.toString();
    }
    
    @Override
    public final int hashCode() {
        // Chains the fields with a multiplier of 31 in declaration order; a null name contributes
        // 0.
        int hashWithLong = HashUtils.hashWithLong(Long.hashCode(this.idTournoi) * 31, 31, this.idPoule);
        String str = this.nomPoule;
        int hashCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        return Integer.hashCode(this.nbQualifPerdants) + Joiner.hashWithInt(this.nbQualifPhasesFinales, (hashWithLong + hashCode) * 31, 31);
    }
    
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InfosPoule)) {
            return false;
        }
        InfosPoule infosPoule = (InfosPoule) object;
        // Fields are checked in declaration order, and the first difference returns false.
        if (this.idTournoi != infosPoule.idTournoi) {
            return false;
        }
        if (this.idPoule != infosPoule.idPoule) {
            return false;
        }
        if (!Objects.equals(this.nomPoule, infosPoule.nomPoule)) {
            return false;
        }
        if (this.nbQualifPhasesFinales != infosPoule.nbQualifPhasesFinales) {
            return false;
        }
        return this.nbQualifPerdants == infosPoule.nbQualifPerdants;
    }
}
