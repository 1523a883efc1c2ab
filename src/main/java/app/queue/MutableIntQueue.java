/*
 * Joins IntQueue and resource.CompetitionConfig into one type, adding no members of its own.
 */
package app.queue;

public interface MutableIntQueue extends IntQueue, resource.CompetitionConfig {
}
