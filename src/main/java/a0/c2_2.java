/*
 * Reports a boolean from the shared d2_2 state: kind 0 checks whether a.e() is positive, and other
 * kinds check whether a.e() is below d.e().
 */
package a0;

public final class c2_2 extends al.m_2 implements zk.a_2 {
    public final int b;
    public final d2_2 c;

    public c2_2(d2_2 state, int kind) {
        super(0);
        b = kind;
        c = state;
    }

    @Override
    public final Object a() {
        switch (b) {
            case 0:
                return this.c.a.e() > 0;
            default:
                {
                    d2_2 state = this.c;
                    return state.a.e() < state.d.e();
                }
        }
    }
}
