/*
 * Abstract base type; each subclass supplies the work that execute() performs.
 */
package app.lambdas;

public abstract class ActionBase {
    public abstract void execute();
}
