/*
 * Coroutine context element with no state of its own: it reports the shared KEY and leaves lookup,
 * removal and combination to ContextHelpers.
 */
package app.lambdas;

import context.ContextHelpers;
import coroutines.ContextEntry;
import coroutines.ContextKey;
import coroutines.CoroutineContext;
import functions.Function2;

public final class ContextElement implements ContextEntry {
    /**
     * A single key shared by every instance, so all ContextElement objects are looked up under the
     * same key.
     */
    public static final SharedKey KEY = new SharedKey(5);

    @Override
    public final ContextEntry get(ContextKey key) {
        return ContextHelpers.get(this, key);
    }

    @Override
    public final Object fold(Object object, Function2 operation) {
        // The element folds as a single entry: operation runs once, with the accumulator and this.
        return operation.invoke(object, this);
    }

    @Override
    public final ContextKey getKey() {
        return ContextElement.KEY;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return ContextHelpers.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextHelpers.plus(this, coroutineContext);
    }
}
