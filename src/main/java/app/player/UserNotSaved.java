/*
 * SaveResult for a failed user save, holding a required ErrorCode; equality and hash depend on
 * that code alone.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;
import sp.ErrorCode;

public final class UserNotSaved extends SaveResult {
    public final ErrorCode errorCode;

    public UserNotSaved(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserNotSaved) {
                UserNotSaved userNotSaved = (UserNotSaved) other;
                // The codes are compared by reference, so only the identical ErrorCode object
                // makes two results equal.
                if (this.errorCode != userNotSaved.errorCode) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.errorCode.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The printed message is always null.
        return "UserNotSaved(errorCode=" + this.errorCode + ", message=null)";
    }
}
