/*
 * Runs one of three pieces of stats work for a ScreenHeader, picked by label. Label 0 sends a
 * LoadData event for the pseudo. Label 1 recomputes player stats from the header's current matches
 * and filter between startLoading and stopLoading. Any other label recomputes the series, setting
 * loadingSeries to START first and to STOP last. k builds a fresh job through o with the given
 * continuation and runs its q with unit, so each run uses a new instance with the same label,
 * header and pseudo.
 */
package op;

import java.util.List;

import lk.a0_2;

import ll.x_2;

import mk.s_2;

import ol.q0_2;

import rk.i;

import sp.LoadingSeries;

public final class LoadStatsJob extends i implements zk.e_2 {
    // 0: load data, 1: compute stats, otherwise: compute series
    public final int label;
    public final ScreenHeader viewModel;
    public final String pseudo;

    public LoadStatsJob(ScreenHeader viewModel, String pseudo, pk.d_2 continuation, int label) {
        this.label = label;
        this.viewModel = viewModel;
        this.pseudo = pseudo;
        super(2, continuation);
    }

    @Override
    public final Object k(Object o, Object o1) {
        int label = this.label;
        x_2 scope = (x_2) o;
        pk.d_2 continuation = (pk.d_2) o1;
        switch (label) {
            case 0:
                {
                    LoadStatsJob job = (LoadStatsJob) o(scope, continuation);
                    a0_2 unit = a0_2.a;
                    job.q(unit);
                    return unit;
                }
            case 1:
                {
                    LoadStatsJob job = (LoadStatsJob) o(scope, continuation);
                    a0_2 unit = a0_2.a;
                    job.q(unit);
                    return unit;
                }
            default:
                {
                    LoadStatsJob job = (LoadStatsJob) o(scope, continuation);
                    a0_2 unit = a0_2.a;
                    job.q(unit);
                    return unit;
                }
        }
    }

    @Override
    public final pk.d_2 o(Object o, pk.d_2 continuation) {
        // Copies keep labels 0 and 1 and turn every other label into 2, which q handles like any
        // other non-0, non-1 value, so the copy behaves the same.
        switch (label) {
            case 0:
                {
                    String pseudo = this.pseudo;
                    return new LoadStatsJob(viewModel, pseudo, continuation, 0);
                }
            case 1:
                {
                    String pseudo = this.pseudo;
                    return new LoadStatsJob(viewModel, pseudo, continuation, 1);
                }
            default:
                {
                    String pseudo = this.pseudo;
                    return new LoadStatsJob(viewModel, pseudo, continuation, 2);
                }
        }
    }

    @Override
    public final Object q(Object o) {
        int label = this.label;
        // Fallback passed whenever the header's matches are null, so the stats and series
        // computations always get a list.
        List empty = s_2.a;
        a0_2 unit = a0_2.a;
        String pseudo = this.pseudo;
        ScreenHeader header = viewModel;
        switch (label) {
            case 0:
                {
                    qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
                    a.a_2.D(o);
                    header.onEvent(new LoadData(pseudo));
                    return unit;
                }
            case 1:
                {
                    qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
                    a.a_2.D(o);
                    header.startLoading();
                    q0_2 state = header.uiState;
                    List matches = ((StatsUiState) state.a.getValue()).matches;
                    header.setStats(pa.a_2.x(pseudo, matches != null ? matches : empty, ((StatsUiState) state.a.getValue()).matchLocationFilter, null));
                    header.stopLoading();
                    return unit;
                }
            default:
                {
                    qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
                    a.a_2.D(o);
                    q0_2 state = header.uiState;
                    // Copy mask 7 sets bits 1, 2 and 4, so matches, series and filter are kept
                    // from the current state and only loadingSeries changes, to START.
                    header.updateUiState(StatsUiState.copy((StatsUiState) state.a.getValue(), null, null, null, LoadingSeries.START, 7));
                    // The state is read again after the first update, so the second copy starts
                    // from the START snapshot and not from an older one.
                    StatsUiState value = (StatsUiState) state.a.getValue();
                    List matches = ((StatsUiState) state.a.getValue()).matches;
                    // Mask 5 sets bits 1 and 4, so matches and filter are kept, series becomes the
                    // result of pa.a_2.w, and loadingSeries becomes STOP in the same update.
                    header.updateUiState(StatsUiState.copy(value, null, pa.a_2.w(pseudo, matches != null ? matches : empty, ((StatsUiState) state.a.getValue()).matchLocationFilter, null), null, LoadingSeries.STOP, 5));
                    return unit;
                }
        }
    }
}
