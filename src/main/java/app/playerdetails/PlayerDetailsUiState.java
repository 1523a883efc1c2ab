/*
 * Immutable snapshot of what the player details screen shows: optional profile tab stats, whether
 * the SD card dialog is required, the last matches and the stats loading series. copy builds an
 * updated snapshot, and the value-based equals and hashCode let callers compare snapshots.
 */
package app.playerdetails;

import app.checks.Intrinsics;

import app.coroutine.ProfileTabStats;

import app.hashing.HashCodes;

import app.loading.LoadingSeries;

import java.util.List;

public final class PlayerDetailsUiState {

    /**
     * Null until stats are loaded; PlayerDetailsViewModel checks it to skip repeated
     * LoadPlayerStats requests.
     */
    public final ProfileTabStats profileTabStats;

    public final boolean showDialogSDCardRequired;

    public final List lastMatches;

    public final LoadingSeries loadingStats;

    public PlayerDetailsUiState(ProfileTabStats profileTabStats, boolean showDialogSDCardRequired, List lastMatches, LoadingSeries loadingStats) {
        Intrinsics.checkNotNullParameter(lastMatches, "lastMatches");
        Intrinsics.checkNotNullParameter(loadingStats, "loadingStats");
        this.profileTabStats = profileTabStats;
        this.showDialogSDCardRequired = showDialogSDCardRequired;
        this.lastMatches = lastMatches;
        this.loadingStats = loadingStats;
    }

    /** Copies the state; each set bit of {@code mask} keeps the corresponding current value. */
    public static PlayerDetailsUiState copy(PlayerDetailsUiState playerDetailsUiState, ProfileTabStats profileTabStats, boolean showDialogSDCardRequired, List lastMatches, LoadingSeries loadingStats, int mask) {
        // Each mask bit maps to one field: 1 profileTabStats, 2 showDialogSDCardRequired, 4
        // lastMatches, 8 loadingStats. For example, the view model passes 13 (1 + 4 + 8), so only
        // showDialogSDCardRequired takes the new argument.
        if ((mask & 1) != 0) {
            profileTabStats = playerDetailsUiState.profileTabStats;
        }
        if ((mask & 2) != 0) {
            showDialogSDCardRequired = playerDetailsUiState.showDialogSDCardRequired;
        }
        if ((mask & 4) != 0) {
            lastMatches = playerDetailsUiState.lastMatches;
        }
        if ((mask & 8) != 0) {
            loadingStats = playerDetailsUiState.loadingStats;
        }
        playerDetailsUiState.getClass();
        // These checks run after the mask is applied, so null list or loading arguments are
        // accepted when their bits keep the current values.
        Intrinsics.checkNotNullParameter(lastMatches, "lastMatches");
        Intrinsics.checkNotNullParameter(loadingStats, "loadingStats");
        return new PlayerDetailsUiState(profileTabStats, showDialogSDCardRequired, lastMatches, loadingStats);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerDetailsUiState)) {
            return false;
        }
        PlayerDetailsUiState playerDetailsUiState = (PlayerDetailsUiState) obj;
        // loadingStats is compared by reference rather than through areEqual.
        return Intrinsics.areEqual(this.profileTabStats, playerDetailsUiState.profileTabStats) && this.showDialogSDCardRequired == playerDetailsUiState.showDialogSDCardRequired && Intrinsics.areEqual(this.lastMatches, playerDetailsUiState.lastMatches) && this.loadingStats == playerDetailsUiState.loadingStats;
    }

    @Override
    public final int hashCode() {
        ProfileTabStats profileTabStats = this.profileTabStats;
        // Folds the fields in declaration order with multiplier 31; a null profileTabStats counts
        // as 0.
        return this.loadingStats.hashCode() + ((this.lastMatches.hashCode() + HashCodes.add((profileTabStats == null ? 0 : profileTabStats.hashCode()) * 31, 31, this.showDialogSDCardRequired)) * 31);
    }

    @Override
    public final String toString() {
        return "PlayerDetailsUiState(profileTabStats=" + this.profileTabStats + ", showDialogSDCardRequired=" + this.showDialogSDCardRequired + ", lastMatches=" + this.lastMatches + ", loadingStats=" + this.loadingStats + ")";
    }
}
