/*
 * An immutable value holding a home flag, an opponent User and a Match. equals() compares all
 * three fields, and hashCode() combines the same three.
 */
package app.ui.match;

import al.l;

import app.competition3.Match;
import app.competition3.User;

public final class PotCalendar {
    public final boolean isHome;
    public final User opponent;
    public final Match match;

    public PotCalendar(boolean isHome, User user, Match match) {
        this.isHome = isHome;
        this.opponent = user;
        this.match = match;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PotCalendar)) {
            return false;
        }
        PotCalendar homeCalendar = (PotCalendar) obj;
        return this.isHome == homeCalendar.isHome && l.a(this.opponent, homeCalendar.opponent) && l.a(this.match, homeCalendar.match);
    }

    @Override
    public final int hashCode() {
        // Computes ((isHome hash × 31) + opponent hash) × 31 + match hash. Both objects are
        // dereferenced, so a null opponent or match makes hashCode() throw NullPointerException.
        return this.match.hashCode() + ((this.opponent.hashCode() + (Boolean.hashCode(this.isHome) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PotCalendar(isHome=" + this.isHome + ", opponent=" + this.opponent + ", match=" + this.match + ")";
    }
}
