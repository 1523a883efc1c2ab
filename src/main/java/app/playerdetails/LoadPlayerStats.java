/*
 * Action object that asks for a player's statistics by pseudo; equality and hash depend on the
 * pseudo alone.
 */
package app.playerdetails;

import app.checks.Intrinsics;

import app.coroutine.StringFormatter;

public final class LoadPlayerStats extends PlayerDetailsAction {

    /**
     * PlayerDetailsViewModel.onAction ignores this request once profile tab stats exist in the UI
     * state, so a repeated request loads nothing.
     */
    public final String pseudo;

    public LoadPlayerStats(String pseudo) {
        Intrinsics.checkNotNullParameter(pseudo, "pseudo");
        this.pseudo = pseudo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadPlayerStats)) {
            return false;
        }
        return Intrinsics.areEqual(this.pseudo, ((LoadPlayerStats) obj).pseudo);
    }

    @Override
    public final int hashCode() {
        return this.pseudo.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("LoadStats(pseudo=", this.pseudo, ")");
    }
}
