/*
 * Mutable holder pairing a cached value with the Action that produces it; ScopeHolder fills _value
 * from factory whenever it is null.
 */
package app.koin;

import functions.Action;

public final class Lazy {
    public Object _value;
    public final Action factory;

    public Lazy(Object _value, Action factory) {
        super();
        this.factory = factory;
        this._value = _value;
    }
}
