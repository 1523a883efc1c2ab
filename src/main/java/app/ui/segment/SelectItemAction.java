/*
 * Click action for one segmented entry: it stores the entry's position in the shared IntHolder,
 * then passes the entry's key to the onSelected callback.
 */
package app.ui.segment;

import core.Unit;

import functions.Function0;
import functions.Function1;

import runtime.IntHolder;

public final class SelectItemAction implements Function0 {
    public final int index;
    public final Function1 onSelected;
    public final SegmentedButtonItem item;
    public final IntHolder selectedIndex;

    public SelectItemAction(int index, Function1 onSelected, SegmentedButtonItem item, IntHolder selectedIndex) {
        this.index = index;
        this.onSelected = onSelected;
        this.item = item;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // The holder is updated before the callback runs, so it already holds the new index when
        // onSelected is called.
        this.selectedIndex.setValue(this.index);
        Match key = this.item.key;
        this.onSelected.invoke(key);
        return Unit.INSTANCE;
    }
}
