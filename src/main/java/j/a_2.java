/*
 * Groups fixed int arrays as public static fields that other code can read by name; some are empty
 * and the rest list identifier values, and nothing here computes anything.
 */
package j;

/**
 * Abstract and holding only static fields, so it acts purely as a holder and cannot be
 * instantiated itself.
 */
public abstract class a_2 {
    /**
     * Empty arrays such as a, e, i and j have length zero, so code reading them must not index
     * into them.
     */
    public static final int[] a = new int[0];
    /**
     * Each reference is final, but the elements can still be changed by any code holding the
     * array, and every reader would see that change.
     */
    public static final int[] b = {16842931};
    public static final int[] c = {16843071};
    public static final int[] d = {2130968654, 2130968665, 2130968807, 2130969156, 2130969680, 2130969833};
    public static final int[] e = new int[0];
    public static final int[] f = {16843033, 2130969648, 2130969818, 2130969819};
    public static final int[] g = {16843074, 2130969814, 2130969815, 2130969816};
    public static final int[] h = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] i = new int[0];
    public static final int[] j = new int[0];
    public static final int[] k = {2130968631};
    public static final int[] l = {16843016, 2130968747, 2130968748, 2130968749};
    public static final int[] m = {16843015, 2130968717, 2130968724, 2130968725};
    public static final int[] n = new int[0];
    public static final int[] o = {16843436, 16843437};
    public static final int[] p = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] q = new int[0];
    public static final int[] r = new int[0];
    public static final int[] s = {16843126, 16843465, 2130969490};
    public static final int[] t = {2130969492, 2130969498};
    public static final int[] u = new int[0];
    public static final int[] v = {16842930, 16843126, 16843131, 16843362, 2130969530};
    public static final int[] w = new int[0];
    public static final int[] x = new int[0];
    public static final int[] y = new int[0];
    public static final int[] z = {16842752, 16842970, 2130969494, 2130969497, 2130969800};
    public static final int[] A = {16842964, 2130968667, 2130968668};
    public static final int[] B = {16842960, 16842994, 16842995};
}
