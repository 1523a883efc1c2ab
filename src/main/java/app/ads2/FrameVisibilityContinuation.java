/*
 * Object that BaseActivity.loadAd receives as its last argument. q records the incoming result,
 * sets the sign bit of label with Integer.MIN_VALUE, and calls loadAd again with null for the
 * first three arguments and itself as the last.
 */
package app.ads2;

import android.widget.FrameLayout;

import app.status.AdRequestState;

public final class FrameVisibilityContinuation extends rk.c_2 {
    public final BaseActivity owner;
    public Object result;
    public int label;
    public FrameLayout layout;
    public AdRequestState state;

    public FrameVisibilityContinuation(BaseActivity ctx, rk.c_2 completion) {
        super(completion);
        this.owner = ctx;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;

        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAd(null, null, null, this);
    }
}
