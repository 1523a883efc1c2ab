/*
 * Holds one snapshot of the stats screen's state: the match list, the computed series, the
 * location filter and the series loading flag. copy produces the updated snapshots that
 * LoadStatsJob hands to updateUiState. equals and hashCode treat a null matches list or null
 * series as ordinary values.
 */
package op;

import java.util.List;

import sp.LoadingSeries;

public final class StatsUiState {
    public final List matches;
    public final ao.PlayerSeries series;
    public final app.competition3.MatchLocationFilter matchLocationFilter;
    public final LoadingSeries loadingSeries;

    public StatsUiState(List matches, ao.PlayerSeries series, app.competition3.MatchLocationFilter matchLocationFilter, LoadingSeries loadingSeries) {
        al.l.f(matchLocationFilter, "matchLocationFilter");
        al.l.f(loadingSeries, "loadingSeries");
        this.matches = matches;
        this.series = series;
        this.matchLocationFilter = matchLocationFilter;
        this.loadingSeries = loadingSeries;
    }

    /**
     * Each set bit in changed keeps a field from state instead of using the argument: 1 matches, 2
     * series, 4 filter, 8 loadingSeries. For example, changed 5 keeps matches and filter and takes
     * series and loadingSeries from the arguments.
     */
    public static StatsUiState copy(StatsUiState state, List list, ao.PlayerSeries series, app.competition3.MatchLocationFilter matchLocationFilter, LoadingSeries loadingSeries, int changed) {
        if ((changed & 1) != 0) {
            list = state.matches;
        }
        if ((changed & 2) != 0) {
            series = state.series;
        }
        if ((changed & 4) != 0) {
            matchLocationFilter = state.matchLocationFilter;
        }
        if ((changed & 8) != 0) {
            loadingSeries = state.loadingSeries;
        }
        state.getClass();
        al.l.f(matchLocationFilter, "matchLocationFilter");
        al.l.f(loadingSeries, "loadingSeries");
        return new StatsUiState(list, series, matchLocationFilter, loadingSeries);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatsUiState)) {
            return false;
        }
        StatsUiState other = (StatsUiState) o;
        if (!al.l.a(matches, other.matches)) {
            return false;
        }
        if (!al.l.a(series, other.series)) {
            return false;
        }
        // The filter and loadingSeries are enum constants, so comparing them by identity is the
        // same as comparing them for equality.
        if (matchLocationFilter != other.matchLocationFilter) {
            return false;
        }
        return loadingSeries == other.loadingSeries;
    }

    @Override
    public final int hashCode() {
        List list = this.matches;
        // Fields are combined in declaration order with multiplier 31, and a null matches list or
        // null series contributes 0.
        int h = (list == null ? 0 : list.hashCode()) * 31;
        ao.PlayerSeries s = this.series;
        int h1 = (h + (s != null ? s.hashCode() : 0)) * 31;
        int h2 = (matchLocationFilter.hashCode() + h1) * 31;
        return loadingSeries.hashCode() + h2;
    }

    @Override
    public final String toString() {
        return "StatsUiState(matches=" + matches + ", series=" + series + ", matchLocationFilter=" + matchLocationFilter + ", loadingSeries=" + loadingSeries + ")";
    }
}
