/*
 * Action object that asks the view model to load a player's data by pseudo. Equality, hashing and
 * the text form all depend on both the pseudo and the refresh flag, so two requests compare equal
 * only when both fields match.
 */
package app.playerdetails;

import app.checks.Intrinsics;

public final class LoadPlayerData extends PlayerDetailsAction {

    public final String pseudo;

    /**
     * When false, PlayerDetailsViewModel.onAction skips the load if user data is already present;
     * true reloads anyway.
     */
    public final boolean forceRefresh;

    public LoadPlayerData(String pseudo, boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(pseudo, "pseudo");
        this.pseudo = pseudo;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadPlayerData)) {
            return false;
        }
        LoadPlayerData loadPlayerData = (LoadPlayerData) obj;
        return Intrinsics.areEqual(this.pseudo, loadPlayerData.pseudo) && this.forceRefresh == loadPlayerData.forceRefresh;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.forceRefresh) + (this.pseudo.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LoadData(pseudo=" + this.pseudo + ", forceRefresh=" + this.forceRefresh + ")";
    }
}
