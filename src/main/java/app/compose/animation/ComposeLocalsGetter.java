/*
 * Packs five unrelated one-argument functions into one class, and kind chooses which one g runs.
 * Each shared instance fixes its kind when the class loads. Kind 0 reads a Context from a
 * composition local and returns a fling default that depends on whether the device has the
 * leanback feature. The other kinds return a constant true, the unit value, or a flag taken from a
 * state object.
 */
package app.compose.animation;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ComposeLocalsGetter extends al.m_2 implements zk.c_2 {
    /**
     * Every shared instance passes arity 1 to the superclass and differs only in kind.
     */
    public static final ComposeLocalsGetter SPEC_FACTORY = new ComposeLocalsGetter(1, 0);
    public static final ComposeLocalsGetter ACCEPT_ALL = new ComposeLocalsGetter(1, 1);
    public static final ComposeLocalsGetter LONG_CONSUMER = new ComposeLocalsGetter(1, 2);
    public static final ComposeLocalsGetter TYPE_FILTER = new ComposeLocalsGetter(1, 3);
    public static final ComposeLocalsGetter FLOAT_CONSUMER = new ComposeLocalsGetter(1, 4);
    public final int kind;

    public ComposeLocalsGetter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj) {
        switch (kind) {

            case 0:
                b1.w1_2 local = (b1.w1_2) obj;
                final Context context = (Context) b1.c0_2.v(local, AndroidCompositionLocals_androidKt.b);
                Object result;
                // devices with the leanback feature use a separate spec
                if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    // A device without leanback gets the shared DefaultBehavior, and a leanback
                    // device gets CompiledFlingAnimationSpec.DEFAULT.
                    result = Defaults.DefaultInteraction;
                } else {
                    result = CompiledFlingAnimationSpec.DEFAULT;
                }
                return result;
            case 1:
                return Boolean.TRUE;
            case 2:
                ((Number) obj).longValue();
                return lk.a0_2.a;
            case 3:
                g2.t_2 state2 = (g2.t_2) obj;
                // Returns true unless the state's i field equals 2. For example, i = 1 gives true
                // and i = 2 gives false.
                return !(state2.i == 2);
            default:
                ((Number) obj).floatValue();
                return lk.a0_2.a;
        }
    }
}
