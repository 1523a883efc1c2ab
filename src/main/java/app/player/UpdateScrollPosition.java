/*
 * Event carrying a list scroll index and offset, which PlayerManagerViewModel stores with mask 31.
 */
package app.player;

import com.google.android.gms.internal.ads.a6_2;

public final class UpdateScrollPosition extends PlayerManagerComposables {
    public final int index;
    public final int offset;

    public UpdateScrollPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateScrollPosition)) {
            return false;
        }
        UpdateScrollPosition updateScrollPosition = (UpdateScrollPosition) other;
        // Both fields must match, and order matters, so index 1 with offset 2 differs from index 2
        // with offset 1.
        if (this.index != updateScrollPosition.index || this.offset != updateScrollPosition.offset) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: index 2 and offset 5 give 2 * 31 + 5 = 67, since Integer.hashCode returns the
        // value itself.
        return Integer.hashCode(this.offset) + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final String toString() {
        return a6_2.o("UpdateScrollPosition(index=", this.index, ", offset=", this.offset, ")");
    }
}
