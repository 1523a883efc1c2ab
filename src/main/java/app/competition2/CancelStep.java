/*
 * Each resume stores the delivered value in result, flags label and calls hasChampion again,
 * passing this object as its continuation.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TournamentRegistrationRepository.hasChampion call.
public final class CancelStep extends ContinuationImpl {
    public final TournamentRegistrationRepository outer;
    public Object result;
    public int label;

    public CancelStep(TournamentRegistrationRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // The flag sits in the top bit only, so masking with Integer.MAX_VALUE recovers the prior
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.hasChampion(0L, this);
    }
}
