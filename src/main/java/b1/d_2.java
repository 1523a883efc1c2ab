/*
 * Holds two public, mutable references: a ll.g_2 in b and a zk.c_2 callback in a.
 */
package b1;

import ll.g_2;
import zk.c_2;

public final class d_2 {
    public g_2 b;
    public c_2 a;
}
