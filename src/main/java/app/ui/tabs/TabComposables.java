/*
 * Composable functions for the tab and settings screens. TitleSection draws a header bar in the
 * theme's header colors. DarkModeSettings reads the dark-mode preference and wraps a
 * TabScaffoldContent in TournamentTheme. PlayerTabs builds a pager state over a list of VcmTabItem
 * and draws a tab row and a pager from it. Each function first builds a bitmask with a two-bit
 * pair per argument, then substitutes defaults for arguments flagged in defaultFlags. When the
 * object returned by composer.r is non-null, it attaches a lambda carrying the same arguments. For
 * DarkModeSettings that lambda is ThemeSwitchContent.
 */
package app.ui.tabs;

import al.Intrinsics;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import appbar.ActionsLambda;

import app.lambdas.ComposerImpl;
import app.lambdas.c0_2;
import app.lambdas.c1_2;
import app.lambdas.c2_2;
import app.lambdas.g0_2;
import app.lambdas.h3_2;
import app.lambdas.w1_2;

import com.google.android.gms.internal.play_billing.n1_2;

import app.pot.ui.ScreenComposable;

import app.playerdetails.DialogLambda;

import g0.j_2;
import g0.r_2;
import g0.t_2;

import java.util.List;

import k0.h0_2;

import ll.x_2;

import n1.Modifier;
import n1.m_2;

import app.overlay.TextLambda;

import pages.PageContentLambda;

import r5.i0_2;
import r5.y_2;

import app.binding.ListSupplier;

import app.ui.compose.ComposeContentLambda;

import app.swiss.theme.ExtendedColorScheme;
import app.swiss.theme.TournamentTheme;

import topbar.NavigationIconLambda;

import tracking.ScreenTracker;

import y0.h_2;
import y0.j4_2;
import y0.x4_2;

import y5.u_2;

import zbr.pedro.panotournament.R;

public abstract class TabComposables {
    /**
     * These four composable lambdas are built once in the static block. iconContent, titleContent
     * and cardContent replace omitted callback arguments in the functions below.
     */
    public static final j1.c_2 iconContent;
    public static final j1.c_2 titleContent;
    public static final j1.c_2 cardContent;
    public static final j1.c_2 trailingContent;

    static {
        ActionsLambda creator = new ActionsLambda(3);
        titleContent = new j1.c_2(-685616876, creator, false);
        lambdas.ScreenLambda creator1 = new lambdas.ScreenLambda(20);
        cardContent = new j1.c_2(-800471122, creator1, false);
        ActionsLambda creator2 = new ActionsLambda(4);
        iconContent = new j1.c_2(1240753655, creator2, false);
        lambdas.ScreenLambda creator3 = new lambdas.ScreenLambda(21);
        trailingContent = new j1.c_2(-2143918286, creator3, false);
    }

    /**
     * Draws a header through h_2.b with a TextLambda title and a NavigationIconLambda built from
     * checked and action. Bit 8 of defaultFlags marks action as omitted, and bit 16 marks
     * tabSelectedAction as omitted.
     */
    public static final void TitleSection(String title, boolean checked, Modifier modifier, zk.Function0 action, zk.Function3 tabSelectedAction, ComposerImpl composer, int changedFlags, int defaultFlags) {
        int dirty;
        Intrinsics.f(title, "title");
        composer.X(-1293935696);
        int changedBit = 2;
        // Bits 1-2 (mask 6) hold title's pair. When the caller left them zero, the pair becomes 4
        // if composer.f(title) is true and 2 otherwise.
        if ((changedFlags & 6) == 0) {
            if (composer.f(title)) {
                changedBit = 4;
            }
            dirty = changedFlags | changedBit;
        } else {
            dirty = changedFlags;
        }
        // Mask 48 is checked's pair, which becomes 32 or 16 depending on composer.g(checked).
        if ((changedFlags & 48) == 0) {
            dirty |= composer.g(checked) ? 32 : 16;
        }
        // 384 sets both bits of the modifier pair unconditionally, so the modifier never
        // contributes its own comparison.
        int dirty1 = dirty | 384;
        if ((defaultFlags & 8) != 0) {
            // 3456 is 2048|1024|384, so an omitted action sets both of its bits without consulting
            // the composer.
            dirty1 |= 3456;
        } else {
            dirty1 |= composer.h(action) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirty1 |= 24576;
        } else {
            dirty1 |= composer.h(tabSelectedAction) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the lower bit of each pair (1+2+16+128+1024+8192), and the check is
        // false only when the result is exactly 9362. If title yields 4 instead of 2, the result
        // is 9361, and the check is true.
        if (composer.N(dirty1 & 1, (dirty1 & 9363) != 9362)) {
            if ((defaultFlags & 8) != 0) {
                // When composer.K returns b1.l.a, a g0_2(22) is created and stored with
                // composer.g0. Otherwise the value returned by K is used as the default action.
                Object rememberedValue = composer.K();
                c1_2 empty = b1.l.a;
                if (rememberedValue == empty) {
                    rememberedValue = new g0_2(22);
                    composer.g0(rememberedValue);
                }
                action = (zk.Function0) rememberedValue;
            }
            if ((defaultFlags & 16) != 0) {
                tabSelectedAction = iconContent;
            }
            h3_2 colorsLocal = TournamentTheme.LocalColors;
            // All five color slots come from the header of the ExtendedColorScheme read through
            // TournamentTheme.LocalColors: containerColor for the first two, contentColor for the
            // last three.
            x4_2 colors = new x4_2(((ExtendedColorScheme) composer.j(colorsLocal)).header.containerColor, ((ExtendedColorScheme) composer.j(colorsLocal)).header.containerColor, ((ExtendedColorScheme) composer.j(colorsLocal)).header.contentColor, ((ExtendedColorScheme) composer.j(colorsLocal)).header.contentColor, ((ExtendedColorScheme) composer.j(colorsLocal)).header.contentColor);
            // (dirty1 >> 3) & 7168 moves tabSelectedAction's bits 8192 and 16384 down to 1024 and
            // 2048 in the callee's flags, which are OR-ed with the constant 438.
            h_2.b(j1.i.d(-1961311892, new TextLambda(title, 6), composer), j1.i.d(965194794, new NavigationIconLambda(checked, action), composer), tabSelectedAction, 0.0f, null, colors, composer, ((dirty1 >> 3) & 7168) | 438);
            // After a drawn pass the restart lambda receives m_2.a as modifier; after a skipped
            // pass it receives the caller's value.
            modifier = m_2.a;
        } else {
            composer.Q();
        }
        c2_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DialogLambda(title, checked, modifier, action, tabSelectedAction, changedFlags, defaultFlags);
        }
    }

