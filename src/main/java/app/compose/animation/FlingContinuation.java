/*
 * Carries the suspended state of PointerGestures.awaitGesture; q stores the result, sets the sign
 * bit of label and calls awaitGesture again with this object.
 */
package app.compose.animation;

public final class FlingContinuation extends rk.c_2 {
    public g2.e0_2 state;
    public int label;
    public zk.c_2 owner;
    public Object result;

    public FlingContinuation(pk.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PointerGestures.awaitGesture(null, 0L, null, this);
    }
}
