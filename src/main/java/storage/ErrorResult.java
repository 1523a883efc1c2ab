/*
 * Failure variant of MatchesResult holding an error code, an optional message and an optional
 * exception. Equality and hashing cover all three fields, and a null field equals only another
 * null.
 */
package storage;

import kotlin.jvm.internal.Intrinsics;

import zbr.pedro.panotournament.utils.ErrorCode;

public final class ErrorResult extends MatchesResult {

    public final ErrorCode errorCode;

    public final String message;

    public final Exception exception;

    // i is a bit mask of the arguments left at their default; bit 4 drops the exception
    public ErrorResult(ErrorCode errorCode, Exception exc, int i) {
        // The message is always null here, whatever i holds. The exception is kept only when bit 4
        // of i is clear, so a mask of 6 gives a null exception and a mask of 2 keeps it.
        this(errorCode, null, (i & 4) != 0 ? null : exc);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        if (this.errorCode != errorResult.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorResult.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, errorResult.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (codeHash*31 + messageHash)*31 + exceptionHash, with a null field
        // counting as 0. For example, with both message and exception null the result is the
        // code's hash times 961.
        int hashCode = this.errorCode.hashCode() * 31;
        String str = this.message;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Exception exc = this.exception;
        if (exc != null) {
            i = exc.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        ErrorCode errorCode = this.errorCode;
        String str = this.message;
        Exception exc = this.exception;
        return "Error(errorCode=" + errorCode + ", message=" + str + ", exception=" + exc + ")";
    }

    public ErrorResult(ErrorCode errorCode, String str, Exception exc) {
        this.errorCode = errorCode;
        this.message = str;
        this.exception = exc;
    }
}
