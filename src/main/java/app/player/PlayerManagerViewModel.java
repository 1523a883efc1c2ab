/*
 * Drives the player manager screen. onEvent maps each PlayerManagerComposables event onto a new
 * PlayerManagerState. search filters originalPlayers by pseudo, publishes the result in the data
 * state, and stores the query in the UI state.
 */
package app.player;

import androidx.lifecycle.u0;
import app.coroutine.SuspendBlock;
import app.net.PageSource;
import app.competition3.User;
import kotlin.jvm.internal.Intrinsics;
import qo.BaseViewModel;
import qo.ResultState;

import java.util.ArrayList;
import java.util.List;

public final class PlayerManagerViewModel extends BaseViewModel {
    public final PageSource repository;

    public PlayerManagerViewModel(PageSource pageSource) {
        // Starts outside search mode, with empty text, an empty player list and scroll position 0,
        // 0.
        super(new ResultState(null, 7), new PlayerManagerState(false, "", false, new ArrayList(), 0, 0));
        this.repository = pageSource;
    }

    public final void onEvent(PlayerManagerComposables event) {
        if (event instanceof SearchNameChanged) {
            search(((SearchNameChanged) event).name);
        } else if (event.equals(ToggleSearchEvent.INSTANCE)) {
            // Mask 126 replaces only isSearching, flipping it. Entering search mode then runs
            // search with an empty query, while leaving search mode does not.
            updateUiState(PlayerManagerState.copy((PlayerManagerState) this.uiState.a.getValue(), !((PlayerManagerState) this.uiState.a.getValue()).isSearching, null, false, null, 0, 0, 126));
            if (((PlayerManagerState) this.uiState.a.getValue()).isSearching) {
                search("");
            }
        } else if (event.equals(ClearSearchEvent.INSTANCE)) {
            // Clearing does nothing outside search mode.
            if (((PlayerManagerState) this.uiState.a.getValue()).isSearching) {
                search("");
            }
        } else if (event.equals(SaveEvent.INSTANCE)) {
            // Saving is handed to SuspendBlock kind 12, which receives this view model and is
            // launched through ll.z_2.w on u0.h(this).
            ll.z_2.w(u0.h(this), ll.i0_2.b, null, new SuspendBlock(12, this, null), 2);
        } else if (event instanceof ShowDialogSDCardRequired) {
            // Mask 119 replaces only showDialogSDCardRequired, taking the event's show value.
            updateUiState(PlayerManagerState.copy((PlayerManagerState) this.uiState.a.getValue(), false, null, ((ShowDialogSDCardRequired) event).show, null, 0, 0, 119));
        } else if (!(event instanceof UpdateScrollPosition)) {
            // Any event type not matched above throws b8.e_2.
            throw new b8.e_2();
        } else {
            UpdateScrollPosition updateScrollPosition = (UpdateScrollPosition) event;
            // Mask 31 keeps the first five fields and takes index and offset from the event.
            updateUiState(PlayerManagerState.copy((PlayerManagerState) this.uiState.a.getValue(), false, null, false, null, updateScrollPosition.index, updateScrollPosition.offset, 31));
        }
    }

    public final void search(String query) {
        List players;
        ResultState resultState = (ResultState) this.dataState.a.getValue();
        // When d0 accepts the query, the unfiltered originalPlayers list is used as it is.
        if (il.n_2.d0(query)) {
            players = ((PlayerManagerState) this.uiState.a.getValue()).originalPlayers;
        } else {
            Iterable originalPlayers = ((PlayerManagerState) this.uiState.a.getValue()).originalPlayers;
            if (originalPlayers != null) {
                ArrayList matches = new ArrayList();
                for (Object player : originalPlayers) {
                    String pseudo = ((User) player).pseudo;
                    // Players with a null pseudo are left out of the matches.
                    if (pseudo != null) {
                        ed.e_2 localeProvider = e3.c_2.a;
                        // Both sides are lower-cased with the locale from the provider chain
                        // before S compares them, so letter case does not affect matching.
                        String lowerPseudo = pseudo.toLowerCase(localeProvider.k().a().a);
                        Intrinsics.checkNotNullExpressionValue(lowerPseudo, "toLowerCase(...)");
                        String lowerQuery = query.toLowerCase(localeProvider.k().a().a);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                        if (il.n_2.S(lowerPseudo, lowerQuery, false)) {
                            matches.add(player);
                        }
                    }
                }
                players = matches;
            } else {
                players = null;
            }
        }
        // Mask 125 stores only the query as searchText. The filtered list, or null when
        // originalPlayers is null, goes into the data state.
        updateStates(ResultState.copy(resultState, null, null, players, 3), PlayerManagerState.copy((PlayerManagerState) this.uiState.a.getValue(), false, query, false, null, 0, 0, 125));
    }
}
