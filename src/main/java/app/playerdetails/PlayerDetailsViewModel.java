/*
 * Handles the player details screen's actions against two stores inherited from BaseViewModel.
 * dataState holds a ResultState with the loaded User, and uiState holds PlayerDetailsUiState.
 * onAction tests the action's type in turn: loading, picture and removal work is launched as
 * coroutines on the IO dispatcher, while the SD card flag is written directly through setUiState.
 */
package app.playerdetails;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.u0;

import app.async.CoroutineLauncher;
import app.async.IoDispatcher;

import app.base.BaseViewModel;
import app.base.ResultState;

import app.common.EmptyCollections;

import app.errors.UnknownActionException;

import app.loading.LoadingSeries;

import app.competition3.User;

import app.net.MatchRepository;
import app.net.PageSource;
import app.net.TeamRepositoryMarker;

import app.state.StateStore;

public final class PlayerDetailsViewModel extends BaseViewModel {

    public final PageSource playerRepository;

    public final TeamRepositoryMarker matchRepository;

    public final MatchRepository settingsRepository;

    public PlayerDetailsViewModel(PageSource playerRepository, TeamRepositoryMarker matchRepository, MatchRepository settingsRepository) {
        // Starts with an empty ResultState, no stats, no dialog, an empty match list and
        // LoadingSeries.STOP.
        super(new ResultState(null, 7), new PlayerDetailsUiState(null, false, EmptyCollections.EMPTY_LIST, LoadingSeries.STOP));
        this.playerRepository = playerRepository;
        this.matchRepository = matchRepository;
        this.settingsRepository = settingsRepository;
    }

    public final void onAction(PlayerDetailsAction action) {
        boolean isLoadData = action instanceof LoadPlayerData;
        StateStore loadingState = this.dataState;
        if (isLoadData) {
            LoadPlayerData loadPlayerData = (LoadPlayerData) action;
            String pseudo = loadPlayerData.pseudo;
            boolean forceRefresh = loadPlayerData.forceRefresh;
            ResultState resultState = (ResultState) loadingState.state.getValue();
            // Data that is already loaded is kept unless forceRefresh is set; when the data is
            // null, the load always starts.
            if (resultState.data != null && !forceRefresh) {
                return;
            }
            CoroutineLauncher.launch(u0.h(this), IoDispatcher.IO, null, new l0_2(this, pseudo, null, 11), 2);
            return;
        }
        boolean isShowDialog = action instanceof ShowSdCardDialogAction;
        StateStore uiState = this.uiState;
        if (isShowDialog) {
            // Mask 13 keeps the stats, matches and loading series, so only
            // showDialogSDCardRequired is replaced.
            setUiState(PlayerDetailsUiState.copy((PlayerDetailsUiState) uiState.state.getValue(), null, ((ShowSdCardDialogAction) action).show, null, null, 13));
            return;
        }
        // Needs a loaded user with a picture, which is handed to a CupStep built with 0; otherwise
        // the action does nothing.
        if (action instanceof DismissListener) {
            User user = (User) ((ResultState) loadingState.state.getValue()).data;
            String picture = user != null ? user.picture : null;
            if (picture != null) {
                CoroutineLauncher.launch(u0.h(this), IoDispatcher.IO, null, new CupStep(this, picture, null, 0), 2);
                return;
            }
            return;
        }
        // Needs a loaded user with a pseudo, which is handed to a CupStep built with 1; without
        // one, the removal is skipped.
        if (action instanceof RemovePlayerAction) {
            User user2 = (User) ((ResultState) loadingState.state.getValue()).data;
            String pseudo = user2 != null ? user2.pseudo : null;
            if (pseudo != null) {
                CoroutineLauncher.launch(u0.h(this), IoDispatcher.IO, null, new CupStep(this, pseudo, null, 1), 2);
                return;
            }
            return;
        }
        // Any action that matched none of the checks above and is not LoadPlayerStats raises
        // UnknownActionException.
        if (!(action instanceof LoadPlayerStats)) {
            throw new UnknownActionException();
        }
        // Stats that are already in the UI state are not fetched again.
        if (((PlayerDetailsUiState) uiState.state.getValue()).profileTabStats != null) {
            return;
        }
        CoroutineLauncher.launch(u0.h(this), IoDispatcher.IO, null, new l0_2(this, action, null, 12), 2);
    }
}
