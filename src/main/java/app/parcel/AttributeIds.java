/*
 * Holds two fixed arrays of attribute id constants: a primary set of twelve values and a secondary
 * set of ten.
 */
package app.parcel;

public abstract class AttributeIds {
    public static final int[] primaryAttrIds = {2130968626, 2130968627, 2130969004, 2130969005, 2130969006, 2130969099, 2130969100, 2130969246, 2130969414, 2130969612, 2130969613, 2130969614};
    public static final int[] secondaryAttrIds = {2130969262, 2130969317, 2130969318, 2130969319, 2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969339};
}
