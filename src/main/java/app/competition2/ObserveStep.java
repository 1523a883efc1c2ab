/*
 * Resuming stores the value and calls MultiStepCollector.collect again with this object; unlike
 * most step classes here, its constructor accepts any Continuation.
 */
package app.competition2;

import collectors.MultiStepCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended MultiStepCollector.collect call.
public final class ObserveStep extends ContinuationImpl {
    public final MultiStepCollector outer;
    public Object result;
    public int label;

    public ObserveStep(MultiStepCollector outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Top-bit flag: label 1 becomes -2147483647, and the lower bits still read 1.
        this.label |= Integer.MIN_VALUE;
        return this.outer.collect(null, this);
    }
}
