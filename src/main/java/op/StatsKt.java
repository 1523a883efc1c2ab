/*
 * Builds the player stats screen. statsRoute takes a ScreenHeader, either the one passed in or one
 * resolved from the ViewModelStoreOwner. It starts a LoadStatsJob with label 0 to send LoadData
 * for the pseudo and reads stats, status, series and filter from the header's two state holders.
 * It passes these, with a cached filter callback, into statsScreen. statsScreen draws a scrolled,
 * padded layout with an All/Home/Away segmented control, then either three sections built from
 * StatsContent and the series, or, while loadingSeries is not STOP, the fixed sections of
 * previewStats.
 */
package op;

import app.coroutine.d2_2;

import al.x_2;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.i1_2;

import ao.PlayerSeries;
import ao.PlayerStats;

import app.lambdas.c0_2;
import app.lambdas.c1_2;
import app.lambdas.c2_2;
import app.lambdas.g3_2;
import app.lambdas.s_2;
import app.lambdas.u_2;
import app.lambdas.w1_2;

import ba.w_2;

import app.overlay.ComposeHostLambda;
import app.overlay.OverlayLambda;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.play_billing.n1_2;

import ads.DispatchLambda;

import g0.j_2;
import g0.r_2;
import g0.t_2;

import app.pot.ui.ScreenComposable;

import java.util.List;

import lk.a0_2;

import m2.i;

import mk.y_2;

import app.ui.lambdas.ScreenLambda;

import n1.m_2;
import n1.p_2;

import qo.DataState;

import rf.t1_2;

import sp.LoadingSeries;

import app.ui.segment.SegmentValue;
import app.ui.segment.SegmentedButtonItem;

import app.competition3.MatchLocationFilter;

import zbr.pedro.panotournament.R;

public abstract class StatsKt {
    /**
     * Fixed section bodies used only by previewStats, each wrapping ScreenLambda variant 5, 6 or 7
     * under its own key.
     */
    public static final j1.c_2 bilanSection;
    public static final j1.c_2 statsSection;
    public static final j1.c_2 serieSection;

    static {
        ScreenLambda screenLambda5 = new ScreenLambda(5);
        bilanSection = new j1.c_2(909942253, screenLambda5, false);
        ScreenLambda screenLambda6 = new ScreenLambda(6);
        statsSection = new j1.c_2(1126029526, screenLambda6, false);
        ScreenLambda screenLambda7 = new ScreenLambda(7);
        serieSection = new j1.c_2(-2046658571, screenLambda7, false);
    }

