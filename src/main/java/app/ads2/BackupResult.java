/*
 * CancelEvent that carries a MatchesResult. Equality goes through al.l.a on responseData, and the
 * hash is responseData's own hash.
 */
package app.ads2;

import storage.MatchesResult;

public final class BackupResult extends CancelEvent  {

    public final MatchesResult responseData;

    public BackupResult(MatchesResult mediaResponse) {
        this.responseData = mediaResponse;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BackupResult)) return false;
        BackupResult that = (BackupResult) object;
        
        if (!al.l.a(this.responseData, that.responseData)) return false;
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException when responseData is null, so a result built with null
        // cannot go into hash-based collections.
        return this.responseData.hashCode();
    }

    public final String toString() {
        return "BackupResult(responseData=" + this.responseData + ")";
    }
}
