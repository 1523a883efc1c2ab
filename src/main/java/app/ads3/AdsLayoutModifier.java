/*
 * Layout node that reports ad bounds. Once attached and with its flag n set, boundsInWindow
 * offsets the provider's rectangle by the first two values of the rectangle from
 * rootCoordinates.J. j starts a type-0 AdUpdateCoroutine for this work.
 */
package app.ads3;

public final class AdsLayoutModifier extends n1.o_2 implements r2.a_2, m2.w_2 {
    public boolean attached;
    public c0.k_2 state;

    public static final t1.c_2 boundsInWindow(AdsLayoutModifier adsLayoutModifier, m2.c1_2 nodeCoordinates, a0.p_2 valueProvider) {
        if (adsLayoutModifier.n && adsLayoutModifier.attached) {
            m2.c1_2 rootCoordinates = m2.f_2.w(adsLayoutModifier);
            if (!nodeCoordinates.S0().n) {
                nodeCoordinates = null;
            }
            if (nodeCoordinates != null) {
                t1.c_2 bounds = (t1.c_2) valueProvider.a();
                if (bounds == null) {
                    return null;
                }
                t1.c_2 childRect = rootCoordinates.J(nodeCoordinates, false);
                // Packs childRect.a as raw float bits into the high 32 bits and childRect.b into
                // the low 32, masking b so its sign bits cannot overwrite a.
                return bounds.g((((long) Float.floatToRawIntBits(childRect.a)) << 32) | (((long) Float.floatToRawIntBits(childRect.b)) & 4294967295L));
            }
        }
        return null;
    }

    @Override
    public final void G(k2.x_2 layoutCoordinates) {
        this.attached = true;
    }

    @Override
    public final Object j(m2.c1_2 nodeCoordinates, a0.p_2 valueProvider, rk.c_2 continuation) {
        Object result = ll.z_2.i(new AdUpdateCoroutine(this, nodeCoordinates, valueProvider, new c0.j_2(this, nodeCoordinates, valueProvider, 6), null), continuation);
        // Passes the suspended marker through; otherwise returns lk.a0_2.a.
        return result == qk.a_2.COROUTINE_SUSPENDED ? result : lk.a0_2.a;
    }

    @Override
    public final boolean w0() {
        return false;
    }
}
