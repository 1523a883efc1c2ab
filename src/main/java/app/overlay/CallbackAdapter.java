/*
 * Adapts one single-argument callback into another by converting the incoming value before handing
 * it to the wrapped function, with the conversion chosen by kind. Most kinds discard the wrapped
 * function's result and return Unit. Kind 2 instead returns the Snapshot the function produces,
 * after recording it in the shared GlobalListeners open set.
 */
package app.overlay;

import jvm.Intrinsics;

import app.filter.PlacementFilters;
import app.ui.segment.SegmentItem;

import core.Unit;

import db.DbStatement;

import dbevent.StatementEvent;

import functions.Function1;

import snapshot.GlobalListeners;
import snapshot.ListenerEvent;
import snapshot.Snapshot;

public final class CallbackAdapter implements Function1 {
    /**
     * Selects the conversion in invoke: 0 passes a String, 1 wraps a DbStatement, 2 handles
     * snapshots, 3 to 5 build a placement filter, and any other value truncates a Float.
     */
    public final int kind;
    public final Function1 function;

    public CallbackAdapter(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.function;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                function1.invoke(str);
                break;
            case 1:
                DbStatement dbStatement = (DbStatement) obj;
                Intrinsics.checkNotNullParameter(dbStatement, "it");
                function1.invoke(new StatementEvent(dbStatement));
                break;
            case 2:
                // The wrapped function must return a non-null Snapshot, since a null result fails
                // at getId below; the incoming event is not null-checked.
                Snapshot snapshot = (Snapshot) function1.invoke((ListenerEvent) obj);
                // Record the new snapshot as open
                synchronized (GlobalListeners.lock) {
                    // The field is read and replaced inside one lock, so two concurrent callers
                    // cannot both start from the old set and lose an id.
                    GlobalListeners.openSnapshots = GlobalListeners.openSnapshots.set(snapshot.getId());
                }
                return snapshot;
            case 3:
                SegmentItem segmentItem = (SegmentItem) obj;
                Intrinsics.checkNotNullParameter(segmentItem, "it");
                function1.invoke(PlacementFilters.toPlacementFilter(segmentItem));
                break;
            case 4:
                SegmentItem segmentItem2 = (SegmentItem) obj;
                Intrinsics.checkNotNullParameter(segmentItem2, "it");
                function1.invoke(PlacementFilters.toPlacementFilter(segmentItem2));
                break;
            case 5:
                SegmentItem segmentItem3 = (SegmentItem) obj;
                Intrinsics.checkNotNullParameter(segmentItem3, "it");
                function1.invoke(PlacementFilters.toPlacementFilter(segmentItem3));
                break;
            default:
                // The cast truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2; a null
                // argument throws here.
                function1.invoke((int) ((Float) obj).floatValue());
                break;
        }
        return unit;
    }
}
