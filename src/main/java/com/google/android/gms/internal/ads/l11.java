/*
 * Holds two Class references and an m11 value, each final and set once by the constructor.
 */
package com.google.android.gms.internal.ads;

public final class l11 {

    public final m11 c;
    public final Class a;
    public final Class b;

    public l11(Class a, Class b, m11 c) {
        this.c = c;
        this.a = a;
        this.b = b;
    }
}
