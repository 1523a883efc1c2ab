/*
 * On resume, the value handed in lands in result and addRecords is called again with this
 * continuation; items and timeoutMillis are public slots not set here.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

// State of a suspended RecordWriter.addRecords call.
public final class BatchStep extends ContinuationImpl {
    public final RecordWriter outer;
    public Object result;
    public int label;
    public List items;
    public long timeoutMillis;

    public BatchStep(RecordWriter outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // OR with Integer.MIN_VALUE marks the call as a resume; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.outer.addRecords(null, 0L, this);
    }
}
