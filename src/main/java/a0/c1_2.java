/*
 * Implements a three-argument function whose integer b picks one of nine behaviours, with c and d
 * holding the two objects captured for that behaviour. Each branch of f casts its arguments and
 * captures to the types it needs. Several branches read earlier values back from the composer
 * argument, rebuild them only when an input changed, and return the resulting n1.p_2. Other
 * branches pass drag deltas into a channel, choose a snap target between two float bounds, place a
 * measured child, or forward the captures to another call.
 */
package a0;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.lambdas.g3_2;

import y0.a4_2;

public final class c1_2 extends al.m_2 implements zk.f_2 {
    /**
     * Branch selector for f: values 0 to 7 each have a case, and any other value runs the default
     * branch.
     */
    public final int b;
    /**
     * Captured objects whose types depend on b; each branch casts c and d itself, so a mismatched
     * pair fails with a ClassCastException only when f runs.
     */
    public final Object c;
    public final Object d;

    public c1_2(int kind, Object first, Object second) {
        // Passes 3 to the superclass, matching the three parameters f takes.
        super(3);
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final Object f(Object first, Object second, Object third) {
        switch (this.b) {
            case 0:
                {
                    n1.p_2 modifier = (n1.p_2) first;
                    b1.s_2 composer = (b1.s_2) second;
                    ((Number) third).intValue();
                    composer.V(-353972293);
                    // Every cache read below follows one pattern: the value from K is kept unless
                    // it equals the marker b1.l.a or an input check reports a change, and only
                    // then is a new object built and handed to g0.
                    a1_2 state = ((z0_2) c).b((e0.k_2) this.d, composer);
                    boolean changed = composer.f(state);
                    Object cached = composer.K();
                    if (changed || cached == b1.l.a) {
                        cached = new d1_2(state);
                        composer.g0(cached);
                    }
                    d1_2 result = (d1_2) cached;
                    composer.p(false);
                    return result;
                }
            case 1:
                {
                    b0.d_2 scope = (b0.d_2) first;
                    b1.s_2 composer = (b1.s_2) second;
                    int changed = ((Number) third).intValue();
                    // When bits 1 and 2 of the flags are both clear, the scope is checked and 4 or
                    // 2 is set; for example, flags 0 with f(scope) true become 4.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(scope) ? 4 : 2;
                    }
                    // With flags 4, 4 & 0x13 is 0, which differs from 18, so N receives true and
                    // the label is rendered; N decides between rendering and the Q branch.
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        String label = (String) ((c0.y1_2) c).k(composer, 0);
                        if (il.n_2.d0(label)) {
                            f0.a_2.c("Label must not be blank");
                        }
                        // The shift moves flag bits 1 to 3 into bits 7 to 9; flags 4 become 256,
                        // and 256 & 0x380 is 256.
                        b0.q_2.b(label, scope, (zk.a_2) (al.m_2) this.d, composer, changed << 6 & 0x380);
                    } else {
                        composer.Q();
                    }
                    return lk.a0_2.a;
                }
            case 2:
                {
                    g0.u_2 column = (g0.u_2) first;
                    b1.s_2 composer = (b1.s_2) second;
                    int changed = ((Number) third).intValue();
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        Object cached = composer.K();
                        if (cached == b1.l.a) {
                            cached = new b0.j_2();
                            composer.g0(cached);
                        }
                        // The b0.j_2 comes from the composer's cache and is reused across calls,
                        // so without the clear below, each call's entries would pile onto the
                        // previous ones.
                        b0.j_2 items = (b0.j_2) cached;
                        c0.i builder = (c0.i) c;
                        b0.d_2 scope = (b0.d_2) this.d;
                        // Rebuild the item list before rendering it
                        items.a.clear();
                        builder.g(items);
                        items.a(scope, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return lk.a0_2.a;
                }
            case 3:
                {
                    g2.t_2 change = (g2.t_2) first;
                    g2.t_2 previous = (g2.t_2) second;
                    long dragAmount = ((t1.b_2) third).a;
                    c0.i0_2 node = (c0.i0_2) c;
                    // Only changes accepted by the node's predicate r are consumed and forwarded;
                    // others are ignored and the branch returns the unit value.
                    if ((Boolean) ((zk.c_2) node.r).g(change)) {
                        if (!node.w) {
                            // The channel is created lazily on the first accepted change, with
                            // capacity Integer.MAX_VALUE, and is kept on the node for later drags.
                            if (node.u == null) {
                                node.u = hl.l.a(Integer.MAX_VALUE, 6, null);
                            }
                            // Setting w before launching c0.h0_2 makes the launch happen once
                            // until something resets w.
                            node.w = true;
                            ll.z_2.w(node.v0(), null, null, new c0.h0_2(node, null), 3);
                        }
                        i8.a_2.g((h2.d_2) this.d, change);
                        // The delta is derived from the previous event's c and the drag amount,
                        // then sent wrapped in c0.r_2.
                        long delta = t1.b_2.f(previous.c, dragAmount);
                        nl.w_2 channel = node.u;
                        // The channel is read back from the node rather than reused from above, so
                        // a null value at this point skips the send.
                        if (channel != null) {
                            channel.h(new c0.r_2(delta));
                        }
                    }
                    return lk.a0_2.a;
                }
            case 4:
                {
                    float velocity = ((Number) first).floatValue();
                    float lowerBound = ((Number) second).floatValue();
                    float upperBound = ((Number) third).floatValue();
                    k0.d_2 state = (k0.d_2) c;
                    j3.m_2 layoutDirection = (j3.m_2) this.d;
                    // forward comes from bn.c_2.p applied to the state and the fling velocity, and
                    // the right-to-left check below may invert it.
                    boolean forward = bn.c_2.p(state, velocity);
                    c0.e1_2 orientation = state.k().e;
                    c0.e1_2 vertical = c0.e1_2.Vertical;
                    int bound = 0;
                    // Horizontal right-to-left layouts flip the direction
                    if (orientation != vertical && layoutDirection != j3.m_2.Ltr) {
                        forward = !forward;
                    }
                    int pageCount = state.k().b;
                    float pageOffset;
                    // Zero pages would divide by zero, so the offset is forced to 0.
                    if (pageCount == 0) {
                        pageOffset = 0.0F;
                    } else {
                        pageOffset = bn.c_2.h(state) / pageCount;
                    }
                    // The cast truncates toward zero: an offset of 1.7 gives 0.7, and -1.7 gives
                    // -0.7, which is why the absolute value is compared later.
                    float fraction = pageOffset - (int) pageOffset;
                    j3.c_2 density = state.q;
                    // A velocity whose magnitude reaches the density-scaled threshold picks the
                    // bound from its sign alone: positive gives upperBound, negative keeps
                    // lowerBound.
                    if (!(Math.abs(velocity) < density.X(d0.k_2.a_4))) {
                        if (velocity > 0.0F) {
                            bound = 1;
                        } else {
                            bound = 2;
                        }
                    }
                    if (bound == 0) {
                        // Past half a page the direction decides; past the offset threshold
                        // (capped at half of m) the direction also decides; otherwise the
                        // bound with the smaller magnitude wins, with ties going to upperBound.
                        if (Math.abs(fraction) > 0.5F ? forward
                                : Math.abs(pageOffset) >= Math.abs(Math.min(state.q.X(k0.i0_2.a), state.m() / 2.0F) / state.m()) ? forward
                                : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                            lowerBound = upperBound;
                        }
                    } else if (bound != 1) {
                        if (bound != 2) {
                            lowerBound = 0.0F;
                        }
                    } else {
                        lowerBound = upperBound;
                    }
                    // lowerBound holds the chosen result: it was either kept, replaced by
                    // upperBound, or set to 0.
                    return lowerBound;
                }
            case 5:
                {
                    n1.p_2 modifier = (n1.p_2) first;
                    b1.s_2 composer = (b1.s_2) second;
                    ((Number) third).intValue();
                    e0.k_2 interactionSource = (e0.k_2) this.d;
                    composer.V(-102778667);
                    // The coroutine scope and the press-state holder are each built only on the
                    // first call, while K still returns the marker.
                    Object cached = composer.K();
                    b1.c1_2 empty = b1.l.a;
                    if (cached == empty) {
                        cached = b1.c0_2.m(composer);
                        composer.g0(cached);
                    }
                    ll.x_2 scope = (ll.x_2) cached;
                    Object cachedState = composer.K();
                    if (cachedState == empty) {
                        cachedState = b1.c0_2.u(null);
                        composer.g0(cachedState);
                    }
                    b1.h1_2 pressState = (b1.h1_2) cachedState;
                    // The callback captured in c is passed through x every time, so the handler
                    // below can see when it changes.
                    b1.h1_2 callback = b1.c0_2.x((zk.c_2) c, composer);
                    boolean sourceChanged = composer.f(interactionSource);
                    Object cachedEffect = composer.K();
                    if (sourceChanged || cachedEffect == empty) {
                        cachedEffect = new o0.e1_2(0, pressState, interactionSource);
                        composer.g0(cachedEffect);
                    }
                    b1.c0_2.d(interactionSource, (zk.c_2) cachedEffect, composer);
                    // Bitwise | rather than || makes all three checks run on every call;
                    // short-circuiting would skip the later checks once one reported a change.
                    boolean inputsChanged = composer.h(scope) | composer.f(interactionSource) | composer.f(callback);
                    Object cachedHandler = composer.K();
                    if (inputsChanged || cachedHandler == empty) {
                        cachedHandler = new o0.h1_2(scope, pressState, interactionSource, callback);
                        composer.g0(cachedHandler);
                    }
                    // The returned modifier pairs the interaction source with the handler, which
                    // receives the scope, the press state, the source and the callback.
                    n1.p_2 result = g2.b0_2.a(interactionSource, (PointerInputEventHandler) cachedHandler);
                    composer.p(false);
                    return result;
                }
            case 6:
                {
                    n1.p_2 modifier = (n1.p_2) first;
                    b1.s_2 composer = (b1.s_2) second;
                    ((Number) third).intValue();
                    composer.V(759876635);
                    zk.a_2 target = (zk.a_2) c;
                    Object cached = composer.K();
                    b1.c1_2 empty = b1.l.a;
                    // The target holder is built once from the c function via p and is reused
                    // afterwards, even if c is later a different function.
                    if (cached == empty) {
                        cached = b1.c0_2.p(target);
                        composer.g0(cached);
                    }
                    g3_2 targetState = (g3_2) cached;
                    Object cachedAnimatable = composer.K();
                    // The animatable starts at the target's current value and uses the converter
                    // and threshold from s0.z_2; the final argument 8 is passed through to the
                    // z.c_2 constructor.
                    if (cachedAnimatable == empty) {
                        long initial = ((t1.b_2) targetState.getValue()).a;
                        t1.b_2 initialValue = new t1.b_2(initial);
                        z.p1_2 converter = s0.z_2.b;
                        long threshold = s0.z_2.c;
                        t1.b_2 thresholdValue = new t1.b_2(threshold);
                        cachedAnimatable = new z.c_2(initialValue, converter, thresholdValue, 8);
                        composer.g0(cachedAnimatable);
                    }
                    z.c_2 animatable = (z.c_2) cachedAnimatable;
                    boolean animatableChanged = composer.h(animatable);
                    Object cachedEffect = composer.K();
                    // The effect that drives the animatable toward the target is rebuilt only when
                    // the animatable itself changes, then registered with the unit value as its
                    // key.
                    if (animatableChanged || cachedEffect == empty) {
                        cachedEffect = new o0.n_2(targetState, animatable, null, 6);
                        composer.g0(cachedEffect);
                    }
                    zk.e_2 effect = (zk.e_2) cachedEffect;
                    b1.c0_2.e(composer, lk.a0_2.a, effect);
                    z.j_2 animationState = animatable.c;
                    zk.c_2 transform = (zk.c_2) this.d;
                    boolean stateChanged = composer.f(animationState);
                    Object cachedProvider = composer.K();
                    // The provider reads the animation state z.j_2 and is rebuilt when that state
                    // object changes; the transform in d turns it into the returned modifier.
                    if (stateChanged || cachedProvider == empty) {
                        cachedProvider = new s0.y_2(animationState, 0);
                        composer.g0(cachedProvider);
                    }
                    n1.p_2 result = (n1.p_2) transform.g((zk.a_2) cachedProvider);
                    composer.p(false);
                    return result;
                }
            case 7:
                {
                    k2.q0_2 scope = (k2.q0_2) first;
                    k2.z0_2 placeable = ((k2.n0_2) second).y(((j3.a_2) third).a);
                    long size;
                    // The size collapses to zero only when the scope reports U and the predicate
                    // in c rejects the transition's current value; otherwise the measured size is
                    // used.
                    if (scope.U() && !(Boolean) ((zk.c_2) (al.m_2) c).g(((z.j1_2) this.d).d.getValue())) {
                        size = 0L;
                    } else {
                        // Width in the high 32 bits, height in the low 32 bits
                        size = (long) placeable.a << 32 | placeable.b & 0xffffffffL;
                    }
                    // For a 100 by 50 placeable, the high half gives width 100 and the masked low
                    // half gives height 50; the mask stops a negative height from sign-extending
                    // into the width half.
                    int width = (int) (size >> 32);
                    int height = (int) (0xffffffffL & size);
                    g0.a0_2 placement = new g0.a0_2(placeable, 11);
                    return scope.z(width, height, mk.t_2.a, placement);
                }
            default:
                {
                    g0.u_2 column = (g0.u_2) first;
                    b1.s_2 composer = (b1.s_2) second;
                    // Rendering is skipped only when bit 4 of the flags is set, bit 0 is clear and
                    // z returns true; otherwise both captured functions go to a4_2.d.
                    if ((((Number) third).intValue() & 0x11) == 16 && composer.z()) {
                        composer.Q();
                    } else {
                        a4_2.d((zk.e_2) c, (zk.e_2) this.d, composer, 0);
                    }
                    return lk.a0_2.a;
                }
        }
    }

    /**
     * Fixes b to 1, so f renders the label from c and passes d as the action.
     */
    public c1_2(c0.y1_2 label, zk.a_2 action) {
        super(3);
        b = 1;
        c = label;
        d = (al.m_2) action;
    }

    /**
     * Fixes b to 7, so f uses the predicate in c and the transition in d when measuring.
     */
    public c1_2(zk.c_2 predicate, z.j1_2 transition) {
        super(3);
        b = 7;
        c = (al.m_2) predicate;
        d = transition;
    }
}
