/*
 * On resume the value is saved in result, and getMatchesInRange is called again with null, two
 * zero longs and this object.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended MatchRepository.getMatchesInRange call.
public final class UpdateStep extends ContinuationImpl {
    public final MatchRepository outer;
    public Object result;
    public int label;

    public UpdateStep(MatchRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Sets the top bit; masking with Integer.MAX_VALUE returns the earlier label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getMatchesInRange(null, 0L, 0L, this);
    }
}
