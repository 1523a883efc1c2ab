/*
 * On resume the incoming value goes to result, and loadAllPages is re-entered with false and this
 * object. The flag, iterator, offer, items and index fields are public and left untouched by this
 * class.
 */
package app.competition2;

import app.competition3.User;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

// State of a suspended PageRepository.loadAllPages call.
public final class ListStep extends ContinuationImpl {
    public final PageRepository outer;
    public boolean flag;
    public Object result;
    public int label;
    public Iterator iterator;
    public User offer;
    public List items;
    public int index;

    public ListStep(PageRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Marks a resume in the top bit; label 1 reads as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAllPages(false, this);
    }
}
