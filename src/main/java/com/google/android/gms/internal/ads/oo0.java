/*
 * Records a view wrapped in gp0, the canonical name of its runtime class (null for anonymous or
 * local classes), a do0 listener and the fixed label "Ad overlay".
 */
package com.google.android.gms.internal.ads;

import android.view.View;

public final class oo0 {
    public final gp0 a;
    public final String b;
    public final do0 c;
    public final String d;

    public oo0(View view, do0 listener) {
        this.a = new gp0(view);
        this.b = view.getClass().getCanonicalName();
        this.c = listener;
        this.d = "Ad overlay";
    }
}
