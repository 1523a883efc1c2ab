/*
 * invokeSuspend saves the resumed value and calls findMatchesByName again with a null first
 * argument and this object.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended MatchRepository.findMatchesByName call.
public final class LoadStep extends ContinuationImpl {
    public final MatchRepository outer;
    public Object result;
    public int label;

    public LoadStep(MatchRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // The OR leaves the low 31 bits intact, so label 4 becomes -2147483644.
        this.label |= Integer.MIN_VALUE;
        return this.outer.findMatchesByName(null, this);
    }
}
