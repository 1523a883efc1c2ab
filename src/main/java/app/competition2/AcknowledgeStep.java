/*
 * Resumes buildSummary by storing the delivered value and re-entering it with this object; token
 * is a public slot this class never writes.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended StatsRepository.buildSummary call.
public final class AcknowledgeStep extends ContinuationImpl {
    public final StatsRepository outer;
    public Object result;
    public int label;
    public String token;

    public AcknowledgeStep(StatsRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Setting the top bit flags a resume without losing the step number kept in the lower 31
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.outer.buildSummary(null, this);
    }
}
