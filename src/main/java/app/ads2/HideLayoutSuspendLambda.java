/*
 * Task that hides a FrameLayout by setting its visibility to 8. o builds a new instance with the
 * same layout and an index clamped to 0 through 3, k creates that instance and runs its q with
 * lk.a0_2.a, and q does the work. In each method all four index branches are identical, so the
 * index changes no behaviour and only survives copying.
 */
package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

public final class HideLayoutSuspendLambda extends rk.i implements zk.e_2 {
    /**
     * Any value other than 0, 1 or 2 becomes 3 when o copies the instance.
     */
    public final int index;
    public final FrameLayout layout;

    public HideLayoutSuspendLambda(FrameLayout frameLayout, pk.d_2 continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.layout = frameLayout;
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        int index = this.index;
        ll.x_2 coroutineScope = (ll.x_2) scope;
        pk.d_2 completion = (pk.d_2) continuation;
        switch (index) {
            case 0: {
                HideLayoutSuspendLambda lambda = (HideLayoutSuspendLambda) o(coroutineScope, completion);
                lk.a0_2 unit = lk.a0_2.a;
                lambda.q(unit);
                return unit;
            }
            case 1: {
                HideLayoutSuspendLambda lambda = (HideLayoutSuspendLambda) o(coroutineScope, completion);
                lk.a0_2 unit = lk.a0_2.a;
                lambda.q(unit);
                return unit;
            }
            case 2: {
                HideLayoutSuspendLambda lambda = (HideLayoutSuspendLambda) o(coroutineScope, completion);
                lk.a0_2 unit = lk.a0_2.a;
                lambda.q(unit);
                return unit;
            }
            default: {
                HideLayoutSuspendLambda lambda = (HideLayoutSuspendLambda) o(coroutineScope, completion);
                lk.a0_2 unit = lk.a0_2.a;
                lambda.q(unit);
                return unit;
            }
        }
    }

    @Override
    public final pk.d_2 o(Object scope, pk.d_2 continuation) {
        switch (index) {
            case 0:
                return new HideLayoutSuspendLambda(layout, continuation, 0);
            case 1:
                return new HideLayoutSuspendLambda(layout, continuation, 1);
            case 2:
                return new HideLayoutSuspendLambda(layout, continuation, 2);
            default:
                return new HideLayoutSuspendLambda(layout, continuation, 3);
        }
    }

    @Override
    public final Object q(Object $result) {
        int index = this.index;
        lk.a0_2 unit = lk.a0_2.a;
        View view = this.layout;
        switch (index) {
            case 0: {
                qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
                // Runs before the view is touched, so if it throws, the layout keeps its current
                // visibility.
                a.a_2.D($result);
                al.l.c(view);
                // 8 is View.GONE: the layout is hidden and takes no space in its parent's layout.
                view.setVisibility(8);
                return unit;
            }
            case 1: {
                qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
                a.a_2.D($result);
                al.l.c(view);
                view.setVisibility(8);
                return unit;
            }
            case 2: {
                qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
                a.a_2.D($result);
                al.l.c(view);
                view.setVisibility(8);
                return unit;
            }
            default: {
                qk.a_2 suspended = qk.a_2.COROUTINE_SUSPENDED;
                a.a_2.D($result);
                al.l.c(view);
                view.setVisibility(8);
                return unit;
            }
        }
    }
}
