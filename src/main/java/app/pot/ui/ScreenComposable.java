/*
 * Packs eight screen pieces into one two-argument function object. A constructor stores three
 * untyped objects and an integer selector. Later, k casts those objects to the types its chosen
 * case needs and calls the matching composable or launcher. In the composable cases p0 is cast to
 * s_2 and p1 to an Integer of flags, while case 5 takes two Floats. Cases 2 and 7 build their
 * layouts inline, opening and closing composer groups in matched pairs; the other cases forward to
 * a single function, and every case returns a0_2.a.
 */
package app.pot.ui;

import app.coroutine.d2_2;

import al.l;

import android.content.res.Resources;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.lambdas.c0_2;
import app.lambdas.g3_2;
import app.lambdas.m_2;
import app.lambdas.s_2;
import app.lambdas.w1_2;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;

import app.results.TableLeagueFragment;

import g0.j_2;
import g0.r_2;
import g0.t_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lk.a0_2;

import ll.x_2;
import ll.z_2;

import m2.g_2;
import m2.h_2;
import m2.i;

import model.Championnat;
import model.Match;

import n1.f_2;
import n1.p_2;

import pots.PotScreens;

import r5.y_2;

import results.ResultState;

import app.navigation2.w_2;

import app.ui.match.TitledSections;

import standings.PhaseList;

import op.ScreenHeader;
import op.StatsKt;

import app.swiss.state.CompetitionState;
import app.swiss.state.SwissViewModel;

import app.ui.tabs.TabComposables;
import tabs.TabController;

import theme.Spacing;

import titles.ScreenDialog;
import titles.TitleRow;

import z.r0_2;

import zbr.pedro.panotournament.R;

import zk.e_2;

public final class ScreenComposable implements e_2 {
    /**
     * Selects which branch of k runs: 0 to 7 pick a case, and any other value falls through to the
     * default tab branch.
     */
    public final int classId;
    /**
     * The three stored objects have no specific type; k casts them per case, so a mismatch between
     * classId and the objects given only surfaces as a ClassCastException when k runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The int argument becomes classId directly.
     */
    public ScreenComposable(Object context, Object callbacks, Object name, int state) {
        this.classId = state;
        this.first = context;
        this.second = callbacks;
        this.third = name;
    }

    /**
     * Here the last int, not the fourth argument, becomes classId; the fourth argument is not
     * stored.
     */
    public ScreenComposable(Object context, Object navController, Object screenHeader, int state, int screenState) {
        this.classId = screenState;
        this.first = context;
        this.second = navController;
        this.third = screenHeader;
    }

    /**
     * The last int becomes classId, and the p_2 argument is stored as third while callbacks goes
     * to second, so argument order differs from field order.
     */
    public ScreenComposable(Object context, p_2 screenHeader, Object callbacks, int state, int name) {
        this.classId = name;
        this.first = context;
        this.third = screenHeader;
        this.second = callbacks;
    }

