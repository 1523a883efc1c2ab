/*
 * Immutable marker that holds one tournament id and is compared and hashed only by that id; its
 * text form always adds poulesTermine=true.
 */
package app.dto;

public final class TournoiPouleTermine {
    public final long idTournoi;

    public TournoiPouleTermine(long idTournoi) {
        this.idTournoi = idTournoi;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TournoiPouleTermine) {
                TournoiPouleTermine tournoiPouleTermine = (TournoiPouleTermine) other;
                if (this.idTournoi != tournoiPouleTermine.idTournoi) {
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
        // Boolean.hashCode(true) is the constant 1231, so the hash varies only with idTournoi; for
        // idTournoi 2 it is 1231 + 2 * 31 = 1293.
        return Boolean.hashCode(true) + (Long.hashCode(this.idTournoi) * 31);
    }

    @Override
    public final String toString() {
        return "TournoiPouleTermine(idTournoi=" + this.idTournoi + ", poulesTermine=true)";
    }
}
