/*
 * Minimal queue contract: offer takes a value and reports success as a boolean, poll returns an
 * object, and clear and isEmpty round it out.
 */
package app.queue;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object value);

    Object poll();
}
