/*
 * Declares a single no-argument completion hook, onDone, for implementers.
 */
package app.tournament.adapters;

public interface Callback {
    void onDone();
}
