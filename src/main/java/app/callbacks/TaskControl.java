/*
 * Control contract for a task: move it to a millisecond position or cancel it.
 */
package app.callbacks;

public interface TaskControl {
    void seekTo(long timeMs);

    void cancel();
}
