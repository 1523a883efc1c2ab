/*
 * Carries the suspended state of MeasureHandler.measure; q stores the result, sets the sign bit of
 * label and re-enters measure on the receiver.
 */
package app.compose.animation;

public final class MeasureContinuation extends rk.c_2 {
    public MeasureHandler measureState;
    public int label;
    public final MeasureHandler receiver;
    public Object result;

    public MeasureContinuation(MeasureHandler lookaheadDelegate, rk.c_2 continuation) {
        super(continuation);
        receiver = lookaheadDelegate;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE changes only the top bit, so the low bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return receiver.measure(this);
    }
}
