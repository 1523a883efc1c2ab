/*
 * Maps four inherited callback methods onto a g4_2 handle built from scope, onBack and this
 * object, and re-creates that handle as needed. d() calls b() on any current handle and, when the
 * inherited flag a is set, replaces it with a new one built with true. c() forwards each event to
 * the handle's c field. a() and b() clear the handle's b flag and enabledFlag. RescheduleCoroutine
 * reads enabledFlag to decide whether to call b() on the handle.
 */
package app.lifecycle;

import com.google.android.gms.internal.measurement.g4_2;

import e.b_2;
import e.q_2;

import ll.x_2;

public final class BackCallback extends q_2 {
    public x_2 scope;
    public zk.e_2 onBack;
    public g4_2 handle;
    public boolean enabledFlag;

    @Override
    public final void a() {
        g4_2 current = this.handle;
        if (current != null) {
            current.b();
        }
        g4_2 current2 = this.handle;
        if (current2 != null) {
            current2.b = false;
        }
        this.enabledFlag = false;
    }

    @Override
    public final void b() {
        g4_2 current = this.handle;
        // Only a handle whose b flag is already false is passed to b() and dropped; one with b
        // still true is kept and receives k(null) below.
        if (current != null && !current.b) {
            current.b();
            this.handle = null;
        }
        // Ensures a handle exists, built with false, so the k(null) call that follows always has a
        // target.
        if (this.handle == null) {
            this.handle = new g4_2(this.scope, false, this.onBack, this);
        }
        g4_2 current2 = this.handle;
        if (current2 != null) {
            ((nl.e_2) current2.c).k(null);
        }
        g4_2 current3 = this.handle;
        if (current3 != null) {
            current3.b = false;
        }
        this.enabledFlag = false;
    }

    @Override
    public final void c(b_2 backEvent) {
        super.c(backEvent);
        g4_2 current = this.handle;
        if (current != null) {
            ((nl.e_2) current.c).h(backEvent);
        }
    }

    @Override
    public final void d(b_2 backEvent) {
        super.d(backEvent);
        g4_2 current = this.handle;
        if (current != null) {
            current.b();
        }
        // a is the inherited field. When it is false, the old handle is kept in place after its
        // b() call.
        if (a) {
            this.handle = new g4_2(this.scope, true, this.onBack, this);
        }
        this.enabledFlag = true;
    }

    public BackCallback(boolean z) {
        super(z);
    }
}
