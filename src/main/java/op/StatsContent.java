/*
 * Draws the body of one stats section for a PlayerStats value, picked by kind. Kind 0 lays out
 * wins, draws and losses, each as a count out of matches played with a percentage. Any other kind
 * lists matches played, goals for and against with their per-match figures, and the goal
 * difference. When stats is null neither path builds any layout, but each path still takes its own
 * key for the null case. statsScreen wraps instances with j1.i.d and passes them to h4_2.a as
 * section content.
 */
package op;

import al.l;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import ao.PlayerStats;

import app.lambdas.c0_2;
import app.lambdas.s_2;
import app.lambdas.w1_2;

import ba.w_2;

import f7.v_2;

import g0.j_2;
import g0.r_2;
import g0.t_2;
import g0.x0_2;
import g0.z0_2;

import lk.a0_2;

import m2.i;

import mk.y_2;

import n1.m_2;
import n1.p_2;

import rf.t1_2;

import zbr.pedro.panotournament.R;

public final class StatsContent implements zk.e_2 {
    // 0: results section, otherwise: goals section
    public final int kind;
    public final PlayerStats stats;

    public StatsContent(PlayerStats stats, int kind) {
        this.kind = kind;
        this.stats = stats;
    }

    @Override
    public final Object k(Object o, Object o1) {
        int kind = this.kind;
        a0_2 unit = a0_2.a;
        PlayerStats stats = this.stats;
        switch (kind) {
            case 0:
                {
                    s_2 composer = (s_2) o;
                    int changed = (Integer) o1;
                    // N gets bit 0 of changed and whether the low two bits differ from 2; when it
                    // returns false, only composer.Q() runs and none of the layout below is built.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        FillElement fill = androidx.compose.foundation.layout.c_2.a;
                        z0_2 policy = x0_2.a(j_2.a, n1.c_2.j, composer, 0);
                        int hash = Long.hashCode(composer.T);
                        w1_2 compositionLocals = composer.l();
                        p_2 modifierChain = n1.a_2.c(composer, fill);
                        m2.j_2.o8.getClass();
                        m2.h_2 factory = i.b;
                        composer.Z();
                        // When composer.S is true the node comes from factory; otherwise j0 is
                        // called. Either way the policy, locals, hash and modifier are then set,
                        // in the same order used by every layout in this document.
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.j0();
                        }
                        m2.g_2 setPolicy = i.f;
                        c0_2.z(composer, policy, setPolicy);
                        m2.g_2 setLocals = i.e;
                        c0_2.z(composer, compositionLocals, setLocals);
                        m2.g_2 setHash = i.g;
                        // The hash is written only when composer.S is true or the value K reads
                        // back differs from the current hash, so an unchanged key is not
                        // rewritten.
                        if (composer.S || !l.a(composer.K(), hash)) {
                            x4.a_2.h(hash, composer, hash, setHash);
                        }
                        m2.g_2 setModifier = i.d;
                        c0_2.z(composer, modifierChain, setModifier);
                        // The null case takes key 559781505 and the non-null case 559781506, so
                        // the two branches never share a key.
                        if (stats == null) {
                            composer.V(559781505);
                            composer.p(false);
                        } else {
                            int losses = stats.losses;
                            int draws = stats.draws;
                            int wins = stats.wins;
                            int matches = stats.matchesPlayed;
                            composer.V(559781506);
                            // The weight is the constant 1.0, so this test is always false and
                            // h0.a_2.a is never called.
                            if (!(1.0F > 0.0)) {
                                h0.a_2.a("invalid weight; must be greater than zero");
                            }
                            // Weight 1.0 with fill set to true, applied to the inner layout that
                            // holds the three result rows.
                            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                            t_2 measurePolicy = r_2.a(j_2.g(rp.c_2.c), n1.c_2.m, composer, 6);
                            int hash1 = Long.hashCode(composer.T);
                            w1_2 compositionLocals1 = composer.l();
                            p_2 modifierChain1 = n1.a_2.c(composer, element);
                            composer.Z();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.j0();
                            }
                            c0_2.z(composer, measurePolicy, setPolicy);
                            c0_2.z(composer, compositionLocals1, setLocals);
                            if (composer.S || !l.a(composer.K(), hash1)) {
                                x4.a_2.h(hash1, composer, hash1, setHash);
                            }
                            c0_2.z(composer, modifierChain1, setModifier);
                            // Each percentage is the count times 100 divided by matches played,
                            // formatted by w_2.f with % appended. For example, 3 wins in 4 matches
                            // gives 75.0 before formatting, and zero matches skips the division
                            // and shows 0%.
                            t1_2.a(y_2.H(R.string.stats_victoires, composer), String.valueOf(wins), null, String.valueOf(matches), (matches > 0 ? w_2.f(wins * 100.0 / matches) : "0").concat("%"), composer, 0, 4);
                            // Only the third argument is null in these rows, and the trailing 4 is
                            // that position's bit. Draws and losses use the same percentage rule
                            // and the same zero-match guard.
                            t1_2.a(y_2.H(R.string.stats_nuls, composer), String.valueOf(draws), null, String.valueOf(matches), (matches > 0 ? w_2.f(draws * 100.0 / matches) : "0").concat("%"), composer, 0, 4);
                            t1_2.a(y_2.H(R.string.stats_defaites, composer), String.valueOf(losses), null, String.valueOf(matches), (matches > 0 ? w_2.f(losses * 100.0 / matches) : "0").concat("%"), composer, 0, 4);
                            composer.p(true);
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    s_2 composer = (s_2) o;
                    int changed = (Integer) o1;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // This branch uses its own key pair, -1171862225 for null and -1171862224
                        // otherwise, and emits no layout at all when stats is null.
                        if (stats == null) {
                            composer.V(-1171862225);
                        } else {
                            composer.V(-1171862224);
                            g0.b_2 horizontal = j_2.a;
                            t_2 measurePolicy = r_2.a(j_2.g(rp.c_2.c), n1.c_2.m, composer, 6);
                            int hash = Long.hashCode(composer.T);
                            w1_2 compositionLocals = composer.l();
                            p_2 modifierChain = n1.a_2.c(composer, m_2.a);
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
                            m2.g_2 setHash = i.g;
                            if (composer.S || !l.a(composer.K(), hash)) {
                                x4.a_2.h(hash, composer, hash, setHash);
                            }
                            c0_2.z(composer, modifierChain, i.d);
                            // The trailing 28 is 4|8|16, one bit for each of the three null
                            // arguments in positions 2 to 4.
                            t1_2.a(y_2.H(R.string.stats_nbmatchs_joues, composer), String.valueOf(stats.matchesPlayed), null, null, null, composer, 0, 28);
                            t1_2.a(y_2.H(R.string.stats_bp, composer), String.valueOf(stats.goalsFor), null, null, null, composer, 0, 28);
                            // Per-match values go through String.valueOf, so they appear exactly
                            // as PlayerStats holds them, with no rounding here.
                            t1_2.a(y_2.H(R.string.stats_bp_match, composer), String.valueOf(stats.goalsForPerMatch), null, null, null, composer, 0, 28);
                            t1_2.a(y_2.H(R.string.stats_bc, composer), String.valueOf(stats.goalsAgainst), null, null, null, composer, 0, 28);
                            t1_2.a(y_2.H(R.string.stats_bc_match, composer), String.valueOf(stats.goalsAgainstPerMatch), null, null, null, composer, 0, 28);
                            String diffLabel = y_2.H(R.string.stats_diff, composer);
                            int diff = stats.goalDifference;
                            // Positive differences go to v_2.h with a "+" argument; zero and
                            // negative ones use String.valueOf, so -2 shows as -2 and 0 as 0.
                            t1_2.a(diffLabel, diff > 0 ? v_2.h(diff, "+") : String.valueOf(diff), null, null, null, composer, 0, 28);
                            composer.p(true);
                        }
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
