/*
 * The coroutine body for MatchesHistoryViewModel, with kind choosing one of two jobs. Kind 0 sends
 * a LoadData for team back through dispatch. Kind 1, which dispatch launches for LoadData,
 * replaces the team in the current state and keeps the opponent and the filter. invoke builds a
 * fresh instance through create and runs invokeSuspend on it at once; neither path ever suspends.
 */
package app.flow;

import app.common.Preconditions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MatchesHistoryLoader extends SuspendLambda implements Function2 {
    public final int kind;
    public final MatchesHistoryViewModel viewModel;
    public final String team;

    public MatchesHistoryLoader(MatchesHistoryViewModel viewModel, String team, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
        this.team = team;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation completion = (Continuation) continuation;
        switch (kind) {
            case 0:
                {
                    // create copies the view model and team into a new instance bound to the given
                    // completion, so each run has its own continuation.
                    MatchesHistoryLoader loader = (MatchesHistoryLoader) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    loader.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    MatchesHistoryLoader loader = (MatchesHistoryLoader) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    loader.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                {
                    String team = this.team;
                    // Kind is written as a literal, so every kind other than 0 makes a kind 1
                    // copy.
                    return new MatchesHistoryLoader(viewModel, team, completion, 0);
                }
            default:
                {
                    String team = this.team;
                    return new MatchesHistoryLoader(viewModel, team, completion, 1);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String team = this.team;
        MatchesHistoryViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    viewModel.dispatch(new LoadData(team));
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Preconditions.throwOnFailure(result);
                    // Flags 6 (2 | 4) keep the current opponent and filter, and only the team
                    // takes the argument; for example, state ("A", u, ALL) with team "B" becomes
                    // ("B", u, ALL).
                    viewModel.setState(MatchesHistoryState.copy((MatchesHistoryState) viewModel.uiState.a.getValue(), team, null, null, 6));
                    return unit;
                }
        }
    }
}
