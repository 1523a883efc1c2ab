/*
 * Iterable view of a SlotTable from a fixed start index; each iterator() call builds a fresh
 * ChunkIterator, so a second iteration starts over.
 */
package app.lambdas;

import java.util.Iterator;

import markers.MappedMarker;

public final class ChunkIterable implements Iterable, MappedMarker {
    public final SourceInfo owner;
    public final int position;
    public final SlotTable map;

    /**
     * The marker argument is not kept; iterators receive null in its place.
     */
    public ChunkIterable(SlotTable map, int startIndex, GroupTag marker, SourceInfo owner) {
        this.map = map;
        this.position = startIndex;
        this.owner = owner;
    }

    @Override
    public final Iterator iterator() {
        return new ChunkIterator(this.map, this.position, null, this.owner);
    }
}
