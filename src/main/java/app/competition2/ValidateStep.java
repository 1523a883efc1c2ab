/*
 * invokeSuspend records the incoming value and re-enters loadRegistrationStatus with zero and this
 * object, so the value sits in result before that call starts.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TournamentRegistrationRepository.loadRegistrationStatus call.
public final class ValidateStep extends ContinuationImpl {
    public final TournamentRegistrationRepository outer;
    public Object result;
    public int label;

    public ValidateStep(TournamentRegistrationRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // OR-ing Integer.MIN_VALUE flags a resume; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadRegistrationStatus(0L, this);
    }
}
