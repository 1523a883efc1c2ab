/*
 * An action holding a non-null match location filter; dispatch copies it into the state and keeps
 * the team and opponent. equals compares the filter by reference, and hashCode is the filter's own
 * hash.
 */
package app.flow;

import app.common.Preconditions;
import app.competition3.MatchLocationFilter;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateMatchLocationFilter extends Preconditions {
    public final MatchLocationFilter matchLocationFilter;

    public UpdateMatchLocationFilter(MatchLocationFilter matchLocationFilter) {
        super();
        // A null filter throws here, so dispatch never copies a null filter into the state.
        Intrinsics.checkNotNullParameter(matchLocationFilter, "matchLocationFilter");
        this.matchLocationFilter = matchLocationFilter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateMatchLocationFilter(matchLocationFilter=");
        sb.append(matchLocationFilter);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return matchLocationFilter.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateMatchLocationFilter)) {
            return false;
        }
        return matchLocationFilter == ((UpdateMatchLocationFilter)obj).matchLocationFilter;
    }
}
