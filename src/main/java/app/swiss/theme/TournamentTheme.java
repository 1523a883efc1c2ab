/*
 * Compose theme entry that picks a color palette and a matching ExtendedColorScheme from a
 * darkTheme flag and wraps the given content with them. The palettes and schemes are static
 * constants built once from TournamentColors. Content works out its change flags and reads the
 * system UI mode when darkTheme is left at its default. It then stores a ThemedContentLambda in
 * the object returned by composer.r() so the call can be repeated with the resolved inputs.
 */
package app.swiss.theme;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.lambdas.c0_2;
import app.lambdas.c2_2;
import app.lambdas.g0_2;
import app.lambdas.h3_2;
import app.lambdas.v_2;

import j1.i;

import u1.q_2;

import y0.s_2;

public abstract class TournamentTheme {
    public static final y0.q_2 lightColors = new y0.q_2(TournamentColors.white, TournamentColors.darkBlue, TournamentColors.blue, q_2.c, a1.a_2.c, TournamentColors.pink, TournamentColors.yellow, TournamentColors.red, q_2.b, TournamentColors.slate, TournamentColors.navy, TournamentColors.steelBlue, q_2.c, a1.a_2.a, a1.a_2.e, TournamentColors.forest, TournamentColors.lavender, a1.a_2.k, TournamentColors.mauve, TournamentColors.white, a1.a_2.d, a1.a_2.b, TournamentColors.salmon, q_2.b, TournamentColors.amber, q_2.c, TournamentColors.indigo, TournamentColors.rose, a1.a_2.f, a1.a_2.g, a1.a_2.j, TournamentColors.ocean, TournamentColors.sky, TournamentColors.meadow, a1.a_2.h, a1.a_2.i);
    public static final ExtendedColorScheme lightScheme = new ExtendedColorScheme(new ColorFamily(TournamentColors.blue, q_2.c, TournamentColors.cloud, TournamentColors.transparentGreen, TournamentColors.translucentRed, TournamentColors.lavender));

    public static final y0.q_2 darkColors = s_2.d(TournamentColors.lightGreen, q_2.c, TournamentColors.orange, TournamentColors.green, TournamentColors.gold, q_2.b, TournamentColors.lightGrey, q_2.b, TournamentColors.coral, q_2.b, TournamentColors.grey, q_2.b, TournamentColors.ivory, q_2.b, TournamentColors.moss, TournamentColors.paleGrey, q_2.c, TournamentColors.deepTeal, q_2.c, TournamentColors.clay, TournamentColors.rose, TournamentColors.cream, TournamentColors.sand, TournamentColors.taupe, 809132048, 14);
    public static final ExtendedColorScheme darkScheme = new ExtendedColorScheme(new ColorFamily(TournamentColors.lightGreen, q_2.c, TournamentColors.slateGrey, TournamentColors.translucentGold, TournamentColors.translucentBlack, TournamentColors.mist));
    public static final h3_2 selectionColors = new h3_2(new g0_2(11));

    public static final void Content(boolean darkTheme, boolean useSecondary, j1.c_2 content, b1.s_2 composer, int changed, int defaults) {
        composer.X(2127586427);
        // A default darkTheme is taken from the system configuration
        int dirty = ((defaults & 1) == 0 && composer.g(darkTheme) ? 4 : 2) | changed;

        // The test (dirty & 0x83) != 130 is false only when bits 0x80 and 0x02 are set and bit
        // 0x01 is clear. For example, dirty 2 gives 0x02, which is not 130, so the body runs.
        if (composer.N(dirty & 1, (dirty & 0x83) != 130)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            } else {
                if ((defaults & 1) != 0) {
                    Configuration config = (Configuration) composer.j(AndroidCompositionLocals_androidKt.a);

                    // The mask 48 isolates Configuration's night-mode bits and 32 is the night-yes
                    // value, so a defaulted darkTheme is true only when the system is in night
                    // mode.
                    darkTheme = (config.uiMode & 48) == 32;
                }
                // On this path useSecondary is set to true whatever the caller passed.
                useSecondary = true;
            }

            composer.q();
            y0.q_2 colorPalette = darkTheme ? lightColors : darkColors;

            ExtendedColorScheme extendedColors = darkTheme ? lightScheme : darkScheme;

            // The chosen extended scheme is passed through selectionColors.a. The palette and
            // content are captured in v_2(15, ...) and passed through i.d with the composer.
            c0_2.a(selectionColors.a(extendedColors), i.d(479307707, new v_2(15, colorPalette, content), composer), composer, 56);

        } else {
            composer.Q();
        }

        c2_2 result = composer.r();
        if (result != null) {
            // The lambda captures darkTheme and useSecondary after they are resolved, so a later
            // rerun uses those values and not the original arguments.
            result.d = new ThemedContentLambda(darkTheme, useSecondary, content, changed, defaults);
        }
    }
}
