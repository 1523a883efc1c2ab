/*
 * Callback that wraps onClick in a remembered ActionLambda. It passes that, an enabled flag
 * wrapped in BooleanLambda, and a HeaderLambda built from the remaining fields to
 * ListUtils.Container. It uses the same emit-or-skip test on its second argument as HeaderLambda.
 */
package app.ui;

import a2.f_2;

import app.lambdas.l;
import app.lambdas.s_2;

import callbacks.ActionLambda;

import components.ListUtils;

import flags.BooleanLambda;

import j1.i;

import lk.a0_2;

import n1.p_2;

public final class ScreenContentLambda implements zk.e_2 {
    public final zk.a_2 onClick;
    public final boolean enabled;
    public final p_2 modifier;
    public final String title;
    public final z1.b_2 colors;
    public final f_2 shape;
    public final j1.c_2 textStyle;
    public final String subtitle;
    public final String description;
    public final ContentLambda content;
    public final zk.a_2 onLongClick;
    public final zk.a_2 onDismiss;
    public final zk.a_2 onRefresh;
    public final boolean loading;

    public ScreenContentLambda(zk.a_2 onClick, boolean enabled, p_2 modifier, String title, z1.b_2 colors, f_2 shape, j1.c_2 textStyle, String subtitle, String description, ContentLambda content, zk.a_2 onLongClick, zk.a_2 onDismiss, zk.a_2 onRefresh, boolean loading) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.title = title;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.subtitle = subtitle;
        this.description = description;
        this.content = content;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
        this.loading = loading;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        int changed = (Integer) obj2;
        // Sends changed & 1, and whether the low two bits are not 2, to composer.N. When it
        // returns false, only composer.Q runs.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            zk.a_2 action = this.onClick;
            boolean actionChanged = composer.f(action);
            Object remembered = composer.K();
            // Le rappel n'est recréé que si l'action a changé.
            if (actionChanged || remembered == l.a) {
                // The ActionLambda is also built when composer.K() returns l.a. It uses code 18
                // and is stored through composer.g0, so later passes with the same action reuse
                // it.
                remembered = new ActionLambda(18, action);
                composer.g0(remembered);
            }
            // Names shift on the way into HeaderLambda: title becomes its label, subtitle its
            // title and description its subtitle. Likewise onLongClick becomes its onClick,
            // onDismiss its onLongClick and onRefresh its onDismiss. The header is wrapped by i.d
            // with the key -185441621, and 384 reaches Container unchanged.
            ListUtils.Container((zk.a_2) remembered, new BooleanLambda(4, this.enabled),
                    i.d(-185441621, new HeaderLambda(this.modifier, this.title, this.colors, this.shape, this.textStyle, this.subtitle, this.description, this.content, this.onLongClick, this.onDismiss, this.onRefresh, this.loading), composer), composer, 384);
        } else {
            composer.Q();
        }
        return a0_2.a;
    }
}
