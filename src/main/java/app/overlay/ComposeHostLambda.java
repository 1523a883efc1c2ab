/*
 * Captures the arguments of one of two composable calls so that k can replay the call later with a
 * composer. Kind 0 replays CompetitionConfig.content with four strings, and kind 1 replays
 * op.a_2.b with window and pager objects. Each constructor fixes kind and fills the shared slots
 * first to fourth, which k casts back to the types that constructor stored. k never reads its
 * second argument.
 */
package app.overlay;

import app.lambdas.c0_2;
import app.lambdas.s_2;

import lk.a0_2;

import n1.p_2;

import sp.l;

public final class ComposeHostLambda implements zk.e_2 {
    public final int changed;
    public final int defaults;
    public final int kind;
    /**
     * These untyped slots are shared by both kinds, and their real types depend on kind.
     */
    public final Object first;
    public final Object second;
    public final p_2 modifier;
    public final zk.c_2 callback;
    public final Object third;
    public final Object fourth;

    /**
     * The kind 0 constructor stores str3 in third and str4 in fourth, and case 0 reads them back
     * in that order.
     */
    public ComposeHostLambda(String str, String str2, p_2 modifier, String str3, zk.c_2 callback, String str4, int changed, int defaults) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.modifier = modifier;
        this.third = str3;
        this.callback = callback;
        this.fourth = str4;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The kind 1 constructor stores window2 in third and window3 in fourth, matching the casts in
     * the default case.
     */
    public ComposeHostLambda(ao.a_2 window, ao.c_2 horizontalPagerState, p_2 modifier, zk.c_2 callback, l window2, yn.f_2 window3, int changed, int defaults) {
        this.kind = 1;
        this.first = window;
        this.second = horizontalPagerState;
        this.modifier = modifier;
        this.callback = callback;
        this.third = window2;
        this.fourth = window3;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                s_2 composer = (s_2) obj;
                // Sets bit 0 of the saved changed flags before passing them through c0_2.C. For
                // example, changed 4 becomes 5 and changed 5 stays 5.
                int updatedChanged = c0_2.C(this.changed | 1);
                CompetitionConfig.content(str, str2, this.modifier, str3, this.callback, str4, composer, updatedChanged, this.defaults);
                return a0_2.a;
            }
            default: {
                ao.a_2 window = (ao.a_2) this.first;
                ao.c_2 horizontalPagerState = (ao.c_2) this.second;
                l window2 = (l) this.third;
                yn.f_2 window3 = (yn.f_2) this.fourth;
                s_2 composer = (s_2) obj;
                // The same bit-0 step as kind 0 is applied before the second replayed call.
                int updatedChanged = c0_2.C(this.changed | 1);
                op.a_2.b(window, horizontalPagerState, this.modifier, this.callback, window2, window3, composer, updatedChanged, this.defaults);
                return a0_2.a;
            }
        }
    }
}
