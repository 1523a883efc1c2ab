/*
 * Binding error for a field index that has no mapping; the int constructor builds its message from
 * the index via Joiner.prefixed.
 */
package app.binding;

import util.Joiner;

public final class UnknownFieldException extends BindingArgumentException {
    public UnknownFieldException(int fieldId) {
        super(Joiner.prefixed(fieldId, "An unknown field for index "));
    }

    public UnknownFieldException(String message, Throwable cause) {
        super(message, cause);
    }
}
