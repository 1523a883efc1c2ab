/*
 * invokeSuspend keeps the incoming value and re-enters hasPages with this object as its
 * continuation.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended PageRepository.hasPages call.
public final class ConnectStep extends ContinuationImpl {
    public final PageRepository outer;
    public Object result;
    public int label;

    public ConnectStep(PageRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // A top-bit flag marks the resume; label 3 turns into -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.outer.hasPages(null, this);
    }
}
