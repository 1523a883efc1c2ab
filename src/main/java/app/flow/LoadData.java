/*
 * An action holding a non-null team name; MatchesHistoryViewModel.dispatch handles it by starting
 * a loader task that writes this team into the screen state. equals and hashCode use only the
 * team, so two requests for the same team are equal.
 */
package app.flow;

import app.coroutine.o_2;

import app.common.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class LoadData extends Preconditions {
    public final String team;

    public LoadData(String team) {
        super();
        Intrinsics.checkNotNullParameter(team, "team");
        this.team = team;
    }

    @Override
    public final String toString() {
        return o_2.j("LoadData(team=", team, ")");
    }

    @Override
    public final int hashCode() {
        return team.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadData)) {
            return false;
        }
        LoadData other = (LoadData) obj;
        if (!Intrinsics.areEqual(team, other.team)) {
            return false;
        }
        return true;
    }
}
