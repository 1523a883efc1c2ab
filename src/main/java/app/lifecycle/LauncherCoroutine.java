/*
 * A three-argument suspend body with three behaviours picked by kind. Kind 0 sets field a on an
 * al.s_2 target to true. Kind 1 only calls getClass() on an x_2 target. Any other kind calls k.a()
 * on an a3_2 target. f() builds a new instance that holds the given continuation and runs its q()
 * at once with Unit; the default branch also unboxes the second argument as a float.
 */
package app.lifecycle;

import al.s_2;

import lk.a0_2;

import pk.d_2;

import w5.x_2;

import y0.a3_2;

public final class LauncherCoroutine extends rk.i implements zk.f_2 {
    public final int kind;
    public final Object target;

    public LauncherCoroutine(int i, Object obj, d_2 continuation) {
        super(3, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                d_2 continuation = (d_2) obj3;
                // Each call gets its own instance, so every invocation keeps its own continuation
                // apart from this one.
                return new LauncherCoroutine(0, (s_2) this.target, continuation).q(a0_2.a);
            case 1:
                d_2 continuation2 = (d_2) obj3;
                return new LauncherCoroutine(1, (x_2) this.target, continuation2).q(a0_2.a);
            default:
                ((Number) obj2).floatValue();
                d_2 continuation3 = (d_2) obj3;
                return new LauncherCoroutine(2, (a3_2) this.target, continuation3).q(a0_2.a);
        }
    }

    @Override
    public final Object q(Object obj) {
        int i = this.kind;
        a0_2 unit = a0_2.a;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
                // Every branch passes the incoming result to a.a_2.D before acting. The body has
                // no suspension point, so q() returns Unit directly.
                a.a_2.D(obj);
                ((s_2) obj2).a = true;
                return unit;
            case 1:
                qk.a_2 coroutineSingletons2 = qk.a_2.COROUTINE_SUSPENDED;
                a.a_2.D(obj);
                ((x_2) obj2).getClass();
                return unit;
            default:
                qk.a_2 coroutineSingletons3 = qk.a_2.COROUTINE_SUSPENDED;
                a.a_2.D(obj);
                ((a3_2) obj2).k.a();
                return unit;
        }
    }
}
