/*
 * Each resume stores the incoming value and re-enters hasInscription with zero and this object, so
 * the value is in result when the call begins.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TournamentRegistrationRepository.hasInscription call.
public final class ResumeStep extends ContinuationImpl {
    public final TournamentRegistrationRepository outer;
    public Object result;
    public int label;

    public ResumeStep(TournamentRegistrationRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // OR-ing Integer.MIN_VALUE leaves the low 31 bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.outer.hasInscription(0L, this);
    }
}
