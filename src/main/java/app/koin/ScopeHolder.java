/*
 * Gives composable code a Scope by consuming a Lazy from the composer under scopeKey inside a
 * start and end group pair, and creates the value on first access. If anything throws, it consumes
 * the Lazy again and forces a fresh factory call, failing with IllegalStateException only when
 * that retry also yields null.
 */
package app.koin;

import app.lambdas.DefaultHolder;
import app.lambdas.DefaultProvider;
import app.lambdas.ObservableState;
import app.lambdas.PouleStep;
import scope.Scope;

public abstract class ScopeHolder {
    public static final ObservableState scopeKey;

    static {
        DefaultProvider provider = new DefaultProvider(18);
        new DefaultHolder(provider);
        DefaultProvider scopeProvider = new DefaultProvider(19);
        scopeKey = new ObservableState(scopeProvider);
    }

    public static final Scope getScope(PouleStep composer) {
        Scope scope;
        ObservableState key = ScopeHolder.scopeKey;
        composer.startGroup(1668867238);
        try {
            Lazy lazy = (Lazy)composer.consume(key);
            // The factory runs only while _value is null, so later calls reuse the cached Scope.
            if(lazy._value == null) {
                lazy._value = lazy.factory.invoke();
            }

            Object value = lazy._value;
            if(value == null) {
                throw new IllegalStateException("Can\'t retrieve value for " + "");
            }

            scope = (Scope)value;
        }
        catch(Exception e) {
            // The retry always calls the factory, overwriting any cached value, because the cached
            // one may be the cause of the failure.
            Lazy retryLazy = (Lazy)composer.consume(key);
            retryLazy._value = retryLazy.factory.invoke();
            scope = (Scope)retryLazy._value;
            if(scope == null) {
                throw new IllegalStateException(("Can\'t get Koin scope due to error: " + e).toString());
            }
        }

        // Reached on both the normal path and a successful retry, keeping the group opened above
        // balanced.
        composer.endGroup(false);
        return scope;
    }
}
