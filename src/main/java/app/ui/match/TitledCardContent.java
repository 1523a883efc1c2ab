/*
 * A restart callback that titledCard stores on its scope. When invoked with a composer, it calls
 * titledCard again with the same title, modifier, content, original changed bits and defaults
 * mask, so the card can be recomposed on its own.
 */
package app.ui.match;

import app.lambdas.c0_2;
import app.lambdas.s_2;

import lk.a0_2;

import n1.p_2;

import zk.e_2;

public final class TitledCardContent implements e_2 {
    public final String title;
    public final p_2 modifier;
    public final e_2 content;
    public final int changedBits;
    public final int unchangedBits;

    public TitledCardContent(String str, p_2 modifier, e_2 content, int i, int i2) {
        this.title = str;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = i;
        this.unchangedBits = i2;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before c0_2.C, the same way ComposeSlot rebuilds its flags. The
        // stored defaults mask goes through unchanged.
        int updateChangedFlags = c0_2.C(this.changedBits | 1);
        TitledSections.titledCard(this.title, this.modifier, this.content, composer, updateChangedFlags, this.unchangedBits);
        return a0_2.a;
    }
}
