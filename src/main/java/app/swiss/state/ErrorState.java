/*
 * Error variant of UiState that holds an error code and an optional message, with value equality,
 * hashing and a readable toString.
 */
package app.swiss.state;

import al.l;

import sp.ErrorCode;

public final class ErrorState extends UiState {

    public final ErrorCode errorCode;
    public final String message;

    public ErrorState(ErrorCode errorCode, String message) {
        l.f(errorCode, "errorCode");
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        ErrorState state = (ErrorState) other;
        // The codes are compared with !=, so two states match only when they hold the very same
        // ErrorCode instance.
        if (errorCode != state.errorCode) return false;
        if (!l.a(message, state.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = errorCode.hashCode();
        int messageHash;
        String msg = message;
        // A null message hashes to 0, so an error without text still gets a stable hash from its
        // code alone.
        messageHash = msg == null ? 0 : msg.hashCode();
        result = result * 31 + messageHash;
        return result;
    }

    @Override
    public String toString() {
        return "Error(errorCode=" + errorCode + ", message=" + message + ")";
    }
}
