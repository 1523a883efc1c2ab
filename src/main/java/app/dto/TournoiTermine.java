/*
 * Immutable record of a finished tournament. The constructor reads the clock once, formats the
 * time as a yyyy-MM-dd HH:mm:ss string and always sets termine to true. Equality and hashing use
 * the id, the flag and that string, so two objects built for the same id in different seconds are
 * unequal.
 */
package app.dto;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import internal.Intrinsics;
import util.DataClassUtil;

public final class TournoiTermine {
    public final long idTournoi;
    public final boolean termine;
    public final String dateFin;

    public TournoiTermine(long idTournoi) {
        // The time is taken at construction, and SimpleDateFormat renders it in the JVM's default
        // time zone, e.g. "2000-01-31 14:05:09".
        Date dateFin = new Date(Calendar.getInstance().getTimeInMillis());
        // Wrapping the formatter output in a StringBuilder yields the same text; format never
        // returns null, and the next line asserts that.
        String dateFinString = new StringBuilder(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dateFin)).toString();
        Intrinsics.checkNotNullExpressionValue(dateFinString, "toString(...)");
        this.idTournoi = idTournoi;
        this.termine = true;
        this.dateFin = dateFinString;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TournoiTermine) {
                TournoiTermine tournoiTermine = (TournoiTermine) other;
                if (this.idTournoi != tournoiTermine.idTournoi) {
                    return false;
                }
                if (this.termine != tournoiTermine.termine) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.dateFin, tournoiTermine.dateFin)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null dateFin would add 0 here, but the constructor always fills it, so in practice the
        // formatted string's hash is always added.
        return (this.dateFin == null ? 0 : this.dateFin.hashCode()) + DataClassUtil.combine(Long.hashCode(this.idTournoi) * 31, 31, this.termine);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TournoiTermine(idTournoi=");
        sb.append(this.idTournoi);
        sb.append(", termine=");
        sb.append(this.termine);
        return DataClassUtil.joinFields(sb, ", dateFin=", this.dateFin, ")");
    }
}
