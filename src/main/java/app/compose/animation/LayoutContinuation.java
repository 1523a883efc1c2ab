/*
 * Carries the suspended state of ScrollHandler.layout; q stores the result, sets the sign bit of
 * label and calls layout on the receiver with this object.
 */
package app.compose.animation;

public final class LayoutContinuation extends rk.c_2 {
    public ScrollHandler layoutState;
    public int label;
    public final ScrollHandler receiver;
    public Object result;

    public LayoutContinuation(ScrollHandler onScreenLayoutState, rk.c_2 continuation) {
        super(continuation);
        receiver = onScreenLayoutState;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE changes only the top bit, so the low bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return receiver.layout(null, null, this);
    }
}
