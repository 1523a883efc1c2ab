/*
 * Declares two callbacks, refresh and reset, for implementing types to provide.
 */
package app.results;

public interface KnockoutRefreshable {
    void refresh();

    void reset();
}
