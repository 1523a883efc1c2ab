/*
 * Carries the suspended state of PagerNode.animate: the public fields keep values across a
 * suspension, and q re-enters animate with this object.
 */
package app.compose.animation;

public final class AnimateContinuation extends rk.c_2 {
    public PouleStep step;
    public PagerNode pagerState;
    public int label;
    public final PagerNode owner;
    public Object result;

    public AnimateContinuation(PagerNode pagerState, rk.c_2 continuation) {
        super(continuation);
        this.owner = pagerState;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the low bits of label stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return PagerNode.animate(owner, null, this);
    }
}
