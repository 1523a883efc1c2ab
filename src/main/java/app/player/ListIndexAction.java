/*
 * A single-argument callback that reads the element at the given index from the list it holds.
 * Both kinds do the same lookup, discard the element and return null; an index outside the list
 * throws IndexOutOfBoundsException.
 */
package app.player;

import java.util.List;

public final class ListIndexAction extends al.m_2 implements zk.c_2 {
    public final int kind;
    public final List items;

    public ListIndexAction(int kind, List items) {
        // super(1) matches the single parameter of g.
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object g(Object indexArg) {
        switch (kind) {
            case 0:
                {
                    int index = ((Number) indexArg).intValue();
                    items.get(index);
                    break;
                }
            default:
                {
                    int index = ((Number) indexArg).intValue();
                    items.get(index);
                    break;
                }
        }
        return null;
    }
}
