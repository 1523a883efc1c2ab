/*
 * Supplier that finishes its OverlayActivityCompose when invoked and returns lk.a0_2.a. The index
 * is stored, but every branch does the same thing, so instances with different indexes behave
 * alike. Reading OverlayActivityCompose.$stable into a local has no effect on the result.
 */
package app.ads2;

import android.app.Activity;

import zbr.pedro.panotournament.presentation.OverlayActivityCompose;

public final class FinishActivityProvider implements zk.a_2 {
    public final OverlayActivityCompose activity;
    public final int index;

    public FinishActivityProvider(OverlayActivityCompose overlayActivityCompose, int index) {
        this.index = index;
        this.activity = overlayActivityCompose;
    }

    @Override
    public final Object a() {
        int index = this.index;
        lk.a0_2 unit = lk.a0_2.a;
        Activity instance = this.activity;
        switch (index) {
            case 0: {
                int stable = OverlayActivityCompose.$stable;
                instance.finish();
                return unit;
            }
            case 1: {
                int stable = OverlayActivityCompose.$stable;
                instance.finish();
                return unit;
            }
            default: {
                int stable = OverlayActivityCompose.$stable;
                instance.finish();
                return unit;
            }
        }
    }
}
