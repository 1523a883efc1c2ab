/*
 * Runs one of several no-argument actions on a stored target, chosen by the integer kind fixed at
 * construction, so one class can stand in for many separate callbacks. The target's runtime type
 * must fit the kind; a mismatch only shows up as a ClassCastException when b() runs.
 */
package app.lifecycle;

import androidx.lifecycle.u0;

import app.lambdas.n0_2;

import j0.e0_2;
import j0.r_2;

import java.util.concurrent.CopyOnWriteArrayList;

import m3.u_2;
import m3.x_2;

import n2.i1_2;

import s0.j0_2;

public final class ActionRunner implements n0_2 {
    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b() {
        // Kinds 0 to 7 each have their own branch; any other value, negatives included, takes the
        // default and calls l() on a j0_2 target.
        switch (this.kind) {
            case 0:
                h.h_2 launcher = ((LauncherHolder) this.target).launcher;
                // A null launcher throws IllegalStateException instead of being skipped, so a call
                // made before the holder's field is assigned fails at once.
                if (launcher != null) {
                    launcher.b();
                    return;
                }
                throw new IllegalStateException("Launcher has not been initialized");
            case 1:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or removed
                // while cancel() runs neither throw nor change this pass.
                for (e.c_2 cancellable : (CopyOnWriteArrayList<e.c_2>) ((BackCallback) this.target).b) {
                    cancellable.cancel();
                }
                return;
            case 2:
                ((r_2) this.target).d = null;
                return;
            case 3:
                ((e0_2) this.target).c = null;
                return;
            case 4:
                ((j0.a0_2) this.target).f = true;
                return;
            case 5:
                u_2 sheetDialog = (u_2) this.target;
                sheetDialog.dismiss();
                sheetDialog.g.c();
                return;
            case 6:
                x_2 overlayView = (x_2) this.target;
                overlayView.c();
                overlayView.getClass();
                u0.j(overlayView, null);
                overlayView.n.removeViewImmediate(overlayView);
                return;
            case 7:
                ((i1_2) this.target).b.a();
                return;
            default:
                ((j0_2) this.target).l();
                return;
        }
    }
}
