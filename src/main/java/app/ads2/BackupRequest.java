/*
 * Event that asks the home view model to write a backup to the given Uri; two requests are equal
 * when their Uris are equal.
 */
package app.ads2;

import android.net.Uri;

import app.common.AccueilEvent;

public final class BackupRequest extends AccueilEvent {

    public final Uri uri;

    public BackupRequest(Uri uri) {
        this.uri = uri;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BackupRequest)) return false;
        BackupRequest other = (BackupRequest) object;
        
        if (!this.uri.equals(other.uri)) return false;
        return true;
    }

    public final int hashCode() {
        // The hash starts from the hash of false, so it equals Boolean.hashCode(false) * 31 +
        // uri.hashCode(); a null uri makes equals and hashCode throw.
        int result = Boolean.hashCode(false);
        result = result * 31 + uri.hashCode();
        return result;
    }

    public final String toString() {
        return "Backup(autoBackup=" + false + ", uriDestination=" + uri + ")";
    }
}
