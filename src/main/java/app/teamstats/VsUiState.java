/*
 * Immutable snapshot of the comparison screen: the mode, the second team, the two teams' match
 * lists, the loaded series, the location filter and the loading status. Mode, filter and loading
 * status must be non-null; the rest may be null. New states come from copy, which keeps or
 * replaces each field by a bitmask. equals and hashCode cover all seven fields, so two snapshots
 * with the same values are interchangeable.
 */
package app.teamstats;

import kotlin.jvm.internal.Intrinsics;

import app.stats.PouleConfig;

import app.competition3.MatchLocationFilter;
import app.competition3.User;

import java.util.List;

import app.loading.LoadingSeries;

public final class VsUiState {
    public final VsMode vsMode;
    public final User j2Team;
    public final List matchesJ1;
    public final List matchesJ2;
    public final PouleConfig series;

    public final MatchLocationFilter matchLocationFilter;
    public final LoadingSeries loadingSeries;

    public VsUiState(VsMode vsMode, User user, List list, List list2, PouleConfig series, MatchLocationFilter matchLocationFilter, LoadingSeries loadingSeries) {
        Intrinsics.checkNotNullParameter(vsMode, "vsMode");
        Intrinsics.checkNotNullParameter(matchLocationFilter, "matchLocationFilter");
        Intrinsics.checkNotNullParameter(loadingSeries, "loadingSeries");
        this.vsMode = vsMode;
        this.j2Team = user;
        this.matchesJ1 = list;
        this.matchesJ2 = list2;
        this.series = series;
        this.matchLocationFilter = matchLocationFilter;
        this.loadingSeries = loadingSeries;
    }

    // Each set bit of i keeps the current value of the matching field instead of the argument.
    public static VsUiState copy(VsUiState vsUiState, VsMode vsMode, User j2Team, List matchesJ1, List matchesJ2, PouleConfig series, MatchLocationFilter matchLocationFilter, int i) {
        // Bits 1, 2, 4, 8, 16 and 32 stand for vsMode, j2Team, matchesJ1, matchesJ2, series and
        // matchLocationFilter; for example, mask 95 keeps the first five and takes the new filter.
        if ((i & 1) != 0) {
            vsMode = vsUiState.vsMode;
        }
        VsMode vsMode2 = vsMode;
        if ((i & 2) != 0) {
            j2Team = vsUiState.j2Team;
        }
        User j2Team2 = j2Team;
        if ((i & 4) != 0) {
            matchesJ1 = vsUiState.matchesJ1;
        }
        List matchesJ12 = matchesJ1;
        if ((i & 8) != 0) {
            matchesJ2 = vsUiState.matchesJ2;
        }
        List matchesJ22 = matchesJ2;
        if ((i & 16) != 0) {
            series = vsUiState.series;
        }
        PouleConfig series2 = series;
        if ((i & 32) != 0) {
            matchLocationFilter = vsUiState.matchLocationFilter;
        }
        MatchLocationFilter matchLocationFilter2 = matchLocationFilter;
        // loadingSeries has no argument or bit, so copy always carries it over unchanged.
        LoadingSeries loadingSeries = vsUiState.loadingSeries;
        // Throws NullPointerException if the source state is null.
        vsUiState.getClass();
        // A field whose bit is clear must get a non-null argument here; for example, mask 95 with
        // a null filter throws.
        Intrinsics.checkNotNullParameter(vsMode2, "vsMode");
        Intrinsics.checkNotNullParameter(matchLocationFilter2, "matchLocationFilter");
        Intrinsics.checkNotNullParameter(loadingSeries, "loadingSeries");
        return new VsUiState(vsMode2, j2Team2, matchesJ12, matchesJ22, series2, matchLocationFilter2, loadingSeries);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VsUiState)) {
            return false;
        }
        VsUiState vsUiState = (VsUiState) obj;
        // vsMode, matchLocationFilter and loadingSeries are compared by reference, the other
        // fields with the null-safe Intrinsics.areEqual.
        if (this.vsMode != vsUiState.vsMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.j2Team, vsUiState.j2Team)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchesJ1, vsUiState.matchesJ1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchesJ2, vsUiState.matchesJ2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.series, vsUiState.series)) {
            return false;
        }
        if (this.matchLocationFilter != vsUiState.matchLocationFilter) {
            return false;
        }
        return this.loadingSeries == vsUiState.loadingSeries;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, each null field adding 0, so
        // states that are equal by equals get the same hash.
        int hashCode = this.vsMode.hashCode() * 31;
        User user = this.j2Team;
        int hashCode2 = (hashCode + (user == null ? 0 : user.hashCode())) * 31;
        List list = this.matchesJ1;
        int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.matchesJ2;
        int hashCode4 = (hashCode3 + (list2 == null ? 0 : list2.hashCode())) * 31;
        PouleConfig series = this.series;
        return this.loadingSeries.hashCode() + ((this.matchLocationFilter.hashCode() + ((hashCode4 + (series != null ? series.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        // Labels the second team j2 rather than j2Team.
        return "VsUiState(vsMode=" + this.vsMode + ", j2=" + this.j2Team + ", matchesJ1=" + this.matchesJ1 + ", matchesJ2=" + this.matchesJ2 + ", series=" + this.series + ", matchLocationFilter=" + this.matchLocationFilter + ", loadingSeries=" + this.loadingSeries + ")";
    }
}
