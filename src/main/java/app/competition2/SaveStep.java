/*
 * On resume the value lands in result, and renamePage is re-entered with two nulls and this
 * object; key, value and flag are public slots not set here.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended PageRepository.renamePage call.
public final class SaveStep extends ContinuationImpl {
    public final PageRepository outer;
    public Object result;
    public String key;
    public String value;
    public int label;
    public boolean flag;

    public SaveStep(PageRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Sets the top bit of label to mark the resume.
        this.label |= Integer.MIN_VALUE;
        return this.outer.renamePage(null, null, this);

    }
}
