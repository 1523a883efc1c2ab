/*
 * Carries the suspended state of ScrollLogic.decay between resumptions; q stores the result and
 * calls decay on the owner with this object.
 */
package app.compose.animation;

public final class DecayContinuation extends rk.c_2 {
    public ScrollLogic decayAnimation;
    public al.v_2 scope;
    public final ScrollLogic owner;
    public int label;
    public Object result;
    public DecayContinuation(ScrollLogic fn, rk.c_2 continuation) {
        super(continuation);
        owner = fn;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sets only the sign bit of label before re-entering decay, leaving the low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.decay(0L, this);
    }
}
