/*
 * Holds one shared h0_2, built once at class initialization from IdProvider.nullSupplierAlt, whose
 * a() returns null.
 */
package app.lifecycle;

import app.lambdas.h0_2;

public abstract class SecondaryHolderProvider {
    public static final h0_2 secondaryHolder;

    static {
        IdProvider nullSupplierAlt = IdProvider.nullSupplierAlt;
        secondaryHolder = new h0_2(nullSupplierAlt);
    }
}
