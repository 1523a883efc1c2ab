/*
 * Carries the suspended state of PagerNode.snap: the spec, the current pager and the step persist
 * across suspension, and q re-enters snap with this object.
 */
package app.compose.animation;

public final class SnapContinuation extends rk.c_2 {
    public e0.b_2 snapSpec;
    public PagerNode currentPager;
    public CupStep step;
    public int label;
    public final PagerNode pager;
    public Object result;

    public SnapContinuation(PagerNode pager, rk.c_2 continuation) {
        super(continuation);
        this.pager = pager;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Only the top bit of label changes, so its low bits survive.
        this.label |= Integer.MIN_VALUE;
        return PagerNode.snap(pager, null, this);
    }
}
