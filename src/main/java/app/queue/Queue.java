/*
 * Gives SimpleQueue a separate type name without adding any members.
 */
package app.queue;

public interface Queue extends SimpleQueue {
}
