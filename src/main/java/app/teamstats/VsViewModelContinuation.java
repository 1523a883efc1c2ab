/*
 * Continuation object for a suspending emit on DismissListener: it records the resume value and
 * re-enters emit with itself.
 */
package app.teamstats;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VsViewModelContinuation extends ContinuationImpl {

    public Object result;
    public VsViewModel viewModel;
    public VsUiState state;
    public int label;
    public final DismissListener suspendBody;


    public VsViewModelContinuation(DismissListener suspendBody, Continuation completion) {
        super(completion);
        this.suspendBody = suspendBody;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps the lower bits, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.suspendBody.emit(null, this);
    }
}
