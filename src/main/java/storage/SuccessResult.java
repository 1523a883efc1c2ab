/*
 * An immutable holder. data may be null, which toString prints as Success(data=null). equals is
 * not overridden, so two results compare by identity.
 */
package storage;

/**
 * A successful outcome with its data (a purchase list, product details, or null).
 */
public final class SuccessResult extends MatchesResult {
    public final Object data;

    public SuccessResult(Object data) {
        this.data = data;
    }

    @Override
    public final String toString() {
        return "Success(data=" + data + ")";
    }
}
