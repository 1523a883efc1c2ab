/*
 * Callback that forwards fifteen captured values, plus the composer cast from k's first argument,
 * to ImageUtils.Screen. The second argument of k is not read.
 */
package app.ui;

import a2.f_2;

import app.lambdas.c0_2;
import app.lambdas.s_2;

import lk.a0_2;

import n1.p_2;

import screens.ImageUtils;

public final class ScaffoldLambda implements zk.e_2 {
    public final String label;
    public final j1.c_2 textStyle;
    public final zk.a_2 onClick;
    public final p_2 modifier;
    public final ContentLambda content;
    public final z1.b_2 colors;
    public final f_2 shape;
    public final String subtitle;
    public final String description;
    public final zk.a_2 onPrimary;
    public final zk.a_2 onSecondary;
    public final zk.a_2 onTertiary;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    /**
     * style, count and total are not passed to Screen as values of their own. style and count go
     * through c0_2.C, and total is passed unchanged as the final argument.
     */
    public final int style;
    public final int count;
    public final int total;

    public ScaffoldLambda(String label, j1.c_2 textStyle, zk.a_2 onClick, p_2 modifier, ContentLambda content, z1.b_2 colors, f_2 shape, String subtitle, String description, zk.a_2 onPrimary, zk.a_2 onSecondary, zk.a_2 onTertiary, boolean enabled, boolean visible, boolean loading, int style, int count, int total) {
        this.label = label;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.colors = colors;
        this.shape = shape;
        this.subtitle = subtitle;
        this.description = description;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
        this.style = style;
        this.count = count;
        this.total = total;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        // The low bit is forced on before conversion. Style 6 becomes c0_2.C(7), style 0 becomes
        // c0_2.C(1), and an odd style stays as it is.
        int changedFlags = c0_2.C(this.style | 1);
        // count is converted without any adjustment.
        int changedFlags1 = c0_2.C(this.count);
        ImageUtils.Screen(this.label, this.textStyle, this.onClick, this.modifier, this.content, this.colors, this.shape, this.subtitle, this.description, this.onPrimary, this.onSecondary, this.onTertiary, this.enabled, this.visible, this.loading, composer, changedFlags, changedFlags1, this.total);
        return a0_2.a;
    }
}
