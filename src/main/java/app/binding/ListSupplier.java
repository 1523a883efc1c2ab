/*
 * Action whose result depends on kind: kinds 0 and 1 return the current value of the first Entry
 * in items, and any other kind returns the list size.
 */
package app.binding;

import java.util.List;

import functions.Action;
import support.Entry;

public final class ListSupplier implements Action {
    public final int kind;
    public final List items;

    public ListSupplier(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override  // functions.Action
    public final Object invoke() {
        // Kinds 0 and 1 need a non-empty list, because get(0) on an empty one throws, whereas the
        // size branch simply returns 0.
        switch(this.kind) {
            case 0: {
                return ((Entry)this.items.get(0)).value.get();
            }
            case 1: {
                return ((Entry)this.items.get(0)).value.get();
            }
            default: {
                return this.items.size();
            }
        }
    }
}
