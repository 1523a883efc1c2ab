/*
 * Immutable pair of a label and a Match key for one entry of SegmentedButtonRow. Equality uses the
 * label's value and the key's identity, and the row finds the selected entry by comparing keys.
 */
package app.ui.segment;

import internal.Intrinsics;

public final class SegmentedButtonItem {
    public final String label;
    public final Match key;

    public SegmentedButtonItem(String label, Match key) {
        // label must be non-null; key is not checked here, but hashCode dereferences it, so a null
        // key fails there.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SegmentedButtonItem)) {
            return false;
        }
        SegmentedButtonItem segmentedButtonItem = (SegmentedButtonItem) other;
        if (!Intrinsics.areEqual(this.label, segmentedButtonItem.label)) {
            return false;
        }
        return this.key == segmentedButtonItem.key;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text form starts with the name SegmentedButton rather than the class name.
        return "SegmentedButton(label=" + this.label + ", key=" + this.key + ")";
    }
}
