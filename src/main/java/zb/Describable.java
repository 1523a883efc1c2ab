/*
 * Exposes an item's size, its index and a text description.
 */
package zb;

public interface Describable {
    int getSize();
    int getIndex();
    String getDescription();
}
