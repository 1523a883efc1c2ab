/*
 * A two-kind suspend body. Kind 0 holds a BackCallback and a requested boolean. It copies the
 * request into the callback's inherited flag a, calls b() on the handle when the flag is being
 * switched off, and then calls the listener in field c. Kind 1 holds a Context and receives a
 * Boolean on each invocation, which it passes with RescheduleReceiver.class to p7.g_2.a. k() gets
 * a new instance through o() and runs its q() with Unit.
 */
package app.lifecycle;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import com.google.android.gms.internal.measurement.g4_2;

import lk.a0_2;

import ll.x_2;

import pk.d_2;

public final class RescheduleCoroutine extends rk.i implements zk.e_2 {
    public final int kind;
    public final Object context;
    public boolean enabled;

    @Override
    public final Object q(Object obj) {
        int i = this.kind;
        a0_2 unit = a0_2.a;
        Object obj2 = this.context;
        switch (i) {
            case 0:
                qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
                a.a_2.D(obj);
                BackCallback backCallback = (BackCallback) obj2;
                boolean requested = this.enabled;
                // The handle gets b() only when a goes from true to false while enabledFlag is
                // false. For example, requested false, enabledFlag false and a true calls b(). If
                // a was already false, or enabledFlag is true, the handle is left alone.
                if (!requested && !backCallback.enabledFlag && backCallback.a) {
                    g4_2 handle = backCallback.handle;
                    if (handle != null) {
                        handle.b();
                    }
                }
                // a is written on every run, even when its value does not change. The listener is
                // invoked after the write, so it sees the new value.
                backCallback.a = requested;
                al.i listener = backCallback.c;
                if (listener != null) {
                    ((zk.a_2) listener).a();
                }
                return unit;
            default:
                qk.a_2 coroutineSingletons2 = qk.a_2.COROUTINE_SUSPENDED;
                a.a_2.D(obj);
                p7.g_2.a((Context) obj2, RescheduleReceiver.class, this.enabled);
                return unit;
        }
    }

    @Override
    public final d_2 o(Object obj, d_2 continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores obj and copies the stored flag into the new instance.
                return new RescheduleCoroutine((BackCallback) this.context, this.enabled, continuation);
            default:
                RescheduleCoroutine rescheduleCoroutine = new RescheduleCoroutine((Context) this.context, continuation);
                // Kind 1 takes its boolean from o()'s argument rather than from the constructor,
                // so each k() call can pass a different value.
                rescheduleCoroutine.enabled = ((Boolean) obj).booleanValue();
                return rescheduleCoroutine;
        }
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                x_2 coroutineScope = (x_2) obj;
                d_2 continuation = (d_2) obj2;
                // Going through o() means q() runs on a new instance holding the given
                // continuation, not on this one.
                return ((RescheduleCoroutine) o(coroutineScope, continuation)).q(a0_2.a);
            default:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                d_2 continuation2 = (d_2) obj2;
                return ((RescheduleCoroutine) o(bool, continuation2)).q(a0_2.a);
        }
    }

    public RescheduleCoroutine(Context context, d_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.context = context;
    }

    public RescheduleCoroutine(BackCallback backCallback, boolean z, d_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.context = backCallback;
        this.enabled = z;
    }
}
