/*
 * Serves as a four-argument callback whose j method takes one of three paths chosen by kind. Kinds
 * 0 and 1 render one row of a list: target is the backing List, the second argument is the index,
 * and the row is a clickable horizontal layout whose click action is cached in the composer. Kind
 * 0 shows a Tournament through TournamentRow, and kind 1 shows a Competition through
 * CompetitionRow with a formatted date. Any other kind takes four ints as rectangle edges and asks
 * the Android AutofillManager to autofill a view within those bounds.
 */
package app.player;

import android.content.Context;
import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import androidx.compose.foundation.layout.FillElement;

import app.lambdas.w1_2;

import competitionui.CompetitionRowKt;

import g0.x0_2;
import g0.z0_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.CompetitionType;

import theme.Dimens;

import tournament.Competition;
import tournament.Tournament;

import tournamentui.TournamentRowKt;

public final class ItemLambda extends al.m_2 implements zk.g_2 {
    public final int kind;
    /**
     * For the list kinds, this is the List read by index; for the autofill kind, it is an o1.b_2
     * holding the Rect, the view and the manager.
     */
    public final Object target;
    /**
     * For kind 0, the click callback; for kind 1, the Context; otherwise an m2.g0_2 whose b field
     * supplies the id passed to requestAutofill.
     */
    public final Object argument;

