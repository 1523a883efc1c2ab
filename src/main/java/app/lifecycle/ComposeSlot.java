/*
 * A (composer, int) callback that calls one of two composable functions again with the stored flag
 * and changed bits. Kind 0 comes from the constructor taking a zk.e_2 and calls af.b_2.d. Kind 1
 * comes from the constructor taking a j0_2 and calls n0_2.g. Both return the Unit value a0_2.a.
 */
package app.lifecycle;

import al.m_2;

import app.lambdas.c0_2;
import app.lambdas.s_2;

import lk.a0_2;

import app.async.n0_2;

import s0.j0_2;

public final class ComposeSlot extends m_2 implements zk.e_2 {
    public final int kind;
    public final Object content;
    public final boolean flag;
    public final int changedBits;

    public ComposeSlot(j0_2 invalidator, boolean z, int i) {
        super(2);
        this.kind = 1;
        this.content = invalidator;
        this.flag = z;
        this.changedBits = i;
    }

    public ComposeSlot(boolean z, zk.e_2 composableFunction, int i) {
        super(2);
        this.kind = 0;
        this.flag = z;
        this.content = composableFunction;
        this.changedBits = i;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        int i;
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                zk.e_2 composableFunction = (zk.e_2) this.content;
                // Bit 0 is forced on before c0_2.C; for example, stored bits 6 become 7 before
                // that call.
                i = c0_2.C(this.changedBits | 1);
                af.b_2.d(this.flag, composableFunction, composer, i);
                return a0_2.a;
            default:
                s_2 composer2 = (s_2) obj;
                ((Number) obj2).intValue();
                j0_2 invalidator = (j0_2) this.content;
                i = c0_2.C(this.changedBits | 1);
                n0_2.g(invalidator, this.flag, composer2, i);
                return a0_2.a;
        }
    }
}
