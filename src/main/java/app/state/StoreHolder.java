/*
 * Holds one c1_2 created with the holder and a constant true flag.
 */
package app.state;

import androidx.lifecycle.c1_2;

public final class StoreHolder
{
    public final c1_2 store = new c1_2();
    public final boolean initialized = true;
}
