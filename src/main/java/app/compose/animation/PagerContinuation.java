/*
 * Carries the suspended state of PagerNode.settle; q stores the result, sets the sign bit of label
 * and re-enters settle with the receiver.
 */
package app.compose.animation;

public final class PagerContinuation extends rk.c_2 {
    public PagerNode pager;
    public int label;
    public final PagerNode receiver;
    public Object result;

    public PagerContinuation(PagerNode pager, rk.c_2 continuation) {
        super(continuation);
        receiver = pager;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Only the top bit of label changes, so its low bits survive.
        this.label |= Integer.MIN_VALUE;
        return PagerNode.settle(receiver, this);
    }
}
