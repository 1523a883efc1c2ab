/*
 * Carries the suspended state of the static ScrollHandler.scroll. The fields keep the behavior,
 * block, receivers and scroller across a suspension, and q re-enters scroll with this object.
 */
package app.compose.animation;

public final class ScrollContinuation extends rk.c_2 {
    public ScrollLogic behavior;
    public al.t_2 scrollBlock;
    public al.w_2 scrollReceiver;
    public al.w_2 scrollScope;
    public int label;
    public ScrollHandler scroller;
    public Object result;

    public ScrollContinuation(pk.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Only the top bit of label changes, so its low bits survive.
        this.label |= Integer.MIN_VALUE;
        return ScrollHandler.scroll(null, null, null, null, null, 0L, this);
    }
}
