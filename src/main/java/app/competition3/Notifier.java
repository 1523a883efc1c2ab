/*
 * Declares one no-argument callback, onUpdate, that returns nothing.
 */
package app.competition3;

public interface Notifier {
    void onUpdate();
}
