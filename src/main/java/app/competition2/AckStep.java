/*
 * Carries the resume state of getMatchesForTeam: invokeSuspend records the incoming value and
 * calls back into the repository with this object.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended MatchRepository.getMatchesForTeam call.
public final class AckStep extends ContinuationImpl {
    public final MatchRepository outer;
    public Object result;
    public int label;

    public AckStep(MatchRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Sets the top bit, so label 1 becomes -2147483647 while the low bits still hold 1.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getMatchesForTeam(null, 0, this);
    }
}
