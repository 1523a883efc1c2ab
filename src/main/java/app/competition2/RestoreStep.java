/*
 * The value handed to invokeSuspend is saved in result before loadCounts is re-entered with null
 * and this object; first, productId and second are public slots this class leaves unset.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import purchases.PurchaseInfo;

// State of a suspended StatsRepository.loadCounts call.
public final class RestoreStep extends ContinuationImpl {
    public final StatsRepository outer;
    public Object result;
    public PurchaseInfo first;
    public String productId;
    public PurchaseInfo second;
    public int label;

    public RestoreStep(StatsRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Top-bit flag: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadCounts(null, this);
    }
}
