/*
 * Tournament record that can be flattened into an Android Parcel. writeToParcel emits the fields
 * in a fixed sequence, and the static CREATOR is the hook used to rebuild instances, so both sides
 * must agree on that sequence. The nullable Boolean and the enum each get a presence int before
 * their value. The first six fields are final, but tournamentType and winner are mutable and also
 * take part in equals and hashCode. Changing them after an instance is put in a hash-based
 * collection therefore changes its hash.
 */
package app.competition3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import competition.CompetitionType;

import java.util.ArrayList;
import java.util.List;

import al.l;

/** Tournoi parcelable : écriture dans writeToParcel, lecture par CREATOR.
 *
 * <p>Champs : comportement data-class Kotlin (equals/hashCode/toString champ-à-champ).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Tournoi implements Parcelable {
    public final long id;
    public final String tournamentName;
    public final int playerCount;
    public final String startDate;
    public final String endDate;
    public final Boolean finished;
    public CompetitionType tournamentType;
    // Raw list. writeToParcel sends it through writeStringList, so its elements are expected to be
    // Strings.
    public List winner;

    // The winners ArrayList is stored by reference, so later changes to the caller's list show
    // through this object.
    public Tournoi(long id, String nomTournoi, int nbJoueurs, String dateDebut, String dateFin, Boolean termine, CompetitionType typeTournoi, ArrayList winner) { l.f(nomTournoi, "nomTournoi");
        this.id = id;
        this.tournamentName = nomTournoi;
        this.playerCount = nbJoueurs;
        this.startDate = dateDebut;
        this.endDate = dateFin;
        this.finished = termine;
        this.tournamentType = typeTournoi;
        this.winner = winner;
    }

    @Override
    public int describeContents() { return 0; }

    /** equals/hashCode/toString : champ-à-champ (comportement data class).*/
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof Tournoi)) return false; Tournoi that = (Tournoi) o; if (this.id != that.id) return false; if (!l.a(this.tournamentName, that.tournamentName)) return false; if (this.playerCount != that.playerCount) return false; if (!l.a(this.startDate, that.startDate)) return false; if (!l.a(this.endDate, that.endDate)) return false; if (!l.a(this.finished, that.finished)) return false; if (this.tournamentType != that.tournamentType) return false; if (!l.a(this.winner, that.winner)) return false; return true; }
    // tournamentName is hashed without a null guard, while every other reference field contributes
    // 0 when null.
    @Override public int hashCode() { int result = Long.hashCode(this.id); result = result * 31 + this.tournamentName.hashCode(); result = result * 31 + this.playerCount; result = result * 31 + (this.startDate == null ? 0 : this.startDate.hashCode()); result = result * 31 + (this.endDate == null ? 0 : this.endDate.hashCode()); result = result * 31 + (this.finished == null ? 0 : this.finished.hashCode()); result = result * 31 + (this.tournamentType == null ? 0 : this.tournamentType.hashCode()); result = result * 31 + (this.winner == null ? 0 : this.winner.hashCode()); return result; }
    // Labels use the constructor's parameter names (nomTournoi, nbJoueurs, dateDebut, ...) rather
    // than the field names.
    @Override public String toString() { return new StringBuilder().append("Tournoi(id=").append(this.id).append(", nomTournoi=").append(this.tournamentName).append(", nbJoueurs=").append(this.playerCount).append(", dateDebut=").append(this.startDate).append(", dateFin=").append(this.endDate).append(", termine=").append(this.finished).append(", typeTournoi=").append(this.tournamentType).append(", winner=").append(this.winner).append(')').toString(); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        l.f(dest, "dest");
        dest.writeLong(id);
        dest.writeString(tournamentName);
        dest.writeInt(playerCount);
        dest.writeString(startDate);
        dest.writeString(endDate);
        // Three-state encoding: null writes a single 0, true writes 1 then 1, and false writes 1
        // then 0. A reader must check the first int before reading a second one.
        if (finished == null) { dest.writeInt(0); }
        else { dest.writeInt(1); dest.writeInt(finished ? 1 : 0); }
        // The enum travels as its name(), so renaming a CompetitionType constant changes what is
        // written. Null again writes only a 0.
        if (tournamentType == null) { dest.writeInt(0); }
        else { dest.writeInt(1); dest.writeString(tournamentType.name()); }
        // Written last, after the two optional fields, keeping the list's element order.
        dest.writeStringList(winner);
    }

    // Built with the code 25. Whatever reads through it must consume the values in exactly the
    // order writeToParcel produces them.
    public static final android.os.Parcelable.Creator<Tournoi> CREATOR = new TypedCreator(25);
}
