/*
 * Resuming stores the delivered value and calls getAllMatches again, which takes no argument other
 * than this continuation.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended MatchRepository.getAllMatches call.
public final class FetchStep extends ContinuationImpl {
    public final MatchRepository outer;
    public Object result;
    public int label;

    public FetchStep(MatchRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Sets the top bit of label, so 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getAllMatches(this);
    }
}
