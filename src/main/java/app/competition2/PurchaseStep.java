/*
 * Resuming stores the incoming value and calls findPage again with this object; the constructor
 * accepts any Continuation rather than only a ContinuationImpl.
 */
package app.competition2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended PageRepository.findPage call.
public final class PurchaseStep extends ContinuationImpl {
    public final PageRepository outer;
    public Object result;
    public int label;

    public PurchaseStep(PageRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Only the top bit is set, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.outer.findPage(null, this);
    }
}
