/*
 * Builds the head-to-head team statistics screen as composable functions that all thread one
 * composer through their calls. TeamStatsScreen resolves a VsViewModel, reads its loadRequests and
 * matchRepository holders, builds the navigation effect and three callbacks, and hands everything
 * to drawTeamSection. drawTeamSection lays out the two team logos around a mode button, a
 * three-way location filter, and then either titled sections or three placeholder headers,
 * depending on whether loadingState is STOP. The sections receive MatchScreenWithFilterLambda,
 * MatchScreenLambda and SeriesScreenLambda, the same lambda classes that drawMatchStats,
 * drawBpStats and drawLargestWins store as their restart objects. Every method ends by storing, in
 * the object returned by composer.r() when it is non-null, a lambda that holds its own arguments.
 */
package app.teamstats;

import app.coroutine.d2_2;

import al.Intrinsics;
import al.Reflection;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.v0;

import app.async.NavigationEffect;
import app.clicks.ClickLambda;
import app.competition3.Match;
import app.competition3.MatchLocationFilter;
import app.competition3.User;
import ads.DispatchLambda;
import app.filters.FilterLambda;
import app.loading.LoadingSeries;
import app.flow.MatchesHistoryCallbacks;
import app.stats.DetailedStats;
import app.stats.MatchDetails;
import app.stats.MatchStats;
import app.stats.SideStats;
import app.swiss.theme.Spacing;
import app.ui.compose.ComposeContentLambda;
import app.ui.helpers.ComposeHelpers;
import app.ui.lambdas.ScreenLambda;
import app.ui.match.MatchCardsKt;
import app.ui.segment.ButtonsKt;
import app.ui.segment.SegmentFilter;
import app.ui.segment.SegmentedButtonItem;
import app.ui.stats.StatRowsKt;
import app.ui.team.TeamLogosKt;
import app.viewmodel.BaseViewModel;
import app.viewmodel.ResultState;

import app.lambdas.c0_2;
import app.lambdas.c1_2;
import app.lambdas.c2_2;
import app.lambdas.g0_2;
import app.lambdas.g3_2;
import app.lambdas.h3_2;
import app.lambdas.s_2;
import app.lambdas.w1_2;

import ba.w_2;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.play_billing.n1_2;

import g0.IntrinsicSize;
import g0.b1_2;
import g0.r_2;
import g0.t_2;
import g0.x0_2;
import g0.z0_2;

import java.util.List;

import lk.Unit;

import mk.y_2;

import n1.Modifier;

import rf.t1_2;

import x2.o0_2;

import y0.a5_2;
import y0.q_2;
import y0.w4_2;
import y0.z4_2;

import zbr.pedro.panotournament.R;

import zk.Function0;
import zk.Function1;
import zk.Function2;

/**
 * Holds only static members: three shared header lambdas and the draw methods. None of the methods
 * keeps state between calls other than what it stores through the composer.
 */
public abstract class TeamStatsScreens {

    /**
     * Built once in the static initializer and read by drawTabPlaceholders on every pass, so the
     * placeholder headers reuse the same three objects instead of creating new lambdas each time.
     */
    public static final j1.c_2 headerLambdaOne;
    public static final j1.c_2 headerLambdaThree;
    public static final j1.c_2 headerLambdaTwo;

    static {
        // The definition order (one, two, three) is the order in which drawTabPlaceholders emits
        // them, not the alphabetical order in which the fields are declared above.
        headerLambdaOne = new j1.c_2(-51331634, new ScreenLambda(11), false);
        headerLambdaTwo = new j1.c_2(-965880521, new ScreenLambda(12), false);
        headerLambdaThree = new j1.c_2(260365270, new ScreenLambda(13), false);
    }


