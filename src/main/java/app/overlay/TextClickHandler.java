/*
 * A no-argument click action that passes a string to the stored callback: an empty string for kind
 * 0, and otherwise the first element of sp.e_2.a.
 */
package app.overlay;

import lk.a0_2;

public final class TextClickHandler implements zk.a_2 {
    public final int kind;
    public final zk.c_2 callback;

    public TextClickHandler(zk.c_2 function2, int i) {
        this.kind = i;
        this.callback = function2;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.callback.g("");
                break;
            default:
                // get(0) throws if that list is empty, and the unit value is returned after either
                // branch.
                this.callback.g(sp.e_2.a.get(0));
                break;
        }
        return a0_2.a;
    }
}
