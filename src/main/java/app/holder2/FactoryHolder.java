/*
 * Holds one mutable static factory reference, shared across the process, plus a singleton
 * instance.
 */
package app.holder2;

import androidx.lifecycle.c1_2;

public final class FactoryHolder {
    public static c1_2 factory;
    
    public static final FactoryHolder INSTANCE = new FactoryHolder();
}
