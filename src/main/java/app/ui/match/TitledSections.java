/*
 * Compose UI for a card with a 1-unit border and rounded corners: a title header row sits above a
 * body slot, and two list helpers feed their own body into it. Each function opens a group with a
 * fixed key, builds a dirty mask from its changed flags and the composer's comparisons, and does
 * nothing new when every argument is reported unchanged. At the end it stores a lambda on the
 * scope from r() that repeats the call. The card nests a bordered outer node, a column node, a
 * header row holding the title text, and a body node that runs the content.
 */
package app.ui.match;

import al.l;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;

import app.overlay.FactoryFunction;
import app.swiss.theme.Dimens;
import app.ui.compose.ComposeContentLambda;

import app.lambdas.c0_2;
import app.lambdas.c2_2;
import app.lambdas.h3_2;
import app.lambdas.s_2;
import app.lambdas.v_2;
import app.lambdas.w1_2;

import g0.n_2;
import g0.r_2;
import g0.t_2;
import g0.x0_2;
import g0.z0_2;

import i3.k_2;

import j1.i;

import java.util.List;

import k2.o0_2;

import m2.g_2;
import m2.j_2;

import n0.d_2;

import n1.h_2;
import n1.m_2;
import n1.p_2;

import u1.m0_2;

import y0.a5_2;
import y0.q_2;
import y0.w4_2;
import y0.z4_2;

import zk.e_2;

public abstract class TitledSections {
    public static final j1.c_2 cachedContent;

    static {
        FactoryFunction factoryFunction = new FactoryFunction(1);
        // Built once with a fixed key around FactoryFunction(1). titledCard uses it as the body
        // whenever bit 2 (value 4) of its defaults mask is set.
        cachedContent = new j1.c_2(1336671905, factoryFunction, false);
    }

