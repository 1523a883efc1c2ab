/*
 * Resuming saves the incoming value and calls updatePageField again with two nulls and this
 * object; the public key slot is never written in this class.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended PageRepository.updatePageField call.
public final class StoreStep extends ContinuationImpl {
    public final PageRepository outer;
    public Object result;
    public String key;
    public int label;

    public StoreStep(PageRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // After the OR, label 1 becomes -2147483647, and the low bits still read 1.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updatePageField(null, null, this);
    }
}
