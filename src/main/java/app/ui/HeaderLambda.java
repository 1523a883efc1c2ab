/*
 * Callback that builds a full-size section. It adds fillMaxSize and a background to the captured
 * modifier and sets up a layout node with a measure policy. It then emits a title, runs the
 * captured textStyle callback, and adds ImageUtils.Footer when a title or subtitle is present. On
 * each call, k decides from the change flags in its second argument whether to emit all this or to
 * go through composer.Q instead.
 */
package app.ui;

import a2.f_2;

import al.l;

import androidx.compose.foundation.layout.FillElement;

import app.lambdas.c0_2;
import app.lambdas.s_2;
import app.lambdas.w1_2;

import g0.j_2;
import g0.r_2;
import g0.t_2;

import lk.a0_2;

import m2.g_2;
import m2.h_2;
import m2.i;

import n1.p_2;

import screens.ImageUtils;

import u1.g0_2;

import util.Helpers;

import y0.q_2;

public final class HeaderLambda implements zk.e_2 {
    public final p_2 modifier;
    public final String label;
    public final z1.b_2 colors;
    public final f_2 shape;
    public final j1.c_2 textStyle;
    public final String title;
    public final String subtitle;
    public final ContentLambda content;
    public final zk.a_2 onClick;
    public final zk.a_2 onLongClick;
    public final zk.a_2 onDismiss;
    public final boolean loading;

    public HeaderLambda(p_2 modifier, String label, z1.b_2 colors, f_2 shape, j1.c_2 textStyle, String title, String subtitle, ContentLambda content, zk.a_2 onClick, zk.a_2 onLongClick, zk.a_2 onDismiss, boolean loading) {
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.loading = loading;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        int changed = (Integer) obj2;
        // Passes changed & 1, and whether the low two bits differ from 2, to composer.N. For
        // example, changed = 2 passes 0 and false, and changed = 3 passes 1 and true.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // Colonne plein écran : titre, contenu, puis pied de page si un titre ou sous-titre est fourni.
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.a;
            // The background colour is field p of what composer.j returns for y0.s_2.a, combined
            // with g0_2.a.
            p_2 background = androidx.compose.foundation.a_2.b(this.modifier.f(fillMaxSize), ((q_2) composer.j(y0.s_2.a)).p, g0_2.a);
            t_2 measurePolicy = r_2.a(j_2.c, n1.c_2.m, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            w1_2 compositionLocals = composer.l();
            p_2 materialized = n1.a_2.c(composer, background);
            h_2 factory = i.b;
            // composer.S picks between composer.k(factory) and composer.j0(). The steps that
            // follow run the same way in both cases.
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c0_2.z(composer, measurePolicy, i.f);
            c0_2.z(composer, compositionLocals, i.e);
            g_2 setCompositeKeyHash = i.g;
            // The key hash is applied only when composer.S is true or composer.K() differs from
            // keyHash.
            if (composer.S || !l.a(composer.K(), keyHash)) {
                Helpers.applyKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            c0_2.z(composer, materialized, i.d);
            // The Title gets label, not title. The title and subtitle fields feed only the footer
            // below.
            ImageUtils.Title(this.label, null, this.colors, this.shape, composer, 0);
            Integer zero = 0;
            // textStyle is invoked as a callback with the composer and 0, placing its output
            // between the title and the footer.
            this.textStyle.k(composer, zero);
            String title = this.title;
            String subtitle = this.subtitle;
            // The footer is skipped only when both are null, so title null with subtitle "x" still
            // shows it. Each branch passes its own key to composer.V.
            if (title == null && subtitle == null) {
                composer.V(2073427469);
            } else {
                composer.V(2076354675);
                ImageUtils.Footer(null, this.content, title, subtitle, this.onClick, this.onLongClick, this.onDismiss, this.loading, composer, 0);
            }
            // Both branches reach these two calls.
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        return a0_2.a;
    }
}
