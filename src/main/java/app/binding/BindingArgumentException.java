/*
 * Base unchecked exception for bad binding arguments; because it is an IllegalArgumentException,
 * existing catches of that type also catch it.
 */
package app.binding;

public class BindingArgumentException extends IllegalArgumentException {
    public BindingArgumentException(String message) {
        super(message);
    }

    public BindingArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
