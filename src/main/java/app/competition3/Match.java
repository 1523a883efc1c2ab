/*
 * Holds one match record: two player names, their scores, a second pair of values (tabJ1, tabJ2)
 * used to separate level scores, ids of linked matches, optional User and Tournoi objects, and the
 * poidsMin, poidsMax and poidsDomExt values. getWinner and isDecided look only at tabJ1 and tabJ2.
 * computeNomGagnant uses the scores first and picks a name only once saisi is 1, which setDateNow
 * sets along with a timestamp. Instances move between Android components through writeToParcel and
 * CREATOR, so the field order written there is a contract with the reader. equals and hashCode
 * cover every field, so changing any field of a stored match changes its hash.
 */
package app.competition3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.TypedCreator;
import kotlin.jvm.internal.Intrinsics;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class Match implements Parcelable {
    /**
     * Parcelable requires this static CREATOR, and whatever it uses to rebuild a Match must read
     * values back in exactly the order writeToParcel writes them.
     */
    public static final Creator<Match> CREATOR = new TypedCreator(23);
    public long id;
    public long idTournoi;
    public long idPoule;
    /**
     * Free-form text; setDateNow fills it in the pattern yyyy-MM-dd HH:mm:ss using the device's
     * default time zone.
     */
    public String date;
    public int numTour;
    public String j1;
    public String j2;
    public int scoreJ1;
    public int scoreJ2;
    public String nomGagnant;
    /**
     * Used as a flag: computeNomGagnant only picks a winner when it equals 1, and setDateNow sets
     * it to 1.
     */
    public int saisi;
    public int numTv;
    public long gagnantMatch1;
    public long gagnantMatch2;
    public int numMatch;
    public int tabJ1;
    public int tabJ2;
    public String commentaires;
    public long perdantMatch1;
    public long perdantMatch2;
    public User userJ1;
    public User userJ2;
    public Tournoi tournoi;
    public int poidsMin;
    /**
     * poidsMax and poidsDomExt are final, so only a constructor sets them, and the defaults
     * constructor always gives poidsDomExt 0.
     */
    public final int poidsMax;
    public final float poidsDomExt;
    public int sessionId;


    /**
     * Stores each argument as given with no null checks, so the strings, userJ1, userJ2 and
     * tournoi may all be null.
     */
    public Match(long id, long idTournoi, long idPoule, String date, int numTour,
                 String j1, String j2, int scoreJ1, int scoreJ2, String nomGagnant,
                 int saisi, int numTv, long gagnantMatch1, long gagnantMatch2,
                 int numMatch, int tabJ1, int tabJ2, String commentaires,
                 long perdantMatch1, long perdantMatch2, User userJ1, User userJ2, Tournoi tournoi,
                 int poidsMin, int poidsMax, float poidsDomExt, int sessionId) {

        this.id = id;
        this.idTournoi = idTournoi;
        this.idPoule = idPoule;
        this.date = date;
        this.numTour = numTour;
        this.j1 = j1;
        this.j2 = j2;
        this.scoreJ1 = scoreJ1;
        this.scoreJ2 = scoreJ2;
        this.nomGagnant = nomGagnant;
        this.saisi = saisi;
        this.numTv  = numTv;
        this.gagnantMatch1  = gagnantMatch1;
        this.gagnantMatch2  = gagnantMatch2;
        this.numMatch = numMatch;
        this.tabJ1 = tabJ1;
        this.tabJ2 = tabJ2;
        this.commentaires = commentaires;
        this.perdantMatch1 = perdantMatch1;
        this.perdantMatch2 = perdantMatch2;
        this.userJ1 = userJ1;
        this.userJ2 = userJ2;
        this.tournoi = tournoi;
        this.poidsMin = poidsMin;
        this.poidsMax = poidsMax;
        this.poidsDomExt = poidsDomExt;
        this.sessionId = sessionId;
    }

    /**
     * An idPoule of 0 means the match has no poule; any other value, negative ones included,
     * counts as set.
     */
    public boolean hasPouleId() {
        if (idPoule == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Decides from tabJ1 and tabJ2 only, ignoring scoreJ1 and scoreJ2; equal values, including the
     * -1 and -1 set by the defaults constructor, return the literal "nul" instead of a name.
     */
    public String getWinner() {
        if (tabJ1 > tabJ2) {
            return j1;
        } else if (tabJ1 < tabJ2) {
            return j2;
        } else {
            return "nul";
        }
    }

    public final String getJ1() {
        return this.j1;
    }

    public final String getJ2() {
        return this.j2;
    }

    public final int getPoidsMin() {
        return this.poidsMin;
    }

    /**
     * Same test as getWinner without the name: true exactly when tabJ1 differs from tabJ2.
     */
    public boolean isDecided() {
        if ((tabJ1 > tabJ2) || (tabJ1 < tabJ2)) {
            return true;
        } else {
            return false; // tabJ1 == tabJ2 : nul
        }
    }

    /**
     * Sets nomGagnant from the scores, falls back to tabJ1 and tabJ2 when the scores are level,
     * and uses "nul" when both pairs are level or saisi is not 1. Example: saisi 1, scores 2 and
     * 2, tabJ1 4 and tabJ2 3 gives j1; with saisi 0 the same numbers give "nul".
     */
    public void computeNomGagnant() {
        // attention .. "nul" en dur !!
        if (saisi == 1) {
            if (scoreJ1 > scoreJ2) {
                nomGagnant = j1;
            } else if (scoreJ1 < scoreJ2) {
                nomGagnant = j2;
            } else if (tabJ1 > tabJ2) {
                nomGagnant = j1;
            } else if (tabJ1 < tabJ2) {
                nomGagnant = j2;
            } else {
                nomGagnant = "nul";
            }
        } else {
            nomGagnant = "nul";
        }
    }

    public final void setNumTour(int numTour) {
        this.numTour = numTour;
    }

    /**
     * Stamps date with the current time and sets saisi to 1, so it must run before
     * computeNomGagnant if a winner is to be picked.
     */
    public void setDateNow() {
        Calendar calendar = Calendar.getInstance();
        // java.sql.Date extends java.util.Date, so SimpleDateFormat formats it with the time of
        // day intact.
        Date date = new Date(calendar.getTimeInMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder strDate = new StringBuilder(dateFormat.format(date));
        this.saisi = 1; // set to saisi !
        this.date = strDate.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Rejects a null destination before anything is written.
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(id);
        dest.writeLong(idTournoi);
        dest.writeLong(idPoule);
        // writeString accepts null, so the nullable strings need no presence flag.
        dest.writeString(date);
        dest.writeInt(numTour);
        dest.writeString(j1);
        dest.writeString(j2);
        dest.writeInt(scoreJ1);
        dest.writeInt(scoreJ2);
        dest.writeString(nomGagnant);
        dest.writeInt(saisi);
        dest.writeInt(numTv);
        dest.writeLong(gagnantMatch1);
        dest.writeLong(gagnantMatch2);
        dest.writeInt(numMatch);
        dest.writeInt(tabJ1);
        dest.writeInt(tabJ2);
        dest.writeString(commentaires);
        dest.writeLong(perdantMatch1);
        dest.writeLong(perdantMatch2);
        // Each nested object is preceded by an int flag, 0 for null and 1 for present, so the
        // reader must read the flag first and only then the object's own fields.
        if (userJ1 == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            userJ1.writeToParcel(dest, flags);
        }
        if (userJ2 == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            userJ2.writeToParcel(dest, flags);
        }
        if (tournoi == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            tournoi.writeToParcel(dest, flags);
        }
        // These primitives follow the three optional objects; moving them would shift every later
        // read.
        dest.writeInt(poidsMin);
        dest.writeInt(poidsMax);
        dest.writeFloat(poidsDomExt);
        dest.writeInt(sessionId);
    }

    @Override
    public String toString() {
        // Prints every field; userJ1, userJ2 and tournoi appear through their own toString, or as
        // null.
        return "Match(" +
                "id=" + id +
                ", idTournoi=" + idTournoi +
                ", idPoule=" + idPoule +
                ", date=" + date +
                ", numTour=" + numTour +
                ", j1=" + j1 +
                ", j2=" + j2 +
                ", scoreJ1=" + scoreJ1 +
                ", scoreJ2=" + scoreJ2 +
                ", nomGagnant=" + nomGagnant +
                ", saisi=" + saisi +
                ", numTv=" + numTv +
                ", gagnantMatch1=" + gagnantMatch1 +
                ", gagnantMatch2=" + gagnantMatch2 +
                ", numMatch=" + numMatch +
                ", tabJ1=" + tabJ1 +
                ", tabJ2=" + tabJ2 +
                ", commentaires=" + commentaires +
                ", perdantMatch1=" + perdantMatch1 +
                ", perdantMatch2=" + perdantMatch2 +
                ", userJ1=" + userJ1 +
                ", userJ2=" + userJ2 +
                ", tournoi=" + tournoi +
                ", poidsMin=" + poidsMin +
                ", poidsMax=" + poidsMax +
                ", poidsDomExt=" + poidsDomExt +
                ", sessionId=" + sessionId +
                ')'
                ;
    }

    // each set bit of defaultsMask replaces the matching argument by its default value
    public Match(long id, long idTournoi, long idPoule, String date, int numTour,
                 String j1, String j2, int scoreJ1, int scoreJ2, String nomGagnant,
                 int saisi, int numTv, long gagnantMatch1, long gagnantMatch2,
                 int numMatch, String commentaires, long perdantMatch1, long perdantMatch2,
                 Tournoi tournoi,
                 int poidsMin, int poidsMax, int defaultsMask) {
        // Delegates to the full constructor. Masked ids and counts become 0, masked strings and
        // tournoi become null, and masked scores become -1. Whatever the mask, tabJ1 and tabJ2 are
        // -1, userJ1 and userJ2 are null, and poidsDomExt and sessionId are 0. Example: mask 0x180
        // sets bits 0x80 and 0x100, so both scores become -1 and the other arguments pass through
        // unchanged.
        this ( (defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? 0L : idTournoi,
                 (defaultsMask & 4) != 0 ? 0L : idPoule, (defaultsMask & 8) != 0 ? null : date,
                 (defaultsMask & 0x10) != 0 ? 0 : numTour,
                 (defaultsMask & 0x20) != 0 ? null : j1, (defaultsMask & 0x40) != 0 ? null : j2,
                 (defaultsMask & 0x80) != 0 ? -1 : scoreJ1, (defaultsMask & 0x100) != 0 ? -1 : scoreJ2,
                 (defaultsMask & 0x200) != 0 ? null : nomGagnant,
                 (defaultsMask & 0x400) != 0 ? 0 : saisi, (defaultsMask & 0x800) != 0 ? 0 : numTv,
                 (defaultsMask & 0x1000) != 0 ? 0L : gagnantMatch1,
                 (defaultsMask & 0x2000) != 0 ? 0L : gagnantMatch2,
                 (defaultsMask & 0x4000) != 0 ? 0 : numMatch, -1, -1,
                 (defaultsMask & 0x20000) != 0 ? null : commentaires,
                 (defaultsMask & 0x40000) != 0 ? 0L : perdantMatch1,
                 (defaultsMask & 0x80000) != 0 ? 0L : perdantMatch2, null, null,
                 (defaultsMask & 0x400000) != 0 ? null : tournoi,
                (defaultsMask & 0x800000) != 0 ? 0 : poidsMin,
                (defaultsMask & 0x1000000) != 0 ? 0 : poidsMax, 0, 0 );
    }

    @Override
    public boolean equals(Object o) {
        // Compares all 27 fields; object fields go through Intrinsics.areEqual, which is null-safe
        // and treats two nulls as equal.
        if (this == o) return true;
        if (!(o instanceof Match)) return false;
        Match that = (Match) o;

        if (id != that.id) return false;
        if (idTournoi != that.idTournoi) return false;
        if (idPoule != that.idPoule) return false;
        if (!Intrinsics.areEqual(date, that.date)) return false;
        if (numTour != that.numTour) return false;
        if (!Intrinsics.areEqual(j1, that.j1)) return false;
        if (!Intrinsics.areEqual(j2, that.j2)) return false;
        if (scoreJ1 != that.scoreJ1) return false;
        if (scoreJ2 != that.scoreJ2) return false;
        if (!Intrinsics.areEqual(nomGagnant, that.nomGagnant)) return false;
        if (saisi != that.saisi) return false;
        if (numTv != that.numTv) return false;
        if (gagnantMatch1 != that.gagnantMatch1) return false;
        if (gagnantMatch2 != that.gagnantMatch2) return false;
        if (numMatch != that.numMatch) return false;
        if (tabJ1 != that.tabJ1) return false;
        if (tabJ2 != that.tabJ2) return false;
        if (!Intrinsics.areEqual(commentaires, that.commentaires)) return false;
        if (perdantMatch1 != that.perdantMatch1) return false;
        if (perdantMatch2 != that.perdantMatch2) return false;
        if (!Intrinsics.areEqual(userJ1, that.userJ1)) return false;
        if (!Intrinsics.areEqual(userJ2, that.userJ2)) return false;
        if (!Intrinsics.areEqual(tournoi, that.tournoi)) return false;
        if (poidsMin != that.poidsMin) return false;
        if (poidsMax != that.poidsMax) return false;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(poidsDomExt, that.poidsDomExt) != 0) return false;
        return sessionId == that.sessionId;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does,
        // and null objects add 0. The fields are the same as in equals, so equal matches get equal
        // hashes.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (idTournoi ^ (idTournoi >>> 32));
        result = 31 * result + (int) (idPoule ^ (idPoule >>> 32));
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + numTour;
        result = 31 * result + (j1 != null ? j1.hashCode() : 0);
        result = 31 * result + (j2 != null ? j2.hashCode() : 0);
        result = 31 * result + scoreJ1;
        result = 31 * result + scoreJ2;
        result = 31 * result + (nomGagnant != null ? nomGagnant.hashCode() : 0);
        result = 31 * result + saisi;
        result = 31 * result + numTv;
        result = 31 * result + (int) (gagnantMatch1 ^ (gagnantMatch1 >>> 32));
        result = 31 * result + (int) (gagnantMatch2 ^ (gagnantMatch2 >>> 32));
        result = 31 * result + numMatch;
        result = 31 * result + tabJ1;
        result = 31 * result + tabJ2;
        result = 31 * result + (commentaires != null ? commentaires.hashCode() : 0);
        result = 31 * result + (int) (perdantMatch1 ^ (perdantMatch1 >>> 32));
        result = 31 * result + (int) (perdantMatch2 ^ (perdantMatch2 >>> 32));
        result = 31 * result + (userJ1 != null ? userJ1.hashCode() : 0);
        result = 31 * result + (userJ2 != null ? userJ2.hashCode() : 0);
        result = 31 * result + (tournoi != null ? tournoi.hashCode() : 0);
        result = 31 * result + poidsMin;
        result = 31 * result + poidsMax;
        result = 31 * result + Float.hashCode(poidsDomExt);
        result = 31 * result + sessionId;
        return result;
    }
}
