/*
 * Extends SimpleQueue with findIndex, which takes an int mode and returns an int.
 */
package app.queue;

public interface IntQueue extends SimpleQueue {
    int findIndex(int mode);
}
