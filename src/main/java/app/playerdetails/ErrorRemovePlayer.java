/*
 * Player event for a failed player removal that has no fields. Any two ErrorRemovePlayer instances
 * are equal, and hashCode and toString are fixed values built from ERROR_CODE_PLAYER_NOT_REMOVED.
 */
package app.playerdetails;

import status.ErrorCode;

public final class ErrorRemovePlayer extends PlayerEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorRemovePlayer)) {
                return false;
            }
            ErrorCode errorCode = ErrorCode.ERROR_CODE_STORAGE_DEFAULT;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ErrorCode.ERROR_CODE_PLAYER_NOT_REMOVED.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ErrorRemovePlayer(errorCode=" + ErrorCode.ERROR_CODE_PLAYER_NOT_REMOVED + ", message=null)";
    }
}
