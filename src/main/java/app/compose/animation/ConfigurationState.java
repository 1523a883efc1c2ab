/*
 * Wraps a state holder and applies one of four one-argument actions, chosen by kind, to the value
 * it is given. Depending on the kind, the holder supplies a function to call, receives a copy of a
 * Configuration, or supplies the width and b field of a line drawn along the bottom edge. The
 * holder is read again on every call, so a change to it takes effect on the next invocation.
 */
package app.compose.animation;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ConfigurationState extends al.m_2 implements zk.c_2 {
    public final b1.h1_2 stateHolder;
    public final int kind;

    public ConfigurationState(b1.h1_2 composeState, int kind) {
        super(1);
        this.kind = kind;
        this.stateHolder = composeState;
    }

    @Override
    public final Object g(Object value) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Number) value).floatValue();
                // The argument is unboxed to float and boxed again. The holder must contain a
                // one-argument function whose result can be cast to Float.
                return (Float)((zk.c_2) this.stateHolder.getValue()).g(Float.valueOf(floatValue));
            case 1:
                // Copies the incoming Configuration, so later changes to the caller's object do
                // not reach the stored state.
                Configuration configuration = new Configuration((Configuration) value);
                b1.h0_2 configurationLocal = AndroidCompositionLocals_androidKt.a;
                this.stateHolder.setValue(configuration);
                return lk.a0_2.a;
            case 2:
                // Unwraps the packed long and wraps it in a new t1.b_2 before passing it to the
                // function held in the holder.
                long j = ((t1.b_2) value).a;
                zk.c_2 function = (zk.c_2) this.stateHolder.getValue();
                function.g(new t1.b_2(j));
                return lk.a0_2.a;
            default:
                m2.i0_2 drawScope = (m2.i0_2) value;
                drawScope.b();
                // The stroke width comes from the holder's a field, converted through X on every
                // draw.
                float strokeWidth = drawScope.X(((a0.z_2) this.stateHolder.getValue()).a);
                w1.d_2 scope = drawScope.a;
                // draw the line centered on the bottom edge
                float y = t1.e_2.b(scope.d()) - strokeWidth / 2;
                // The line runs from x = 0 to the size's d component at the same y, in the color
                // taken from the holder's b field.
                w1.d_2.q0(drawScope, ((a0.z_2) this.stateHolder.getValue()).b, com.facebook.appevents.k_2.a(0.0f, y), com.facebook.appevents.k_2.a(t1.e_2.d(scope.d()), y), strokeWidth, 0.0f, 496);
                return lk.a0_2.a;
        }
    }
}
