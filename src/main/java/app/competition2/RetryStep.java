/*
 * invokeSuspend keeps the delivered value in result and calls hasTournament again with zero and
 * this object as its continuation.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TournamentRegistrationRepository.hasTournament call.
public final class RetryStep extends ContinuationImpl {
    public final TournamentRegistrationRepository outer;
    public Object result;
    public int label;

    public RetryStep(TournamentRegistrationRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // The top bit marks a resume; label 3 turns into -2147483645, and masking with
        // Integer.MAX_VALUE gives 3 back.
        this.label |= Integer.MIN_VALUE;
        return this.outer.hasTournament(0L, this);
    }
}
