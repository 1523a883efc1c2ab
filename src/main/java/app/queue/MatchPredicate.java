/*
 * Adds to stream.CancelEvent a matches test that returns a boolean for a given object.
 */
package app.queue;

public interface MatchPredicate extends stream.CancelEvent {
    boolean matches(Object value);
}
