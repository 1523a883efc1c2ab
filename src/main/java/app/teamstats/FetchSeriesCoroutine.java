/*
 * Runs one background load for the comparison view model and picks its work by tag. Tag 0 loads
 * each team's matches through TeamDataLoader.loadTeamMatches and publishes the pair as a Match via
 * setResult. Any other tag loads each team's series through loadTeamSeries and stores the pair as
 * the series field of the UI state. Both paths read the match lists, location filter and mode from
 * the view model's current UI state at the moment they run, so a state change made before launch
 * is seen by the load. The view model starts it on the IO dispatcher through fetchJ1Matches and
 * fetchJ2Matches.
 */
package app.teamstats;

import kotlin.ResultKt;

import app.stats.Match;
import app.stats.PouleConfig;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import app.loader.TeamDataLoader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FetchSeriesCoroutine extends SuspendLambda implements Function2 {
    public final String team1;
    // 0 loads the match statistics, otherwise the series statistics
    public final int tag;
    public final String team2;
    public final VsViewModel viewModel;

    public FetchSeriesCoroutine(VsViewModel vsViewModel, String str, String str2, Continuation completion, int i) {
        super(2, completion);
        this.tag=i;
        this.viewModel=vsViewModel;
        this.team1=str;
        this.team2=str2;
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs its body at once, the same
     * way for both tags; because invokeSuspend returns Unit without suspending, Unit is returned
     * directly.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.tag){
            case 0:
                Object coroutine = create((CoroutineScope)scope, (Continuation)continuation);
                Unit unit = Unit.INSTANCE;
                ((FetchSeriesCoroutine)coroutine).invokeSuspend(unit);
                return unit;
            default:
                Object coroutine1 = create((CoroutineScope)scope, (Continuation)continuation);
                Unit unit1 = Unit.INSTANCE;
                ((FetchSeriesCoroutine)coroutine1).invokeSuspend(unit1);
                return unit1;
        }
    }

    /**
     * Copies the two team names, the view model and the tag into a new instance tied to
     * completion, so each launch runs with its own continuation.
     */
    @Override 
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.tag){
            case 0:
                return new FetchSeriesCoroutine(this.viewModel, this.team1, this.team2, completion,0);
            default:
                return new FetchSeriesCoroutine(this.viewModel, this.team1, this.team2, completion,1);
        }
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        List emptyList = EmptyList.INSTANCE;
        if ((this.tag)==0) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resume value is a failed Result; invoke passes Unit, so a normal
            // start goes on.
            ResultKt.throwOnFailure(obj);
            // beginUpdate and endUpdate bracket the work; endUpdate runs even if the loader
            // throws.
            this.viewModel.beginUpdate();
            try {
            VsViewModel vsViewModel = this.viewModel;
            // A null team2 is passed as the empty string and a null match list as an empty list.
            // In VS mode each team's load also gets the other team's name, otherwise null; for
            // example, team1 A and team2 B in VS mode load A against B and B against A.
            Match matchSeries = new Match(
                    TeamDataLoader.loadTeamMatches(
                            this.team1,
                            ((VsUiState) vsViewModel.uiState.flow.getValue()).matchesJ1 != null ? ((VsUiState) vsViewModel.uiState.flow.getValue()).matchesJ1 : emptyList,
                            ((VsUiState) vsViewModel.uiState.flow.getValue()).matchLocationFilter,
                            ((VsUiState) vsViewModel.uiState.flow.getValue()).vsMode == VsMode.VS ? this.team2 : null
                    ),
                    TeamDataLoader.loadTeamMatches(
                            this.team2 != null ? this.team2 : "",
                            ((VsUiState) vsViewModel.uiState.flow.getValue()).matchesJ2 != null ? ((VsUiState) vsViewModel.uiState.flow.getValue()).matchesJ2 : emptyList,
                            ((VsUiState) vsViewModel.uiState.flow.getValue()).matchLocationFilter,
                            ((VsUiState) vsViewModel.uiState.flow.getValue()).vsMode == VsMode.VS ? this.team1 : null
                    )
            );
            vsViewModel.setResult(matchSeries);
            } finally {
                this.viewModel.endUpdate();
            }
        } else {
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            this.viewModel.beginUpdate();
            try {
            VsViewModel vsViewModel2 = this.viewModel;
            // Mask 111 is 1101111 in binary, so every field but series (bit 16) keeps its current
            // value and only the new PouleConfig replaces the series.
            vsViewModel2.setUiState(VsUiState.copy((VsUiState) vsViewModel2.uiState.flow.getValue(), null, null, null, null, new PouleConfig(
                    TeamDataLoader.loadTeamSeries(
                            this.team1,
                            ((VsUiState) vsViewModel2.uiState.flow.getValue()).matchesJ1 != null ? ((VsUiState) vsViewModel2.uiState.flow.getValue()).matchesJ1 : emptyList,
                            ((VsUiState) vsViewModel2.uiState.flow.getValue()).matchLocationFilter,
                            ((VsUiState) vsViewModel2.uiState.flow.getValue()).vsMode == VsMode.VS ? this.team2 : null
                    ),
                    TeamDataLoader.loadTeamSeries(
                            this.team2 != null ? this.team2 : "",
                            ((VsUiState) vsViewModel2.uiState.flow.getValue()).matchesJ2 != null ? ((VsUiState) vsViewModel2.uiState.flow.getValue()).matchesJ2 : emptyList,
                            ((VsUiState) vsViewModel2.uiState.flow.getValue()).matchLocationFilter,
                            ((VsUiState) vsViewModel2.uiState.flow.getValue()).vsMode == VsMode.VS ? this.team1 : null
                    )
            ), null, 111));
            } finally {
                this.viewModel.endUpdate();
            }
        }
        return unit;
    }
}
