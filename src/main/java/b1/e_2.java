/*
 * Holds a callback that clears a shared holder and then conditionally decrements a packed atomic
 * counter.
 */
package b1;

import java.util.concurrent.atomic.AtomicInteger;

public final class e_2 implements zk.c_2 {
    public final d_2 a;
    public final f_2 b;
    public final al.u_2 c;

    public e_2(d_2 state, f_2 owner, al.u_2 expected) {
        this.a = state;
        this.b = owner;
        this.c = expected;
    }

    @Override
    public final Object g(Object obj) {
        d_2 callbackHolder = this.a;
        // Clears both slots of the holder before the counter is touched.
        callbackHolder.a = null;
        callbackHolder.b = null;
        AtomicInteger atomicInteger = this.b.d;
        int expected = this.c.a;
        int current;
        // retry until the compare-and-set succeeds
        do {
            current = atomicInteger.get();
        } while (!atomicInteger.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
        return lk.a0_2.a;
    }
}
