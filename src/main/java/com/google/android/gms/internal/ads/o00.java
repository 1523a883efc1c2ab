/*
 * Keeps a list of PendingResult futures. e() attaches to each future a vw0 listener built from
 * that future and yh(23), run via pw0.INSTANCE. The l00 constructor makes a one-element list from
 * kp0.z(source).
 */
package com.google.android.gms.internal.ads;

import futures.PendingResult;

import java.util.Collections;
import java.util.List;

public final class o00 implements qe0 {
    public final List a;

    public o00(List list) {
        this.a = list;
    }

    @Override
    public final void e() {
        for (PendingResult future : (List<PendingResult>) this.a) {
            future.addListener(new vw0(0, future, new yh(23)), pw0.INSTANCE);
        }
    }

    public o00(l00 source) {
        this.a = Collections.singletonList(kp0.z(source));
    }
}
