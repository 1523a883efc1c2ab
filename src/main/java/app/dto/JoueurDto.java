/*
 * Immutable player record with a required pseudo, an optional email and picture, and an int note.
 * All four fields take part in equals, hashCode and toString.
 */
package app.dto;

import runtime.Intrinsics;

public final class JoueurDto
{
    public final String email;
    public final int note;
    public final String picture;
    public final String pseudo;

    /**
     * The constructor order is pseudo, note, email, picture, but the other methods process note
     * last.
     */
    public JoueurDto(String pseudo, int note, String email, java.lang.String picture) {
        Intrinsics.checkNotNullParameter(pseudo, "pseudo");
        this.pseudo = pseudo;
        this.email = email;
        this.picture = picture;
        this.note = note;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash over pseudo, email, picture and note with multiplier 31, where nulls
        // count as 0. Pseudo "a" (97), no email or picture, and note 3 give ((97*31)*31)*31 + 3 =
        // 2889730.
        int i = this.pseudo.hashCode() * 31;
        final java.lang.String email = this.email;
        int emailHash;
        if (email == null) {
            emailHash = 0;
        } else {
            emailHash = email.hashCode();
        }
        i = (i + emailHash) * 31;
        final java.lang.String picture = this.picture;
        int pictureHash = 0;
        if (picture != null) {
            pictureHash = picture.hashCode();
        }
        return Integer.hashCode(this.note) + (i + pictureHash) * 31;
    }

    @Override
    public final java.lang.String toString() {
        final StringBuilder sb = new StringBuilder("JoueurDto(pseudo=");
        sb.append(this.pseudo);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", picture=");
        sb.append(this.picture);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JoueurDto)) {
            return false;
        }
        final JoueurDto other = (JoueurDto) o;
        if (!Intrinsics.areEqual(this.pseudo, other.pseudo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picture, other.picture)) {
            return false;
        }
        // note is a primitive int, so it is compared with == rather than through
        // Intrinsics.areEqual.
        if (this.note == other.note) {
            return true;
        } else {
            return false;
        }
    }
}
