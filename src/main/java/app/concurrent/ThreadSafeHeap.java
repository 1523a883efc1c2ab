/*
 * Binary min-heap of HeapNode objects in an array. Each node's index field is kept equal to its
 * slot, so a node can be removed from the middle by position. add appends a node and sifts it up.
 * removeAt moves the last node into the gap, sifts it up or down, and returns the removed node
 * detached with index -1. The element count is a volatile field read and written through
 * SIZE_UPDATER.
 */
package app.concurrent;

import coroutines.HeapNode;
import coroutines.HeapOwner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public class ThreadSafeHeap {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size$volatile");
    private volatile int _size$volatile;
    public HeapNode[] items;

    public final void add(HeapNode heapNode) {
        // The node is linked back to this heap before it is stored.
        heapNode.setHeap((HeapOwner) this);
        HeapNode[] tempNodes = this.items;
        AtomicIntegerFieldUpdater updater = SIZE_UPDATER;
        HeapNode[] localItems;
        // Four slots are allocated on the first add, and capacity doubles when full; e.g. size 4
        // in a length-4 array grows to 8.
        if (tempNodes == null) {
            localItems = new HeapNode[4];
            this.items = localItems;
        } else if (updater.get(this) >= tempNodes.length) {
            Object copied = Arrays.copyOf(tempNodes, updater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(copied, "copyOf(...)");
            localItems = (HeapNode[]) copied;
            this.items = localItems;
        } else {
            localItems = tempNodes;
        }

        // The new node takes the first free slot, at the current size, and then rises.
        int insertIndex = updater.get(this);
        updater.set(this, insertIndex + 1);
        localItems[insertIndex] = heapNode;
        heapNode.index = insertIndex;
        this.siftUp(insertIndex);
    }

    public final HeapNode removeAt(int removeIndex) {
        HeapNode[] heapItems = this.items;
        Intrinsics.checkNotNull(heapItems);

        AtomicIntegerFieldUpdater updater = SIZE_UPDATER;
        // Size drops first, so updater.get(this) now names the last occupied slot.
        updater.set(this, updater.get(this) - 1);

        // If the removed slot was the last one, no reordering is needed and the slot is simply
        // cleared below.
        if (removeIndex < updater.get(this)) {
            // The last node fills the gap, and the removed node moves to the old last slot, where
            // it is detached at the end.
            swap(removeIndex, updater.get(this));
            int parentIndex = (removeIndex - 1) / 2;

            boolean movedUp = false;
            // A moved node smaller than its parent can only need to rise; otherwise it may need to
            // sink. For example, slot 4 is compared with parent slot 1.
            if (removeIndex > 0) {
                HeapNode currentNode = heapItems[removeIndex];
                Intrinsics.checkNotNull(currentNode);
                HeapNode parentNode = heapItems[parentIndex];
                Intrinsics.checkNotNull(parentNode);
                if (currentNode.compareTo(parentNode) < 0) {
                    swap(removeIndex, parentIndex);
                    siftUp(parentIndex);
                    movedUp = true;
                }
            }

            if (!movedUp) {
                // Sift the moved node down until its children are not smaller
                int currentIndex = removeIndex;
                while (true) {
                    // right holds the first child 2i+1 and rightChild the second child 2i+2; the
                    // loop ends when there is no first child.
                    int left = currentIndex * 2;
                    int right = left + 1;
                    if (right >= updater.get(this)) {
                        break;
                    }

                    HeapNode[] pqItems = this.items;
                    Intrinsics.checkNotNull(pqItems);
                    int rightChild = left + 2;
                    int minChild;
                    // The smaller of the two children is picked, or the only child when 2i+2 is
                    // past the end.
                    if (rightChild >= updater.get(this)) {
                        minChild = right;
                    } else {
                        HeapNode leftNode = pqItems[rightChild];
                        Intrinsics.checkNotNull(leftNode);
                        HeapNode rightNode = pqItems[right];
                        Intrinsics.checkNotNull(rightNode);
                        minChild = leftNode.compareTo(rightNode) < 0 ? rightChild : right;
                    }

                    HeapNode currentItem = pqItems[currentIndex];
                    Intrinsics.checkNotNull(currentItem);
                    HeapNode minChildItem = pqItems[minChild];
                    Intrinsics.checkNotNull(minChildItem);
                    // The sink stops as soon as the node is no larger than its smaller child, so
                    // ties also stop it.
                    if (currentItem.compareTo(minChildItem) <= 0) {
                        break;
                    }

                    swap(currentIndex, minChild);
                    currentIndex = minChild;
                }
            }
        }

        // In every case this slot now holds the removed node, which loses its heap and index
        // before the slot is nulled.
        HeapNode last = heapItems[updater.get(this)];
        Intrinsics.checkNotNull(last);
        last.setHeap(null);
        last.index = -1;
        heapItems[updater.get(this)] = null;
        return last;
    }

    public final void siftUp(int index) {
        int current = index;

        // The parent of slot i is (i-1)/2; e.g. slot 5 compares with slot 2, then slot 2 with slot
        // 0.
        while (current > 0) {
            HeapNode[] heapItems = this.items;
            Intrinsics.checkNotNull(heapItems);
            int parentIndex = (current - 1) / 2;
            
            Comparable parentNode = heapItems[parentIndex];
            Intrinsics.checkNotNull(parentNode);
            HeapNode heapNode = heapItems[current];
            Intrinsics.checkNotNull(heapNode);
            
            // Equal keys stop the climb, so a node never rises past an equal parent.
            if (parentNode.compareTo(heapNode) <= 0) {
                break;
            }
            
            swap(current, parentIndex);
            current = parentIndex;
        }
    }

    public final void swap(int destIndex, int srcIndex) {
        HeapNode[] heapItems = this.items;
        Intrinsics.checkNotNull(heapItems);

        HeapNode srcNode = heapItems[srcIndex];
        Intrinsics.checkNotNull(srcNode);
        HeapNode destNode = heapItems[destIndex];
        Intrinsics.checkNotNull(destNode);

        heapItems[destIndex] = srcNode;
        heapItems[srcIndex] = destNode;
        // Both index fields follow their slots, which is what lets removeAt work from a stored
        // index.
        srcNode.index = destIndex;
        destNode.index = srcIndex;
    }
}
