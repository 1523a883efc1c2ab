/*
 * Coroutine context element that binds one ThreadLocal to a fixed value. Its key wraps the
 * ThreadLocal, so get and minusKey match any key built over the same ThreadLocal. swapValue
 * installs the stored value on the current thread and returns the previous one, which
 * ContextFold's collecting mode records and setValue can later put back.
 */
package app.concurrent;

import collectors.ContextValue;

import helpers.AppUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalContext implements CoroutineContext.Element {
    public final ThreadLocalKey key;
    public final Object value;
    public final ThreadLocal threadLocal;

    public ThreadLocalContext(ContextValue contextValue, ThreadLocal threadLocal) {
        this.value = contextValue;
        this.threadLocal = threadLocal;
        // The key compares by the ThreadLocal, not by the stored value.
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppUtils.plusContext(this, context);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing this element's own key leaves an empty context; any other key leaves the
        // element in place.
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        if (this.key.equals(key)) {
            return this;
        }
        return null;
    }

    public final void setValue(Object value) {
        this.threadLocal.set(value);
    }

    /**
     * The context argument is not read; only the calling thread's copy of the ThreadLocal changes.
     */
    public final Object swapValue(CoroutineContext newThreadContext) {
        Object oldValue = this.threadLocal.get();
        this.threadLocal.set(this.value);
        return oldValue;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds as one call of operation, with itself as the item.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }
}