    public ItemLambda(int kind, Object target, Object argument) {
        // super(4) matches the four parameters of j.
        super(4);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object j(Object first, Object second, Object third, Object fourth) {
        switch (kind) {
            case 0:
                {
                    i0.b_2 itemScope = (i0.b_2) first;
                    int index = ((Number) second).intValue();
                    b1.s_2 composer = (b1.s_2) third;
                    int changed = ((Number) fourth).intValue();
                    zk.c_2 onClick = (zk.c_2) argument;
                    int dirty;
                    // When bits 1-2 of changed are clear, dirty gains 4 if composer.f returns true
                    // for the item scope and 2 otherwise. Bits 4-5 likewise gain 32 or 16 from
                    // composer.d on the index.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    // Worked case: changed 0 with both checks true gives dirty 36, and 36 & 0x93
                    // is 0, so the second argument is true. Changed 146 leaves dirty at 146, the
                    // masked value equals 146, and the second argument is false.
                    if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
                        // An index outside the list throws IndexOutOfBoundsException from
                        // List.get.
                        Tournament tournoi = (Tournament) ((List) target).get(index);
                        composer.V(344426680);
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                        // The cached click action is rebuilt when composer.f or composer.h returns
                        // true for onClick or the tournament, or when the slot still holds b1.l.a;
                        // otherwise the stored im.k_2 is reused.
                        boolean clickChanged = composer.f(onClick) | composer.h(tournoi);
                        Object clickAction = composer.K();
                        if (clickChanged || clickAction == b1.l.a) {
                            clickAction = new im.k_2(1, onClick, tournoi);
                            composer.g0(clickAction);
                        }
                        n1.p_2 rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.e(fillElement,
                                false, null, (zk.a_2) clickAction, 7), Dimens.itemPadding);
                        z0_2 rowPolicy = x0_2.a(g0.j_2.a, n1.c_2.j, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        w1_2 localMap = composer.l();
                        n1.p_2 modifier = n1.a_2.c(composer, rowModifier);
                        m2.h_2 nodeFactory = m2.i.b;
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        b1.c0_2.z(composer, rowPolicy, m2.i.f);
                        b1.c0_2.z(composer, localMap, m2.i.e);
                        m2.g_2 setKeyHash = m2.i.g;
                        if (composer.S || !al.l.a(composer.K(), keyHash)) {
                            x4.a_2.h(keyHash, composer, keyHash, setKeyHash);
                        }
                        b1.c0_2.z(composer, modifier, m2.i.d);
                        String title = tournoi.title;
                        // A null title skips TournamentRow, but the row container is still
                        // emitted. The V keys differ by one, so the p(false) after the if follows
                        // a V call either way.
                        if (title == null) {
                            composer.V(1931526038);
                        } else {
                            composer.V(1931526039);
                            String subtitle = tournoi.subtitle;
                            TournamentRowKt.TournamentRow(title, tournoi.info, null, subtitle, composer, 0);
                        }
                        composer.p(false);
                        composer.p(true);
                        // Three closing calls: one for the title branch, one for the row opened by
                        // composer.Z, and the last for the V(344426680) call that opened this
                        // item.
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return lk.a0_2.a;
                }
            case 1:
                {
                    i0.b_2 itemScope = (i0.b_2) first;
                    int index = ((Number) second).intValue();
                    b1.s_2 composer = (b1.s_2) third;
                    int changed = ((Number) fourth).intValue();
                    Context context = (Context) argument;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
                        Competition competition = (Competition) ((List) target).get(index);
                        composer.V(-1850490038);
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                        // Rebuilt when composer.h returns true for the competition or the context,
                        // so the action captures the current pair.
                        boolean clickChanged = composer.h(competition) | composer.h(context);
                        Object clickAction = composer.K();
                        if (clickChanged || clickAction == b1.l.a) {
                            clickAction = new im.k_2(2, competition, context);
                            composer.g0(clickAction);
                        }
                        // Unlike kind 0, Dimens.itemPadding goes into the second float slot of
                        // b_2.k, together with the trailing 1.
                        n1.p_2 rowModifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.e(fillElement,
                                false, null, (zk.a_2) clickAction, 7), 0.0F, Dimens.itemPadding, 1);
                        z0_2 rowPolicy = x0_2.a(g0.j_2.a, n1.c_2.j, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        w1_2 localMap = composer.l();
                        n1.p_2 modifier = n1.a_2.c(composer, rowModifier);
                        m2.h_2 nodeFactory = m2.i.b;
                        composer.Z();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        b1.c0_2.z(composer, rowPolicy, m2.i.f);
                        b1.c0_2.z(composer, localMap, m2.i.e);
                        m2.g_2 setKeyHash = m2.i.g;
                        if (composer.S || !al.l.a(composer.K(), keyHash)) {
                            x4.a_2.h(keyHash, composer, keyHash, setKeyHash);
                        }
                        b1.c0_2.z(composer, modifier, m2.i.d);
                        String competitionName = competition.name;
                        String dateText = competition.date;
                        Date date;
                        String formattedDate;
                        // The date string is parsed by a.a_2.z. A null string or a null parse
                        // result gives an empty date text; otherwise the date is printed with the
                        // yyyy-MM-dd pattern in the default locale, that is, the year then the
                        // zero-padded month and day.
                        if (dateText != null && (date = a.a_2.z(dateText)) != null) {
                            formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                        } else {
                            formattedDate = "";
                        }
                        CompetitionType type = competition.type;
                        // A null type falls back to TYPE_COMPETITION_CHAMPIONNAT.
                        CompetitionRowKt.CompetitionRow(competitionName, formattedDate, null, type == null ? CompetitionType.TYPE_COMPETITION_CHAMPIONNAT : type, composer, 0);
                        // p(true) closes the row opened by composer.Z, and p(false) closes the
                        // V(-1850490038) call. Kind 1 has no inner V branch, so it makes one
                        // closing call fewer than kind 0.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return lk.a0_2.a;
                }
            default:
                {
                    int left = ((Number) first).intValue();
                    int top = ((Number) second).intValue();
                    int right = ((Number) third).intValue();
                    int bottom = ((Number) fourth).intValue();
                    o1.b_2 autofill = (o1.b_2) target;
                    // The four ints are written in place into the Rect held in autofill.f, so the
                    // bounds sent below reflect the latest call.
                    autofill.f.set(left, top, right, bottom);
                    hd.c_2 manager = autofill.a;
                    n2.t_2 view = autofill.c;
                    int semanticsId = ((m2.g0_2) argument).b;
                    // bounds is the Rect just updated; it is passed with the view and the id to
                    // requestAutofill, and manager.b must hold an AutofillManager or the cast
                    // throws ClassCastException.
                    Rect bounds = autofill.f;
                    ((AutofillManager) manager.b).requestAutofill(view, semanticsId, bounds);
                    return lk.a0_2.a;
                }
        }
    }
}
