/*
 * Action value carrying a required location filter for the comparison screen, with equality by the
 * filter compared as a reference, a hash taken from the filter and a text form naming it.
 */
package app.teamstats;

import kotlin.jvm.internal.Intrinsics;

import app.competition3.MatchLocationFilter;

public final class UpdateMatchLocationFilterAction extends VsAction {
    public final MatchLocationFilter matchLocationFilter;

    public UpdateMatchLocationFilterAction(MatchLocationFilter matchLocationFilter) {
        Intrinsics.checkNotNullParameter(matchLocationFilter, "matchLocationFilter");
        this.matchLocationFilter = matchLocationFilter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateMatchLocationFilterAction)) {
            return false;
        }
        // Two actions are equal only when they hold the same filter object.
        return this.matchLocationFilter == ((UpdateMatchLocationFilterAction) obj).matchLocationFilter;
    }

    public final int hashCode() {
        return this.matchLocationFilter.hashCode();
    }

    public final String toString() {
        return "UpdateMatchLocationFilter(matchLocationFilter=" + this.matchLocationFilter + ")";
    }
}