    /**
     * Draws five two-sided rows about goals: goals for, goals for per match, goals against, goals
     * against per match, and the signed difference. With changed = 0 and a stats object that h
     * reports as unchanged, dirty is 2, so (dirty & 3) != 2 is false and that false goes to
     * composer.N. When N returns false, the else branch calls composer.Q() and no row is drawn in
     * that pass.
     */
    public static final void drawBpStats(MatchStats stats, s_2 composer, int changed) {
        composer.X(877038430);
        int dirty = (composer.h(stats) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            g0.b_2 top = g0.j_2.a;
            t_2 columnPolicy = r_2.a(g0.j_2.g(Spacing.small), n1.c_2.m, composer, 6);
            // keyHash, localMap and materializedModifier are collected before the node is opened,
            // then written into it through c0_2.z with the m2.i setters once k or j0 has run.
            int keyHash = Long.hashCode(composer.T);
            w1_2 localMap = composer.l();
            Modifier materializedModifier = n1.a_2.c(composer, n1.m_2.a);
            m2.j_2.o8.getClass();
            m2.h_2 constructor = m2.i.b;
            composer.Z();
            // composer.S picks k(constructor) over j0(). The same flag also forces the key-hash
            // write below, so a node opened through k always gets its key hash.
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            c0_2.z(composer, columnPolicy, m2.i.f);
            c0_2.z(composer, localMap, m2.i.e);
            m2.g_2 setKeyHash = m2.i.g;
            // The key hash is rewritten only when S is set or the value from composer.K() differs.
            // An unchanged hash on a later pass causes no write.
            if (composer.S || !Intrinsics.areEqual(composer.K(), keyHash)) {
                x4.a_2.h(keyHash, composer, keyHash, setKeyHash);
            }
            c0_2.z(composer, materializedModifier, m2.i.d);
            String bpPlusLabel = y_2.H(R.string.stats_bp, composer);
            SideStats side1 = stats.side1;
            // Diff is always shown sign-prefixed.
            int diffSigned1 = side1.goalDiff;
            double bcAgainstPlus1 = side1.goalsAgainstPerMatch;
            int bcMinus1 = side1.goalsAgainst;
            double bpForPlus1 = side1.goalsForPerMatch;
            SideStats side2 = stats.side2;
            int diffSigned2 = side2.goalDiff;
            double bcAgainstPlus2 = side2.goalsAgainstPerMatch;
            int bcMinus2 = side2.goalsAgainst;
            double bpForPlus2 = side2.goalsForPerMatch;
            int bp2 = side2.goalsFor;
            String bp1Text = String.valueOf(side1.goalsFor);
            String bp2Text = String.valueOf(bp2);
            int bp1 = side1.goalsFor;
            // Each statRow gets the two texts plus two flags computed as side1 > side2 and side1 <
            // side2. For example, 15 and 12 goals give true/false, 12 and 15 give false/true, and
            // a tie such as 12 and 12 gives false/false, so neither side is flagged.
            StatRowsKt.statRow(bpPlusLabel, bp1Text, bp2Text, null, bp1 > bp2, bp1 < bp2, true, composer, 1572864);
            // The per-match doubles are printed with String.valueOf and no rounding, so 1.5 prints
            // as "1.5", 2.0 as "2.0", and a long fraction is printed in full.
            StatRowsKt.statRow(y_2.H(R.string.stats_bp_match, composer), String.valueOf(bpForPlus1), String.valueOf(bpForPlus2), null, bpForPlus1 > bpForPlus2, bpForPlus1 < bpForPlus2, true, composer, 1572864);
            StatRowsKt.statRow(y_2.H(R.string.stats_bc, composer), String.valueOf(bcMinus1), String.valueOf(bcMinus2), null, bcMinus1 > bcMinus2, bcMinus1 < bcMinus2, true, composer, 1572864);
            StatRowsKt.statRow(y_2.H(R.string.stats_bc_match, composer), String.valueOf(bcAgainstPlus1), String.valueOf(bcAgainstPlus2), null, bcAgainstPlus1 > bcAgainstPlus2, bcAgainstPlus1 < bcAgainstPlus2, true, composer, 1572864);
            // A plus sign is prepended only for values of zero or more. A negative int already
            // carries its own minus, so 0 gives "+0", 5 gives "+5" and -3 gives "-3".
            StatRowsKt.statRow(y_2.H(R.string.stats_diff, composer), (diffSigned1 >= 0 ? "+" : "") + diffSigned1, (diffSigned2 >= 0 ? "+" : "") + diffSigned2, null, diffSigned1 > diffSigned2, diffSigned1 < diffSigned2, true, composer, 1572864);
            // Matches the column opened by Z() above. Every Z()/k/j0 block in this file is
            // followed later by one p(true).
            composer.p(true);
        } else {
            composer.Q();
        }
        // r() can return null, in which case nothing is stored. Otherwise field d gets a lambda
        // holding the same stats and changed values.
        c2_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new MatchScreenLambda(stats, changed);
        }
    }

    /**
     * Unlike the other draw methods, this one takes changed before the composer. With the changed
     * = 0 used by drawTeamSection, the second argument to N is false. When N returns true, the
     * three static header lambdas are emitted in order through h4_2.b with identical other
     * arguments.
     */
    public static final void drawTabPlaceholders(int changed, s_2 composer) {
        composer.X(1463713272);
        if (composer.N(changed & 1, changed != 0)) {
            h4_2.b(null, TeamStatsScreens.headerLambdaOne, composer, 48, 1);
            h4_2.b(null, TeamStatsScreens.headerLambdaTwo, composer, 48, 1);
            h4_2.b(null, TeamStatsScreens.headerLambdaThree, composer, 48, 1);
        } else {
            composer.Q();
        }
        c2_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // The restart object is ScreenLambda built with changed and index 14, the same class
            // the three header lambdas use with indices 11 to 13.
            endRestartGroup.d = new ScreenLambda(changed, 14);
        }
    }

    /**
     * Draws played, wins, draws and defeats for the two sides. stats fills the bits worth 4 or 2,
     * and mode's ordinal fills those worth 32 or 16. When both report unchanged and changed is 0,
     * dirty is 2 | 16 = 18 and dirty & 0x13 equals 18, so N gets false. A changed stats (4) gives
     * 20 & 0x13 = 16, which makes the test true.
     */
    public static final void drawMatchStats(MatchStats stats, VsMode mode, s_2 composer, int changed) {
        composer.X(-686766406);
        int dirty = (composer.h(stats) ? 4 : 2) | changed | (composer.d(mode.ordinal()) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            // Unlike drawBpStats, which materializes the empty modifier n1.m_2.a, this column is
            // given the fill-width element.
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            g0.b_2 top = g0.j_2.a;
            t_2 columnPolicy = r_2.a(g0.j_2.g(Spacing.small), n1.c_2.m, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            w1_2 localMap = composer.l();
            Modifier materializedModifier = n1.a_2.c(composer, fillWidth);
            m2.j_2.o8.getClass();
            m2.h_2 constructor = m2.i.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            c0_2.z(composer, columnPolicy, m2.i.f);
            c0_2.z(composer, localMap, m2.i.e);
            m2.g_2 setKeyHash = m2.i.g;
            if (composer.S || !Intrinsics.areEqual(composer.K(), keyHash)) {
                x4.a_2.h(keyHash, composer, keyHash, setKeyHash);
            }
            c0_2.z(composer, materializedModifier, m2.i.d);
            String nbPlayedPlusLabel = y_2.H(R.string.stats_nbmatchs_joues, composer);
            SideStats side1 = stats.side1;
            int defeat1 = side1.defeats;
            int draw1 = side1.draws;
            int win1 = side1.wins;
            SideStats side2 = stats.side2;
            int defeat2 = side2.defeats;
            int draw2 = side2.draws;
            int win2 = side2.wins;
            int nbPlayed2 = side2.played;
            String nbPlayed1Text = String.valueOf(side1.played);
            String nbPlayed2Text = String.valueOf(nbPlayed2);
            int nbPlayed1 = side1.played;
            // Only this first row passes mode == VsMode.DEFAULT as its seventh argument and 0 as
            // its last argument. In VS mode the played row gets false there, while the win, draw
            // and defeat rows always pass true and 1572864.
            StatRowsKt.statRow(nbPlayedPlusLabel, nbPlayed1Text, nbPlayed2Text, null, nbPlayed1 > nbPlayed2, nbPlayed1 < nbPlayed2, mode == VsMode.DEFAULT, composer, 0);
            StatRowsKt.statRow(y_2.H(R.string.stats_victoires, composer), String.valueOf(win1), String.valueOf(win2), null, win1 > win2, win1 < win2, true, composer, 1572864);
            StatRowsKt.statRow(y_2.H(R.string.stats_nuls, composer), String.valueOf(draw1), String.valueOf(draw2), null, draw1 > draw2, draw1 < draw2, true, composer, 1572864);
            StatRowsKt.statRow(y_2.H(R.string.stats_defaites, composer), String.valueOf(defeat1), String.valueOf(defeat2), null, defeat1 > defeat2, defeat1 < defeat2, true, composer, 1572864);
            composer.p(true);
        } else {
            composer.Q();
        }
        c2_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new MatchScreenWithFilterLambda(stats, mode, changed);
        }
    }

    /**
     * Draws match cards for each side's largest win and largest loss, then, in DEFAULT mode only,
     * two label-and-row blocks naming the users with most wins and most losses. Mode and stats are
     * compared the same way as in drawMatchStats, with the 0x13 mask and 18 as the "no change"
     * value. Cards are always drawn, even when both matches are null.
     */
    public static final void drawLargestWins(MatchDetails stats, VsMode mode, s_2 composer, int changed) {
        composer.X(-1068166063);
        int dirty = changed | (composer.h(stats) ? 4 : 2) | (composer.d(mode.ordinal()) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            n1.f_2 centerHorizontally = n1.c_2.n;
            g0.b_2 top = g0.j_2.a;
            // Unlike the other columns in this file, this one centres its children horizontally,
            // uses medium spacing, and passes 54 rather than 6.
            t_2 columnPolicy = r_2.a(g0.j_2.g(Spacing.medium), centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            w1_2 localMap = composer.l();
            Modifier materializedModifier = n1.a_2.c(composer, fillWidth);
            m2.j_2.o8.getClass();
            m2.h_2 constructor = m2.i.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            m2.g_2 setMeasurePolicy = m2.i.f;
            c0_2.z(composer, columnPolicy, setMeasurePolicy);
            m2.g_2 setLocalMap = m2.i.e;
            c0_2.z(composer, localMap, setLocalMap);
            m2.g_2 setKeyHash = m2.i.g;
            if (composer.S || !Intrinsics.areEqual(composer.K(), keyHash)) {
                x4.a_2.h(keyHash, composer, keyHash, setKeyHash);
            }
            m2.g_2 setModifier = m2.i.d;
            c0_2.z(composer, materializedModifier, setModifier);
            DetailedStats side1 = stats.side1;
            User worstLosses1 = side1.mostLossesUser;
            User bestWins1 = side1.mostWinsUser;
            DetailedStats side2 = stats.side2;
            User worstLosses2 = side2.mostLossesUser;
            User bestWins2 = side2.mostWinsUser;
            Match largestWin1;
            String largestWinLabel;
            // The label text is looked up only when at least one side has a largest win. If both
            // are null, the label is null and both cards still receive null matches. The two V
            // keys keep the two branches apart, and each branch closes its own group with
            // p(false).
            if ((largestWin1 = side1.largestWin) == null && side2.largestWin == null) {
                composer.V(317960790);
                composer.p(false);
                largestWinLabel = null;
            } else {
                composer.V(317878796);
                largestWinLabel = y_2.H(R.string.stats_largest_win, composer);
                composer.p(false);
            }
            // Only the first card of each pair receives the label, and the second always gets
            // null. The last arguments differ, 10 for the labelled card and 14 for the unlabelled
            // one.
            MatchCardsKt.matchCard(largestWin1, null, largestWinLabel, composer, 0, 10);
            MatchCardsKt.matchCard(side2.largestWin, null, null, composer, 0, 14);
            Match largestLoss1 = side1.largestLoss;
            String largestLossLabel;
            // Same rule as for largest wins: the loss label exists only when side1 or side2 has a
            // non-null largestLoss.
            if (largestLoss1 == null && side2.largestLoss == null) {
                composer.V(318400246);
                composer.p(false);
                largestLossLabel = null;
            } else {
                composer.V(318317291);
                largestLossLabel = y_2.H(R.string.stats_largest_loss, composer);
                composer.p(false);
            }
            MatchCardsKt.matchCard(largestLoss1, null, largestLossLabel, composer, 0, 10);
            MatchCardsKt.matchCard(side2.largestLoss, null, null, composer, 0, 14);
            // The most-wins and most-losses blocks are composed only in DEFAULT mode. The other
            // branch opens a group under a different key, and the shared p(false) after the
            // if/else closes whichever group was opened.
            if (mode == VsMode.DEFAULT) {
                composer.V(318636126);
                float small = Spacing.small;
                // The setter handles captured earlier (setMeasurePolicy, setLocalMap, setKeyHash,
                // setModifier) and the same constructor are reused for all four nested nodes, so
                // they follow the same write order as the outer column.
                g0.g_2 smallSpacing = g0.j_2.g(small);
                n1.f_2 start = n1.c_2.m;
                t_2 winsColumnPolicy = r_2.a(smallSpacing, start, composer, 6);
                int winsColumnKeyHash = Long.hashCode(composer.T);
                w1_2 winsColumnLocalMap = composer.l();
                Modifier winsColumnModifier = n1.a_2.c(composer, fillWidth);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.j0();
                }
                c0_2.z(composer, winsColumnPolicy, setMeasurePolicy);
                c0_2.z(composer, winsColumnLocalMap, setLocalMap);
                if (composer.S || !Intrinsics.areEqual(composer.K(), winsColumnKeyHash)) {
                    x4.a_2.h(winsColumnKeyHash, composer, winsColumnKeyHash, setKeyHash);
                }
                c0_2.z(composer, winsColumnModifier, setModifier);
                String mostWinsLabel = y_2.H(R.string.stats_most_wins, composer);
                h3_2 localTypography = a5_2.a;
                // Both header texts read style i from the typography local and colour q from the
                // colour local through composer.j, and both span the full width.
                o0_2 winsLabelStyle = ((z4_2) composer.j(localTypography)).i;
                h3_2 localColors = y0.s_2.a;
                w4_2.b(mostWinsLabel, fillWidth, ((q_2) composer.j(localColors)).q, 0L, null, 0L, new i3.k_2(3), 0L, 0, false, 0, 0, winsLabelStyle, composer, 48, 0,
                        65016);
                float large = Spacing.large;
                g0.g_2 largeSpacing = g0.j_2.g(large);
                n1.g_2 topAlignment = n1.c_2.j;
                z0_2 winsRowPolicy = x0_2.a(largeSpacing, topAlignment, composer, 6);
                int winsRowKeyHash = Long.hashCode(composer.T);
                w1_2 winsRowLocalMap = composer.l();
                Modifier winsRowModifier = n1.a_2.c(composer, fillWidth);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.j0();
                }
                c0_2.z(composer, winsRowPolicy, setMeasurePolicy);
                c0_2.z(composer, winsRowLocalMap, setLocalMap);
                if (composer.S || !Intrinsics.areEqual(composer.K(), winsRowKeyHash)) {
                    x4.a_2.h(winsRowKeyHash, composer, winsRowKeyHash, setKeyHash);
                }
                c0_2.z(composer, winsRowModifier, setModifier);
                // A null user gives a null name and a null picture to playerLabel. The counts
                // always come from side1.winCount and side2.winCount, so a count is shown even
                // without a user.
                String bestWins1Name = bestWins1 != null ? bestWins1.pseudo : null;
                String winCount1 = String.valueOf(side1.winCount);
                b1_2 rowScope = b1_2.a;
                n1.m_2 emptyModifier = n1.m_2.a;
                // The wins labels pass 1.0F to rowScope.a and use flags 0 and 48. The losses
                // labels below pass 0.5F and use 24576 and 32, so the two blocks are configured
                // differently.
                ComposeHelpers.playerLabel(bestWins1Name, winCount1, rowScope.a(emptyModifier, 1.0F), bestWins1 != null ? bestWins1.picture : null, null, composer, 0, 48);
                ComposeHelpers.playerLabel(bestWins2 != null ? bestWins2.pseudo : null, String.valueOf(side2.winCount), rowScope.a(emptyModifier, 1.0F), bestWins2 != null ? bestWins2.picture : null, null,
                        composer, 0, 48);
                // These two p(true) calls close the wins row and then the wins column before the
                // losses column is opened. That order makes the losses block a sibling of the wins
                // block, not a child of it.
                composer.p(true);
                composer.p(true);
                t_2 lossesColumnPolicy = r_2.a(g0.j_2.g(small), start, composer, 6);
                int lossesColumnKeyHash = Long.hashCode(composer.T);
                w1_2 lossesColumnLocalMap = composer.l();
                Modifier lossesColumnModifier = n1.a_2.c(composer, fillWidth);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.j0();
                }
                c0_2.z(composer, lossesColumnPolicy, setMeasurePolicy);
                c0_2.z(composer, lossesColumnLocalMap, setLocalMap);
                if (composer.S || !Intrinsics.areEqual(composer.K(), lossesColumnKeyHash)) {
                    x4.a_2.h(lossesColumnKeyHash, composer, lossesColumnKeyHash, setKeyHash);
                }
                c0_2.z(composer, lossesColumnModifier, setModifier);
                String mostLossesLabel = y_2.H(R.string.stats_most_losses, composer);
                o0_2 lossesLabelStyle = ((z4_2) composer.j(localTypography)).i;
                w4_2.b(mostLossesLabel, fillWidth, ((q_2) composer.j(localColors)).q, 0L, null, 0L, new i3.k_2(3), 0L, 0, false, 0, 0, lossesLabelStyle, composer, 48, 0,
                        65016);
                z0_2 lossesRowPolicy = x0_2.a(g0.j_2.g(large), topAlignment, composer, 6);
                int lossesRowKeyHash = Long.hashCode(composer.T);
                w1_2 lossesRowLocalMap = composer.l();
                Modifier lossesRowModifier = n1.a_2.c(composer, fillWidth);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.j0();
                }
                c0_2.z(composer, lossesRowPolicy, setMeasurePolicy);
                c0_2.z(composer, lossesRowLocalMap, setLocalMap);
                if (composer.S || !Intrinsics.areEqual(composer.K(), lossesRowKeyHash)) {
                    x4.a_2.h(lossesRowKeyHash, composer, lossesRowKeyHash, setKeyHash);
                }
                c0_2.z(composer, lossesRowModifier, setModifier);
                ComposeHelpers.playerLabel(worstLosses1 != null ? worstLosses1.pseudo : null, String.valueOf(side1.lossCount), rowScope.a(emptyModifier, 0.5F), worstLosses1 != null ? worstLosses1.picture : null, null,
                        composer, 24576, 32);
                ComposeHelpers.playerLabel(worstLosses2 != null ? worstLosses2.pseudo : null, String.valueOf(side2.lossCount), rowScope.a(emptyModifier, 0.5F), worstLosses2 != null ? worstLosses2.picture : null, null,
                        composer, 24576, 32);
                // These two p(true) calls close the losses row and then the losses column, in the
                // same order as the wins block.
                composer.p(true);
                composer.p(true);
            } else {
                composer.V(308026779);
            }
            // p(false) closes the mode group opened by V in either branch, and p(true) closes the
            // outer centred column.
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        c2_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // SeriesScreenLambda is stored here with stats, mode and changed. drawTeamSection
            // builds the same class with only details and vsMode as section content.
            endRestartGroup.d = new SeriesScreenLambda(stats, mode, changed);
        }
    }

    /**
     * Lays out the whole team section: a padded header column holding a row of two team logos
     * around a mode button, then a scrolling column with a three-segment location filter and
     * either the result sections or placeholders. Parameters with a defaults bit (modifier,
     * onSegmentSelected, both player callbacks and activeFilter) are replaced inside the body. The
     * replaced values are reported to the restart object, so a later call sees the resolved ones.
     */
    public static final void drawTeamSection(
            User team,
            User j2Information,
            VsMode vsMode,
            MatchStats stats,
            MatchDetails details,
            Modifier modifier,
            Function1 onSegmentSelected,
            Function0 onChangePlayer1,
            Function0 onChangePlayer2,
            LoadingSeries loadingState,
            MatchLocationFilter activeFilter,
            s_2 composer,
            int changed,
            int defaults) {
        // Only team and vsMode are checked for null. j2Information, stats, details, loadingState
        // and activeFilter may be null, and the body handles null for each of these.
        Intrinsics.checkNotNullParameter(team, "team");
        Intrinsics.checkNotNullParameter(vsMode, "vsMode");
        composer.X(-466086661);
        // Collect which parameters changed since the last composition.
        int dirty;
        // Each parameter owns a 3-bit slot. When the caller's changed bits for a slot are zero,
        // the value is compared and 4 (changed) or 2 (same) is written, shifted 3 bits further for
        // each slot. That gives team 4/2, j2Information 32/16, vsMode 256/128, stats 2048/1024 and
        // details 16384/8192.
        if ((changed & 6) == 0) {
            dirty = (composer.h(team) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(j2Information) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(vsMode.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(stats) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(details) ? 16384 : 8192;
        }
        // The defaults bits are 0x20 for modifier, 0x40 for onSegmentSelected, 0x80 for player 1,
        // 0x100 for player 2 and 0x400 for activeFilter. A defaulted parameter gets its slot
        // filled with the 6 pattern, for example 0x30000 for modifier, and is not compared at all.
        int modifierDefault = defaults & 0x20;
        Modifier modifier$iv;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            modifier$iv = modifier;
        } else if ((0x30000 & changed) == 0) {
            modifier$iv = modifier;
            dirty |= composer.f(modifier) ? 131072 : 65536;
        } else {
            modifier$iv = modifier;
        }
        int onSegmentSelectedDefault = defaults & 0x40;
        if (onSegmentSelectedDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.h(onSegmentSelected) ? 1048576 : 524288;
        }
        int onChangePlayer1Default = defaults & 0x80;
        if (onChangePlayer1Default != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(onChangePlayer1) ? 8388608 : 4194304;
        }
        int onChangePlayer2Default = defaults & 0x100;
        if (onChangePlayer2Default != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onChangePlayer2) ? 67108864 : 33554432;
        }
        // Null enums are compared as ordinal -1. Both a null loadingState and a null activeFilter
        // map to -1, so two null values in a row count as unchanged.
        int noOrdinal = -1;
        if ((changed & 0x30000000) == 0) {
            int loadingOrdinal;
            if (loadingState == null) {
                loadingOrdinal = -1;
            } else {
                loadingOrdinal = loadingState.ordinal();
            }
            dirty |= composer.d(loadingOrdinal) ? 536870912 : 268435456;
        }
        int activeFilterDefault = defaults & 0x400;
        // activeFilter has no room left in dirty's 32 bits, so it gets its own small code: 6 when
        // defaulted, otherwise 4 or 2 from comparing its ordinal, or -1 when it is null.
        int dirtyFilter = activeFilterDefault != 0 ? 6 : composer.d(activeFilter != null ? activeFilter.ordinal() : noOrdinal) ? 4 : 2;
        Function1 onSegmentSelected$iv;
        Function0 onChangePlayer1$iv;
        Function0 onChangePlayer2$iv;
        MatchLocationFilter activeFilter$iv;
        // 306783378 is 0x12492492. The mask keeps bit 0 and the lowest value bit of each slot.
        // Equality means every slot holds 2 or 6 and bit 0 is clear. A single changed parameter,
        // coded 4, clears its slot's low bit and breaks the equality. dirtyFilter gives the same
        // answer on its own through (dirtyFilter & 3) != 2.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyFilter & 3) != 2)) {
            if (modifierDefault != 0) {
                modifier$iv = n1.m_2.a;
            }
            // The empty marker is compared with composer.K() results below. A match means nothing
            // has been stored yet, and a new object is then created and passed to g0.
            c1_2 empty = b1.l.a;
            Function1 segmentCallback;
            // A defaulted callback is created once, using DispatchLambda(17) for segments and
            // g0_2(22) for each player, and is then reused from the composer on later passes. The
            // two players receive separately stored instances.
            if (onSegmentSelectedDefault != 0) {
                Object remembered = composer.K();
                if (remembered == empty) {
                    remembered = new DispatchLambda(17);
                    composer.g0(remembered);
                }
                segmentCallback = (Function1) remembered;
            } else {
                segmentCallback = onSegmentSelected;
            }
            if (onChangePlayer1Default != 0) {
                Object remembered = composer.K();
                if (remembered == empty) {
                    remembered = new g0_2(22);
                    composer.g0(remembered);
                }
                onChangePlayer1$iv = (Function0) remembered;
            } else {
                onChangePlayer1$iv = onChangePlayer1;
            }
            if (onChangePlayer2Default != 0) {
                Object remembered = composer.K();
                if (remembered == empty) {
                    remembered = new g0_2(22);
                    composer.g0(remembered);
                }
                onChangePlayer2$iv = (Function0) remembered;
            } else {
                onChangePlayer2$iv = onChangePlayer2;
            }
            // A defaulted filter becomes ALL. An explicit null is kept as null and goes through
            // ComposeHelpers.toSegment unchanged.
            if (activeFilterDefault != 0) {
                activeFilter$iv = MatchLocationFilter.ALL;
            } else {
                activeFilter$iv = activeFilter;
            }
            d2_2 scrollState = cd.h_2.s(composer);
            FillElement fillSize = androidx.compose.foundation.layout.c_2.c;
            // The caller's modifier comes first, then fill-size, then medium padding. The same
            // medium value is reused as the column's vertical spacing.
            Modifier sizedModifier = modifier$iv.then(fillSize);
            float medium = Spacing.medium;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.i(sizedModifier, medium);
            g0.g_2 mediumSpacing = g0.j_2.g(medium);
            n1.f_2 start = n1.c_2.m;
            t_2 headerColumnPolicy = r_2.a(mediumSpacing, start, composer, 6);
            int headerColumnKeyHash = Long.hashCode(composer.T);
            w1_2 headerColumnLocalMap = composer.l();
            Modifier headerColumnModifier = n1.a_2.c(composer, paddedModifier);
            m2.j_2.o8.getClass();
            m2.h_2 constructor = m2.i.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            m2.g_2 setMeasurePolicy = m2.i.f;
            c0_2.z(composer, headerColumnPolicy, setMeasurePolicy);
            m2.g_2 setLocalMap = m2.i.e;
            c0_2.z(composer, headerColumnLocalMap, setLocalMap);
            m2.g_2 setKeyHash = m2.i.g;
            if (composer.S || !Intrinsics.areEqual(composer.K(), headerColumnKeyHash)) {
                x4.a_2.h(headerColumnKeyHash, composer, headerColumnKeyHash, setKeyHash);
            }
            m2.g_2 setModifier = m2.i.d;
            c0_2.z(composer, headerColumnModifier, setModifier);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            IntrinsicSize minSize = IntrinsicSize.Min;
            Modifier teamsRowModifier = androidx.compose.foundation.layout.b_2.e(fillWidth);
            z0_2 teamsRowPolicy = x0_2.a(g0.j_2.g(Spacing.small), n1.c_2.k, composer, 54);
            int teamsRowKeyHash = Long.hashCode(composer.T);
            w1_2 teamsRowLocalMap = composer.l();
            Modifier teamsRowMaterialized = n1.a_2.c(composer, teamsRowModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            c0_2.z(composer, teamsRowPolicy, setMeasurePolicy);
            c0_2.z(composer, teamsRowLocalMap, setLocalMap);
            if (composer.S || !Intrinsics.areEqual(composer.K(), teamsRowKeyHash)) {
                x4.a_2.h(teamsRowKeyHash, composer, teamsRowKeyHash, setKeyHash);
            }
            c0_2.z(composer, teamsRowMaterialized, setModifier);
            // With the fixed weight 1.0F the check passes and the element gets weight 1.0F. The
            // Float.MAX_VALUE clamp only matters for weights larger than that.
            if (!(1.0F > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero");
            }
            Modifier firstLogoWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            FillElement fillHeight = androidx.compose.foundation.layout.c_2.b;
            // The first logo has no click handler in its fifth argument, while the second logo
            // receives secondClick. dirty << 3 & 0x70 moves team's slot into teamLogo's
            // second-parameter slot, so a changed team (4) arrives as 32.
            TeamLogosKt.teamLogo(firstLogoWeight.then(fillHeight), team, null, false, null, null, composer, dirty << 3 & 0x70, 60);
            VsMode defaultMode = VsMode.DEFAULT;
            z1.b_2 swordsPainter = null;
            // DEFAULT mode gets the icon and no painter. VS mode gets the swords painter, no icon
            // and isVersus = true. The V keys keep the two painter branches in separate groups,
            // closed by the shared p(false).
            a2.f_2 buttonIcon = vsMode == defaultMode ? bn.c_2.i() : null;
            VsMode versusMode = VsMode.VS;
            if (vsMode == versusMode) {
                composer.V(-356081141);
                swordsPainter = da.d_2.u(R.drawable.ic_swords, composer, 6);
            } else {
                composer.V(1846432956);
            }
            composer.p(false);
            boolean isVersus = vsMode == versusMode;
            // 8388608 is 4 << 21, the "changed" code in player 1's slot. The click wrapper is
            // rebuilt only when that callback changed or nothing is stored yet, and the stored one
            // is reused otherwise.
            int onChangePlayer1Changed = (dirty & 0x1c00000) == 8388608 ? 1 : 0;
            Object firstClick = composer.K();
            if (onChangePlayer1Changed != 0 || firstClick == empty) {
                firstClick = new ClickLambda(12, onChangePlayer1$iv);
                composer.g0(firstClick);
            }
            ButtonsKt.IconTextButton((Function0) firstClick, null, buttonIcon, swordsPainter, isVersus, composer, 0);
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero");
            }
            Modifier secondLogoModifier = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true).then(fillHeight);
            // 67108864 is 4 << 24, the "changed" code for player 2, so secondClick follows the
            // same rebuild rule with its own slot.
            int onChangePlayer2Changed = (dirty & 0xe000000) == 67108864 ? 1 : 0;
            Object secondClick = composer.K();
            if (onChangePlayer2Changed != 0 || secondClick == empty) {
                secondClick = new ClickLambda(11, onChangePlayer2$iv);
                composer.g0(secondClick);
            }
            // j2Information already sits in the 0x70 slot, which is teamLogo's second-parameter
            // slot, so its bits are passed without shifting.
            TeamLogosKt.teamLogo(secondLogoModifier, j2Information, null, false, (Function0) secondClick, null, composer, dirty & 0x70, 44);
            composer.p(true);
            // The scrolling column is built from modifier$iv.then(fillSize) again, not from
            // paddedModifier. The caller's modifier therefore appears on both columns, and the
            // padding comes from the enclosing header column.
            Modifier scrollModifier = cd.h_2.v(modifier$iv.then(fillSize), scrollState, true);
            t_2 contentColumnPolicy = r_2.a(g0.j_2.g(medium), start, composer, 6);
            int contentKeyHash = Long.hashCode(composer.T);
            w1_2 contentLocalMap = composer.l();
            Modifier contentModifier = n1.a_2.c(composer, scrollModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            c0_2.z(composer, contentColumnPolicy, setMeasurePolicy);
            c0_2.z(composer, contentLocalMap, setLocalMap);
            if (composer.S || !Intrinsics.areEqual(composer.K(), contentKeyHash)) {
                x4.a_2.h(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            c0_2.z(composer, contentModifier, setModifier);
            // The three segments map to ALL, HOME and AWAY in that order. The selected one comes
            // from toSegment(activeFilter$iv), so a defaulted filter selects ALL.
            List segments = n1_2.w(new SegmentedButtonItem[]{new SegmentedButtonItem(w_2.h(y_2.H(R.string.all, composer)), SegmentFilter.ALL),
                    new SegmentedButtonItem(w_2.h(y_2.H(R.string.home, composer)), SegmentFilter.HOME),
                    new SegmentedButtonItem(w_2.h(y_2.H(R.string.away, composer)), SegmentFilter.AWAY)});
            SegmentFilter selectedSegment = ComposeHelpers.toSegment(activeFilter$iv);
            // 1048576 is 4 << 18, the "changed" code for onSegmentSelected. onSegmentSelected$iv
            // is assigned in both branches so that the restart object receives the resolved
            // callback.
            int onSegmentSelectedChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object segmentSelect = composer.K();
            if (onSegmentSelectedChanged == 0 && segmentSelect != empty) {
                onSegmentSelected$iv = segmentCallback;
            } else {
                segmentSelect = new FilterLambda(onSegmentSelected$iv = segmentCallback, 5);
                composer.g0(segmentSelect);
            }
            Function1 onSelect = (Function1) segmentSelect;
            n1.f_2 horizontalCenter = n1.c_2.n;
            ButtonsKt.SegmentedButtonRow(segments, selectedSegment, onSelect, new HorizontalAlignElement(horizontalCenter), composer, 0, 0);
            // Sections appear only when loadingState is STOP. Any other state, null included,
            // shows the three placeholder headers. Inside the STOP branch, a null stats omits both
            // the summary and the stats sections, and a null details omits the series section,
            // each independently.
            if (loadingState == LoadingSeries.STOP) {
                composer.V(1212256716);
                if (stats == null) {
                    composer.V(1212266852);
                    composer.p(false);
                } else {
                    composer.V(1212266853);
                    // The summary section gets stats together with vsMode, and the stats section
                    // gets stats only. All three sections pass 196608 and 26, and each content
                    // lambda is wrapped by j1.i.d under its own key.
                    h4_2.a(w_2.h(y_2.H(R.string.stats_bilan, composer)), null, y3_2.q(), null,
                            j1.i.d(-161341709, new MatchScreenWithFilterLambda(stats, vsMode), composer), composer, 196608, 26);
                    h4_2.a(y_2.H(R.string.stats_stats, composer), null, bn.c_2.i(), null,
                            j1.i.d(-1703478870, new MatchScreenLambda(stats), composer), composer, 196608, 26);
                    composer.p(false);
                }
                if (details == null) {
                    composer.V(1212877087);
                } else {
                    composer.V(1212877088);
                    h4_2.a(y_2.H(R.string.stats_serie, composer), null, t1_2.o(), null, j1.i.d(-655475469, new SeriesScreenLambda(details, vsMode), composer),
                            composer, 196608, 26);
                }
                // The first p(false) closes the details group opened in either branch. The second
                // closes the STOP group.
                composer.p(false);
                composer.p(false);
            } else {
                composer.V(1213285947);
                // Passing 0 as changed leaves drawTabPlaceholders to decide through N alone
                // whether its headers are emitted.
                drawTabPlaceholders(0, composer);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
        } else {
            // When the body is not run, the original arguments are kept so that the restart object
            // holds exactly what the caller passed.
            composer.Q();
            onSegmentSelected$iv = onSegmentSelected;
            onChangePlayer1$iv = onChangePlayer1;
            onChangePlayer2$iv = onChangePlayer2;
            activeFilter$iv = activeFilter;
        }
        c2_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // defaults is passed unchanged, while modifier$iv and the callbacks may already be the
            // substituted defaults from the body.
            endRestartGroup.d = new ScreenContentLambda(team, j2Information, vsMode, stats, details, modifier$iv, onSegmentSelected$iv, onChangePlayer1$iv, onChangePlayer2$iv, loadingState, activeFilter$iv, changed, defaults);
        }
    }

    /**
     * Entry point. It obtains the view model, observes its state, registers a navigation effect,
     * builds callbacks bound to the view model and navController, and hands everything to
     * drawTeamSection. The modifier and viewModel parameters are never compared. 0x580 marks
     * modifier's slot as 6 and viewModel's slot as 2 from the start.
     */
    public static final void TeamStatsScreen(
            User team,
            r5.y_2 navController,
            Modifier modifier,
            VsViewModel viewModel,
            s_2 composer,
            int changed) {
        Intrinsics.checkNotNullParameter(team, "team");
        Intrinsics.checkNotNullParameter(navController, "navController");
        composer.X(1735876004);
        // With team and navController both unchanged, dirty is 0x580 | 2 | 16 = 0x592, and 0x592 &
        // 0x493 = 0x492 = 1170, so N gets false. If team changed (4), the masked value is 0x490
        // and the body runs.
        int dirty = changed | (composer.h(team) ? 4 : 2) | (composer.h(navController) ? 32 : 16) | 0x580;
        Modifier modifier$iv;
        BaseViewModel viewModel$iv;
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.S();
            int contentDirty;
            // The passed modifier and viewModel are kept only when changed bit 0 is set and
            // composer.x() is false. Otherwise a VsViewModel is resolved anew, and the modifier
            // argument is replaced by n1.m_2.a in that branch.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                contentDirty = dirty & ~0x1c00;
                modifier$iv = modifier;
                viewModel$iv = viewModel;
            } else {
                composer.V(-924953623);
                ViewModelStoreOwner owner = n5.a_2.a(composer);
                // Resolution needs a ViewModelStoreOwner. Without one, an IllegalStateException is
                // thrown before any UI is drawn.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                m5.c_2 extras = TeamLogosKt.asCreationExtras(owner);
                jn.a_2 koinScope = vm.b_2.a(composer);
                // The view model is looked up by its Kotlin class in the owner's store, using
                // creation extras derived from the owner and the koinScope taken from the
                // composer.
                ViewModel resolved = ComposeHelpers.resolveViewModel(Reflection.getOrCreateKotlinClass(VsViewModel.class), owner.getViewModelStore(), extras, koinScope);
                composer.p(false);
                viewModel$iv = (VsViewModel) resolved;
                // Clearing 0x1c00 drops viewModel's slot bits, so they cannot leak into the flags
                // passed on to drawTeamSection.
                contentDirty = dirty & ~0x1c00;
                modifier$iv = n1.m_2.a;
            }
            composer.q();
            // loadRequests supplies a ResultState whose value is cast to MatchStats and whose
            // state is the loading state. matchRepository supplies a VsUiState with the opponent,
            // mode, series and location filter.
            g3_2 resultState = b5_2.h(viewModel$iv.loadRequests, composer);
            g3_2 uiState = b5_2.h(viewModel$iv.matchRepository, composer);
            // The effect lambda is rebuilt when navController, team or the view model reports a
            // change. It is then passed to c0_2.e with Unit.INSTANCE as its key.
            boolean effectInvalid = composer.h(navController) | composer.h(team) | composer.h(viewModel$iv);
            Object effect = composer.K();
            c1_2 empty = b1.l.a;
            if (effectInvalid || effect == empty) {
                NavigationEffect navigationEffect = new NavigationEffect(navController, team, viewModel$iv, null, 3);
                composer.g0(navigationEffect);
                effect = navigationEffect;
            }
            Function2 effectBlock = (Function2) effect;
            c0_2.e(composer, Unit.INSTANCE, effectBlock);
            // Each field is read through getValue() at this point. A null ResultState value
            // therefore arrives at drawTeamSection as a null stats and suppresses the summary and
            // stats sections.
            User j2Information = ((VsUiState) uiState.getValue()).j2Information;
            VsMode mode = ((VsUiState) uiState.getValue()).vsMode;
            MatchStats stats = (MatchStats) ((ResultState) resultState.getValue()).value;
            MatchDetails details = ((VsUiState) uiState.getValue()).series;
            LoadingSeries loadingState = ((ResultState) resultState.getValue()).state;
            MatchLocationFilter activeFilter = ((VsUiState) uiState.getValue()).matchLocationFilter;
            // The segment and player-1 callbacks depend only on the view model. The player-2
            // callback depends only on navController, so each is rebuilt just when its own
            // dependency reports a change.
            boolean segmentInvalid = composer.h(viewModel$iv);
            Object segmentCallback = composer.K();
            if (segmentInvalid || segmentCallback == empty) {
                segmentCallback = new b1.d2_2(18, viewModel$iv);
                composer.g0(segmentCallback);
            }
            Function1 onSegmentSelected = (Function1) segmentCallback;
            boolean player1Invalid = composer.h(viewModel$iv);
            Object player1Callback = composer.K();
            if (player1Invalid || player1Callback == empty) {
                player1Callback = new v0(17, viewModel$iv);
                composer.g0(player1Callback);
            }
            Function0 onChangePlayer1 = (Function0) player1Callback;
            boolean player2Invalid = composer.h(navController);
            Object player2Callback = composer.K();
            if (player2Invalid || player2Callback == empty) {
                player2Callback = new MatchesHistoryCallbacks(navController, 2);
                composer.g0(player2Callback);
            }
            // Only team's slot bits (contentDirty & 0xe) are passed on, together with 0x30000,
            // which marks modifier as not to be compared. With defaults 0, every argument passed
            // here is used as given.
            drawTeamSection(team, j2Information, mode, stats, details, modifier$iv, onSegmentSelected, onChangePlayer1, (Function0) player2Callback, loadingState, activeFilter, composer, contentDirty & 0xe | 0x30000, 0);
        } else {
            composer.Q();
            modifier$iv = modifier;
            viewModel$iv = viewModel;
        }
        c2_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // The stored lambda captures the resolved view model and the modifier actually used,
            // together with the original changed value and index 9.
            endRestartGroup.d = new ComposeContentLambda(team, navController, modifier$iv, viewModel$iv, changed, 9);
        }
    }
}