    public static final void previewStats(int changed, s_2 composer) {
        composer.X(905591063);
        if (composer.N(changed & 1, changed != 0)) {
            h4_2.b(null, bilanSection, composer, 48, 1);
            h4_2.b(null, statsSection, composer, 48, 1);
            h4_2.b(null, serieSection, composer, 48, 1);
        } else {
            composer.Q();
        }
        c2_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // The stored ScreenLambda keeps this call's changed value, so a later call through it
            // repeats the same argument.
            scopeUpdate.d = new ScreenLambda(changed, 8);
        }
    }

    public static final void statsScreen(PlayerStats stats, PlayerSeries series, p_2 modifier, zk.c_2 onFilterChange, LoadingSeries loadingSeries, MatchLocationFilter matchLocationFilter, s_2 composer, int changed, int defaults) {
        composer.X(1797939423);
        int dirty;
        // Each parameter owns a bit pair in dirty: stats 0x6, series 0x30, modifier 0x180,
        // callback 0xc00, loadingSeries 0x6000, filter 0x30000. When the caller left a pair at
        // zero, the composer test stores the higher code (4, 32, 256, 2048, 16384, 131072) if it
        // returns true and the lower one otherwise.
        if ((changed & 6) == 0) {
            dirty = (composer.h(stats) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(series) ? 32 : 16;
        }
        int defaultsModifier = defaults & 4;
        p_2 resolvedModifier;
        if (defaultsModifier != 0) {
            // A defaulted argument sets both bits of its pair, and its value is replaced only
            // inside the body below.
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int defaultsCallback = defaults & 8;
        zk.c_2 resolvedCallback;
        if (defaultsCallback != 0) {
            dirty |= 0xc00;
            resolvedCallback = onFilterChange;
        } else if ((changed & 0xc00) == 0) {
            resolvedCallback = onFilterChange;
            dirty |= composer.h(onFilterChange) ? 2048 : 1024;
        } else {
            resolvedCallback = onFilterChange;
        }
        int noneOrdinal = -1;
        if ((changed & 0x6000) == 0) {
            // A null loadingSeries is compared as ordinal -1, so it never matches an enum
            // constant.
            dirty |= composer.d(loadingSeries == null ? -1 : loadingSeries.ordinal()) ? 16384 : 8192;
        }
        int defaultsFilter = defaults & 0x20;
        if (defaultsFilter != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.d(matchLocationFilter != null ? matchLocationFilter.ordinal() : noneOrdinal) ? 131072 : 65536;
        }
        MatchLocationFilter resolvedFilter;
        // skipped when nothing changed since the last composition
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (defaultsModifier != 0) {
                resolvedModifier = m_2.a;
            }
            c1_2 empty = b1.l.a;
            // The default callback is built once as DispatchLambda(16), stored through g0, and
            // reused while K reads back something other than the empty sentinel.
            if (defaultsCallback != 0) {
                Object o = composer.K();
                if (o == empty) {
                    o = new DispatchLambda(16);
                    composer.g0(o);
                }
                resolvedCallback = (zk.c_2) o;
            }
            if (defaultsFilter != 0) {
                resolvedFilter = MatchLocationFilter.ALL;
            } else {
                resolvedFilter = matchLocationFilter;
            }
            d2_2 scrollState = cd.h_2.s(composer);
            // The scroll state is applied after the caller's modifier and c_2.c, and padding
            // rp.c_2.d is added outside it; the same rp.c_2.d also goes to j_2.g for the measure
            // policy.
            p_2 clipped = cd.h_2.v(resolvedModifier.f(androidx.compose.foundation.layout.c_2.c), scrollState, true);
            float padding = rp.c_2.d;
            p_2 padded = androidx.compose.foundation.layout.b_2.i(clipped, padding);
            t_2 measurePolicy = r_2.a(j_2.g(padding), n1.c_2.m, composer, 6);
            int hash = Long.hashCode(composer.T);
            w1_2 compositionLocals = composer.l();
            p_2 modifierChain = n1.a_2.c(composer, padded);
            m2.j_2.o8.getClass();
            m2.h_2 factory = i.b;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c0_2.z(composer, measurePolicy, i.f);
            c0_2.z(composer, compositionLocals, i.e);
            m2.g_2 setCompositeKeyHash = i.g;
            if (composer.S || !al.l.a(composer.K(), hash)) {
                x4.a_2.h(hash, composer, hash, setCompositeKeyHash);
            }
            c0_2.z(composer, modifierChain, i.d);
            List segments = n1_2.w(new SegmentedButtonItem[]{new SegmentedButtonItem(w_2.h(y_2.H(R.string.all, composer)), SegmentValue.ALL), new SegmentedButtonItem(w_2.h(y_2.H(R.string.home, composer)), SegmentValue.HOME), new SegmentedButtonItem(w_2.h(y_2.H(R.string.away, composer)), SegmentValue.AWAY)});
            SegmentValue segmentValue = wh.l.r(resolvedFilter);
            // The filter wrapper is rebuilt only when the callback pair's bits, with bit 12, equal
            // exactly 2048, or when nothing is stored yet. A defaulted callback gives 0xc00 and
            // keeps the stored wrapper.
            int filterChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cached = composer.K();
            if (filterChanged != 0 || cached == empty) {
                cached = new OverlayLambda(resolvedCallback, 4);
                composer.g0(cached);
            }
            zk.c_2 filterCallback = (zk.c_2) cached;
            n1.f_2 alignment = n1.c_2.n;
            wo.c_2.f(segments, segmentValue, filterCallback, new HorizontalAlignElement(alignment), composer, 0, 0);
            // Real sections appear only for STOP; START, null and any other value fall through to
            // previewStats under a different key.
            if (loadingSeries == LoadingSeries.STOP) {
                composer.V(772155677);
                h4_2.a(w_2.h(y_2.H(R.string.stats_bilan, composer)), null, y3_2.q(), null, j1.i.d(679429753, new StatsContent(stats, 0), composer), composer, 196608, 26);
                h4_2.a(y_2.H(R.string.stats_stats, composer), null, bn.c_2.i(), null, j1.i.d(1565646434, new StatsContent(stats, 1), composer), composer, 196608, 26);
                h4_2.a(y_2.H(R.string.stats_serie, composer), null, t1_2.o(), null, j1.i.d(-931870399, new u_2(11, series), composer), composer, 196608, 26);
                composer.p(false);
            } else {
                composer.V(777356299);
                previewStats(0, composer);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.Q();
            resolvedFilter = matchLocationFilter;
        }
        c2_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // The lambda captures the resolved modifier, callback and filter together with the
            // original changed and defaults, so a later call through it passes those values.
            scopeUpdate.d = new ComposeHostLambda(stats, series, resolvedModifier, resolvedCallback, loadingSeries, resolvedFilter, changed, defaults);
        }
    }

    public static final void statsRoute(String pseudo, p_2 modifier, ScreenHeader header, s_2 composer, int changed) {
        al.l.f(pseudo, "pseudo");
        composer.X(124359797);
        // 0xb0 always sets bits 4, 5 and 7, so under mask 0x93 only bits 0 and 1 vary. The result
        // is 0x92 only when bit 1 is set, as when the pseudo test gives 2, and bit 0 is clear.
        int dirty = changed | (composer.f(pseudo) ? 4 : 2) | 0xb0;
        boolean z = true;
        ScreenHeader header1;
        p_2 modifier1;
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            composer.S();
            int dirty1;
            // When bit 0 of changed is set and composer.x() is false, the passed header and
            // modifier are kept. Otherwise the header comes from the owner lookup and the modifier
            // becomes m_2.a. Both paths clear the header's 0x380 pair.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                modifier1 = modifier;
                dirty1 = dirty & ~0x380;
                header1 = header;
            } else {
                composer.V(-924953623);
                // the view model is resolved from the current ViewModelStoreOwner
                i1_2 owner = n5.a_2.a(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                m5.c_2 initScope = u9.i.m(owner);
                jn.a_2 scopeKey = vm.b_2.a(composer);
                b1_2 vm = wh.l.o(x_2.a(ScreenHeader.class), owner.j(), initScope, scopeKey);
                composer.p(false);
                header1 = (ScreenHeader) vm;
                modifier1 = m_2.a;
                dirty1 = dirty & ~0x380;
            }
            composer.q();
            g3_2 state = b5_2.h(header1.statsState, composer);
            g3_2 state1 = b5_2.h(header1.uiState, composer);
            // The job is rebuilt when the header test returns true or the pseudo pair holds 4, so
            // a new pseudo gets a new LoadStatsJob with label 0 that sends LoadData for it.
            boolean changedKey = composer.h(header1) | ((dirty1 & 0xe) != 4 ? false : z);
            Object o = composer.K();
            c1_2 empty = b1.l.a;
            if (changedKey || o == empty) {
                o = new LoadStatsJob(header1, pseudo, null, 0);
                composer.g0(o);
            }
            zk.e_2 effect = (zk.e_2) o;
            c0_2.e(composer, a0_2.a, effect);
            // Stats and loadingSeries both come from statsState, and series and filter from
            // uiState; loadingSeries here is DataState.status, not StatsUiState.loadingSeries.
            PlayerStats stats = (PlayerStats) ((DataState) state.getValue()).data;
            PlayerSeries series = ((StatsUiState) state1.getValue()).series;
            LoadingSeries loadingSeries = ((DataState) state.getValue()).status;
            MatchLocationFilter filter = ((StatsUiState) state1.getValue()).matchLocationFilter;
            boolean headerChanged = composer.h(header1);
            Object o1 = composer.K();
            if (headerChanged || o1 == empty) {
                o1 = new b1.d2_2(17, header1);
                composer.g0(o1);
            }
            // 384 is 0x180, filling the modifier pair, and defaults 0 means no argument is
            // replaced.
            statsScreen(stats, series, modifier1, (zk.c_2) o1, loadingSeries, filter, composer, 384, 0);
        } else {
            composer.Q();
            modifier1 = modifier;
            header1 = header;
        }
        c2_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenComposable(pseudo, modifier1, header1, changed, 3);
        }
    }
}
