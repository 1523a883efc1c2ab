/*
 * SaveResult for a failed profile picture save, carrying a required ErrorCode, with value equality
 * on that code.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;
import sp.ErrorCode;

public final class PictureNotSaved extends SaveResult {
    public final ErrorCode errorCode;

    public PictureNotSaved(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PictureNotSaved) {
                PictureNotSaved pictureNotSaved = (PictureNotSaved) other;
                // Codes are compared by reference with !=, so two results match only when they
                // hold the identical ErrorCode object.
                if (this.errorCode != pictureNotSaved.errorCode) {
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
        // message is always printed as null, because no message is stored.
        return "PictureNotSaved(errorCode=" + this.errorCode + ", message=null)";
    }
}
