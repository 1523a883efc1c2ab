/*
 * Resuming keeps the delivered value in result and calls saveMatch again with null and this
 * object.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended MatchRepository.saveMatch call.
public final class VerifyStep extends ContinuationImpl {
    public final MatchRepository outer;
    public Object result;
    public int label;

    public VerifyStep(MatchRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // The top bit marks the resume, and the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.outer.saveMatch(null, this);
    }
}
