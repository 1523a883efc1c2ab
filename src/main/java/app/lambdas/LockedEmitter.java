/*
 * Lets coroutines queue an action and wait until dispatch(token) runs it. emit() wraps the caller
 * in a cancellable continuation and stores it with the action in a Slot on activeSlots; the first
 * emit of a cycle calls owner.a(). dispatch() swaps the two queues under lock, starts a new cycle,
 * and resumes each queued caller with its action's result for the token, or with the failure the
 * action threw. If owner.a() throws, the error is kept in failure, every waiting caller is failed,
 * and each later emit fails at once.
 */
package app.lambdas;

import androidx.lifecycle.v0;

import atomic.AtomicCounter;
import collection.ArrayQueue;
import concurrency.CancellableContinuation;
import context.ContextHelpers;
import coroutines.Continuation;
import coroutines.ContextEntry;
import coroutines.ContextKey;
import coroutines.CoroutineContext;
import functions.Function1;
import functions.Function2;
import interception.Interceptors;
import internal.IntRef;
import intrinsics.CoroutineSingletons;
import result.ResultHolder;

public final class LockedEmitter implements ContextHolder {
    public final v0 owner;
    public final Object lock = new Object();
    /**
     * Packs two values: bits 27 to 30 hold a 4-bit cycle number, and the low 27 bits count emits
     * since the last reset. For example, (3 << 27) | 5 means cycle 3 with 5 pending.
     */
    public final AtomicCounter pendingCount = new AtomicCounter(0);
    /**
     * New slots are appended here under lock; spareSlots is the emptied queue that dispatch swaps
     * in, so the two queues are reused rather than rebuilt.
     */
    public ArrayQueue activeSlots = new ArrayQueue();
    public ArrayQueue spareSlots = new ArrayQueue();
    /**
     * Set by the first owner.a() failure and never cleared in this class, so after it every emit
     * fails immediately.
     */
    public Throwable failure = null;

    public LockedEmitter(v0 owner) {
        this.owner = owner;
    }

    public final void dispatch(long token) {
        // The whole dispatch runs under lock; emits that arrive meanwhile wait, then land in the
        // swapped-in queue for the next round.
        synchronized (lock) {
            ArrayQueue snapshot = activeSlots;
            activeSlots = spareSlots;
            spareSlots = snapshot;
            while (true) {
                int oldCount = pendingCount.get();
                // Resets the count to zero and advances the cycle modulo 16. For example, cycle 15
                // with 4 pending becomes cycle 0 with 0 pending, so the next emit starts
                // collection again.
                int cycle = (oldCount >>> 27) & 0xF;
                int newCount = (cycle + 1) & 0xF;
                int cleared = newCount << 27;
                if (pendingCount.compareAndSet(oldCount, cleared)) {
                    break;
                }
            }
            int size = snapshot.size;
            for (int i = 0; i < size; i++) {
                Slot slot = (Slot) snapshot.get(i);
                Function1 fn = slot.action;
                // Slots lacking an action or a continuation are skipped and not resumed here.
                if (fn == null) continue;
                CancellableContinuation cont = slot.continuation;
                if (cont == null) continue;
                Object result;
                try {
                    // The token is boxed to Long. An exception from the action resumes only that
                    // caller with a failure, and the loop goes on.
                    result = fn.invoke(token);
                } catch (Throwable t) {
                    result = ResultHolder.failure(t);
                }
                cont.resumeWith(result);
            }
            // Cleared so the queue is empty when the next dispatch swaps it back in.
            snapshot.clear();
        }
    }

    @Override
    public final Object emit(Function1 action, Continuation continuation) {
        Slot slot;
        // Built before the lock is taken, so the slot is complete before it is queued.
        CancellableContinuation cc = new CancellableContinuation(1, Interceptors.intercepted(continuation));
        cc.initCancellability();
        slot = new Slot();
        slot.action = action;
        slot.continuation = cc;
        IntRef myCycle = new IntRef();
        myCycle.element = -1;
        emitting:
        {
            boolean startCollection;
            int newCount;
            Throwable fail;
            synchronized (lock) {
                fail = failure;
                // After a recorded failure the caller is failed right away: no slot is queued, no
                // cancellation handler is registered, and owner.a() is not called.
                if (fail != null) {
                    cc.resumeWith(ResultHolder.failure(fail));
                    break emitting;
                }
                while (true) {
                    int oldCount = pendingCount.get();
                    newCount = oldCount + 1;
                    if (pendingCount.compareAndSet(oldCount, newCount)) {
                        break;
                    }
                }
                // Masking off the cycle bits leaves the pending count, which reaches 1 only for
                // the first emit since the last reset. For example, an old value of (2 << 27)
                // gives count 1 in cycle 2.
                int startCount = newCount & 0x7FFFFFF;
                startCollection = (startCount == 1);
                // The cycle this slot was queued in is handed to the cancellation handler below.
                myCycle.element = (newCount >>> 27) & 0xF;
                activeSlots.add(slot);
            }
            // Registered outside the lock, after the slot is already queued.
            cc.invokeOnCancellation(new EmitCancel(slot, this, myCycle));
            if (startCollection) {
                v0 own = this.owner;
                try {
                    // Only the first emit of a cycle triggers owner.a(), and it runs outside the
                    // lock.
                    own.a();
                } catch (Throwable t) {
                    synchronized (lock) {
                        // Only the first failure is kept; it fails every queued caller, empties
                        // the queue and advances the cycle as dispatch does.
                        if (failure == null) {
                            failure = t;
                            Object[] slots = activeSlots.items;
                            int count = activeSlots.size;
                            for (int i = 0; i < count; i++) {
                                Slot s2 = (Slot) slots[i];
                                CancellableContinuation target = s2.continuation;
                                if (target != null) {
                                    target.resumeWith(ResultHolder.failure(t));
                                }
                            }
                            activeSlots.clear();
                            while (true) {
                                int oldCount2 = pendingCount.get();
                                int cycle0 = (oldCount2 >>> 27) & 0xF;
                                int newCount2 = (cycle0 + 1) & 0xF;
                                int cleared2 = newCount2 << 27;
                                if (pendingCount.compareAndSet(oldCount2, cleared2)) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the continuation was already resumed, e.g. by the failure path above, its outcome is
        // reported here; otherwise the caller waits until dispatch resumes it.
        Object result = cc.getResult();
        Object shifted2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final ContextEntry get(ContextKey key) {
        return ContextHelpers.get(this, key);
    }

    @Override
    public final Object fold(Object object, Function2 operation) {
        return operation.invoke(object, this);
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
