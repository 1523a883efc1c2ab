/*
 * Holds one shared h0_2, built once at class initialization from IdProvider.nullSupplier, whose
 * a() returns null.
 */
package app.lifecycle;

import app.lambdas.h0_2;

public abstract class DefaultHolderProvider {
    public static final h0_2 defaultHolder;

    static {
        IdProvider nullSupplier = IdProvider.nullSupplier;
        defaultHolder = new h0_2(nullSupplier);
    }
}
