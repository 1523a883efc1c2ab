/*
 * Holds the match repository and the screen state, which starts with no team, no opponent and the
 * ALL filter. dispatch turns each action into a state change: LoadData starts a loader task that
 * sets the team, and the filter and opponent actions each replace one field through
 * MatchesHistoryState.copy. effects is built from a PhotoLoadCoroutine and uiState.
 */
package app.flow;

import androidx.lifecycle.ViewModelKt;

import app.common.Preconditions;
import app.competition3.MatchLocationFilter;
import app.competition3.User;
import app.net.MatchRepository;
import app.viewmodel.BaseViewModel;
import app.viewmodel.ResultState;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import ol.d0_2;
import ol.q0_2;

import pl.j_2;

public final class MatchesHistoryViewModel extends BaseViewModel {
    public final MatchRepository repository;
    public final j_2 effects;

    public MatchesHistoryViewModel(MatchRepository repository) {
        super(new ResultState(null, 7), new MatchesHistoryState(null, null, MatchLocationFilter.ALL));
        this.repository = repository;

        q0_2 state = this.uiState;
        PhotoLoadCoroutine coroutine = new PhotoLoadCoroutine(this);
        int flowConstant = d0_2.a;
        BufferOverflow modelEnum = BufferOverflow.SUSPEND;
        EmptyCoroutineContext defaultContext = EmptyCoroutineContext.INSTANCE;

        this.effects = new j_2(coroutine, state, defaultContext, -2, modelEnum);
    }

    public final void dispatch(Preconditions action) {
        if (action instanceof LoadData) {
            String team = ((LoadData) action).team;

            MatchesHistoryLoader task = new MatchesHistoryLoader(this, team, null, 1);
            // The task runs in the view model's scope on the ll.i0_2.b context, so the team is
            // written by that task and not inside this call.
            ll.z_2.w(ViewModelKt.getViewModelScope(this), ll.i0_2.b, null, task, 2);

        } else if (action instanceof UpdateMatchLocationFilter) {
            MatchesHistoryState state = (MatchesHistoryState) uiState.a.getValue();
            MatchLocationFilter matchLocationFilter = ((UpdateMatchLocationFilter) action).matchLocationFilter;

            // Flags 3 keep the team and opponent and replace only the filter.
            state = MatchesHistoryState.copy(state, null, null, matchLocationFilter, 3);
            setState(state);
        } else {
            if (!(action instanceof UpdateOpponentTeam)) {
                // Any other action type throws.
                throw new b8.e_2();
            }
            MatchesHistoryState state = (MatchesHistoryState) uiState.a.getValue();
            User opponentTeam = ((UpdateOpponentTeam) action).opponentTeam;

            // Flags 5 keep the team and filter, so a null opponent clears the current one.
            state = MatchesHistoryState.copy(state, null, opponentTeam, null, 5);
            setState(state);
        }
    }
}
