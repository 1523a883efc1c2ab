/*
 * Holds one key built at class load from the Kotlin class of b1_2, shared through a static field.
 */
package app.viewmodel;

import androidx.lifecycle.b1_2;

import keys.c_2;

import kotlin.jvm.internal.Reflection;

public abstract class ViewModelHolder {
    public static final c_2 viewModelKey = new c_2(Reflection.getOrCreateKotlinClass(b1_2.class));
}