    /**
     * Reads the stored fields into locals once, then dispatches on classId.
     */
    @Override
    public final Object k(Object p0, Object p1) {
        int id = this.classId;
        a0_2 unit = a0_2.a;
        Object context = this.first;
        Object callbacks = this.second;
        Object name = this.third;
        switch (id) {
            case 0:
                Date date = (Date) context;
                Locale locale = (Locale) callbacks;
                p_2 modifier = (p_2) name;
                s_2 composer = (s_2) p0;
                ((Integer) p1).intValue();
                // The unboxed Integer is not passed on; the callee receives c0_2.C(1) in its
                // place.
                y3_2.b(date, locale, modifier, composer, c0_2.C(1));
                return unit;
            case 1:
                String name2 = (String) context;
                p_2 modifier2 = (p_2) name;
                ScreenDialog dialog = (ScreenDialog) callbacks;
                s_2 composer2 = (s_2) p0;
                ((Integer) p1).intValue();
                TitleRow.show(name2, modifier2, dialog, composer2, c0_2.C(1));
                return unit;
            case 2:
                g3_2 state = (g3_2) context;
                TableLeagueFragment fragment = (TableLeagueFragment) callbacks;
                g3_2 sharedState = (g3_2) name;
                s_2 composer3 = (s_2) p0;
                int flags3 = (Integer) p1;
                // N receives bit 0 of the flags and whether the low two bits differ from 2, so for
                // flags 2 the second argument is false; when N returns false the body is skipped
                // and Q is called instead.
                if (composer3.N(flags3 & 1, (flags3 & 3) != 2)) {
                    // A null championship or null phase list renders nothing, yet still opens and
                    // closes a group, so the composer sees the same group structure either way.
                    Championnat confChampionnat = (Championnat) ((ResultState) state.getValue()).championship;
                    ArrayList phases = confChampionnat != null ? confChampionnat.phases : null;
                    if (phases == null) {
                        composer3.V(813693039);
                        composer3.p(false);
                    } else {
                        composer3.V(813693040);
                        // The championship is read from state again rather than reused, and a null
                        // player list likewise renders nothing.
                        Championnat confChampionnat2 = (Championnat) ((ResultState) state.getValue()).championship;
                        List players = confChampionnat2 != null ? confChampionnat2.joueurs : null;
                        if (players == null) {
                            composer3.V(962410757);
                            composer3.p(false);
                        } else {
                            composer3.V(962410758);
                            // Builds a column node: r_2.a gives the measure policy, and the
                            // composite hash T and the locals from l() are captured before the
                            // node is started with Z.
                            FillElement standingsModifier = androidx.compose.foundation.layout.c_2.a;
                            f_2 standingsAlignment = n1.c_2.m;
                            t_2 fillWidth = r_2.a(j_2.c, standingsAlignment, composer3, 0);
                            int hashCode = Long.hashCode(composer3.T);
                            w1_2 standingsContent = composer3.l();
                            p_2 modifier3 = n1.a_2.c(composer3, standingsModifier);
                            m2.j_2.o8.getClass();
                            h_2 factory = i.b;
                            composer3.Z();
                            // S chooses between creating a new node through factory and reusing
                            // the existing one through j0.
                            if (composer3.S) {
                                composer3.k(factory);
                            } else {
                                composer3.j0();
                            }
                            g_2 updateKey = i.f;
                            c0_2.z(composer3, fillWidth, updateKey);
                            g_2 policy = i.e;
                            c0_2.z(composer3, standingsContent, policy);
                            g_2 key = i.g;
                            // The hash key is written only for a new node or when the remembered
                            // value differs from hashCode, so unchanged recompositions skip that
                            // update.
                            if (composer3.S || !l.a(composer3.K(), hashCode)) {
                                x4.a_2.h(hashCode, composer3, hashCode, key);
                            }
                            g_2 insert = i.d;
                            c0_2.z(composer3, modifier3, insert);
                            // Standings take phases and players from state plus the pots from
                            // sharedState's competition settings, so this list depends on two
                            // state holders.
                            PhaseList.show(phases, players, null, ((CompetitionState) sharedState.getValue()).competitionSettings.pots, composer3, 0);
                            // Finished matches come from the fragment's view model, not from
                            // state; a null tournament, or one whose estTermine is false, adds no
                            // match rows.
                            Championnat t = fragment.getCompetitionViewModel().getCurrentTournament();
                            if (t == null) {
                                composer3.V(1315316628);
                                composer3.p(false);
                            } else {
                                composer3.V(1315316629);
                                if (t.estTermine) {
                                    composer3.V(415891601);
                                    // The match column sits below the standings, with
                                    // Spacing.topPadding above it and Spacing.itemSpacing between
                                    // its items.
                                    p_2 matchesModifier = androidx.compose.foundation.layout.b_2.l(standingsModifier, 0.0f, Spacing.topPadding, 0.0f, 0.0f, 13);
                                    t_2 column = r_2.a(j_2.g(Spacing.itemSpacing), standingsAlignment, composer3, 6);
                                    int hashCode2 = Long.hashCode(composer3.T);
                                    w1_2 locals = composer3.l();
                                    p_2 modifier4 = n1.a_2.c(composer3, matchesModifier);
                                    composer3.Z();
                                    if (composer3.S) {
                                        composer3.k(factory);
                                    } else {
                                        composer3.j0();
                                    }
                                    c0_2.z(composer3, column, updateKey);
                                    c0_2.z(composer3, locals, policy);
                                    if (composer3.S || !l.a(composer3.K(), hashCode2)) {
                                        x4.a_2.h(hashCode2, composer3, hashCode2, key);
                                    }
                                    c0_2.z(composer3, modifier4, insert);
                                    composer3.V(177321104);
                                    Iterable tournamentMatches = t.matches;
                                    // Only matches whose hasPouleId is true are shown, and the
                                    // filtered copy keeps their order from t.matches.
                                    ArrayList pouleMatches = new ArrayList<>();
                                    for (Object element : tournamentMatches) {
                                        Match it = (Match) element;
                                        if (it.hasPouleId()) {
                                            pouleMatches.add(element);
                                        }
                                    }
                                    for (Object matchElement : pouleMatches) {
                                        Match match = (Match) matchElement;
                                        // The bitwise | makes all three h calls run every time;
                                        // the m_2 callback is rebuilt when any of fragment, t or
                                        // match changed or the stored value equals b1.l.a, and
                                        // otherwise the remembered one is reused.
                                        boolean invalid = composer3.h(fragment) | composer3.h(t) | composer3.h(match);
                                        Object rememberedValue = composer3.K();
                                        if (invalid || rememberedValue == b1.l.a) {
                                            rememberedValue = new m_2(fragment, t, match, 2);
                                            composer3.g0(rememberedValue);
                                        }
                                        b5_2.b(match, players, null, (zk.a_2) rememberedValue, composer3, 0);
                                    }
                                    // Closes the V(177321104) group and then the column node
                                    // opened at Z, in reverse order of opening.
                                    composer3.p(false);
                                    composer3.p(true);
                                } else {
                                    // For an unfinished tournament only a group marker is emitted;
                                    // the shared p(false) below closes either this group or the
                                    // 415891601 one.
                                    composer3.V(407352682);
                                }
                                composer3.p(false);
                                composer3.p(false);
                            }
                            // p(true) ends the standings column node and p(false) ends the
                            // 962410758 group.
                            composer3.p(true);
                            composer3.p(false);
                        }
                        composer3.p(false);
                    }
                } else {
                    composer3.Q();
                }
                return unit;
            case 3:
                String title = (String) context;
                p_2 statsModifier = (p_2) name;
                ScreenHeader header = (ScreenHeader) callbacks;
                s_2 composer4 = (s_2) p0;
                ((Integer) p1).intValue();
                // Same shape as case 1: the strings and modifier are forwarded and c0_2.C(1) is
                // appended.
                StatsKt.statsRoute(title, statsModifier, header, composer4, c0_2.C(1));
                return unit;
            case 4:
                r5.i backEntry = (r5.i) context;
                k1.c_2 holder = (k1.c_2) callbacks;
                j1.c_2 content = (j1.c_2) name;
                s_2 composer5 = (s_2) p0;
                ((Integer) p1).intValue();
                // Unlike the other forwarding cases, this one passes c0_2.C(385) as the last
                // argument.
                i8.a_2.c(backEntry, holder, content, composer5, c0_2.C(385));
                return unit;
            case 5:
                x_2 scope = (x_2) context;
                r0_2 action2 = (r0_2) callbacks;
                r5.i backStackEntry = (r5.i) name;
                // Both arguments are Floats here: the first goes into w_2 with the action and back
                // stack entry, while the second is only unboxed.
                float value = (Float) p0;
                ((Float) p1).floatValue();
                // The w_2 object is handed to z_2.w with scope, two nulls and 3; no composer takes
                // part in this case.
                z_2.w(scope, null, null, new w_2(value, action2, backStackEntry, null), 3);
                return unit;
            case 6:
                SwissViewModel viewModel = (SwissViewModel) context;
                y_2 pagerState = (y_2) callbacks;
                p_2 modifier5 = (p_2) name;
                s_2 composer6 = (s_2) p0;
                ((Integer) p1).intValue();
                PotScreens.show(viewModel, pagerState, modifier5, composer6, c0_2.C(1));
                return unit;
            case 7:
                d2_2 scrollState = (d2_2) context;
                Map map = (Map) callbacks;
                zk.c_2 action3 = (zk.c_2) name;
                s_2 composer7 = (s_2) p0;
                int flags7 = (Integer) p1;
                if (composer7.N(flags7 & 1, (flags7 & 3) != 2)) {
                    // The column modifier starts from layout c_2.c and is combined with
                    // scrollState through cd.h_2.v with the flag true.
                    p_2 scrollModifier = cd.h_2.v(androidx.compose.foundation.layout.c_2.c, scrollState, true);
                    g0.b_2 arrangementTop = j_2.a;
                    t_2 potsLayoutPolicy = r_2.a(j_2.g(Spacing.rowSpacing), n1.c_2.m, composer7, 6);
                    int textHashCode = Long.hashCode(composer7.T);
                    w1_2 locals2 = composer7.l();
                    p_2 potsModifier = n1.a_2.c(composer7, scrollModifier);
                    m2.j_2.o8.getClass();
                    h_2 factory2 = i.b;
                    composer7.Z();
                    if (composer7.S) {
                        composer7.k(factory2);
                    } else {
                        composer7.j0();
                    }
                    c0_2.z(composer7, potsLayoutPolicy, i.f);
                    c0_2.z(composer7, locals2, i.e);
                    g_2 updateCount = i.g;
                    if (composer7.S || !l.a(composer7.K(), textHashCode)) {
                        x4.a_2.h(textHashCode, composer7, textHashCode, updateCount);
                    }
                    c0_2.z(composer7, potsModifier, i.d);
                    // A null map leaves the column empty; otherwise entries are visited in the
                    // map's own iteration order.
                    if (map == null) {
                        composer7.V(896899948);
                    } else {
                        composer7.V(896899949);
                        Iterator it2 = map.entrySet().iterator();
                        while (it2.hasNext()) {
                            Map.Entry entry = (Map.Entry) it2.next();
                            int potIndex = ((Number) entry.getKey()).intValue();
                            List matches = (List) entry.getValue();
                            // Pot keys are zero-based while the label shows key plus one, so key 0
                            // becomes "1" in pot_name, read from the Resources held in the
                            // composition local.
                            String potName = ((Resources) composer7.j(AndroidCompositionLocals_androidKt.c)).getString(R.string.pot_name, String.valueOf(potIndex + 1));
                            // Each pot's match list and action3 go to titledList.
                            TitledSections.titledList(potName, null, matches, action3, composer7, 0);
                        }
                    }
                    composer7.p(false);
                    composer7.p(true);
                } else {
                    composer7.Q();
                }
                return unit;
            // Any classId outside 0 to 7 lands here.
            default:
                List items = (List) context;
                p_2 modifier6 = (p_2) name;
                TabController controller = (TabController) callbacks;
                s_2 composer8 = (s_2) p0;
                ((Integer) p1).intValue();
                TabComposables.PlayerTabs(items, modifier6, controller, composer8, c0_2.C(1));
                return unit;
        }
    }
}
