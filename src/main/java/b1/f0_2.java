/*
 * Wraps a coroutine scope. a() and b() end it in the same way, calling c() directly on a p2_2
 * scope and passing any other scope to ll.z_2.g with a new q0_2(1), while d() does nothing.
 */
package b1;

public final class f0_2 implements m2_2 {
    public final ll.x_2 a;

    public f0_2(ll.x_2 coroutineScope) {
        this.a = coroutineScope;
    }

    @Override
    public final void d() {
    }

    @Override
    public final void a() {
        ll.x_2 scope = this.a;
        // A p2_2 scope is handled through its own c() method instead of the generic call in the
        // else branch.
        if (scope instanceof p2_2) {
            ((p2_2) scope).c();
        } else {
            ll.z_2.g(scope, new q0_2(1));
        }
    }

    @Override
    public final void b() {
        ll.x_2 scope = this.a;
        if (scope instanceof p2_2) {
            ((p2_2) scope).c();
        } else {
            ll.z_2.g(scope, new q0_2(1));
        }
    }
}
