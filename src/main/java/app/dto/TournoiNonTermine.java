/*
 * Immutable value that holds only a tournament id, and it is compared and hashed by that id alone.
 * Its text form adds fixed termine=false and dateFin=null entries, which are not stored fields.
 */
package app.dto;

import util.DataClassUtil;

public final class TournoiNonTermine {
    public final long idTournoi;

    public TournoiNonTermine(long idTournoi) {
        this.idTournoi = idTournoi;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when this is the same object, or another TournoiNonTermine with the same
        // idTournoi; null and every other type are unequal.
        if (this != other) {
            if (other instanceof TournoiNonTermine) {
                TournoiNonTermine tournoiNonTermine = (TournoiNonTermine) other;
                if (this.idTournoi != tournoiNonTermine.idTournoi) {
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
        // Only idTournoi varies in this call and the other arguments are constants, so equal ids
        // give equal hashes, as equals requires.
        return DataClassUtil.combine(Long.hashCode(this.idTournoi) * 31, 31, false);
    }

    @Override
    public final String toString() {
        return "TournoiNonTermine(idTournoi=" + this.idTournoi + ", termine=false, dateFin=null)";
    }
}
