/*
 * invokeSuspend records the delivered value in result, flags label and re-enters
 * isTournamentFlagged with zero and this continuation.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TournamentRegistrationRepository.isTournamentFlagged call.
public final class ReconnectStep extends ContinuationImpl {
    public final TournamentRegistrationRepository outer;
    public Object result;
    public int label;

    public ReconnectStep(TournamentRegistrationRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Flagging twice changes nothing: a label whose top bit is already set stays the same.
        this.label |= Integer.MIN_VALUE;
        return this.outer.isTournamentFlagged(0L, this);
    }
}
