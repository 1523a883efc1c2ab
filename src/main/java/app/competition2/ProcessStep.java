/*
 * Each resume records the incoming value in result and re-enters findRegistration with zero, false
 * and this object; flag, first, second and timeoutMillis are public slots not set here.
 */
package app.competition2;

import app.competition3.Tournoi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TournamentRegistrationRepository.findRegistration call.
public final class ProcessStep extends ContinuationImpl {
    public final TournamentRegistrationRepository outer;
    public Object result;
    public int label;
    public boolean flag;
    public Tournoi first;
    public Tournoi second;
    public long timeoutMillis;

    public ProcessStep(TournamentRegistrationRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // The step number survives in the low bits: label 3 becomes -2147483645, and masking with
        // Integer.MAX_VALUE gives 3.
        this.label |= Integer.MIN_VALUE;
        return this.outer.findRegistration(0L, false, this);
    }
}
