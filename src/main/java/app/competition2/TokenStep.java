/*
 * Resuming stores the incoming value and re-enters updatePageStatus with null, zero and this
 * object; count is a public slot this class never writes.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended PageRepository.updatePageStatus call.
public final class TokenStep extends ContinuationImpl {
    public final PageRepository outer;
    public Object result;
    public int label;
    public int count;

    public TokenStep(PageRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Top-bit flag: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updatePageStatus(null, 0, this);
    }
}
