/*
 * Immutable home-screen state that pairs a LoadingSeries value with a flag for a database dialog,
 * and gives it value-style equals, hashCode and toString. copy builds a new instance from its last
 * two arguments only, so the state argument does not affect the result.
 */
package app.ads2;

import app.status.LoadingSeries;

public final class AccueilState {
    /**
     * equals compares this field by reference, so two states match only when they hold the very
     * same LoadingSeries object.
     */
    public final LoadingSeries databaseLoadingState;
    public final boolean showDatabaseDialog;

    public AccueilState(LoadingSeries databaseLoadingState, boolean showDatabaseDialog) {
        this.databaseLoadingState = databaseLoadingState;
        this.showDatabaseDialog = showDatabaseDialog;
    }

    public static AccueilState copy(AccueilState state, LoadingSeries databaseLoadingState, boolean showDatabaseDialog) {
        return new AccueilState(databaseLoadingState, showDatabaseDialog);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AccueilState) {
                AccueilState other = (AccueilState) o;
                if (databaseLoadingState == other.databaseLoadingState && showDatabaseDialog == other.showDatabaseDialog) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first term is always 0, so the hash reduces to series.hashCode() * 31 +
        // Boolean.hashCode(flag); a null series throws NullPointerException here.
        int result = Integer.hashCode(0) * 31;
        int result1 = (databaseLoadingState.hashCode() + result) * 31;
        return Boolean.hashCode(showDatabaseDialog) + result1;
    }

    @Override
    public final String toString() {
        // nbTournament is printed as a fixed 0 and is not a field.
        return "AccueilState(nbTournament=0, databaseLoadingState=" + databaseLoadingState + ", showDatabaseDialog=" + showDatabaseDialog + ")";
    }
}