    /**
     * Resolves defaults for preferenceSettings (bit 16), colors (32), onTabSelected (64) and
     * onDismiss (256) in defaultFlags. It then reads the dark-mode preference and draws a
     * TabScaffoldContent inside TournamentTheme.Theme.
     */
    public static final void DarkModeSettings(String title, boolean checked, Modifier modifier, boolean selected, y_2 preferenceSettings, y0.h3_2 colors, zk.Function3 onTabSelected, zk.Function0 action, zk.Function2 onDismiss, j1.c_2 contentModifier, ComposerImpl composer, int changedFlags, int defaultFlags) {
        int dirty;
        zk.Function2 composableFunction;
        zk.Function3 tabSelectedAction;
        zk.Function3 tabSelectedAction2;
        y_2 preferenceSettings2;
        y0.h3_2 colors2;
        // selectedValue stays true on any pass that runs the default-resolving branch. The
        // selected argument is only used on the two paths that call composer.Q.
        boolean selectedValue = true;
        Intrinsics.f(title, "title");
        composer.X(-1595430358);
        if ((changedFlags & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // The char '0' has code 48, the same mask as checked's pair in TitleSection.
        if ((changedFlags & '0') == 0) {
            dirty |= composer.g(checked) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        // 3072 sets selected's pair unconditionally, so selected never takes part in the
        // comparison.
        int dirty1 = dirty | 3072;
        if ((changedFlags & 24576) == 0) {
            // When preferenceSettings is omitted, its pair gets 8192 without calling composer.h.
            dirty1 |= (defaultFlags & 16) == 0 && composer.h(preferenceSettings) ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            dirty1 |= 196608;
            colors2 = colors;
        } else if ((196608 & changedFlags) == 0) {
            colors2 = colors;
            dirty1 |= composer.f(colors2) ? 131072 : 65536;
        } else {
            colors2 = colors;
        }
        if ((defaultFlags & 64) != 0) {
            dirty1 |= 1572864;
            tabSelectedAction2 = onTabSelected;
        } else if ((changedFlags & 1572864) == 0) {
            tabSelectedAction2 = onTabSelected;
            dirty1 |= composer.h(tabSelectedAction2) ? 1048576 : 524288;
        } else {
            tabSelectedAction2 = onTabSelected;
        }
        if ((changedFlags & 12582912) == 0) {
            dirty1 |= composer.h(action) ? 8388608 : 4194304;
        }
        if ((defaultFlags & 256) != 0) {
            dirty1 |= 100663296;
            composableFunction = onDismiss;
        } else if ((changedFlags & 100663296) == 0) {
            composableFunction = onDismiss;
            dirty1 |= composer.h(composableFunction) ? 67108864 : 33554432;
        } else {
            composableFunction = onDismiss;
        }
        if ((changedFlags & 805306368) == 0) {
            dirty1 |= composer.h(contentModifier) ? 536870912 : 268435456;
        }
        int flags = dirty1;
        // 306783379 is bit 0 plus the lower bit of each of the ten pairs (2, 16, 128 up to
        // 268435456). The check is false only when the masked value equals 306783378.
        if (composer.N(flags & 1, (flags & 306783379) != 306783378)) {
            composer.S();
            // Defaults are recomputed when bit 0 of changedFlags is clear or composer.x() is true.
            // Otherwise the caller's values are kept after composer.Q.
            if ((changedFlags & 1) == 0 || composer.x()) {
                if ((defaultFlags & 16) != 0) {
                    // The default preferenceSettings comes from jm.l.v with an empty i0_2 array.
                    preferenceSettings2 = jm.l.v(new i0_2[0], composer);
                } else {
                    preferenceSettings2 = preferenceSettings;
                }
                if ((defaultFlags & 32) != 0) {
                    Object rememberedValue = composer.K();
                    c1_2 empty = b1.l.a;
                    if (rememberedValue == empty) {
                        // The default colors object is a new y0.h3_2, stored with composer.g0 when
                        // K returns b1.l.a.
                        rememberedValue = new y0.h3_2();
                        composer.g0(rememberedValue);
                    }
                    colors2 = (y0.h3_2) rememberedValue;
                }
                if ((defaultFlags & 64) != 0) {
                    tabSelectedAction = titleContent;
                } else {
                    tabSelectedAction = tabSelectedAction2;
                }
                if ((defaultFlags & 256) != 0) {
                    composableFunction = cardContent;
                }
            } else {
                composer.Q();
                preferenceSettings2 = preferenceSettings;
                tabSelectedAction = tabSelectedAction2;
                selectedValue = selected;
            }
            composer.q();
            // Reads a boolean from the object that u_2.a returns for the current Context. The key
            // is the darkModeKeyPref string resolved by mk.y_2.H, and false is the fallback.
            boolean darkTheme = u_2.a((Context) composer.j(AndroidCompositionLocals_androidKt.b)).getBoolean(mk.y_2.H(R.string.darkModeKeyPref, composer), false);
            // selectedValue fills the slot TabScaffoldContent names darkMode. preferenceSettings2
            // is not passed on here and is kept only for the restart lambda.
            TabScaffoldContent content = new TabScaffoldContent(modifier, selectedValue, title, checked, action, tabSelectedAction, colors2, composableFunction, contentModifier);
            TournamentTheme.Theme(darkTheme, false, j1.i.d(1509693138, content, composer), composer, 384, 2);
        } else {
            composer.Q();
            selectedValue = selected;
            preferenceSettings2 = preferenceSettings;
            tabSelectedAction = tabSelectedAction2;
        }
        c2_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // The restart lambda gets the resolved values (preferenceSettings2, colors2,
            // tabSelectedAction, composableFunction) rather than the raw arguments, with the
            // original flag words.
            endRestartGroup.d = new ThemeSwitchContent(title, checked, modifier, selectedValue, preferenceSettings2, colors2, tabSelectedAction, action, composableFunction, contentModifier, changedFlags, defaultFlags);
        }
    }

    /**
     * Builds a pager over tabItems and draws a full-size column holding a tab row and the pager. A
     * composer-stored effect is keyed on the list, the pager state and a ScreenTracker.
     */
    public static final void PlayerTabs(final List tabItems, Modifier modifier, TabStyle tabStyle, ComposerImpl composer, int changedFlags) {
        Modifier modifier3;
        TabStyle tabStyle3;
        composer.X(-1968910259);
        // 432 is 16|32|128|256, setting both bits of the modifier and tabStyle pairs, so only
        // tabItems (4 or 2) can register a change.
        int dirty = changedFlags | (composer.h(tabItems) ? 4 : 2) | 432;
        // Mask 147 is 1+2+16+128, and the check is false only at 146. That case means tabItems
        // yielded 2 and bit 0 is clear.
        if (composer.N(dirty & 1, (dirty & 147) != 146)) {
            // On a drawn pass, m_2.a and TabStyle.PRIMARY take the place of the modifier and
            // tabStyle arguments. Neither argument is read while drawing.
            modifier3 = m_2.a;
            tabStyle3 = TabStyle.PRIMARY;
            boolean changed = composer.h(tabItems);
            Object rememberedValue = composer.K();
            c1_2 empty = b1.l.a;
            // The ListSupplier is rebuilt when composer.h(tabItems) returns true or K returns
            // b1.l.a, so a new list gives a new factory.
            if (changed || rememberedValue == empty) {
                rememberedValue = new ListSupplier(2, tabItems);
                composer.g0(rememberedValue);
            }
            zk.Function0 tabItemFactory = (zk.Function0) rememberedValue;
            float tabMinWidth = k0.i0_2.a;
            Object[] inputs = new Object[0];
            o7.q_2 saver = k0.d_2.I;
            // All three checks are OR-ed with non-short-circuit |, so each runs on every pass. The
            // stored h0_2 is replaced when any of them is true.
            boolean stateChanged = composer.d(0) | composer.c(0.0F) | composer.f(tabItemFactory);
            Object rememberedState = composer.K();
            if (stateChanged || rememberedState == empty) {
                rememberedState = new h0_2(0, tabItemFactory);
                composer.g0(rememberedState);
            }
            final k0.d_2 pagerState = (k0.d_2) k1.l.c(inputs, saver, (zk.Function0) rememberedState, composer, 0, 4);
            // The factory is written into pagerState.H on every drawn pass, not only when the h0_2
            // is created.
            pagerState.H.setValue(tabItemFactory);
            Object rememberedValue2 = composer.K();
            if (rememberedValue2 == empty) {
                // The x_2 scope from c0_2.m is created only when K returns b1.l.a.
                rememberedValue2 = c0_2.m(composer);
                composer.g0(rememberedValue2);
            }
            final x_2 themeScope = (x_2) rememberedValue2;
            // A new ScreenTracker is built from the current Context on each drawn pass, and it is
            // one of the effect's keys below.
            final ScreenTracker diceNavigator = new ScreenTracker((Context) composer.j(AndroidCompositionLocals_androidKt.b));
            boolean effectChanged = composer.h(tabItems) | composer.f(pagerState) | composer.h(diceNavigator);
            Object effect = composer.K();
            if (effectChanged || effect == empty) {
                // The k1.d_2 effect is rebuilt when tabItems, the pager state or the tracker
                // changes per the composer checks, then passed to n1_2.a.
                effect = new k1.d_2(tabItems, pagerState, diceNavigator, 6);
                composer.g0(effect);
            }
            n1_2.a(null, (zk.c_2) effect, composer, 6);
            // Full-size column holding the tab row and the pager
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            t_2 maybeCachedBoxMeasurePolicy = r_2.a(j_2.c, n1.c_2.m, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            w1_2 currentCompositionLocalMap = composer.l();
            Modifier modifier4 = n1.a_2.c(composer, fillElement);
            m2.h_2 constructor = m2.i.b;
            composer.Z();
            // When composer.S is true, the node constructor goes to composer.k; otherwise
            // composer.j0 is called.
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            c0_2.z(composer, maybeCachedBoxMeasurePolicy, m2.i.f);
            c0_2.z(composer, currentCompositionLocalMap, m2.i.e);
            m2.g_2 setCompositeKeyHash = m2.i.g;
            // The key hash is written when composer.S is true or when the value from K differs
            // from currentCompositeKeyHash.
            if (composer.S || !Intrinsics.areEqual(composer.K(), Integer.valueOf(currentCompositeKeyHash))) {
                x4.a_2.h(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            c0_2.z(composer, modifier4, m2.i.d);
            // The current page from pagerState.j is the first argument of the tab row call.
            int currentPage = pagerState.j();
            FillElement fillElement2 = androidx.compose.foundation.layout.c_2.a;
            // Each theme color read sits between a V call with its own key and a p(false).
            composer.V(-1367793277);
            long containerColor = ((ExtendedColorScheme) composer.j(TournamentTheme.LocalColors)).header.containerColor;
            composer.p(false);
            composer.V(-1367787867);
            long colors = ((ExtendedColorScheme) composer.j(TournamentTheme.LocalColors)).header.contentColor;
            composer.p(false);
            // The tab row's content lambda receives tabItems, the pager state, the scope and the
            // tracker. These are the inputs NavigateToTabAction needs.
            j4_2.a(currentPage, fillElement2, containerColor, colors, 0, j1.i.d(-649798345, new wrappers.ScreenLambda(pagerState), composer), null, j1.i.d(-86906057, new ComposeContentLambda(tabItems, pagerState, themeScope, diceNavigator, 12), composer), composer, 12804144);
            // The pager's page content is PageContentLambda(3, tabItems), built for the same list
            // as the tab row.
            bn.c_2.b(pagerState, null, null, null, 0.0F, null, null, false, null, null, null, j1.i.d(-2131504394, new PageContentLambda(3, tabItems), composer), composer, 0);
            // p(true) is the counterpart of the composer.Z call made before the column's node
            // setup.
            composer.p(true);
        } else {
            composer.Q();
            modifier3 = modifier;
            tabStyle3 = tabStyle;
        }
        c2_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // The restart lambda gets the substituted modifier and style after a drawn pass, and
            // the caller's after a skipped one.
            endRestartGroup.d = new ScreenComposable(tabItems, modifier3, tabStyle3, changedFlags, 8);
        }
    }
}
