/*
 * Holds the saved progress of AccueilAct.updateView: q stores the value it receives, flags state
 * and calls updateView again with this same object.
 */
package app.home;

import android.view.View;

import zbr.pedro.panotournament.AccueilAct;

public final class AccueilContinuation extends rk.c_2
{
    public final AccueilAct activity;
    public View view;
    public Object result;
    public int state;
    public AccueilContinuation(AccueilAct accueilAct, rk.c_2 continuation) {
        super(continuation);
        this.activity =accueilAct;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of state keep their value.
        this.state |= Integer.MIN_VALUE;
        return AccueilAct.updateView(this.activity, this);
    }

}
