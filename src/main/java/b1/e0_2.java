package b1;

/**
 * Gives every implementing type the constant W7, bound to d0_2.a.
 */
public interface e0_2 {
    d0_2 W7 = d0_2.a;
}
