/*
 * Resuming sends control back into hasConfiguration with this object, after saving the incoming
 * value in result and flagging label.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TournamentRegistrationRepository.hasConfiguration call.
public final class CloseStep extends ContinuationImpl {
    public final TournamentRegistrationRepository outer;
    public Object result;
    public int label;

    public CloseStep(TournamentRegistrationRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Flagging is idempotent: OR-ing Integer.MIN_VALUE into an already flagged label leaves it
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.outer.hasConfiguration(0L, this);
    }
}
