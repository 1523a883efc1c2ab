/*
 * Applies one boolean to one target object, with the integer kind set at construction deciding
 * which cast and which operation run() performs. Both constructors only store their arguments, and
 * all work happens in run(). run() casts target to the type its branch expects, so a mismatched
 * kind and target fail with a ClassCastException only when run. Kinds 0 to 5 have their own
 * branches, and every other value, including the 6 set by the second constructor, reaches the
 * default branch.
 */
package app.tasks;

import app.tasks.i;

import com.google.android.gms.internal.ads.ac1;
import com.google.android.gms.internal.ads.aj0;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.ip_2;
import com.google.android.gms.internal.ads.r11;
import com.google.android.gms.internal.ads.sb0;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.gms.internal.ads.v60;
import com.google.android.gms.internal.ads.w50;
import com.google.android.gms.internal.ads.yb1;

import fj.e0_2;
import fj.q0_2;

import java.util.Objects;

import lc.w_2;

import app.helpers.h1_2;
import app.helpers.h2_2;
import app.helpers.r0_2;

/**
 * Runnable that applies a boolean flag to a target, the action being selected by {@link #kind}.
 */
public final class ActionRunnable implements Runnable {
    public final boolean flag;
    public final Object target;
    /**
     * Chooses the branch in run() and so also fixes the runtime type that target must have.
     */
    public final int kind;

    public ActionRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskKind = this.kind;
        boolean flag = this.flag;
        switch (taskKind) {
            case 0: {
                i request = (i) this.target;
                // The start time lets a NullPointerException from the call be reported, under code
                // 2027, with the milliseconds that elapsed before it.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    i.p(request.j, request.l, flag, request.m).l();
                } catch (NullPointerException e) {
                    request.h.v(2027, System.currentTimeMillis() - currentTimeMillis, e);
                }
                return;
            }
            case 1:
                ((ip_2) this.target).K(flag);
                return;
            case 2: {
                w50 ad = (w50) this.target;
                fd_2 adView = ad.v;
                // Without an attached view there is nothing to read the click data from, so only a
                // message is logged and nothing is recorded.
                if (adView == null) {
                    fc.j_2.d("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                    return;
                } else {
                    // The three view values come from v cast to v60, and the flag is passed
                    // through unchanged with a trailing 0.
                    ad.m.k(null, ((v60) adView).H1(), ((v60) ad.v).P1(), ((v60) ad.v).O1(), flag, ad.k(), 0);
                    return;
                }
            }
            case 3: {
                r11 wrapper = (r11) this.target;
                String ignored = aj0.a;
                ac1 player = ((yb1) wrapper.c).a;
                // Notifies the listeners only when the value actually changes.
                if (player.P != flag) {
                    player.P = flag;
                    sb0 listeners = player.m;
                    // Event 23 goes to the listener set through c, then b is called on the same
                    // set.
                    listeners.c(23, new ub1(5));
                    listeners.b();
                    return;
                }
                return;
            }
            case 4: {
                q0_2 clickCallback = (q0_2) ((e0_2) this.target).b;
                // Only a true flag sets l_2, and task k is reset and restarted only when i is
                // positive; for example, i = 0 leaves the task untouched.
                if (flag) {
                    clickCallback.l_2 = true;
                    if (clickCallback.i > 0L) {
                        te.i task = clickCallback.k;
                        task.a = false;
                        task.b();
                    }
                }
                // q is cleared whatever the flag is.
                clickCallback.q = false;
                return;
            }
            case 5:
                ((w_2) this.target).e(flag, false);
                return;
            default: {
                // Stores the default data collection setting and logs when it has no effect.
                h2_2 component = (h2_2) this.target;
                h1_2 measurement = (h1_2) component.b;
                boolean wasEnabled = measurement.d();
                Boolean bool = measurement.y;
                // A null stored default counts as false, so storing false over null is logged as
                // already set.
                boolean previousDefault = bool != null && bool.booleanValue();
                measurement.y = Boolean.valueOf(flag);
                if (previousDefault == flag) {
                    r0_2 log = measurement.f;
                    h1_2.l(log);
                    log.o.f(Boolean.valueOf(flag), "Default data collection state already set to");
                }
                // Warns when d() is unchanged after the update or disagrees with the newly stored
                // default; for example, storing true while d() was and stays false meets both
                // conditions.
                if (measurement.d() == wasEnabled
                        || measurement.d() != (measurement.y != null && measurement.y.booleanValue())) {
                    r0_2 log = measurement.f;
                    h1_2.l(log);
                    log.l.g(Boolean.valueOf(flag), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
                }
                // W() runs on every path through this branch, after both checks.
                component.W();
                return;
            }
        }
    }

    public ActionRunnable(h2_2 target, boolean flag) {
        this.kind = 6;
        this.flag = flag;
        // A null target fails here at construction rather than later inside run().
        Objects.requireNonNull(target);
        this.target = target;
    }
}
