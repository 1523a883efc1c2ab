/*
 * Callback that, when k is invoked, casts its first argument to the composer type and hands the
 * stored modifier, content, texts, three callbacks and loading flag to ImageUtils.Footer, then
 * returns a0_2.a.
 */
package app.ui;

import app.lambdas.c0_2;
import app.lambdas.s_2;

import lk.a0_2;

import n1.p_2;

import screens.ImageUtils;

public final class FooterLambda implements zk.e_2 {
    public final p_2 modifier;
    public final ContentLambda content;
    public final String title;
    public final String subtitle;
    public final zk.a_2 onClick;
    public final zk.a_2 onLongClick;
    public final zk.a_2 onDismiss;
    public final boolean loading;

    /**
     * The trailing int argument is not stored.
     */
    public FooterLambda(p_2 modifier, ContentLambda content, String title, String subtitle, zk.a_2 onClick, zk.a_2 onLongClick, zk.a_2 onDismiss, boolean loading, int i) {
        this.modifier = modifier;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.loading = loading;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        // The second argument of k is never read. The flags passed on are always c0_2.C(1),
        // whatever the caller supplied.
        int changedFlags = c0_2.C(1);
        ImageUtils.Footer(this.modifier, this.content, this.title, this.subtitle, this.onClick, this.onLongClick, this.onDismiss, this.loading, composer, changedFlags);
        return a0_2.a;
    }
}
