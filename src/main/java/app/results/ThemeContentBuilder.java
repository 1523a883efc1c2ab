/*
 * Supplies Compose content for a ComposeHostFragment in two layers picked by kind: kind 0 wraps a
 * new builder of kind 1 in TournamentTheme, and every other kind draws SwissScreen with the
 * fragment's SwissViewModel. Both branches return a0_2.a.
 */
package app.results;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.swiss.screen.SwissScreen;
import app.swiss.state.SwissViewModel;
import app.swiss.theme.TournamentTheme;

import app.lambdas.s_2;

import lk.a0_2;

import mk.y_2;

import r5.i0_2;

import y5.u_2;

import zbr.pedro.panotournament.R;

import zk.e_2;

public final class ThemeContentBuilder implements e_2 {
    public final int kind;
    public final ComposeHostFragment fragment;

    public ThemeContentBuilder(ComposeHostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object k(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                // Wraps the content in the theme, dark mode read from the preferences
                s_2 composer = (s_2) composerObj;
                int changed = (Integer) changedObj;
                // The body runs only when composer.N returns true, given the low bit of changed
                // and whether its low two bits differ from 2; for changed = 2 these are 0 and
                // false. Otherwise composer.Q is called instead.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // Dark mode is the darkModeKeyPref boolean, read with a default of false.
                    TournamentTheme.Content(u_2.a((Context) composer.j(AndroidCompositionLocals_androidKt.b)).getBoolean(y_2.H(R.string.darkModeKeyPref, composer), false), false, j1.i.d(1772195739, new ThemeContentBuilder(this.fragment, 1), composer), composer, 384, 2);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            }
            default: {
                s_2 composer = (s_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    SwissScreen.Content((SwissViewModel) this.fragment.viewModel.getValue(), jm.l.v(new i0_2[0], composer), null, composer, 0);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            }
        }
    }
}
