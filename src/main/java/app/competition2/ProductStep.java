/*
 * On resume the delivered value goes to result, and loadRegistrationsDetailed is re-entered with
 * false, false, null and this object. Its many public slots, from iterator and productId to flagA,
 * flagB, index and count, are never assigned in this class.
 */
package app.competition2;

import app.competition3.Tournoi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

// State of a suspended TournamentRegistrationRepository.loadRegistrationsDetailed call.
public final class ProductStep extends ContinuationImpl {
    public final TournamentRegistrationRepository outer;
    public Object result;
    public Iterator iterator;
    public int label;
    public String productId;
    public Tournoi first;
    public List items;
    public boolean flagA;
    public boolean flagB;
    public Tournoi second;
    public int index;
    public int count;

    public ProductStep(TournamentRegistrationRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // OR with Integer.MIN_VALUE sets the top bit; label 5 becomes -2147483643.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadRegistrationsDetailed(false, false, null, this);
    }
}
