/*
 * Action value asking the view model to load the comparison of two teams, both required non-null,
 * with equality, hash and text form computed from the two names.
 */
package app.teamstats;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

public final class LoadDataAction extends VsAction {
    public final String team1;
    public final String team2;

    public LoadDataAction(String team1, String team2) {
        Intrinsics.checkNotNullParameter(team1, "team1");
        Intrinsics.checkNotNullParameter(team2, "team2");
        this.team1 = team1;
        this.team2 = team2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadDataAction)) {
            return false;
        }
        LoadDataAction loadDataAction = (LoadDataAction) obj;
        if (!Intrinsics.areEqual(this.team1, loadDataAction.team1)) {
            return false;
        }
        return Intrinsics.areEqual(this.team2, loadDataAction.team2);
    }

    public final int hashCode() {
        // Combines the names as team1.hashCode() * 31 + team2.hashCode(); for example, "a" and "b"
        // give 97 * 31 + 98 = 3105.
        return this.team2.hashCode() + (this.team1.hashCode() * 31);
    }

    public final String toString() {
        return StringUtils.concat("LoadData(team1=", this.team1, ", team2=", this.team2, ")");
    }
}
