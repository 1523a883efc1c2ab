/*
 * Compares positions through indexOf, which finds the first equal item. For example, with items
 * [a, b, c] and index 1, kind 0 gives true only for b and kind 1 gives true for a and c. A
 * repeated item always takes the position of its first occurrence.
 */
package app.paywall;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Plan-selection predicate over the selectable items: kind 0 matches the item at the chosen
 * position, any other kind the items at the other positions.
 */
public final class PurchaseFilter implements Function1 {
    public final int index;
    public final int kind;
    public final List items;

    public PurchaseFilter(int index, int kind, List items) {
        this.index = index;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object item) {
        boolean chosen = this.items.indexOf(item) == this.index;
        return this.kind == 0 ? chosen : !chosen;
    }
}
