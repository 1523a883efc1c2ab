/*
 * The resumed value is saved in result, and loadItems is called again with two zero longs and this
 * object. Slots such as items, iterator, collected, totalMillis, startMillis and count are public
 * and not written here.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

// State of a suspended ItemSyncer.loadItems call.
public final class PurchaseCollectStep extends ContinuationImpl {
    public final ItemSyncer outer;
    public Object result;
    public Collection items;
    public Iterator iterator;
    public Collection collected;
    public int index;
    public long totalMillis, startMillis;
    public int count;
    public int label;

    public PurchaseCollectStep(ItemSyncer outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // Top-bit flag: label 1 reads as -2147483647, while masking with Integer.MAX_VALUE still
        // yields 1.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadItems(0L, 0L, this);
    }
}
