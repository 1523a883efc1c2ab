/*
 * On resume the value is kept in result, and countPages is entered again with null and this
 * object.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended PageRepository.countPages call.
public final class ReleaseStep extends ContinuationImpl {
    public final PageRepository outer;
    public Object result;
    public int label;

    public ReleaseStep(PageRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Sets the top bit; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.outer.countPages(null, this);
    }
}
