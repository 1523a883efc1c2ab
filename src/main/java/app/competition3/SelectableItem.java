/*
 * Immutable pair of an arbitrary item and a selected flag, equal by value over both fields.
 * Selection changes by making a new instance through withSelected, which keeps the same item
 * reference.
 */
package app.competition3;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectableItem {
    @Nullable
    public final Object item;
    public final boolean selected;

    @NotNull
    public static SelectableItem withSelected(@NotNull SelectableItem source, boolean selected) {
        return new SelectableItem(source.item, selected);
    }

    public SelectableItem(@Nullable Object item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }

    public boolean equals(@Nullable Object o) {
        // Items compare with Intrinsics.areEqual, so two null items are equal; otherwise the
        // item's own equals decides.
        if (this != o) {
            if (o instanceof SelectableItem) {
                SelectableItem other = (SelectableItem)o;
                if (Intrinsics.areEqual(this.item, other.item)) {
                    if (this.selected != other.selected) {
                        return false;
                    }

                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        Object item = this.item;
        // A null item hashes as 0, and Boolean.hashCode adds 1231 for true or 1237 for false.
        int result = (item != null ? item.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(this.selected);
        return result;
    }

    @NotNull
    public String toString() {
        return "SelectableItem(item=" + this.item + ", selected=" + this.selected + ")";
    }
}
