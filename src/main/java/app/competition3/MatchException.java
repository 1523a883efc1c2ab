/*
 * Abstract checked exception base that adds no fields or methods of its own.
 */
package app.competition3;

public abstract class MatchException extends Exception {
}
