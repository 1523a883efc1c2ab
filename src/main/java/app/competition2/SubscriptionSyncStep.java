/*
 * The resumed value is kept in result, and computeStats is entered again with null and this
 * object. This class assigns none of its public slots: an iterator, productId, five ProductItem
 * fields and index.
 */
package app.competition2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.ProductItem;

import java.util.Iterator;

// State of a suspended StatsRepository.computeStats call.
public final class SubscriptionSyncStep extends ContinuationImpl {
    public final StatsRepository outer;
    public Object result;
    public Iterator iterator;
    public String productId;
    public ProductItem first;
    public int label;
    public ProductItem second;
    public ProductItem third;
    public ProductItem fourth;
    public ProductItem fifth;
    public int index;

    public SubscriptionSyncStep(StatsRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
         this.result = this_;
         // OR with Integer.MIN_VALUE flags the resume; label 4 becomes -2147483644.
         this.label |= Integer.MIN_VALUE;
        return this.outer.computeStats(null, this);
    }
}
