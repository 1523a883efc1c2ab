/*
 * invokeSuspend saves the delivered value in result and calls addRecord again with null, zero and
 * this object; productId and timeoutMillis are public slots not set here.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended RecordWriter.addRecord call.
public final class SyncStep extends ContinuationImpl {
    public final RecordWriter outer;
    public Object result;
    public int label;
    public String productId;
    public long timeoutMillis;

    public SyncStep(RecordWriter outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Only the top bit changes, so the step number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.outer.addRecord(null, 0L, this);
    }
}
