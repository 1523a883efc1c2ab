/*
 * Value holding a purchase error: a required ErrorCode and an optional Exception. The hash is the
 * code's hash times 31, plus the exception's hash, or 0 when there is no exception.
 */
package app.paywall;

import kotlin.jvm.internal.Intrinsics;

import zbr.pedro.panotournament.utils.ErrorCode;

public final class ShowErrorPurchase {
    public final ErrorCode errorCode;
    public final Exception exception;

    public ShowErrorPurchase(ErrorCode errorCode, Exception exception) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ShowErrorPurchase)) {
            return false;
        } else {
            ShowErrorPurchase other = (ShowErrorPurchase) obj;
            // Reference comparison: two codes match only when they are the same instance.
            if (this.errorCode != other.errorCode) {
                return false;
            } else {
                // Null-safe equals, so two events without an exception compare equal if their
                // codes match.
                return Intrinsics.areEqual(this.exception, other.exception);
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.errorCode.hashCode() * 31;
        Exception exceptionValue = this.exception;
        return hash + (exceptionValue == null ? 0 : exceptionValue.hashCode());
    }

    @Override
    public final String toString() {
        return "ShowErrorPurchase(errorCode=" + this.errorCode + ", exception=" + this.exception + ")";
    }
}
