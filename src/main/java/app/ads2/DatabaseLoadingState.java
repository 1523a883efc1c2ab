/*
 * CancelEvent that reports a LoadingSeries value for the database load. Equality compares the two
 * values by reference, and the hash is the value's own hash, so a null loadingState makes hashCode
 * throw NullPointerException.
 */
package app.ads2;

import app.status.LoadingSeries;

public final class DatabaseLoadingState extends CancelEvent {

    public final LoadingSeries loadingState;

    public DatabaseLoadingState(LoadingSeries loadingSeries) {
        this.loadingState = loadingSeries;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DatabaseLoadingState)) return false;
        DatabaseLoadingState that = (DatabaseLoadingState) object;
        
        if (this.loadingState != that.loadingState) return false;
        return true;
    }

    public final int hashCode() {
        return this.loadingState.hashCode();
    }

    public final String toString() {
        return "DatabaseLoadingState(loadingState=" + this.loadingState + ")";
    }
}
