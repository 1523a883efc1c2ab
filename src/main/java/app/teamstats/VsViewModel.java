/*
 * View model for comparing two teams. It holds a ResultState with the loaded Match and a
 * VsUiState, turns VsAction values into state updates and starts background loads on the IO
 * dispatcher. A first load for a new second team goes through ContinuationBody. A repeat for the
 * loaded second team, a filter change or a mode toggle instead relaunches the two
 * FetchSeriesCoroutine loads. Each relaunch updates the UI state first, because the coroutines
 * read the filter and mode from it when they run.
 */
package app.teamstats;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import app.async.ContinuationBody;

import app.competition3.MatchLocationFilter;

import app.stats.Match;

import app.coroutine.SuspendBlock;

import kotlin.NoWhenBranchMatchedException;

import app.net.PageSource;

import app.reporting.CrashReporter;

import app.coroutines.CoroutineLauncher;
import app.coroutines.IoDispatcher;

import app.flow.ClickCallback;
import app.flow.EventFlow;
import app.flow.EventFlows;

import app.base.BaseViewModel;
import app.base.ResultState;

import app.loading.LoadingSeries;

public final class VsViewModel extends BaseViewModel {

    public final CrashReporter matchRepository;

    public final PageSource seriesRepository;
    public final EventFlow loadRequests;

    public VsViewModel(CrashReporter matchRepository, PageSource seriesRepository) {
        // Starts with no match, DEFAULT mode, filter ALL, loading STOP and no teams, lists or
        // series.
        super(new ResultState(null, 7), new VsUiState(VsMode.DEFAULT, null, null, null, null, MatchLocationFilter.ALL, LoadingSeries.STOP));
        this.matchRepository = matchRepository;
        this.seriesRepository = seriesRepository;
        this.loadRequests = EventFlows.create(7,null);
        // Launches a SuspendBlock in the view-model scope at construction, so it is cancelled with
        // the model.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SuspendBlock(19,this,null), 3);
    }


    /**
     * Only the second team name is compared with the loaded match. With a loaded match against B,
     * a call with (A, B) relaunches both FetchSeriesCoroutine loads for A and B, while (A, C)
     * launches a full ContinuationBody load.
     */
    public final void loadMatch(String team1, String team2) {
        ClickCallback stateFlow = this.resultState;
        Object loaded = ((ResultState) stateFlow.flow.getValue()).match;
        if (loaded != null) {
            Match current = (Match) ((ResultState) stateFlow.flow.getValue()).match;
            // Same second team as the loaded one: only the statistics are recomputed
            if (Intrinsics.areEqual(current != null ? current.team2.name : null, team2)) {
                Match checked = (Match) ((ResultState) stateFlow.flow.getValue()).match;
                // If both names are null, the check above passes but nothing is launched here, and
                // the method still returns.
                if ((checked != null ? checked.team2.name : null) != null) {
                    Match first = (Match) ((ResultState) stateFlow.flow.getValue()).match;
                    fetchJ1Matches(team1, first != null ? first.team2.name : null);
                    Match second = (Match) ((ResultState) stateFlow.flow.getValue()).match;
                    fetchJ2Matches(team1, second != null ? second.team2.name : null);
                }
                return;
            }
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), IoDispatcher.IO, null, new ContinuationBody(this,team1,team2,null,4), 2);
    }

    public final void onAction(VsAction vsAction) {
        Intrinsics.checkNotNullParameter(vsAction, "action");
        boolean z = vsAction instanceof LoadDataAction;
        ClickCallback uiStateFlow = this.uiState;
        ClickCallback resultStateFlow = this.resultState;
        if (z) {
            LoadDataAction loadDataAction = (LoadDataAction) vsAction;
            loadMatch(loadDataAction.team1, loadDataAction.team2);
        } else if (vsAction instanceof UpdateMatchLocationFilterAction) {
            // Mask 95 keeps every field but the filter, which is set before the reloads so they
            // read the new filter.
            setUiState(VsUiState.copy((VsUiState) uiStateFlow.flow.getValue(), null, null, null, null, null, ((UpdateMatchLocationFilterAction) vsAction).matchLocationFilter, 95));
            Match match = (Match) ((ResultState) resultStateFlow.flow.getValue()).match;
            if (match != null) {
                String team1 = match.team1.name;
                if (team1 != null) {
                    Match current = (Match) ((ResultState) resultStateFlow.flow.getValue()).match;
                    fetchJ1Matches(team1, current != null ? current.team2.name : null);
                    Match latest = (Match) ((ResultState) resultStateFlow.flow.getValue()).match;
                    fetchJ2Matches(team1, latest != null ? latest.team2.name : null);
                    return;
                }
            }
        } else if (Intrinsics.areEqual(vsAction, ToggleVsModeAction.INSTANCE)) {
            // Mask 126 replaces only vsMode, flipping DEFAULT to VS and any other mode to DEFAULT.
            // The following loadMatch call passes the loaded second team, so it takes the relaunch
            // path rather than a full load.
            setUiState(VsUiState.copy((VsUiState) uiStateFlow.flow.getValue(), ((VsUiState) uiStateFlow.flow.getValue()).vsMode == VsMode.DEFAULT ? VsMode.VS : VsMode.DEFAULT, null, null, null, null, null, 126));
            Match match2 = (Match) ((ResultState) resultStateFlow.flow.getValue()).match;
            if (match2 != null) {
                String team12 = match2.team1.name;
                if (team12 != null) {
                    Match current2 = (Match) ((ResultState) resultStateFlow.flow.getValue()).match;
                    if (current2 != null) {
                        String team2 = current2.team2.name;
                        if (team2 != null) {
                            loadMatch(team12, team2);
                        }
                    }
                }
            }
        } else {
            // Any other VsAction subclass ends here with an exception.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Tag 0 recomputes the Match for both teams and publishes it through setResult.
     */
    public final void fetchJ1Matches(String team1, String team2) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), IoDispatcher.IO, null, new FetchSeriesCoroutine(this, team1, team2, null, 0), 2);
    }

    /**
     * Tag 1 loads both teams' series into the series field of the UI state.
     */
    public final void fetchJ2Matches(String team1, String team2) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), IoDispatcher.IO, null, new FetchSeriesCoroutine(this, team1, team2, null, 1), 2);
    }

}