    public static final void listSection(String title, String emptyText, p_2 modifier, List list, s_2 composer, int changed) {
        composer.X(-1975005426);
        // Uses two bits per argument: title 4 or 2, emptyText 32 or 16, and list 2048 or 1024. The
        // modifier slot is always 0x180, which sets its "unchanged" bit 0x80, so only title,
        // emptyText and list can force a run.
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(emptyText) ? 32 : 16) | 0x180 | (composer.h(list) ? 2048 : 1024);
        p_2 usedModifier;
        // 0x493 picks bit 0 and the "unchanged" bit of each slot. Only when all four of those are
        // set and bit 0 is clear (1170) does N get false.
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            j1.c_2 content = i.d(1140913971, new v_2(2, list, emptyText), composer);
            m_2 companion = m_2.a;
            // dirty & 0xe keeps only the title bits, and 0x1b0 fills both bits of the modifier
            // (0x30) and content (0x180) slots, so titledCard does not compare those two arguments
            // itself.
            titledCard(title, companion, content, composer, dirty & 0xe | 0x1b0, 0);
            usedModifier = companion;
        } else {
            composer.Q();
            usedModifier = modifier;
        }
        c2_2 scope = composer.r();
        if (scope != null) {
            // The lambda keeps the caller's original changed value, not dirty, so a restart
            // compares the arguments afresh.
            scope.d = new ComposeContentLambda(title, emptyText, usedModifier, list, changed, 2);
        }
    }

    public static final void titledCard(String title, p_2 modifier, e_2 content, s_2 composer, int changed, int defaults) {
        l.f(title, "title");
        composer.X(78008494);
        int dirty;
        // The title is compared only when the caller left both of its bits clear; otherwise the
        // caller's bits are trusted.
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 1 (value 2) marks the modifier as defaulted and bit 2 (value 4) the content. A
        // defaulted slot is marked 0x30 or 0x180 and is replaced further down only when the body
        // runs.
        int modifierDefault = defaults & 2;
        p_2 usedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            usedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            usedModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            usedModifier = modifier;
        }
        int contentDefault = defaults & 4;
        e_2 usedContent;
        if (contentDefault != 0) {
            dirty |= 0x180;
            usedContent = content;
        } else if ((changed & 0x180) == 0) {
            usedContent = content;
            dirty |= composer.h(content) ? 256 : 128;
        } else {
            usedContent = content;
        }
        // 0x93 selects bit 0 and the "unchanged" bits 2, 16 and 128. For example, dirty 0x92 lets
        // N skip to Q(). A changed title gives 0x94, and 0x94 & 0x93 = 0x90, which is not 146, so
        // the card is built.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                usedModifier = m_2.a;
            }
            usedContent = contentDefault != 0 ? TitledSections.cachedContent : usedContent;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            p_2 filled = usedModifier.f(fillElement);
            h3_2 localColors = y0.s_2.a;
            long surface = ((q_2) composer.j(localColors)).p;
            // One radius of 10 is used for the outer background and border, the header's first two
            // corners and the body's last two corners, so the inner shapes fit the outer outline.
            float radius = 10;
            p_2 withBackground = androidx.compose.foundation.a_2.b(filled, surface, n0.e_2.a(radius));
            long primary = ((q_2) composer.j(localColors)).a;
            d_2 shape = n0.e_2.a(radius);
            m0_2 brush = new m0_2(primary);
            p_2 bordered = withBackground.f(new BorderModifierNodeElement(1, brush, shape));
            h_2 alignment = n1.c_2.a;
            o0_2 boxPolicy = n_2.d(alignment, false);
            int keyHash = Long.hashCode(composer.T);
            w1_2 locals = composer.l();
            p_2 materialized = n1.a_2.c(composer, bordered);
            j_2.o8.getClass();
            m2.h_2 constructor = m2.i.b;
            // When composer.S is set, the node is created from constructor; otherwise j0() is
            // called instead. In both cases the measure policy, locals and modifier setters run
            // after that.
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            g_2 setMeasurePolicy = m2.i.f;
            c0_2.z(composer, boxPolicy, setMeasurePolicy);
            g_2 setLocals = m2.i.e;
            c0_2.z(composer, locals, setLocals);
            g_2 setKeyHash = m2.i.g;
            // The key hash setter runs only when inserting or when the stored value differs from
            // keyHash. The same check is repeated for each nested node.
            if (composer.S || !l.a(composer.K(), keyHash)) {
                x4.a_2.h(keyHash, composer, keyHash, setKeyHash);
            }
            g_2 setModifier = m2.i.d;
            c0_2.z(composer, materialized, setModifier);
            t_2 columnPolicy = r_2.a(g0.j_2.c, n1.c_2.m, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            w1_2 columnLocals = composer.l();
            p_2 columnModifier = n1.a_2.c(composer, fillElement);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            c0_2.z(composer, columnPolicy, setMeasurePolicy);
            c0_2.z(composer, columnLocals, setLocals);
            if (composer.S || !l.a(composer.K(), columnKeyHash)) {
                x4.a_2.h(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            c0_2.z(composer, columnModifier, setModifier);
            p_2 headerModifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.b(fillElement, ((q_2) composer.j(localColors)).a,
                    n0.e_2.b(radius, radius, 0.0F, 0.0F, 12)), 0.0F, Dimens.top, 1);
            z0_2 rowPolicy = x0_2.a(g0.j_2.a, n1.c_2.j, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            w1_2 rowLocals = composer.l();
            p_2 rowModifier = n1.a_2.c(composer, headerModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            c0_2.z(composer, rowPolicy, setMeasurePolicy);
            c0_2.z(composer, rowLocals, setLocals);
            if (composer.S || !l.a(composer.K(), rowKeyHash)) {
                x4.a_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            c0_2.z(composer, rowModifier, setModifier);
            x2.o0_2 textStyle = ((z4_2) composer.j(a5_2.a)).f;
            // Passes only the title's changed bits on, with 0x30 marking the fillElement argument;
            // the 65016 mask is passed unchanged.
            w4_2.b(title, fillElement, ((q_2) composer.j(localColors)).b, 0L, null, 0L, new k_2(3), 0L, 0, false, 0, 0, textStyle, composer, dirty & 0xe | 0x30, 0,
                    65016);
            // Closes the header row before the body node is opened, so the body becomes a sibling
            // of the row inside the column.
            composer.p(true);
            p_2 bodyShape = g7.s_2.h(fillElement, n0.e_2.b(0.0F, 0.0F, radius, radius, 3));
            float vertical = Dimens.small;
            p_2 bodyModifier = androidx.compose.foundation.layout.b_2.j(bodyShape, Dimens.horizontal, vertical);
            o0_2 bodyPolicy = n_2.d(alignment, false);
            int bodyKeyHash = Long.hashCode(composer.T);
            w1_2 bodyLocals = composer.l();
            p_2 bodyMaterialized = n1.a_2.c(composer, bodyModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.j0();
            }
            c0_2.z(composer, bodyPolicy, setMeasurePolicy);
            c0_2.z(composer, bodyLocals, setLocals);
            if (composer.S || !l.a(composer.K(), bodyKeyHash)) {
                x4.a_2.h(bodyKeyHash, composer, bodyKeyHash, setKeyHash);
            }
            c0_2.z(composer, bodyMaterialized, setModifier);
            // Shifting dirty right by 6 moves the content slot bits down to positions 1–3. For
            // example, dirty 0x1b4 gives 6, and this becomes the content's own changed value.
            usedContent.k(composer, dirty >> 6 & 0xe);
            // These three calls close the body, then the column, then the outer bordered node, in
            // reverse order of opening, so every Z() gets its matching close.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        c2_2 scope = composer.r();
        if (scope != null) {
            // Stores the resolved modifier and content with the original changed and defaults
            // values, so a later restart rebuilds the dirty mask from scratch.
            scope.d = new TitledCardContent(title, usedModifier, usedContent, changed, defaults);
        }
    }

    public static final void titledList(String title, p_2 modifier, List list, zk.c_2 row, s_2 composer, int changed) {
        l.f(title, "title");
        composer.X(-2111030084);
        // Title uses 4 or 2, list 256 or 128 and row 2048 or 1024. The modifier slot is always
        // 0x30, so its "unchanged" bit 0x10 is always set.
        int dirty = (composer.f(title) ? 4 : 2) | changed | 0x30 | (composer.h(list) ? 256 : 128) | (composer.h(row) ? 2048 : 1024);
        p_2 usedModifier;
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            // The body is a v_2 of kind 3 holding the list and the row function, passed through
            // i.d under a fixed key.
            j1.c_2 content = i.d(1625013367, new v_2(3, list, row), composer);
            m_2 companion = m_2.a;
            // The card receives m_2.a rather than modifier, and that same value is what the
            // restart lambda below stores.
            titledCard(title, companion, content, composer, dirty & 0xe | 0x1b0, 0);
            usedModifier = companion;
        } else {
            composer.Q();
            usedModifier = modifier;
        }
        c2_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ComposeContentLambda(title, usedModifier, list, row, changed, 3);
        }
    }
}
