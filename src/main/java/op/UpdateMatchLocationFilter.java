/*
 * Wraps a single MatchLocationFilter as an immutable StatsEvent value, with equality, hashing and
 * text all derived from that one field.
 */
package op;

public final class UpdateMatchLocationFilter extends StatsEvent {
    public final app.competition3.MatchLocationFilter matchLocationFilter;

    public UpdateMatchLocationFilter(app.competition3.MatchLocationFilter matchLocationFilter) {
        super();
        al.l.f(matchLocationFilter, "matchLocationFilter");
        this.matchLocationFilter = matchLocationFilter;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateMatchLocationFilter)) {
            return false;
        }
        UpdateMatchLocationFilter other = (UpdateMatchLocationFilter) o;
        // Compares the filters by reference, so two events are equal only when they hold the very
        // same filter instance.
        return matchLocationFilter == other.matchLocationFilter;
    }

    @Override
    public final int hashCode() {
        // Hashes the filter itself, which stays consistent with the reference comparison in
        // equals.
        return matchLocationFilter.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateMatchLocationFilter(matchLocationFilter=" + matchLocationFilter + ")";
    }
}
