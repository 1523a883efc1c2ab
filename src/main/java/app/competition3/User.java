/*
 * Player record with ordering by pseudo and Parcel serialization. Two construction paths exist,
 * and both end in the full nine-argument constructor. One is a short constructor that uses a bit
 * mask to fill defaults for omitted arguments. The other is a static copy that rebuilds a User
 * from an existing one while replacing chosen fields. Every field feeds equals and hashCode, and
 * several are mutable, so editing a User held in a hash set or map changes its hash.
 */
package app.competition3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

import al.l;

/** Joueur. Comparable sur le pseudo, parcelable (lecture par CREATOR).
 *
 * <p>Champs : comportement data-class Kotlin (equals/hashCode/toString champ-à-champ, copy).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class User implements Parcelable, Comparable {
    public String pseudo;
    public final String email;
    public String picture;
    public int note;
    public int tournamentCount;
    public long pouleJoueurId;
    public int manualPouleNumber;

    // Final, so a different weight needs copy, where bit 128 of the mask keeps the old weight.
    // copy reads only bits 1, 4, 8 and 128. It always takes email, tournamentCount, pouleJoueurId,
    // manualPouleNumber and selected from the source. For example, copy(u, "x", null, 0, 0f, 4 | 8
    // | 128) changes only the pseudo, to "x".
    public final float homeAwayWeight;
    public boolean selected;

    /** Valeurs par défaut : chaque bit de mask à 1 remplace l'argument correspondant (note par défaut 50).*/
    public User(String pseudo, int note, String email, int mask, String picture) { this((mask & 1) != 0 ? null : pseudo, (mask & 2) != 0 ? null : email, (mask & 4) != 0 ? null : picture, (mask & 8) != 0 ? 50 : note, 0, -1L, 0, 0.0F, false); }

    /** Copie ; chaque bit de mask à 1 garde la valeur de u pour l'argument correspondant.*/
    public static User copy(User u, String pseudo, String picture, int note, float homeAwayWeight, int mask) { String pseudoFinal = (mask & 1) != 0 ? u.pseudo : pseudo; String emailFinal = u.email; String pictureFinal = (mask & 4) != 0 ? u.picture : picture; int noteFinal = (mask & 8) != 0 ? u.note : note; int nbTournoiFinal = u.tournamentCount; long idPouleJoueurFinal = u.pouleJoueurId; int numPouleManuelFinal = u.manualPouleNumber; float poidsDomExtFinal = (mask & 128) != 0 ? u.homeAwayWeight : homeAwayWeight; boolean selectedFinal = u.selected; return new User(pseudoFinal, emailFinal, pictureFinal, noteFinal, nbTournoiFinal, idPouleJoueurFinal, numPouleManuelFinal, poidsDomExtFinal, selectedFinal); }

    // Casts the argument to User, so any other type throws ClassCastException. If either pseudo is
    // null the result is 0, making that user rank equal to every other. Otherwise String.compareTo
    // orders the pseudos case-sensitively, so "Zoe" sorts before "alex".
    @Override
    public int compareTo(Object other) { User lhs = this; User rhs = (User) other; l.f(rhs, "other"); if (rhs.pseudo == null || lhs.pseudo == null) return 0; return lhs.pseudo.compareTo(rhs.pseudo); }

    public int getManualPouleNumber() { return manualPouleNumber; }

    public float getHomeAwayWeight() { return homeAwayWeight; }

    public String getPseudo() { return pseudo; }

    @Override
    public int describeContents() { return 0; }

    /** equals/hashCode/toString : champ-à-champ (comportement data class).*/
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof User)) return false; User that = (User) o; if (!l.a(this.pseudo, that.pseudo)) return false; if (!l.a(this.email, that.email)) return false; if (!l.a(this.picture, that.picture)) return false; if (this.note != that.note) return false; if (this.tournamentCount != that.tournamentCount) return false; if (this.pouleJoueurId != that.pouleJoueurId) return false; if (this.manualPouleNumber != that.manualPouleNumber) return false; if (Float.compare(this.homeAwayWeight, that.homeAwayWeight) != 0) return false; if (this.selected != that.selected) return false; return true; }
    // Null strings contribute 0 and the weight goes through Float.hashCode. This matches equals,
    // which compares the weight with Float.compare.
    @Override public int hashCode() { int result = pseudo == null ? 0 : pseudo.hashCode(); result = result * 31 + (email == null ? 0 : email.hashCode()); result = result * 31 + (picture == null ? 0 : picture.hashCode()); result = result * 31 + note; result = result * 31 + tournamentCount; result = result * 31 + Long.hashCode(pouleJoueurId); result = result * 31 + manualPouleNumber; result = result * 31 + Float.hashCode(homeAwayWeight); result = result * 31 + Boolean.hashCode(selected); return result; }
    // Labels use other names than the fields: nbTournoi, idPouleJoueur, numPouleManuel and
    // poidsDomExt.
    @Override public String toString() { return new StringBuilder().append("User(pseudo=").append(pseudo).append(", email=").append(email).append(", picture=").append(picture).append(", note=").append(note).append(", nbTournoi=").append(tournamentCount).append(", idPouleJoueur=").append(pouleJoueurId).append(", numPouleManuel=").append(manualPouleNumber).append(", poidsDomExt=").append(homeAwayWeight).append(", selected=").append(selected).append(')').toString(); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        l.f(dest, "dest");
        // Writes pseudo, email, picture, note, tournamentCount, pouleJoueurId, manualPouleNumber,
        // homeAwayWeight, then selected. The reading side behind CREATOR must match this order
        // value for value.
        dest.writeString(pseudo);
        dest.writeString(email);
        dest.writeString(picture);
        dest.writeInt(note);
        dest.writeInt(tournamentCount);
        dest.writeLong(pouleJoueurId);
        dest.writeInt(manualPouleNumber);
        dest.writeFloat(homeAwayWeight);
        // The boolean travels as an int, 1 or 0.
        dest.writeInt(selected ? 1 : 0);
    }

    // Target of both the mask constructor and copy. The mask constructor passes tournamentCount 0,
    // pouleJoueurId -1, manualPouleNumber 0, homeAwayWeight 0 and selected false. For example,
    // mask 9 (bits 1 and 8) gives a null pseudo and a note of 50, whatever was passed.
    public User(String pseudo, String email, String picture, int note, int tournamentCount, long pouleJoueurId, int manualPouleNumber, float homeAwayWeight, boolean selected) {
        this.pseudo = pseudo;
        this.email = email;
        this.picture = picture;
        this.note = note;
        this.tournamentCount = tournamentCount;
        this.pouleJoueurId = pouleJoueurId;
        this.manualPouleNumber = manualPouleNumber;
        this.homeAwayWeight = homeAwayWeight;
        this.selected = selected;
    }

    // Built with the code 26, distinct from Tournoi's 25.
    public static final android.os.Parcelable.Creator<User> CREATOR = new TypedCreator(26);
}
