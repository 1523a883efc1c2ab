/*
 * Unlike the other step classes, this one stores the resumed value in value, while result is typed
 * Poule and not written here; syncItem is then re-entered with this object.
 */
package app.competition2;

import app.competition3.Poule;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended ItemSyncer.syncItem call.
public final class ProductQueryStep extends ContinuationImpl {
    public final ItemSyncer outer;
    public Poule result;
    public Object value;
    public int label;

    public ProductQueryStep(ItemSyncer outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.value = this_;
        // Sets only the top bit of label to flag the resume.
        this.label |= Integer.MIN_VALUE;
        return this.outer.syncItem(null, null, this);
    }
}
