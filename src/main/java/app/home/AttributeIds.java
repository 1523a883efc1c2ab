/*
 * A single public static array of eight ids, kept in the order written.
 */
package app.home;

// Attribute resource ids
public abstract class AttributeIds {
    public static final int[] ATTRIBUTE_IDS = {2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
            2130969193, 2130969194};
}
