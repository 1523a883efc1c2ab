/*
 * A composable content lambda that renders the captured text in one of seven ways, chosen by kind.
 * Each case first calls N with two values derived from changed; when N returns false, only Q is
 * called and nothing is drawn. Otherwise, kinds 0, 1, 2 and the default draw the text through
 * w4_2.b with different extra arguments. Kind 3 prefixes a string resource, and kinds 4 and 5 pass
 * the text to other composables. Every case ends by returning the unit value.
 */
package app.overlay;

import app.lambdas.s_2;

import app.query.n_2;

import lk.a0_2;

import mk.y_2;

import n1.m_2;

import x2.o0_2;

import y0.a5_2;
import y0.q_2;
import y0.w4_2;
import y0.z4_2;

import zbr.pedro.panotournament.R;

public final class TextLambda implements zk.e_2 {
    public final int kind;
    public final String text;

    public TextLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        int i = this.kind;
        String str = this.text;
        switch (i) {
            case 0: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                // N receives bit 0 of changed and whether the low two bits differ from 2. For
                // example, changed 2 gives (0, false) and changed 3 gives (1, true).
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.Q();
                    break;
                } else {
                    w4_2.b(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 1: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.Q();
                    break;
                } else {
                    // Same as kind 0, except that the third argument is field H of the value read
                    // from the y0.s_2.a local.
                    w4_2.b(str, null, ((q_2) composer.j(y0.s_2.a)).H, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    break;
                }
            }
            case 2: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.Q();
                    break;
                } else if (str != null && !n_2.d0(str)) {
                    composer.V(989074302);
                    // The style comes from field o of the a5_2.a local, and the color comes from
                    // field w of the y0.s_2.a local.
                    o0_2 style = ((z4_2) composer.j(a5_2.a)).o;
                    w4_2.b(str, null, ((q_2) composer.j(y0.s_2.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
                    composer.p(false);
                    break;
                } else {
                    composer.V(987105275);
                    composer.p(false);
                    break;
                }
            }
            case 3: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.Q();
                    break;
                } else {
                    // Builds the message as the resource text, a space, the captured text and "
                    // ?". For example, with the text "Team A" the shown string ends in " Team A
                    // ?".
                    w4_2.b(y_2.H(R.string.confirm_delete, composer) + " " + str + " ?", androidx.compose.foundation.layout.b_2.i(m_2.a, rp.c_2.d), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                    break;
                }
            }
            case 4: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.Q();
                    break;
                } else {
                    // Passes the text to mp.e_2.b with null for the next two arguments.
                    mp.e_2.b(str, null, null, composer, 0);
                    break;
                }
            }
            case 5: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.Q();
                    break;
                } else {
                    // Passes the text to op.a_2.c with null for the next two arguments.
                    op.a_2.c(str, null, null, composer, 0);
                    break;
                }
            }
            // Covers every kind outside 0 to 5, and it passes 2 and 1 where kind 0 passes 0.
            default: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.Q();
                    break;
                } else {
                    w4_2.b(str, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830);
                    break;
                }
            }
        }
        // break only leaves the switch, so every case, drawn or skipped, reaches this return of
        // the unit value.
        return a0_2.a;
    }
}
