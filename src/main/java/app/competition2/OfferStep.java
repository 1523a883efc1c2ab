/*
 * The resumed value is stored in result before findRegistrations is entered again with false, null
 * and this object. The iterator, productId, offer, items, flag and index slots are public, and
 * this class never assigns them.
 */
package app.competition2;

import app.competition3.Tournoi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

// State of a suspended TournamentRegistrationRepository.findRegistrations call.
public final class OfferStep extends ContinuationImpl {
    public final TournamentRegistrationRepository outer;
    public Object result;
    public Iterator iterator;
    public String productId;
    public Tournoi offer;
    public List items;
    public boolean flag;
    public int index;
    public int label;

    public OfferStep(TournamentRegistrationRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object this_) {
        this.result = this_;
        // OR-ing Integer.MIN_VALUE flags a resume; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.outer.findRegistrations(false, null, this);
    }
}
