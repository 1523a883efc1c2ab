/*
 * Two-argument callback that reruns TournamentTheme.Content with the captured darkTheme,
 * useSecondary, content and flags. Content stores a fresh instance after each pass.
 */
package app.swiss.theme;

import app.lambdas.c0_2;
import app.lambdas.s_2;

import lk.a0_2;

public final class ThemedContentLambda implements zk.e_2 {

    public final boolean darkTheme;
    public final boolean useSecondary;
    public final j1.c_2 content;
    public final int flags;

    // The caller's changed flags are not kept; a fixed value is used when recomposing.
    public ThemedContentLambda(boolean darkTheme, boolean useSecondary, j1.c_2 content, int changed, int flags) {
        this.darkTheme = darkTheme;
        this.useSecondary = useSecondary;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object k(Object value, Object value2) {
        // The first argument is used as the composer, the second is ignored, and the result is
        // always a0_2.a.
        s_2 composer = (s_2) value;

        int changed = c0_2.C(385);
        TournamentTheme.Content(darkTheme, useSecondary, content, composer, changed, this.flags);
        return a0_2.a;
    }
}
