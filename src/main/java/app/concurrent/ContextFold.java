/*
 * Fold operation for coroutine contexts with three modes chosen by an integer: counting
 * thread-local elements, finding the first one, or installing each one's value while recording
 * what it replaced in a ContextSnapshot. The shared instances COUNTER, FINDER and COLLECTOR fix
 * modes 0, 1 and 2 with arity 2. ThreadLocalContext.fold calls invoke with the running state and
 * itself, and whatever invoke returns becomes the next state.
 */
package app.concurrent;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContextFold extends Lambda implements Function2 {
    public static final ContextFold COUNTER = new ContextFold(2, 0);
    public static final ContextFold FINDER = new ContextFold(2, 1);
    public static final ContextFold COLLECTOR = new ContextFold(2, 2);
    public final int mode;

    public ContextFold(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object state, Object item) {
        // Any mode other than 0 or 1 falls through to the collecting branch.
        switch (this.mode) {
            case 0: {
                // Counts the thread-local elements of a context
                CoroutineContext.Element element = (CoroutineContext.Element) item;
                if (element instanceof ThreadLocalContext) {
                    if (!(state instanceof Integer)) {
                        state = null;
                    }
                    Integer integer = (Integer) state;
                    // A state that is not an Integer counts as null and starts at 1; e.g. a null
                    // state gives count 1 and the branch returns 2, while a state of 2 returns 3.
                    int count = integer != null ? integer : 1;
                    // When the count is 0 the element itself is returned instead of a number, so
                    // the state can switch type from Integer to element.
                    return count == 0 ? element : count + 1;
                }
                return state;
            }
            case 1: {
                // Finds the first thread-local element of a context
                ThreadLocalContext threadLocalContext = (ThreadLocalContext) state;
                CoroutineContext.Element element = (CoroutineContext.Element) item;
                // Once an element is found it is returned for every later item, so the first
                // thread-local element wins.
                if (threadLocalContext != null) {
                    return threadLocalContext;
                }
                if (element instanceof ThreadLocalContext) {
                    return (ThreadLocalContext) element;
                }
                return null;
            }
            default: {
                // Installs each thread-local value and records the previous one in the snapshot
                ContextSnapshot snapshot = (ContextSnapshot) state;
                CoroutineContext.Element element = (CoroutineContext.Element) item;
                if (element instanceof ThreadLocalContext) {
                    ThreadLocalContext threadLocal = (ThreadLocalContext) element;
                    // swapValue puts this element's value into its ThreadLocal and returns what
                    // the ThreadLocal held before.
                    Object containedValue = threadLocal.swapValue(snapshot.context);
                    Object[] values = snapshot.values;
                    int idx = snapshot.index;
                    values[idx] = containedValue;
                    ThreadLocalContext[] elements = snapshot.elements;
                    // The old value and the element share slot idx, so values[k] is what
                    // elements[k] replaced; e.g. index 0 fills slot 0 and moves index to 1. The
                    // snapshot arrays need a slot for every thread-local element folded.
                    snapshot.index = idx + 1;
                    elements[idx] = threadLocal;
                }
                return snapshot;
            }
        }
    }
}
