/*
 * Joins IntQueue and control.CompetitionConfig into one type, adding no members of its own.
 */
package app.queue;

public interface IntQueueSource extends IntQueue, control.CompetitionConfig {
}
