/*
 * Resuming saves the value and calls findMatch again with zeros for its three leading arguments
 * and this object.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended MatchRepository.findMatch call.
public final class ReportStep extends ContinuationImpl {
    public final MatchRepository outer;
    public Object result;
    public int label;

    public ReportStep(MatchRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Flags a resume in the top bit, leaving the lower bits as the step number.
        this.label |= Integer.MIN_VALUE;
        return this.outer.findMatch(0L, 0, 0L, this);
    }
}
