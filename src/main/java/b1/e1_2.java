/*
 * Wraps a zk.c_2 callback. Kind 0 converts a nanosecond count to milliseconds before calling it.
 * Any other kind builds an l1.e_2 for a listener, pairing the callback with a new numeric id.
 */
package b1;

import al.m_2;
import lk.c_2;

public final class e1_2 implements zk.c_2 {
    public final c_2 b;
    public final int a;

    public e1_2(zk.c_2 fn, int kind) {
        this.a = kind;
        switch (kind) {
            case 1:
                this.b = fn;
                break;
            default:
                this.b = (m_2) fn;
        }
    }

    @Override
    public final Object g(Object p) {
        switch (a) {
            case 0:
                long nanos = ((Number) p).longValue();
                // Integer division truncates, so 2,500,000 ns becomes 2 ms.
                return ((zk.c_2) (m_2) b).g(nanos / 1000000L);
            default:
                l1.j_2 listener = (l1.j_2) p;
                long id;
                // The shared counter l1.l.e is read and incremented under the l1.l.c lock, so two
                // calls through this path cannot receive the same id.
                synchronized (l1.l.c) {
                    id = l1.l.e;
                    l1.l.e = id + 1;
                }
                zk.c_2 fn = (zk.c_2) b;
                return new l1.e_2(id, listener, fn);
        }
    }
}
